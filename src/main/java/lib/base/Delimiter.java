/*
 * Adds a comma separator constant to those inherited from ConstantsEx.
 */
package lib.base;

import lib.ys.ConstantsEx;

public interface Delimiter extends ConstantsEx {
    /** 分隔符 */        String SEPARATOR      = ",";
}
