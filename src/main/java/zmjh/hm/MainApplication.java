package zmjh.hm;

import android.app.Application;

import lib.base.network.ServerConfig;
import lib.um.community.CommunityManager;
import lib.ys.network.image.NetworkImageView;

/**
 * Joins what the screens need at start: the server's base URL from the setting hm.server.url
 * (host:port/ of the server on this machine; no online server is used), the image pipeline and the
 * community SDK.
 */
public class MainApplication extends Application {

    private static final String SERVER_URL_SETTING = "hm.server.url";
    private static final int IMAGE_MEMORY_CACHE_SIZE = 8 * 1024 * 1024;

    @Override
    public void onCreate() {
        super.onCreate();
        ServerConfig.setBaseUrl(true, null, System.getProperty(SERVER_URL_SETTING));
        NetworkImageView.initImagePipeline(this, getCacheDir().getPath(), IMAGE_MEMORY_CACHE_SIZE);
        CommunityManager.init(this);
    }
}
