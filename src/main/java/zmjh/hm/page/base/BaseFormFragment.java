/*
 * Base for list pages built from CommonItem builders: initData only runs initFormItems, where
 * subclasses make builders with createItem and pass them to addItem, which builds each into a
 * FormItem.
 */
package zmjh.hm.page.base;

import lib.base.form.FormListFragment;
import lib.base.item.FormItem;
import lib.ys.form.FormEx;

import zmjh.hm.item.common.CommonItem;

/**
 * 列表项页面的基类: initFormItems中用createItem构造各项并加入
 */
public abstract class BaseFormFragment extends FormListFragment {

    @Override
    public void initData() {
        initFormItems();
    }

    protected abstract void initFormItems();

    protected CommonItem createItem(int type) {
        return new CommonItem(type);
    }

    protected FormItem addItem(FormEx item) {
        // Any FormEx passed here must be a CommonItem, or the cast throws ClassCastException.
        return addItem(((CommonItem) item).build());
    }
}
