/*
 * Static queries about the device and the app. Each reads the application context from ResLoader,
 * so callers pass no context.
 */
package lib.ys.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import lib.ys.util.res.ResLoader;

/**
 * The device's network, the app's name and version, and the SD card.
 */
public class NetworkUtil {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) ResLoader.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, as in airplane mode, gives false, as does a network that is present
        // but not connected.
        return info != null && info.isConnected();
    }

    public static String getAppName() {
        Context context = ResLoader.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The manifest's versionName, or "" when it has none.
     */
    public static String getVersionName() {
        Context context = ResLoader.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The manifest may omit versionName, so null becomes "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean hasSdCard() {
        // Only a card mounted for reading and writing counts; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getSdCardDir() {
        // Returned whether or not a card is mounted, so check hasSdCard first.
        return Environment.getExternalStorageDirectory();
    }
}
