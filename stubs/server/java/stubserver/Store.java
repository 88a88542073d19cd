// Stands in for the app's backend: the stub server's in-memory state, seeded from seed.json,
// with the rules shared by the routes (fares, money, paging, pushes).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Store {

    /** A failed call: answered as an envelope with this code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int PAGE = 10;

    final JSONObject seed;
    final JSONObject config;
    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    final Map<String, JSONObject> passengers = new LinkedHashMap<>();
    /** Ride orders and carpool sub-orders (those have mainOrderUuid once arranged). */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** Carpool trips: uuid, driverUuid, joinStatus, closeStatus, orderUuids. */
    final Map<String, JSONObject> mains = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, String> bindings = new HashMap<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> bills = new ArrayList<>();
    final List<JSONObject> withdrawals = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> complaints = new ArrayList<>();
    final List<JSONObject> errors = new ArrayList<>();
    /** Pushes not yet acknowledged: driverUuid, pushUuid, frame. */
    final List<JSONObject> pushes = new ArrayList<>();
    final Random random = new Random();
    String baseUrl = "";
    SocketHub hub;
    private int seq;

    Store(String seedText) {
        seed = (JSONObject) resolveTimes(JSON.parseObject(seedText));
        config = seed.getJSONObject("config");
        for (JSONObject d : list(seed, "drivers")) drivers.put(d.getString("uuid"), d);
        for (JSONObject p : list(seed, "passengers")) passengers.put(p.getString("uuid"), p);
        for (JSONObject o : list(seed, "orders")) orders.put(o.getString("uuid"), o);
        for (JSONObject m : list(seed, "mains")) mains.put(m.getString("uuid"), m);
        messages.addAll(list(seed, "messages"));
        bills.addAll(list(seed, "bills"));
        withdrawals.addAll(list(seed, "withdrawals"));
        feedback.addAll(list(seed, "feedback"));
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    /** Seed times are written as "now", "now-2d", "now+30m", "now-3h": turned into epoch ms. */
    private static Object resolveTimes(Object v) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (String k : new ArrayList<>(o.keySet())) o.put(k, resolveTimes(o.get(k)));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (v instanceof String && ((String) v).matches("now([+-]\\d+[smhd])?")) {
            String s = (String) v;
            long t = now();
            if (s.length() > 3) {
                long n = Long.parseLong(s.substring(4, s.length() - 1));
                long unit = "smhd".indexOf(s.charAt(s.length() - 1));
                long ms = unit == 0 ? 1000L : unit == 1 ? 60_000L : unit == 2 ? 3_600_000L : 86_400_000L;
                t += (s.charAt(3) == '-' ? -n : n) * ms;
            }
            return t;
        }
        return v;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + (++seq) + Long.toHexString(random.nextLong() & 0xffffffL);
    }

    /** Text the app sent through RandomUtil.encode (Base64), or the text itself if it is not Base64. */
    static String plain(String s) {
        if (s == null || s.isEmpty() || s.length() % 4 != 0 || !s.matches("[A-Za-z0-9+/]+={0,2}")) return s;
        try {
            byte[] b = Base64.getDecoder().decode(s);
            String t = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
            for (char c : t.toCharArray()) if (c < 0x20) return s;
            return t.isEmpty() ? s : t;
        } catch (Exception e) {
            return s;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static <T> List<T> page(List<T> all, int nowPage, int size) {
        int from = Math.max(0, (Math.max(1, nowPage) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) if (src.containsKey(k)) o.put(k, src.get(k));
        return o;
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    /** [start, end) of today, this week (from Monday) or this month for list range types 1, 2, 3; null for all. */
    static long[] rangeOf(int type) {
        if (type < 1 || type > 3) return null;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type == 2) c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        if (type == 3) c.set(Calendar.DAY_OF_MONTH, 1);
        long start = c.getTimeInMillis();
        c.add(type == 1 ? Calendar.DATE : type == 2 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    static long today() {
        return rangeOf(1)[0];
    }

    static boolean within(long t, long[] range) {
        return range == null || (t >= range[0] && t < range[1]);
    }

    /** "yyyy-MM-dd" or "yyyy-MM" as [start, end) in ms; null for empty text. */
    static long[] dateRange(String from, String to) {
        if (from == null || from.trim().isEmpty()) return null;
        long[] a = day(from.trim()), b = day(to == null || to.trim().isEmpty() ? from.trim() : to.trim());
        return new long[]{a[0], b[1]};
    }

    private static long[] day(String s) {
        String[] p = s.split("[-/.]");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, p.length > 2 ? Integer.parseInt(p[2]) : 1);
        long start = c.getTimeInMillis();
        c.add(p.length > 2 ? Calendar.DATE : Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    // ---- accounts

    JSONObject driverByToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : drivers.get(uuid);
    }

    JSONObject driverByMobile(String mobile) {
        for (JSONObject d : drivers.values())
            if (d.getString("mobile").equals(mobile) && !d.getBooleanValue("deleted")) return d;
        return null;
    }

    /** The driver as the app reads DriverEntity (no password, ID card or internal fields). */
    JSONObject driverView(JSONObject d) {
        JSONObject o = pick(d, "uuid", "token", "mobile", "name", "face", "businessType", "carModelType",
                "plateNum", "brandName", "carColor", "carModelName", "shortName", "isFirst", "score", "poundageTitle");
        o.put("balance", round2(d.getDoubleValue("balance")));
        o.put("totalBlance", round2(d.getDoubleValue("balance") + d.getDoubleValue("frozen")));
        o.put("onWork", d.getBooleanValue("onWork"));
        return o;
    }

    /** Adds to (or takes from) the driver's balance and writes the bill row that explains it. */
    void credit(JSONObject d, double amount, String remark) {
        d.put("balance", round2(d.getDoubleValue("balance") + amount));
        JSONObject b = new JSONObject(true);
        b.put("uuid", newId("b"));
        b.put("driverUuid", d.getString("uuid"));
        b.put("time", now());
        b.put("remark", remark);
        b.put("money", round2(amount));
        b.put("signedMoney", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
        b.put("type", amount >= 0 ? 1 : 2);
        bills.add(b);
    }

    JSONObject addMessage(String driverUuid, int type, String title, String content, int sendType, String linkUrl) {
        JSONObject m = new JSONObject(true);
        m.put("uuid", newId("m"));
        m.put("driverUuid", driverUuid);
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("sendType", sendType);
        m.put("linkUrl", linkUrl);
        m.put("sendTime", now());
        m.put("status", 1);
        messages.add(m);
        return m;
    }

    static <T extends JSONObject> List<T> filter(List<T> all, Predicate<JSONObject> p) {
        List<T> out = new ArrayList<>();
        for (T o : all) if (p.test(o)) out.add(o);
        return out;
    }

    static void newestFirst(List<JSONObject> l, String key) {
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(key)).reversed());
    }

    // ---- orders

    JSONObject order(String uuid) {
        JSONObject o = uuid == null ? null : orders.get(uuid);
        if (o == null) throw new Fail(1001, "订单不存在");
        return o;
    }

    /** An order of this driver, or 20001 when another driver holds it. */
    JSONObject ownOrder(JSONObject driver, String uuid) {
        JSONObject o = order(uuid);
        String holder = o.getString("driverUuid");
        if (holder == null || !holder.equals(driver.getString("uuid"))) throw new Fail(20001, "订单已被其他司机抢走");
        return o;
    }

    static int sub(JSONObject o) {
        return o.getIntValue("subStatus");
    }

    static void state(JSONObject o, int main, int sub) {
        o.put("mainStatus", main);
        o.put("subStatus", sub);
        o.put("t" + sub, now());
    }

    boolean isPaid(JSONObject o) {
        return o.containsKey("joinStatus") ? o.getIntValue("joinStatus") >= 600 : o.getIntValue("mainStatus") == 4;
    }

    /** Fare items of an order from its mode's fare rule, its mileage, times and extra fees. */
    JSONArray costItems(JSONObject o) {
        JSONArray items = new JSONArray();
        if (o.containsKey("meterFare")) {
            items.add(item("计价器金额", o.getDoubleValue("meterFare")));
        } else if (o.containsKey("joinStatus")) {
            items.add(item("拼车费", o.getDoubleValue("baseFare")));
        } else {
            JSONObject rule = config.getJSONObject("fareRules").getJSONObject(o.getString("businessType"));
            double km = o.getDoubleValue("mileage") > 0 || sub(o) >= 300 ? o.getDoubleValue("mileage") : o.getDoubleValue("planTrip");
            long onBoard = o.getLongValue("t300"), end = o.containsKey("t400") ? o.getLongValue("t400") : now();
            double minutes = onBoard > 0 ? Math.max(0, (end - onBoard) / 60000.0) : 0;
            items.add(item("起步价", rule.getDoubleValue("base")));
            items.add(item("里程费", Math.max(0, km - rule.getDoubleValue("baseKm")) * rule.getDoubleValue("perKm")));
            items.add(item("时长费", Math.floor(minutes) * rule.getDoubleValue("perMin")));
            double wait = waitSeconds(o) / 60.0 - rule.getDoubleValue("freeWaitMin");
            if (wait > 0) items.add(item("等待费", Math.floor(wait) * rule.getDoubleValue("waitPerMin")));
        }
        JSONArray extra = o.getJSONArray("extraFees");
        if (extra != null) items.addAll(extra);
        return items;
    }

    static JSONObject item(String name, double cost) {
        JSONObject i = new JSONObject(true);
        i.put("item", name);
        i.put("cost", money(cost));
        return i;
    }

    /** Seconds waited at the pickup point: from arrival there (220) to boarding (300) or now. */
    long waitSeconds(JSONObject o) {
        long at = o.getLongValue("t220");
        if (at == 0) return 0;
        long end = o.containsKey("t300") ? o.getLongValue("t300") : now();
        return Math.max(0, (end - at) / 1000);
    }

    /** The fixed fare once confirmed (subStatus 500 and on, carpool 520 and on), else computed. */
    double fare(JSONObject o) {
        if (o.containsKey("fixedFare")) return o.getDoubleValue("fixedFare");
        double sum = 0;
        for (Object i : costItems(o)) sum += ((JSONObject) i).getDoubleValue("cost");
        return round2(sum);
    }

    void fixFare(JSONObject o) {
        o.put("fixedFare", fare(o));
        o.put("totalFare", o.getDoubleValue("fixedFare"));
    }

    /** Payment by the passenger (any channel but cash credits the driver's balance). */
    void markPaid(JSONObject o, String channel) {
        if (isPaid(o)) throw new Fail(30002, "订单已支付");
        if (!o.containsKey("fixedFare")) throw new Fail(1005, "费用未确认");
        if (o.containsKey("joinStatus")) o.put("joinStatus", 600);
        else state(o, 4, 600);
        o.put("payType", channel);
        o.put("paidOn", now());
        o.remove("payPending");
        JSONObject d = drivers.get(o.getString("driverUuid"));
        if (d != null && !"cash".equals(channel)) {
            credit(d, o.getDoubleValue("fixedFare"), "订单收入 " + o.getString("orderNo"));
            addMessage(d.getString("uuid"), 3, "资金收入", "订单" + o.getString("orderNo") + "收入"
                    + money(o.getDoubleValue("fixedFare")) + "元", 1, null);
        }
        if (o.containsKey("mainOrderUuid")) finishMainIfDone(mains.get(o.getString("mainOrderUuid")));
    }

    void finishMainIfDone(JSONObject main) {
        if (main == null) return;
        boolean done = true;
        for (Object u : main.getJSONArray("orderUuids")) {
            JSONObject s = orders.get((String) u);
            if (s.getIntValue("closeStatus") != 1 && s.getIntValue("joinStatus") < 600) done = false;
        }
        if (done && main.getIntValue("joinStatus") < 600) main.put("joinStatus", 600);
    }

    /** The order as OrderEntity: stored fields plus passenger, driver, fare items and total. */
    JSONObject orderView(JSONObject o) {
        JSONObject v = copy(o);
        v.remove("receiptCode");
        v.remove("evaluation");
        JSONObject p = passengers.get(o.getString("passengerUuid"));
        if (p != null) v.put("passenger", pick(p, "uuid", "name", "mobile", "face"));
        JSONObject d = drivers.get(o.getString("driverUuid"));
        if (d != null) v.put("driver", pick(d, "uuid", "name", "mobile", "plateNum", "face"));
        JSONArray items = costItems(o);
        v.put("orderCostItemBean", items);
        v.put("totalFare", fare(o));
        return v;
    }

    JSONObject summaryView(JSONObject o) {
        JSONObject v = pick(o, "uuid", "mainStatus", "subStatus", "typeTime", "typeTrip", "typeModule", "deparTime",
                "originAddress", "destAddress", "planTrip", "actualPasNum");
        v.put("totalFare", fare(o));
        return v;
    }

    // ---- pushes

    /** Queues a push for the driver and sends it now if the driver's socket is logged in. */
    JSONObject push(String driverUuid, int opCode, String orderUuid, JSONObject data) {
        JSONObject content = new JSONObject(true);
        content.put("opCode", opCode);
        content.put("pushUuid", newId("p"));
        content.put("orderUuid", orderUuid);
        JSONObject d = data == null ? new JSONObject(true) : data;
        if (orderUuid != null && !d.containsKey("orderUuid")) d.put("orderUuid", orderUuid);
        content.put("data", d);
        JSONObject frame = new JSONObject(true);
        frame.put("type", "PUSH");
        frame.put("content", content.toJSONString());
        JSONObject p = new JSONObject();
        p.put("driverUuid", driverUuid);
        p.put("pushUuid", content.getString("pushUuid"));
        p.put("frame", frame.toJSONString());
        pushes.add(p);
        if (hub != null) hub.send(driverUuid, frame.toJSONString());
        return content;
    }

    /** The push data for an order: content, report and title the popup and notification read. */
    JSONObject orderPushData(JSONObject o) {
        JSONObject d = new JSONObject(true);
        d.put("orderUuid", o.getString("uuid"));
        if (o.containsKey("mainOrderUuid")) d.put("mainOrderUuid", o.getString("mainOrderUuid"));
        d.put("title", o.getString("title"));
        d.put("report", o.getString("report"));
        d.put("content", "从" + o.getString("originAddress") + "到" + o.getString("destAddress"));
        d.put("totalFare", fare(o));
        return d;
    }
}
