/*
 * Runs an update check through UmengUpdateAgent and decides itself what the user sees. Automatic
 * popup is turned off first, and a listener is registered before update() starts the check, so the
 * result reaches that listener. Status 0 opens the update dialog, statuses 1 to 3 show a short
 * toast unless silent is true, and any other status does nothing.
 */
package lib.um.update;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class UpdateChecker {

    public static void checkUpdate(final Context context, final boolean silent) {
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                // Example: with silent true and status 2, no toast appears, while status 0 shows
                // the dialog whatever silent is.
                switch (updateStatus) {
                case 0: // has update
                    UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                    break;
                case 1: // has no update
                    if (!silent) {
                        Toast.makeText(context, "没有更新", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2: // non wifi
                    if (!silent) {
                        Toast.makeText(context, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3: // time out
                    if (!silent) {
                        Toast.makeText(context, "超时", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        });
        UmengUpdateAgent.update(context);
    }
}
