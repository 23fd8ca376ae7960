/*
 * Each public method names a server path and its params, and build joins ServerConfig's base URL
 * with that path and adds the params pair by pair. orders and createOrder read the uid from
 * Profile.getInstance() at call time. The parameters' keys come from AppParamKeys or from
 * ParamKeys, which this class uses unqualified.
 */
package zmjh.hm.network;

import lib.base.network.ServerConfig;
import lib.network.model.NetRequest;
import lib.network.param.CommonPair;

import zmjh.hm.model.Profile;

/**
 * The app's calls to its server, each a request on ServerConfig's base URL.
 */
public class RequestBuilder extends lib.base.network.RequestBuilder {

    /**
     * Holds only this app's param names; the shared ones such as TYPE, PAGE_NUM and UID come from
     * ParamKeys.
     */
    private @interface AppParamKeys {
        String MOBILE = "mobile";
        String CAPTCHA = "captcha";
        String NAME = "name";
        String PRICE = "price";
        String REMARK = "remark";
        String ORDER_ID = "order_id";
        String DATA = "data";
    }

    public static NetRequest captcha(String mobile) {
        // POST with the phone number as its only param.
        return build(NetRequest.Method.POST, "captcha", AppParamKeys.MOBILE, mobile);
    }

    public static NetRequest login(String mobile, String captcha) {
        return build(NetRequest.Method.POST, "login", AppParamKeys.MOBILE, mobile, AppParamKeys.CAPTCHA, captcha);
    }

    public static NetRequest banners() {
        return build(NetRequest.Method.GET, "banners");
    }

    public static NetRequest products() {
        return build(NetRequest.Method.GET, "products");
    }

    public static NetRequest msgList(int type, int page, int pageSize) {
        // For example msgList(1, 2, 20) gives a GET on base URL plus msg_list with type 1, page
        // number 2 and page limit 20.
        return build(NetRequest.Method.GET, "msg_list", ParamKeys.TYPE, type, ParamKeys.PAGE_NUM, page,
                ParamKeys.PAGE_LIMIT, pageSize);
    }

    public static NetRequest orders() {
        return build(NetRequest.Method.GET, "orders", ParamKeys.UID, Profile.getInstance().getUid());
    }

    public static NetRequest orderProcess(String orderId) {
        return build(NetRequest.Method.GET, "order_process", AppParamKeys.ORDER_ID, orderId);
    }

    public static NetRequest createOrder(String name, String price, String remark) {
        return build(NetRequest.Method.POST, "create_order", ParamKeys.UID, Profile.getInstance().getUid(),
                AppParamKeys.NAME, name, AppParamKeys.PRICE, price, AppParamKeys.REMARK, remark);
    }

    /**
     * formData: the order-confirm form as a JSON object, its order_id, rate and periods among it.
     */
    public static NetRequest pay(String formData) {
        // The whole form travels as one JSON string under the data key.
        return build(NetRequest.Method.POST, "pay", AppParamKeys.DATA, formData);
    }

    public static NetRequest userAuth() {
        return build(NetRequest.Method.GET, "user_auth");
    }

    /**
     * keysAndValues: each param's key, then its value; a null value is left out.
     */
    private static NetRequest build(int method, String path, Object... keysAndValues) {
        // Plain concatenation: no slash is added between base URL and path.
        NetRequest request = new NetRequest(method, ServerConfig.getBaseUrl() + path);
        // Steps two at a time: slot i is a key and i + 1 its value, so the array's length must be
        // even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Each key slot must hold a String or the cast throws; values may be of any type, such
            // as the ints of msgList.
            CommonPair param = buildParam((String) keysAndValues[i], keysAndValues[i + 1]);
            // A null pair is skipped, so the request carries only the params buildParam kept.
            if (param != null) {
                request.addParam(param);
            }
        }
        return request;
    }
}
