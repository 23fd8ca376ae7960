/*
 * Shows an about screen: a header with the app name and version above two plain rows.
 */
package zmjh.hm.activity.me;

import android.view.View;
import android.widget.TextView;

import lib.ys.util.NetworkUtil;

import zmjh.hm.activity.base.ItemListActivity;
import zmjh.hm.app.R;

public class AboutActivity extends ItemListActivity {

    private TextView versionText;

    @Override
    public void initTitleBar() {
        bindViews();
        setTitleText("关于");
    }

    @Override
    protected void initItems() {
        addItem(createItem(102).name("去评分"));
        addItem(createItem(102).name("服务协议"));
    }

    @Override
    public void findViews() {
        super.findViews();
        // Looked up after super.findViews, which also adds the rows through initItems.
        versionText = (TextView) findView(R.id.about_header_tv_version);
    }

    @Override
    public void setViews() {
        super.setViews();
        // Name and version are joined with "v" and no space, so name Demo and version 1.0 read
        // "Demov1.0".
        versionText.setText(NetworkUtil.getAppName() + "v" + NetworkUtil.getVersionName());
    }

    @Override
    protected View createHeaderView() {
        return inflate(R.layout.layout_about_header);
    }

}
