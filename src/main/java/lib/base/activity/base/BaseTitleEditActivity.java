/*
 * Web page screen that loads the URL from the launching intent and shows the intent's title.
 * Without one, the title bar holds a space until updateTitle fills it with the page title.
 */
package lib.base.activity.base;

import android.widget.TextView;

import lib.base.model.ModelKeys;
import lib.base.titlebar.TitleBarHelper;
import lib.ys.activity.WebViewActivityEx;
import lib.ys.util.TextUtil;

public abstract class BaseTitleEditActivity extends WebViewActivityEx {
	private String titleText;
	private TextView titleView;

	protected void bindViews() {
		TitleBarHelper.bindBackButton(getTitleBar(), this);
	}

	protected TextView setTitleText(CharSequence text) {
		return TitleBarHelper.setTitleText(getTitleBar(), text);
	}

	@Override
	public void initData() {
		titleText = getIntent().getStringExtra(ModelKeys.TITLE);
	}

	@Override
	public void initTitleBar() {
		if (TextUtil.isEmpty(titleText)) {
			titleView = setTitleText(" ");
		} else {
			titleView = setTitleText(titleText);
		}
		bindViews();
	}

	@Override
	protected void loadPage() {
		loadUrl(getIntent().getStringExtra(ModelKeys.URL));
	}

	@Override
	public void updateTitle(String text) {
		if (TextUtil.isEmpty(titleText)) {
			// The width limit is 16 times the text size, e.g. 640 px at 40 px text. Once set,
			// titleText is non-empty and later calls leave the title alone.
			titleText = TextUtil.ellipsize(text, titleView.getTextSize(), 16 * titleView.getTextSize(), "…");
			titleView.setText(titleText);
		}
	}

}
