package lib.ys.network.resp;

import java.util.HashMap;
import java.util.Map;

/**
 * A list response that also carries values keyed by the constants of E.
 */
public abstract class ListResponseEx<T, E extends Enum<E>> extends BaseListResponse<T> {

    private Map<E, Object> values = new HashMap<E, Object>();

    public void put(E key, Object value) {
        values.put(key, value);
    }

    /**
     * Never null: an absent value gives "".
     */
    public String getString(E key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
