/*
 * Holds process-wide style values for the decoration in static fields: title bar, error, loading
 * and empty text and icon sizes, several colors, a background drawable and a default content
 * placement. Each value is stored and read through a plain static setter and getter with no
 * checks, so the last value set applies to every later reader. DecorLayout reads getPlacement
 * while building its views, but only when its own placement is null.
 */
package lib.ys.config;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import lib.ys.decor.DecorLayout;

/**
 * Style settings of the decoration.
 *
 */

public class DecorStyle {

    /**
     * All sizes start at 0 and are stored exactly as given; no unit or range is enforced here.
     */
    private static int titleBarHeight = 0;
    private static int titleBarTextSize = 0;
    private static int errorTextSize = 0;
    private static int errorIconSize = 0;
    private static int loadingTextSize = 0;
    private static int loadingIconSize = 0;
    private static int emptyTextSize = 0;
    private static int emptyIconSize = 0;
    @ColorInt private static int titleBarColor = 0;
    @ColorInt private static int contentColor = 0;
    /**
     * Drawable resource id; 0 means none has been set.
     */
    @DrawableRes private static int backgroundRes = 0;
    @ColorInt private static int errorColor = 0;
    @ColorInt private static int loadingColor = 0;
    /**
     * Starts as linear, so a layout without its own placement puts its content below the title
     * bar.
     */
    private static DecorLayout.Placement placement = DecorLayout.Placement.linear;


    public static void setTitleBarHeight(int height) {
        DecorStyle.titleBarHeight = height;
    }

    public static int getTitleBarHeight() {
        return titleBarHeight;
    }

    public static int getTitleBarTextSize() {
        return titleBarTextSize;
    }

    public static void setTitleBarTextSize(int titleBarTextSize) {
        DecorStyle.titleBarTextSize = titleBarTextSize;
    }

    public static void setErrorTextSize(int errorTextSize) {
        DecorStyle.errorTextSize = errorTextSize;
    }

    public static int getErrorTextSize() {
        return errorTextSize;
    }


    public static void setErrorIconSize(int errorIconSize) {
        DecorStyle.errorIconSize = errorIconSize;
    }

    public static int getErrorIconSize() {
        return errorIconSize;
    }


    public static int getLoadingTextSize() {
        return loadingTextSize;
    }

    public static void setLoadingTextSize(int loadingTextSize) {
        DecorStyle.loadingTextSize = loadingTextSize;
    }

    public static int getLoadingIconSize() {
        return loadingIconSize;
    }

    public static void setLoadingIconSize(int loadingIconSize) {
        DecorStyle.loadingIconSize = loadingIconSize;
    }


    public static void setEmptyTextSize(int emptyTextSize) {
        DecorStyle.emptyTextSize = emptyTextSize;
    }

    public static int getEmptyTextSize() {
        return emptyTextSize;
    }


    public static int getTitleBarColor() {
        return titleBarColor;
    }


    public static void setTitleBarColor(@ColorInt int titleBarColor) {
        DecorStyle.titleBarColor = titleBarColor;
    }

    public static void setContentColor(@ColorInt int value) {
        DecorStyle.contentColor = value;
    }

    public static int getContentColor() {
        return contentColor;
    }

    public static int getBackgroundRes() {
        return backgroundRes;
    }

    public static void setBackgroundRes(@DrawableRes int value) {
        DecorStyle.backgroundRes = value;
    }

    public static void setEmptyIconSize(int emptyIconSize) {
        DecorStyle.emptyIconSize = emptyIconSize;
    }

    public static int getEmptyIconSize() {
        return emptyIconSize;
    }

    public static void setErrorColor(@ColorInt int value) {
        DecorStyle.errorColor = value;
    }

    public static int getErrorColor() {
        return errorColor;
    }

    public static void setLoadingColor(@ColorInt int value) {
        DecorStyle.loadingColor = value;
    }

    public static int getLoadingColor() {
        return loadingColor;
    }

    /**
     * Placement used by a {@link DecorLayout} that has none of its own.
     */
    public static DecorLayout.Placement getPlacement() {
        return placement;
    }


    /**
     * A null value is stored as is; DecorLayout.inflateViews then finds it is not above and lays
     * the content out as linear.
     */
    public static void setPlacement(DecorLayout.Placement value) {
        DecorStyle.placement = value;
    }


}
