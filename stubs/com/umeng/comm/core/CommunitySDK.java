package com.umeng.comm.core;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

/**
 * Stand-in for the community SDK, a sign-in service that can't be had here: it reaches no server,
 * keeps whether it was set up and who is signed in, and completes each call with code 0.
 */
public class CommunitySDK {

    public boolean initialized;
    public CommUser user;

    public void initSDK(Context context) {
        initialized = true;
    }

    public void loginToUmengServerBySelfAccount(Context context, CommUser user, LoginListener listener) {
        listener.onStart();
        this.user = user;
        listener.onComplete(0, user);
    }

    public void logout(Context context, LoginListener listener) {
        listener.onStart();
        user = null;
        listener.onComplete(0, null);
    }
}
