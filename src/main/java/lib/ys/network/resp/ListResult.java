package lib.ys.network.resp;

import java.util.List;

/**
 * A response that carries a list, as the list screens read it.
 */
public interface ListResult<T> {

    boolean isSucceed();

    String getError();

    List<T> getData();
}
