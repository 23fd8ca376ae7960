/*
 * Wraps a NetRequest as a network task. The constructor stores the info, tag, type and callback,
 * then asks the subclass to build the underlying request object. It passes the type, the tag and
 * each header pair to that object, and logs the kind and full URL when debug logging is on. Both
 * getResponse and getResult read from that object, so subclasses only choose how it is built and
 * which kind they report.
 */
package lib.b.d.request;

import com.c.a.a.f.h;

import java.util.List;

/**
 * 网络请求包装
 */
public abstract class RequestBase implements lib.network.task.NetworkTask {

    private lib.network.model.NetRequest info;
    private int type;
    private Object tag;
    private lib.network.model.ResponseListener callback;

    private com.c.a.a.a.d request;

    @Override
    public Object getResult() {
        return getResponse();
    }

    public RequestBase(lib.network.model.NetRequest info, Object tag, int type, lib.network.model.ResponseListener callback) {
        // These fields are assigned before createRequest runs, because subclass builders read
        // getInfo, getTag and getType while the object is still being constructed.
        this.info = info;
        this.type = type;
        this.tag  = tag;
        this.callback = callback;
        request = createRequest();
        request.a(type);
        request.a(tag);
        // 输出请求信息
        if (lib.network.NetLog.isDebug()) {
            String address = lib.network.NetworkUtil.generateGetUrl(info.getUrl(), info.getParams());
            lib.network.NetLog.d(getKind() + "" + address);
        }
        // 请求头
        List<lib.network.param.CommonPair> headers = info.getHeaders();
        if (headers != null) {
            for(lib.network.param.CommonPair h : headers) {
                request.c(h.getName(), h.getValue());
            }
        }
    }

    @Override
    public lib.network.model.NetRequest getInfo() {
        return info;
    }

    public h getResponse() {
        return request.a();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public lib.network.model.ResponseListener getCallback() {
        return callback;
    }

    protected abstract com.c.a.a.a.d createRequest();
}
