/*
 * Source-only annotation that holds the int constants ONE = 1 and TWO = 2.
 */
package lib.base.model.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OneTwoFlagA {
    int ONE = 1;
    int TWO = 2;
}
