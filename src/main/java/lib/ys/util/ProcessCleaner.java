package lib.ys.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, and drops what is still waiting when the process is cleaned up.
 */
public class ProcessCleaner {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Removes every runnable posted here that has not run yet.
     */
    public static void clean() {
        handler.removeCallbacksAndMessages(null);
    }
}
