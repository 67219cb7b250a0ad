// Stands in for the app's backend: keeps in memory what the app posts (users, posts of each kind, comments, likes,
// collections, relations, friends, contacts, addresses, cart, orders, refunds, invoices, balances, points, red
// packets, QR codes) and answers lists, details, updates and deletes from it. Read-only catalog data (services,
// banners, news, goods, hotels, banquets, prizes, awards, version) comes from data.json. Tables are keyed by the
// path segment after /api/ (e.g. secondGood); each record's id is <table>Id.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class Backend {
    public static class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    /** Pay method 3 pays from the balance with the pay password; 1 (Alipay) and 2 (WeChat) stay unpaid here. */
    static final int BALANCE = 3;
    static final Set<String> META = new HashSet<>(Arrays.asList("current", "size", "asc", "orderBy", "orderType", "token"));
    static final Set<String> LIKE = new HashSet<>(Arrays.asList("name", "nickName", "title", "hotelName", "banquetName", "goodName", "positionName"));
    /** Paths whose table is not the segment after /api/. */
    static final Map<String, String> TABLE = map("hotel/standard", "hotelStandard", "banner/houseBannerIndex", "houseBanner",
            "catalog/allCatalog", "catalog", "feedBack/feedBack", "feedBack", "order/create", "order");
    /** Lists answered as a plain array rather than a page. */
    static final Set<String> ARRAY = new HashSet<>(Arrays.asList("address/addressIndex", "houseImg/houseImgIndex",
            "banner/houseBannerIndex", "shoppingSpecification/index", "award/index", "infoCatalog/infoCatalogIndex",
            "shoppingGoods/index", "catalog/allCatalog", "carpooling/myCarpooling"));
    /** Details answered as {<table>: record, <list>: record's images}. */
    static final Map<String, String> WRAP = map("plantlet/plantletDetail", "pImgList", "rentHouse/rentHouseDetail", "fImgList",
            "secondhouse/secondhouseDetail", "fImgList", "hotel/standard", "hotelStandardImgList", "banquet/banquetDetail", "banquetImgList");
    /** Counts of a user's posts for PubCountEntity: field = table[:field=value]. */
    static final String[] PUB_COUNT = {"findCarCount=carpooling:type=1", "findPersonCount=carpooling:type=2",
            "secondHouseCount=secondhouse", "secondGoodsCount=secondGood", "rentHouseCount=rentHouse",
            "requestRentCount=rentPurchase:type=1", "requestPurchaseCount=rentPurchase:type=2", "plantletCount=plantlet:type=1",
            "maiplantletCount=plantlet:type=2", "jobSeekerCount=jobSeeker", "positionCount=position", "findPeoperCount=jihuere"};

    /** All tables by name (open for tests to seed or inspect). */
    public final Map<String, List<JsonObject>> db = new HashMap<>();
    /** Verify codes issued, by telephone. */
    public final Map<String, String> codes = new HashMap<>();
    final Random rnd = new Random();
    long seq;

    Backend(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet())
            if (e.getValue().isJsonArray())
                for (JsonElement r : e.getValue().getAsJsonArray()) rows(e.getKey()).add(r.getAsJsonObject());
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    // ---- store helpers ----

    List<JsonObject> rows(String t) { return db.computeIfAbsent(t, k -> new ArrayList<>()); }

    static String idKey(String t) { return t.equals("invoicesHead") ? "nvoicesHeadId" : t.equals("qrCode") ? "qrCodeId" : t + "Id"; }

    synchronized String newId() { return String.valueOf(100000000000000000L + ++seq); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() ? null : v;
    }

    static double d(JsonObject o, String k) {
        try { String v = s(o, k); return v == null ? 0 : Double.parseDouble(v); } catch (NumberFormatException x) { return 0; }
    }

    static String need(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null) throw new Fail("缺少参数 " + k);
        return v;
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    static <T> List<JsonObject> each(List<T> l, Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : l) { JsonObject o = f.apply(t); if (o != null) out.add(o); }
        return out;
    }

    JsonObject find(String t, String k, String v) {
        if (v != null) for (JsonObject r : rows(t)) if (v.equals(s(r, k))) return r;
        return null;
    }

    JsonObject get(String t, String k, String v) {
        JsonObject r = find(t, k, v);
        if (r == null) throw new Fail("记录不存在");
        return r;
    }

    /** Rows of t whose fields equal the given field/value pairs. */
    List<JsonObject> where(String t, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : rows(t)) {
            for (int i = 0; i < kv.length; i += 2) if (!Objects.equals(kv[i + 1], s(r, kv[i]))) continue next;
            out.add(r);
        }
        return out;
    }

    /** Adds a record with a new id and createTime; posted rows go first (newest first), ahead of the data file's rows. */
    JsonObject insert(String t, JsonObject r) {
        r.addProperty(idKey(t), newId());
        if (s(r, "createTime") == null) r.addProperty("createTime", now());
        rows(t).add(0, r);
        return r;
    }

    static JsonObject copy(JsonObject p, String... drop) {
        JsonObject r = p.deepCopy();
        for (String k : META) r.remove(k);
        for (String k : drop) r.remove(k);
        return r;
    }

    /** A posted filter field that the record has must equal it (names and titles: contain it); minX/maxX bound field x. */
    static boolean match(JsonObject r, JsonObject p) {
        for (String k : p.keySet()) {
            String v = s(p, k);
            if (v == null || META.contains(k) || !p.get(k).isJsonPrimitive()) continue;
            if ((k.startsWith("min") || k.startsWith("max")) && k.length() > 3) {
                String f = Character.toLowerCase(k.charAt(3)) + k.substring(4);
                try {
                    double lim = Double.parseDouble(v), x = d(r, f);
                    if (s(r, f) != null && (k.startsWith("min") ? x < lim : x > lim)) return false;
                } catch (NumberFormatException ignored) { }
                continue;
            }
            String rv = s(r, k);
            if (rv != null && (LIKE.contains(k) ? !rv.contains(v) : !rv.equals(v))) return false;
        }
        return true;
    }

    List<JsonObject> select(String t, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(t)) if (match(r, p)) out.add(r);
        return out;
    }

    /** PageEntity: records, total, size, current, pages; current counts from 1, size defaults to 10. */
    static JsonObject page(List<JsonObject> l, JsonObject p, Function<JsonObject, JsonObject> f) {
        int size = (int) d(p, "size") > 0 ? (int) d(p, "size") : 10, cur = Math.max(1, (int) d(p, "current"));
        List<JsonObject> recs = l.subList(Math.min(l.size(), (cur - 1) * size), Math.min(l.size(), cur * size));
        return obj("records", arr(each(recs, f)), "total", l.size(), "size", size, "current", cur, "pages", (l.size() + size - 1) / size);
    }

    // ---- users and money ----

    JsonObject user(String id) {
        JsonObject u = find("user", "userId", id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** A user as the app sees it: no password; payPwd only tells whether one is set (isPwd 1 set, 2 not). */
    static JsonObject pub(JsonObject u) {
        if (u == null) return null;
        JsonObject c = u.deepCopy();
        c.remove("password");
        c.addProperty("isPwd", s(u, "payPwd") != null ? 1 : 2);
        if (s(u, "payPwd") != null) c.addProperty("payPwd", "******");
        return c;
    }

    /** A record with its author's name and avatar where it has none of its own. */
    JsonObject out(JsonObject r) {
        JsonObject c = r.deepCopy(), u = find("user", "userId", s(r, "userId"));
        if (u != null) {
            for (String k : new String[]{"nickName", "image"}) if (s(c, k) == null && u.has(k)) c.add(k, u.get(k));
        }
        return c;
    }

    static void checkPay(JsonObject u, String pwd) {
        if (s(u, "payPwd") == null) throw new Fail("请先设置支付密码");
        if (!s(u, "payPwd").equals(pwd)) throw new Fail("支付密码错误");
    }

    /** Adds delta to a user's money, redPacket or score; fails (changing nothing) if that would go below zero. */
    static void add(JsonObject u, String field, double delta) {
        double v = d(u, field) + delta;
        if (v < -1e-9) throw new Fail(field.equals("score") ? "积分不足" : "余额不足");
        u.addProperty(field, field.equals("score") ? String.valueOf(Math.round(v)) : money(v));
    }

    /** A bill row (balanceDetail / redPacketDetail): type 1 recharge, 2 withdraw, 3 payment, 4 income, 5 red packet; status 0 pending, 1 done, 2 closed. */
    JsonObject bill(String table, String uid, int type, int status, double amount, int payMethod, String title) {
        return insert(table, obj("userId", uid, "type", type, "status", status, "money", money(amount), "ptotal", money(amount),
                "poundage", "0.00", "payMethod", payMethod, "title", title));
    }

    String collectId(String uid, String resourceId) {
        JsonObject c = uid == null ? null : first(where("collect", "userId", uid, "resourceId", resourceId));
        return c == null ? "2" : s(c, "collectId");
    }

    static JsonObject first(List<JsonObject> l) { return l.isEmpty() ? null : l.get(0); }

    // ---- dispatch ----

    synchronized JsonElement handle(String res, String act, JsonObject p) {
        String key = res + "/" + act, uid = s(p, "userId");
        switch (key) {
            // ---- account ----
            case "mobileCode/gainMobileCode": {
                String tel = need(p, "telephone"), type = String.valueOf(s(p, "type"));
                boolean known = find("user", "telephone", tel) != null;
                if (known && (type.equals("1") || type.equals("4"))) throw new Fail("该手机号已注册");
                if (!known && type.equals("2")) throw new Fail("该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(tel, code);
                return new JsonPrimitive(code);
            }
            case "mobileCode/verifyMobileCode":
                checkCode(p);
                return new JsonPrimitive("验证成功");
            case "auth/register": {
                String tel = need(p, "telephone"), pwd = need(p, "password");
                if (find("user", "telephone", tel) != null) throw new Fail("该手机号已注册");
                checkCode(p);
                codes.remove(tel);
                JsonObject u = insert("user", obj("telephone", tel, "password", pwd, "nickName", s(p, "nickName") != null ? s(p, "nickName") : tel,
                        "money", "0.00", "redPacket", "0.00", "score", "0", "sex", "0"));
                return pub(u);
            }
            case "auth/login": {
                JsonObject u = find("user", "telephone", need(p, "telephone"));
                if (u == null || !String.valueOf(s(u, "password")).equals(s(p, "password"))) throw new Fail("手机号或密码错误");
                return pub(login(u, p));
            }
            case "auth/existWx":
                if (find("user", "openId", need(p, "openId")) == null) throw new Fail("该微信未绑定");
                return new JsonPrimitive("1");
            case "auth/otherLogin": {
                JsonObject u = find("user", "openId", need(p, "openId"));
                if (u == null) throw new Fail("该微信未绑定");
                return pub(login(u, p));
            }
            case "auth/otherRegister": {
                String tel = need(p, "telephone"), openId = need(p, "openId");
                JsonObject u = find("user", "telephone", tel);
                if (u == null) u = find("user", "openId", openId); // a WeChat account with no phone yet gets this one
                if (u == null) u = insert("user", obj("telephone", tel, "money", "0.00", "redPacket", "0.00", "score", "0"));
                u.addProperty("telephone", tel);
                for (String k : new String[]{"nickName", "sex", "smallImgPath"}) if (s(p, k) != null && s(u, k) == null) u.add(k, p.get(k));
                if (s(u, "image") == null && s(p, "smallImgPath") != null) u.add("image", p.get("smallImgPath"));
                u.addProperty("openId", openId);
                return new JsonPrimitive(s(u, "userId"));
            }
            case "user/resetPwd": {
                JsonObject u = find("user", "userId", uid);
                if (u == null) u = find("user", "telephone", uid != null ? uid : s(p, "telephone"));
                if (u == null) throw new Fail("用户不存在");
                if (s(p, "oldPwd") != null && !s(p, "oldPwd").equals(s(u, "password"))) throw new Fail("原密码错误");
                u.addProperty("password", need(p, "newPwd"));
                return new JsonPrimitive("修改成功");
            }
            case "user/updateUser": {
                JsonObject u = user(uid);
                for (String k : copy(p, "userId", "money", "redPacket", "score", "payPwd").keySet())
                    if (s(p, k) != null) u.add(k, p.get(k));
                if ("cancel".equals(s(u, "openId"))) u.remove("openId");
                if (s(p, "image") == null && s(p, "smallImgPath") != null) u.add("image", p.get("smallImgPath"));
                return pub(u);
            }
            case "user/bindingTel": {
                JsonObject u = user(uid), other = find("user", "telephone", need(p, "telephone"));
                if (other != null && other != u) throw new Fail("该手机号已被绑定");
                u.addProperty("telephone", s(p, "telephone"));
                return new JsonPrimitive("绑定成功");
            }
            case "user/info": {
                JsonObject f = pub(user(need(p, "friendUserId"))), fr = first(where("friend", "fromUserId", uid, "toUserId", s(f, "userId")));
                JsonObject rel = first(where("relation", "fromUserId", uid, "toUserId", s(f, "userId")));
                // "2": no relation / not a friend (FriendDetailActivity's follow and add buttons)
                f.addProperty("relationId", rel == null ? "2" : s(rel, "relationId"));
                f.addProperty("friendId", fr == null || !"1".equals(s(fr, "status")) ? "2" : s(fr, "friendId"));
                if (fr != null) f.addProperty("remark", s(fr, "remark"));
                f.addProperty("cares", where("relation", "fromUserId", s(f, "userId")).size());
                return f;
            }
            case "user/findUserDetail":
            case "user/userAlipay":
                return pub(user(uid));
            case "user/qrCode":
                return new JsonPrimitive(StubServer.FILES + "qr-" + user(uid).get("userId").getAsString() + ".png");
            case "user/publishCount": {
                JsonObject o = new JsonObject();
                for (String spec : PUB_COUNT) {
                    String[] a = spec.split("[=:]");
                    o.addProperty(a[0], String.valueOf(a.length > 2 ? where(a[1], "userId", uid, a[2], a[3]).size() : where(a[1], "userId", uid).size()));
                }
                return o;
            }
            case "user/userUseCount":
                return obj("fans", where("relation", "toUserId", uid).size(), "cares", where("relation", "fromUserId", uid).size(),
                        "collect", where("collect", "userId", uid).size(), "tieba", where("tieba", "userId", uid).size(),
                        "payment", where("shoppingOrder", "userId", uid, "status", "1").size(),
                        "completed", where("shoppingOrder", "userId", uid, "status", "2").size(),
                        "evaluated", where("shoppingOrder", "userId", uid, "status", "4").size());
            case "user/myTheme": {
                JsonObject u = pub(user(uid)), rel = first(where("relation", "fromUserId", s(p, "myUserId"), "toUserId", uid));
                u.addProperty("relationId", rel == null ? "2" : s(rel, "relationId"));
                return obj("page", page(where("tieba", "userId", uid), p, r -> tieba(r, s(p, "myUserId"))), "user", u);
            }
            case "user/myTidings":
                return page(tidings(uid), p, c -> {
                    JsonObject t = find("tieba", "tiebaId", s(c, "tiebaId")), u = find("user", "userId", s(c, "userId"));
                    return obj("tiebaCommentId", s(c, "tiebaCommentId"), "tiebaId", s(c, "tiebaId"), "userId", s(c, "userId"),
                            "content", s(c, "content"), "createTime", s(c, "createTime"), "nickName", s(u, "nickName"), "image", s(u, "image"),
                            "title", s(t, "title"), "tiebaImg", t == null ? null : t.get("tiebaImg"), "catalogId", s(t, "catalogId"),
                            "hit", s(t, "hit"), "replyCount", String.valueOf(where("tiebaComment", "tiebaId", s(c, "tiebaId")).size()));
                });
            case "user/unreadTindings": {
                JsonObject u = user(uid);
                String last = s(u, "readTime") == null ? "" : s(u, "readTime");
                int n = 0;
                for (JsonObject c : tidings(uid)) if (s(c, "createTime").compareTo(last) > 0) n++;
                u.addProperty("readTime", now());
                return new JsonPrimitive(String.valueOf(n));
            }

            // ---- circles, likes, collections ----
            case "tieba/insert": {
                JsonObject r = copy(p, "imgPath", "smallImgPath");
                r.add("tiebaImg", images(p.get("imgPath")));
                r.addProperty("hit", "0");
                insert("tieba", r);
                // the result is the points the post earns (the app shows "发布成功+N积分")
                add(user(need(p, "userId")), "score", 5);
                return new JsonPrimitive("5");
            }
            // ---- housing and plantlets: a new rental, sale or request is published (status 1) and earns points ("发布成功+N积分") ----
            case "rentHouse/insertRentHouse":
            case "secondhouse/insertSecondhouse":
            case "rentPurchase/insertRentPurchase":
            case "plantlet/insertPlantlet": {
                JsonObject r = copy(p, idKey(res));
                r.addProperty("publishStatus", "1");
                r.addProperty("hit", "0");
                insert(res, r);
                add(user(need(p, "userId")), "score", 5);
                return new JsonPrimitive("5");
            }
            // ---- second-hand goods, job ads, job seekers: published with status 1 (cancel sets 2), earning points ----
            case "secondGood/insert":
            case "position/create":
            case "jobSeeker/create": {
                JsonObject r = copy(p, idKey(res));
                r.addProperty("status", "1");
                r.addProperty("hit", "0");
                insert(res, r);
                add(user(need(p, "userId")), "score", 5);
                return new JsonPrimitive("5");
            }
            case "newhouse/newHouseIndex": {
                // the price bounds the app sends limit a new house's average price
                JsonObject q = copy(p);
                for (String b : new String[]{"min", "max"}) if (q.has(b + "Price")) q.add(b + "AveragePrice", q.remove(b + "Price"));
                return page(select("newhouse", q), p, this::out);
            }
            case "tieba/lists":
                return page(select("tieba", copy(p, "userId")), p, r -> tieba(r, uid));
            case "tieba/detail": {
                JsonObject r = get("tieba", "tiebaId", need(p, "tiebaId"));
                r.addProperty("hit", String.valueOf((int) d(r, "hit") + 1));
                return tieba(r, uid);
            }
            case "tiebaComment/insert": {
                JsonObject t = get("tieba", "tiebaId", need(p, "tiebaId")), r = copy(p, "tiebaCommentId");
                r.addProperty("replyCommentId", s(p, "tiebaCommentId"));
                r.addProperty("floor", String.valueOf(where("tiebaComment", "tiebaId", s(t, "tiebaId")).size() + 1));
                return new JsonPrimitive(s(insert("tiebaComment", r), "tiebaCommentId"));
            }
            case "tiebaComment/list": {
                List<JsonObject> l = where("tiebaComment", "tiebaId", need(p, "tiebaId"));
                if (s(p, "asc") != null && !"0".equals(s(p, "asc")) && !"desc".equals(s(p, "asc"))) Collections.reverse(l);
                return page(l, p, c -> {
                    JsonObject u = find("user", "userId", s(c, "userId")), ru = find("user", "userId", s(c, "replyUserId"));
                    JsonObject rc = find("tiebaComment", "tiebaCommentId", s(c, "replyCommentId"));
                    return obj("tiebaCommentId", s(c, "tiebaCommentId"), "tiebaId", s(c, "tiebaId"), "cuserId", s(c, "userId"),
                            "cnickName", s(u, "nickName"), "image", s(u, "image"), "floor", s(c, "floor"), "createTimeC", s(c, "createTime"),
                            "contentC", s(c, "content"), "ruserId", s(c, "replyUserId"), "rnickName", s(ru, "nickName"),
                            "contentR", s(rc, "content"), "createTimeR", s(rc, "createTime"),
                            "touchCount", String.valueOf(where("like", "resourceId", s(c, "tiebaCommentId")).size()), "like", likeId(uid, s(c, "tiebaCommentId")));
                });
            }
            case "like/insert": {
                JsonObject l = first(where("like", "userId", need(p, "userId"), "resourceId", need(p, "resourceId")));
                if (l != null) { rows("like").remove(l); return new JsonPrimitive("2"); }
                return new JsonPrimitive(s(insert("like", copy(p)), "likeId"));
            }
            case "collect/insert": {
                String id = collectId(need(p, "userId"), need(p, "resourceId"));
                return new JsonPrimitive(id.equals("2") ? s(insert("collect", copy(p)), "collectId") : id);
            }
            case "collect/list":
                return page(each(where("collect", "userId", uid), c -> {
                    JsonObject t = find("tieba", "tiebaId", s(c, "resourceId")), n = find("hotInfo", "hotInfoId", s(c, "resourceId"));
                    if (n == null) n = find("hotInfo", "url", s(c, "resourceId"));   // news pages are collected by their url
                    if (t == null && n == null) return null;
                    JsonObject o = t != null ? t.deepCopy() : obj("infoTitile", s(n, "title"), "url", s(n, "url"), "title", s(n, "title"));
                    o.addProperty("collectId", s(c, "collectId"));
                    o.addProperty("createTime", s(c, "createTime"));
                    return o;
                }), p, r -> r);

            // ---- relations, friends ----
            case "relation/insert": {
                String from = need(p, "fromUserId"), to = need(p, "toUserId");
                user(to);
                if (from.equals(to)) throw new Fail("不能关注自己");
                if (!where("relation", "fromUserId", from, "toUserId", to).isEmpty()) throw new Fail("已关注");
                return new JsonPrimitive(s(insert("relation", obj("fromUserId", from, "toUserId", to)), "relationId"));
            }
            case "relation/list":
                return page(where("relation", "fromUserId", uid), p, r -> focus(r, s(r, "toUserId")));
            case "relation/fanLists":
                // a fan's row: fromUserId is the fan; relationId is the viewer's own relation to the fan ("2" when not following back)
                return page(where("relation", "toUserId", uid), p, r -> {
                    JsonObject f = focus(r, s(r, "fromUserId")), back = first(where("relation", "fromUserId", uid, "toUserId", s(r, "fromUserId")));
                    if (f != null) f.addProperty("relationId", back == null ? "2" : s(back, "relationId"));
                    return f;
                });
            case "location/friendsNearby":
            case "friend/nearbyFriend":
            case "friend/maybeKnowList": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject u : rows("user"))
                    if (!s(u, "userId").equals(uid) && (!key.startsWith("friend/m") || where("friend", "fromUserId", uid, "toUserId", s(u, "userId")).isEmpty())) l.add(u);
                final double lat = d(p, "lat") + d(p, "latitude"), lng = d(p, "lng") + d(p, "longitude");
                l.sort((a, b) -> Double.compare(Math.hypot(d(a, "lat") - lat, d(a, "lng") - lng), Math.hypot(d(b, "lat") - lat, d(b, "lng") - lng)));
                // nearby rows (listed like fans): fromUserId names the nearby user, the one a follow targets
                return page(l, p, u -> key.startsWith("location") ? fromOther(focus(first(where("relation", "fromUserId", uid, "toUserId", s(u, "userId"))), s(u, "userId"))) : pub(u));
            }
            case "friend/update":
            case "friend/agree": {
                JsonObject f = friend(need(p, "fromUserId"), need(p, "toUserId"));
                for (String k : copy(p).keySet()) if (s(p, k) != null) f.add(k, p.get(k));
                if (act.equals("agree")) { f.addProperty("status", "1"); friend(s(p, "toUserId"), s(p, "fromUserId")).addProperty("status", "1"); }
                return new JsonPrimitive(s(f, "friendId"));
            }
            case "friend/remarkList":
                return arr(uid == null ? rows("friend") : where("friend", "fromUserId", uid));
            case "friend/addressList":
                return arr(each(where("friend", "fromUserId", uid, "status", "1"), f -> {
                    JsonObject u = pub(find("user", "userId", s(f, "toUserId")));
                    // name: what FriendListActivity sorts by and opens the chat under
                    if (u != null) { u.addProperty("remark", s(f, "remark")); u.addProperty("friendId", s(f, "friendId")); u.addProperty("name", s(u, "nickName")); }
                    return u;
                }));
            case "friend/findFriend":
                // keyword: part of the nick name or the phone number
                return arr(each(rows("user"), u -> !s(u, "userId").equals(uid) && match(u, copy(p, "userId", "keyword"))
                        && (s(p, "keyword") == null || String.valueOf(s(u, "nickName")).contains(s(p, "keyword")) || String.valueOf(s(u, "telephone")).contains(s(p, "keyword"))) ? pub(u) : null));
            case "friend/delete":
                for (String[] ft : new String[][]{{s(p, "fromUserId"), s(p, "toUserId")}, {s(p, "toUserId"), s(p, "fromUserId")}})
                    rows("friend").removeAll(where("friend", "fromUserId", ft[0], "toUserId", ft[1]));
                return new JsonPrimitive("删除成功");
            case "friend/blackList":
                return arr(each(where("black", "fromUserId", uid), b -> pub(find("user", "userId", s(b, "toUserId")))));

            // ---- wallet, red packets, points ----
            case "balance/getUserBalance": {
                JsonObject u = user(uid);
                return obj("money", d(u, "money"), "aliBind", s(u, "alipay") != null);
            }
            case "balanceDetail/recharge":
                return payResult(bill("balanceDetail", user(uid).get("userId").getAsString(), 1, 0, d(p, "money"), (int) d(p, "payMethod"), "余额充值"));
            case "balanceDetail/findBalanceDetail":
                return get("balanceDetail", "balanceDetailId", need(p, "balanceDetailId"));
            case "balanceDetail/balanceClose":
                get("balanceDetail", "balanceDetailId", need(p, "balanceDetailId")).addProperty("status", 2);
                return new JsonPrimitive("已关闭");
            case "balanceDetail/scoreRecharge": {
                JsonObject u = user(uid);
                double m = d(p, "money");
                int way = (int) d(p, "payMethod");
                // PointPayActivity sends 4 for its balance choice
                if (way != BALANCE && way != 4) return payResult(bill("balanceDetail", uid, 3, 0, m, way, "积分充值"));
                checkPay(u, s(p, "payPwd"));
                add(u, "money", -m);
                add(u, "score", m * 10);
                return payResult(bill("balanceDetail", uid, 3, 1, m, way, "积分充值"));
            }
            case "balanceDetail/balanceWithdraw": {
                JsonObject u = user(uid);
                checkPay(u, s(p, "payPwd"));
                if (s(u, "alipay") == null) throw new Fail("请先绑定支付宝");
                add(u, "money", -d(p, "money"));
                return new JsonPrimitive(s(bill("balanceDetail", uid, 2, 1, d(p, "money"), 1, "提现到支付宝 " + s(u, "alipay")), "balanceDetailId"));
            }
            case "balanceDetail/index":
                return page(where("balanceDetail", "userId", uid), p, r -> r);
            case "user/settingPayPassword": {
                JsonObject u = user(uid);
                if (s(u, "payPwd") != null && s(p, "oldPwd") != null && !s(p, "oldPwd").equals(s(u, "payPwd"))) throw new Fail("原支付密码错误");
                // type 2 (SetPayPwdActivity, change): only checks the old password before a new one is set
                if ("2".equals(s(p, "type"))) { checkPay(u, s(p, "oldPwd")); return new JsonPrimitive("验证成功"); }
                u.addProperty("payPwd", need(p, "newPwd"));
                return new JsonPrimitive("设置成功");
            }
            case "user/bindingAlipay": {
                JsonObject u = user(uid);
                // unbinding ("cancel") is checked against the account and name on the phone, with no pay password
                if (!"cancel".equals(s(p, "alipay"))) checkPay(u, s(p, "payPwd"));
                if ("cancel".equals(s(p, "alipay"))) { u.remove("alipay"); u.remove("realName"); return new JsonPrimitive("已解绑"); }
                u.addProperty("alipay", need(p, "alipay"));
                u.addProperty("realName", s(p, "realName"));
                return new JsonPrimitive("绑定成功");
            }
            case "redPacket/getUserRedPacket": {
                JsonObject u = user(uid);
                return obj("userId", uid, "redPacketId", uid, "money", money(d(u, "redPacket")), "createTime", s(u, "createTime"));
            }
            case "redPacketDetail/redPacketPassBalance": {
                JsonObject u = user(uid);
                double m = s(p, "money") != null ? d(p, "money") : d(u, "redPacket");
                add(u, "redPacket", -m);
                add(u, "money", m);
                bill("redPacketDetail", uid, 2, 1, m, BALANCE, "转入余额");
                bill("balanceDetail", uid, 5, 1, m, BALANCE, "红包转入");
                return new JsonPrimitive("转入成功");
            }
            case "redPacketDetail/index":
                return page(where("redPacketDetail", "userId", uid), p, r -> r);
            case "scoreDetailed/insert": {
                JsonObject u = user(uid);
                if (signedToday(uid)) throw new Fail("今天已签到");
                insert("sign", obj("userId", uid));
                add(u, "score", 5);
                return obj("score", "5");
            }
            case "scoreDetailed/userIsSign":
                return new JsonPrimitive(signedToday(uid) ? "1" : "0");
            case "scoreDetailed/sign": {
                JsonObject u = user(uid);
                return obj("score", s(u, "score"), "usedScore", String.valueOf((int) d(u, "usedScore")), "isSign", signedToday(uid) ? "1" : "0",
                        "activityRules", "每日签到得5积分，分享得2积分，10积分可抵1元", "list", arr(where("sign", "userId", uid)));
            }
            case "scoreDetailed/share":
                add(user(uid), "score", 2);
                return new JsonPrimitive("2");
            case "awardExchange/index":
                return obj("awardExchangePage", page(select("awardExchange", copy(p, "userId")), p, r -> r), "score", (int) d(user(uid), "score"));
            case "awardRecord/insert": {
                JsonObject u = user(uid), a = get("awardExchange", "awardExchangeId", need(p, "awardExchangeId"));
                int score = (int) d(a, "score");
                add(u, "score", -score);
                u.addProperty("usedScore", String.valueOf((int) d(u, "usedScore") + score));
                return insert("awardRecord", obj("userId", uid, "awardExchangeId", s(a, "awardExchangeId"), "awardName", s(a, "awardName"),
                        "awardIcon", s(a, "awardIcon"), "telephone", s(p, "telephone"), "score", String.valueOf(score), "status", "0",
                        "securityCode", String.format("%08d", rnd.nextInt(100000000)), "expireTime", later(30)));
            }
            case "prize/index":
                return new JsonPrimitive(drawnToday(uid) ? "1" : "0");
            case "prize/lottery": {
                JsonObject u = user(uid);
                if (drawnToday(uid)) throw new Fail("今天已经摇过了");
                List<JsonObject> prizes = rows("award");
                if (prizes.isEmpty()) throw new Fail("没有奖品");
                JsonObject pr = prizes.get(rnd.nextInt(prizes.size()));
                double cash = d(pr, "money");
                insert("awardWinningRecord", obj("userId", uid, "awardName", s(pr, "imageName"), "awardIcon", s(pr, "image"), "awardImage", s(pr, "image"),
                        "userTelephone", s(u, "telephone"), "status", cash > 0 ? "1" : "0", "expireTime", later(30), "notes", s(pr, "notes"),
                        "identifying", String.format("%08d", rnd.nextInt(100000000))));
                if (cash > 0) { add(u, "redPacket", cash); bill("redPacketDetail", uid, 1, 1, cash, 0, "摇一摇红包"); }
                return obj("name", s(pr, "imageName"), "type", s(pr, "type"), "id", s(pr, "awardId"));
            }

            // ---- QR code payments ----
            case "qrCode/create": {
                JsonObject u = user(need(p, "token"));
                return insert("qrCode", obj("userId", s(u, "userId"), "money", d(p, "money"), "nickName", s(u, "nickName"), "imgPath", s(u, "image"), "isShopUser", 0));
            }
            case "qrCode/detail":
                return get("qrCode", "qrCodeId", need(p, "qrId"));
            case "qrCode/update":
                get("qrCode", "qrCodeId", need(p, "qrId")).addProperty("money", d(p, "money"));
                return new JsonPrimitive("修改成功");
            case "user/createPay": {
                JsonObject q = get("qrCode", "qrCodeId", need(p, "qrId"));
                return new JsonPrimitive(s(insert("qrPay", obj("userId", s(user(need(p, "token")), "userId"), "toUserId", s(q, "userId"),
                        "money", money(d(p, "money") > 0 ? d(p, "money") : d(q, "money")), "status", "0")), "qrPayId"));
            }
            case "user/pay": {
                JsonObject pay = get("qrPay", "qrPayId", need(p, "payId")), from = user(s(pay, "userId")), to = user(s(pay, "toUserId"));
                if (!"0".equals(s(pay, "status"))) throw new Fail("该订单已支付");
                if ((int) d(p, "payMethod") != BALANCE) return new JsonPrimitive("unpaid:" + s(pay, "qrPayId"));
                checkPay(from, s(p, "payPassword"));
                add(from, "money", -d(pay, "money"));
                add(to, "money", d(pay, "money"));
                pay.addProperty("status", "1");
                bill("balanceDetail", s(from, "userId"), 3, 1, d(pay, "money"), BALANCE, "扫码付款");
                bill("balanceDetail", s(to, "userId"), 4, 1, d(pay, "money"), BALANCE, "扫码收款");
                return JsonNull.INSTANCE; // QrCodePayActivity takes a null result as paid
            }

            // ---- shop: cart, orders, refunds ----
            case "shoppingCar/insert": {
                JsonObject g = get("shoppingGoods", "shoppingGoodsId", need(p, "goodsId")), c = first(where("shoppingCar", "userId", need(p, "userId"),
                        "goodsId", s(p, "goodsId"), "shoppingValueId", s(p, "shoppingValueId")));
                int n = Math.max(1, (int) d(p, "goodsCount"));
                if (c == null) c = insert("shoppingCar", obj("userId", uid, "goodsId", s(g, "shoppingGoodsId"), "shoppingValueId", s(p, "shoppingValueId"), "goodsCount", 0));
                c.addProperty("goodsCount", (int) d(c, "goodsCount") + n);
                return new JsonPrimitive(s(c, "shoppingCarId"));
            }
            case "shoppingCar/delete":
                for (String id : String.valueOf(s(p, "shoppingCar")).split("[^0-9]+")) rows("shoppingCar").remove(find("shoppingCar", "shoppingCarId", id));
                return new JsonPrimitive("删除成功");
            case "shoppingCar/index": {
                List<JsonObject> goods = each(where("shoppingCar", "userId", uid), this::cartGoods);
                double sum = 0;
                for (JsonObject g : goods) sum += d(g, "price") * d(g, "totalCount");
                return obj("shoppingCarsResults", arr(goods), "totalAmount", sum, "count", goods.size());
            }
            case "shoppingCar/buy": {
                // Buy again posts the order's goods as a JSON list of cart entries; each goes into the cart.
                if (String.valueOf(s(p, "shoppingCars")).trim().startsWith("[")) {
                    List<String> ids = new ArrayList<>();
                    for (JsonElement e : com.google.gson.JsonParser.parseString(s(p, "shoppingCars")).getAsJsonArray())
                        ids.add(handle("shoppingCar", "insert", e.getAsJsonObject()).getAsString());
                    return new JsonPrimitive(String.join(",", ids));
                }
                JsonObject o = find("shoppingOrder", "shoppingOrderId", s(p, "shoppingCars"));
                if (o == null) return new JsonPrimitive(need(p, "shoppingCars"));
                List<String> ids = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("shoppingOrderItems")) {
                    JsonObject it = e.getAsJsonObject();
                    ids.add(s(insert("shoppingCar", obj("userId", s(o, "userId"), "goodsId", s(it, "goodsId"), "goodsCount", (int) d(it, "count"),
                            "shoppingValueId", s(it.getAsJsonObject("shoppingPropertyValue"), "shoppingPropertyValueId"))), "shoppingCarId"));
                }
                return new JsonPrimitive(String.join(",", ids));
            }
            case "shoppingOrder/showOrder": {
                JsonObject u = user(uid);
                List<JsonObject> goods = each(carts(s(p, "shoppingCarsList")), this::cartGoods);
                double sum = 0;
                int n = 0;
                for (JsonObject g : goods) { sum += d(g, "price") * d(g, "totalCount"); n += (int) d(g, "totalCount"); }
                JsonObject addr = first(where("address", "userId", uid, "isdefault", "1"));
                return obj("price", sum, "balance", d(u, "money"), "goods", arr(goods), "score", s(u, "score"), "totalCount", String.valueOf(n),
                        "address", addr != null ? addr : first(where("address", "userId", uid)));
            }
            case "shoppingOrder/create": {
                JsonObject u = user(uid);
                List<JsonObject> carts = carts(s(p, "shoppingCars"));
                if (carts.isEmpty()) throw new Fail("请选择商品");
                JsonArray items = new JsonArray();
                double total = 0;
                int count = 0;
                for (JsonObject c : carts) {
                    JsonObject g = cartGoods(c);
                    if (g == null) continue;
                    double line = d(g, "price") * d(g, "totalCount");
                    total += line;
                    count += (int) d(g, "totalCount");
                    items.add(obj("shoppingOrderItemId", newId(), "goodsId", s(g, "shoppingGoodsId"), "goodName", s(g, "name"), "imageUrl", s(g, "imageUrl"),
                            "count", (int) d(g, "totalCount"), "unitPrice", money(d(g, "price")), "realPrice", line, "status", 2,
                            "shoppingPropertyValue", g.get("shoppingPropertyValue")));
                }
                double pref = d(p, "preferentialPrice"), real = Math.max(0, total - pref);
                add(u, "score", -pref * 10);
                JsonObject addr = find("address", "addressId", s(p, "receiveAddress"));
                JsonObject o = insert("shoppingOrder", obj("userId", uid, "shoppingOrderItems", items, "totalPrice", total, "preferentialPrice", pref,
                        "realPrice", real, "totalCount", count, "status", 1, "serviceTime", s(p, "serviceTime"), "remark", s(p, "remark"),
                        "invoice", s(p, "invoice"), "receiverName", s(p, "receiverName"), "receiverTelephone", s(p, "receiverTelephone"),
                        "receiveAddress", addr == null ? s(p, "receiveAddress") : s(addr, "province") + s(addr, "city") + s(addr, "region") + s(addr, "addressName")));
                rows("shoppingCar").removeAll(carts);
                return payOrder(o, u, (int) d(p, "payMethod"), s(p, "pwd"));
            }
            case "shoppingOrder/pay":
                return payOrder(get("shoppingOrder", "shoppingOrderId", need(p, "shoppingOrderId")), user(uid), (int) d(p, "payMethod"), s(p, "pwd"));
            case "shoppingOrder/index":
                if ("0".equals(s(p, "status"))) p.remove("status");
                return page(select("shoppingOrder", p), p, r -> r);
            case "shoppingOrder/close":
            case "shoppingOrder/ok": {
                JsonObject o = get("shoppingOrder", "shoppingOrderId", need(p, "shoppingOrderId"));
                if (act.equals("close") && (int) d(o, "status") != 1) throw new Fail("订单已支付，不能关闭");
                o.addProperty("status", act.equals("close") ? 6 : 4);
                return new JsonPrimitive("操作成功");
            }
            case "shoppingOrderReturn/getReturnId": {
                JsonObject r = first(where("shoppingOrderReturn", "orderItemId", need(p, "shoppingOrderItemId")));
                return new JsonPrimitive(r == null ? "" : s(r, "shoppingOrderReturnId"));
            }
            case "shoppingOrderReturn/create": {
                JsonObject item = null;
                for (JsonObject o : rows("shoppingOrder"))
                    for (JsonElement e : o.getAsJsonArray("shoppingOrderItems"))
                        if (need(p, "orderItemId").equals(s(e.getAsJsonObject(), "shoppingOrderItemId"))) item = e.getAsJsonObject();
                if (item == null) throw new Fail("订单商品不存在");
                item.addProperty("status", 3);
                JsonArray imgs = new JsonArray();
                if (p.get("imageLists") != null && p.get("imageLists").isJsonArray())
                    for (JsonElement e : p.getAsJsonArray("imageLists")) imgs.add(obj("imageUrl", e.getAsString(), "createTime", now()));
                return new JsonPrimitive(s(insert("shoppingOrderReturn", obj("userId", uid, "orderItemId", s(p, "orderItemId"),
                        "returnReason", s(p, "returnReason"), "status", 0, "shoppingOrderItem", item, "shoppingOrderReturnImageList", imgs,
                        "returnPrice", d(item, "realPrice"), "returnScore", 0,
                        "checkProgressList", arr(Collections.singletonList(obj("createTime", now(), "message", "已提交退款申请，等待审核"))))), "shoppingOrderReturnId"));
            }
            case "shoppingGoods/details": {
                JsonObject g = get("shoppingGoods", "shoppingGoodsId", need(p, "goodsId")).deepCopy();
                String c = collectId(uid, s(g, "shoppingGoodsId"));
                g.addProperty("collectId", c);
                return obj("shoppingGoods", g, "banner", g.get("banner"), "img", g.get("img"), "property", g.get("property"));
            }
            case "shoppingGoods/show":
                return page(collected(uid, "shoppingGoods", "collectId"), p, r -> r);
            case "order/create": {
                JsonObject r = copy(p, "orderId");
                if (s(r, "status") == null) r.addProperty("status", "1");
                // commentStatus "1": a review is due once the stay is complete (status 5); "2" once reviewed.
                if (s(r, "commentStatus") == null) r.addProperty("commentStatus", "1");
                r.addProperty("ptotal", money(d(r, "unitPrice") * Math.max(1, d(r, "goodsCount")) * Math.max(1, d(r, "hotelUsedDays"))));
                return withTimeout(insert("order", r));
            }
            case "order/myOrder":
                return page(select("order", p), p, this::withTimeout);
            case "order/orderDetail":
                return withTimeout(get("order", "orderId", need(p, "orderId")));
            case "order/getPayParam":
                get("order", "orderId", need(p, "orderId"));
                return new JsonPrimitive("unpaid:" + s(p, "orderId"));

            // ---- hotels, banquets ----
            case "hotel/index": {
                // level: star codes (any of them); startPrice/endPrice bound lowestPrice; orderType 1 price up, 2 price down,
                // 3 score down, 4 distance from latitude/longitude up.
                List<JsonObject> l = select("hotel", copy(p, "userId", "latitude", "longitude", "distance"));
                Set<String> levels = new HashSet<>();
                if (p.has("level") && p.get("level").isJsonArray()) for (JsonElement e : p.getAsJsonArray("level")) levels.add(e.getAsString());
                l.removeIf(h -> !levels.isEmpty() && !levels.contains(s(h, "level"))
                        || s(p, "startPrice") != null && d(h, "lowestPrice") < d(p, "startPrice")
                        || s(p, "endPrice") != null && d(h, "lowestPrice") > d(p, "endPrice"));
                String ot = String.valueOf(s(p, "orderType"));
                double lat = d(p, "latitude"), lng = d(p, "longitude");
                java.util.Comparator<JsonObject> by = ot.equals("1") || ot.equals("2") ? java.util.Comparator.comparingDouble(h -> d(h, "lowestPrice"))
                        : ot.equals("3") ? java.util.Comparator.comparingDouble(h -> -d(h, "score"))
                        : ot.equals("4") ? java.util.Comparator.comparingDouble(h -> Math.hypot(d(h, "latitude") - lat, d(h, "longitude") - lng)) : null;
                if (by != null) l.sort(ot.equals("2") ? by.reversed() : by);
                return page(l, p, r -> r);
            }
            case "hotel/collect":
                return page(collected(uid, "hotel", "collect"), p, r -> r);
            case "hotel/used": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : where("order", "userId", uid)) {
                    JsonObject h = find("hotel", "hotelId", s(o, "businessId"));
                    if (h != null && !l.contains(h)) l.add(h);
                }
                return page(l, p, r -> r);
            }
            case "hotel/show": {
                JsonObject h = get("hotel", "hotelId", need(p, "hotelId"));
                return obj("hotel", h, "collect", collectId(uid, s(h, "hotelId")), "hotelImgList", arr(where("hotelImg", "hotelId", s(h, "hotelId"))),
                        "hotelStandardList", arr(where("hotelStandard", "hotelId", s(h, "hotelId"))), "hotelComment", commentSummary(s(h, "hotelId")));
            }
            case "hotelComment/index": {
                List<JsonObject> l = where("hotelComment", "hotelId", need(p, "hotelId"));
                // orderType (tab): 1 newest first, 2 only those with photos, 3 low scores (under 3).
                List<JsonObject> tab = new ArrayList<>(l);
                if ("2".equals(s(p, "orderType"))) tab.removeIf(c -> !c.has("hotelCommentImgList") || !c.get("hotelCommentImgList").isJsonArray() || c.getAsJsonArray("hotelCommentImgList").size() == 0);
                if ("3".equals(s(p, "orderType"))) tab.removeIf(c -> d(c, "score") >= 3);
                return obj("hotelComment", commentSummary(s(p, "hotelId")), "hotelPage", page(tab, p, this::out));
            }
            case "hotelComment/create": {
                JsonObject r = copy(p);
                if (s(r, "score") == null)
                    r.addProperty("score", Math.round((d(r, "serviceScore") + d(r, "locationScore") + d(r, "facilityScore") + d(r, "healthScore")) / 4 * 10) / 10.0);
                if (s(r, "imgPath") != null && !r.has("hotelCommentImgList")) r.add("hotelCommentImgList", images(new JsonPrimitive(s(r, "imgPath"))));
                JsonObject u = find("user", "userId", uid);
                if (u != null) r.addProperty("userNickName", s(u, "nickName"));
                JsonObject o = find("order", "orderId", s(p, "orderId"));
                if (o != null) o.addProperty("commentStatus", "2");
                return new JsonPrimitive(s(insert("hotelComment", r), "hotelCommentId"));
            }
            case "banquet/banquetIndex": {
                // minTable/maxTable bound tableCount.
                List<JsonObject> l = select("banquet", copy(p, "userId", "latitude", "longitude", "minTable", "maxTable"));
                l.removeIf(b -> s(p, "minTable") != null && d(b, "tableCount") < d(p, "minTable")
                        || s(p, "maxTable") != null && d(b, "tableCount") > d(p, "maxTable"));
                return page(l, p, r -> r);
            }
            case "banquet/collectBanquet":
                return page(collected(uid, "banquet", "collect"), p, r -> r);

            // ---- home, news, misc ----
            case "index/index":
                return obj("bannerList", arr(rows("banner")), "hotInfoList", arr(where("hotInfo", "ishot", "1")));
            case "index/show":
                return obj("bannerList", arr(rows("banner")), "mapPage", page(select("hotInfo", p), p, r -> r));
            case "version/versionUpdate": {
                JsonObject v = first(where("version", "type", s(p, "type") == null ? "1" : s(p, "type")));
                if (v == null || compareVersion(s(v, "versionName"), String.valueOf(s(p, "currentNum"))) <= 0) throw new Fail("已是最新版本");
                throw new Done(s(v, "url"), s(v, "content"));
            }
            case "address/insertAddress":
            case "address/updateAddress": {
                JsonObject a = act.startsWith("insert") ? insert("address", copy(p, "addressId")) : merge(get("address", "addressId", need(p, "addressId")), p);
                if ((int) d(a, "isdefault") == 1 || where("address", "userId", s(a, "userId")).size() == 1)
                    for (JsonObject o : where("address", "userId", s(a, "userId"))) o.addProperty("isdefault", o == a ? 1 : 2);
                return new JsonPrimitive(s(a, "addressId"));
            }
            case "address/addressDelete": {
                rows("address").remove(get("address", "addressId", need(p, "addressId")));
                JsonObject def = find("address", "addressId", s(p, "defaultAddressId"));
                if (def != null) def.addProperty("isdefault", 1);
                return new JsonPrimitive("删除成功");
            }
            case "invoicesHead/index": {
                // No invoice yet is a failure: the app's success path reads the invoice's fields.
                JsonObject h = first(where("invoicesHead", "userId", uid));
                if (h == null) throw new Fail("暂无发票信息");
                return h;
            }
            // ---- dating: a new post is published (status 1) with the age its birthday gives, and earns points ----
            case "jihuere/insertJihuere": {
                JsonObject r = copy(p, "jihuereId");
                r.addProperty("publishStatus", "1");
                r.addProperty("hit", "0");
                if (s(r, "birthday") != null) r.addProperty("age", age(s(r, "birthday")));
                insert(res, r);
                add(user(need(p, "userId")), "score", 5);
                return new JsonPrimitive("5");
            }
            case "jihuere/jihuereIndex":
            case "plantlet/plantletIndex": {
                // the public list (no userId) leaves out withdrawn posts (publishStatus 2); the owner's list shows all
                List<JsonObject> l = select(res, p);
                if (uid == null) l.removeIf(r -> "2".equals(s(r, "publishStatus")));
                return page(l, p, this::out);
            }
            // ---- carpool: a new trip is published (status 1) and not over (routeEnd 1), and earns points ----
            case "carpooling/create": {
                JsonObject r = copy(p, "carpoolingId");
                r.addProperty("status", "1");
                r.addProperty("routeEnd", "1");
                r.addProperty("hit", "0");
                insert(res, r);
                add(user(need(p, "userId")), "score", 5);
                return new JsonPrimitive("5");
            }
            case "carpooling/index": {
                // startTime filters by its day; orderBy 1 sorts by start time, 2 latest first; the public list
                // (no userId) leaves out cancelled trips (status 2); a seat count keeps the trips it fits: parties of at
                // most count people, cars with at least nullCount free seats
                JsonObject f = copy(p, "startTime", "count", "nullCount");
                if (s(p, "count") != null) f.addProperty("maxCount", s(p, "count"));
                if (s(p, "nullCount") != null) f.addProperty("minNullCount", s(p, "nullCount"));
                List<JsonObject> l = select(res, f);
                String day = s(p, "startTime");
                if (day != null) l.removeIf(r -> !String.valueOf(s(r, "startTime")).startsWith(day.substring(0, 10)));
                if (uid == null) l.removeIf(r -> "2".equals(s(r, "status")));
                if (s(p, "orderBy") != null) {
                    l.sort((a, b) -> String.valueOf(s(a, "startTime")).compareTo(String.valueOf(s(b, "startTime"))));
                    if ("2".equals(s(p, "orderBy"))) Collections.reverse(l);
                }
                return page(l, p, this::out);
            }
            case "carpoolingUser/insert": {
                // a seat request (type 2) or a driver's invitation (type 1) waits for the other side (status 1)
                JsonObject r = copy(p, "carpoolingUserId");
                r.addProperty("status", "1");
                return new JsonPrimitive(s(insert(res, r), "carpoolingUserId"));
            }
            case "carpoolingUser/update": {
                // accepting (2) takes the seats from the driver's free seats; leaving an accepted trip gives them back
                JsonObject j = get(res, "carpoolingUserId", need(p, "carpoolingUserId"));
                JsonObject car = find("carpooling", "carpoolingId", s(j, "driverCarpooling"));
                JsonObject rider = find("carpooling", "carpoolingId", s(j, "passengerCarpooling"));
                int n = (int) d(j, "count"), free = (int) d(car, "nullCount");
                boolean was = "2".equals(s(j, "status")), is = "2".equals(s(p, "status"));
                if (is && !was && car != null) {
                    if (n > free) throw new Fail("剩余空座不足");
                    car.addProperty("nullCount", String.valueOf(free - n));
                }
                if (was && !is && car != null) car.addProperty("nullCount", String.valueOf(free + n));
                if (rider != null && is != was) rider.addProperty("isCar", is ? "1" : "2");
                merge(j, p);
                return new JsonPrimitive("修改成功");
            }
            case "carpooling/show": {
                JsonObject c = out(get("carpooling", "carpoolingId", need(p, "carpoolingId")));
                List<JsonObject> joins = where("carpoolingUser", "driverCarpooling", s(c, "carpoolingId"));
                joins.addAll(where("carpoolingUser", "passengerCarpooling", s(c, "carpoolingId")));
                // count and passengers: the accepted sign-ups (status 2); mine: the viewer's newest sign-up;
                // carpoolingUserMap: the driver who took this passenger trip
                List<JsonObject> taken = new ArrayList<>();
                int n = 0;
                for (JsonObject j : joins) if ("2".equals(s(j, "status"))) { taken.add(j); n += (int) d(j, "count"); }
                JsonObject mine = null, driver = null;
                for (JsonObject j : joins) if (mine == null && uid != null && (uid.equals(s(j, "passengerUserId")) || uid.equals(s(j, "driverUserId")))) mine = j;
                for (JsonObject j : taken) if (s(c, "carpoolingId").equals(s(j, "passengerCarpooling"))) driver = counterpart(j, "driverUserId");
                return obj("carpooling", c, "carpoolingUser", mine, "count", String.valueOf(n), "carpoolingUserMap", driver,
                        "carpoolingUserList", arr(each(taken, j -> {
                            JsonObject u = find("user", "userId", s(j, "passengerUserId"));
                            return obj("passengerUserId", s(j, "passengerUserId"), "carpoolingUserId", s(j, "carpoolingUserId"), "count", s(j, "count"),
                                    "nickName", s(u, "nickName"), "image", s(u, "image"), "telephone", s(u, "telephone"), "sex", s(u, "sex"));
                        })));
            }
            case "carpoolingUser/selectDriver":
                return page(select("carpoolingUser", p), p, j -> counterpart(j, "passengerUserId"));
            case "carpoolingUser/selectPassenger":
                return page(select("carpoolingUser", p), p, j -> counterpart(j, "driverUserId"));
        }
        return generic(res, act, p);
    }

    /** A success whose result and message both carry data (version update: download url and notes). */
    public static class Done extends RuntimeException {
        final String result;
        Done(String result, String message) { super(message); this.result = result; }
    }

    /** insert / update / delete / detail / list of any table, told apart by the action's name. */
    JsonElement generic(String res, String act, JsonObject p) {
        String key = res + "/" + act, t = TABLE.getOrDefault(key, res), idk = idKey(t), a = act.toLowerCase(Locale.ROOT);
        String id = s(p, t.equals("qrCode") ? "qrId" : idk);
        if (a.equals("toadd") && find(t, idk, id) != null) {
            // an edit names the row that it changes
            merge(find(t, idk, id), p);
            return new JsonPrimitive(id);
        }
        if (a.startsWith("insert") || a.startsWith("create") || a.equals("toadd") || a.equals(res.toLowerCase(Locale.ROOT))) {
            JsonObject r = copy(p, idk);
            if (s(r, "hit") == null) r.addProperty("hit", "0");
            return new JsonPrimitive(s(insert(t, r), idk));
        }
        if (a.contains("delete") || a.equals("cancel")) {
            rows(t).remove(get(t, idk, id));
            return new JsonPrimitive("删除成功");
        }
        if (a.startsWith("update")) {
            merge(get(t, idk, id), p);
            return new JsonPrimitive("修改成功");
        }
        if (a.contains("detail") || a.equals("show") || WRAP.containsKey(key)) {
            JsonObject r = get(t, idk, id);
            if (r.has("hit")) r.addProperty("hit", String.valueOf((int) d(r, "hit") + 1));
            JsonObject c = out(r);
            if (s(p, "userId") != null) c.addProperty("collect", collectId(s(p, "userId"), id));
            return WRAP.containsKey(key) ? obj(t, c, WRAP.get(key), c.has(WRAP.get(key)) ? c.get(WRAP.get(key)) : new JsonArray()) : c;
        }
        if (a.contains("index") || a.contains("list") || a.startsWith("my") || ARRAY.contains(key)) {
            List<JsonObject> l = select(t, p);
            return ARRAY.contains(key) ? arr(each(l, this::out)) : page(l, p, this::out);
        }
        throw new Fail("未知接口 /api/" + key);
    }

    // ---- specific helpers ----

    /** A hotel order with "timeout": seconds left of its 15 minutes to pay (0 once past). */
    JsonObject withTimeout(JsonObject o) {
        JsonObject c = o.deepCopy();
        long left = 900;
        try { left -= (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(o, "createTime")).getTime()) / 1000; }
        catch (Exception ignored) { }
        c.addProperty("timeout", String.valueOf(Math.max(0, left)));
        return c;
    }

    void checkCode(JsonObject p) {
        String code = codes.get(need(p, "telephone"));
        if (code == null || !code.equals(s(p, "activeCode"))) throw new Fail("验证码错误");
    }

    JsonObject login(JsonObject u, JsonObject p) {
        for (String k : new String[]{"lat", "lng"}) if (s(p, k) != null) u.add(k, p.get(k));
        u.addProperty("lastLoginTime", now());
        // how many users this one follows; the app keeps counting it as the user follows and unfollows
        u.addProperty("cares", String.valueOf(where("relation", "fromUserId", s(u, "userId")).size()));
        return u;
    }

    static JsonObject merge(JsonObject r, JsonObject p) {
        for (String k : copy(p).keySet()) if (s(p, k) != null || p.get(k).isJsonArray()) r.add(k, p.get(k));
        return r;
    }

    static JsonArray images(JsonElement paths) {
        JsonArray out = new JsonArray();
        if (paths == null || paths.isJsonNull()) return out;
        List<JsonElement> l = new ArrayList<>();
        if (paths.isJsonArray()) for (JsonElement e : paths.getAsJsonArray()) l.add(e);
        else for (String s : paths.getAsString().split(",")) l.add(new JsonPrimitive(s));
        for (JsonElement e : l) if (!e.isJsonNull() && !e.getAsString().isEmpty()) out.add(obj("imgPath", e.getAsString()));
        return out;
    }

    JsonObject tieba(JsonObject r, String viewer) {
        JsonObject c = out(r);
        String id = s(r, "tiebaId");
        c.add("user", pub(find("user", "userId", s(r, "userId"))));
        c.addProperty("replyCount", String.valueOf(where("tiebaComment", "tiebaId", id).size()));
        c.addProperty("touchCount", String.valueOf(where("like", "resourceId", id).size()));
        c.addProperty("like", likeId(viewer, id));
        c.addProperty("collect", collectId(viewer, id));
        // fans: the viewer's relation id to the author, "2" when not following (the detail screen's follow key)
        JsonObject rel = viewer == null ? null : first(where("relation", "fromUserId", viewer, "toUserId", s(r, "userId")));
        c.addProperty("fans", rel == null ? "2" : s(rel, "relationId"));
        return c;
    }

    String likeId(String uid, String resourceId) {
        JsonObject l = uid == null ? null : first(where("like", "userId", uid, "resourceId", resourceId));
        return l == null ? "2" : s(l, "likeId");
    }

    /** Comments by others on the user's posts or replying to the user, newest first. */
    List<JsonObject> tidings(String uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("tiebaComment")) {
            JsonObject t = find("tieba", "tiebaId", s(c, "tiebaId"));
            boolean mine = t != null && Objects.equals(uid, s(t, "userId")) || Objects.equals(uid, s(c, "replyUserId"));
            if (uid != null && mine && !uid.equals(s(c, "userId"))) l.add(c);
        }
        return l;
    }

    static JsonObject fromOther(JsonObject f) {
        if (f != null) f.addProperty("fromUserId", s(f, "userId"));
        return f;
    }

    JsonObject focus(JsonObject rel, String other) {
        JsonObject u = find("user", "userId", other);
        if (u == null) return null;
        return obj("fromUserId", s(rel, "fromUserId"), "toUserId", s(rel, "toUserId"), "relationId", rel == null ? "2" : s(rel, "relationId"), "userId", other,
                "nickName", s(u, "nickName"), "image", s(u, "image"), "sex", s(u, "sex"),
                "tieba", String.valueOf(where("tieba", "userId", other).size()), "fans", String.valueOf(where("relation", "toUserId", other).size()));
    }

    JsonObject friend(String from, String to) {
        JsonObject f = first(where("friend", "fromUserId", from, "toUserId", to));
        return f != null ? f : insert("friend", obj("fromUserId", from, "toUserId", to, "status", "0"));
    }

    /** Whole years from a "yyyy-MM-dd..." birthday to today. */
    static String age(String birthday) {
        java.time.LocalDate b = java.time.LocalDate.parse(birthday.substring(0, 10));
        return String.valueOf(java.time.Period.between(b, java.time.LocalDate.now()).getYears());
    }

    /** A carpool sign-up with the other side's name, avatar, phone and sex. */
    JsonObject counterpart(JsonObject j, String userKey) {
        JsonObject c = j.deepCopy(), u = find("user", "userId", s(j, userKey));
        if (u != null) for (String k : new String[]{"nickName", "image", "telephone", "sex"}) c.addProperty(k, s(u, k));
        return c;
    }

    List<JsonObject> collected(String uid, String table, String field) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : where("collect", "userId", uid)) {
            JsonObject r = find(table, idKey(table), s(c, "resourceId"));
            if (r != null) { r = r.deepCopy(); r.addProperty(field, s(c, "collectId")); l.add(r); }
        }
        return l;
    }

    /** A hotel's comments summed up: their count and average scores. */
    JsonObject commentSummary(String hotelId) {
        List<JsonObject> l = where("hotelComment", "hotelId", hotelId);
        JsonObject sum = obj("hotelId", hotelId, "count", String.valueOf(l.size()));
        for (String k : new String[]{"score", "serviceScore", "locationScore", "facilityScore", "healthScore"}) {
            double t = 0;
            for (JsonObject c : l) t += d(c, k);
            sum.addProperty(k, l.isEmpty() ? 0 : Math.round(t / l.size() * 10) / 10.0);
        }
        return sum;
    }

    /** Cart rows named by id, or by a JSON list of goods: a row with shoppingCarId is that cart row, taking the posted count; one without (buy now) an unsaved row of its goods, value and count. */
    List<JsonObject> carts(String ids) {
        List<JsonObject> l = new ArrayList<>();
        if (String.valueOf(ids).trim().startsWith("[{")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(ids).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject(), c = find("shoppingCar", "shoppingCarId", s(g, "shoppingCarId"));
                if (c != null && d(g, "totalCount") > 0) c.addProperty("goodsCount", (int) d(g, "totalCount"));
                if (c == null && s(g, "shoppingCarId") == null && s(g, "shoppingGoodsId") != null)
                    c = obj("goodsId", s(g, "shoppingGoodsId"), "goodsCount", Math.max(1, (int) d(g, "totalCount")), "shoppingValueId",
                            g.get("shoppingPropertyValue") != null && g.get("shoppingPropertyValue").isJsonObject() ? s(g.getAsJsonObject("shoppingPropertyValue"), "shoppingPropertyValueId") : null);
                if (c != null) l.add(c);
            }
            return l;
        }
        for (String id : String.valueOf(ids).split("[^0-9]+")) { JsonObject c = find("shoppingCar", "shoppingCarId", id); if (c != null) l.add(c); }
        return l;
    }

    /** A cart row as GoodsEntity: the goods with its chosen specification value, price and count. */
    JsonObject cartGoods(JsonObject c) {
        JsonObject g = find("shoppingGoods", "shoppingGoodsId", s(c, "goodsId"));
        if (g == null) return null;
        g = g.deepCopy();
        for (String k : new String[]{"banner", "img", "property"}) g.remove(k);
        JsonObject v = null;
        JsonObject orig = find("shoppingGoods", "shoppingGoodsId", s(c, "goodsId"));
        if (orig.has("property"))
            for (JsonElement pe : orig.getAsJsonArray("property"))
                for (JsonElement ve : pe.getAsJsonObject().getAsJsonArray("shoppingPropertyValues"))
                    if (ve.getAsJsonObject().get("shoppingPropertyValueId").getAsString().equals(s(c, "shoppingValueId"))) v = ve.getAsJsonObject();
        // No value chosen (added from a list row) takes the goods' first specification value.
        if (v == null && s(c, "shoppingValueId") == null && orig.has("property") && orig.getAsJsonArray("property").size() > 0
                && orig.getAsJsonArray("property").get(0).getAsJsonObject().getAsJsonArray("shoppingPropertyValues").size() > 0)
            v = orig.getAsJsonArray("property").get(0).getAsJsonObject().getAsJsonArray("shoppingPropertyValues").get(0).getAsJsonObject();
        if (v != null) { g.add("shoppingPropertyValue", v); if (d(v, "price") > 0) g.addProperty("price", d(v, "price")); }
        g.addProperty("shoppingCarId", s(c, "shoppingCarId"));
        g.addProperty("totalCount", (int) d(c, "goodsCount"));
        return g;
    }

    /** Pays a shop order from the balance (pay method 3, result "" = paid); other methods leave it unpaid and return a pay parameter. */
    JsonElement payOrder(JsonObject o, JsonObject u, int way, String pwd) {
        if ((int) d(o, "status") != 1) throw new Fail("订单不是待支付状态");
        // WeChat (2) takes its pay request as JSON; the stand-in SDK never pays it.
        if (way == 2) return new JsonPrimitive(obj("appid", "unpaid", "partnerid", "unpaid", "prepayid", "unpaid:" + s(o, "shoppingOrderId"),
                "noncestr", "unpaid", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unpaid").toString());
        if (way != BALANCE) return new JsonPrimitive("unpaid:" + s(o, "shoppingOrderId"));
        checkPay(u, pwd);
        add(u, "money", -d(o, "realPrice"));
        o.addProperty("status", 2);
        o.addProperty("payMethod", way);
        bill("balanceDetail", s(u, "userId"), 3, 1, d(o, "realPrice"), BALANCE, "商城订单");
        return new JsonPrimitive("");
    }

    static JsonObject payResult(JsonObject bill) {
        return obj("balanceDetailId", s(bill, "balanceDetailId"), "payAppParam", "0".equals(s(bill, "status")) ? "unpaid:" + s(bill, "balanceDetailId") : "");
    }

    boolean signedToday(String uid) {
        JsonObject last = first(where("sign", "userId", uid));
        return last != null && s(last, "createTime").startsWith(now().substring(0, 10));
    }

    boolean drawnToday(String uid) {
        JsonObject last = first(where("awardWinningRecord", "userId", uid));
        return last != null && s(last, "createTime").startsWith(now().substring(0, 10));
    }

    static String later(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static int num(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }
}
