/*
 * Declares a source-retained annotation holding integer level constants zero through four;
 * compilation discards the annotation itself.
 */
package app.home.model.flag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 等级 示例
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LevelFlags {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
}
