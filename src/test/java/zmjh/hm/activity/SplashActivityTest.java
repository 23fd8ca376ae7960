package zmjh.hm.activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zmjh.hm.AppCase;
import zmjh.hm.activity.user.LoginActivity;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppCase {

    @Test
    public void opensLoginWithoutProfileAndMainWithOne() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertTrue(texts(splash).contains("app"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);

        logIn("20001");
        assertEquals("20001", ProfileStore.getInstance().get(Profile.class).getString(Profile.ProfileKey.uid));
        splash = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(splash, MainActivity.class);
    }
}
