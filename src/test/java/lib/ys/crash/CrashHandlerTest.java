/*
 * Checks how the crash handler installed by CrashHandler treats an uncaught exception, based on
 * what the CrashFilter answers. When the filter handles the crash, the handler exits with status
 * 1, and the task posted through ProcessCleaner has not run even after its delay has passed. When
 * the filter declines, the crash goes to the handler that was the default before install, and the
 * posted task still runs. Each test installs a recording handler, the filter and the delayed task,
 * then calls the default handler directly with the same RuntimeException. The events list records
 * what ran.
 */
package lib.ys.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.ys.util.ProcessCleaner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /**
     * Captured when the test instance is built, before any handler is installed, so restore can
     * put back the JVM-wide default that each test replaces.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    private final List<String> events = new ArrayList<>();
    /**
     * A single shared instance, so the previous handler's assertSame proves the chain passes on
     * the very same Throwable rather than a wrapper.
     */
    private final RuntimeException crash = new RuntimeException("boom");

    @After
    public void restore() {
        // Cleared before anything else, because a security manager left installed would keep
        // vetoing exits for every later test in the JVM.
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    /**
     * The recording handler is set as the default first, so CrashHandler's install finds it as the
     * previous handler to chain to. The task is posted with a 10 s delay, and both tests idle past
     * that by idling 20 s.
     */
    private void install(final boolean handles) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                assertSame(crash, e);
                events.add("previous");
            }
        });
        CrashHandler.getInstance().install(new CrashFilter() {
            @Override
            public boolean handleCrash(Throwable e) {
                return handles;
            }
        });
        ProcessCleaner.postDelayed(new Runnable() {
            @Override
            public void run() {
                events.add("pending ran");
            }
        }, 10000);
    }

    @Test
    public void handledCrashCleansUpAndExits() {
        install(true);
        // checkPermission allows everything, so only exit is intercepted. checkExit throws, which
        // turns the exit into a SecurityException whose message carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The handler is called directly on the test thread instead of crashing a thread, so
            // the exit arrives here as a catchable exception.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        }
        System.setSecurityManager(null);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // Empty: neither the previous handler nor the delayed task ran, although 20 s of looper
        // time passed the task's 10 s delay.
        assertEquals("[]", events.toString());
    }

    @Test
    public void unhandledCrashGoesToThePreviousHandler() {
        install(false);
        // No security manager is set here, because a declined crash must not reach an exit.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        // The crash reached the previous handler first, and the delayed task ran once the looper
        // passed its 10 s delay.
        assertEquals("[previous, pending ran]", events.toString());
    }
}
