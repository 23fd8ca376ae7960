/*
 * Tabbed view-pager screen where a subclass adds each page with addFragment(fragment, title).
 * setViews then builds one equal-width text tab per title inside the title bar strip. Tapping a
 * tab switches the pager, and a page change marks only the matching tab selected. Pages must be
 * added before setViews runs, and createIndicator depends on findViews having found the indicator.
 */
package lib.base.activity.base;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.base.R;
import lib.ys.util.view.LayoutUtils;
import lib.ys.view.pager.indicator.PageIndicator;
import lib.ys.view.pager.indicator.UnderlinePageIndicator;

public abstract class BaseTabActivity extends BaseTitleActivity {

	private LinearLayout tabLayout;
	private List<String> tabTitles;
	private UnderlinePageIndicator indicator;
	/**
	 * No code here assigns it, so setViews always switches to and marks tab 0.
	 */
	private int currentTab;

	public BaseTabActivity() {
		tabTitles = new ArrayList<String>();
	}

	@Override
	public void initTitleBar() {
		getTitleBar().addViewMid(inflate(R.layout.layout_tab), LayoutUtils.linear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT), null);
	}

	@Override
	public void findViews() {
		super.findViews();
		tabLayout = (LinearLayout) findView(R.id.layout_tab_layout_text);
		indicator = (UnderlinePageIndicator) findView(R.id.layout_tab_indicator);
	}

	@Override
	public void setViews() {
		super.setViews();
		LinearLayout.LayoutParams params = LayoutUtils.linear(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Weight 1 on every tab splits the strip equally; for example, three tabs each get a third
		// of its width.
		params.weight = 1f;
		for (int i = 0, size = tabTitles.size(); i < size; i++) {
			View itemView = inflate(R.layout.layout_tab_item);
			final TextView textView = (TextView) itemView.findViewById(R.id.tab_item_tv);
			textView.setText(tabTitles.get(i));
			final int position = i;
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switchTab(position, false);
				}
			});
			tabLayout.addView(itemView, params);
		}

		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < tabLayout.getChildCount(); i++) {
					tabLayout.getChildAt(i).setSelected(false);
				}
				// Assumes one tab per page; a page index with no tab would make getChildAt return
				// null.
				tabLayout.getChildAt(position).setSelected(true);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});
		switchTab(currentTab, false);
		// With zero or one page the underline is hidden and no tab is marked selected.
		if (getCount() <= 1) {
			goneView(indicator);
		} else {
			tabLayout.getChildAt(currentTab).setSelected(true);
		}
	}

	@Override
	protected PageIndicator createIndicator() {
		// Configures the indicator found in findViews instead of creating one, so it must run
		// after findViews.
		indicator.setSelectedColor(Color.WHITE);
		indicator.setFades(false);
		indicator.setLineWidth(fitDp(72.0F));
		return indicator;
	}

	@Override
	protected final void addFragment(Fragment fragment) {
		super.addFragment(fragment);
	}

	protected void addFragment(Fragment fragment, String tabTitle) {
		// The title goes in before the page, so title i and page i stay paired.
		tabTitles.add(tabTitle);
		addFragment(fragment);
	}

}
