/*
 * Holds one menu row: a title plus the targets that MenuActivity and MenuAdapter check to decide
 * what a click does.
 */
package lib.base.menu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import lib.ys.action.Action;

public class MenuItem {
    public String title;
    public Class<?> targetClass;
    public Intent intent;
    public Action action;
    public Dialog dialog;
    public View.OnClickListener clickListener;
}
