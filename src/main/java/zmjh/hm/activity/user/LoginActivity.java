/*
 * Logs the user in with a mobile number and an SMS captcha. Tapping the captcha view requests a
 * code, the login button sends the number and code, and the close icon just finishes. Both
 * requests require a valid mobile number first. The login reply is parsed as a Profile, and the
 * captcha reply as a plain result. A successful login updates the in-memory profile and saves it,
 * opens MainActivity, signs in to the community, and returns RESULT_OK.
 */
package zmjh.hm.activity.user;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import lib.base.activity.base.BaseActivity;
import lib.base.network.resp.base.ItemResponse;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.um.community.CommunityManager;
import lib.ys.decor.DecorLayout;
import lib.ys.util.RegexUtil;
import lib.ys.util.TextUtil;
import lib.ys.view.CaptchaView;

import zmjh.hm.activity.MainActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.network.MsgResponseParser;
import zmjh.hm.network.RequestBuilder;
import zmjh.hm.store.ProfileStore;

/**
 * Activity:登录页
 */

public class LoginActivity extends BaseActivity {

    /**
     * Request ids that pick the parser and the success handling for each reply.
     */
    private static final int REQUEST_CAPTCHA = 0;
    private static final int REQUEST_LOGIN = 1;
    private EditText mobileEdit, captchaEdit;
    private CaptchaView captchaView;

    @Override
    @NonNull
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {}

    @Override
    public void initTitleBar() {}

    @Override
    protected DecorLayout.Placement getNavBarPlacement() {
        return DecorLayout.Placement.above;
    }

    @Override
    public void findViews() {
        mobileEdit = (EditText) findViewById(R.id.login_et_mobile);
        captchaEdit = (EditText) findViewById(R.id.login_et_captcha);
        captchaView = (CaptchaView) findViewById(R.id.login_layout_cv);
    }

    @Override
    public void setViews() {
        setOnClickListener(captchaView);
        setOnClickListener(R.id.login_tv_login);
        setOnClickListener(R.id.login_iv_close);
    }

    @Override
    public void onClick(View v) {
        // Close is checked first so it works even when no valid mobile number has been entered.
        if (v.getId() == R.id.login_iv_close) {
            finish();
            return;
        }
        // Both the login path and the captcha path need this number to be non-empty and to pass
        // RegexUtil.isMobile.
        String mobile = mobileEdit.getText().toString();
        if (TextUtil.isEmpty(mobile)) {
            showToast("请输入手机号");
        } else if (!RegexUtil.isMobile(mobile)) {
            showToast("手机号格式不正确");
        } else if (v.getId() == R.id.login_tv_login) {
            String captcha = captchaEdit.getText().toString();
            if (TextUtil.isEmpty(captcha)) {
                // With an empty captcha, only a toast is shown and no request is sent.
                showToast("");
            } else {
                login(mobile, captcha);
            }
        } else {
            // The captcha view is the only other view registered for clicks, so this branch
            // requests a code.
            sendCaptcha(mobile);
        }
    }

    private void login(String mobile, String captcha) {
        showLoading(0);
        exeNetworkReq(REQUEST_LOGIN, RequestBuilder.login(mobile, captcha));
    }

    private void sendCaptcha(String mobile) {
        showLoading(0);
        exeNetworkReq(REQUEST_CAPTCHA, RequestBuilder.captcha(mobile));
    }

    @Override
    public Object onNetworkResponse(int requestId, JsonBody body) throws Exception {
        // Login replies carry profile data; captcha replies are only a success flag and a message.
        return requestId == REQUEST_LOGIN ? MsgResponseParser.parseProfile(body.getText()) : MsgResponseParser.parseResult(body.getText());
    }

    @Override
    public void onNetworkSuccess(int requestId, Object obj) {
        if (requestId == REQUEST_LOGIN) {
            ItemResponse resp = (ItemResponse) obj;
            if (resp.isSucceed()) {
                dismissLoading();
                Profile profile = (Profile) resp.getData();
                // The in-memory singleton is updated before the profile is saved to the store, so
                // the screens opened next read the new login.
                Profile.getInstance().update(profile);
                ProfileStore.getInstance().save(profile);
                startActivity(MainActivity.class);
                // The community login uses the mobile number and uid taken from the returned
                // profile.
                CommunityManager.login(this, profile.getString(Profile.ProfileKey.mobile), profile.getString(Profile.ProfileKey.uid));
                // Callers that started this screen for a result, such as MeFragment, refresh their
                // profile view when it returns.
                setResult(RESULT_OK);
                finish();
            } else {
                onNetworkError(requestId, new NetworkError(resp.getError()));
            }
        } else {
            ItemResponse resp = (ItemResponse) obj;
            if (resp.isSucceed()) {
                dismissLoading();
                // The captcha countdown starts only after the server confirms the code was sent.
                captchaView.start();
            } else {
                onNetworkError(requestId, new NetworkError(resp.getError()));
            }
        }
    }
}
