// Stands in for the app's backend (the HTTP API under /api and the WebSocket), which cannot be had:
// a small working server on the JDK's HTTP server and Java-WebSocket, answering from in-memory
// state seeded from stubs/server/seed.json. Paths, payloads and codes: stubs/server/API.md.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: answers the request's parameters (and the driver for /token/ paths) with data. */
    interface Route {
        Object answer(Req r);
    }

    /** A request's parameters (form fields, query and JSON body in one object) and its driver. */
    static final class Req {
        final JSONObject p;
        final JSONObject driver;

        Req(JSONObject p, JSONObject driver) {
            this.p = p;
            this.driver = driver;
        }

        String s(String k) {
            return p.getString(k);
        }

        int i(String k, int def) {
            String v = p.getString(k);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        double d(String k, double def) {
            String v = p.getString(k);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v);
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private Store store;
    private HttpServer http;
    private SocketHub hub;
    private String baseUrl, socketUrl;

    /** Starts HTTP on httpPort and the WebSocket on wsPort (0 = a free port), seeded afresh. */
    public StubServer start(int httpPort, int wsPort) throws IOException {
        store = new Store(readSeed());
        routes.clear();
        DriverRoutes.register(this, store);
        OrderRoutes.register(this, store);
        CarpoolRoutes.register(this, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.baseUrl = baseUrl;
        hub = new SocketHub(store, wsPort);
        store.hub = hub;
        hub.startAndWait();
        socketUrl = "ws://127.0.0.1:" + hub.getPort();
        return this;
    }

    /** Stops both servers; calling it again does nothing. */
    public void stop() {
        try {
            if (hub != null) hub.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
        hub = null;
        http = null;
    }

    /** "http://127.0.0.1:port", what ApiConfig.setBaseUrl takes (kept after stop). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** "ws://127.0.0.1:port", what SocketService.setServerUrl takes. */
    public String getSocketUrl() {
        return socketUrl;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer().start(port, port + 1);
        System.out.println("stub server: " + s.getBaseUrl() + "  socket: " + s.getSocketUrl());
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        for (String p : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json"}) {
            File f = new File(p);
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        File here = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        for (File d = here; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/seed.json");
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        throw new IOException("stubs/server/seed.json not found");
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        JSONObject env = new JSONObject(true);
        String path = ex.getRequestURI().getPath().trim();
        String html = null;
        try {
            JSONObject p = params(ex);
            synchronized (store) {
                Object data;
                if (path.startsWith("/h5/")) {
                    html = DriverRoutes.page(store, path.substring(4));
                    data = null;
                } else if (path.startsWith("/stub/")) {
                    data = control(path.substring(6), new Req(p, null));
                } else {
                    Route r = routes.get(path);
                    if (r == null) throw new Store.Fail(404, "no such path: " + path);
                    JSONObject driver = null;
                    if (path.contains("/token/")) {
                        driver = store.driverByToken(ex.getRequestHeaders().getFirst("token"));
                        if (driver == null) throw new Store.Fail(401, "登录已失效，请重新登录");
                    }
                    data = r.answer(new Req(p, driver));
                }
                env.put("code", 200);
                env.put("msg", "ok");
                if (data != null) env.put("data", data);
            }
        } catch (Store.Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            env.put("code", 500);
            env.put("msg", "server error: " + e);
        }
        byte[] body = html != null ? html.getBytes(StandardCharsets.UTF_8)
                : JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", html != null ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject(true);
        form(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String body = buf.toString("UTF-8").trim();
        if (body.startsWith("{")) p.putAll(JSON.parseObject(body));
        else form(body, p);
        return p;
    }

    private static void form(String text, JSONObject into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    // ---- control: the passenger's and the operator's side, for runs and tests

    private Object control(String what, Req r) {
        switch (what) {
            case "order/create":
                return OrderRoutes.create(store, r.p);
            case "order/cancel":
                return OrderRoutes.passengerCancel(store, r.s("orderUuid"));
            case "order/pay":
                return OrderRoutes.passengerPay(store, r.s("orderUuid"));
            case "order/reassign":
                return OrderRoutes.reassign(store, r.s("orderUuid"), r.s("driverUuid"));
            case "order/close":
                return OrderRoutes.close(store, r.s("orderUuid"));
            case "message": {
                JSONObject m = store.addMessage(r.s("driverUuid"), 1, r.s("title"), r.s("content"),
                        r.i("sendType", 1), r.s("linkUrl"));
                JSONObject d = new JSONObject(true);
                d.put("title", m.getString("title"));
                d.put("content", m.getString("content"));
                d.put("linkUrl", DriverRoutes.abs(store, m.getString("linkUrl")));
                d.put("msgSendType", m.getIntValue("sendType"));
                store.push(r.s("driverUuid"), 6001, null, d);
                return m;
            }
            case "push":
                return store.push(r.s("driverUuid"), r.i("opCode", 0), r.s("orderUuid"), r.p.getJSONObject("data"));
            case "sms": {
                String[] c = store.smsCodes.get(Store.plain(r.s("mobile")));
                return c == null ? null : c[0];
            }
            case "driver": {
                JSONObject d = store.drivers.get(r.s("uuid"));
                return d == null ? null : Store.copy(d);
            }
            case "config":
                merge(store.config, r.p);
                return null;
            default:
                throw new Store.Fail(404, "no such control: " + what);
        }
    }

    /** Writes the values the changes name into the config; what they leave out stays. */
    private static void merge(JSONObject into, JSONObject changes) {
        for (String k : changes.keySet()) {
            Object v = changes.get(k);
            if (v instanceof JSONObject && into.get(k) instanceof JSONObject) merge(into.getJSONObject(k), (JSONObject) v);
            else into.put(k, v);
        }
    }

    private JSONObject call(String what, JSONObject p) {
        synchronized (store) {
            return (JSONObject) JSON.toJSON(control(what, new Req(p, null)));
        }
    }

    private static JSONObject args(Object... kv) {
        JSONObject p = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) p.put((String) kv[i], kv[i + 1]);
        return p;
    }

    /** Creates an order (fields as in /stub/order/create) and pushes it; answers the stored order. */
    public JSONObject createOrder(JSONObject spec) {
        return call("order/create", spec);
    }

    public JSONObject cancelOrder(String orderUuid) {
        return call("order/cancel", args("orderUuid", orderUuid));
    }

    public JSONObject payOrder(String orderUuid) {
        return call("order/pay", args("orderUuid", orderUuid));
    }

    public JSONObject reassignOrder(String orderUuid, String newDriverUuid) {
        return call("order/reassign", args("orderUuid", orderUuid, "driverUuid", newDriverUuid));
    }

    public JSONObject closeOrder(String orderUuid) {
        return call("order/close", args("orderUuid", orderUuid));
    }

    public JSONObject sendMessage(String driverUuid, String title, String content) {
        return call("message", args("driverUuid", driverUuid, "title", title, "content", content));
    }

    public JSONObject push(String driverUuid, int opCode, String orderUuid, JSONObject data) {
        return call("push", args("driverUuid", driverUuid, "opCode", opCode, "orderUuid", orderUuid, "data", data));
    }

    public String smsCode(String mobile) {
        synchronized (store) {
            String[] c = store.smsCodes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    /** A copy of the driver's state (position lat/lng, onWork, balance, ...). */
    public JSONObject driver(String uuid) {
        return call("driver", args("uuid", uuid));
    }

    /** Changes the operator's config (as /stub/config), which getConfig/2 then serves. */
    public void config(JSONObject changes) {
        call("config", changes);
    }

    /** A copy of the order as the app reads it. */
    public JSONObject order(String uuid) {
        synchronized (store) {
            return store.orderView(store.order(uuid));
        }
    }
}
