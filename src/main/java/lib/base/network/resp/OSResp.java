/*
 * Order response whose list items are OP entries, plus an order_desc field that parseOrderResponse
 * fills.
 */
package lib.base.network.resp;

import lib.base.model.order.OP;
import lib.base.network.resp.base.ListResponseGroup;

public class OSResp extends ListResponseGroup<OP, OSResp.OSRespField> {
    public enum  OSRespField {
        list, order_desc
    }
}
