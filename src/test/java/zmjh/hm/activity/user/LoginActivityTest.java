package zmjh.hm.activity.user;

import android.app.Activity;
import android.widget.EditText;

import com.umeng.comm.core.impl.CommunityFactory;

import org.junit.Test;

import java.util.concurrent.Callable;

import zmjh.hm.AppCase;
import zmjh.hm.activity.MainActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppCase {

    private static final String MOBILE = "13800000001";

    @Test
    public void checksMobileSendsCaptchaAndLogsIn() throws Exception {
        final LoginActivity login = start(LoginActivity.class, null);
        EditText mobile = (EditText) login.findViewById(R.id.login_et_mobile);
        EditText captcha = (EditText) login.findViewById(R.id.login_et_captcha);
        final android.view.View captchaView = login.findViewById(R.id.login_layout_cv);

        login.findViewById(R.id.login_tv_login).performClick();
        assertEquals("请输入手机号", toast());
        mobile.setText("1380000");
        captchaView.performClick();
        assertEquals("手机号格式不正确", toast());

        mobile.setText(MOBILE);
        captchaView.performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !captchaView.isEnabled();
            }
        });
        assertTrue(captcha(MOBILE) != null);

        captcha.setText("x");
        login.findViewById(R.id.login_tv_login).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "wrong captcha".equals(toast());
            }
        });

        captcha.setText(captcha(MOBILE));
        login.findViewById(R.id.login_tv_login).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(MOBILE, Profile.getInstance().getString(Profile.ProfileKey.mobile));
        assertTrue(ProfileStore.getInstance().get(Profile.class).isLoggedIn());
        assertEquals(MOBILE, CommunityFactory.getCommSDK(login).user.name);
        next(login, MainActivity.class);
    }

    @Test
    public void closeFinishes() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.login_iv_close).performClick();
        assertTrue(login.isFinishing());
    }
}
