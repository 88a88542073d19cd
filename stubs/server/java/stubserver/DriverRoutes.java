// Stands in for the app's backend: account, duty, home, messages, wallet, evaluations, feedback,
// settings and config endpoints (DriverApi, ConfigApi, CommonApi and the user/heat-map parts of
// DriverV2Api).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store.Fail;

import static stubserver.Store.filter;
import static stubserver.Store.money;
import static stubserver.Store.now;
import static stubserver.Store.pick;
import static stubserver.Store.plain;

final class DriverRoutes {

    static final String V1D = "/api/v1/driver/", V1C = "/api/v1/common/", V2C = "/api/v2/common/", V2D = "/api/v2/driver/";

    private DriverRoutes() {
    }

    static String abs(Store st, String url) {
        return url != null && url.startsWith("/") ? st.baseUrl + url : url;
    }

    /** Pages behind the H5 links (agreements, rules, FAQ), from the seed's "pages", by the path's first part. */
    static String page(Store st, String name) {
        String body = st.seed.getJSONObject("pages").getString(name.split("/")[0]);
        if (body == null) body = "<p>页面不存在</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body + "</body></html>";
    }

    static void register(StubServer s, Store st) {
        // ---- account
        s.route(V1D + "login/login", r -> {
            JSONObject d = st.driverByMobile(plain(r.s("mobile")));
            if (d == null) throw new Fail(1010, "账号不存在");
            if (!d.getString("password").equals(plain(r.s("password")))) throw new Fail(1011, "账号或密码错误");
            if (d.getIntValue("status") == 2) throw new Fail(1012, "您的账号已被封禁，如有疑问请联系客服");
            String token = st.newId("tk") + Long.toHexString(st.random.nextLong());
            st.tokens.values().removeIf(u -> u.equals(d.getString("uuid")));
            st.tokens.put(token, d.getString("uuid"));
            d.put("token", token);
            d.put("deviceToken", r.s("deviceToken"));
            d.put("appVersion", r.s("appVersion"));
            return st.driverView(d);
        });
        s.route(V1D + "token/user/info", r -> st.driverView(r.driver));
        s.route(V1D + "token/login/logout", r -> {
            workOff(r.driver);
            st.tokens.values().removeIf(u -> u.equals(r.driver.getString("uuid")));
            r.driver.remove("token");
            return "已退出登录";
        });
        s.route(V1D + "token/user/resetByPsw", r -> {
            if (!r.driver.getString("password").equals(plain(r.s("oldPsw")))) throw new Fail(1011, "原密码错误");
            String pwd = plain(r.s("newPsw"));
            if (pwd == null || pwd.length() < 6) throw new Fail(1011, "新密码至少6位");
            r.driver.put("password", pwd);
            return "密码已修改";
        });
        s.route(V1D + "user/validate", r -> {
            identity(st, plain(r.s("mobile")), plain(r.s("idcard")));
            return "验证通过";
        });
        StubServer.Route send = r -> {
            String mobile = plain(r.s("mobile"));
            if (st.driverByMobile(mobile) == null) throw new Fail(1010, "账号不存在");
            String code = String.format("%04d", st.random.nextInt(10_000));
            st.smsCodes.put(mobile, new String[]{code, String.valueOf(now() + 5 * 60_000)});
            System.out.println("stub server: SMS code for " + mobile + " is " + code);
            return "验证码已发送";
        };
        s.route(V1D + "identifyCode/send", send);
        s.route(V1D + "common/newIdentify", send);
        s.route(V1D + "user/verifyCode", r -> {
            checkCode(st, plain(r.s("mobile")), plain(r.s("identifyCode")));
            return st.newId("v");
        });
        s.route(V1D + "user/reset", r -> {
            String mobile = plain(r.s("mobile"));
            JSONObject d = identity(st, mobile, plain(r.s("idcard")));
            checkCode(st, mobile, plain(r.s("identifyCode")));
            String pwd = plain(r.s("password"));
            if (pwd == null || pwd.length() < 6) throw new Fail(1011, "新密码至少6位");
            d.put("password", pwd);
            d.put("isFirst", 0);
            st.smsCodes.remove(mobile);
            return "密码已重置";
        });
        s.route(V1D + "cancel", r -> {
            JSONObject d = st.driverByMobile(plain(r.s("uuid")));
            if (d == null) throw new Fail(1010, "账号不存在");
            d.put("deleted", true);
            st.tokens.values().removeIf(u -> u.equals(d.getString("uuid")));
            return "账号已注销";
        });
        s.route(V1D + "faceRecognition/verify", r -> {
            JSONObject d = st.driverByMobile(plain(r.s("mobile")));
            JSONObject face = st.config.getJSONObject("driverConfig").getJSONObject("common").getJSONObject("faceRecognition");
            JSONObject mine = d == null ? null : face.getJSONObject(MODES[d.getIntValue("businessType")]);
            if (mine == null || !(mine.getBooleanValue("login") || mine.getBooleanValue("depart") || mine.getBooleanValue("resetPassword")))
                throw new Fail(6004, "人脸识别未开启");
            JSONObject o = new JSONObject();
            o.put("token", st.newId("face"));
            return o;
        });
        s.route(V1D + "faceRecognition/informResult", r -> "ok");
        s.route(V1D + "token/uploadErrorMsg", r -> {
            st.errors.add(r.p);
            return "ok";
        });

        // ---- duty and home
        s.route(V1D + "token/work/on", r -> {
            JSONObject d = r.driver;
            if (!d.getBooleanValue("onWork")) {
                if (d.getLongValue("workDay") != Store.today()) {
                    d.put("workDay", Store.today());
                    d.put("workedToday", 0L);
                }
                d.put("onWork", true);
                d.put("workOnAt", now());
            }
            position(d, r.s("onWorkLat"), r.s("onWorkLng"));
            return "出车成功";
        });
        s.route(V1D + "token/work/off", r -> {
            if (!r.driver.getBooleanValue("onWork")) throw new Fail(1005, "当前未出车");
            for (JSONObject o : st.orders.values())
                if (r.driver.getString("uuid").equals(o.getString("driverUuid")) && Store.sub(o) >= 210 && Store.sub(o) <= 300)
                    throw new Fail(1005, "您有进行中的订单，不能收车");
            workOff(r.driver);
            position(r.driver, r.s("offWorkLat"), r.s("offWorkLng"));
            return "收车成功";
        });
        s.route(V1D + "token/work/isWork", r -> r.driver.getBooleanValue("onWork") ? "2" : "1");
        s.route(V1D + "token/order/taxi/home", r -> home(st, r.driver));
        s.route(V1D + "token/user/remind", r -> {
            JSONObject remind = remind(st, r.driver);
            for (String k : r.p.keySet()) remind.put(k, r.p.get(k));
            return "设置已保存";
        });
        s.route(V2D + "token/user/getRemindType", r -> remind(st, r.driver));
        s.route(V2D + "token/user/getManageInfo", r -> st.seed.getJSONArray("cities"));
        s.route(V2D + "heat/map/config", r -> {
            JSONObject heat = st.config.getJSONObject("driverConfig").getJSONObject("home").getJSONObject("heatMap");
            int type = r.i("businessType", 0);
            JSONObject card = type > 0 && type < MODES.length ? heat.getJSONObject(MODES[type]) : null;
            return pick(card != null ? card : heat.getJSONObject("all"), "interval", "range");
        });
        s.route(V2D + "heat/map/info", r -> {
            int type = r.i("businessType", 0);
            JSONArray points = new JSONArray();
            for (JSONObject o : st.orders.values())
                if (o.getIntValue("mainStatus") == 1 && !o.containsKey("joinStatus") && o.getLongValue("expireAt") > now() && (type == 0 || o.getIntValue("businessType") == type))
                    points.add(new JSONObject(true).fluentPut("lat", o.get("originLat")).fluentPut("lng", o.get("originLng")));
            JSONObject out = new JSONObject();
            out.put("coordinates", points);
            return out;
        });

        // ---- tags and help
        s.route(V1D + "tag/problem", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject f : Store.list(st.seed, "faq")) out.add(Store.copy(f).fluentPut("articleUrl", abs(st, f.getString("articleUrl"))));
            return out;
        });
        s.route(V1D + "tag/cancelMsg", r -> st.seed.getJSONArray("cancelReasons"));
        s.route(V1D + "tag/complain", r -> st.seed.getJSONArray("complainTags"));
        s.route(V1D + "token/feedback/list", r -> {
            List<JSONObject> mine = filter(st.feedback, f -> r.driver.getString("uuid").equals(f.getString("driverUuid")));
            Store.newestFirst(mine, "createOn");
            return Store.page(mine, r.i("nowPage", 1), Store.PAGE);
        });
        s.route(V1D + "token/feedback/add", r -> {
            if (r.s("content") == null || r.s("content").trim().isEmpty()) throw new Fail(1005, "请输入反馈内容");
            JSONObject f = new JSONObject(true);
            f.put("uuid", st.newId("f"));
            f.put("driverUuid", r.driver.getString("uuid"));
            f.put("title", r.s("title"));
            f.put("content", r.s("content"));
            f.put("createOn", now());
            st.feedback.add(f);
            return "反馈已提交";
        });

        // ---- evaluations and statistics
        s.route(V1D + "token/user/evaluate", r -> {
            List<JSONObject> comments = comments(st, r.driver);
            Store.newestFirst(comments, "createOn");
            return Store.page(comments, r.i("nowPage", 1), Store.PAGE);
        });
        s.route(V1D + "token/user/findEvaluateData", r -> evaluation(st, r.driver));
        s.route(V1D + "token/user/assessment", r -> assessment(st, r.driver, Store.dateRange(r.s("start"), r.s("end"))));

        // ---- messages
        s.route(V1D + "token/message/list", r -> {
            boolean home = r.i("pageType", 2) == 1;
            List<JSONObject> mine = filter(st.messages, m -> r.driver.getString("uuid").equals(m.getString("driverUuid"))
                    && !(home && m.getBooleanValue("homeDeleted")));
            Store.newestFirst(mine, "sendTime");
            mine.replaceAll(m -> Store.copy(m).fluentPut("linkUrl", abs(st, m.getString("linkUrl"))));
            return Store.page(mine, r.i("nowPage", 1), Store.PAGE);
        });
        s.route(V1D + "token/message/update", r -> {
            JSONObject m = message(st, r.driver, r.s("uuid"));
            if (r.i("status", 2) == 3) st.messages.remove(m);
            else m.put("status", 2);
            return true;
        });
        s.route(V1D + "token/message/homeDel", r -> {
            message(st, r.driver, r.s("uuid")).put("homeDeleted", true);
            return "已删除";
        });
        s.route(V1D + "token/message/delAllMsg", r -> {
            st.messages.removeIf(m -> r.driver.getString("uuid").equals(m.getString("driverUuid")));
            return "已清空";
        });

        // ---- wallet
        s.route(V1D + "token/accDetail/list", r -> {
            long[] range = Store.dateRange(r.s("start"), r.s("end"));
            String type = r.s("type") == null ? "0" : r.s("type");
            List<JSONObject> mine = filter(st.bills, b -> r.driver.getString("uuid").equals(b.getString("driverUuid"))
                    && (range == null || (b.getLongValue("time") >= range[0] && b.getLongValue("time") < range[1]))
                    && ("0".equals(type) || "".equals(type) || type.equals(b.getString("type"))));
            double total = 0;
            for (JSONObject b : mine) total += b.getDoubleValue("money");
            Store.newestFirst(mine, "time");
            JSONObject out = new JSONObject(true);
            out.put("total", money(total));
            out.put("bills", Store.page(mine, r.i("nowPage", 1), Store.PAGE));
            return out;
        });
        s.route(V1D + "token/user/cash", r -> {
            JSONObject d = r.driver;
            double amount = r.d("cash", 0);
            if (amount <= 0 || amount > d.getDoubleValue("balance")) throw new Fail(1030, "提现金额须大于0且不超过可提现余额");
            if (!d.getString("password").equals(plain(r.s("password")))) throw new Fail(1030, "密码错误");
            JSONObject w = new JSONObject(true);
            w.put("cashUuid", st.newId("w"));
            w.put("driverUuid", d.getString("uuid"));
            w.put("money", Store.round2(amount));
            w.put("date", now());
            w.put("statue", 1);
            w.put("withdrawalStatus", 1);
            w.put("collectAccount", r.s("collectAccount"));
            w.put("collectType", r.i("collectType", 0));
            w.put("poundage", st.config.getDoubleValue("withdrawPoundage"));
            w.put("remark", "等待审核");
            st.withdrawals.add(w);
            st.credit(d, -amount, "提现");
            d.put("frozen", Store.round2(d.getDoubleValue("frozen") + amount));
            return "提现申请已提交";
        });
        s.route(V1D + "token/user/cashInfo", r -> {
            for (JSONObject w : st.withdrawals)
                if (w.getString("cashUuid").equals(r.s("cashUuid")) && r.driver.getString("uuid").equals(w.getString("driverUuid"))) return w;
            throw new Fail(1040, "提现记录不存在");
        });
        s.route(V1D + "token/accDetail/listCash", r -> {
            List<JSONObject> mine = filter(st.withdrawals, w -> r.driver.getString("uuid").equals(w.getString("driverUuid")));
            Store.newestFirst(mine, "date");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : Store.page(mine, r.i("nowPage", 1), Store.PAGE))
                out.add(pick(w, "cashUuid", "money", "date", "statue", "withdrawalStatus"));
            return out;
        });

        // ---- config and common
        s.route(V2C + "getPrivacyPolicy", r -> {
            JSONObject p = st.config.getJSONObject("privacy");
            JSONObject out = new JSONObject(true);
            for (String k : p.keySet()) out.put(k, abs(st, p.getString(k)));
            return out;
        });
        s.route(V2C + "getConfig/2", r -> {
            JSONArray h5 = new JSONArray();
            for (JSONObject e : Store.list(st.config, "h5UrlConfig"))
                h5.add(new JSONObject(true).fluentPut("key", e.getString("key")).fluentPut("value", e.getString("value")));
            JSONObject out = new JSONObject(true);
            out.put("version", st.config.getIntValue("version"));
            out.put("driverConfig", st.config.getJSONObject("driverConfig").toJSONString());
            out.put("commonConfig", st.config.getJSONObject("commonConfig").toJSONString());
            out.put("h5UrlConfig", h5.toJSONString());
            out.put("passengerConfig", "{}");
            out.put("aliyunConfig", "{}");
            out.put("riskControlConfig", "{}");
            out.put("configValue", "{}");
            return out;
        });
        s.route(V1C + "privacyNum/queryBinding", r -> {
            JSONObject o = st.order(r.s("orderUuid"));
            JSONObject p = st.passengers.get(o.getString("passengerUuid"));
            String mobile = r.s("passengerMobile") != null && !r.s("passengerMobile").isEmpty() ? r.s("passengerMobile")
                    : p == null ? "" : p.getString("mobile");
            String key = o.getString("uuid") + "/" + mobile;
            st.bindings.computeIfAbsent(key, k -> "171" + String.format("%08d", Math.abs(k.hashCode()) % 100_000_000));
            JSONObject out = new JSONObject();
            out.put("privacyMobile", st.bindings.get(key));
            return out;
        });
        s.route(V1C + "pay/callback", r -> {
            JSONObject o = st.order(r.s("orderUuid"));
            if (st.isPaid(o)) throw new Fail(30002, "订单已支付");
            String pending = o.getString("payPending");
            if (pending == null) throw new Fail(9000, "没有待确认的支付");
            st.markPaid(o, pending);
            OrderRoutes.notifyPaid(st, o);
            return "支付成功";
        });
        s.route(V1C + "order/removePayCache", r -> {
            if (r.s("orderUuid") != null && st.orders.containsKey(r.s("orderUuid"))) st.orders.get(r.s("orderUuid")).remove("payPending");
            return "ok";
        });
    }

    static final String[] MODES = {"all", "taxi", "special", "join", "express"};

    private static JSONObject identity(Store st, String mobile, String idcard) {
        JSONObject d = st.driverByMobile(mobile);
        if (d == null) throw new Fail(1010, "账号不存在");
        if (idcard == null || !idcard.equalsIgnoreCase(d.getString("idcard"))) throw new Fail(1013, "手机号与身份证号不匹配");
        return d;
    }

    private static void checkCode(Store st, String mobile, String code) {
        String[] c = st.smsCodes.get(mobile);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < now()) throw new Fail(1013, "验证码错误或已过期");
    }

    private static void position(JSONObject d, String lat, String lng) {
        if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty()) return;
        d.put("lat", Double.parseDouble(lat));
        d.put("lng", Double.parseDouble(lng));
    }

    private static void workOff(JSONObject d) {
        if (!d.getBooleanValue("onWork")) return;
        long from = Math.max(d.getLongValue("workOnAt"), Store.today());
        if (d.getLongValue("workDay") != Store.today()) d.put("workedToday", 0L);
        d.put("workDay", Store.today());
        d.put("workedToday", d.getLongValue("workedToday") + Math.max(0, now() - from));
        d.put("onWork", false);
    }

    private static JSONObject remind(Store st, JSONObject d) {
        if (!d.containsKey("remind")) d.put("remind", Store.copy(st.config.getJSONObject("defaultRemind")));
        return d.getJSONObject("remind");
    }

    private static JSONObject message(Store st, JSONObject d, String uuid) {
        for (JSONObject m : st.messages)
            if (m.getString("uuid").equals(uuid) && d.getString("uuid").equals(m.getString("driverUuid"))) return m;
        throw new Fail(1040, "消息不存在");
    }

    /** Today's completed orders, income and time on duty, and the order to show first. */
    private static JSONObject home(Store st, JSONObject d) {
        long today = Store.today();
        int done = 0;
        double income = 0;
        JSONObject next = null;
        for (JSONObject o : st.orders.values()) {
            if (!d.getString("uuid").equals(o.getString("driverUuid"))) continue;
            if (st.isPaid(o) && o.getLongValue("paidOn") >= today) {
                done++;
                income += o.getDoubleValue("fixedFare");
            }
            int sub = Store.sub(o);
            if (sub >= 210 && sub <= 300) next = o;
            else if (sub == 200 && (next == null || (Store.sub(next) == 200 && o.getLongValue("deparTime") < next.getLongValue("deparTime"))))
                next = o;
        }
        JSONObject out = new JSONObject(true);
        out.put("totalOrderDone", done);
        out.put("totalIncome", Store.round2(income));
        long worked = d.getLongValue("workDay") == today ? d.getLongValue("workedToday") : 0;
        if (d.getBooleanValue("onWork")) worked += now() - Math.max(d.getLongValue("workOnAt"), today);
        out.put("onWorkTime", worked);
        if (next != null) {
            JSONObject n = pick(next, "uuid", "deparTime", "actualPasNum", "originAddress", "destAddress", "typeTrip", "typeTime", "subStatus");
            n.put("totalFare", st.fare(next));
            out.put("orderList", n);
        }
        return out;
    }

    private static List<JSONObject> comments(Store st, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.orders.values()) {
            JSONObject e = o.getJSONObject("evaluation");
            if (e != null && d.getString("uuid").equals(o.getString("driverUuid")))
                out.add(pick(e, "content", "score", "createOn").fluentPut("uuid", o.getString("uuid")));
        }
        return out;
    }

    private static JSONObject evaluation(Store st, JSONObject d) {
        String[] names = {"starOne", "starTwo", "starThree", "starFour", "starFive"};
        JSONObject stars = new JSONObject(true);
        for (String n : names) stars.put(n, 0);
        JSONObject tagCount = new JSONObject(true);
        int count = 0, sum = 0;
        for (JSONObject o : st.orders.values()) {
            JSONObject e = o.getJSONObject("evaluation");
            if (e == null || !d.getString("uuid").equals(o.getString("driverUuid"))) continue;
            int score = Math.max(1, Math.min(5, e.getIntValue("score")));
            count++;
            sum += score;
            stars.put(names[score - 1], stars.getIntValue(names[score - 1]) + 1);
            JSONArray tags = e.getJSONArray("tags");
            if (tags != null) for (Object t : tags) tagCount.put((String) t, tagCount.getIntValue((String) t) + 1);
        }
        JSONArray tags = new JSONArray();
        for (String t : tagCount.keySet()) tags.add(new JSONObject(true).fluentPut("title", t).fluentPut("number", tagCount.getIntValue(t)));
        JSONObject out = new JSONObject(true);
        out.put("averageScore", count == 0 ? 0 : Store.round2((double) sum / count));
        out.put("cumulativeScore", sum);
        out.put("cumulativeOrder", count);
        out.put("commonStarCountDto", stars);
        out.put("tags", tags);
        return out;
    }

    /** Orders taken, completed, turnover, income, average score and complaints in the date range. */
    private static JSONObject assessment(Store st, JSONObject d, long[] range) {
        int taken = 0, completed = 0, scored = 0, scoreSum = 0, complaints = 0;
        double turnover = 0, income = 0;
        for (JSONObject o : st.orders.values()) {
            if (!d.getString("uuid").equals(o.getString("driverUuid"))) continue;
            long t = o.getLongValue("deparTime");
            if (range != null && (t < range[0] || t >= range[1])) continue;
            taken++;
            if (o.containsKey("fixedFare") && o.getIntValue("mainStatus") != 5) {
                completed++;
                turnover += o.getDoubleValue("fixedFare");
                if (st.isPaid(o)) income += o.getDoubleValue("fixedFare");
            }
            JSONObject e = o.getJSONObject("evaluation");
            if (e != null) {
                scored++;
                scoreSum += e.getIntValue("score");
            }
            for (JSONObject c : st.complaints) if (o.getString("uuid").equals(c.getString("orderUuid"))) complaints++;
        }
        JSONObject out = new JSONObject(true);
        out.put("order_count", taken);
        out.put("complete_order_count", completed);
        out.put("order_probability", (taken == 0 ? 0 : Math.round(100.0 * completed / taken)) + "%");
        out.put("order_recode", Store.round2(turnover));
        out.put("income_recode", Store.round2(income));
        out.put("average_score", scored == 0 ? "0" : String.valueOf(Store.round2((double) scoreSum / scored)));
        out.put("complaints_count", complaints);
        return out;
    }
}
