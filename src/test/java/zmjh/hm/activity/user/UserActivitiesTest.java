/*
 * Tests the login and identity-check screens against the stub server. Both check the mobile number
 * in the same order: an empty number gives one toast, a malformed number another, and a valid
 * number disables the captcha view while it counts down. captcha(mobile) from AppCase supplies the
 * code that was sent. A successful login stores the profile, logs in to the community SDK, returns
 * RESULT_OK and opens MainActivity.
 */
package zmjh.hm.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.comm.core.impl.CommunityFactory;

import org.junit.Test;

import java.util.concurrent.Callable;

import lib.ys.form.FormItemEx.Attr;
import zmjh.hm.AppCase;
import zmjh.hm.activity.MainActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserActivitiesTest extends AppCase {

    @Test
    public void loginChecksMobileSendsCaptchaAndLogsIn() throws Exception {
        final LoginActivity login = start(LoginActivity.class, null);
        TextView mobile = (TextView) login.findViewById(R.id.login_et_mobile);
        TextView captcha = (TextView) login.findViewById(R.id.login_et_captcha);
        View captchaView = login.findViewById(R.id.login_layout_cv);
        View button = login.findViewById(R.id.login_tv_login);

        // Tapping login with empty fields first shows that the mobile number is checked before the
        // captcha.
        button.performClick();
        assertEquals("请输入手机号", toast());
        // Seven digits fail the format check, so no captcha is requested.
        mobile.setText("1380000");
        captchaView.performClick();
        assertEquals("手机号格式不正确", toast());
        mobile.setText("13800000001");
        captchaView.performClick();
        // The captcha view stays disabled while its countdown runs after an accepted request.
        awaitDisabled(captchaView);

        captcha.setText("x");
        button.performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server's error text reaches the user as a toast; the test waits because the
                // request is asynchronous.
                return "wrong captcha".equals(toast());
            }
        });
        captcha.setText(captcha("13800000001"));
        button.performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishes only after a successful login.
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", ProfileStore.getInstance().get(Profile.class).getString(Profile.ProfileKey.mobile));
        assertTrue(Profile.getInstance().isLoggedIn());
        assertEquals("13800000001", CommunityFactory.getCommSDK(login).user.name);
        opened(login, MainActivity.class);

        // A second login screen is closed with its close button and finishes without logging in.
        LoginActivity closed = start(LoginActivity.class, null);
        closed.findViewById(R.id.login_iv_close).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void authCaptchaRowChecksTheMobileThenCountsDown() throws Exception {
        UserAuthActivity auth = start(UserAuthActivity.class, null);
        awaitSize(auth.getData(), 5);
        ListView list = (ListView) auth.findViewById(lib.ys.R.id.list_view);
        // Row 0 holds the mobile field and row 1 the captcha field and its send button.
        TextView mobile = (TextView) list.getChildAt(0).findViewById(lib.base.R.id.form_item_tv_text);
        View captcha = list.getChildAt(1).findViewById(lib.base.R.id.form_item_captcha);

        captcha.performClick();
        assertEquals("请输入手机号", toast());
        // Ten digits starting with 2 fail the format check.
        mobile.setText("2380000000");
        captcha.performClick();
        assertEquals("手机号格式不正确", toast());
        mobile.setText("13800000002");
        captcha.performClick();
        awaitDisabled(captcha);
        ((TextView) list.getChildAt(1).findViewById(lib.base.R.id.form_item_tv_text)).setText(captcha("13800000002"));
        // Text typed into row 1 becomes that form item's value.
        assertEquals(captcha("13800000002"), auth.getItem(1).getString(Attr.val));
        auth.findViewById(R.id.auth_footer_tv).performClick();
    }
}
