// Stands in for the app's backend: carpool (cross-town) trips, queue sites and queueing
// (CarpoolApi, the crosstown and parcel parts of DriverV2Api, ConfigApi fareItems). A trip ("main
// order") holds the sub-orders of its passengers and parcels, each with its own joinStatus.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Store.Fail;

import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.pick;

final class CarpoolRoutes {

    private static final String V1 = "/api/v1/driver/token/", V2 = "/api/v2/driver/token/", X = V2 + "crosstown/order/";

    private CarpoolRoutes() {
    }

    static void register(StubServer s, Store st) {
        // ---- queue
        s.route(V1 + "join/queue/up", r -> {
            JSONObject site = site(st, r.s("siteUuid"));
            if (site == null) throw new Fail(1020, "排队站点不存在");
            r.driver.put("queueSite", site.getString("siteUuid"));
            r.driver.put("queuedAt", now());
            if (r.s("driLat") != null) r.driver.fluentPut("lat", r.d("driLat", 0)).put("lng", r.d("driLng", 0));
            return "排队成功";
        });
        s.route(V1 + "join/queue/status", r -> {
            JSONObject site = site(st, r.driver.getString("queueSite"));
            JSONObject out = new JSONObject(true);
            out.put("onQueue", site == null ? 0 : 1);
            if (site != null) {
                out.put("siteUuid", site.getString("siteUuid"));
                out.put("siteName", site.getString("siteName"));
                out.put("rank", queue(st, site.getString("siteUuid")).indexOf(r.driver) + 1);
            }
            return out;
        });
        s.route(V1 + "join/queue/down", r -> {
            if (r.driver.remove("queueSite") == null) throw new Fail(1005, "当前未排队");
            return "已退出排队";
        });
        s.route(V1 + "crosstown/queueSite", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject q : Store.list(st.seed, "queueSites"))
                out.add(pick(q, "siteUuid", "siteName").fluentPut("queueStatus", q.getString("siteUuid").equals(r.driver.getString("queueSite")) ? 1 : 0));
            return out;
        });

        // ---- trips (v1)
        s.route(V1 + "join/order/info", r -> {
            JSONObject v = st.orderView(sub(st, r.driver, r.s("orderUuid"), true));
            // asked about a trip: its first sub-order under the trip's uuid (the home card opens the detail with it)
            if (st.mains.containsKey(r.s("orderUuid"))) v.put("uuid", r.s("orderUuid"));
            return v;
        });
        s.route(V1 + "join/order/start", r -> {
            JSONObject m = main(st, r.driver, r.s("orderUuid"));
            boolean moved = false;
            for (JSONObject o : subs(st, m))
                if (o.getIntValue("closeStatus") == 0 && o.getIntValue("joinStatus") == 400) {
                    o.put("joinStatus", 410);
                    moved = true;
                }
            if (!moved) throw new Fail(1005, "行程已开始或没有乘客");
            m.put("departAt", now());
            m.put("departLat", r.driver.getDoubleValue("lat"));
            m.put("departLng", r.driver.getDoubleValue("lng"));
            return st.orderView(subs(st, m).get(0));
        });
        s.route(V1 + "join/order/complete", r -> {
            JSONObject m = main(st, r.driver, r.s("orderUuid"));
            for (JSONObject o : subs(st, m))
                if (o.getIntValue("closeStatus") == 0 && o.getIntValue("joinStatus") < 520) throw new Fail(1005, "还有乘客未送达");
            m.put("completed", true);
            st.finishMainIfDone(m);
            return st.orderView(subs(st, m).get(0));
        });

        // ---- crosstown (v2)
        s.route(X + "poolCount", r -> new JSONObject().fluentPut("orderCount", open(st).size()));
        s.route(X + "poolInfo", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : Store.page(open(st), r.i("nowPage", 1), r.i("pageSize", Store.PAGE)))
                out.add(pick(o, "adultNum", "deparTime", "originAddress", "destAddress", "orderDemand", "parcelInfoName", "typeJoin", "typeModule")
                        .fluentPut("orderUuid", o.getString("uuid")));
            return out;
        });
        s.route(X + "grabOrder", r -> {
            JSONObject o = st.order(r.s("orderUuid"));
            if (!o.containsKey("joinStatus") || r.driver.getIntValue("businessType") != 3) throw new Fail(1002, "该订单不属于您的服务类型");
            if (o.getString("driverUuid") != null) throw new Fail(20001, "订单已被抢");
            if (o.getIntValue("closeStatus") == 1 || o.getLongValue("expireAt") < now()) throw new Fail(1100, "订单已失效");
            if (freeSeats(st, r.driver) < seats(o)) throw new Fail(1004, "座位不足");
            assign(st, o, r.driver);
            JSONArray offered = o.getJSONArray("offeredTo");
            if (offered != null)
                for (Object other : offered)
                    if (!r.driver.getString("uuid").equals(other)) st.push((String) other, 1013, o.getString("uuid"), st.orderPushData(o));
            return st.orderView(o);
        });
        s.route(X + "homeOrderInfo", r -> homeList(st, r.driver, 0, 600));
        s.route(X + "upderway", r -> homeList(st, r.driver, 410, 600));
        s.route(X + "listDetail", r -> detail(st, main(st, r.driver, r.s("mainOrderUuid"))));
        s.route(X + "taskList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : subs(st, main(st, r.driver, r.s("mainOrderUuid")))) {
                JSONObject p = st.passengers.get(o.getString("passengerUuid"));
                JSONObject t = pick(o, "mainOrderUuid", "closeStatus", "joinStatus", "deparTime", "originAddress", "originLat", "originLng",
                        "destAddress", "destLat", "destLng", "orderDemand", "remark", "typeJoin", "typeModule");
                t.put("orderUuid", o.getString("uuid"));
                t.put("orderFare", money(st.fare(o)));
                t.put("passengerMobile", p == null ? o.getString("senderMobile") : p.getString("mobile"));
                t.put("passengerName", p == null ? o.getString("senderName") : p.getString("name"));
                t.put("passengerNum", seats(o));
                out.add(t);
            }
            return out;
        });
        s.route(X + "stateChange", r -> {
            JSONObject m = main(st, r.driver, r.s("mainOrderUuid"));
            JSONObject o = sub(st, r.driver, r.s("orderUuid"), false);
            if (!m.getString("uuid").equals(o.getString("mainOrderUuid"))) throw new Fail(1001, "订单不属于该行程");
            if (o.getIntValue("closeStatus") == 1) throw new Fail(1100, "订单已取消");
            int cur = o.getIntValue("joinStatus"), target = r.i("joinStatus", 0);
            int next = cur == 100 || cur == 400 ? 410 : cur == 410 ? 420 : cur == 420 ? 430 : cur == 430 ? 500 : cur == 500 ? 600 : -1;
            if (target != next) throw new Fail(1005, "订单状态已变化，请刷新");
            if (target == 600 && o.getIntValue("typeModule") != 3 && !o.getBooleanValue("receiptConfirmed")) {
                if (!o.getString("receiptCode").equals(r.s("receiptCode"))) throw new Fail(105001, "请输入正确的提货码");
                o.put("receiptConfirmed", true);
            }
            o.put("joinStatus", target == 600 ? 510 : target);
            o.put("t" + target, now());
            // the trip starts for every arranged passenger at once; once all are on board it runs
            for (JSONObject x : subs(st, m))
                if (x.getIntValue("closeStatus") == 0 && (target == 410 && x.getIntValue("joinStatus") == 400
                        || target == 430 && joinStatus(st, m) >= 430 && x.getIntValue("joinStatus") == 430))
                    x.put("joinStatus", target == 410 ? 410 : 500);
            if (r.s("driverLat") != null) r.driver.fluentPut("lat", r.d("driverLat", 0)).put("lng", r.d("driverLng", 0));
            return detail(st, m);
        });
        s.route(X + "confirmFare", r -> {
            JSONObject o = sub(st, r.driver, r.s("orderUuid"), false);
            if (o.getIntValue("joinStatus") != 510) throw new Fail(1005, "当前不能确认费用");
            JSONArray extra = new JSONArray();
            String[][] fees = {{"highwayFare", "高速费"}, {"excessBaggageFare", "超重行李费"}, {"otherFare", "其他费用"}};
            for (String[] f : fees) if (r.d(f[0], 0) > 0) extra.add(Store.item(f[1], r.d(f[0], 0)));
            o.put("extraFees", extra);
            st.fixFare(o);
            // payer 1: the passenger pays in the app (530), 2: the driver collects now (520)
            o.put("joinStatus", r.i("payer", 2) == 1 ? 530 : 520);
            return "费用已确认";
        });
        s.route(X + "sequenceChange", r -> {
            JSONArray list = r.p.getJSONArray("orderList");
            if (list != null)
                for (int i = 0; i < list.size(); i++) {
                    JSONObject e = list.getJSONObject(i);
                    sub(st, r.driver, e.getString("orderUuid"), false).put("sequenceNumber", e.getIntValue("handleSequence"));
                }
            return "顺序已调整";
        });
        s.route(X + "mergeAssignInfo", r -> {
            JSONArray out = new JSONArray();
            JSONArray uuids = r.p.getJSONArray("orderUuidList");
            // each card reads its 0-based place in the push and the push's count ("1/2")
            if (uuids != null)
                for (Object u : uuids) out.add(st.orderView(st.order((String) u)).fluentPut("sequenceNumber", out.size()).fluentPut("total", uuids.size()));
            return out;
        });
        s.route(V2 + "join/order/parcel/getAllReceiptCode", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : subs(st, main(st, r.driver, r.s("mainOrderUuid"))))
                if (o.getIntValue("typeModule") != 3)
                    out.add(pick(o, "receiverMobile", "receiverName").fluentPut("orderUuid", o.getString("uuid"))
                            .fluentPut("receiptCode", o.getBooleanValue("receiptConfirmed") ? o.getString("receiptCode") : ""));
            return out;
        });
        s.route(V2 + "join/order/parcel/confirmReceiptCode", r -> {
            JSONObject o = sub(st, r.driver, r.s("orderUuid"), false);
            if (o.getIntValue("typeModule") == 3 || !o.getString("receiptCode").equals(r.s("receiptCode")))
                throw new Fail(105001, "提货码错误");
            o.put("receiptConfirmed", true);
            return "提货码正确";
        });
        s.route("/api/v2/common/token/crosstown/order/fareItems", r -> {
            JSONObject o = sub(st, r.driver, r.s("orderUuid"), false);
            JSONObject out = new JSONObject(true);
            out.put("orderUuid", o.getString("uuid"));
            out.put("totalFare", money(st.fare(o)));
            out.put("joinStatus", o.getIntValue("joinStatus"));
            out.put("fareItemList", st.costItems(o));
            return out;
        });
    }

    private static JSONObject site(Store st, String uuid) {
        for (JSONObject q : Store.list(st.seed, "queueSites")) if (q.getString("siteUuid").equals(uuid)) return q;
        return null;
    }

    private static List<JSONObject> queue(Store st, String siteUuid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : st.drivers.values()) if (siteUuid != null && siteUuid.equals(d.getString("queueSite"))) out.add(d);
        out.sort(Comparator.comparingLong(d -> d.getLongValue("queuedAt")));
        return out;
    }

    static int seats(JSONObject o) {
        return Math.max(1, o.getIntValue("adultNum") + o.getIntValue("childrenNum"));
    }

    /** Seats left in the driver's trip that has not started yet. */
    private static int freeSeats(Store st, JSONObject d) {
        JSONObject m = arranged(st, d);
        int used = 0;
        if (m != null) for (JSONObject o : subs(st, m)) if (o.getIntValue("closeStatus") == 0) used += seats(o);
        return Math.max(0, (d.containsKey("seats") ? d.getIntValue("seats") : 4) - used);
    }

    private static JSONObject arranged(Store st, JSONObject d) {
        for (JSONObject m : mains(st, d)) if (joinStatus(st, m) <= 400 && !m.getBooleanValue("completed") && m.getIntValue("closeStatus") == 0) return m;
        return null;
    }

    private static List<JSONObject> open(Store st) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.orders.values())
            if (o.getIntValue("joinStatus") == 100 && o.getIntValue("closeStatus") == 0 && o.getString("driverUuid") == null && o.getLongValue("expireAt") > now())
                out.add(o);
        return out;
    }

    private static List<JSONObject> mains(Store st, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st.mains.values()) if (d.getString("uuid").equals(m.getString("driverUuid"))) out.add(m);
        out.sort(Comparator.comparingLong((JSONObject m) -> m.getLongValue("deparTime")).reversed());
        return out;
    }

    /** The trip's sub-orders in the driver's chosen order. */
    static List<JSONObject> subs(Store st, JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (Object u : m.getJSONArray("orderUuids")) out.add(st.orders.get((String) u));
        out.sort(Comparator.comparingInt(o -> o.getIntValue("sequenceNumber")));
        return out;
    }

    /** The trip's stage: the least advanced passenger still riding (all cancelled: the last stage). */
    static int joinStatus(Store st, JSONObject m) {
        int min = Integer.MAX_VALUE, max = 100;
        for (JSONObject o : subs(st, m)) {
            if (o.getIntValue("closeStatus") == 0) min = Math.min(min, o.getIntValue("joinStatus"));
            max = Math.max(max, o.getIntValue("joinStatus"));
        }
        return min == Integer.MAX_VALUE ? max : min;
    }

    /** The trip stage the app shows: 410 picking up (410-430), 500 under way (500-510), 540 paying (520-530). */
    private static int stage(int join) {
        return join > 410 && join < 500 ? 410 : join == 510 ? 500 : join == 520 || join == 530 ? 540 : join;
    }

    private static int closeStatus(Store st, JSONObject m) {
        for (JSONObject o : subs(st, m)) if (o.getIntValue("closeStatus") == 0) return 0;
        return 1;
    }

    /** A trip of this driver, by its uuid or by the uuid of one of its sub-orders. */
    private static JSONObject main(Store st, JSONObject d, String uuid) {
        JSONObject m = uuid == null ? null : st.mains.get(uuid);
        if (m == null && uuid != null && st.orders.containsKey(uuid)) m = st.mains.get(st.orders.get(uuid).getString("mainOrderUuid"));
        if (m == null) throw new Fail(1001, "行程不存在");
        if (!d.getString("uuid").equals(m.getString("driverUuid"))) throw new Fail(20001, "订单已被其他司机抢走");
        return m;
    }

    /** A carpool sub-order by its uuid (or, when allowed, the first one of a trip uuid). */
    private static JSONObject sub(Store st, JSONObject d, String uuid, boolean openToo) {
        if (uuid != null && st.mains.containsKey(uuid)) return subs(st, main(st, d, uuid)).get(0);
        JSONObject o = st.order(uuid);
        if (!o.containsKey("joinStatus")) throw new Fail(1002, "不是拼车订单");
        if (openToo && o.getString("driverUuid") == null) return o;
        return st.ownOrder(d, uuid);
    }

    static void assign(Store st, JSONObject o, JSONObject d) {
        JSONObject m = arranged(st, d);
        if (m == null) {
            m = new JSONObject(true);
            m.put("uuid", st.newId("j"));
            m.put("driverUuid", d.getString("uuid"));
            m.put("closeStatus", 0);
            m.put("typeJoin", o.getIntValue("typeJoin"));
            m.put("taskModel", 1);
            m.put("deparTime", o.getLongValue("deparTime"));
            m.put("originAddress", o.getString("originAddress"));
            m.put("destAddress", o.getString("destAddress"));
            m.put("originSite", o.getString("originSiteName"));
            m.put("destSite", o.getString("destSiteName"));
            m.put("orderUuids", new JSONArray());
            st.mains.put(m.getString("uuid"), m);
        }
        m.getJSONArray("orderUuids").add(o.getString("uuid"));
        o.put("mainOrderUuid", m.getString("uuid"));
        o.put("driverUuid", d.getString("uuid"));
        o.put("sequenceNumber", m.getJSONArray("orderUuids").size());
        o.put("joinStatus", 400);
        Store.state(o, 2, 200);
    }

    static void moveToDriver(Store st, JSONObject o, JSONObject d) {
        JSONObject old = st.mains.get(o.getString("mainOrderUuid"));
        if (old != null) old.getJSONArray("orderUuids").remove(o.getString("uuid"));
        if (o.getIntValue("joinStatus") > 410) throw new Fail(1005, "当前状态不能改派");
        assign(st, o, d);
    }

    private static JSONArray homeList(Store st, JSONObject d, int from, int below) {
        JSONArray out = new JSONArray();
        for (JSONObject m : mains(st, d)) {
            int js = joinStatus(st, m);
            if (js >= from && js < below && !(below <= 600 && closeStatus(st, m) == 1)) out.add(mainView(st, m));
        }
        return out;
    }

    /** A trip as CarpoolHomeOrderEntity / CarpoolOrderListEntity. */
    private static JSONObject mainView(Store st, JSONObject m) {
        JSONObject v = pick(m, "deparTime", "originAddress", "destAddress", "originSite", "destSite", "taskModel", "typeJoin");
        v.put("mainOrderUuid", m.getString("uuid"));
        v.put("closeStatus", closeStatus(st, m));
        v.put("joinStatus", stage(joinStatus(st, m)));
        v.put("orderDemand", 1);
        JSONArray infos = new JSONArray();
        int pas = 0, parcels = 0;
        double total = 0, unpaid = 0;
        for (JSONObject o : subs(st, m)) {
            JSONObject i = pick(o, "closeStatus", "deparTime", "destAddress", "originAddress", "typeJoin", "typeModule");
            i.put("passengerNum", seats(o));
            i.put("totalFare", st.fare(o));
            infos.add(i);
            if (o.getIntValue("closeStatus") == 1) continue;
            if (o.getIntValue("typeModule") == 3) pas += seats(o);
            else parcels++;
            total += st.fare(o);
            if (!st.isPaid(o)) unpaid += st.fare(o);
        }
        v.put("orderInfoList", infos);
        v.put("orderPasSum", pas);
        v.put("orderParcelSum", parcels);
        v.put("orderSum", infos.size());
        v.put("orderTotalFare", Store.round2(total));
        v.put("unpaidTotalFare", Store.round2(unpaid));
        return v;
    }

    /** A trip as DetailPasListEntity. */
    private static JSONObject detail(Store st, JSONObject m) {
        JSONObject v = new JSONObject(true);
        int close = closeStatus(st, m), join = stage(joinStatus(st, m));
        v.put("mainCloseStatus", close);
        v.put("mainJoinStatus", join);
        v.put("tracePoints", "");
        JSONArray infos = new JSONArray(), on = new JSONArray(), off = new JSONArray();
        for (JSONObject o : subs(st, m)) {
            JSONObject p = st.passengers.get(o.getString("passengerUuid"));
            JSONObject i = pick(o, "adultNum", "childrenNum", "infantNum", "closeStatus", "deparTime", "originAddress", "originDetailAddress",
                    "originLat", "originLng", "destAddress", "destDetailAddress", "destLat", "destLng", "originSiteName", "destSiteName",
                    "joinStatus", "typeModule", "typeJoin", "parcelInfoName", "parcelPhoto", "remark", "senderMobile", "receiverMobile");
            i.put("orderUuid", o.getString("uuid"));
            i.put("mainCloseStatus", close);
            i.put("passengerMobile", p == null ? o.getString("senderMobile") : p.getString("mobile"));
            i.put("totalFare", money(st.fare(o)));
            infos.add(i);
            on.add(new JSONObject(true).fluentPut("lat", o.get("originLat")).fluentPut("lng", o.get("originLng")).fluentPut("orderUuid", o.getString("uuid")));
            off.add(new JSONObject(true).fluentPut("lat", o.get("destLat")).fluentPut("lng", o.get("destLng")).fluentPut("orderUuid", o.getString("uuid")));
        }
        v.put("orderInfoList", infos);
        JSONObject points = new JSONObject(true);
        if (m.containsKey("departLat"))
            points.put("driverDepartPoint", new JSONObject(true).fluentPut("lat", m.get("departLat")).fluentPut("lng", m.get("departLng")));
        points.put("passengerGetOnPoint", on);
        points.put("passengerGetOffPoint", off);
        v.put("specialPoints", points);
        v.put("wayfenceInfoList", new JSONArray());
        return v;
    }

    /** order/listNew for carpool: the driver's trips in the range, with totals. */
    static JSONObject listNew(Store st, StubServer.Req r, long[] period, long[] range) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : mains(st, r.driver)) {
            long t = m.getLongValue("deparTime");
            if (Store.within(t, period) && Store.within(t, range)) list.add(m);
        }
        double fares = 0, unpaidFares = 0;
        int unpaid = 0;
        JSONArray page = new JSONArray();
        for (JSONObject m : list) {
            JSONObject v = mainView(st, m);
            fares += v.getDoubleValue("orderTotalFare");
            if (v.getDoubleValue("unpaidTotalFare") > 0) {
                unpaid++;
                unpaidFares += v.getDoubleValue("unpaidTotalFare");
            }
        }
        for (JSONObject m : Store.page(list, r.i("nowPage", 1), r.i("pageSize", Store.PAGE))) page.add(mainView(st, m));
        JSONObject out = new JSONObject(true);
        out.put("joinPageList", page);
        out.put("orderSum", list.size());
        out.put("orderFareSum", money(fares));
        out.put("unpaidOrderSum", unpaid);
        out.put("unpaidOrderFareSum", money(unpaidFares));
        out.put("pageList", new JSONArray());
        return out;
    }

    /** Control: a new carpool passenger or parcel order, pushed as grabbable (2000) or dispatched (2130). */
    static JSONObject create(Store st, JSONObject spec, JSONObject d) {
        JSONObject o = Store.copy(st.seed.getJSONObject("carpoolTemplate"));
        for (String k : spec.keySet()) if (!"dispatch".equals(k) && !"driverUuid".equals(k)) o.put(k, spec.get(k));
        String uuid = st.newId("c");
        o.put("uuid", uuid);
        o.put("orderNo", "J" + now() % 100_000_000L);
        o.put("businessType", 3);
        if (o.getIntValue("typeModule") == 3 && !o.containsKey("passengerUuid")) o.put("passengerUuid", st.passengers.keySet().iterator().next());
        if (o.getIntValue("typeModule") != 3) o.put("receiptCode", String.format("%04d", st.random.nextInt(10_000)));
        if (!o.containsKey("deparTime")) o.put("deparTime", o.getIntValue("typeTime") == 1 ? now() : now() + 2 * 3_600_000L);
        if (!o.containsKey("expireAt")) o.put("expireAt", now() + 10 * 60_000L);
        o.put("title", o.getIntValue("typeModule") == 3 ? "城际拼车" : "小件快递");
        o.put("report", o.getString("title") + "#从" + o.getString("originAddress") + "#到" + o.getString("destAddress"));
        o.put("joinStatus", 100);
        o.put("closeStatus", 0);
        Store.state(o, 1, 100);
        st.orders.put(uuid, o);
        if (spec.getBooleanValue("dispatch")) {
            if (d == null) throw new Fail(1010, "派单需要 driverUuid");
            assign(st, o, d);
            st.push(d.getString("uuid"), 2130, uuid, st.orderPushData(o));
        } else {
            JSONArray offered = new JSONArray();
            for (JSONObject x : st.drivers.values())
                if (d != null ? x == d : x.getBooleanValue("onWork") && x.getIntValue("businessType") == 3) offered.add(x.getString("uuid"));
            o.put("offeredTo", offered);
            for (Object x : offered) st.push((String) x, 2000, uuid, st.orderPushData(o));
        }
        return st.orderView(o);
    }
}
