package lib.pay.codec;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pay SDK, a billing service that can't be had here. It takes no payment: pay
 * and query answer "unpaid" through the handler, as message what with the reply's JSON
 * (ret_code, ret_msg). Only a test may set retCode to another answer, such as "0000".
 */
public class PayHelper {

    public static String retCode = "1001";
    public static String retMsg = "unpaid: pay service stand-in";

    /** What reached the stand-in: "pay " + pay info, or "query " + order number. */
    public static final List<String> REQUESTS = new ArrayList<>();

    public void pay(String payInfo, Handler handler, int what, Activity activity, boolean isTest) {
        answer("pay " + payInfo, handler, what);
    }

    public void query(String orderNo, Handler handler, int what, Activity activity, boolean isTest) {
        answer("query " + orderNo, handler, what);
    }

    private void answer(String request, Handler handler, int what) {
        REQUESTS.add(request);
        try {
            String reply = new JSONObject().put("ret_code", retCode).put("ret_msg", retMsg).toString();
            handler.obtainMessage(what, reply).sendToTarget();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
