package lib.network.task;

import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;

/**
 * One request prepared for the HTTP client: getResult sends it and waits for the response.
 */
public interface NetworkTask {

    Object getResult();

    NetRequest getInfo();

    int getType();

    Object getTag();

    ResponseListener getCallback();

    /**
     * One of {@link NetRequest.Method}.
     */
    int getKind();
}
