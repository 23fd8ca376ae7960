package lib.ys.model;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Model whose fields are the constants of the enum E; each value is stored under the constant's
 * name, which is also its JSON key.
 */
public class EnumsModel<E extends Enum<E>> implements Serializable {

    private HashMap<String, Object> values = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public <T extends EnumsModel<E>> T put(E key, Object value) {
        values.put(key.name(), value);
        return (T) this;
    }

    public Object getObject(E key) {
        return values.get(key.name());
    }

    /**
     * Never null: an absent value gives "".
     */
    public String getString(E key) {
        Object value = getObject(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(E key) {
        return (int) getNumber(key);
    }

    public float getFloat(E key) {
        return (float) getNumber(key);
    }

    /**
     * A number or numeric text; 0 for anything else.
     */
    private double getNumber(E key) {
        Object value = getObject(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void clear() {
        values.clear();
    }

    /**
     * Copies every value of other into this model.
     */
    public void update(EnumsModel<E> other) {
        values.putAll(other.values);
    }

    /**
     * Stores each non-null value of json under its key.
     */
    public void fill(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != JSONObject.NULL) {
                values.put(key, value);
            }
        }
    }
}
