/*
 * Keeps the user profile as a lazily created singleton, first loaded from ProfileStore and
 * otherwise built empty. A non-empty uid means logged in.
 */
package zmjh.hm.model;

import lib.ys.model.EnumsModel;
import zmjh.hm.store.ProfileStore;

/**
 * 资料
 *
 */
public class Profile extends EnumsModel<Profile.ProfileKey> {

    public static Profile getInstance() {
        if (instance == null)
        {
            // 先从本地存储读取, 没有则新建
            instance = ProfileStore.getInstance().get(Profile.class);
            if (instance == null)
                instance = new Profile();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return !getString(ProfileKey.uid).isEmpty();
    }

    public void logout() {
        ProfileStore.getInstance().clear();
        // The cached object is cleared but not dropped, so later getInstance calls return the same
        // emptied profile.
        instance.clear();
    }

    public String getUid() {
        // A logged-out caller gets the fixed uid "10002" rather than an empty string.
        return isLoggedIn() ? getString(ProfileKey.uid) : "10002";
    }

    public enum ProfileKey {
        mobile,
        reg_time,
        last_login_time,
        login_status,
        uid,
        avatar
    }

    private static Profile instance;
}
