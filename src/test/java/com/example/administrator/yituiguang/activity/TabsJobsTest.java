/*
 * Robolectric tests for the 效果 tab, with its four sorts of the user's shares, and for the 推荐 tab,
 * with its active, exposure and invite lists. Each test begins with logIn, which registers a fresh
 * number and stores the Device, tel and uid in fields; any helper reading those fields must run
 * after it. Shares are made through the app, and reader views and ad clicks are made by fetching
 * the share page over HTTP. Results are compared with the texts that column reads out of the shown
 * lists. Some tests set http.proxyPort to 1 to cut off the backend and restore the old value in
 * finally.
 */
package com.example.administrator.yituiguang.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.MD5;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The 效果 tab (Result) and the 推荐 tab (Recommend with its three lists). */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {
    /**
     * One client serves every page fetch made by get for the simulated readers.
     */
    private final OkHttpClient http = new OkHttpClient();
    private Device phone;
    private String tel, uid;
    /**
     * Becomes the tel's last two digits. The tel is 135, then six random digits, then logIns as
     * two digits: random 42917 on the third log in gives 13504291703.
     */
    private static int logIns; // the last two digits: no other user of the run masks to this test's names

    @Test
    public void effectTabShowsMySharesInEachSortWithTotalsResharesAndDeletes() throws Exception {
        logIn();
        // mine is newest first, so the oldest share gets 3 views and no clicks, and the middle one
        // gets 1 view and 2 clicks.
        share(3);
        List<News> mine = mine();
        open(mine.get(2), 3, 0);
        open(mine.get(1), 1, 2);
        phone.tap("main_footbar1");
        phone.waitMs(200);

        // button1 orders by bg, highest first: 3, 1, 0.
        sort("button1");
        assertEquals(Arrays.asList("3", "1", "0"), column("listveiw", "bg"));
        sort("button2");
        // button2 orders by dj. The 2 clicks lead, and the bg of 1 on that row shows it is the
        // middle share.
        assertEquals(Arrays.asList("2", "0", "0"), column("listveiw", "dj"));
        assertEquals("1", column("listveiw", "bg").get(0));
        sort("button4");
        // button4 lists by time in the same newest-first order as mine.
        assertEquals(Arrays.asList(mine.get(0).getFund_date(), mine.get(1).getFund_date(), mine.get(2).getFund_date()), column("listveiw", "time"));

        // Tapping a row's body or its share icon both open the share screen. Copying and
        // submitting from the first row adds one reshare, which the button3 sort shows under zf.
        tapIn("listveiw", 1, "list_item");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        phone.back();
        tapIn("listveiw", 0, "share_img");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        phone.tap("button_lj");
        phone.tap("submit");
        sort("button3");
        assertEquals(Arrays.asList("1", "0", "0"), column("listveiw", "zf"));

        // After the pull, bg_mun sums 3 + 1 = 4 views, dj_num the 2 clicks and zf_num the 1
        // reshare.
        loadedLongAgo("Resultime3");
        phone.pull("scrollView", true);
        assertEquals("4", text("bg_mun"));
        assertEquals("2", text("dj_num"));
        assertEquals("1", text("zf_num"));
        assertEquals("¥0.20", text("smoney"));

        sort("button4");
        // Deleting the row at position 1 in the time sort removes the middle share. The backend
        // then holds 2, and the bg sort shows 2 rows too.
        tapIn("listveiw", 1, "delete_img");
        phone.tap("button_text2");
        phone.waitMs(200);
        assertEquals(2, mine().size());
        assertEquals(Arrays.asList(mine.get(0).getFund_date(), mine.get(2).getFund_date()), column("listveiw", "time"));
        sort("button1");
        assertEquals(2, rows("listveiw"));
    }

    @Test
    public void eachSortKeepsItsOwnCacheAndAPullReloadsOnlyTwentySecondsAfterThatSortsLoad() throws Exception {
        logIn();
        share(2);
        phone.tap("main_footbar1");
        sort("button1");
        sort("button4");
        // Each sort caches its rows locally under its own type, so both types hold the two shares
        // once both sorts have loaded.
        assertEquals(2, Daoutil.getdataManager3().getDataByType("0").size());
        assertEquals(2, Daoutil.getdataManager3().getDataByType("1").size());

        sort("button1");
        open(mine().get(0), 1, 0);
        // Aging Resultime does not let the button1 sort reload, so the new view stays hidden.
        // Aging Resultime1 does let it reload, and the top row then shows 1.
        loadedLongAgo("Resultime");
        phone.pull("scrollView", true);
        assertEquals(Arrays.asList("0", "0"), column("listveiw", "bg"));
        loadedLongAgo("Resultime1");
        phone.pull("scrollView", true);
        assertEquals(Arrays.asList("1", "0"), column("listveiw", "bg"));

        loadedLongAgo("Resultime1");
        // The old proxy port is saved for the finally. Evicting OkGo's pooled connections makes
        // the next request open a new connection under the changed setting.
        String port = System.getProperty("http.proxyPort");
        try { // the backend cannot be reached: the sort shows its own cache, the time sort keeps its rows
            System.setProperty("http.proxyPort", "1");
            com.lzy.okgo.OkGo.getClient().connectionPool().evictAll();
            phone.pull("scrollView", true);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // The failed reload still shows the 2 rows, and so does the time sort.
        assertEquals(2, rows("listveiw"));
        sort("button4");
        assertEquals(2, rows("listveiw"));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfTheChosenSortAndAnotherSortStartsAtPageOne() throws Exception {
        logIn();
        String astrict = SharedPreferencesUtil.getString(phone.app, "astrict", "0");
        // 31 shares are posted directly: a full page of 30 plus one row on page 2.
        for (int i = 0; i < 31; i++) {
            TestUser.post("sharenewsn", "json", "{\"news_id\":\"p" + i + "\",\"title\":\"t" + i + "\",\"u_id\":\"" + uid + "\"}", "astrict", astrict);
        }
        phone.tap("main_footbar1");
        sort("button1");
        assertEquals(30, rows("listveiw"));
        ScrollView scroll = (ScrollView) phone.find("scrollView");
        // The scroll to the bottom with the network off fails. Scrolling to the top and back to
        // the bottom once it is back must ask for page 2 again, giving 31.
        phone.net(false); // this try fails: the next one loads the same page
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        phone.waitMs(200);
        phone.net(true);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        phone.waitMs(200);
        assertEquals(31, rows("listveiw"));
        sort("button2");
        // Switching to the button2 sort starts again at page 1, with 30 rows.
        assertEquals(30, rows("listveiw"));
    }

    @Test
    public void theVisitorSwitchAsksALoggedOutUserToLogIn() {
        phone = new Device();
        TestUser.start(phone);
        phone.tap("main_footbar1");
        phone.waitMs(200);
        // button_text1 dismisses the log-in prompt the Result tab shows a logged-out user.
        phone.tap("button_text1");
        phone.tap("visitor_switch");
        assertEquals("登录即可发布推广，并可跟踪推广效果。", text("content_text"));
    }

    @Test
    public void theVisitorSwitchOffersAFreeUserTheUpgrade() throws Exception {
        logIn();
        phone.tap("visitor_switch");
        assertEquals("PayDialog", phone.front().getClass().getSimpleName());
    }

    @Test
    public void recommendTabShowsTickerTotalsActiveSharesExposureRankingAndInviteRanking() throws Exception {
        logIn();
        // This tel is marked paid, and a second number registers with this tel as inviter. That
        // puts this user in the invite ranking with the vip mark.
        Device.backend().setPaid(tel, "2099-01-01");
        TestUser.post("register", "tel", "138" + tel.substring(3), "pwd", MD5.md5("123456"), "invite", tel);
        share(1);
        open(mine().get(0), 2, 0);
        phone.tap("main_footbar2");
        phone.waitMs(300);

        List<String> mains = JsonUtil.JsonToObj(TestUser.post("mains"), new TypeToken<List<String>>() {
        }.getType());
        assertTrue(phone.screen().contains(mains.get(0)));
        String sums = TestUser.post("findnewssums");
        // The exposure total is cut from the raw findnewssums JSON by capturing the digits after
        // "exposure":. dj_num1 must equal the sumexposure reply as it is.
        assertEquals(sums.replaceAll(".*\"exposure\":(\\d+).*", "$1"), text("bg_mun1"));
        assertEquals(TestUser.post("sumexposure"), text("dj_num1"));
        assertNotEquals(Typeface.DEFAULT, ((TextView) phone.find("bg_mun1")).getTypeface());

        // The active and invite lists show the first 3 and last 4 digits around four stars. The
        // exposure ranking shows the first 3 and last 2 around six stars: 13504291703 gives
        // 135****1703 and 135******03.
        String masked = tel.substring(0, 3) + "****" + tel.substring(7);
        // Row 0 of the active list is the share just made.
        assertEquals(masked, column("page_tab_listview", "tv_tel").get(0));
        tapIn("page_tab_listview", 0, "rl_ggbt");
        assertTrue(phone.top() instanceof Articledetails);
        phone.back();
        tapIn("page_tab_listview", 0, "tv_time");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        phone.tap("button_lj");
        phone.tap("submit");
        // A reshare from the active list counts as a transmit on the user's own share.
        assertEquals(1, mine().get(0).getTransmit());

        phone.tap("rl_baoguang");
        phone.waitMs(200);
        // Finds the user's row in the exposure ranking by its masked name. Tapping it opens
        // WebActivity2 with a url that carries the uid.
        int me = column("page_tab_listview", "name").indexOf(tel.substring(0, 3) + "******" + tel.substring(9));
        phone.item("page_tab_listview", me);
        assertTrue(phone.top() instanceof WebActivity2);
        assertEquals("http://www.server.example/down/zmt/index.html?uid=" + uid, phone.top().getIntent().getStringExtra("url"));
        phone.back();

        phone.tap("recommend_btn1");
        phone.waitMs(200);
        assertEquals(View.VISIBLE, phone.find("inviter").getVisibility());
        ListView invites = (ListView) phone.find("page_tab_listview");
        int row = column("page_tab_listview", "name").indexOf(masked);
        assertEquals(View.VISIBLE, invites.getAdapter().getView(row, null, invites).findViewById(R.id.vip).getVisibility());
        phone.tap("inviter");
        assertTrue(phone.top() instanceof AwardActivity);
        phone.back();
        try {
            // With show set to no, reopening the invite list hides inviter. The finally block
            // restores yes.
            Device.backend().setConfig("show", "no");
            phone.tap("rl_huoyue");
            phone.tap("recommend_btn1");
            assertEquals(View.GONE, Recommend.mRecommend.findViewById(R.id.inviter).getVisibility());
        } finally {
            Device.backend().setConfig("show", "yes");
        }
    }

    @Test
    public void rankingsComeFromTheNetworkOnceADayAndTheInviteRankingFallsBackToItsCache() throws Exception {
        logIn();
        String name = tel.substring(0, 3) + "******" + tel.substring(9), masked = tel.substring(0, 3) + "****" + tel.substring(7);
        share(1);
        News mine = mine().get(0);
        open(mine, 1, 0);
        TestUser.post("register", "tel", "137" + tel.substring(3), "pwd", MD5.md5("123456"), "invite", tel);
        phone.tap("main_footbar1");
        sort("button1");
        // First load: 1 view and one invitee.
        assertEquals(Arrays.asList("1", "1"), rankings(name, masked));

        open(mine, 2, 0);
        TestUser.post("register", "tel", "136" + tel.substring(3), "pwd", MD5.md5("123456"), "invite", tel);
        // After 2 more views and a second invitee, reopening still shows the cached 1 and 1.
        reopen();
        assertEquals(Arrays.asList("1", "1"), rankings(name, masked));
        // Setting both load times to a past date forces a network load, giving 1 + 2 = 3 views and
        // 2 invitees.
        SharedPreferencesUtil.putString(phone.app, "loadTime2", "2000-01-01");
        SharedPreferencesUtil.putString(phone.app, "loadTime3", "2000-01-01");
        reopen();
        assertEquals(Arrays.asList("3", "2"), rankings(name, masked));

        List<String> shown = column("page_tab_listview", "name");
        String port = System.getProperty("http.proxyPort");
        try { // the backend cannot be reached: the pull falls back to the cached invite rows
            System.setProperty("http.proxyPort", "1");
            com.lzy.okgo.OkGo.getClient().connectionPool().evictAll();
            phone.pull("pull_goods_list", true);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        assertTrue(column("page_tab_listview", "name").contains(masked));
        // The fallback shows no row with an empty name, and the names match the earlier list in
        // the same order.
        assertTrue(!column("page_tab_listview", "name").contains(""));
        assertEquals(shown, column("page_tab_listview", "name"));
    }

    @Test
    public void aFailedPullOnTheRecommendListsShowsEachRowOnceAndEndsTheRefresh() throws Exception {
        logIn();
        share(1);
        phone.tap("main_footbar2");
        phone.tap("rl_baoguang");
        phone.waitMs(200);
        List<String> shown = column("page_tab_listview", "name");
        String port = System.getProperty("http.proxyPort");
        try { // the backend fails while the network is up
            System.setProperty("http.proxyPort", "1");
            com.lzy.okgo.OkGo.getClient().connectionPool().evictAll();
            phone.pull("pull_goods_list", true);
            assertEquals(shown, column("page_tab_listview", "name"));
            phone.tap("rl_huoyue");
            phone.pull("pull_goods_list", true);
            // The refreshing text being gone shows the failed pull ended the refresh.
            assertTrue(!phone.screen().contains("正在刷新..."));
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        phone.tap("recommend_btn1");
        phone.waitMs(200);
        // The invite list must also end its refresh when the network is off.
        phone.net(false);
        phone.pull("pull_goods_list", true);
        phone.net(true);
        assertTrue(!phone.screen().contains("正在刷新..."));
    }

    @Test
    public void pullingUpPastAShortLastPageAddsNoRowTwiceToTheActiveOrTheExposureList() throws Exception {
        logIn();
        // New users, each sharing once, are added until both lists hold more than 30 rows and
        // neither count is a multiple of 30, so each list's last page is short. Each pass counts
        // one new row in both lists.
        int active = count("fundhyyonghu"), ranked = count("findusersnewssum");
        for (; active <= 30 || active % 30 == 0 || ranked <= 30 || ranked % 30 == 0; active++, ranked++) {
            String t = "134" + String.format("%08d", new Random().nextInt(100000000)); // a new user shares once
            TestUser.post("register", "tel", t, "pwd", MD5.md5("123456"));
            Users u = JsonUtil.JsonToObj(TestUser.post("loginnew", "tel", t, "pwd", MD5.md5("123456")), Users.class);
            TestUser.post("sharenewsn", "json", "{\"news_id\":\"s" + t + "\",\"title\":\"t\",\"u_id\":\"" + u.getId() + "\"}", "astrict", u.getAstrict());
        }
        phone.tap("main_footbar2");
        phone.waitMs(300);
        // Pulls up active / 30 + 1 times. For 45 rows it pulls twice: page 2 brings 15 rows, and
        // the second pull, past that short page, must add nothing.
        for (int i = 0; i <= active / 30; i++) phone.pull("pull_goods_list", false);
        assertEquals(active, rows("page_tab_listview"));
        phone.tap("rl_baoguang");
        phone.waitMs(200);
        for (int i = 0; i <= ranked / 30; i++) phone.pull("pull_goods_list", false);
        assertEquals(ranked, rows("page_tab_listview"));
    }

    // ---- helpers

    /** Registers a new number with the backend; the app, started afresh, asks for a log in on the 效果 tab. */
    private void logIn() throws Exception {
        // The 效果 tab shows the log-in prompt. button_text2 leads to phone log-in, and the uid is
        // read once BaseActivity.user is set.
        tel = "135" + String.format("%06d%02d", new Random().nextInt(1000000), ++logIns);
        TestUser.post("register", "tel", tel, "pwd", MD5.md5("123456"));
        phone = new Device();
        TestUser.start(phone);
        phone.tap("main_footbar1");
        phone.waitMs(200);
        assertEquals("登录即可发布推广，并可跟踪推广效果。", text("content_text"));
        phone.tap("button_text2");
        phone.tap("phone_login");
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", "123456");
        phone.tap("submit");
        uid = BaseActivity.user.getId();
    }

    /** My row's exposure in the 曝光 ranking and my invitee count in the 邀请 ranking, as the 推荐 tab shows them. */
    private List<String> rankings(String name, String masked) {
        phone.tap("main_footbar2");
        phone.tap("rl_baoguang");
        phone.waitMs(200);
        // Finds the row index by name and reads the count column at that same index.
        String exposure = column("page_tab_listview", "bg_mun").get(column("page_tab_listview", "name").indexOf(name));
        phone.tap("recommend_btn1");
        phone.waitMs(200);
        return Arrays.asList(exposure, column("page_tab_listview", "num").get(column("page_tab_listview", "name").indexOf(masked)));
    }

    /** The user leaves the app and opens it again later (the process stays). */
    private void reopen() {
        // Every activity still alive is taken from the top down through pause, stop and destroy. A
        // new Device then starts the app in the same process, so static state and stored
        // preferences remain.
        for (int i = phone.stack.size() - 1; i >= 0; i--) {
            if (!phone.stack.get(i).get().isDestroyed()) phone.stack.get(i).pause().stop().destroy();
        }
        phone = new Device();
        phone.startApp();
    }

    /** How many rows the pages of a backend list hold in all. */
    private int count(String list) throws Exception {
        int n = 0;
        // Requests pages 1, 2, and so on, summing their sizes until a page comes back empty. got
        // starts at 1 only so the loop is entered: pages of 30, 12 and 0 give 42.
        for (int i = 1, got = 1; got > 0; i++, n += got) {
            got = JsonUtil.<List<Object>>JsonToObj(TestUser.post(list, "index", "" + i), new TypeToken<List<Object>>() {
            }.getType()).size();
        }
        return n;
    }

    /** Shares n articles by the 制作 tab's one-tap share, copying the link. */
    private void share(int n) {
        // Starts on the 制作 tab. Each round taps send, copies the link and submits.
        phone.tap("main_footbar0");
        for (int i = 0; i < n; i++) {
            phone.tap("send");
            phone.tap("button_lj");
            phone.tap("submit");
        }
    }

    /** The user's shares on the backend, newest first. */
    private List<News> mine() throws Exception {
        // Reads only page 1 with host 0.
        return JsonUtil.JsonToObj(TestUser.post("findnewshost", "u_id", uid, "host", "0", "index", "1"), new TypeToken<List<News>>() {
        }.getType());
    }

    /** Readers open the share page (an exposure each) and click its ad link. */
    private void open(News share, int views, int clicks) throws Exception {
        String page = "";
        for (int i = 0; i < views; i++) page = get(share.getShare_link());
        Matcher ad = Pattern.compile("href=\"(/EpromotionApi/share/[^\"]+/ad/[^\"]+)\"").matcher(page);
        assertTrue(clicks == 0 || ad.find());
        for (int i = 0; i < clicks; i++) get(share.getShare_link().replaceFirst("/EpromotionApi/.*", "") + ad.group(1));
    }

    /** The sort's last load was more than 20 s ago (the app keeps that time under this key). */
    private void loadedLongAgo(String key) {
        SharedPreferencesUtil.putString(phone.app, key, new Timestamp(System.currentTimeMillis() - 21000).toString());
    }

    private void sort(String button) {
        phone.tap(button);
        phone.waitMs(200);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private int rows(String list) {
        return ((ListView) phone.find(list)).getAdapter().getCount();
    }

    /** The texts one view of each row of a shown list holds. */
    private List<String> column(String list, String id) {
        ListView l = (ListView) phone.find(list);
        List<String> out = new ArrayList<>();
        // The view id is resolved by name in the app's package. Each row is built anew by the
        // adapter, so rows off screen are read too.
        int res = phone.app.getResources().getIdentifier(id, "id", Device.PKG);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            out.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(res)).getText().toString());
        }
        return out;
    }

    private void tapIn(String list, int n, String id) {
        ListView l = (ListView) phone.find(list);
        // Only visible rows exist as children, so n is offset by the first visible position, and
        // the row has to be on screen.
        View row = l.getChildAt(n - l.getFirstVisiblePosition());
        row.findViewById(phone.app.getResources().getIdentifier(id, "id", Device.PKG)).performClick();
        phone.settle();
    }

    private String get(String url) throws Exception {
        // Returns the response body as a string, which open scans for the ad link.
        return http.newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
