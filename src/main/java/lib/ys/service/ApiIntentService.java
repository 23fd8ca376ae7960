/*
 * An IntentService base that sends network requests through a RequestManager named after the
 * class, with itself as the callback. Requests that carry a retry policy are stored by their what
 * code; a subclass calls retryLater to schedule a handler message with that code, and handling the
 * message sends the stored request again. When offline, the request is not sent and a toast error
 * is reported instead. The result callbacks do nothing by default and are meant to be overridden,
 * and onDestroy cancels and clears everything.
 */
package lib.ys.service;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import lib.network.RequestManager;
import lib.network.error.NetworkError;
import lib.network.error.ToastError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.network.model.RetryPolicy;
import lib.ys.Logger;
import lib.ys.R;
import lib.ys.interfaces.ApiCallback;
import lib.ys.util.NetworkUtil;
import lib.ys.util.ProcessCleaner;

import org.json.JSONException;

/**
 * 加上网络接口通知功能的{@link IntentService}
 */
public abstract class ApiIntentService extends IntentService implements ApiCallback {

	protected final String												tag				= getClass().getSimpleName();

	private RequestManager												requestManager;

	/**
	 * Keyed by the what code, so a later retryable request with the same code replaces the earlier
	 * one.
	 */
	private SparseArray<NetRequest>										pendingRequests	= new SparseArray<NetRequest>();

	/**
	 * Created on the first retryable request and bound to the Looper of the thread that makes that
	 * call.
	 */
	private Handler														handler;

	public ApiIntentService(final String name) {
		super(name);
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onStart(final Intent intent, final int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void request(final int what, final NetRequest oldRequest) {
		request(what, oldRequest, this);
	}

	@Override
	public void request(final int what, final NetRequest netRequest, final ResponseListener listener) {
		// 重试请求队列
		if (netRequest.getRetryPolicy() != null) {
			// Stored before the connectivity check, so a request that fails because the device is
			// offline can still be retried through retryLater.
			this.pendingRequests.put(what, netRequest);
			if (this.handler == null) {
				this.handler = new Handler() {
					@Override
					public void handleMessage(final Message msg) {
						// The request is sent again through the two-argument form, so the retry
						// always reports to this service, not to a listener passed in the first
						// time.
						request(msg.what, ApiIntentService.this.pendingRequests.get(msg.what));
					}
				};
			}
		}

		// When offline, the error is delivered at once and the RequestManager is not created.
		if (!NetworkUtil.isConnected()) {
			onNetworkError(what, new ToastError(getString(R.string.toast_network_disconnect)));
		} else {
			if (this.requestManager == null) {
				this.requestManager = new RequestManager(getClass().getName(), this);
			}
			this.requestManager.request(what, netRequest, listener);
		}
	}

	@Override
	public void cancelAll() {
		if (this.requestManager != null) {
			this.requestManager.cancelAll();
		}

		// Also drops every scheduled retry message; the stored requests stay in pendingRequests.
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void cancel(final int what) {
		if (this.requestManager != null) {
			this.requestManager.cancel(what);
		}

		if (this.handler != null) {
			// Removes only the scheduled retry for this what; its stored request is kept.
			this.handler.removeMessages(what);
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
		// Only ToastError is shown to the user; every error is logged.
		if (error instanceof ToastError) {
			Toast.makeText(this, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onNetworkProgress(final int what, final float progress, final long totalSize) {
	}

	/**
	 * Returns false when no retryable request is stored for what, or when the policy stops
	 * retrying, in which case the entry is removed; otherwise it schedules a resend and returns
	 * true. An entry exists only after request() has created the handler. For example, what 3 with
	 * a 2000 ms delay posts message 3, which resends the request after two seconds.
	 */
	protected boolean retryLater(final int what) {
		final NetRequest request = this.pendingRequests.get(what);

		if (request == null) {
			return false;
		}

		final RetryPolicy retry = request.getRetryPolicy();

		if (retry.shouldRetry()) {
			this.handler.sendEmptyMessageDelayed(what, retry.getDelayMillis());
			return true;
		} else {
			this.pendingRequests.remove(what);
			return false;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelAll();
		this.requestManager = null;
		if (this.pendingRequests != null) {
			for (int i = 0; i < this.pendingRequests.size(); ++i) {
				this.handler.removeMessages(i);
			}
			// After this the list is null, so request or retryLater must not be called once the
			// service is destroyed.
			this.pendingRequests.clear();
			this.pendingRequests = null;
		}
		this.handler = null;
	}

	protected void startServiceOf(final Class<? extends Service> targetServiceClass) {
		this.startService(new Intent(this, targetServiceClass));
	}

	protected void post(final Runnable runnable) {
		ProcessCleaner.post(runnable);
	}

	protected void postDelayed(final Runnable runnable, final long delayMillis) {
		ProcessCleaner.postDelayed(runnable, delayMillis);
	}

}
