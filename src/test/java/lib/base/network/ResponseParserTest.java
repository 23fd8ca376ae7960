/*
 * Feeds ResponseParser JSON envelopes of error_code, msg and data and checks what it returns. A
 * response succeeds only with error_code 0. Its data is then read into strings, banners, models,
 * groups of models, orders or nested elements. A failed response carries msg as its error and no
 * data.
 */
package lib.base.network;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import lib.base.item.net.NElem;
import lib.base.model.Banner;
import lib.base.model.order.OP;
import lib.base.model.order.Order;
import lib.base.network.resp.OSResp;
import lib.base.network.resp.base.ItemResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    /**
     * Wraps data in a success envelope; data is pasted in as raw JSON, so strings must come
     * quoted.
     */
    private static String ok(String data) {
        return "{\"error_code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    @Test
    public void errorCodeAndMsgDecideSuccess() throws Exception {
        ItemResponse<String> resp = ResponseParser.parseStringData(ok("\"u/1.png\""));
        assertTrue(resp.isSucceed());
        assertEquals("u/1.png", resp.getData());
        // A nonzero code fails, takes msg as the error and drops data even though the envelope
        // holds some.
        resp = ResponseParser.parseStringData("{\"error_code\":3,\"msg\":\"bad\",\"data\":\"x\"}");
        assertFalse(resp.isSucceed());
        assertEquals("bad", resp.getError());
        assertNull(resp.getData());
        // A missing error_code also fails, and so does code 1 with no data at all.
        assertFalse(ResponseParser.parseStatus("{\"msg\":\"none\"}").isSucceed());
        assertFalse(ResponseParser.parseBanners("{\"error_code\":1}").isSucceed());
    }

    @Test
    public void modelsAreFilledFromData() throws Exception {
        // Banners come from the banner_info array inside data, not from data itself.
        Banner banner = ResponseParser.parseBanners(ok("{\"banner_info\":[{\"id\":7}]}")).getData().get(0);
        assertEquals(7, banner.getInt(Banner.BannerField.id));
        // The status arrives as the string "1" and is read back as the int 1.
        assertEquals(1, ResponseParser.parseItems(ok("{\"status\":\"1\"}"), OP.class).getData().getInt(OP.OrderItemField.status));
        // parseItemsAt reads the model under the named key of data.
        assertEquals("in", ResponseParser.parseItemsAt(ok("{\"op\":{\"title\":\"in\"}}"), OP.class, "op").getData()
                .getString(OP.OrderItemField.title));
        // The empty first object still takes index 0, so "b" is at index 1.
        assertEquals("b", ResponseParser.parseItemGroup(ok("{\"list\":[{},{\"title\":\"b\"}]}"), OP.class).getData().get(1)
                .getString(OP.OrderItemField.title));
        OSResp os = ResponseParser.parseOrderResponse(ok("{\"list\":[{\"title\":\"p\"}],\"order_desc\":\"d\"}"));
        assertEquals("p", os.getData().get(0).getString(OP.OrderItemField.title));
        assertEquals("d", os.getString(OSResp.OSRespField.order_desc));
    }

    @Test
    public void ordersAndElemsNest() throws Exception {
        // One inner array holds six view_type entries and a string. The expected result is two
        // orders with two and one sub-orders. That fits each view_type 1 starting an order that
        // takes the view_type 2 entries after it, with the first entry and "x" in no order.
        List<Order> orders = ResponseParser.parseOrders(ok("{\"list\":[[{\"view_type\":2},{\"view_type\":1},"
                + "{\"view_type\":2},{\"view_type\":2},{\"view_type\":1},{\"view_type\":2}],\"x\"]}")).getData();
        assertEquals(2, orders.size());
        assertEquals(2, orders.get(0).getSubOrders().size());
        assertEquals(1, orders.get(1).getSubOrders().size());

        // The option and list arrays become lists of NElem, and a list inside a list element is
        // parsed in turn.
        NElem elem = ResponseParser.parseElem(new JSONObject("{\"key\":\"k\",\"option\":[{\"value\":\"o\"}],"
                + "\"list\":[{\"list\":[{\"key\":\"leaf\"}]}]}"));
        assertEquals("k", elem.getString(NElem.ElemKey.key));
        assertEquals("o", ((List<NElem>) elem.getObject(NElem.ElemKey.option)).get(0).getString(NElem.ElemKey.value));
        NElem child = ((List<NElem>) elem.getObject(NElem.ElemKey.list)).get(0);
        assertEquals("leaf", ((List<NElem>) child.getObject(NElem.ElemKey.list)).get(0).getString(NElem.ElemKey.key));
    }
}
