/*
 * Wraps the community SDK in static helpers. Each helper takes a Context and fetches the SDK from
 * CommunityFactory on every call instead of caching it. login builds a CommUser from the caller's
 * name and id and signs in with that self-managed account, but only logs the returned status code.
 * logout passes empty callbacks, so its outcome is discarded.
 */
package lib.um.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.login.LoginListener;

import lib.ys.Logger;

public class CommunityManager {

    /**
     * Only name and id are set on the new user; every other CommUser field keeps its default.
     */
    public static void login(Context context, String name, String id) {
        CommUser user = new CommUser();
        user.name = name;
        user.id = id;
        getCommunitySDK(context).loginToUmengServerBySelfAccount(context, user, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int stCode, CommUser userInfo) {
                Logger.d("tag", "login result is" + stCode);
            }

        });
    }

    public static void logout(Context context) {
        getCommunitySDK(context).logout(context, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int stCode, CommUser commUser) {
            }
        });
    }

    public static void init(Context context) {
        getCommunitySDK(context).initSDK(context);
    }

    public static CommunitySDK getCommunitySDK(Context context) {
        return CommunityFactory.getCommSDK(context);
    }
}
