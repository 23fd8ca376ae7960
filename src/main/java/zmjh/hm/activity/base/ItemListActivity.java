/*
 * Base for screens built as a list of form rows: subclasses add rows in initItems, which runs
 * right after the base findViews.
 */
package zmjh.hm.activity.base;

import lib.base.activity.base.BaseFormActivity;
import lib.base.item.FormItem;
import lib.ys.form.FormEx;

import zmjh.hm.item.common.CommonItem;

public abstract class ItemListActivity extends BaseFormActivity {

    /**
     * The cast requires a CommonItem; any other FormEx type throws ClassCastException.
     */
    protected FormItem addItem(FormEx item) {
        return addItem(((CommonItem) item).build());
    }

    protected CommonItem createItem(int type) {
        return new CommonItem(type);
    }

    @Override
    public void findViews() {
        super.findViews();
        initItems();
    }

    protected abstract void initItems();

}
