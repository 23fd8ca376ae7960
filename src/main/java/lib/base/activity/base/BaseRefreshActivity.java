/*
 * Refresh-list base over RefreshListActivityEx for rows of type T. It adds back-button and title
 * helpers and joins the EventDispatcher between onCreate and onDestroy; events go out with
 * postEvent and come in through onEvent, which does nothing unless overridden.
 */
package lib.base.activity.base;

import android.os.Bundle;
import android.widget.TextView;

import lib.base.EventDispatcher;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.list.RefreshListActivityEx;

public abstract class BaseRefreshActivity<T> extends RefreshListActivityEx<T> implements EventDispatcher.Listener {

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
		// super.onDestroy runs before removal, so the activity stays a listener during its own
		// teardown.
		EventDispatcher.getInstance().removeListener(this);
	}

	protected void postEvent(int key, Object data) {
		EventDispatcher.getInstance().dispatchEvent(key, data);
	}

	protected void postEvent(int key) {
		EventDispatcher.getInstance().dispatchEvent(key);
	}

	@Override
	public void onEvent(int key, Object data) {

	}

}
