/*
 * Keeps one serializable object in a private SharedPreferences file: save writes it with Java
 * serialization, encodes the bytes as Base64 text and stores them under one key, get reverses
 * these steps and clear removes the key. Saving again replaces the object stored before. Each call
 * opens the preferences through ResLoader's context, so that context must be ready before any
 * call.
 */
package zmjh.hm.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lib.ys.util.res.ResLoader;

/**
 * 本地保存的资料: 序列化后存在SharedPreferences中
 */
public class ProfileStore {

    private static final String FILE_NAME = "profile_store";
    private static final String KEY_PROFILE = "profile";

    /**
     * Created on the first getInstance call.
     */
    private static ProfileStore instance;

    public static ProfileStore getInstance() {
        if (instance == null) {
            instance = new ProfileStore();
        }
        return instance;
    }

    /**
     * The stored object, or null when none is stored or it can't be read as the given class.
     */
    public <T extends Serializable> T get(Class<T> type) {
        String text = getPreferences().getString(KEY_PROFILE, null);
        if (text == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad text, which the catch below
            // turns into null like the other read errors.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            // A stored object of another class makes type.cast throw ClassCastException, so get
            // gives null instead.
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return null;
        }
    }

    public void save(Serializable profile) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(profile);
            out.close();
        } catch (IOException e) {
            // A serialization failure surfaces as an unchecked exception, and nothing is stored.
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a get right
        // after sees the new object.
        getPreferences().edit().putString(KEY_PROFILE, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    public void clear() {
        getPreferences().edit().remove(KEY_PROFILE).apply();
    }

    private SharedPreferences getPreferences() {
        return ResLoader.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
