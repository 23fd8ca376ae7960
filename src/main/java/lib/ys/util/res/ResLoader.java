package lib.ys.util.res;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * 读取应用的资源
 */
public class ResLoader {

    /**
     * The application of the running process, found through the framework's ActivityThread, so
     * that no caller has to hand one in.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getString(@StringRes int id) {
        return getContext().getString(id);
    }
}
