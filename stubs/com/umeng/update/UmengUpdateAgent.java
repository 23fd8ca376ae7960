package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the update SDK, an app-store service that can't be had here. update answers the
 * listener with status and response, which say "no update" (1) unless a test sets them;
 * showUpdateDialog shows a plain dialog with the version and keeps the response in shown.
 */
public class UmengUpdateAgent {

    public static int status = 1;
    public static UpdateResponse response;
    public static UpdateResponse shown;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        UmengUpdateAgent.listener = listener;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(status, response);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        shown = updateInfo;
        new AlertDialog.Builder(context).setMessage(updateInfo.version)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
