/*
 * Single-item response that treats ResponseParser STATUS_OK, which is 0, as its success code.
 */
package lib.base.network.resp.base;

import lib.base.network.ResponseParser;
import lib.ys.network.resp.BaseItemResponse;

public class ItemResponse<T> extends BaseItemResponse<T> {
    @Override
    public int getSuccessCode() {
        return ResponseParser.StatusCodes.STATUS_OK;
    }

}
