/*
 * Sends GET, POST and upload requests through RequestManager to LocalServer, which echoes method,
 * query, X-Token, content type and body, and checks the text that reaches the listener. It also
 * checks that HTTP errors and connection errors reach onNetworkError and that cancelled requests
 * reach no callback. A further check is that the listener parses off the main thread but hears
 * results on it.
 */
package lib.network;

import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lib.network.error.NetworkError;
import lib.network.model.JsonBody;
import lib.network.model.NetRequest;
import lib.network.model.ResponseListener;
import lib.network.param.CommonPair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /**
     * Created by the first send and stopped after each test.
     */
    private LocalServer server;
    private List<String> events = new ArrayList<String>();

    /**
     * Records each outcome; a body parsed on the main thread, or a result delivered off it, shows.
     */
    private RequestManager manager = new RequestManager("tag", new ResponseListener() {
        @Override
        public Object onNetworkResponse(int what, JsonBody body) {
            // Returns the echoed text only when called off the main looper's thread.
            return Looper.myLooper() == Looper.getMainLooper() ? "parsed on main" : body.getText();
        }

        @Override
        public void onNetworkSuccess(int what, Object result) {
            // Each entry is what, then the echo, laid out as "method query token type", a newline,
            // then the body.
            events.add(Looper.myLooper() == Looper.getMainLooper() ? what + " " + result : "off main");
        }

        @Override
        public void onNetworkError(int what, NetworkError error) {
            events.add(what + " error " + error.getErrorMessage());
        }

        @Override
        public void onNetworkProgress(int what, float progress, long totalSize) {
        }
    });

    /**
     * Sends a param, a header, and for an upload the file at path (also the address) and two byte files.
     */
    private void send(int what, int method, String path) throws Exception {
        if (server == null) {
            server = new LocalServer();
        }
        // The value "1 &" holds a space and an ampersand, so the echo shows how each method
        // encodes it.
        manager.request(what, new NetRequest(method, server.url(path)).addParam(new CommonPair("a", "1 &")).addHeader("X-Token", "t")
                .addFile("doc", path).addByteFile("image", "BYTES".getBytes("UTF-8"))
                .addByteFile("image", "BYTES".getBytes("UTF-8")), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void getPostAndUploadReachServerAndListener() throws Exception {
        send(1, NetRequest.Method.GET, "/get");
        LocalServer.await(events, 1);
        // GET puts the param in the query as a=1+%26; there is no Content-Type and the body is
        // empty.
        assertEquals("1 GET a=1+%26 t null\n", events.get(0));

        send(2, NetRequest.Method.POST, "/post");
        LocalServer.await(events, 2);
        // POST moves the same param into a url-encoded body and leaves the query null.
        assertEquals("2 POST null t application/x-www-form-urlencoded; charset=UTF-8\na=1+%26", events.get(1));

        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "FILE".getBytes("UTF-8"));
        send(3, NetRequest.Method.UPLOAD, file.getPath());
        LocalServer.await(events, 3);
        // The first line ends with \n, not \r\n, so parts[0] also holds the first boundary. Then
        // come the param, raw "1 &" at 3, the two byte files at 5 to 8 and 10 to 13, and the doc
        // file at 15 to 18. Each file part is a disposition line, one more header line, a blank
        // line and the content.
        String[] parts = events.get(2).split("\r\n");
        assertTrue(parts[0], parts[0].startsWith("3 POST null t multipart/form-data; boundary="));
        assertEquals("1 &", parts[3]);
        // substring(21) drops the 21 characters of "Content-Disposition: ".
        assertEquals("form-data; name=\"image\"; filename=\"image\" BYTES", parts[5].substring(21) + " " + parts[8]);
        assertEquals("form-data; name=\"doc\"; filename=\"" + file.getPath() + "\" FILE", parts[15].substring(21) + " " + parts[18]);
        // The test expects nothing left in network_upload_tmp under external storage once the
        // upload is done.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "network_upload_tmp").list().length);
    }

    @Test
    public void errorsReachListenerAndCancelledRequestsDoNot() throws Exception {
        // /fail answers HTTP 500, which is expected as the error message "HTTP 500".
        send(4, NetRequest.Method.POST, "/fail");
        LocalServer.await(events, 1);
        send(5, NetRequest.Method.GET, "/get");
        manager.cancel(5);
        // With size 0 it waits until something is posted to the main looper, up to 10 s, then runs
        // it; the final checks show nothing from request 5 or 6 reached the listener.
        LocalServer.await(events, 0);
        send(6, NetRequest.Method.GET, "/get");
        manager.cancelAll();
        LocalServer.await(events, 0);
        // Requests 4, 5 and 6 all reached the server, so cancelling only stopped delivery to the
        // listener.
        assertEquals(3, server.hits.get());
        server.stop();
        // With the server stopped, request 7 fails to connect, and its error text starts with the
        // exception class name.
        send(7, NetRequest.Method.GET, "/get");
        LocalServer.await(events, 2);
        assertEquals("4 error HTTP 500", events.get(0));
        assertTrue(events.get(1), events.get(1).startsWith("7 error java.net.ConnectException"));
    }
}
