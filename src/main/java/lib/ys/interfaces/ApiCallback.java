package lib.ys.interfaces;

import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;

/**
 * Sends requests and receives their outcome; request without a listener delivers to this object.
 */
public interface ApiCallback extends ResponseListener {

    void request(int what, NetRequest request);

    void request(int what, NetRequest request, ResponseListener listener);

    void cancel(int what);

    void cancelAll();
}
