/*
 * Source-only annotation that holds the int constants ZERO = 0 and ONE = 1.
 */
package lib.base.model.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZeroOneFlag {
    int ZERO = 0;
    int ONE = 1;
}
