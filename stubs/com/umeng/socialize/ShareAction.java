package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK, a service that can't be had here. open() shows a plain share board
 * listing the platforms and keeps the action in opened; no platform is reached. onActivityResult
 * lists each platform result handed to it in RESULTS as "requestCode resultCode".
 */
public class ShareAction {

    public static ShareAction opened;
    public static final List<String> RESULTS = new ArrayList<>();

    public final Activity activity;
    public SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public void open() {
        opened = this;
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, null).show();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        RESULTS.add(requestCode + " " + resultCode);
    }
}
