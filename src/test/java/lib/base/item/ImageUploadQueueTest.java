/*
 * Runs ImageUploadQueue against an HTTP server on a loopback port and collects what its callback
 * reports. Each queued image either already has a URL or is uploaded through the overridden
 * createRequest. onComplete then receives one element per queued item, in the order added, whose
 * value is that URL. A reply with a nonzero error_code reaches onError with the reply's msg
 * instead.
 */
package lib.base.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.base.item.net.NElem;
import lib.network.model.NetRequest;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadQueueTest {

    /**
     * Filled by the callback with the error text, or with the value of each completed element, in
     * the order delivered.
     */
    private final List<String> results = new ArrayList<String>();
    private HttpServer server;

    /** Stores a JPEG under the element's key "avatar" as /img/N.jpg, N counting from 1; else errs. */
    private ImageUploadQueue queue(final boolean accept) throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            // Counts accepted uploads only, so rejected bodies do not use up a number.
            int stored;

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // ISO-8859-1 turns each byte into one char, so raw image bytes can be searched as
                // text.
                String body = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
                // The test images are PNG files, yet the body must hold the JPEG start bytes, so
                // an accepted upload means the queue sent JPEG data.
                boolean jpeg = body.contains("name=\"avatar\"") && body.contains("\u00ff\u00d8\u00ff");
                // Pre-increment makes the first accepted upload /img/1.jpg and the second
                // /img/2.jpg.
                byte[] reply = (accept && jpeg ? "{\"error_code\":0,\"data\":\"/img/" + ++stored + ".jpg\"}"
                        : "{\"error_code\":3,\"msg\":\"bad image\"}").getBytes("UTF-8");
                // Status is 200 in both cases; failure is told only by error_code and msg in the
                // JSON.
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            }
        });
        server.start();
        final String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
        return new ImageUploadQueue(new ImageUploadQueue.UploadCallback() {
            @Override
            public void onError(String error) {
                results.add(error);
            }

            @Override
            public void onComplete(List<NElem> elems) {
                for (NElem elem : elems) {
                    results.add(elem.getString(NElem.ElemKey.value));
                }
            }
        }) {
            // Keeps the queue's field name and bytes but sends them to the local server; the
            // handler accepts only the field name "avatar".
            @Override
            protected NetRequest createRequest(String type, byte[] bytes) {
                return new NetRequest(NetRequest.Method.UPLOAD, url).addByteFile(type, bytes);
            }
        };
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Writes a 30 by 40 pixel PNG into the app cache dir and returns its path.
     */
    private static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s, running the main looper each round so callbacks
     * posted there can run; it returns whatever arrived, so a failing assertion shows it.
     */
    private String awaitResults(int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.toString();
    }

    @Test
    public void uploadsEachPendingImageAndCompletesWithTheirUrls() throws Exception {
        ImageUploadQueue queue = queue(true);
        queue.addItem("avatar", image("a.png"), "");
        // This path does not exist, but the item already has a URL. b.png still gets /img/2.jpg,
        // so this item was not uploaded and its URL was passed through.
        queue.addItem("avatar", "/none.png", "/img/old.jpg");
        queue.addItem("avatar", image("b.png"), "");
        queue.startUpload();
        assertEquals("[/img/1.jpg, /img/old.jpg, /img/2.jpg]", awaitResults(3));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        ImageUploadQueue queue = queue(false);
        queue.addItem("avatar", image("c.png"), "");
        queue.startUpload();
        assertEquals("[bad image]", awaitResults(1));
    }
}
