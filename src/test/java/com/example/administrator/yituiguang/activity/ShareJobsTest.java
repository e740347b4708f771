/*
 * Robolectric tests for the 制作 tab, the ranking list, one-tap share and the share screen, run on a
 * simulated Device against a backend reached over HTTP. Tests move between screens by tapping view
 * ids. They read the article being shared from the top activity's news extra and compare app state
 * with backend lists fetched through TestUser.post. Helpers age the load times the app keeps in
 * shared preferences so that a pull refresh is allowed. They also read ranking rows by position,
 * skipping the list's header. One test changes backend configuration and restores it in a finally
 * block so later tests see the defaults.
 */
package com.example.administrator.yituiguang.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.PayDialog;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 制作 tab, one-tap share, sharing an article. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /**
     * Returns the News that the top activity was started with, under the news extra.
     */
    private static News news(Device phone) {
        return (News) phone.top().getIntent().getSerializableExtra("news");
    }

    private static String text(Device phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The phone's clock moves on: the load time the app stored under key is now ms ago. */
    private static void later(Device phone, String key, long ms) {
        // Writes a Timestamp ms before now, in Timestamp's text form, as the stored load time.
        // With 21000 the app sees more than 20 s since its last load; with 19000 it sees less.
        SharedPreferencesUtil.putString(phone.app, key, new Timestamp(System.currentTimeMillis() - ms).toString());
    }

    private static ListView ranking(Device phone) {
        return (ListView) phone.find("listView");
    }

    private static News row(Device phone, int i) {
        // Adds 1 because position 0 of the ListView is a header, so row 0 is the first article.
        return (News) ranking(phone).getItemAtPosition(i + 1);
    }

    private static JsonArray rankingPage1() throws Exception {
        // Page 1 of ranking type 1 as a JSON array, fetched directly from the backend rather than
        // read from the app.
        return new JsonParser().parse(TestUser.post("fundranking", "type", "1", "index", "1")).getAsJsonArray();
    }

    /**
     * Joins pages 1 and 2 of the ranking and returns the s count of newsId. It fails with the id
     * as the message when the article is on neither page. A share that counts raises s by 1.
     */
    private static int uses(String newsId) throws Exception {
        JsonArray all = rankingPage1();
        all.addAll(new JsonParser().parse(TestUser.post("fundranking", "type", "1", "index", "2")).getAsJsonArray());
        for (int i = 0; i < all.size(); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (a.get("news_id").getAsString().equals(newsId)) return a.get("s").getAsInt();
        }
        throw new AssertionError(newsId);
    }

    @Test
    public void madeTabOpensArticlesShortcutsAndWebChannelLinks() {
        Device phone = new Device();
        TestUser.start(phone);
        ((TabLayout) phone.find("tabLayout")).getTabAt(1).select();
        phone.settle();
        // Tab 1 holds a WebView, and its start page is checked.
        assertEquals("http://weixin.sogou.com/", ((WebView) phone.find("webview")).getUrl());
        phone.link("http://mp.weixin.qq.com/s/abc");
        // Opening a link while logged out brings up a CommonDialog, which button_text1 dismisses;
        // the new_layout4 shortcut does the same.
        assertTrue(phone.front() instanceof CommonDialog);
        phone.tap("button_text1");
        ((TabLayout) phone.find("tabLayout")).getTabAt(0).select();
        phone.settle();
        phone.tap("new_layout4");
        assertTrue(phone.front() instanceof CommonDialog);
        phone.tap("button_text1");

        // After logging in, the same link opened from tab 2 opens the article with channel 9 and
        // the sample product text.
        TestUser.login(phone, null);
        ((TabLayout) phone.find("tabLayout")).getTabAt(2).select();
        phone.settle();
        phone.link("http://mp.weixin.qq.com/s/abc");
        assertTrue(phone.top() instanceof Articledetails);
        assertEquals(9, news(phone).getChannel());
        assertTrue(phone.screen().contains("此处可换成你的商品介绍"));
        phone.back();
        ((TabLayout) phone.find("tabLayout")).getTabAt(0).select();
        phone.settle();

        // The first row's title is taken before the tap so the detail header can be compared with
        // it. Item 1 is that row because of the header.
        String title = row(phone, 0).getTitle();
        phone.item("listView", 1);
        assertTrue(phone.top() instanceof Articledetails);
        assertEquals(title, text(phone, "pagername"));
        phone.back();
        // Each pair is a shortcut id and the simple class name of the activity it has to open.
        String[][] shortcuts = {{"new_layout1", "WebActivity"}, {"new_layout2", "AdMakeActivity"}, {"new_layout3", "ExplainActivity"}};
        for (String[] s : shortcuts) {
            phone.tap(s[0]);
            assertEquals(s[1], phone.top().getClass().getSimpleName());
            phone.back();
        }
    }

    @Test
    public void aRankingRowIsSharedAndShowsInResultWithItsCounters() throws Exception {
        Device phone = TestUser.loggedIn(null);
        String title = row(phone, 0).getTitle();
        phone.tap("send");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        phone.tap("button_lj");
        ClipboardManager clip = (ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the share link on the clipboard. Fetching it once with OkHttp
        // stands for one reader opening the page.
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(phone.screen().contains("已复制成功"));
        new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().close();

        phone.tap("submit");
        phone.tap("main_footbar1");
        // The Result tab's load time is aged 21 s so the pull below reloads. The total bg_mun must
        // then be 1, the single fetch above.
        later(phone, "Resultime", 21000);
        phone.pull("scrollView", true);
        String screen = phone.screen();
        assertTrue(screen, screen.contains(title) && text(phone, "bg_mun").equals("1"));
    }

    @Test
    public void oneTapShareTakesTheNextArticleWithTheTemplateAds() throws Exception {
        Device phone = TestUser.loggedIn(null);
        // Page 1 of findchannel gives the order one-tap share follows: the first tap gets entry 0
        // and the next tap gets entry 1.
        JsonArray next = new JsonParser().parse(TestUser.post("findchannel", "index", "1")).getAsJsonArray();
        phone.tap("howmake");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        assertEquals(next.get(0).getAsJsonObject().get("title").getAsString(), news(phone).getTitle());
        // The article carries three ads below it.
        assertEquals(3, news(phone).getDown_ad().size());
        phone.back();
        phone.tap("howmake");
        assertEquals(next.get(1).getAsJsonObject().get("title").getAsString(), news(phone).getTitle());
    }

    @Test
    public void eachTargetSharesTheArticle() {
        Device phone = TestUser.loggedIn(null);
        // Robolectric's package manager starts empty, so these three packages are installed to
        // make the share targets available.
        for (String p : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(phone.app.getPackageManager()).installPackage(info);
        }
        phone.tap("send");
        // The shared list is counted before the taps. Each tap must add exactly one entry, so
        // entry before + i belongs to tap i, and the total ends at before + 5.
        int before = UMShareAPI.getShared().size();
        String[] targets = {"button_wx", "button_pyq", "button_qq", "button_qzone", "button_wb"};
        // Each platform name ends in the space that separates it from the link in a recorded
        // entry.
        String[] platforms = {"WEIXIN ", "WEIXIN_CIRCLE ", "QQ ", "QZONE ", "SINA "};
        for (int i = 0; i < targets.length; i++) {
            phone.tap(targets[i]);
            String done = UMShareAPI.getShared().get(before + i);
            assertTrue(done, done.startsWith(platforms[i] + "http://share2.example/EpromotionApi/share/"));
            assertTrue(phone.screen().contains("分享成功啦"));
        }
        assertEquals(before + 5, UMShareAPI.getShared().size());
        phone.tap("button_more");
        // button_more starts a chooser. The last recorded outside intent wraps the send intent in
        // EXTRA_INTENT, and that intent's text carries the link.
        Intent chooser = phone.outside.get(phone.outside.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/EpromotionApi/share/"));

        // For this free user the visitor switch opens a PayDialog, and back closes it.
        phone.tap("visitor_switch");
        assertTrue(phone.front() instanceof PayDialog);
        phone.back();
        phone.tap("preview");
        assertTrue(phone.top() instanceof Articledetails);
    }

    @Test
    public void theShareEndpointFollowsTheChannel() throws Exception {
        Device phone = TestUser.loggedIn(null);
        phone.tap("howmake");
        // The one-tap article's s count is read before and after copying and must not change. Only
        // the ranking endpoint raises s.
        String oneTap = news(phone).getNews_id();
        int oneTapUses = uses(oneTap);
        phone.tap("button_lj");
        assertEquals("a one-tap article (channel 9) goes to sharenewsn", oneTapUses, uses(oneTap));
        phone.back();

        String ranked = row(phone, 2).getNews_id();
        int rankedUses = uses(ranked);
        // Clicks the send button of adapter position 3, which is row 2 after the header, on a row
        // view built by the adapter. settle lets the share screen open.
        ranking(phone).getAdapter().getView(3, null, ranking(phone)).findViewById(R.id.send).performClick();
        phone.settle();
        assertEquals(6, news(phone).getChannel());
        phone.tap("button_lj");
        assertEquals("a ranking row (channel 6) goes to employrankingn", rankedUses + 1, uses(ranked));
    }

    @Test
    public void eachShareAnswer() throws Exception {
        Device phone = TestUser.loggedIn(null);
        String tel = BaseActivity.user.getTel();
        phone.tap("send");
        try {
            // noshare lists blocked tels. With this user's tel in the list, the copy is refused.
            // The finally block puts back an empty noshare and 7 probation days even if an
            // assertion fails.
            Device.backend().setConfig("noshare", new ArrayList<>(Collections.singletonList(tel)));
            phone.tap("button_lj");
            assertTrue(phone.screen().contains("您的账号被禁用，请联系管理员！"));
            Device.backend().setConfig("noshare", new ArrayList<String>());
            // With 0 probation days the trial is over, so the copy opens a PayDialog, and its
            // button2 leads to ExplainActivity.
            Device.backend().setConfig("probation_days", 0);
            phone.tap("button_lj");
            assertTrue(phone.front() instanceof PayDialog);
            assertTrue(phone.screen().contains("您的试用期已结束"));
            phone.tap("button2");
            assertTrue(phone.top() instanceof ExplainActivity);
            phone.back();
        } finally {
            Device.backend().setConfig("noshare", new ArrayList<String>());
            Device.backend().setConfig("probation_days", 7);
        }
        // Verifying a code for the same tel outside the app acts as a log in on another phone. The
        // next copy reports this, and confirming logs out to LoginActivity.
        TestUser.post("sendcode", "tel", tel);
        TestUser.post("verification", "tel", tel, "code", Device.backend().lastCode(tel));
        phone.tap("button_lj");
        assertTrue(phone.screen().contains("您的账号在其他手机登录"));
        phone.tap("button_text2");
        assertNull(BaseActivity.user);
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void pullDownRefreshesAfter20sAndPullUpPagesUntilEmpty() throws Exception {
        Device phone = TestUser.loggedIn(null);
        // The last row of page 1 is posted again to employrankingn under this user, once for each
        // value from its own s up to the first row's s. This lifts it past the top: with a last s
        // of 3 and a max of 10 it is posted 8 times, reaching 11.
        JsonArray page = rankingPage1();
        JsonObject last = page.get(page.size() - 1).getAsJsonObject();
        int max = page.get(0).getAsJsonObject().get("s").getAsInt();
        last.addProperty("u_id", BaseActivity.user.getId());
        for (int s = last.get("s").getAsInt(); s <= max; s++) {
            TestUser.post("employrankingn", "json", last.toString(), "astrict", BaseActivity.user.getAstrict());
        }
        String top = last.get("title").getAsString();
        // At 19 s the pull must not reload, so the old first row stays. At 21 s it reloads and the
        // lifted row leads the list.
        later(phone, "loadTime1", 19000);
        phone.pull("pull_goods_list", true);
        assertNotEquals("a pull within 20 s keeps the list", top, row(phone, 0).getTitle());
        later(phone, "loadTime1", 21000);
        phone.pull("pull_goods_list", true);
        assertEquals(top, row(phone, 0).getTitle());

        // Counts exclude the header. Page 1 holds 30 rows and the next pull up adds 10. A third
        // pull finds nothing and keeps 40. Selecting the last position scrolls to the bottom
        // before each pull up.
        assertEquals(30, ranking(phone).getCount() - 1);
        ranking(phone).setSelection(ranking(phone).getCount() - 1);
        phone.settle();
        phone.pull("pull_goods_list", false);
        assertEquals(40, ranking(phone).getCount() - 1);
        ranking(phone).setSelection(ranking(phone).getCount() - 1);
        phone.settle();
        phone.pull("pull_goods_list", false);
        assertTrue(phone.screen().contains("没有更多了"));
        assertEquals(40, ranking(phone).getCount() - 1);
    }
}
