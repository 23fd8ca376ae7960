/*
 * Static wrappers that log under the caller's tag at debug or error level; e passes an empty
 * message.
 */
package lib.ys;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    public static void e(String tag, Throwable e) {
        Log.e(tag, "", e);
    }
}
