/*
 * Collects attributes for a list item and turns them into a FormItem through build. Type 100 gets
 * the space layout and only a minimum height; any other type gets the common layout, the base
 * refresh and an icon. The builder's attributes reach the item through update before it is
 * returned.
 */
package zmjh.hm.item.common;

import lib.base.holder.FormItemHolder;
import lib.base.item.FormItem;
import lib.ys.form.FormEx;
import lib.ys.form.FormItemEx.Attr;

import zmjh.hm.app.R;

/**
 * 列表项的构造器: 类型100为间隔(可设高度), 101为图标加名称, 102为名称; build()生成表单项
 */
public class CommonItem extends FormEx {

    private static final int TYPE_SPACE = 100;

    public CommonItem(int type) {
        put(Attr.type, type);
    }

    public FormItem build() {
        FormItem item = new FormItem() {

            @Override
            public int getLayoutId() {
                // Only type 100 is checked here; every other type shares the common layout.
                return getType() == TYPE_SPACE ? R.layout.layout_common_item_space : R.layout.layout_common_item;
            }

            @Override
            protected void refresh(FormItemHolder holder) {
                if (getType() == TYPE_SPACE) {
                    // A height of 0 or less keeps the space layout's own height.
                    if (getInt(Attr.height) > 0) {
                        holder.getLayout().setMinimumHeight(getInt(Attr.height));
                    }
                    return;
                }
                super.refresh(holder);
                int drawable = getInt(Attr.drawable);
                // A drawable of 0 hides the icon; any other value shows it and sets it as the
                // image.
                setImageVisible(holder.getIconView(), drawable != 0);
                holder.getIconView().setImageResource(drawable);
            }

            @Override
            public boolean check() {
                // Reports the item as valid whatever its value.
                return true;
            }
        };
        item.update(this);
        return item;
    }
}
