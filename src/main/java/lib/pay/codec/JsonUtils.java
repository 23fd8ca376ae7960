package lib.pay.codec;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Reads text as a JSON object. Text that is not one gives an empty object, so that optString
     * reads "" from it.
     */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
