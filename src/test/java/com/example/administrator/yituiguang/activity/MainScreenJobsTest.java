/*
 * Drives the app's main screen end to end under Robolectric through the Device helper, which
 * starts the app, taps views by id name, and records intents sent outside the app in
 * phone.outside. The tests cover the consent dialog, the footer tabs and shared links, and the
 * side menu for logged-out, free and paid users. They also cover version checks and update
 * installs, expiry reminders, the one-tap article flow, filling in the location, the network
 * notice and the push-message dot. Several tests change shared backend config or system properties
 * and put them back in finally blocks, so later tests in the same JVM see the defaults. comeBack
 * leaves the main screen and returns, which makes it run its resume-time work again.
 */
package com.example.administrator.yituiguang.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.controller.DownLoadManager;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.FinishselectDialog;
import com.example.administrator.yituiguang.dialog.IosDialog;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.util.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import phone.Device;

import static com.example.administrator.yituiguang.activity.LoginJobsTest.saved;
import static com.example.administrator.yituiguang.activity.LoginJobsTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Returns today shifted by plus days, in yyyy-MM-dd form and the default time zone, with
     * 86400000 ms per day; day(30) is thirty days ahead and day(0) is today. The int is widened to
     * long before the multiply, so large offsets don't overflow.
     */
    private static String day(int plus) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    /** The app is closed and started again. */
    private static void restart(Device phone) {
        // The top activity is finished and settle lets pending work drain first, so the next
        // startApp acts like a cold start on the same stored data.
        phone.top().finish();
        phone.settle();
        phone.startApp();
    }

    private static Dialog dialog() {
        // getLatestDialog still returns a dialog after it is dismissed, so this yields null unless
        // that dialog is showing; tests can then assert that no dialog is up.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String text(Device phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static int shown(Device phone, int id) {
        // Looks the view up on the current top activity, so it throws if that activity has no such
        // view.
        return phone.top().findViewById(id).getVisibility();
    }

    /**
     * leftimg3 opens the side menu, and the item is tapped inside it.
     */
    private static void menu(Device phone, String item) {
        phone.tap("leftimg3");
        phone.tap(item);
    }

    /** Leaves the main screen for the upgrade page and comes back: the main screen resumes. */
    private static void comeBack(Device phone) {
        menu(phone, "upgrade");
        phone.tap("leftimg");
    }

    @Test
    public void consentIsAskedOnceAndItsTextsOpenTheAgreement() {
        Device phone = new Device();
        phone.startApp();
        phone.tap("user_xy_text02");
        assertTrue(phone.top() instanceof UserprotocolActivity);
        phone.tap("leftimg");
        assertEquals(View.VISIBLE, shown(phone, R.id.user_xy_dialog));
        phone.tap("user_xy_button01");
        assertEquals(View.GONE, shown(phone, R.id.user_xy_dialog));
        restart(phone);
        assertEquals(View.GONE, shown(phone, R.id.user_xy_dialog));
    }

    @Test
    public void theFooterSwitchesTabsAndASharedLinkLandsInMake() {
        Device phone = new Device();
        // The share arrives before startup. Only the link, with the text around it removed, is
        // expected to end up in Make's edit field.
        phone.send("好文推荐 http://mp.weixin.qq.com/s/abc123 来自微信");
        phone.tap("user_xy_button01");
        TabHost tabs = (TabHost) phone.find("thost");
        // Each pair is a footer id and the tab tag it must select. 效果 comes first because a
        // logged-out user gets a log-in dialog there, which is closed after a 200 ms wait.
        String[][] steps = {{"main_footbar1", "效果"}, {"main_footbar2", "推荐"}, {"main_footbar3", "热文"}, {"main_footbar0", "制作"}};
        for (String[] step : steps) {
            phone.tap(step[0]);
            assertEquals(step[1], tabs.getCurrentTabTag());
            if (step[1].equals("效果")) { // logged out: it asks to log in
                phone.waitMs(200);
                phone.tap("button_text1");
            }
            if (step[1].equals("热文")) {
                assertEquals("http://mp.weixin.qq.com/s/abc123", Make.edittext.getText().toString());
            }
        }
        // A second share while the app runs replaces the link in the field.
        phone.send("又一篇 http://mp.weixin.qq.com/s/def456");
        phone.tap("main_footbar3");
        assertEquals("http://mp.weixin.qq.com/s/def456", Make.edittext.getText().toString());
    }

    @Test
    public void theSideMenuAsksForALogInWhenLoggedOut() {
        Device phone = startApp();
        // Each of these four items shows the same log-in prompt. After it is closed, the menu is
        // shut if its name view is still visible, so the next menu() call opens it fresh.
        for (String item : new String[]{"help", "friend", "zimeiti", "destroy"}) {
            menu(phone, item);
            assertTrue(item, dialog() instanceof CommonDialog);
            assertEquals("登录即可发布推广，并可跟踪推广效果。", text(phone, "content_text"));
            phone.tap("button_text1");
            if (shown(phone, R.id.name) == View.VISIBLE) phone.tap("leftimg3");
        }
        // The one-tap button also needs a log-in, and its second button leads to the log-in page.
        phone.tap("yc_but");
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.tap("leftimg");
        // The upgrade, collaborate and template items open without a log-in.
        menu(phone, "upgrade");
        assertTrue(phone.top() instanceof ExplainActivity);
        phone.tap("leftimg");
        menu(phone, "collaborate");
        assertTrue(phone.top() instanceof CollaborateActivity);
        phone.back();
        menu(phone, "mytemplate");
        assertTrue(phone.top() instanceof WebActivity);
    }

    @Test
    public void theSideMenuShowsTheUserAndOpensItsItems() {
        Device phone = startApp();
        // A null expiry makes a free user. The returned phone number is what the menu shows as the
        // name.
        String tel = TestUser.login(phone, null);
        phone.tap("leftimg3");
        assertEquals(tel, text(phone, "name"));
        assertEquals("升级专业版", text(phone, "shenji"));
        assertEquals(View.GONE, shown(phone, R.id.usertype));
        assertEquals(View.GONE, shown(phone, R.id.expiration));
        assertEquals(View.GONE, shown(phone, R.id.join_pun));
        assertEquals(View.VISIBLE, shown(phone, R.id.friend));
        phone.tap("help");
        assertTrue(phone.top() instanceof MessagesActivity);
        phone.back();
        menu(phone, "zimeiti");
        assertTrue(phone.top() instanceof MyAuthorActivity);
        phone.back();
        menu(phone, "destroy");
        assertEquals("确定注销账号？", text(phone, "content_text"));
        phone.tap("button_text1");

        // The show flag lives on the shared backend, so it is reset to yes in finally. The main
        // screen picks up the change only after it is resumed.
        Device.backend().setConfig("show", "no");
        try {
            comeBack(phone);
            comeBack(phone);
            assertEquals(View.GONE, shown(phone, R.id.friend));
        } finally {
            Device.backend().setConfig("show", "yes");
        }
    }

    @Test
    public void aPaidUserSeesUpgradedExpiryAndTheContact() {
        Device phone = startApp();
        // An expiry 30 days ahead makes the user paid.
        TestUser.login(phone, day(30));
        phone.tap("leftimg3");
        assertEquals("已升级", text(phone, "usertype"));
        assertEquals("续费享折扣", text(phone, "shenji"));
        // The menu shows the expiry date with its dashes turned into dots.
        assertEquals("有效期至" + day(30).replace('-', '.'), text(phone, "expiration"));
        assertEquals("kefu_0001", text(phone, "text2"));
        phone.tap("join_pun");
        assertTrue(phone.top() instanceof WebActivity);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstallerOnlyIfSignedAsThisApp() {
        // The backend is set to offer 1.1, which is newer than the 1.0 restored in finally.
        Device.backend().setConfig("version.version", "1.1");
        try {
            Device phone = new Device();
            phone.startApp();
            assertTrue(dialog() instanceof FinishselectDialog);
            assertEquals("新版本1.1", text(phone, "version_num"));
            phone.tap("btn_dialog_confirm");
            // The download dialog is the last one shown, above the offer dialog.
            Dialog download = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
            assertTrue(download instanceof DownLoadManager);
            // The download reaches 100%, but no archive with matching signatures is registered
            // yet. The app shows the failure toast and sends nothing out.
            assertEquals("下载完成", ((TextView) download.findViewById(R.id.title)).getText().toString());
            assertEquals("100.0%", ((TextView) download.findViewById(R.id.tvProgress)).getText().toString());
            assertEquals("下载新版本失败,请重新下载!", ShadowToast.getTextOfLatestToast());
            assertTrue(phone.outside.isEmpty());

            // The installed package and the archive at download/apk get the same signature, so the
            // signature check passes after the restart.
            PackageManager pm = phone.app.getPackageManager();
            Signature mine = new Signature("308201a2");
            shadowOf(pm).getInternalMutablePackageInfo(Device.PKG).signatures = new Signature[]{mine};
            PackageInfo apk = new PackageInfo();
            apk.packageName = Device.PKG;
            apk.signatures = new Signature[]{mine};
            shadowOf(pm).setPackageArchiveInfo(new File(Environment.getExternalStorageDirectory(), "download/apk").getPath(), apk);
            restart(phone);
            phone.tap("btn_dialog_confirm");
            // With matching signatures, exactly one install intent leaves the app. It carries the
            // APK mime type and a content URI, not a file path.
            assertEquals(1, phone.outside.size());
            Intent install = phone.outside.get(0);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
        } finally {
            Device.backend().setConfig("version.version", "1.0");
        }
    }

    @Test
    public void onlyANewerVersionIsOffered() {
        Device phone = startApp();
        assertNull(dialog());
        // No download dialog may appear while no update is offered.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof DownLoadManager);
        Device.backend().setConfig("version.version", "0.9");
        try {
            restart(phone);
            assertNull(dialog());
            Device.backend().setConfig("version.version", "1.0.0");
            restart(phone);
            assertNull(dialog());
            Device.backend().setConfig("version.version", "1.01");
            restart(phone);
            assertTrue(dialog() instanceof FinishselectDialog);
        } finally {
            Device.backend().setConfig("version.version", "1.0");
        }
    }

    @Test
    public void aPaidUserIsRemindedOneToThreeDaysBeforeTheEndThenDropsToFree() throws Exception {
        Device phone = startApp();
        String tel = TestUser.login(phone, day(4));
        assertNull(dialog());
        for (int left : new int[]{3, 1}) {
            Device.backend().setPaid(tel, day(left));
            comeBack(phone);
            assertTrue(dialog() instanceof IosDialog);
            assertTrue(text(phone, "contentview").startsWith("您的会员即将到期"));
            phone.tap("btn_dialog_cancel");
        }
        Device.backend().setPaid(tel, day(0));
        comeBack(phone);
        // Queries the backend by the saved user's id and checks the raw JSON reply.
        assertTrue(TestUser.post("findusersbyid", "uid", saved().getId()).contains("\"type\":0"));
        assertEquals(0, (int) saved().getType());
        phone.tap("leftimg3");
        assertEquals("升级专业版", text(phone, "shenji"));
        assertEquals(View.GONE, shown(phone, R.id.usertype));
    }

    @Test
    public void miaofaOpensTheNextArticleWithTheDefaultTemplatesAds() {
        // Make.newslist is static, so it is emptied first and no list from an earlier test can
        // leak in.
        Make.newslist.clear();
        Device phone = startApp();
        String tel = TestUser.login(phone, null);
        // Storage turned off in the system settings: 秒发 asks for it again.
        shadowOf(phone.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.tap("yc_but");
        assertTrue(phone.top() instanceof ShareNewsActivity);
        News first = (News) phone.top().getIntent().getSerializableExtra("news");
        // The article page is opened with type 3, and the list is filled with 30 items. The first
        // tap takes item 0, and its bottom ad holds the user's number followed by the default
        // template text.
        assertEquals(3, phone.top().getIntent().getIntExtra("type", 0));
        assertEquals(30, Make.newslist.size());
        assertEquals(Make.newslist.get(0).getNews_id(), first.getNews_id());
        assertTrue(JsonUtil.ObjToJson(first.getDown_ad()).contains(tel + "-可修改成产品简介业务范围"));
        phone.back();
        // A second tap moves on to the next item in the list.
        phone.tap("yc_but");
        News second = (News) phone.top().getIntent().getSerializableExtra("news");
        assertEquals(Make.newslist.get(1).getNews_id(), second.getNews_id());
        assertFalse(first.getNews_id().equals(second.getNews_id()));

        // Started again the same day (a new process has no list in memory): 秒发 goes on from the cache.
        String third = Make.newslist.get(2).getNews_id();
        Make.newslist.clear();
        phone.back();
        restart(phone);
        phone.tap("yc_but");
        assertEquals(third, ((News) phone.top().getIntent().getSerializableExtra("news")).getNews_id());
    }

    @Test
    public void theLocationFixFillsAnEmptyCityOnceThereIsOne() {
        Device phone = startApp();
        TestUser.login(phone, null);
        // The main screen asks for one permission each time it shows, until it has them all.
        for (int i = 0; i < 5; i++) comeBack(phone);
        assertNull(saved().getCity());
        // The location fix reads these system properties, and the city is saved as
        // province-city-district joined by dashes. The properties are cleared in finally.
        System.setProperty("location.province", "浙江省");
        System.setProperty("location.city", "杭州市");
        System.setProperty("location.district", "西湖区");
        try {
            comeBack(phone);
            assertEquals("浙江省-杭州市-西湖区", saved().getCity());
        } finally {
            System.clearProperty("location.province");
            System.clearProperty("location.city");
            System.clearProperty("location.district");
        }
    }

    @Test
    public void aTabletWithoutMobileDataGetsTheNetworkNotice() {
        Device phone = new Device();
        TestUser.start(phone);
        phone.screen();
        // Removes the mobile network info and sends the connectivity broadcast as sticky. After
        // settle, the toast shows up in the screen dump.
        shadowOf(phone.app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        phone.app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertTrue(phone.screen().contains("[toast] 网络不可以用,请检查您的网络连接"));
    }

    @Test
    public void thePushDotComesWithAMessageAndGoesWhenRead() {
        Device phone = startApp();
        TestUser.login(phone, null);
        ImageView dot = (ImageView) phone.top().findViewById(R.id.tongzhixiaoxi);
        assertEquals(R.mipmap.wode_xiaoxi, shadowOf(dot.getDrawable()).getCreatedFromResId());
        phone.push("系统通知", "您的文章有新的访客");
        assertEquals(1, Daoutil.getpullsManager().QueryAll(Pulls.class).size());
        phone.tap("leftimg3");
        assertEquals(R.mipmap.wode_xiaoxi_d, shadowOf(dot.getDrawable()).getCreatedFromResId());
        phone.tap("help");
        assertTrue(phone.top() instanceof MessagesActivity);
        phone.item("listView", 0);
        phone.back();
        phone.back();
        assertEquals(R.mipmap.wode_xiaoxi, shadowOf(dot.getDrawable()).getCreatedFromResId());
    }
}
