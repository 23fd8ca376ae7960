/*
 * Fixed compile-time settings for the lib.pay package, including release build type, debug off and
 * a 10000 ms timeout.
 */
package lib.pay;

public final class SdkConfig {

    public static final String SDK_VERSION = "1.00.00";

    public static final String SDK_PACKAGE = "lib.pay";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final int TIMEOUT_MS = 10000;
}
