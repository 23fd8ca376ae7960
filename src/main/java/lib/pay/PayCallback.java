/*
 * Receives the result from PayLauncher: onSuccess for return code 0000, otherwise onFailure with
 * the returned message.
 */
package lib.pay;

public interface  PayCallback {
	void onSuccess();
	void onFailure(String message);
}
