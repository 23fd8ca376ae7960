package lib.ys.network.resp;

/**
 * The envelope of a response: its status code and message.
 */
public abstract class BaseResponse {

    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The server's message.
     */
    public String getError() {
        return msg;
    }

    public boolean isSucceed() {
        return code == getSuccessCode();
    }

    /**
     * The code that the server sends on success.
     */
    public abstract int getSuccessCode();
}
