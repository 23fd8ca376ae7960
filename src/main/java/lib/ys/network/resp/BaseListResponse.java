/*
 * Holds a response's list and serves it as ListResult data; isSucceed and getError come from
 * BaseResponse.
 */
package lib.ys.network.resp;

import java.util.List;

/**
 * A response that carries a list.
 */
public abstract class BaseListResponse<T> extends BaseResponse implements ListResult<T> {

    private List<T> list;

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public List<T> getData() {
        // Null until setList runs.
        return list;
    }
}
