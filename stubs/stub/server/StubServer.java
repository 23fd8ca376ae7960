/*
 * Stand-in for the app's backend server, which can't be had: an HTTPS server (the JDK's HttpsServer,
 * its key made with keytool at start into a temp folder) on 127.0.0.1 only, serving every call of
 * zmjh.hm.network.RequestBuilder plus an upload in the envelope {error_code, msg, data}. Captchas are
 * printed on the console (the SMS stand-in); users and orders live in memory; pay keeps the chosen terms and
 * takes no payment unless a test sets takesPayment (billing); banners, products, messages and the forms
 * come from data.json beside this class, or the file DATA_PROPERTY names.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request goes through handle: params merges the query with a form or multipart body into one
 * JSON object of strings, call picks a method by the path minus its leading slash, and the result
 * or an ApiError returns in the envelope, as HTTP 404 only for an unknown call. The constructor
 * loads the data, makes the key and certificate, starts listening and then publishes both
 * properties; stop empties and removes the temp folder. A correct captcha serves one login; uids
 * count from 20001, order ids from 100001. In amounts, price 1000, rate 0.1 and 10 periods give
 * pay_price 900.00 and 90.00 per period.
 */
public class StubServer implements HttpHandler {

    /** Setting read by main(): the port to listen on (0 or unset: a free port). */
    public static final String PORT_PROPERTY = "stub.server.port";
    /** Set at start: the app's base URL without its protocol, e.g. 127.0.0.1:PORT/ */
    public static final String URL_PROPERTY = "hm.server.url";
    /** Set at start: the PEM file of the server's certificate, which the client trusts. */
    public static final String CERT_PROPERTY = "stub.server.cert";
    /** Setting read at start: the path of a data file to serve instead of data.json. */
    public static final String DATA_PROPERTY = "stub.server.data";

    /** Whether pay takes the payment (status 2, pay_time); false: orders stay unpaid. Only a test sets it. */
    public boolean takesPayment;

    private static final int ERROR_MISSING = 1, ERROR_INVALID = 2, ERROR_CAPTCHA = 3, ERROR_ORDER = 4,
            ERROR_UNKNOWN_CALL = 404;

    private final JSONObject data;
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Random random = new SecureRandom();
    private final File folder;
    private final HttpsServer server;
    private final String address;

    private StubServer(int port) throws Exception {
        String path = System.getProperty(DATA_PROPERTY);
        try (InputStream in = path == null ? StubServer.class.getResourceAsStream("data.json")
                : new FileInputStream(path)) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        folder = Files.createTempDirectory("stub-server").toFile();
        InetAddress host = InetAddress.getLoopbackAddress();
        char[] password = Long.toHexString(random.nextLong()).toCharArray();
        File store = new File(folder, "key.p12");
        File cert = new File(folder, "cert.pem");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        String pass = new String(password);
        run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + host.getHostAddress(), "-ext", "SAN=ip:" + host.getHostAddress(),
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", pass, "-keypass", pass);
        run(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", store.getPath(), "-storepass", pass,
                "-file", cert.getPath());
        KeyStore keyStore = KeyStore.getInstance(store, password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // The first provider's TLS (Conscrypt under Robolectric); an engine made now sets up the JDK's own
        // TLS before Robolectric puts Conscrypt first, whose EC parameters it can't read.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        context.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(host, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this);
        server.start();
        address = host.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        System.setProperty(URL_PROPERTY, address);
        System.setProperty(CERT_PROPERTY, cert.getPath());
    }

    /** Starts a server on the port (0: a free one) and sets URL_PROPERTY and CERT_PROPERTY. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 0);
        final StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
        System.out.println("stub server on https://" + server.getAddress() + " certificate "
                + System.getProperty(CERT_PROPERTY));
    }

    /** The base URL without its protocol, as ServerConfig.setBaseUrl takes it. */
    public String getAddress() {
        return address;
    }

    public void stop() {
        server.stop(0);
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        folder.delete();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            reply = object("error_code", 0, "msg", "ok", "data", call(exchange.getRequestURI().getPath().substring(1),
                    params(exchange)));
        } catch (ApiError e) {
            reply = object("error_code", e.code, "msg", e.getMessage());
        } catch (JSONException e) {
            reply = object("error_code", ERROR_INVALID, "msg", "bad data");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.optInt("error_code") == ERROR_UNKNOWN_CALL ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object call(String call, JSONObject params) throws ApiError, JSONException {
        switch (call) {
            case "captcha":
                return captcha(need(params, "mobile"));
            case "login":
                return login(need(params, "mobile"), need(params, "captcha"));
            case "banners":
                return object("banner_info", data.opt("banners"));
            case "products":
                return object("list", data.opt("products"));
            case "msg_list":
                return messages(number(params, "page_num"), number(params, "page_limit"));
            case "create_order":
                return createOrder(params);
            case "orders":
                return orders(need(params, "uid"));
            case "order_process":
                return progress(order(need(params, "order_id")));
            case "pay":
                return pay(params);
            case "user_auth":
                return object("list", data.opt("auth_form"));
            case "upload":
                return upload(new File(need(params, "image")));
            default:
                throw new ApiError(ERROR_UNKNOWN_CALL, "unknown call: " + call);
        }
    }

    private Object captcha(String mobile) throws ApiError {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ERROR_INVALID, "malformed mobile");
        }
        String captcha = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, captcha);
        System.out.println("SMS to " + mobile + ": your captcha is " + captcha);
        return null;
    }

    private Object login(String mobile, String captcha) throws ApiError, JSONException {
        if (!captcha.equals(captchas.get(mobile))) {
            throw new ApiError(ERROR_CAPTCHA, "wrong captcha");
        }
        captchas.remove(mobile);
        JSONObject user = users.get(mobile);
        if (user == null) {
            user = object("mobile", mobile, "reg_time", now(), "uid", String.valueOf(20001 + users.size()), "avatar", "");
            users.put(mobile, user);
        }
        user.put("last_login_time", now());
        user.put("login_status", 1);
        return user;
    }

    private Object messages(int page, int limit) throws ApiError {
        JSONArray all = data.optJSONArray("messages"), list = new JSONArray();
        if (page < 1 || limit < 1) {
            throw new ApiError(ERROR_INVALID, "bad page");
        }
        for (int i = Math.min((page - 1) * limit, all.length()); i < Math.min(page * limit, all.length()); i++) {
            list.put(all.opt(i));
        }
        return object("list", list);
    }

    private Object createOrder(JSONObject params) throws ApiError, JSONException {
        String id = String.valueOf(100001 + orders.size());
        JSONObject order = object("order_id", id, "uid", need(params, "uid"), "name", need(params, "name"),
                "price", decimal(params, "price"), "remark", params.opt("remark"), "create_time", now(), "status", 1);
        orders.put(id, order);
        JSONArray items = data.optJSONArray("order_form"), form = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject copy = new JSONObject(items.optString(i));
            String key = copy.optString("key");
            Object value = "order_id".equals(key) || "name".equals(key) ? order.opt(key) : amounts(order).opt(key);
            if (value != null) {
                copy.put("val", value);
                copy.put("text", value);
            }
            form.put(copy);
        }
        return object("list", form);
    }

    /** The order's price, rate and periods with what follows from them. */
    private JSONObject amounts(JSONObject order) {
        double price = order.optDouble("price");
        double rate = order.optDouble("rate", data.optDouble("rate"));
        int periods = order.optInt("periods", data.optInt("periods"));
        return object("price", money(price), "rate", String.valueOf(rate), "discount", money(price * rate),
                "pay_price", money(price - price * rate), "periods", String.valueOf(periods),
                "per_period", money((price - price * rate) / periods));
    }

    private Object pay(JSONObject params) throws ApiError, JSONException {
        JSONObject form = new JSONObject(need(params, "data"));
        JSONObject order = order(need(form, "order_id"));
        order.put("rate", decimal(form, "rate"));
        order.put("periods", number(form, "periods"));
        if (takesPayment) {
            order.put("status", 2);
            order.put("pay_time", now());
        }
        return null;
    }

    private Object orders(String uid) {
        List<Object> groups = new ArrayList<>();
        for (JSONObject order : orders.values()) {
            if (!uid.equals(order.opt("uid"))) {
                continue;
            }
            JSONObject amounts = amounts(order);
            groups.add(0, Arrays.asList(object("view_type", 1, "title", order.opt("name"), "status",
                    order.opt("status"), "order_id", order.opt("order_id")), row("Price", amounts.opt("price"), 0),
                    row("To pay", amounts.opt("pay_price"), 1), row("Periods", amounts.opt("periods"), 0),
                    row("Created", order.opt("create_time"), 0)));
        }
        return object("list", groups);
    }

    private Object progress(JSONObject order) {
        boolean paid = order.has("pay_time");
        return object("order_desc", order.opt("name") + " " + amounts(order).opt("price"), "list", Arrays.asList(
                object("title", "Order created", "create_time", order.opt("create_time"), "status", 2, "position", 0),
                object("title", paid ? "Paid" : "Waiting for payment", "create_time", paid ? order.opt("pay_time") : "",
                        "status", paid ? 2 : 1, "position", 1)));
    }

    /** The file part is kept in the temp folder; its name is the reply. */
    private Object upload(File file) throws ApiError {
        if (!folder.equals(file.getParentFile())) {
            throw new ApiError(ERROR_INVALID, "no file");
        }
        return file.getName();
    }

    private JSONObject order(String id) throws ApiError {
        JSONObject order = orders.get(id);
        if (order == null) {
            throw new ApiError(ERROR_ORDER, "unknown order: " + id);
        }
        return order;
    }

    private static JSONObject row(String title, Object value, int showType) {
        return object("view_type", 2, "title", title, "value", value, "show_type", showType);
    }

    /** Query and form fields; a multipart file part is saved in the temp folder and given by its path. */
    private JSONObject params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                byte[] bytes = part.substring(split + 4, Math.max(split + 4, part.length() - 2))
                        .getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    File file = File.createTempFile("part", ".jpg", folder);
                    Files.write(file.toPath(), bytes);
                    params.put(name.group(1), file.getPath());
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new JSONObject(params);
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                params.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String need(JSONObject params, String key) throws ApiError {
        if (params.isNull(key) || params.optString(key).isEmpty()) {
            throw new ApiError(ERROR_MISSING, "missing parameter: " + key);
        }
        return params.optString(key);
    }

    private static int number(JSONObject params, String key) throws ApiError {
        try {
            return Integer.parseInt(need(params, key));
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR_INVALID, "bad " + key);
        }
    }

    private static double decimal(JSONObject params, String key) throws ApiError {
        try {
            return Double.parseDouble(need(params, key));
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR_INVALID, "bad " + key);
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Lists and nulls among the values become JSON arrays and nulls. */
    private static JSONObject object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(Arrays.toString(command) + ": " + output);
        }
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
