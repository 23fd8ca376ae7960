package lib.network.model;

import lib.network.error.NetworkError;

/**
 * Receives the outcome of a request. onNetworkResponse runs on a background thread and its
 * result goes to onNetworkSuccess; the other methods run on the main thread.
 */
public interface ResponseListener {

    Object onNetworkResponse(int what, JsonBody body) throws Exception;

    void onNetworkSuccess(int what, Object result);

    void onNetworkError(int what, NetworkError error);

    void onNetworkProgress(int what, float progress, long totalSize);
}
