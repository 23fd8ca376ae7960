/*
 * Form item attributes kept in an EnumsModel; each setter is a typed shortcut for put under its
 * own Attr key.
 */
package lib.ys.form;

import android.content.Intent;
import android.support.annotation.DrawableRes;

import lib.ys.form.FormItemEx.Attr;
import lib.ys.model.EnumsModel;

/**
 * 表单项的属性, 以FormItemEx.Attr为键; 各设置方法返回自身, 可连续调用
 */
public class FormEx extends EnumsModel<Attr> {

    public boolean getBoolean(Attr key) {
        // "true" in any letter case gives true; any other text, or null, gives false.
        return Boolean.parseBoolean(getString(key));
    }

    public FormEx name(String name) {
        return put(Attr.name, name);
    }

    public FormEx drawable(@DrawableRes int id) {
        return put(Attr.drawable, id);
    }

    /**
     * The screen opened when the item is clicked.
     */
    public FormEx intent(Intent intent) {
        return put(Attr.intent, intent);
    }

    public FormEx enable(boolean enable) {
        return put(Attr.enable, enable);
    }

    public FormEx related(int related) {
        return put(Attr.related, related);
    }

    /**
     * The height is stored as given, with no unit conversion here.
     */
    public FormEx setHeight(int height) {
        return put(Attr.height, height);
    }
}
