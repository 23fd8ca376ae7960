package lib.ys.network.resp;

import java.util.ArrayList;
import java.util.List;

import lib.ys.model.EnumsModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers for parsing responses. A key is a String or an enum constant (its name); a null object
 * gives the empty value, so that a missing part can be read on without checks.
 */
public class BaseRespParser {

    private static String name(Object key) {
        return key instanceof Enum ? ((Enum<?>) key).name() : (String) key;
    }

    protected static int getInt(JSONObject obj, String key) {
        return obj == null ? 0 : obj.optInt(key);
    }

    /**
     * "" when absent.
     */
    protected static String getString(JSONObject obj, Object key) {
        return obj == null ? "" : obj.optString(name(key));
    }

    /**
     * null when absent or JSON null.
     */
    protected static Object getValue(JSONObject obj, Object key) {
        Object value = obj == null ? null : obj.opt(name(key));
        return value == JSONObject.NULL ? null : value;
    }

    protected static JSONArray getJSONArray(JSONObject obj, Object key) {
        return obj == null ? null : obj.optJSONArray(name(key));
    }

    protected static JSONObject getJSONObject(JSONObject obj, String key) {
        return obj == null ? null : obj.optJSONObject(key);
    }

    /**
     * One model per object in array; other entries are skipped, and a null array gives an empty
     * list.
     */
    protected static <T extends EnumsModel> List<T> toList(Class<T> clz, JSONArray array) {
        List<T> list = new ArrayList<T>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                list.add(newModel(clz, obj));
            }
        }
        return list;
    }

    protected static <T extends EnumsModel> void fillList(Class<T> clz, BaseListResponse<T> response, JSONArray array) {
        response.setList(toList(clz, array));
    }

    /**
     * Leaves the data null when obj is null.
     */
    protected static <T extends EnumsModel> void fillItem(Class<T> clz, BaseItemResponse<T> response, JSONObject obj) {
        if (obj != null) {
            response.setData(newModel(clz, obj));
        }
    }

    private static <T extends EnumsModel> T newModel(Class<T> clz, JSONObject obj) {
        try {
            T model = clz.getConstructor().newInstance();
            model.fill(obj);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
