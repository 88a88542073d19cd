// Stands in for the app's backend socket: the WebSocket the app's SocketService talks to (LOGIN,
// HEART_BEAT, UPLOAD_LOCATION, GET_LOCATION_ORDER, PUSH and its acknowledgement).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class SocketHub extends WebSocketServer {

    private final Store store;
    private final Map<String, WebSocket> byDriver = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    SocketHub(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() throws IOException {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || failure != null)
                throw new IOException("socket server did not start", failure);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /** Sends a frame to the driver's logged-in socket, if there is one. */
    void send(String driverUuid, String frame) {
        WebSocket ws = byDriver.get(driverUuid);
        if (ws != null && ws.isOpen()) ws.send(frame);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        byDriver.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JSONObject in;
        try {
            in = JSON.parseObject(text);
        } catch (RuntimeException e) {
            return;
        }
        if (in == null) return;
        JSONObject out = new JSONObject(true);
        synchronized (store) {
            String type = String.valueOf(in.getString("type"));
            JSONObject driver = conn.getAttachment();
            switch (type) {
                case "LOGIN": {
                    JSONObject d = store.driverByToken(in.getString("token"));
                    out.put("type", "LOGIN_RESPONSE");
                    out.put("success", d != null);
                    out.put("msg", d != null ? "登录成功" : "token无效");
                    conn.send(out.toJSONString());
                    if (d != null) {
                        conn.setAttachment(d);
                        byDriver.put(d.getString("uuid"), conn);
                        for (JSONObject p : new ArrayList<>(store.pushes))
                            if (d.getString("uuid").equals(p.getString("driverUuid"))) conn.send(p.getString("frame"));
                    }
                    return;
                }
                case "HEART_BEAT":
                    out.put("type", "HEART_BEAT");
                    out.put("clientUuid", in.getString("clientUuid"));
                    break;
                case "UPLOAD_LOCATION":
                    if (driver == null) return;
                    out.put("type", "UPLOAD_LOCATION_RESPONSE");
                    uploadLocation(driver, in, out);
                    break;
                case "GET_LOCATION_ORDER":
                    if (driver == null) return;
                    out.put("type", "GET_LOCATION_ORDER_RESPONSE");
                    locationOfOrder(in.getString("orderUuid"), out);
                    break;
                case "PUSH_RESPONSE":
                    store.pushes.removeIf(p -> p.getString("pushUuid").equals(in.getString("pushUuid")));
                    return;
                default:
                    return;
            }
        }
        conn.send(out.toJSONString());
    }

    /** Keeps the position as the driver's; on board, adds the distance to the order's mileage. */
    private void uploadLocation(JSONObject driver, JSONObject in, JSONObject out) {
        if (in.get("lat") == null || in.get("lng") == null) return;
        double lat = in.getDoubleValue("lat"), lng = in.getDoubleValue("lng");
        driver.put("bizStatus", in.getIntValue("bizStatus"));
        driver.put("positionType", in.getString("positionType"));
        String orderUuid = in.getString("orderUuid");
        JSONObject o = orderUuid == null ? null : store.orders.get(orderUuid);
        if (o != null && driver.getString("uuid").equals(o.getString("driverUuid"))) {
            if (Store.sub(o) == 300) {
                if (o.containsKey("lastLat"))
                    o.put("mileage", Store.round2(o.getDoubleValue("mileage")
                            + Store.km(o.getDoubleValue("lastLat"), o.getDoubleValue("lastLng"), lat, lng)));
                out.put("orderUuid", orderUuid);
                out.put("totalFare", store.fare(o));
            }
            o.put("lastLat", lat);
            o.put("lastLng", lng);
            o.put("lastUpload", Store.now());
        }
        driver.put("lat", lat);
        driver.put("lng", lng);
        driver.put("locatedOn", Store.now());
    }

    private void locationOfOrder(String orderUuid, JSONObject out) {
        JSONObject o = orderUuid == null ? null : store.orders.get(orderUuid);
        out.put("orderUuid", orderUuid);
        out.put("success", o != null && o.containsKey("lastLat"));
        out.put("msg", o == null ? "订单不存在" : o.containsKey("lastLat") ? "ok" : "暂无位置");
        if (o != null && o.containsKey("lastLat")) {
            out.put("lat", o.getDoubleValue("lastLat"));
            out.put("lng", o.getDoubleValue("lastLng"));
            out.put("mileage", o.getDoubleValue("mileage"));
            out.put("uploadTime", o.getLongValue("lastUpload"));
        }
    }
}
