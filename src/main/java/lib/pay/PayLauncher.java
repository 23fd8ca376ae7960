/*
 * Starts a payment or an order query through PayHelper and turns messages into PayCallback calls.
 * Each entry point gives PayHelper a new Handler that wraps the callback. When a message reaches
 * that Handler, it reads ret_code and ret_msg from the JSON text in msg.obj. It calls onSuccess
 * for 0000 and onFailure for any other code.
 */
package lib.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import lib.pay.codec.JsonUtils;
import lib.pay.codec.PayHelper;

import org.json.JSONObject;

public class PayLauncher {

	public static void startPay(String strPayInfo, Activity activity, PayCallback callback) {
		Handler handler = createHandler(callback);
		new PayHelper().pay(strPayInfo, handler, 1, activity, false);
	}

	public static void startQuery(String strOrderNo, Activity activity, PayCallback callback) {
		Handler handler = createHandler(callback);
		new PayHelper().query(strOrderNo, handler, 1, activity, false);
	}

	/**
	 * new Handler() with no arguments binds to the calling thread's Looper, so callers need a
	 * thread that has one, such as the main thread; the callbacks run on that thread.
	 */
	private static Handler createHandler(final PayCallback callback) {
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				String sRetCode;
				String sRetInfo = (String) msg.obj;
				// Only messages whose what is 1 are handled; any other value is ignored and the
				// callback is not called.
				switch (msg.what) {
				case 1:
					// JSON转换化为JSON对象
					JSONObject objJson = JsonUtils.parse(sRetInfo);
					// 获取返回码
					sRetCode = objJson.optString("ret_code");
					// 获取返回信息
					String sRetMsg = objJson.optString("ret_msg");
					// 支付成功
					if ("0000".equals(sRetCode)) {
						callback.onSuccess();
					}
					else if ("2008".equals(sRetCode)) {
						callback.onFailure(sRetMsg);
					}
					// 支付失败
					else {
						callback.onFailure(sRetMsg);
					}
					break;
				default:
					break;
				}
			}
		};
		return handler;
	}
}
