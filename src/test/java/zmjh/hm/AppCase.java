/*
 * Shared base for the app's Robolectric tests. A stub server runs for each test class while
 * System.out is teed into console, which lets captcha find the last code printed for a mobile
 * number. A profile is cleared before each test. Screens are started with start or next. await
 * idles the main looper in a polling loop until a condition holds, and texts walks the visible
 * view tree to produce the on-screen texts for assertions.
 */
package zmjh.hm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StubServer;
import zmjh.hm.model.Profile;
import zmjh.hm.store.ProfileStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server on a free loopback port for each class, the screens
 * started through Robolectric, the main looper idled while the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    /**
     * Shared by all tests of a class, and replaced by restartServer.
     */
    protected static StubServer server;
    private static PrintStream stdout;
    /**
     * Keeps everything printed during the class and is never reset, so captcha must take the last
     * match.
     */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /** Copies the console, where the server's SMS stand-in prints the captchas. */
    @BeforeClass
    public static void startServer() throws Exception {
        stdout = System.out;
        // With autoflush on, each write goes into console, and the override echoes it to the real
        // stdout so output still shows.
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
        // The real stdout comes back only after the server has stopped.
        System.setOut(stdout);
    }

    protected static void restartServer() throws Exception {
        // Starts again on the same port. The regex drops everything up to the last colon and any
        // slashes, so an address ending in :8080/ gives 8080.
        server = StubServer.start(Integer.parseInt(server.getAddress().replaceAll(".*:|/", "")));
    }

    @Before
    public void logOut() {
        // Runs before each test, so every test starts without a profile, whatever an earlier test
        // stored.
        Profile.getInstance().logout();
    }

    /** Stores a profile as LoginActivity does. */
    protected static void logIn() {
        // uid 20001 is the value ActivitiesTest reads back from ProfileStore.
        Profile profile = new Profile().put(Profile.ProfileKey.uid, "20001").put(Profile.ProfileKey.mobile, "13800000000");
        Profile.getInstance().update(profile);
        ProfileStore.getInstance().save(profile);
    }

    protected static String captcha(String mobile) {
        // Scans the whole console on each call and keeps the last match, so after several requests
        // for the same mobile the newest code wins; it returns null when nothing matched.
        Matcher m = Pattern.compile("SMS to " + mobile + ": your captcha is (\\d+)").matcher(console.toString());
        String last = null;
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** Idles the main looper until the condition holds (network results come from other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 s: idle, then check, then sleep 10 ms. One more idle after success
        // runs any work that the result posted.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // On timeout, the latest toast goes into the failure message as a clue.
        fail("timed out; toast " + toast());
    }

    protected static void awaitSize(final List<?> list, final int size) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() >= size;
            }
        });
    }

    /** Awaits a captcha view's count down, which disables it. */
    protected static void awaitDisabled(final View view) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !view.isEnabled();
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the screen the activity started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(expected, opened(from, expected));
    }

    protected static Intent opened(Activity from, Class<?> expected) {
        // Takes the next started intent from the shadow's queue, so each call consumes one. It
        // fails if the intent names another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the row at the position (headers counted). */
    protected static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FragmentActivity activity, Class<T> c) {
        // Returns the first attached fragment of the class, or throws an AssertionError naming the
        // class if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(c.getName());
    }

    /** The texts seen on the activity's window, one a line. */
    protected static String texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views and views with no on-screen area are skipped, together with their whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty TextViews add a line; buttons and edit texts count too, being TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        // Depth-first in child order, so the lines follow the view tree's order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
