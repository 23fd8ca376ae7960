/*
 * Request parameter helper: ParamKeys names the request keys, and buildParam turns a key and a
 * value into a CommonPair.
 */
package lib.base.network;

import lib.network.param.CommonPair;

public class RequestBuilder {
    protected @interface ParamKeys {
        String PLATFORM = "platform";
        String UID = "uid";
        String USER_TOKEN = "user_token";
        String APP_VERSION = "app_version";
        String APP_NAME = "app_name";
        String TIME_STAMP = "time_stamp";
        String DEVICE_ID = "device_id";
        String CHANNEL = "channel";

        String PAGE_NUM = "page_num";
        String PAGE_LIMIT = "page_limit";
        String IMAGE = "image";
        String TYPE = "type";
    }

    /**
     * Returns null when value is null. A String passes through unchanged, and any other object
     * goes through String.valueOf, e.g. 20 becomes "20" and true becomes "true".
     */
    protected static CommonPair buildParam(String key,
                                           Object value) {
        if (value != null) {
            if (value instanceof String) {
                return new CommonPair(key,
                        (String) value);
            } else {
                return new CommonPair(key,
                        String.valueOf(value));
            }
        } else {
            return null;
        }
    }
}
