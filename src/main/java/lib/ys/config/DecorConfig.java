package lib.ys.config;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lib.ys.decor.ErrorDecorEx;
import lib.ys.util.res.ColorResolver;

/**
 * Configuration for layout decoration：error decor, loading decor
 *
 */
public class DecorConfig {

    /**
     * Zero means no color: DecorLayout then leaves its default background, so a fully transparent
     * color cannot be set here.
     */
    @ColorInt private static int backgroundColor = 0;
    /**
     * Zero means unset; a nonzero resource wins over backgroundColor in DecorLayout.
     */
    @DrawableRes private static int backgroundRes = 0;
    /**
     * If DecorFactory returns null for this class, DecorLayout uses ErrorDecorInst instead.
     */
    private static Class<? extends ErrorDecorEx> errorDecorClass = null;
    private static boolean enabled = false;
    private static int spacing = 0;
    private static boolean immersive = false;


    /**
     * @param immersive should take immersive mode into account.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setImmersive(boolean immersive) {
        DecorConfig.immersive = immersive;
    }

    /**
     * Always false below kitkat.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isImmersive() {
        // On older releases the stored flag is kept but ignored, so setting it there has no
        // effect.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? immersive : false;
    }

    /**
     *  Set the decor layout's background color, used when no background resource is set.
     *
     */
    public static void setBackgroundColor(@ColorInt int color) {
        DecorConfig.backgroundColor = color;
    }


    public static void setBackgroundColorRes(@ColorRes int colorRes) {
        // The color is resolved at call time and stored as a plain value.
        DecorConfig.backgroundColor = ColorResolver.getColor(colorRes);
    }


    /**
     * Set the decor layout's background drawable resource.
     *
     */
    public static void setBackgroundRes(@DrawableRes int res) {
        DecorConfig.backgroundRes = res;
    }

    public static void setSpacing(int value) {
        DecorConfig.spacing = value;
    }

    public static Class<? extends ErrorDecorEx> getErrorDecorClass() {
        return errorDecorClass;
    }


    /**
     * Set a ErrorDecorEx subclass view to show error views.
     */
    public static void setErrorDecorClass(Class<? extends ErrorDecorEx> decorClass) {
        DecorConfig.errorDecorClass = decorClass;
    }

    public static int getBackgroundColor() {
        return backgroundColor;
    }

    public static int getBackgroundRes() {
        return backgroundRes;
    }

    public static int getSpacing(){
        return spacing;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }


    /**
     * Decoration mode; {@link DecorMode#ONE} shows the loading dialog view.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DecorMode {
        /**
         * Default of DecorLayout.mode. Only ONE changes LoadingDecor, which then adds the dialog
         * loading view.
         */
        int UNSET = -1;
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
    }



}
