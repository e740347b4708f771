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

/**
 * All state lives in memory; the entry points handle and the test-facing methods are synchronized,
 * so requests and test calls run one at a time over the maps and lists below.
 */
class Api {
    /**
     * Rows per page for page(): page 1 covers rows 0 to 29, page 2 rows 30 to 59.
     */
    static final int PAGE = 30;
    /**
     * HTML escaping is off, so characters such as < and & reach the app as written in the JSON.
     */
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Bare results are JSON string literals, so a response body is the word inside double quotes.
     */
    final String ERROR = quote("error"), SUCCEED = quote("succeed");
    /**
     * setConfig edits this object in place, so later reads of prices, pages and lists see the
     * change.
     */
    final JsonObject seed;
    /**
     * users is keyed by id in registration order, pool by the seed articles' news_id, and
     * articlePages by the path part of each article's link.
     */
    final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>(), pool = new LinkedHashMap<String, JsonObject>(),
            articlePages = new HashMap<String, JsonObject>();
    /**
     * thirds maps a third-party id to a user id, codes maps a tel to its latest unused SMS code,
     * and srcOf maps a share's news_id to the seed article it stems from.
     */
    final Map<String, String> thirds = new HashMap<String, String>(), codes = new HashMap<String, String>(),
            srcOf = new HashMap<String, String>();
    /**
     * Uploaded ad pictures, keyed by the full URL written into the ad.
     */
    final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
    /**
     * looks maps a share id to its visit records, newest first; templates maps a user id to that
     * user's templates, newest first.
     */
    final Map<String, List<JsonObject>> looks = new HashMap<String, List<JsonObject>>(), templates = new HashMap<String, List<JsonObject>>();
    final List<JsonObject> shares = new ArrayList<JsonObject>(), withdraws = new ArrayList<JsonObject>(), orders = new ArrayList<JsonObject>();
    final Random rnd = new Random();
    /**
     * One counter for user ids, share ids, template ids and order-number suffixes; starting at
     * 1000, the first register gives id "1001".
     */
    int seq = 1000;

    Api(String seedJson) {
        // Seed articles get the same counters and empty ad lists that a new share gets, so list
        // calls can return them in the same shape as shares.
        seed = new JsonParser().parse(seedJson).getAsJsonObject();
        for (JsonElement element : seed.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            article.addProperty("share_link", text(article, "link"));
            for (String key : new String[]{"exposure", "click", "transmit", "s"}) article.addProperty(key, 0);
            for (String key : new String[]{"activation", "isfloat", "isnew_fund_date"}) article.addProperty(key, false);
            for (String key : new String[]{"tj", "top_ad", "down_ad"}) article.add(key, new JsonArray());
            pool.put(text(article, "news_id"), article);
            // The scheme and host are stripped from the link, so a link whose path is /a/1.html is
            // served at /a/1.html on this server.
            articlePages.put(text(article, "link").replaceFirst("^https?://[^/]*", ""), article);
        }
    }

    // ---- test-facing

    synchronized void setPaid(String tel, String endDate) {
        // Throws when no user has this tel; paid() later reverts the user to type 0 once end_date
        // is reached.
        JsonObject user = byTel(tel);
        if (user == null) throw new IllegalArgumentException("no user with tel " + tel);
        user.addProperty("type", 1);
        user.addProperty("end_date", endDate);
        // A non-empty begin_date is what income() counts as a paid invitee.
        user.addProperty("begin_date", now().substring(0, 10));
    }

    /**
     * Null when no code was sent or when verify has already used it.
     */
    synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /**
     * A dotted key walks nested objects, so "configs.oss" sets the oss field inside configs; every
     * part but the last has to name an existing object.
     */
    synchronized void setConfig(String key, Object value) {
        JsonObject node = seed;
        String[] parts = key.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) node = node.getAsJsonObject(parts[i]);
        node.add(parts[parts.length - 1], gson.toJsonTree(value));
    }

    // ---- routing

    synchronized BackendServer.Resp handle(BackendServer.Req req) {
        // Routes are tried in order: share pages, stored pictures, article pages, seed pages, the
        // text echo, then the API; null means no route matched.
        String path = req.path;
        // Dropping the 21-character prefix turns /EpromotionApi/share/1001/ad/t0 into the parts
        // 1001, ad and t0.
        if (path.startsWith("/EpromotionApi/share/")) return sharePage(req, path.substring(21).split("/"));
        byte[] pic = pictures.get("http://" + req.host + path);
        if (pic != null) return new BackendServer.Resp(200, "image/jpeg", pic, null);
        JsonObject article = articlePages.get(path);
        if (article != null) return html(200, text(article, "title"), "<p>" + esc(text(article, "desc")) + "</p>");
        // Seed "pages" maps a path to a two-element array of title and HTML body.
        JsonArray page = seed.getAsJsonObject("pages").getAsJsonArray(path);
        if (page != null) return html(200, page.get(0).getAsString(), page.get(1).getAsString());
        // Echoes the request body back as plain text.
        if (path.equals("/txrtapi/text5")) return new BackendServer.Resp(200, "text/plain;charset=utf-8", bytes(req.body), null);
        if (!path.startsWith("/EpromotionApi/")) return null;
        // Dropping the 15-character prefix and any trailing slashes turns /EpromotionApi/register/
        // into "register".
        String name = path.substring(15).replaceAll("/+$", "");
        // h5pay answers with HTML rather than JSON, so it is handled before call().
        if (name.equals("WXPay/h5pay")) return h5pay(req.params);
        String out = call(name, req.params, req.files);
        return out == null ? null : new BackendServer.Resp(200, "application/json;charset=utf-8", bytes(out), null);
    }

    private String call(String name, Map<String, String> params, Map<String, byte[]> files) {
        // Null when uid is missing or unknown; each case that needs a user checks this itself.
        JsonObject user = users.get(param(params, "uid"));
        String uid = param(params, "uid");
        switch (name) {
            case "register": return register(param(params, "tel"), param(params, "pwd"), param(params, "invite"), null, null);
            case "loginnew": return login(param(params, "tel"), param(params, "pwd"), param(params, "astrict"));
            case "sendcode": return sendcode(param(params, "tel"));
            case "verification": return verify(param(params, "tel"), param(params, "code"), null);
            case "updatepwd": return verify(param(params, "tel"), param(params, "code"), param(params, "pwd"));
            case "thirdid": return thirdid(param(params, "thirdid"));
            case "binding": return binding(params);
            case "findusersbyid": return user == null ? ERROR : me(user, false);
            case "updateusers": return updateUser(param(params, "json"));
            case "destroyusers": return destroy(user);
            case "show": return quote(text(seed, "show"));
            // days() gives Long.MAX_VALUE for an unparseable regdate, so such a user passes only
            // by being paid.
            case "atext": return user != null && (paid(user) || days(text(user, "regdate")) < integer(seed, "probation_days")) ? SUCCEED : ERROR;
            case "activate": return ERROR;
            case "findchannel": return page(sorted(new ArrayList<JsonObject>(pool.values()), "fund_date"), params);
            case "newchannel": return page(sorted(unshared(uid), "fund_date"), params);
            // The second sort is stable, so articles with equal s stay newest first.
            case "fundranking": return page(sorted(sorted(new ArrayList<JsonObject>(pool.values()), "fund_date"), "s"), params);
            case "fundhyyonghu": return page(feed(), params);
            case "sharenewsn":
            case "employrankingn": return share(param(params, "json"), param(params, "astrict"), name.startsWith("employ"));
            // host picks the sort key and is clamped to 0..3: host=2 sorts by click, while a
            // missing or non-numeric host gives 0, which is fund_date.
            case "findnewshost": return page(sorted(sorted(sharesOf(param(params, "u_id")), "fund_date"),
                    new String[]{"fund_date", "exposure", "click", "transmit"}[Math.max(0, Math.min(3, num(param(params, "host"), 0)))]), params);
            case "deletenews": return deleteNews(param(params, "aid"));
            case "findlook": return json(looks.containsKey(param(params, "aid")) ? looks.get(param(params, "aid")) : new ArrayList<JsonObject>());
            case "findnewssum": return json(sums(sharesOf(param(params, "u_id"))));
            case "findnewssums": return json(sums(shares));
            // Exposures times exposure_price, formatted to two decimals: 150 exposures at 0.01
            // give "1.50".
            case "sumexposureusers": return money(integer(sums(sharesOf(param(params, "u_id"))), "exposure") * decimal(seed, "exposure_price"));
            case "sumexposure": return money(integer(sums(shares), "exposure") * decimal(seed, "exposure_price"));
            case "findusersnewssum": return page(ranking(), params);
            case "mains": return json(seed.get("mains"));
            case "findmond": return json(seed.get("mond"));
            case "addadtemplate": return addTemplate(user, param(params, "json"), files);
            case "findadtemplate": return json(templates.containsKey(uid) ? templates.get(uid) : new ArrayList<JsonObject>());
            case "findadclass": return json(seed.get("adclasses"));
            case "findadtemplateinfo": return page(images("c_id", param(params, "c_id")), params);
            case "findadtemplateinfotype": return page(images("type", param(params, "type")), params);
            case "findinvite": return invited(byTel(param(params, "tel")));
            case "usersinvitetel": return inviteSum(byTel(param(params, "tel")));
            case "usersinvite": return page(inviters(), params);
            case "fundDaili": return user != null && paid(user) ? SUCCEED : ERROR;
            case "withdraw": return withdraw(user, param(params, "account"), param(params, "money"));
            case "findwithdraw": return page(withdrawsOf(uid), params);
            case "getconfigs": return json(seed.get("configs"));
            case "findversion": return json(seed.get("version"));
            case "findqun": return json(seed.get("qun"));
            case "xufeiyuju": return json(seed.get("tsy"));
            case "findsellersetin": return json(seed.get("sellers"));
            case "findcomboall": return json(seed.get("combos"));
            case "zmturl": return quote(text(seed, "zmturl"));
            case "sjfx": return quote(text(seed.getAsJsonObject("configs"), "sjfx"));
            // order() returns null for an unknown user or combo, which these builders answer with
            // ERROR.
            case "ALiPay/getaliorder": return aliOrder(order(user, param(params, "cid"), "alipay"));
            case "WXPay/pay_before": return wxOrder(order(user, param(params, "cid"), "wxpay"));
            default: return null;
        }
    }

    // ---- users

    private String register(String tel, String pwd, String invite, String name, String ico) {
        // Empty tel or pwd is rejected before the duplicate check, so byTel never sees an empty
        // tel from here.
        if (tel.isEmpty() || pwd.isEmpty()) return ERROR;
        if (byTel(tel) != null) return quote("registered");
        // invite carries the inviter's tel; the stored invite field is the inviter's id, or ""
        // when no user has that tel.
        JsonObject user = new JsonObject(), inviter = byTel(invite);
        user.addProperty("id", "" + ++seq);
        user.addProperty("tel", tel);
        user.addProperty("pwd", pwd);
        user.addProperty("regdate", now());
        user.addProperty("type", 0);
        user.addProperty("free", 0);
        user.addProperty("astrict", "0");
        user.addProperty("invite", inviter != null ? text(inviter, "id") : "");
        user.addProperty("u_name", name == null ? "" : name);
        user.addProperty("u_ico", ico == null ? "" : ico);
        user.addProperty("s", "0");
        user.addProperty("s_money", 0.0);
        user.addProperty("a", 0);
        users.put(text(user, "id"), user);
        return SUCCEED;
    }

    /**
     * The password is compared ignoring case; astrict is a device token, and a bound account (not
     * "" or "0") accepts only the token it was given.
     */
    private String login(String tel, String pwd, String astrict) {
        JsonObject user = byTel(tel);
        if (user == null) return quote("unregistered");
        if (!pwd.equalsIgnoreCase(text(user, "pwd"))) return quote("pwderror");
        String bound = text(user, "astrict");
        if (!bound.isEmpty() && !bound.equals("0") && !bound.equals(astrict)) return quote("astricterror");
        // An unbound account gets a fresh token through me(); a bound one keeps its token.
        return me(user, bound.isEmpty() || bound.equals("0"));
    }

    private String sendcode(String tel) {
        if (byTel(tel) == null) return quote("unregistered");
        // Six digits zero-padded, so a draw of 42 gives "000042"; a new code replaces any earlier
        // one for the tel.
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("backend: SMS code for " + tel + ": " + code);
        return SUCCEED;
    }

    /**
     * A code works once; without newPwd it logs the user in and issues a new astrict, and with
     * newPwd it resets the password.
     */
    private String verify(String tel, String code, String newPwd) {
        JsonObject user = byTel(tel);
        if (user == null) return quote("unregistered");
        if (code.isEmpty() || !code.equals(codes.get(tel))) return quote("codeerror");
        codes.remove(tel);
        if (newPwd == null) return me(user, true);
        // The code has already been removed at this point, so an empty new password still uses it
        // up.
        if (newPwd.isEmpty()) return ERROR;
        user.addProperty("pwd", newPwd);
        return SUCCEED;
    }

    private String thirdid(String thirdid) {
        // An unknown thirdid yields a null user id; HashMap accepts the null key and returns null,
        // which leads to "dinbing".
        JsonObject user = users.get(thirds.get(thirdid));
        if (user == null) return quote("dinbing");
        String bound = text(user, "astrict");
        return me(user, bound.isEmpty() || bound.equals("0"));
    }

    /**
     * Links a third-party id to an account: an unknown tel registers a new user with the given
     * name and icon and no inviter, and a known tel must match its password.
     */
    private String binding(Map<String, String> params) {
        String tel = param(params, "tel"), pwd = param(params, "pwd");
        if (param(params, "thirdid").isEmpty()) return ERROR;
        JsonObject user = byTel(tel);
        if (user == null) {
            String result = register(tel, pwd, "", param(params, "name"), param(params, "iconurl"));
            if (!result.equals(SUCCEED)) return result;
            user = byTel(tel);
        } else if (!pwd.equalsIgnoreCase(text(user, "pwd"))) {
            return quote("pwderror");
        }
        thirds.put(param(params, "thirdid"), text(user, "id"));
        // The link is stored before a new astrict is issued, so later thirdid calls find this
        // user.
        return me(user, true);
    }

    private String updateUser(String json) {
        // The sent JSON has to carry the id of an existing user, otherwise ERROR.
        JsonObject sent = parse(json), user = sent == null ? null : users.get(text(sent, "id"));
        if (user == null) return ERROR;
        // These fields are held by the server and never taken from the client.
        List<String> kept = Arrays.asList("id", "pwd", "type", "end_date", "begin_date", "regdate", "astrict",
                "invite", "free", "s", "s_money", "a");
        JsonObject other = byTel(text(sent, "tel"));
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            // tel changes only when non-empty and not held by another user;
            // {"id":"1001","tel":"","u_name":"A"} changes u_name alone.
            if (kept.contains(entry.getKey()) || entry.getKey().equals("tel") && (text(sent, "tel").isEmpty() || other != null && other != user)) continue;
            user.add(entry.getKey(), entry.getValue());
        }
        return me(user, false);
    }

    /**
     * Removes the user, every third-party link to it, its shares and its templates; withdrawals,
     * orders, visit records and other users' invite fields are not touched.
     */
    private String destroy(JsonObject user) {
        if (user == null) return ERROR;
        String id = text(user, "id");
        users.remove(id);
        // removeAll on the values view removes every mapping to this id.
        thirds.values().removeAll(Collections.singleton(id));
        shares.removeAll(sharesOf(id));
        templates.remove(id);
        return SUCCEED;
    }

    /** The user's own answer; a paid term that has run out ends here, and a new device binding gets a new astrict. */
    private String me(JsonObject user, boolean newAstrict) {
        // %08x of a random int gives eight hex digits, for example -1 becomes ffffffff.
        if (newAstrict) user.addProperty("astrict", String.format("%08x", rnd.nextInt()));
        // Called for its side effect: an ended paid term is reset to type 0 before the user is
        // sent.
        paid(user);
        return json(user);
    }

    private boolean paid(JsonObject user) {
        // Dates in yyyy-MM-dd form compare correctly as strings; an end_date equal to today
        // already counts as ended.
        if (integer(user, "type") == 1 && text(user, "end_date").compareTo(now().substring(0, 10)) <= 0) user.addProperty("type", 0);
        return integer(user, "type") == 1;
    }

    /**
     * A deep copy without pwd and astrict, used where one user's record is shown to others.
     */
    private JsonObject pub(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("pwd");
        copy.remove("astrict");
        return copy;
    }

    private JsonObject byTel(String tel) {
        // An empty tel never matches, so byTel("") is null even though stored tels are non-empty.
        for (JsonObject user : users.values()) if (text(user, "tel").equals(tel) && !tel.isEmpty()) return user;
        return null;
    }

    // ---- articles and shares

    private List<JsonObject> unshared(String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject article : pool.values()) {
            boolean done = false;
            for (JsonObject share : sharesOf(uid)) done |= text(article, "news_id").equals(srcOf.get(text(share, "news_id")));
            if (!done) list.add(article);
        }
        return list;
    }

    /**
     * Every share, newest first, with the tel masked: 12345678901 becomes 123****8901, and tels of
     * seven characters or fewer are shown whole.
     */
    private List<JsonObject> feed() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject share : shares) {
            JsonObject copy = share.deepCopy();
            String tel = text(share, "tel");
            copy.addProperty("tel", tel.length() > 7 ? tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4) : tel);
            list.add(0, copy);
        }
        return list;
    }

    /**
     * Checks run in order: the user exists, astrict matches, the tel is not in noshare, and the
     * user is paid or still on probation.
     */
    private String share(String json, String astrict, boolean ranked) {
        JsonObject news = parse(json), user = news == null ? null : users.get(text(news, "u_id"));
        if (user == null) return quote("unregistered");
        if (!astrict.equals(text(user, "astrict"))) return quote("nologin");
        if (seed.getAsJsonArray("noshare").contains(user.get("tel"))) return quote("noshare");
        if (!paid(user) && days(text(user, "regdate")) >= integer(seed, "probation_days")) return quote("unregistered");
        String id = text(news, "news_id"), uid = text(user, "id");
        // Sharing one's own share again updates its ad fields and counts a transmit instead of
        // creating a new share.
        JsonObject old = shareById(id);
        if (old != null && uid.equals(text(old, "u_id"))) {
            for (String key : new String[]{"top_ad", "down_ad", "top_ad_html", "down_ad_html", "shareadd", "open_author", "open_follow_custom", "wode"}) {
                if (news.has(key)) old.add(key, news.get(key));
            }
            inc(old, "transmit");
            old.add("userstype", user.get("type"));
            return json(old);
        }
        // Resharing someone else's share counts a transmit on theirs and then creates a new share.
        if (old != null) inc(old, "transmit");
        if (ranked && pool.containsKey(id)) inc(pool.get(id), "s");
        String nid = "" + ++seq;
        // srcOf points at the seed article even through chains: resharing share 1005 that came
        // from article a1 records a1; an id that is neither a seed article nor a known share
        // records null.
        srcOf.put(nid, pool.containsKey(id) ? id : srcOf.get(id));
        news.addProperty("news_id", nid);
        news.addProperty("fund_date", now());
        // share_base plus the new id; sharePage later finds the share by this id.
        news.addProperty("share_link", text(seed, "share_base") + nid);
        news.addProperty("tel", text(user, "tel"));
        news.add("userstype", user.get("type"));
        // The client's counters are overwritten, so a new share always starts from zero.
        for (String key : new String[]{"exposure", "click", "transmit", "s"}) news.addProperty(key, 0);
        if (!news.has("open_follow_custom")) news.addProperty("open_follow_custom", 0);
        shares.add(news);
        return json(news);
    }

    private String deleteNews(String aid) {
        JsonObject share = shareById(aid);
        if (share == null) return ERROR;
        shares.remove(share);
        return SUCCEED;
    }

    private JsonObject shareById(String id) {
        for (JsonObject share : shares) if (text(share, "news_id").equals(id)) return share;
        return null;
    }

    private List<JsonObject> sharesOf(String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject share : shares) if (text(share, "u_id").equals(uid)) list.add(share);
        return list;
    }

    /**
     * used is the number of shares; the other fields total each counter, with missing values as 0.
     */
    private JsonObject sums(List<JsonObject> list) {
        JsonObject result = new JsonObject();
        result.addProperty("used", list.size());
        for (String key : new String[]{"exposure", "click", "transmit"}) {
            int total = 0;
            for (JsonObject share : list) total += integer(share, key);
            result.addProperty(key, total);
        }
        return result;
    }

    /**
     * Users with at least one share, ranked by total exposures; s holds that total as a string and
     * a the share count.
     */
    private List<JsonObject> ranking() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject user : users.values()) {
            List<JsonObject> mine = sharesOf(text(user, "id"));
            if (mine.isEmpty()) continue;
            JsonObject copy = pub(user);
            copy.addProperty("s", "" + integer(sums(mine), "exposure"));
            copy.addProperty("a", mine.size());
            list.add(copy);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return num(text(b, "s"), 0) - num(text(a, "s"), 0);
            }
        });
        return list;
    }

    /** The share page a reader opens: counts an exposure and a visit; its ad links count clicks. */
    private BackendServer.Resp sharePage(BackendServer.Req req, String[] parts) {
        JsonObject share = shareById(parts[0]);
        if (share == null) return html(404, "404", "<p>文章不存在或已删除</p>");
        String id = text(share, "news_id");
        // An ad path such as 1001/ad/t2 picks top_ad index 2; any first letter other than t picks
        // down_ad.
        if (parts.length == 3 && parts[1].equals("ad") && parts[2].length() > 1) {
            JsonArray ads = share.getAsJsonArray(parts[2].charAt(0) == 't' ? "top_ad" : "down_ad");
            // A non-numeric index gives -1, which the bounds check below turns into a 404.
            int i = num(parts[2].substring(1), -1);
            String link = ads != null && i >= 0 && i < ads.size() ? adLink(ads.get(i).getAsJsonObject()) : null;
            if (link == null) return html(404, "404", "<p>广告不存在</p>");
            inc(share, "click");
            // Redirect with an empty body; the Location is the link found in the ad's text.
            return new BackendServer.Resp(302, "text/plain", new byte[0], link);
        }
        // Every view counts, with no check for repeat visitors.
        inc(share, "exposure");
        JsonObject look = new JsonObject();
        look.addProperty("look_date", now());
        look.addProperty("ip", req.ip);
        look.addProperty("agent", req.agent == null ? "" : req.agent);
        if (!looks.containsKey(id)) looks.put(id, new ArrayList<JsonObject>());
        // Added at the front, so findlook lists visits newest first.
        looks.get(id).add(0, look);
        StringBuilder body = new StringBuilder();
        ads(body, share, "top_ad", id + "/ad/t");
        body.append("<h1>").append(esc(text(share, "title"))).append("</h1><p>").append(esc(text(share, "desc"))).append("</p>");
        if (!text(share, "link").isEmpty()) body.append("<p><a href=\"").append(esc(text(share, "link"))).append("\">阅读原文</a></p>");
        ads(body, share, "down_ad", id + "/ad/b");
        return html(200, text(share, "title"), body.toString());
    }

    private void ads(StringBuilder body, JsonObject share, String key, String clickPath) {
        // A missing or non-array key shows no ads.
        JsonArray ads = share.has(key) && share.get(key).isJsonArray() ? share.getAsJsonArray(key) : new JsonArray();
        for (int i = 0; i < ads.size(); i++) {
            JsonObject ad = ads.get(i).getAsJsonObject();
            String inner = (text(ad, "img_info").isEmpty() ? "" : "<img src=\"" + esc(text(ad, "img_info")) + "\" width=\"100%\">")
                    + (integer(ad, "ad_type") == 0 ? "" : "<p>" + esc(text(ad, "ad_info").replace("-", " ")) + "</p>");
            body.append("<div class=\"ad\">");
            // Only ads with a link get the counting wrapper; its index i is the one sharePage
            // reads back.
            body.append(adLink(ad) == null ? inner : "<a href=\"/EpromotionApi/share/" + clickPath + i + "\">" + inner + "</a>");
            body.append("</div>");
        }
    }

    private static String adLink(JsonObject ad) {
        String info = text(ad, "ad_info");
        int start = info.lastIndexOf("http");
        String link = start < 0 ? "" : info.substring(start);
        return link.matches("https?://.+") ? link : null;
    }

    // ---- ad templates and the image catalogue

    /** Stores the template, its pictures on the picture host, and answers the template as stored. */
    private String addTemplate(JsonObject user, String json, Map<String, byte[]> files) {
        JsonObject template = parse(json);
        // An unknown user or malformed JSON gives ERROR and stores nothing.
        if (user == null || template == null) return ERROR;
        List<JsonObject> list = templates.get(text(user, "id"));
        if (list == null) templates.put(text(user, "id"), list = new ArrayList<JsonObject>());
        // A template sent without id gets a new one; one sent with a known id replaces the stored
        // one in the same position.
        if (text(template, "id").isEmpty()) template.addProperty("id", "" + ++seq);
        if (text(template, "establish_date").isEmpty()) template.addProperty("establish_date", now());
        if (!template.has("state")) template.addProperty("state", 0);
        pictures(template, "top_ad", "top_content", files);
        pictures(template, "down_ad", "botton_content", files);
        for (int i = 0; i < list.size(); i++) {
            if (text(list.get(i), "id").equals(text(template, "id"))) {
                list.set(i, template);
                return json(template);
            }
        }
        // New templates go to the front, so the list stays newest first.
        list.add(0, template);
        return json(template);
    }

    /** Ad n's picture sent from the phone (part "top_ad-n" / "down_ad-n") is kept at the picture host; the ad then names it there. */
    private void pictures(JsonObject template, String key, String content, Map<String, byte[]> files) {
        JsonArray ads;
        try {
            // When the content field is not a JSON array, that side's ads and pictures are left as
            // sent.
            ads = new JsonParser().parse(text(template, content)).getAsJsonArray();
        } catch (RuntimeException e) {
            return;
        }
        for (int i = 0; i < ads.size(); i++) {
            byte[] pic = files.get(key + "-" + i);
            if (pic == null) continue;
            // configs.oss plus a path; the id is form-encoded with + turned into %20, and the
            // random UUID keeps repeated uploads of the same ad apart.
            String url = text(seed.getAsJsonObject("configs"), "oss") + "share-core/ad_template/" + enc(text(template, "id")).replace("+", "%20")
                    + "/" + key + "-" + i + "-" + UUID.randomUUID() + ".jpg";
            pictures.put(url, pic);
            JsonObject ad = ads.get(i).getAsJsonObject();
            ad.addProperty("img_path", url);
            ad.addProperty("img_info", url);
            ad.addProperty("img_type", 0);
        }
        // The parsed array and its JSON text are both stored, so the two forms agree.
        template.add(key, ads);
        template.addProperty(content, json(ads));
    }

    private List<JsonObject> images(String key, String value) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : seed.getAsJsonArray("adimages")) {
            // An empty value returns every catalogue image.
            if (value.isEmpty() || text(element.getAsJsonObject(), key).equals(value)) list.add(element.getAsJsonObject());
        }
        return list;
    }

    // ---- invites, agents, withdrawals

    private List<JsonObject> invitees(String id) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        // An empty id matches no one, so users with invite "" are not counted as invitees.
        for (JsonObject user : users.values()) if (!id.isEmpty() && text(user, "invite").equals(id)) list.add(user);
        return list;
    }

    private String invited(JsonObject user) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        // Newest registrations first, as public copies; an unknown tel gives [].
        if (user != null) for (JsonObject invitee : sorted(invitees(text(user, "id")), "regdate")) list.add(pub(invitee));
        return json(list);
    }

    /** Income: a reward for every invitee (reward1) and invitee's invitee (reward2) who has paid. */
    private double income(String id) {
        double sum = 0;
        for (JsonObject invitee : invitees(id)) {
            if (!text(invitee, "begin_date").isEmpty()) sum += decimal(seed, "reward1");
            for (JsonObject indirect : invitees(text(invitee, "id"))) if (!text(indirect, "begin_date").isEmpty()) sum += decimal(seed, "reward2");
        }
        return sum;
    }

    private double withdrawable(String id) {
        double sum = income(id);
        // Withdrawals in state 4 or 6 are not deducted; new withdrawals start in state 1 and so
        // reduce the balance.
        for (JsonObject withdrawal : withdrawsOf(id)) if (integer(withdrawal, "state") != 4 && integer(withdrawal, "state") != 6) sum -= decimal(withdrawal, "money");
        return sum;
    }

    private String inviteSum(JsonObject user) {
        if (user == null) return ERROR;
        String id = text(user, "id");
        int esum = 0;
        // esum counts second-level invitees, whether paid or not.
        for (JsonObject invitee : invitees(id)) esum += invitees(text(invitee, "id")).size();
        JsonObject result = new JsonObject();
        result.addProperty("ysum", invitees(id).size());
        result.addProperty("esum", esum);
        result.addProperty("money", income(id));
        result.addProperty("getmoney", withdrawable(id));
        return json(result);
    }

    private List<JsonObject> inviters() {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject user : users.values()) {
            int sum = invitees(text(user, "id")).size();
            if (sum == 0) continue;
            String tel = text(user, "tel");
            JsonObject row = new JsonObject();
            // The display name falls back to the masked tel used in feed().
            row.addProperty("name", !text(user, "u_name").isEmpty() ? text(user, "u_name") : tel.length() > 7 ? tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4) : tel);
            row.addProperty("sum", sum);
            row.addProperty("u_ico", text(user, "u_ico"));
            row.addProperty("money", income(text(user, "id")));
            row.addProperty("type", paid(user) ? 1 : 0);
            list.add(row);
        }
        // Sorted by invitee count, largest first.
        return sorted(list, "sum");
    }

    private String withdraw(JsonObject user, String account, String money) {
        double amount;
        try {
            // A missing amount is "", which fails to parse and returns ERROR.
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return ERROR;
        }
        // The 1e-9 margin lets a request for exactly the computed balance pass despite
        // floating-point sums.
        if (user == null || account.isEmpty() || amount <= 0 || amount > withdrawable(text(user, "id")) + 1e-9) return ERROR;
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("uid", text(user, "id"));
        withdrawal.addProperty("account", account);
        withdrawal.addProperty("createdate", now());
        withdrawal.addProperty("money", amount);
        // The fee is rounded to cents: 10 at a rate of 0.006 gives 0.06.
        withdrawal.addProperty("cost", Math.round(amount * decimal(seed, "withdraw_rate") * 100) / 100.0);
        withdrawal.addProperty("state", 1);
        withdraws.add(0, withdrawal);
        return SUCCEED;
    }

    private List<JsonObject> withdrawsOf(String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject withdrawal : withdraws) if (text(withdrawal, "uid").equals(uid)) list.add(withdrawal);
        return list;
    }

    // ---- billing: orders are made and stay unpaid

    private JsonObject order(JsonObject user, String cid, String kind) {
        JsonObject combo = null;
        // The loop does not stop at a match, so with duplicate ids the last combo wins.
        for (JsonElement element : seed.getAsJsonArray("combos")) if (text(element.getAsJsonObject(), "id").equals(cid)) combo = element.getAsJsonObject();
        if (user == null || combo == null) return null;
        JsonObject order = new JsonObject();
        // The order number is YT, the local time to the second, then the next sequence value.
        order.addProperty("id", "YT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ++seq);
        order.addProperty("uid", text(user, "id"));
        order.addProperty("cid", cid);
        order.addProperty("subject", text(combo, "cname"));
        // Paid users pay zmoney when it is positive; everyone else pays xmoney.
        order.addProperty("amount", paid(user) && decimal(combo, "zmoney") > 0 ? decimal(combo, "zmoney") : decimal(combo, "xmoney"));
        order.addProperty("kind", kind);
        order.addProperty("state", "unpaid");
        orders.add(order);
        return order;
    }

    private String aliOrder(JsonObject order) {
        if (order == null) return ERROR;
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", text(order, "id"));
        biz.addProperty("total_amount", money(decimal(order, "amount")));
        biz.addProperty("subject", text(order, "subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // The parameters are joined in alphabetical order with form-encoded values.
        String info = "app_id=2019000000000000&biz_content=" + enc(json(biz)) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
        // The sign is the MD5 hex of that string; the whole string is returned as a JSON string
        // literal.
        return quote(info + "&sign=" + enc(md5(info)));
    }

    private String wxOrder(JsonObject order) {
        if (order == null) return ERROR;
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wx0000000000000000");
        pay.addProperty("partnerid", "1000000000");
        pay.addProperty("prepayid", "wx" + text(order, "id"));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", String.format("%08x", rnd.nextInt()));
        pay.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
        // The sign is the uppercase MD5 of the JSON of the fields above.
        pay.addProperty("sign", md5(json(pay)).toUpperCase(Locale.ROOT));
        return json(pay);
    }

    private BackendServer.Resp h5pay(Map<String, String> params) {
        JsonObject order = order(users.get(param(params, "uid")), param(params, "cid"), "wxh5");
        // An unknown user or combo gives a page saying the order is invalid, still with status
        // 200.
        if (order == null) return html(200, "微信支付", "<p>订单无效</p>");
        return html(200, "微信支付", "<p>订单号：" + text(order, "id") + "</p><p>" + esc(text(order, "subject")) + "　￥" + money(decimal(order, "amount"))
                + "</p><p id=\"state\">订单状态：未支付</p>");
    }

    // ---- helpers

    private String page(List<JsonObject> list, Map<String, String> params) {
        // index wins over pagenum; a missing, non-numeric or sub-1 value gives page 1, and a page
        // past the end gives [].
        int pageNo = Math.max(1, num(param(params, "index").isEmpty() ? param(params, "pagenum") : param(params, "index"), 1));
        // With 65 rows, page 3 takes rows 60 to 64; the subList view is serialized at once.
        return json(list.subList(Math.min(list.size(), (pageNo - 1) * PAGE), Math.min(list.size(), pageNo * PAGE)));
    }

    /** Sorts newest/largest first by one key; stable, so an earlier sort breaks ties. */
    private static List<JsonObject> sorted(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                // Keys ending in "date" compare as strings, which orders yyyy-MM-dd HH:mm:ss
                // times; other keys compare as numbers, with non-numbers as 0.
                return key.endsWith("date") ? text(b, key).compareTo(text(a, key)) : Double.compare(decimal(b, key), decimal(a, key));
            }
        });
        return list;
    }

    private static void inc(JsonObject o, String key) {
        // A missing or non-numeric value counts as 0, so the first call stores 1.
        o.addProperty(key, integer(o, key) + 1);
    }

    static String text(JsonObject o, String key) {
        JsonElement value = o.get(key);
        // Missing, JSON null, objects and arrays all read as ""; numbers read as their string
        // form.
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static double decimal(JsonObject o, String key) {
        return num(text(o, key), 0.0);
    }

    private static int integer(JsonObject o, String key) {
        // Truncates toward zero: "2.9" gives 2.
        return (int) decimal(o, key);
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

    private static String param(Map<String, String> params, String key) {
        String s = params.get(key);
        // The literal text "null" counts as absent, as does a missing key.
        return s == null || s.equals("null") ? "" : s;
    }

    private static JsonObject parse(String json) {
        try {
            // Malformed JSON or a non-object value gives null.
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String json(Object o) {
        return gson.toJson(o);
    }

    private String quote(String s) {
        return gson.toJson(s);
    }

    private static String money(double x) {
        // Locale.ROOT keeps the decimal point a dot.
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static long days(String date) {
        try {
            // Whole days elapsed, rounded down; an unparseable date gives Long.MAX_VALUE, which
            // fails every probation check.
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()) / 86400000L;
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }

    private static String now() {
        // Local time in the server's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String enc(String s) {
        try {
            // Form encoding, so spaces become +.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            // %02x on a byte prints its unsigned value, so every byte gives exactly two lowercase
            // hex digits.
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
        // & is replaced first so the entities added after it are not escaped twice.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Only the title is escaped here; callers escape the text they put into the body.
     */
    static BackendServer.Resp html(int code, String title, String body) {
        return new BackendServer.Resp(code, "text/html;charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>" + body
                + "</body></html>"), null);
    }
}
