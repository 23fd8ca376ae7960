package lib.network;

import android.util.Log;

/**
 * Log of the network layer; debug lines show when the tag NetLog is loggable at DEBUG.
 */
public class NetLog {

    private static final String TAG = "NetLog";

    public static boolean isDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
