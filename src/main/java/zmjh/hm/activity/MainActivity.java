/*
 * Hosts the four main pages behind a row of tab views and keeps the highlighted tab in step with
 * the page shown. initData adds the fragments in a fixed order, findViews wires the tabs and the
 * page listener, and onClick maps each tab to a page index through TabType. The community tab
 * needs a login: a logged-out user is sent to LoginActivity with request code 1, and a successful
 * result opens that tab. Any other request code goes to ShareManager.
 */
package zmjh.hm.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import lib.base.activity.base.BaseTitleActivity;
import lib.um.share.ShareManager;

import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.page.CommunityFragment;
import zmjh.hm.page.HomeFragment;
import zmjh.hm.page.MeFragment;
import zmjh.hm.page.WebFragment;

public class MainActivity extends BaseTitleActivity {

    private static final boolean DEBUG_MODE = false;

    /**
     * Page indices for switchTab; each value must equal the position at which initData adds the
     * matching fragment.
     */
    private @interface TabType {
        int HOME = 0;
        int TALK = 1;
        int PROJECT = 2;
        int ME = 3;
    }

    private List<View> tabViews;
    private View selectedTab;

    @Override
    public void initData() {
        // Add order fixes page positions: home 0, community 1, web 2, me 3, matching TabType and
        // the tabViews list.
        addFragment(new HomeFragment());
        CommunityFragment fragment = new CommunityFragment();
        fragment.setBackButtonVisibility(View.GONE);
        addFragment(fragment);
        addFragment(new WebFragment());
        addFragment(new MeFragment());
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void findViews() {
        super.findViews();

        // List order must match the page order, because onPageSelected picks the tab by page
        // position.
        tabViews = Arrays.asList(
                findView(R.id.main_tv_tab_home),
                findView(R.id.main_tv_tab_talk),
                findView(R.id.main_tv_tab_project),
                findView(R.id.main_tv_tab_me));

        for (View tab : tabViews) {
            setOnClickListener(tab);
            // The home tab starts selected so selectedTab is non-null before the first page
            // change.
            if (tab.getId() == R.id.main_tv_tab_home) {
                tab.setSelected(true);
                selectedTab = tab;
            }
        }

        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab.setSelected(false);
                selectedTab = tabViews.get(position);
                selectedTab.setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setPager(createPager());
        setPagingEnabled(false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.main_tv_tab_home:
                switchTab(TabType.HOME, false);
                break;
            case R.id.main_tv_tab_talk:
                if (Profile.getInstance().isLoggedIn())
                    switchTab(TabType.TALK, false);
                else
                    startActivityForResult(LoginActivity.class, 1);
                break;
            case R.id.main_tv_tab_project:
                switchTab(TabType.PROJECT, false);
                break;
            case R.id.main_tv_tab_me:
                switchTab(TabType.ME, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the login started from the community tab; on success it is reused as
        // the page index, and 1 equals TabType.TALK. A cancelled login leaves the current tab.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK)
                switchTab(requestCode, false);
        } else
            ShareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (!isBackConfirmed())
            showToast("再按一次退出");
        else
            finish();
    }

    @NonNull
    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

}
