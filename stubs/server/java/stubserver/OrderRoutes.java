// Stands in for the app's backend: ride orders (the app's OrderApi and order/listNew) from grab to
// payment, and the passenger's and operator's side of an order for the control endpoints.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Store.Fail;

import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.state;
import static stubserver.Store.sub;

final class OrderRoutes {

    static final String T = "/api/v1/driver/token/";
    private static final String[] PATHS = {"order", "specialOrder", "ExpressOrder"};

    private OrderRoutes() {
    }

    static void register(StubServer s, Store st) {
        s.route(T + "order/listNew", r -> listNew(st, r));
        for (String p : PATHS) {
            s.route(T + p + "/homeStatus", r -> homeStatus(st, r.driver));
            s.route(T + p + "/info", r -> {
                JSONObject o = st.order(r.s("orderUuid"));
                String holder = o.getString("driverUuid");
                if (holder != null && !holder.equals(r.driver.getString("uuid"))) throw new Fail(20001, "订单已被其他司机抢走");
                return st.orderView(o);
            });
            s.route(T + p + "/grab", r -> grab(st, r.driver, r.s("orderUuid")));
            s.route(T + p + "/pickUp", r -> step(st, r, 200, 210, "已出发去接乘客"));
            s.route(T + p + "/depart", r -> step(st, r, 210, 220, "已到达上车地点"));
            s.route(T + p + "/getOn", r -> step(st, r, 220, 300, "乘客已上车"));
            s.route(T + p + "/arrive", r -> {
                JSONObject o = live(st, r, 300);
                double trip = r.d("tripDistance", 0);
                if (trip > 0) o.put("mileage", Store.round2(trip));
                for (String k : new String[]{"destAddress", "destDetailAddress", "destCity"})
                    if (r.s(k) != null && !r.s(k).isEmpty()) o.put(k, r.s(k));
                if (r.s("destLat") != null) o.put("destLat", r.d("destLat", 0));
                if (r.s("destLng") != null) o.put("destLng", r.d("destLng", 0));
                o.put("tripRecording", r.s("tripRecording"));
                state(o, 2, 400);
                return "已到达目的地";
            });
            s.route(T + p + "/updateFare", r -> {
                JSONObject o = live(st, r, 400);
                double meter = r.d("meterFare", -1), extra = r.d("extraFare", 0);
                if (meter < 0) throw new Fail(1005, "请输入计价器金额");
                o.put("meterFare", meter);
                if (extra > 0) o.put("extraFees", new JSONArray().fluentAdd(Store.item("附加费", extra)));
                st.fixFare(o);
                state(o, 3, 500);
                return "费用已确认";
            });
        }
        s.route(T + "order/appointmentList", r -> {
            List<JSONObject> mine = mine(st, r.driver, o -> sub(o) == 200);
            mine.sort(Comparator.comparingLong(o -> o.getLongValue("deparTime")));
            return summaries(st, mine);
        });
        s.route(T + "order/pool", r -> summaries(st, open(st, r.driver)));
        s.route(T + "order/grabCount", r -> new JSONObject().fluentPut("orderCount", open(st, r.driver).size()));
        s.route(T + "order/confirmFare", r -> {
            JSONObject o = live(st, r, 400);
            JSONArray extra = new JSONArray();
            String[][] fees = {{"highwayFare", "高速费"}, {"parkingFare", "停车费"}, {"otherFare", "其他费用"}};
            for (String[] f : fees) if (r.d(f[0], 0) > 0) extra.add(Store.item(f[1], r.d(f[0], 0)));
            o.put("extraFees", extra);
            st.fixFare(o);
            state(o, 3, 500);
            return "费用已确认";
        });
        s.route(T + "order/cancel", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            if (o.getIntValue("mainStatus") == 5) throw new Fail(1100, "订单已取消");
            if (sub(o) < 200 || sub(o) > 220) throw new Fail(1005, "当前状态不能取消订单");
            o.put("cancelReason", r.s("cancelReason"));
            state(o, 5, 910);
            return "订单已取消";
        });
        s.route(T + "order/cancelDescription", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            JSONObject rule = st.config.getJSONObject("fareRules").getJSONObject(o.getString("businessType"));
            boolean free = (sub(o) == 220 && st.waitSeconds(o) / 60.0 >= rule.getDoubleValue("freeWaitMin"))
                    || (sub(o) == 200 && o.getLongValue("deparTime") - now() > 3_600_000L);
            JSONObject out = new JSONObject(true);
            out.put("description", free ? "本次取消不影响服务分" : "取消订单将影响您的服务分");
            out.put("details", free ? (sub(o) == 220 ? "乘客超时未上车，可免责取消" : "距出发时间1小时以上，可免责取消")
                    : "已接单后无正当理由取消，将扣除服务分");
            return out;
        });
        s.route(T + "order/isComplain", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            JSONObject out = new JSONObject(true).fluentPut("orderUuid", o.getString("uuid")).fluentPut("status", 0);
            for (JSONObject c : st.complaints)
                if (o.getString("uuid").equals(c.getString("orderUuid")))
                    out.fluentPut("status", c.getIntValue("status")).fluentPut("reason", c.getString("reason")).fluentPut("detail", c.getString("detail"));
            return out;
        });
        s.route(T + "order/complain", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            for (JSONObject c : st.complaints) if (o.getString("uuid").equals(c.getString("orderUuid"))) throw new Fail(1006, "该订单已投诉");
            if (r.s("content") == null || r.s("content").isEmpty()) throw new Fail(1005, "请选择投诉原因");
            JSONObject c = new JSONObject(true);
            c.put("orderUuid", o.getString("uuid"));
            c.put("driverUuid", r.driver.getString("uuid"));
            c.put("reason", r.s("content"));
            c.put("remark", r.s("remark"));
            c.put("type", r.i("type", 0));
            c.put("status", 1);
            c.put("detail", "客服正在处理");
            c.put("createOn", now());
            st.complaints.add(c);
            return "投诉已提交";
        });
        StubServer.Route cost = r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            JSONObject out = new JSONObject(true);
            out.put("costItems", st.costItems(o));
            out.put("totalFare", money(st.fare(o)));
            out.put("typeTrip", o.getIntValue("typeTrip"));
            return out;
        };
        s.route(T + "order/realtimeFare", cost);
        s.route(T + "order/fare", cost);
        s.route(T + "order/fareItems", cost);
        s.route(T + "order/waitFare", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            JSONObject rule = st.config.getJSONObject("fareRules").getJSONObject(o.getString("businessType"));
            long secs = st.waitSeconds(o);
            double over = Math.floor(secs / 60.0 - rule.getDoubleValue("freeWaitMin"));
            return new JSONObject(true).fluentPut("waitTime", secs)
                    .fluentPut("waitFare", Store.round2(Math.max(0, over) * rule.getDoubleValue("waitPerMin")));
        });
        s.route(T + "order/rushFare", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            if (st.isPaid(o)) throw new Fail(30002, "订单已支付");
            if (o.getIntValue("mainStatus") != 3) throw new Fail(1005, "费用未确认");
            o.put("rushCount", o.getIntValue("rushCount") + 1);
            return "已提醒乘客支付";
        });
        s.route(T + "order/receiveCash", r -> {
            JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
            if (st.isPaid(o)) throw new Fail(30002, "订单已支付");
            if (sub(o) == 400) {
                st.fixFare(o);
                state(o, 3, 500);
            }
            st.markPaid(o, "cash");
            return "已确认现金收款";
        });
        s.route(T + "order/payByBalance", r -> {
            JSONObject o = payable(st, r.s("orderUuid"));
            JSONObject p = st.passengers.get(o.getString("passengerUuid"));
            double fare = o.getDoubleValue("fixedFare");
            if (p == null || p.getDoubleValue("balance") < fare) throw new Fail(9000, "乘客余额不足，请选择其他支付方式");
            p.put("balance", Store.round2(p.getDoubleValue("balance") - fare));
            st.markPaid(o, "balance");
            return "支付成功";
        });
        s.route(T + "order/payByAlipay", r -> {
            JSONObject o = payable(st, r.s("orderUuid"));
            o.put("payPending", "alipay");
            return "app_id=stub&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + o.getString("uuid")
                    + "\",\"total_amount\":\"" + money(o.getDoubleValue("fixedFare")) + "\"}&sign=" + st.newId("s");
        });
        s.route(T + "order/wxPay", r -> {
            JSONObject o = payable(st, r.s("orderUuid"));
            o.put("payPending", "wechat");
            JSONObject w = new JSONObject(true);
            w.put("appid", "wxstub");
            w.put("partnerid", "1900000000");
            w.put("prepayid", st.newId("wx"));
            w.put("pkg", "Sign=WXPay");
            w.put("noncestr", Long.toHexString(st.random.nextLong()));
            w.put("timestamp", String.valueOf(now() / 1000));
            w.put("sign", Integer.toHexString((w.getString("prepayid") + w.getString("noncestr")).hashCode()).toUpperCase());
            return w;
        });
    }

    static List<JSONObject> mine(Store st, JSONObject d, java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.orders.values())
            if (d.getString("uuid").equals(o.getString("driverUuid")) && !o.containsKey("joinStatus") && p.test(o)) out.add(o);
        return out;
    }

    private static List<JSONObject> summaries(Store st, List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) out.add(st.summaryView(o));
        return out;
    }

    /** Waiting orders of the driver's service type that have not expired. */
    private static List<JSONObject> open(Store st, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.orders.values())
            if (o.getIntValue("mainStatus") == 1 && !o.containsKey("joinStatus") && o.getString("driverUuid") == null
                    && o.getLongValue("expireAt") > now() && o.getIntValue("businessType") == d.getIntValue("businessType"))
                out.add(o);
        return out;
    }

    private static JSONObject live(Store st, StubServer.Req r, int expected) {
        JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
        if (o.getIntValue("mainStatus") == 5) throw new Fail(1100, "订单已取消");
        if (sub(o) != expected) throw new Fail(1005, "订单状态已变化，请刷新");
        return o;
    }

    /** One step of the trip; repeating a step already done is answered as done. */
    private static Object step(Store st, StubServer.Req r, int from, int to, String done) {
        JSONObject o = st.ownOrder(r.driver, r.s("orderUuid"));
        if (sub(o) == to) return done;
        live(st, r, from);
        state(o, 2, to);
        return done;
    }

    private static JSONObject payable(Store st, String uuid) {
        JSONObject o = st.order(uuid);
        if (st.isPaid(o)) throw new Fail(30002, "订单已支付");
        if (!o.containsKey("fixedFare")) throw new Fail(1005, "费用未确认");
        return o;
    }

    private static JSONObject grab(Store st, JSONObject d, String uuid) {
        JSONObject o = st.order(uuid);
        if (o.containsKey("joinStatus")) throw new Fail(1002, "该订单不属于您的服务类型");
        if (o.getString("driverUuid") != null) throw new Fail(20001, "订单已被抢");
        if (o.getIntValue("mainStatus") == 5 || o.getLongValue("expireAt") < now()) throw new Fail(1100, "订单已失效");
        if (o.getIntValue("businessType") != d.getIntValue("businessType")) throw new Fail(1002, "该订单不属于您的服务类型");
        for (JSONObject x : mine(st, d, x -> sub(x) >= 200 && sub(x) <= 300)) {
            if (o.getIntValue("typeTime") == 1 && sub(x) >= 210) throw new Fail(1004, "您有进行中的订单，不能再接实时单");
            if (o.getIntValue("typeTime") != 1 && x.getIntValue("typeTime") != 1
                    && Math.abs(x.getLongValue("deparTime") - o.getLongValue("deparTime")) < 3_600_000L)
                throw new Fail(1004, "与已接预约单出发时间冲突");
        }
        o.put("driverUuid", d.getString("uuid"));
        state(o, 2, o.getIntValue("typeTime") == 1 ? 210 : 200);
        JSONArray offered = o.getJSONArray("offeredTo");
        if (offered != null)
            for (Object other : offered)
                if (!d.getString("uuid").equals(other)) st.push((String) other, 1013, uuid, st.orderPushData(o));
        return st.orderView(o);
    }

    /** 2 in service, 3 long unpaid, 1 appointment due, 4 due within 30 minutes, 0 nothing. */
    private static JSONObject homeStatus(Store st, JSONObject d) {
        int status = 0;
        String uuid = null;
        long now = now();
        for (JSONObject o : mine(st, d, o -> true)) {
            int s = sub(o), found = 0;
            if (s >= 210 && s <= 300) found = 2;
            else if (o.getIntValue("mainStatus") == 3 && now - o.getLongValue("t500") > 30 * 60_000L) found = 3;
            else if (s == 200 && o.getLongValue("deparTime") <= now) found = 1;
            else if (s == 200 && o.getLongValue("deparTime") - now <= 30 * 60_000L) found = 4;
            if (found != 0 && (status == 0 || rank(found) < rank(status))) {
                status = found;
                uuid = o.getString("uuid");
            }
        }
        return new JSONObject(true).fluentPut("status", status).fluentPut("orderUuid", uuid);
    }

    private static int rank(int status) {
        return status == 2 ? 0 : status == 1 ? 1 : status == 4 ? 2 : 3;
    }

    /** Orders of the list's range (type 1 today, 2 week, 3 month, 0 all; or startTime..endTime) with totals. */
    private static JSONObject listNew(Store st, StubServer.Req r) {
        int type = r.i("type", 0), business = r.i("businessType", r.driver.getIntValue("businessType"));
        long[] period = Store.rangeOf(type), range = Store.dateRange(r.s("startTime"), r.s("endTime"));
        JSONObject out = new JSONObject(true);
        if (business == 3) return CarpoolRoutes.listNew(st, r, period, range);
        List<JSONObject> list = mine(st, r.driver, o -> Store.within(o.getLongValue("deparTime"), period)
                && Store.within(o.getLongValue("deparTime"), range));
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("deparTime")).reversed());
        int unpaid = 0;
        double fares = 0, unpaidFares = 0;
        for (JSONObject o : list) {
            if (o.containsKey("fixedFare") && o.getIntValue("mainStatus") != 5) fares += o.getDoubleValue("fixedFare");
            if (o.getIntValue("mainStatus") == 3) {
                unpaid++;
                unpaidFares += o.getDoubleValue("fixedFare");
            }
        }
        out.put("pageList", summaries(st, Store.page(list, r.i("nowPage", 1), r.i("pageSize", Store.PAGE))));
        out.put("orderSum", list.size());
        out.put("orderFareSum", money(fares));
        out.put("unpaidOrderSum", unpaid);
        out.put("unpaidOrderFareSum", money(unpaidFares));
        return out;
    }

    // ---- the passenger's and the operator's side (control endpoints)

    /** A new waiting order from the template and the spec, pushed as grabbable (2000) or dispatched (2001). */
    static JSONObject create(Store st, JSONObject spec) {
        JSONObject d = spec.getString("driverUuid") == null ? null : st.drivers.get(spec.getString("driverUuid"));
        if (spec.getString("driverUuid") != null && d == null) throw new Fail(1010, "司机不存在");
        int business = spec.containsKey("businessType") ? spec.getIntValue("businessType") : d != null ? d.getIntValue("businessType") : 1;
        if (business == 3) return CarpoolRoutes.create(st, spec, d);
        JSONObject o = Store.copy(st.seed.getJSONObject("orderTemplate"));
        o.put("typeInteractive", spec.getBooleanValue("dispatch") ? 1 : 2);
        for (String k : spec.keySet()) if (!"dispatch".equals(k) && !"driverUuid".equals(k)) o.put(k, spec.get(k));
        String uuid = st.newId("o");
        o.put("uuid", uuid);
        o.put("orderNo", "D" + now() % 100_000_000L);
        o.put("businessType", business);
        if (!o.containsKey("passengerUuid")) o.put("passengerUuid", st.passengers.keySet().iterator().next());
        if (!o.containsKey("deparTime")) o.put("deparTime", o.getIntValue("typeTime") == 1 ? now() : now() + 2 * 3_600_000L);
        if (!o.containsKey("expireAt")) o.put("expireAt", now() + 10 * 60_000L);
        o.put("title", o.getIntValue("typeTime") == 1 ? "实时单" : "预约单");
        o.put("report", o.getString("title") + "#从" + o.getString("originAddress") + "#到" + o.getString("destAddress"));
        state(o, 1, 100);
        st.orders.put(uuid, o);
        if (spec.getBooleanValue("dispatch")) {
            if (d == null) throw new Fail(1010, "派单需要 driverUuid");
            o.put("driverUuid", d.getString("uuid"));
            state(o, 2, o.getIntValue("typeTime") == 1 ? 210 : 200);
            st.push(d.getString("uuid"), 2001, uuid, st.orderPushData(o));
        } else {
            JSONArray offered = new JSONArray();
            for (JSONObject x : st.drivers.values())
                if (d != null ? x == d : x.getBooleanValue("onWork") && x.getIntValue("businessType") == business) offered.add(x.getString("uuid"));
            o.put("offeredTo", offered);
            for (Object x : offered) st.push((String) x, 2000, uuid, st.orderPushData(o));
        }
        return st.orderView(o);
    }

    static JSONObject passengerCancel(Store st, String uuid) {
        JSONObject o = st.order(uuid);
        if (st.isPaid(o) || sub(o) >= 300 || o.getIntValue("joinStatus") >= 430) throw new Fail(1005, "行程已开始，不能取消");
        if (o.getIntValue("mainStatus") == 5 || o.getIntValue("closeStatus") == 1) throw new Fail(1100, "订单已取消");
        if (o.containsKey("joinStatus")) o.put("closeStatus", 1);
        state(o, 5, 900);
        if (o.getString("driverUuid") != null) st.push(o.getString("driverUuid"), 2002, uuid, st.orderPushData(o));
        return st.orderView(o);
    }

    static JSONObject passengerPay(Store st, String uuid) {
        JSONObject o = st.order(uuid);
        st.markPaid(o, "online");
        notifyPaid(st, o);
        return st.orderView(o);
    }

    static void notifyPaid(Store st, JSONObject o) {
        if (o.getString("driverUuid") != null) st.push(o.getString("driverUuid"), 2003, o.getString("uuid"), st.orderPushData(o));
    }

    static JSONObject reassign(Store st, String uuid, String driverUuid) {
        JSONObject o = st.order(uuid);
        JSONObject d = st.drivers.get(driverUuid);
        String old = o.getString("driverUuid");
        if (d == null) throw new Fail(1010, "司机不存在");
        if (old == null || old.equals(driverUuid)) throw new Fail(1005, "订单无需改派");
        if (o.getIntValue("mainStatus") != 2 || sub(o) > 220) throw new Fail(1005, "当前状态不能改派");
        boolean carpool = o.containsKey("joinStatus");
        if (carpool) CarpoolRoutes.moveToDriver(st, o, d);
        else o.put("driverUuid", driverUuid);
        JSONObject data = st.orderPushData(o).fluentPut("hasDriver", true);
        st.push(old, carpool ? 2132 : 2004, uuid, data);
        st.push(driverUuid, carpool ? 2133 : 2005, uuid, st.orderPushData(o));
        return st.orderView(o);
    }

    static JSONObject close(Store st, String uuid) {
        JSONObject o = st.order(uuid);
        if (st.isPaid(o)) throw new Fail(1005, "订单已完成，不能关闭");
        if (o.containsKey("joinStatus")) o.put("closeStatus", 1);
        state(o, 5, 990);
        if (o.getString("driverUuid") != null)
            st.push(o.getString("driverUuid"), o.containsKey("joinStatus") ? 2150 : 3004, uuid, st.orderPushData(o));
        return st.orderView(o);
    }
}
