/*
 * "Me" page: a header with the avatar and name above a list of form rows. The header view is
 * refreshed from the Profile singleton in setViews, onVisible and onResult, so it catches a login
 * made in LoginActivity. The name, order and publish areas open LoginActivity for a result when
 * logged out, and the order area opens OrdersActivity when logged in. The share row opens a share
 * panel with five platforms.
 */
package zmjh.hm.page;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lib.base.item.FormItem;
import lib.um.share.OnShareListener;
import lib.um.share.ShareHelper;
import lib.ys.form.FormItemEx;
import lib.ys.network.image.NetworkImageView;
import lib.ys.network.image.style.RoundedStyle;

import zmjh.hm.activity.me.MsgActivity;
import zmjh.hm.activity.me.SetupActivity;
import zmjh.hm.activity.order.OrdersActivity;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.ItemKeys;
import zmjh.hm.model.Profile;
import zmjh.hm.page.base.BaseFormFragment;

/**
 * Fragment:我的
 */

public class MeFragment extends BaseFormFragment {

    private NetworkImageView avatarView;
    private TextView nameView;

    @Override
    public void initTitleBar() {

    }

    @Override
    protected void initFormItems() {
        // Type 101 rows carry an icon and a name; the type 100 rows are created here without
        // attributes.
        addItem(createItem(101).drawable(R.mipmap.me_ic_msg).name("")
                .intent(new Intent(getContext(), MsgActivity.class))
                .enable(true));
        addItem(createItem(100));
        // The related tag links a row to a MeItemType value that onItemClick can test.
        addItem(createItem(101).drawable(R.mipmap.me_ic_service).name("").related(MeItemType.SERVICE));
        addItem(createItem(101).drawable(R.mipmap.me_ic_counseling).name("")
                .related(MeItemType.COUNSELING));
        addItem(createItem(100));
        addItem(createItem(101).drawable(R.mipmap.me_ic_setup).name("")
                .intent(new Intent(getContext(), SetupActivity.class).putExtra(ItemKeys.URL, 1)));
        addItem(createItem(100));
        addItem(createItem(101).drawable(R.mipmap.me_ic_share).name("")
                .related(MeItemType.SHARE));
        addItem(createItem(100));
    }

    @Override
    protected View createHeaderView() {
        return inflate(R.layout.layout_me_header);
    }

    @Override
    public void findViews() {
        super.findViews();
        avatarView = (NetworkImageView) findView(R.id.me_header_iv_avatar);
        nameView = (TextView) findView(R.id.me_header_tv_name);
    }

    @Override
    public void setViews() {
        super.setViews();
        setOnClickListener(R.id.me_header_layout_order);
        setOnClickListener(R.id.me_header_layout_publish);
        setOnClickListener(nameView);
        refreshProfile();
        // All three share callbacks are empty, so share results have no effect on this page.
        ShareHelper.setShareListener(new OnShareListener() {
            @Override
            public void onShareSuccess() {}

            @Override
            public void onShareError() {}

            @Override
            public void onShareCancel() {}
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshing on each visible event shows login or logout changes made on other screens.
        refreshProfile();
    }

    @Override
    protected void onItemClick(View view, int i) {
        FormItem item = getItem(i);
        // Only rows tagged SHARE are handled in this method, by opening the share panel for QQ,
        // QZone, WeChat, WeChat Moments and Sina.
        if (item.getInt(FormItemEx.Attr.related) == MeItemType.SHARE) {
            new ShareAction(getActivity()).withTitle("")
                    .withText("hello")
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.SINA)
                    .open();
        }
    }

    private void refreshProfile() {
        Profile profile = Profile.getInstance();
        // The avatar reloads on every refresh, with a default placeholder and a rounded style.
        avatarView.setUrl(profile.getString(Profile.ProfileKey.avatar))
                .setPlaceholderRes(R.mipmap.ic_avatar_def)
                .setDisplayStyle(new RoundedStyle())
                .load();
        // A logged-in user sees their mobile number, and a logged-out user sees fixed text.
        if (profile.isLoggedIn()) {
            nameView.setText(profile.getString(Profile.ProfileKey.mobile));
        } else {
            nameView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_header_tv_name:
                // The name acts only when logged out and then opens login; request code 0 is used
                // for every login launch.
                if (!Profile.getInstance().isLoggedIn()) startActivityForResult(LoginActivity.class, 0);
                break;
            case R.id.me_header_layout_order:
                // Orders need a login: without one, login opens in its place.
                if (Profile.getInstance().isLoggedIn()) startActivity(OrdersActivity.class);
                else startActivityForResult(LoginActivity.class, 0);
                break;
            case R.id.me_header_layout_publish:
                if (!Profile.getInstance().isLoggedIn()) startActivityForResult(LoginActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // The header refreshes after any result, whatever the resultCode.
        refreshProfile();
    }

    /**
     * Values stored in each row's related attribute; SOURCE retention keeps this annotation out of
     * the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeItemType {
        int ITEM_0 = 0;
        int ITEM_1 = 1;
        int ITEM_2 = 2;
        int ITEM_3 = 3;
        int SERVICE = 4;
        int COUNSELING = 5;
        int ITEM_6 = 6;
        int SHARE = 7;
    }

    /**
     * Off/on constants for toggle rows.
     */
    public @interface ToggleState {
        int TOGGLE_OFF = 0;
        int TOGGLE_ON = 1;
    }
}
