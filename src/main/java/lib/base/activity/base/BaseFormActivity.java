/*
 * Form-screen base over FormActivityEx with FormItem rows and FormItemHolder views. It has the
 * same EventDispatcher wiring as the other bases: a listener from onCreate to onDestroy, postEvent
 * forwarding to the singleton, and an empty onEvent to override.
 */
package lib.base.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.holder.FormItemHolder;
import lib.base.item.FormItem;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.form.FormActivityEx;

public abstract class BaseFormActivity extends FormActivityEx<FormItem, FormItemHolder> implements EventDispatcher.Listener {

    protected void bindViews() {
        TitleBarHelper.bindBackButton(getTitleBar(), this);
    }

    protected TextView setTitleText(CharSequence text) {
        return TitleBarHelper.setTitleText(getTitleBar(), text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().removeListener(this);
    }

    protected void postEvent(int key, Object data) {
        EventDispatcher.getInstance().dispatchEvent(key, data);
    }

    protected void postEvent(int key) {
        EventDispatcher.getInstance().dispatchEvent(key);
    }

    /**
     * Empty by default; an override receives the key and data handed to dispatchEvent.
     */
    @Override
    public void onEvent(int key, Object data) {

    }

}
