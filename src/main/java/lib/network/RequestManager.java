/*
 * Builds one task per request according to its method, runs it on a shared thread pool, checks the
 * status and has the listener parse the body there, then posts the outcome to the main thread. The
 * tasks map is read and written from both worker and main threads and links each what to its
 * latest task. A delivery goes ahead only while that exact task is still mapped, so cancel,
 * cancelAll and a newer request under the same what each silence an older one.
 */
package lib.network;

import android.os.Handler;
import android.os.Looper;

import com.c.a.a.f.h;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.b.d.request.ParamsRequest;
import lib.b.d.request.RequestBase;
import lib.b.d.request.StringRequest;
import lib.b.d.request.UploadRequest;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;

/**
 * Sends requests on background threads. The listener parses each body there, and its result or
 * error reaches the listener on the main thread, unless the request was cancelled meanwhile.
 */
public class RequestManager {

    /**
     * Static, so all managers share one pool; a cached pool starts a new thread when none is idle,
     * so a slow request does not hold up the others.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Handed to each task; together with what, it also names an upload's temp file when it is
     * removed.
     */
    private String tag;
    private ResponseListener listener;
    /**
     * Bound to the main looper, so the callbacks posted by deliver run on the main thread
     * whichever worker thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The request in flight under each what; a newer request under the same what replaces it.
     */
    private Map<Integer, RequestBase> tasks = new ConcurrentHashMap<Integer, RequestBase>();

    /**
     * listener is used for requests sent without one of their own.
     */
    public RequestManager(String tag, ResponseListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public void request(final int what, NetRequest request, ResponseListener listener) {
        // A per-call listener wins; null falls back to the one given to the constructor.
        ResponseListener target = listener == null ? this.listener : listener;
        final RequestBase task;
        if (request.getMethod() == NetRequest.Method.UPLOAD) {
            task = new UploadRequest(request, tag, what, target);
        } else if (request.getMethod() == NetRequest.Method.POST) {
            task = new ParamsRequest(request, tag, what, target);
        } else {
            task = new StringRequest(request, tag, what, target);
        }
        // Mapped before the task is queued, so no delivery can come before its entry exists.
        tasks.put(what, task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(what, task);
            }
        });
    }

    private void execute(int what, RequestBase task) {
        h response = task.getResponse();
        if (response.getError() != null) {
            deliverError(what, task, response.getError().toString());
        } else if (response.getCode() / 100 != 2) {
            deliverError(what, task, "HTTP " + response.getCode());
        } else {
            try {
                // Parsing runs here on the worker thread; any exception it throws is logged and
                // delivered as an error.
                Object result = task.getCallback().onNetworkResponse(what, new JsonBody(response.getBody()));
                deliver(what, task, result, null);
            } catch (Exception e) {
                NetLog.e(e);
                deliverError(what, task, e.toString());
            }
        }
    }

    private void deliverError(int what, RequestBase task, String message) {
        deliver(what, task, null, new NetworkError(message));
    }

    private void deliver(final int what, final RequestBase task, final Object result, final NetworkError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The upload's temp file is removed even when the delivery below is then dropped.
                if (task.getKind() == NetRequest.Method.UPLOAD) {
                    UploadRequest.TempFileStore.getInstance().removeFile(tag, what);
                }
                // Dropped when cancelled or replaced while running.
                if (!tasks.remove(what, task)) {
                    return;
                }
                if (error != null) {
                    task.getCallback().onNetworkError(what, error);
                } else {
                    task.getCallback().onNetworkSuccess(what, result);
                }
            }
        });
    }

    /**
     * The request under what is not delivered.
     */
    public void cancel(int what) {
        // Only drops the entry: a running task still finishes, but deliver then finds no match and
        // skips the callback.
        tasks.remove(what);
    }

    public void cancelAll() {
        tasks.clear();
    }
}
