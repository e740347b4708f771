// Stand-in for the app's backend services (the /EpromotionApi/ calls, share pages and article pages): users,
// articles and the shares users make of them with their counters, ad templates and the pictures sent with them
// (served from the picture host), invites, withdrawals, orders and configuration, worked out in memory from what
// the app sends and from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Api {
    static final int PAGE = 30;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final String ERROR = q("error"), SUCCEED = q("succeed");
    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>(), pool = new LinkedHashMap<String, JsonObject>(),
            articlePages = new HashMap<String, JsonObject>();
    final Map<String, String> thirds = new HashMap<String, String>(), codes = new HashMap<String, String>(),
            srcOf = new HashMap<String, String>();
    final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
    final Map<String, List<JsonObject>> looks = new HashMap<String, List<JsonObject>>(), templates = new HashMap<String, List<JsonObject>>();
    final List<JsonObject> shares = new ArrayList<JsonObject>(), withdraws = new ArrayList<JsonObject>(), orders = new ArrayList<JsonObject>();
    final Random rnd = new Random();
    int seq = 1000;

    Api(String seedJson) {
        seed = new JsonParser().parse(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("share_link", s(a, "link"));
            for (String k : new String[]{"exposure", "click", "transmit", "s"}) a.addProperty(k, 0);
            for (String k : new String[]{"activation", "isfloat", "isnew_fund_date"}) a.addProperty(k, false);
            for (String k : new String[]{"tj", "top_ad", "down_ad"}) a.add(k, new JsonArray());
            pool.put(s(a, "news_id"), a);
            articlePages.put(s(a, "link").replaceFirst("^https?://[^/]*", ""), a);
        }
    }

    // ---- test-facing

    synchronized void setPaid(String tel, String endDate) {
        JsonObject u = byTel(tel);
        if (u == null) throw new IllegalArgumentException("no user with tel " + tel);
        u.addProperty("type", 1);
        u.addProperty("end_date", endDate);
        u.addProperty("begin_date", now().substring(0, 10));
    }

    synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    synchronized void setConfig(String key, Object value) {
        JsonObject o = seed;
        String[] p = key.split("\\.");
        for (int i = 0; i < p.length - 1; i++) o = o.getAsJsonObject(p[i]);
        o.add(p[p.length - 1], gson.toJsonTree(value));
    }

    // ---- routing

    synchronized BackendServer.Resp handle(BackendServer.Req r) {
        String p = r.path;
        if (p.startsWith("/EpromotionApi/share/")) return sharePage(r, p.substring(21).split("/"));
        byte[] pic = pictures.get("http://" + r.host + p);
        if (pic != null) return new BackendServer.Resp(200, "image/jpeg", pic, null);
        JsonObject a = articlePages.get(p);
        if (a != null) return html(200, s(a, "title"), "<p>" + esc(s(a, "desc")) + "</p>");
        JsonArray page = seed.getAsJsonObject("pages").getAsJsonArray(p);
        if (page != null) return html(200, page.get(0).getAsString(), page.get(1).getAsString());
        if (p.equals("/txrtapi/text5")) return new BackendServer.Resp(200, "text/plain;charset=utf-8", bytes(r.body), null);
        if (!p.startsWith("/EpromotionApi/")) return null;
        String name = p.substring(15).replaceAll("/+$", "");
        if (name.equals("WXPay/h5pay")) return h5pay(r.params);
        String out = call(name, r.params, r.files);
        return out == null ? null : new BackendServer.Resp(200, "application/json;charset=utf-8", bytes(out), null);
    }

    private String call(String name, Map<String, String> m, Map<String, byte[]> files) {
        JsonObject u = users.get(v(m, "uid"));
        String uid = v(m, "uid");
        switch (name) {
            case "register": return register(v(m, "tel"), v(m, "pwd"), v(m, "invite"), null, null);
            case "loginnew": return login(v(m, "tel"), v(m, "pwd"), v(m, "astrict"));
            case "sendcode": return sendcode(v(m, "tel"));
            case "verification": return verify(v(m, "tel"), v(m, "code"), null);
            case "updatepwd": return verify(v(m, "tel"), v(m, "code"), v(m, "pwd"));
            case "thirdid": return thirdid(v(m, "thirdid"));
            case "binding": return binding(m);
            case "findusersbyid": return u == null ? ERROR : me(u, false);
            case "updateusers": return updateUser(v(m, "json"));
            case "destroyusers": return destroy(u);
            case "show": return q(s(seed, "show"));
            case "atext": return u != null && (paid(u) || days(s(u, "regdate")) < n(seed, "probation_days")) ? SUCCEED : ERROR;
            case "activate": return ERROR;
            case "findchannel": return page(sorted(new ArrayList<JsonObject>(pool.values()), "fund_date"), m);
            case "newchannel": return page(sorted(unshared(uid), "fund_date"), m);
            case "fundranking": return page(sorted(sorted(new ArrayList<JsonObject>(pool.values()), "fund_date"), "s"), m);
            case "fundhyyonghu": return page(feed(), m);
            case "sharenewsn":
            case "employrankingn": return share(v(m, "json"), v(m, "astrict"), name.startsWith("employ"));
            case "findnewshost": return page(sorted(sorted(sharesOf(v(m, "u_id")), "fund_date"),
                    new String[]{"fund_date", "exposure", "click", "transmit"}[Math.max(0, Math.min(3, num(v(m, "host"), 0)))]), m);
            case "deletenews": return deleteNews(v(m, "aid"));
            case "findlook": return json(looks.containsKey(v(m, "aid")) ? looks.get(v(m, "aid")) : new ArrayList<JsonObject>());
            case "findnewssum": return json(sums(sharesOf(v(m, "u_id"))));
            case "findnewssums": return json(sums(shares));
            case "sumexposureusers": return money(n(sums(sharesOf(v(m, "u_id"))), "exposure") * d(seed, "exposure_price"));
            case "sumexposure": return money(n(sums(shares), "exposure") * d(seed, "exposure_price"));
            case "findusersnewssum": return page(ranking(), m);
            case "mains": return json(seed.get("mains"));
            case "findmond": return json(seed.get("mond"));
            case "addadtemplate": return addTemplate(u, v(m, "json"), files);
            case "findadtemplate": return json(templates.containsKey(uid) ? templates.get(uid) : new ArrayList<JsonObject>());
            case "findadclass": return json(seed.get("adclasses"));
            case "findadtemplateinfo": return page(images("c_id", v(m, "c_id")), m);
            case "findadtemplateinfotype": return page(images("type", v(m, "type")), m);
            case "findinvite": return invited(byTel(v(m, "tel")));
            case "usersinvitetel": return inviteSum(byTel(v(m, "tel")));
            case "usersinvite": return page(inviters(), m);
            case "fundDaili": return u != null && paid(u) ? SUCCEED : ERROR;
            case "withdraw": return withdraw(u, v(m, "account"), v(m, "money"));
            case "findwithdraw": return page(withdrawsOf(uid), m);
            case "getconfigs": return json(seed.get("configs"));
            case "findversion": return json(seed.get("version"));
            case "findqun": return json(seed.get("qun"));
            case "xufeiyuju": return json(seed.get("tsy"));
            case "findsellersetin": return json(seed.get("sellers"));
            case "findcomboall": return json(seed.get("combos"));
            case "zmturl": return q(s(seed, "zmturl"));
            case "sjfx": return q(s(seed.getAsJsonObject("configs"), "sjfx"));
            case "ALiPay/getaliorder": return aliOrder(order(u, v(m, "cid"), "alipay"));
            case "WXPay/pay_before": return wxOrder(order(u, v(m, "cid"), "wxpay"));
            default: return null;
        }
    }

    // ---- users

    private String register(String tel, String pwd, String invite, String name, String ico) {
        if (tel.isEmpty() || pwd.isEmpty()) return ERROR;
        if (byTel(tel) != null) return q("registered");
        JsonObject u = new JsonObject(), inviter = byTel(invite);
        u.addProperty("id", "" + ++seq);
        u.addProperty("tel", tel);
        u.addProperty("pwd", pwd);
        u.addProperty("regdate", now());
        u.addProperty("type", 0);
        u.addProperty("free", 0);
        u.addProperty("astrict", "0");
        u.addProperty("invite", inviter != null ? s(inviter, "id") : "");
        u.addProperty("u_name", name == null ? "" : name);
        u.addProperty("u_ico", ico == null ? "" : ico);
        u.addProperty("s", "0");
        u.addProperty("s_money", 0.0);
        u.addProperty("a", 0);
        users.put(s(u, "id"), u);
        return SUCCEED;
    }

    private String login(String tel, String pwd, String astrict) {
        JsonObject u = byTel(tel);
        if (u == null) return q("unregistered");
        if (!pwd.equalsIgnoreCase(s(u, "pwd"))) return q("pwderror");
        String a = s(u, "astrict");
        if (!a.isEmpty() && !a.equals("0") && !a.equals(astrict)) return q("astricterror");
        return me(u, a.isEmpty() || a.equals("0"));
    }

    private String sendcode(String tel) {
        if (byTel(tel) == null) return q("unregistered");
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("backend: SMS code for " + tel + ": " + code);
        return SUCCEED;
    }

    private String verify(String tel, String code, String newPwd) {
        JsonObject u = byTel(tel);
        if (u == null) return q("unregistered");
        if (code.isEmpty() || !code.equals(codes.get(tel))) return q("codeerror");
        codes.remove(tel);
        if (newPwd == null) return me(u, true);
        if (newPwd.isEmpty()) return ERROR;
        u.addProperty("pwd", newPwd);
        return SUCCEED;
    }

    private String thirdid(String thirdid) {
        JsonObject u = users.get(thirds.get(thirdid));
        if (u == null) return q("dinbing");
        String a = s(u, "astrict");
        return me(u, a.isEmpty() || a.equals("0"));
    }

    private String binding(Map<String, String> m) {
        String tel = v(m, "tel"), pwd = v(m, "pwd");
        if (v(m, "thirdid").isEmpty()) return ERROR;
        JsonObject u = byTel(tel);
        if (u == null) {
            String r = register(tel, pwd, "", v(m, "name"), v(m, "iconurl"));
            if (!r.equals(SUCCEED)) return r;
            u = byTel(tel);
        } else if (!pwd.equalsIgnoreCase(s(u, "pwd"))) {
            return q("pwderror");
        }
        thirds.put(v(m, "thirdid"), s(u, "id"));
        return me(u, true);
    }

    private String updateUser(String json) {
        JsonObject j = parse(json), u = j == null ? null : users.get(s(j, "id"));
        if (u == null) return ERROR;
        List<String> kept = Arrays.asList("id", "pwd", "type", "end_date", "begin_date", "regdate", "astrict",
                "invite", "free", "s", "s_money", "a");
        JsonObject other = byTel(s(j, "tel"));
        for (Map.Entry<String, JsonElement> e : j.entrySet()) {
            if (kept.contains(e.getKey()) || e.getKey().equals("tel") && (s(j, "tel").isEmpty() || other != null && other != u)) continue;
            u.add(e.getKey(), e.getValue());
        }
        return me(u, false);
    }

    private String destroy(JsonObject u) {
        if (u == null) return ERROR;
        String id = s(u, "id");
        users.remove(id);
        thirds.values().removeAll(Collections.singleton(id));
        shares.removeAll(sharesOf(id));
        templates.remove(id);
        return SUCCEED;
    }

    /** The user's own answer; a paid term that has run out ends here, and a new device binding gets a new astrict. */
    private String me(JsonObject u, boolean newAstrict) {
        if (newAstrict) u.addProperty("astrict", String.format("%08x", rnd.nextInt()));
        paid(u);
        return json(u);
    }

    private boolean paid(JsonObject u) {
        if (n(u, "type") == 1 && s(u, "end_date").compareTo(now().substring(0, 10)) <= 0) u.addProperty("type", 0);
        return n(u, "type") == 1;
    }

    private JsonObject pub(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("pwd");
        c.remove("astrict");
        return c;
    }

    private JsonObject byTel(String tel) {
        for (JsonObject u : users.values()) if (s(u, "tel").equals(tel) && !tel.isEmpty()) return u;
        return null;
    }

    // ---- articles and shares

    private List<JsonObject> unshared(String uid) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject a : pool.values()) {
            boolean done = false;
            for (JsonObject s : sharesOf(uid)) done |= s(a, "news_id").equals(srcOf.get(s(s, "news_id")));
            if (!done) l.add(a);
        }
        return l;
    }

    private List<JsonObject> feed() {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject s : shares) {
            JsonObject c = s.deepCopy();
            String t = s(s, "tel");
            c.addProperty("tel", t.length() > 7 ? t.substring(0, 3) + "****" + t.substring(t.length() - 4) : t);
            l.add(0, c);
        }
        return l;
    }

    private String share(String json, String astrict, boolean ranked) {
        JsonObject n = parse(json), u = n == null ? null : users.get(s(n, "u_id"));
        if (u == null) return q("unregistered");
        if (!astrict.equals(s(u, "astrict"))) return q("nologin");
        if (seed.getAsJsonArray("noshare").contains(u.get("tel"))) return q("noshare");
        if (!paid(u) && days(s(u, "regdate")) >= n(seed, "probation_days")) return q("unregistered");
        String id = s(n, "news_id"), uid = s(u, "id");
        JsonObject old = shareById(id);
        if (old != null && uid.equals(s(old, "u_id"))) {
            for (String k : new String[]{"top_ad", "down_ad", "top_ad_html", "down_ad_html", "shareadd", "open_author", "open_follow_custom", "wode"}) {
                if (n.has(k)) old.add(k, n.get(k));
            }
            inc(old, "transmit");
            old.add("userstype", u.get("type"));
            return json(old);
        }
        if (old != null) inc(old, "transmit");
        if (ranked && pool.containsKey(id)) inc(pool.get(id), "s");
        String nid = "" + ++seq;
        srcOf.put(nid, pool.containsKey(id) ? id : srcOf.get(id));
        n.addProperty("news_id", nid);
        n.addProperty("fund_date", now());
        n.addProperty("share_link", s(seed, "share_base") + nid);
        n.addProperty("tel", s(u, "tel"));
        n.add("userstype", u.get("type"));
        for (String k : new String[]{"exposure", "click", "transmit", "s"}) n.addProperty(k, 0);
        if (!n.has("open_follow_custom")) n.addProperty("open_follow_custom", 0);
        shares.add(n);
        return json(n);
    }

    private String deleteNews(String aid) {
        JsonObject s = shareById(aid);
        if (s == null) return ERROR;
        shares.remove(s);
        return SUCCEED;
    }

    private JsonObject shareById(String id) {
        for (JsonObject s : shares) if (s(s, "news_id").equals(id)) return s;
        return null;
    }

    private List<JsonObject> sharesOf(String uid) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject s : shares) if (s(s, "u_id").equals(uid)) l.add(s);
        return l;
    }

    private JsonObject sums(List<JsonObject> l) {
        JsonObject o = new JsonObject();
        o.addProperty("used", l.size());
        for (String k : new String[]{"exposure", "click", "transmit"}) {
            int t = 0;
            for (JsonObject s : l) t += n(s, k);
            o.addProperty(k, t);
        }
        return o;
    }

    private List<JsonObject> ranking() {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject u : users.values()) {
            List<JsonObject> mine = sharesOf(s(u, "id"));
            if (mine.isEmpty()) continue;
            JsonObject c = pub(u);
            c.addProperty("s", "" + n(sums(mine), "exposure"));
            c.addProperty("a", mine.size());
            l.add(c);
        }
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return num(s(b, "s"), 0) - num(s(a, "s"), 0);
            }
        });
        return l;
    }

    /** The share page a reader opens: counts an exposure and a visit; its ad links count clicks. */
    private BackendServer.Resp sharePage(BackendServer.Req r, String[] p) {
        JsonObject s = shareById(p[0]);
        if (s == null) return html(404, "404", "<p>文章不存在或已删除</p>");
        String id = s(s, "news_id");
        if (p.length == 3 && p[1].equals("ad") && p[2].length() > 1) {
            JsonArray ads = s.getAsJsonArray(p[2].charAt(0) == 't' ? "top_ad" : "down_ad");
            int i = num(p[2].substring(1), -1);
            String link = ads != null && i >= 0 && i < ads.size() ? adLink(ads.get(i).getAsJsonObject()) : null;
            if (link == null) return html(404, "404", "<p>广告不存在</p>");
            inc(s, "click");
            return new BackendServer.Resp(302, "text/plain", new byte[0], link);
        }
        inc(s, "exposure");
        JsonObject look = new JsonObject();
        look.addProperty("look_date", now());
        look.addProperty("ip", r.ip);
        look.addProperty("agent", r.agent == null ? "" : r.agent);
        if (!looks.containsKey(id)) looks.put(id, new ArrayList<JsonObject>());
        looks.get(id).add(0, look);
        StringBuilder b = new StringBuilder();
        ads(b, s, "top_ad", id + "/ad/t");
        b.append("<h1>").append(esc(s(s, "title"))).append("</h1><p>").append(esc(s(s, "desc"))).append("</p>");
        if (!s(s, "link").isEmpty()) b.append("<p><a href=\"").append(esc(s(s, "link"))).append("\">阅读原文</a></p>");
        ads(b, s, "down_ad", id + "/ad/b");
        return html(200, s(s, "title"), b.toString());
    }

    private void ads(StringBuilder b, JsonObject s, String key, String clickPath) {
        JsonArray ads = s.has(key) && s.get(key).isJsonArray() ? s.getAsJsonArray(key) : new JsonArray();
        for (int i = 0; i < ads.size(); i++) {
            JsonObject ad = ads.get(i).getAsJsonObject();
            String inner = (s(ad, "img_info").isEmpty() ? "" : "<img src=\"" + esc(s(ad, "img_info")) + "\" width=\"100%\">")
                    + (n(ad, "ad_type") == 0 ? "" : "<p>" + esc(s(ad, "ad_info").replace("-", " ")) + "</p>");
            b.append("<div class=\"ad\">");
            b.append(adLink(ad) == null ? inner : "<a href=\"/EpromotionApi/share/" + clickPath + i + "\">" + inner + "</a>");
            b.append("</div>");
        }
    }

    private static String adLink(JsonObject ad) {
        String info = s(ad, "ad_info");
        int k = info.lastIndexOf("http");
        String l = k < 0 ? "" : info.substring(k);
        return l.matches("https?://.+") ? l : null;
    }

    // ---- ad templates and the image catalogue

    /** Stores the template, its pictures on the picture host, and answers the template as stored. */
    private String addTemplate(JsonObject u, String json, Map<String, byte[]> files) {
        JsonObject t = parse(json);
        if (u == null || t == null) return ERROR;
        List<JsonObject> l = templates.get(s(u, "id"));
        if (l == null) templates.put(s(u, "id"), l = new ArrayList<JsonObject>());
        if (s(t, "id").isEmpty()) t.addProperty("id", "" + ++seq);
        if (s(t, "establish_date").isEmpty()) t.addProperty("establish_date", now());
        if (!t.has("state")) t.addProperty("state", 0);
        pictures(t, "top_ad", "top_content", files);
        pictures(t, "down_ad", "botton_content", files);
        for (int i = 0; i < l.size(); i++) {
            if (s(l.get(i), "id").equals(s(t, "id"))) {
                l.set(i, t);
                return json(t);
            }
        }
        l.add(0, t);
        return json(t);
    }

    /** Ad n's picture sent from the phone (part "top_ad-n" / "down_ad-n") is kept at the picture host; the ad then names it there. */
    private void pictures(JsonObject t, String key, String content, Map<String, byte[]> files) {
        JsonArray ads;
        try {
            ads = new JsonParser().parse(s(t, content)).getAsJsonArray();
        } catch (RuntimeException e) {
            return;
        }
        for (int i = 0; i < ads.size(); i++) {
            byte[] pic = files.get(key + "-" + i);
            if (pic == null) continue;
            String url = s(seed.getAsJsonObject("configs"), "oss") + "share-core/ad_template/" + enc(s(t, "id")).replace("+", "%20")
                    + "/" + key + "-" + i + "-" + UUID.randomUUID() + ".jpg";
            pictures.put(url, pic);
            JsonObject ad = ads.get(i).getAsJsonObject();
            ad.addProperty("img_path", url);
            ad.addProperty("img_info", url);
            ad.addProperty("img_type", 0);
        }
        t.add(key, ads);
        t.addProperty(content, json(ads));
    }

    private List<JsonObject> images(String key, String value) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonElement e : seed.getAsJsonArray("adimages")) {
            if (value.isEmpty() || s(e.getAsJsonObject(), key).equals(value)) l.add(e.getAsJsonObject());
        }
        return l;
    }

    // ---- invites, agents, withdrawals

    private List<JsonObject> invitees(String id) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject u : users.values()) if (!id.isEmpty() && s(u, "invite").equals(id)) l.add(u);
        return l;
    }

    private String invited(JsonObject u) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        if (u != null) for (JsonObject i : sorted(invitees(s(u, "id")), "regdate")) l.add(pub(i));
        return json(l);
    }

    /** Income: a reward for every invitee (reward1) and invitee's invitee (reward2) who has paid. */
    private double income(String id) {
        double r = 0;
        for (JsonObject a : invitees(id)) {
            if (!s(a, "begin_date").isEmpty()) r += d(seed, "reward1");
            for (JsonObject b : invitees(s(a, "id"))) if (!s(b, "begin_date").isEmpty()) r += d(seed, "reward2");
        }
        return r;
    }

    private double withdrawable(String id) {
        double r = income(id);
        for (JsonObject w : withdrawsOf(id)) if (n(w, "state") != 4 && n(w, "state") != 6) r -= d(w, "money");
        return r;
    }

    private String inviteSum(JsonObject u) {
        if (u == null) return ERROR;
        String id = s(u, "id");
        int esum = 0;
        for (JsonObject a : invitees(id)) esum += invitees(s(a, "id")).size();
        JsonObject o = new JsonObject();
        o.addProperty("ysum", invitees(id).size());
        o.addProperty("esum", esum);
        o.addProperty("money", income(id));
        o.addProperty("getmoney", withdrawable(id));
        return json(o);
    }

    private List<JsonObject> inviters() {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject u : users.values()) {
            int sum = invitees(s(u, "id")).size();
            if (sum == 0) continue;
            String t = s(u, "tel");
            JsonObject o = new JsonObject();
            o.addProperty("name", !s(u, "u_name").isEmpty() ? s(u, "u_name") : t.length() > 7 ? t.substring(0, 3) + "****" + t.substring(t.length() - 4) : t);
            o.addProperty("sum", sum);
            o.addProperty("u_ico", s(u, "u_ico"));
            o.addProperty("money", income(s(u, "id")));
            o.addProperty("type", paid(u) ? 1 : 0);
            l.add(o);
        }
        return sorted(l, "sum");
    }

    private String withdraw(JsonObject u, String account, String money) {
        double m;
        try {
            m = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return ERROR;
        }
        if (u == null || account.isEmpty() || m <= 0 || m > withdrawable(s(u, "id")) + 1e-9) return ERROR;
        JsonObject w = new JsonObject();
        w.addProperty("uid", s(u, "id"));
        w.addProperty("account", account);
        w.addProperty("createdate", now());
        w.addProperty("money", m);
        w.addProperty("cost", Math.round(m * d(seed, "withdraw_rate") * 100) / 100.0);
        w.addProperty("state", 1);
        withdraws.add(0, w);
        return SUCCEED;
    }

    private List<JsonObject> withdrawsOf(String uid) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject w : withdraws) if (s(w, "uid").equals(uid)) l.add(w);
        return l;
    }

    // ---- billing: orders are made and stay unpaid

    private JsonObject order(JsonObject u, String cid, String kind) {
        JsonObject c = null;
        for (JsonElement e : seed.getAsJsonArray("combos")) if (s(e.getAsJsonObject(), "id").equals(cid)) c = e.getAsJsonObject();
        if (u == null || c == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", "YT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq);
        o.addProperty("uid", s(u, "id"));
        o.addProperty("cid", cid);
        o.addProperty("subject", s(c, "cname"));
        o.addProperty("amount", paid(u) && d(c, "zmoney") > 0 ? d(c, "zmoney") : d(c, "xmoney"));
        o.addProperty("kind", kind);
        o.addProperty("state", "unpaid");
        orders.add(o);
        return o;
    }

    private String aliOrder(JsonObject o) {
        if (o == null) return ERROR;
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(o, "id"));
        biz.addProperty("total_amount", money(d(o, "amount")));
        biz.addProperty("subject", s(o, "subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String info = "app_id=2019000000000000&biz_content=" + enc(json(biz)) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        return q(info + "&sign=" + enc(md5(info)));
    }

    private String wxOrder(JsonObject o) {
        if (o == null) return ERROR;
        JsonObject w = new JsonObject();
        w.addProperty("appid", "wx0000000000000000");
        w.addProperty("partnerid", "1000000000");
        w.addProperty("prepayid", "wx" + s(o, "id"));
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("noncestr", String.format("%08x", rnd.nextInt()));
        w.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
        w.addProperty("sign", md5(json(w)).toUpperCase(Locale.ROOT));
        return json(w);
    }

    private BackendServer.Resp h5pay(Map<String, String> m) {
        JsonObject o = order(users.get(v(m, "uid")), v(m, "cid"), "wxh5");
        if (o == null) return html(200, "微信支付", "<p>订单无效</p>");
        return html(200, "微信支付", "<p>订单号：" + s(o, "id") + "</p><p>" + esc(s(o, "subject")) + "　￥" + money(d(o, "amount"))
                + "</p><p id=\"state\">订单状态：未支付</p>");
    }

    // ---- helpers

    private String page(List<JsonObject> l, Map<String, String> m) {
        int i = Math.max(1, num(v(m, "index").isEmpty() ? v(m, "pagenum") : v(m, "index"), 1));
        return json(l.subList(Math.min(l.size(), (i - 1) * PAGE), Math.min(l.size(), i * PAGE)));
    }

    /** Sorts newest/largest first by one key; stable, so an earlier sort breaks ties. */
    private static List<JsonObject> sorted(List<JsonObject> l, final String k) {
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return k.endsWith("date") ? s(b, k).compareTo(s(a, k)) : Double.compare(d(b, k), d(a, k));
            }
        });
        return l;
    }

    private static void inc(JsonObject o, String k) {
        o.addProperty(k, n(o, k) + 1);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String k) {
        return num(s(o, k), 0.0);
    }

    private static int n(JsonObject o, String k) {
        return (int) d(o, k);
    }

    private static int num(String s, int dflt) {
        return (int) num(s, (double) dflt);
    }

    private static double num(String s, double dflt) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String v(Map<String, String> m, String k) {
        String s = m.get(k);
        return s == null || s.equals("null") ? "" : s;
    }

    private static JsonObject parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String json(Object o) {
        return gson.toJson(o);
    }

    private String q(String s) {
        return gson.toJson(s);
    }

    private static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static long days(String date) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()) / 86400000L;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes(s))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static BackendServer.Resp html(int code, String title, String body) {
        return new BackendServer.Resp(code, "text/html;charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>" + body
                + "</body></html>"), null);
    }
}
