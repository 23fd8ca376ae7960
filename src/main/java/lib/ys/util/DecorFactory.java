package lib.ys.util;

import android.content.Context;

import lib.ys.Logger;
import lib.ys.decor.ErrorDecorEx;

/**
 * 创建装饰视图
 */
public class DecorFactory {

    /**
     * Null when the class is null or cannot be built from a context.
     */
    public static ErrorDecorEx newInstance(Class<? extends ErrorDecorEx> decorClass, Context context) {
        if (decorClass == null) {
            return null;
        }
        try {
            return decorClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            Logger.e(DecorFactory.class.getSimpleName(), e);
            return null;
        }
    }
}
