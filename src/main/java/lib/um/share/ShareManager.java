package lib.um.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.ShareAction;

public class ShareManager {

    /**
     * Hands a platform screen's result to the share SDK and tells ShareHelper's listener how the
     * share ended: RESULT_OK shared, RESULT_CANCELED cancelled, any other code failed.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareAction.onActivityResult(requestCode, resultCode, data);
        OnShareListener listener = ShareHelper.listener;
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onShareSuccess();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onShareCancel();
        } else {
            listener.onShareError();
        }
    }
}
