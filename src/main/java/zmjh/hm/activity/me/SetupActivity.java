/*
 * Shows the settings list with a logout footer. The logout text is clickable only if a user is
 * logged in when setViews runs; otherwise it is hidden.
 */
package zmjh.hm.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import lib.um.community.CommunityManager;

import zmjh.hm.activity.base.ItemListActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;

public class SetupActivity extends ItemListActivity {

    private TextView logoutText;

    @Override
    public void initTitleBar() {
        bindViews();
        setTitleText("设置");
    }

    @Override
    protected void initItems() {
        // Spacer rows of 17 dp, scaled by fitDp, frame and separate the two rows; only the about
        // row carries an Intent.
        int space = fitDp(17);
        addItem(createItem(100).setHeight(space));
        addItem(createItem(102).name("清除缓存"));
        addItem(createItem(100).setHeight(space));
        addItem(createItem(102).name("关于示例应用").intent(new Intent(this, AboutActivity.class)));
        addItem(createItem(100).setHeight(space));
    }

    @Override
    protected View createFooterView() {
        return inflate(R.layout.layout_setup_footer);
    }

    @Override
    public void findViews() {
        super.findViews();
        logoutText = (TextView) findView(R.id.setup_footer_tv_logout);
    }

    @Override
    public void setViews() {
        super.setViews();
        if (Profile.getInstance().isLoggedIn())
            setOnClickListener(logoutText);
        else
            goneView(logoutText);
    }

    @Override
    public void onClick(View v) {
        // Any click is treated as logout without checking the view: the profile and community
        // sessions are logged out, the text is hidden and RESULT_OK is set while the screen stays
        // open.
        Profile.getInstance().logout();
        CommunityManager.logout(this);
        goneView(logoutText);
        setResult(RESULT_OK);
    }
}
