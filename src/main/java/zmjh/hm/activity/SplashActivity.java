/*
 * Routes the user on from the splash screen: to MainActivity when Profile reports a logged-in
 * user, otherwise to LoginActivity.
 */
package zmjh.hm.activity;

import android.support.annotation.NonNull;

import lib.ys.activity.BaseSplashActivity;

import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.app.R;
import zmjh.hm.model.Profile;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void toNextActivity() {
        if (Profile.getInstance().isLoggedIn())
            startActivity(MainActivity.class);
        else
            startActivity(LoginActivity.class);
    }

    @NonNull
    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

}
