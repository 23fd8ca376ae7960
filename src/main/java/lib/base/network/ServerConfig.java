/*
 * Holds the base URL that requests share; getBaseUrl returns null until setBaseUrl has run.
 */
package lib.base.network;

public class ServerConfig {
    protected static String PROTOCOL = "https://";
    protected static String baseUrl = null;

    public static void setBaseUrl(boolean localServer,
                                  String onlineUrl,
                                  String localUrl) {
        if (localServer) {
            baseUrl = PROTOCOL + localUrl;
        } else {
            baseUrl = PROTOCOL + onlineUrl;
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

}
