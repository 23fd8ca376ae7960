/*
 * Abstract subclass of BaseJsonFormActivity that adds no members of its own.
 */
package zmjh.hm.activity.base;

import lib.base.activity.base.BaseJsonFormActivity;

public abstract class BaseFragmentActivity extends BaseJsonFormActivity {
}
