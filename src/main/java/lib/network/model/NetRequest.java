/*
 * Holds everything one call needs, filled in by chained add methods before it is handed to
 * RequestManager, which picks the request class from the method. Params, headers and files are
 * kept in plain lists in the order they were added, and a name may appear more than once.
 */
package lib.network.model;

import java.util.ArrayList;
import java.util.List;

import lib.network.param.BytePair;
import lib.network.param.CommonPair;
import lib.network.param.FilePair;

/**
 * One request: its method, address, params, headers, files and retry policy. The add methods
 * return this, so that a request is built in one expression.
 */
public class NetRequest {

    /**
     * The same numbers as the requests' getKind.
     */
    public @interface Method {
        /**
         * RequestManager also sends any number other than POST and UPLOAD the same way as GET.
         */
        int GET = 1;
        int POST = 2;
        int UPLOAD = 3;
    }

    private int method;
    private String url;
    private List<CommonPair> params = new ArrayList<CommonPair>();
    private List<CommonPair> headers = new ArrayList<CommonPair>();
    private List<FilePair> files = new ArrayList<FilePair>();
    private List<BytePair> byteFiles = new ArrayList<BytePair>();
    /**
     * Null until setRetryPolicy is called.
     */
    private RetryPolicy retryPolicy;

    public NetRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public NetRequest addParam(CommonPair param) {
        params.add(param);
        return this;
    }

    public NetRequest addHeader(String name, String value) {
        // Headers are kept as pairs, so adding the same name twice keeps both.
        headers.add(new CommonPair(name, value));
        return this;
    }

    public NetRequest addFile(String name, String path) {
        files.add(new FilePair(name, path));
        return this;
    }

    public NetRequest addByteFile(String name, byte[] bytes) {
        byteFiles.add(new BytePair(name, bytes));
        return this;
    }

    public NetRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public List<CommonPair> getParams() {
        // Returns the list itself, not a copy, so changes made through it change this request; the
        // other list getters do the same.
        return params;
    }

    public List<CommonPair> getHeaders() {
        return headers;
    }

    public List<FilePair> getFiles() {
        return files;
    }

    public List<BytePair> getByteFiles() {
        return byteFiles;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }
}
