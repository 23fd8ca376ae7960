/*
 * Builds a request of the GET kind. The parameters are folded into the URL with
 * NetworkUtil.generateGetUrl, so no separate parameter pairs are added. The base class invokes
 * this during construction.
 */
package lib.b.d.request;

public class StringRequest extends RequestBase {

    public StringRequest(lib.network.model.NetRequest info, Object tag, int type, lib.network.model.ResponseListener callback) {
        super(info, tag, type, callback);
    }

    @Override
    protected com.c.a.a.a.d createRequest() {
        String address = lib.network.NetworkUtil.generateGetUrl(getInfo().getUrl(), getInfo().getParams());
        return com.c.a.a.b_2.d().a(address);
    }

    @Override
    public int getKind() {
        return lib.network.model.NetRequest.Method.GET;
    }
}
