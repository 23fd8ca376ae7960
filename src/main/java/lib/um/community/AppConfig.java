/*
 * Holds fixed settings for this module: debug off, a release build type, a version string, and a
 * timeout of 10 * 1000 = 10000 milliseconds.
 */
package lib.um.community;

public final class AppConfig {

    public static final boolean DEBUG = false;

    public static final String EMPTY_TEXT = "";

    public static final String PACKAGE_NAME = "lib.um.coms";

    public static final String VERSION_NAME = "1.00.00";
    public static final String BUILD_TYPE = "release";

    public static final int TIMEOUT_MS = 10 * 1000;

}
