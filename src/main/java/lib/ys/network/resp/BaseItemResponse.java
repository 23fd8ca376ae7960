package lib.ys.network.resp;

/**
 * A response that carries one item.
 */
public abstract class BaseItemResponse<T> extends BaseResponse {

    private T data;

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
