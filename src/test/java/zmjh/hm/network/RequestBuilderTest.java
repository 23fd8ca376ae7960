/*
 * Calls RequestBuilder and the response parsers directly against a StubServer, with no screens.
 * send() turns each NetRequest into a StringRequest for GET or a ParamsRequest otherwise, and
 * returns the raw body for the parser under test. captcha() captures System.out while asking for a
 * code, since the server prints the code it sends, and then takes the six digits after the mobile
 * number. One server serves every test in the class.
 */
package zmjh.hm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.b.d.request.ParamsRequest;
import lib.b.d.request.RequestBase;
import lib.b.d.request.StringRequest;
import lib.base.item.net.NItem;
import lib.base.network.ResponseParser;
import lib.base.network.resp.OSResp;
import lib.base.network.resp.base.ItemResponse;
import lib.network.model.NetRequest;
import lib.ys.form.FormItemEx.Attr;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;
import zmjh.hm.item.net.NItem8;
import zmjh.hm.model.Msg;
import zmjh.hm.model.Product;
import zmjh.hm.model.Profile;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    /**
     * The same number is used for captcha and login, and the regex in captcha() searches for it.
     */
    private static final String MOBILE = "13912345678";
    private static StubServer server;

    /**
     * Before the Application, which takes the server's address from the setting start() makes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void captchaThenLoginGivesProfile() throws Exception {
        // captcha() runs first so the server holds a code for MOBILE that login can match.
        ItemResponse<Profile> resp = MsgResponseParser.parseProfile(send(RequestBuilder.login(MOBILE, captcha())));
        assertTrue(resp.isSucceed());
        assertEquals(MOBILE, resp.getData().getString(Profile.ProfileKey.mobile));
        assertFalse(resp.getData().getString(Profile.ProfileKey.uid).isEmpty());
    }

    @Test
    public void catalogueAndPagedMessages() throws Exception {
        assertEquals(3, MsgResponseParser.parseBanners(send(RequestBuilder.banners())).getData().size());
        List<Product> products = MsgResponseParser.parseProducts(send(RequestBuilder.products())).getData();
        assertEquals("980", products.get(0).getString(Product.ProductKey.selling_price));
        // The first page starts with message 1. With 11 and 2 as the last two arguments, only
        // message 21 comes back, so a short last page is returned as it is.
        List<Msg> page = MsgResponseParser.parseMsgList(send(RequestBuilder.msgList(0, 1, 2))).getData();
        assertEquals("1", page.get(0).getString(Msg.MsgKey.id));
        page = MsgResponseParser.parseMsgList(send(RequestBuilder.msgList(0, 11, 2))).getData();
        assertEquals(1, page.size());
        assertEquals("21", page.get(0).getString(Msg.MsgKey.id));
    }

    @Test
    public void formsCarryTheirItems() throws Exception {
        List<NItem> order = orderForm();
        // For a price of 1000: the ratio 0.05 gives 50, 1000 − 50 = 950 remains, and 950 / 6 ≈
        // 158.33, checked within 0.001.
        assertEquals(0.05f, order.get(2).getFloat(Attr.val), 0);
        assertEquals(50f, order.get(3).getFloat(Attr.val), 0);
        assertEquals(950f, order.get(4).getFloat(Attr.val), 0);
        assertEquals(158.33f, order.get(6).getFloat(Attr.val), 0.001);

        List<NItem> auth = MsgResponseParser.parseFormItems(send(RequestBuilder.userAuth())).getData();
        assertEquals("mobile", auth.get(0).getString(Attr.key));
        // Item 1 is parsed into NItem8 and reports type 8, so the parser chooses the item class
        // per row.
        assertTrue(auth.get(1) instanceof NItem8);
        assertEquals(8, auth.get(1).getType());
    }

    @Test
    public void errorsComeWithCodeAndMsg() throws Exception {
        // A code is requested first, so the login fails on the wrong value rather than on a
        // missing code.
        captcha();
        ItemResponse<Profile> login = MsgResponseParser.parseProfile(send(RequestBuilder.login(MOBILE, "000000x")));
        assertFalse(login.isSucceed());
        assertEquals("wrong captcha", login.getError());
        OSResp progress = ResponseParser.parseOrderResponse(send(RequestBuilder.orderProcess("no-such-order")));
        assertFalse(progress.isSucceed());
        // A null mobile gives a named missing-parameter error.
        ItemResponse<String> missing = MsgResponseParser.parseResult(send(RequestBuilder.captcha(null)));
        assertEquals("missing parameter: mobile", missing.getError());
    }

    private static List<NItem> orderForm() throws Exception {
        return MsgResponseParser.parseFormItems(send(RequestBuilder.createOrder("Skin care", "1000", "r1"))).getData();
    }

    /**
     * Asks for a captcha and reads it off the server's console, the SMS stand-in.
     */
    private static String captcha() throws Exception {
        // The console is restored in finally, so a failed assertion does not leave System.out
        // captured.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The stream flushes on each line, so the server's printed code reaches the buffer before
        // it is read.
        System.setOut(new PrintStream(sms, true));
        try {
            assertTrue(MsgResponseParser.parseResult(send(RequestBuilder.captcha(MOBILE))).isSucceed());
        } finally {
            System.setOut(console);
        }
        // \D+ skips whatever separates the number from the code; for example, "13912345678 code:
        // 123456" gives "123456".
        Matcher matcher = Pattern.compile(MOBILE + "\\D+(\\d{6})").matcher(sms.toString());
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    private static String send(NetRequest request) {
        // The request method decides which task class sends the request; getResponse() returns the
        // response whose body is parsed.
        RequestBase task = request.getMethod() == NetRequest.Method.GET
                ? new StringRequest(request, "test", 0, null) : new ParamsRequest(request, "test", 0, null);
        return task.getResponse().getBody();
    }
}
