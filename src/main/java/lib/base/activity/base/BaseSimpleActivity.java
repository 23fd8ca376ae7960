/*
 * Empty base over SimpleActivityEx that adds no members of its own.
 */
package lib.base.activity.base;

import lib.ys.activity.SimpleActivityEx;

public abstract class BaseSimpleActivity extends SimpleActivityEx {
}
