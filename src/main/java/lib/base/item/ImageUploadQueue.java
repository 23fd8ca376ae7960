/*
 * Uploads a list of images one at a time and fills each element's value with the string the server
 * returns. startUpload begins at the first element without a value. Each success stores the value
 * and moves on to the next missing one, and onComplete receives the list once none are left. A
 * failure calls onError and stops the chain while keeping the list, so a later startUpload resumes
 * at the first element still lacking a value. Subclasses supply the request through createRequest.
 */
package lib.base.item;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import lib.base.item.net.NElem;
import lib.base.network.ResponseParser;
import lib.base.network.resp.base.ItemResponse;
import lib.network.RequestManager;
import lib.network.error.LocalError;
import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.ys.Logger;
import lib.ys.util.TextUtil;
import lib.ys.util.bitmap.BitmapCompressor;
import lib.ys.util.bitmap.BitmapDecoder;

public abstract class ImageUploadQueue implements ResponseListener {

    /**
     * Receives either one error message or the finished list; after onComplete returns, that same
     * list object is cleared.
     */
    public interface UploadCallback {

        void onError(String error);

        void onComplete(List<NElem> elems);

    }

    /**
     * Size bounds passed to BitmapDecoder.decode before each image is compressed.
     */
    private static final int MAX_WIDTH = 1080;
    private static final int MAX_HEIGHT = 1920;
    private static final String TAG = ImageUploadQueue.class.getSimpleName();

    /**
     * Built with this object as the listener, so every response comes back to the callbacks below.
     */
    private RequestManager requestManager =
            new RequestManager(getClass()
                    .getName(), this);
    /**
     * Elements with a value already set are skipped during upload, so pre-filled entries pass
     * through to onComplete unchanged.
     */
    private List<NElem> pendingElems =
            new ArrayList<NElem>();
    private UploadCallback listener;
    /**
     * Index of the element whose upload is in flight; uploadNext sets it, and onNetworkSuccess
     * writes the result back at this position.
     */
    private int curIndex;

    public ImageUploadQueue(UploadCallback listener) {
        this.listener = listener;
    }

    /**
     * type becomes the element key passed to createRequest, path is the file to decode, and url is
     * a pre-known value; a non-empty url means this element is not uploaded.
     */
    public void addItem(String type, String path, String url) {
        NElem item = new NElem()
                .put(NElem.ElemKey.key, type)
                .put(NElem.ElemKey.data, path)
                .put(NElem.ElemKey.value, url);
        pendingElems.add(item);
    }

    public void addElement(NElem elem) {
        pendingElems.add(elem);
    }

    public void addElements(List<NElem> elems) {
        pendingElems.addAll(elems);
    }

    // 启动上传
    public boolean startUpload() {
        // Returns false without calling back when nothing was queued; otherwise the first step may
        // call onComplete at once if every element already has a value.
        boolean result = false;
        if (!pendingElems.isEmpty()) {
            uploadNext();
            result = true;
        }
        return result;
    }

    protected abstract NetRequest createRequest(String type, byte[] bytes);

    // 取消上传
    public void cancel() {
        if (requestManager != null) {
            requestManager.cancelAll();
        }
    }

    /******************** Interface Implementation ********************/

    @Override
    public Object onNetworkResponse(int rid, JsonBody json) throws Exception {
        // The parsed result must be an ItemResponse, because onNetworkSuccess casts it to one.
        String response = json.getText();
        return ResponseParser.parseStringData(response);
    }

    @Override
    public void onNetworkSuccess(int rid, Object data) {
        Logger.d(TAG, "onNetworkSuccess id: " + rid);
        if (data != null) {
            ItemResponse response = (ItemResponse) data;
            if (response.isSucceed()) {
                String value = (String) response.getData();
                // An empty value from the server is treated like a failure, so an element never
                // counts as uploaded with a blank value.
                if (TextUtil.isNotEmpty(value)) {
                    pendingElems.get(curIndex)
                            .put(NElem.ElemKey.value
                                    , value);
                    // Advancing first lets the size check see whether the element just filled was
                    // the last one; otherwise uploadNext searches again for the next missing
                    // value.
                    ++curIndex;
                    // Example: values [empty, "u", empty]. Index 0 is sent and filled, curIndex
                    // becomes 1, and uploadNext finds index 2. After that success curIndex becomes
                    // 3, which equals the size, so onComplete fires.
                    if (curIndex >= pendingElems.size()) {
                        if (this.listener != null) {
                            this.listener.onComplete(pendingElems);
                        }
                        pendingElems.clear();
                    } else {
                        uploadNext();
                    }
                } else {
                    onNetworkError(rid, new NetworkError(response.getError()));
                }
            } else {
                onNetworkError(rid, new NetworkError(response.getError()));
            }
        }
    }

    @Override
    public void onNetworkError(int rid, NetworkError error) {
        Logger.d(TAG, "onNetworkError id: " + rid);
        // Does not clear pendingElems or advance curIndex, so filled values survive for a retry.
        if (this.listener != null) {
            this.listener.onError(error.getErrorMessage());
        }
    }

    @Override
    public void onNetworkProgress(int rid, float progress, long total) {

    }

    /******************** Private Methods ********************/

    private int indexOfMissingValue() {
        // Returns -1 when every element has a value, which uploadNext treats as completion.
        int result = -1;
        for (int i = 0; i < pendingElems.size(); ++i) {
            if (TextUtil.isEmpty(pendingElems.get(i)
                    .getString(NElem.ElemKey.value))) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void uploadNext() {
        // Searching again instead of using curIndex + 1 skips elements that already carry a value.
        curIndex = indexOfMissingValue();
        if (curIndex != -1) {
            uploadImage(pendingElems.get(curIndex));
        } else { // 已上传完成
            if (this.listener != null) {
                this.listener.onComplete(pendingElems);
            }
            pendingElems.clear();
        }
    }

    private void uploadImage(NElem item) {
        String path = item.getString(NElem.ElemKey.data);
        Bitmap bitmap = BitmapDecoder.decode(path, MAX_WIDTH, MAX_HEIGHT);
        byte[] bytes = BitmapCompressor.compress(bitmap, 80);
        // The request id is the path's hash code, so responses are matched by position through
        // curIndex, not by this id.
        sendImage(path.hashCode(), bytes, item.getString(NElem.ElemKey.key));
    }

    private void sendImage(int rid, byte[] bytes, String key) {
        // Null bytes are reported through the same error path as a network failure, with a
        // LocalError carrying an empty message.
        if (bytes == null) {
            onNetworkError(rid, new LocalError(""));
        } else {
            NetRequest request = createRequest(key, bytes);
            requestManager.request(rid, request, this);
        }
    }
}
