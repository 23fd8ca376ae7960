package lib.network;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * A server on a free loopback port for the network tests. It answers with the method, query,
 * X-Token header, content type and body it got; under /fail with HTTP 500.
 */
public class LocalServer {

    public final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange e) throws IOException {
                hits.incrementAndGet();
                byte[] out = (e.getRequestMethod() + " " + e.getRequestURI().getRawQuery() + " "
                        + e.getRequestHeaders().getFirst("X-Token") + " " + e.getRequestHeaders().getFirst("Content-Type")
                        + "\n" + new String(e.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
                e.sendResponseHeaders(e.getRequestURI().getPath().equals("/fail") ? 500 : 200, out.length);
                e.getResponseBody().write(out);
                e.close();
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the main looper, its clock going with real time, until list holds size entries or,
     * with size 0, until something was posted to it (at most 10 s).
     */
    public static void await(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while ((size == 0 ? shadowOf(Looper.getMainLooper()).isIdle() : list.size() < size)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            if (size > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
