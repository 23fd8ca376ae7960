/*
 * Builds a request of the POST kind from the request info's URL and parameter pairs. The base
 * class calls createRequest during its constructor and reads getKind when it logs.
 */
package lib.b.d.request;

import com.c.a.a.a.g;

import java.util.List;

public class ParamsRequest extends RequestBase {

    public ParamsRequest(lib.network.model.NetRequest info, Object tag, int type, lib.network.model.ResponseListener callback) {
        super(info, tag, type, callback);
    }

    @Override
    protected com.c.a.a.a.d createRequest() {
        String address = getInfo().getUrl();
        List<lib.network.param.CommonPair> params = getInfo().getParams();

        g post = com.c.a.a.b_2.g().a(address);
        // If the parameter list is null, only the URL is set. Otherwise each pair is added by name
        // and value, in list order.
        if (params != null) {
            for (lib.network.param.CommonPair p : params) {
                post.a(p.getName(), p.getValue());
            }
        }
        return post;
    }

    @Override
    public int getKind() {
        return lib.network.model.NetRequest.Method.POST;
    }

}
