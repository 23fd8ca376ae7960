package zmjh.hm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server on a free loopback port for each class, screens started
 * through Robolectric, and the main looper idled while the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppCase {

    protected static StubServer server;
    private static PrintStream stdout;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        stdout = System.out;
        System.setOut(new PrintStream(console, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                stdout.write(b, off, len);
            }
        });
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setOut(stdout);
    }

    /** Starts the server again on its port, after a test stopped it. */
    protected static void restartServer() throws Exception {
        server = StubServer.start(Integer.parseInt(server.getAddress().replaceAll(".*:|/", "")));
    }

    @Before
    public void logOut() {
        Profile.getInstance().logout();
    }

    /** Logs in as the server's user with this mobile's uid, as LoginActivity does. */
    protected static void logIn(String uid) {
        Profile profile = new Profile();
        profile.put(Profile.ProfileKey.uid, uid).put(Profile.ProfileKey.mobile, "13800000000");
        Profile.getInstance().update(profile);
        ProfileStore.getInstance().save(profile);
    }

    /** The captcha the server last sent to the mobile (its SMS stand-in prints it). */
    protected static String captcha(String mobile) {
        Matcher m = Pattern.compile("SMS to " + mobile + ": your captcha is (\\d+)").matcher(console.toString());
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** Idles the main looper until the condition holds (network results arrive from other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out; toast " + toast() + " url " + lib.base.network.ServerConfig.getBaseUrl());
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The screen the activity started last, started in its turn. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /** The texts of the shown TextViews under the activity's window, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The activity's fragment of the class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FragmentActivity activity, Class<T> c) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(c.getName());
    }

    /** The shown view under root whose text is text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View view = withText(((ViewGroup) root).getChildAt(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
