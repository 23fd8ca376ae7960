/*
 * Marks a field with the view ID it maps to; the annotation is kept at runtime so it can be read
 * by reflection, and resId is -1 when not given.
 */
package lib.ys.annotation;

import android.support.annotation.IdRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 设置成员对应的视图ID
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
    @IdRes int resId() default -1;
}
