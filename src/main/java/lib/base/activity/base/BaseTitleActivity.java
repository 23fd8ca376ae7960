/*
 * View-pager base that only adds the title bar helpers: binding the back button and setting the
 * title text through TitleBarHelper.
 */
package lib.base.activity.base;

import android.widget.TextView;

import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.ViewPagerActivityEx;

public abstract class BaseTitleActivity extends ViewPagerActivityEx {

    protected void bindViews() {
        TitleBarHelper.bindBackButton(getTitleBar(), this);
    }

    protected TextView setTitleText(CharSequence text) {
        return TitleBarHelper.setTitleText(getTitleBar(), text);
    }

}
