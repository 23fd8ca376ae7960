/*
 * Menu screen whose rows are MenuItems rendered by MenuAdapter. Subclasses fill the list with the
 * add methods, each of which sets a title and one target. onItemClick opens a class, an intent, an
 * action or a dialog. Click-listener rows are handled by the button listener bound in MenuAdapter
 * rather than here. On destroy it calls release on the InstanceManager singleton.
 */
package lib.base.menu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import lib.base.activity.base.BaseGenericActivity;
import lib.ys.action.Action;
import lib.ys.adapter.interfaces.IAdapter;
import lib.ys.adapter.interfaces.IBaseAdapter;
import lib.ys.inst.InstanceManager;

public abstract class MenuActivity extends BaseGenericActivity<MenuItem> {

    @Override
    public IBaseAdapter getAdapter() {
        // createAdapter builds a new MenuAdapter on every call, so getAdapter does not return a
        // cached instance.
        return createAdapter();
    }

    @Override
    public IAdapter createAdapter() {
        return new MenuAdapter();
    }

    @Override
    public void setViews() {
        // Sets an empty title text.
        setTitleText("");
    }

    /**
     * Each helper sets only one target field, which decides the branch taken in onItemClick.
     */
    protected void addClassItem(String title, Class<?> cls) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.targetClass = cls;
        addItem(item);
    }

    protected void addIntentItem(String title, Intent intent) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.intent = intent;
        addItem(item);
    }

    protected void addActionItem(String title, Action action) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.action = action;
        addItem(item);
    }

    protected void addDialogItem(String title, Dialog dialog) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.dialog = dialog;
        addItem(item);
    }

    protected void addClickItem(String title, View.OnClickListener listener) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.clickListener = listener;
        addItem(item);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Checks run in a fixed order: targetClass, then intent, action and dialog. If several are
        // set, only the first non-null one is used, and a row with none of them does nothing here.
        if (getItem(position).targetClass != null) {
            startActivity(getItem(position).targetClass);
        } else if (getItem(position).intent != null) {
            startActivity(getItem(position).intent);
        } else if (getItem(position).action != null) {
            getItem(position).action.perform();
        } else if (getItem(position).dialog != null) {
            getItem(position).dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InstanceManager.getInstance().release();
    }
}
