/*
 * A Runnable base that sends network requests through a RequestManager named after the class, with
 * itself as the callback. Unlike ApiIntentService, it has no connectivity check, retry queue or
 * toast, and run() is left to the subclass. The result callbacks do nothing by default except for
 * logging errors.
 */
package lib.ys.service;

import lib.network.RequestManager;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.ys.Logger;
import lib.ys.interfaces.ApiCallback;

import org.json.JSONException;

/**
 * 加上网络接口通知功能的{@link Runnable}
 */
public abstract class ApiRunnable implements Runnable, ApiCallback {

	protected final String	tag	= getClass().getSimpleName();

	private RequestManager	requestManager;

	public ApiRunnable() {
	}

	@Override
	public void request(final int what, final NetRequest oldRequest) {
		// The two-argument form makes this object the listener for the response.
		request(what, oldRequest, this);
	}

	@Override
	public void request(final int what, final NetRequest netRequest, final ResponseListener listener) {
		// Created on the first request, so cancel calls made before any request do nothing.
		if (this.requestManager == null) {
			this.requestManager = new RequestManager(getClass().getName(), this);
		}
		this.requestManager.request(what, netRequest, listener);
	}

	@Override
	public void cancelAll() {
		if (this.requestManager != null) {
			this.requestManager.cancelAll();
		}
	}

	@Override
	public void cancel(final int what) {
		if (this.requestManager != null) {
			this.requestManager.cancel(what);
		}
	}

	@Override
	public Object onNetworkResponse(final int what, final JsonBody response) throws JSONException {
		return null;
	}

	@Override
	public void onNetworkSuccess(final int what, final Object result) {
	}

	@Override
	public void onNetworkError(final int what, final NetworkError error) {
		Logger.d(this.tag, "onNetworkError(): what = [" + what + "], error = [" + error.getErrorMessage() + "]");
	}

	@Override
	public void onNetworkProgress(final int what, final float progress, final long totalSize) {
	}

}
