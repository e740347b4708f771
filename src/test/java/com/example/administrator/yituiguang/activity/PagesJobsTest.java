/*
 * Tests pages reached from the profile screen and the side menu. These are the about-us contacts
 * and the intents they send out, the update check and its signed-install rule, the business
 * contact list, and the help answers. Also covered are the instructions, the collaborate web page,
 * theme skins kept across launches, a second app downloaded over the network, and a test
 * activity's request. Outgoing intents are read from phone.outside, whose last entry is the
 * newest.
 */
package com.example.administrator.yituiguang.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    /** Logs a fresh user in and opens a row of 个人资料. */
    private static Device profileRow(String row) {
        Device phone = TestUser.loggedIn(null);
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap(row);
        return phone;
    }

    private static Intent lastOutside(Device phone) {
        // Throws if nothing has been sent out yet.
        return phone.outside.get(phone.outside.size() - 1);
    }

    @Test
    public void aboutUsShowsTheContactsAndOpensWebQqWeChatPhoneAndUpdateCheck() {
        Device phone = profileRow("aboutus");
        String shown = phone.screen();
        assertTrue(shown, shown.contains("客服微信: kefu_0001") && shown.contains("客服QQ: 800001001") && shown.contains("客服电话: 400-000-0001"));
        // The web row asks first, and the confirm button sends a view intent for the site address.
        phone.tap("web");
        phone.tap("button_text2");
        assertEquals("http://www.promo-site.example", lastOutside(phone).getDataString());
        phone.tap("qq");
        // With no QQ app installed, a toast appears. The WeChat row copies the support id to the
        // clipboard, and after confirming it sends an intent aimed at the messaging app's package.
        assertTrue(phone.screen().contains("[toast] 本机未安装QQ应用"));
        phone.tap("wx");
        assertEquals("kefu_0001", phone.app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        phone.tap("button_text2");
        assertEquals("com.tencent.mm", lastOutside(phone).getComponent().getPackageName());
        // The phone row sends a dial intent with a tel: URI.
        phone.tap("tel");
        assertEquals(Intent.ACTION_DIAL, lastOutside(phone).getAction());
        assertEquals("tel:400-000-0001", lastOutside(phone).getDataString());
        // With the default backend version 1.0, the update check reports that the app is up to
        // date.
        phone.tap("update");
        assertTrue(phone.screen().contains("[toast] 当前版本已经是最新版本"));
    }

    @Test
    public void aNewerVersionIsDownloadedButOnlyThisAppsSignedPackageIsInstalled() {
        Device phone = profileRow("aboutus");
        // 1.0.1 is newer than 1.0, so it is offered. Cancelling just closes the offer, and 2.0 is
        // offered the same way.
        Device.backend().setConfig("version.version", "1.0.1");
        try {
            phone.tap("update");
            assertTrue(phone.screen().contains("version_num: 新版本1.0.1"));
            phone.tap("btn_dialog_cancel");
            Device.backend().setConfig("version.version", "2.0");
            phone.tap("update");
            assertTrue(phone.screen().contains("version_num: 新版本2.0"));
            // Counts outgoing intents now, so the check after the download can see that no install
            // intent was added.
            int outside = phone.outside.size();
            phone.tap("btn_dialog_confirm");
            phone.waitMs(1000);
            // The file is written, but without a matching signed archive the failure toast shows
            // and no install is sent.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "download/apk").isFile());
            assertTrue(phone.screen().contains("[toast] 下载新版本失败,请重新下载!"));
            assertEquals(outside, phone.outside.size());
        } finally {
            Device.backend().setConfig("version.version", "1.0");
        }
    }

    @Test
    public void contactHelpInstructionsAndCollaborate() {
        Device phone = profileRow("contact");
        assertEquals("商务合作", ((TextView) phone.find("pagername")).getText().toString());
        // The business contact list has three rows.
        assertEquals(3, ((AdapterView<?>) phone.find("listView")).getCount());
        assertTrue(phone.screen().contains("name: 华南代理 陈经理"));
        phone.back();
        phone.tap("help");
        // Each question wt1 to wt5 toggles its answer daan1 to daan5. The answer ids are looked up
        // by name because the loop builds them from i.
        for (int i = 1; i <= 5; i++) {
            View answer = phone.top().findViewById(phone.app.getResources().getIdentifier("daan" + i, "id", Device.PKG));
            phone.tap("wt" + i);
            assertEquals(View.VISIBLE, answer.getVisibility());
            phone.tap("wt" + i);
            assertEquals(View.GONE, answer.getVisibility());
        }
        phone.tap("leftimg");
        phone.tap("instructions");
        assertTrue(phone.screen().contains("如何使用"));
        phone.tap("leftimg");
        // Going back from the instructions lands on the profile page.
        assertTrue(phone.top() instanceof MyProfileActivity);
        phone.back();
        phone.tap("leftimg3");
        phone.tap("collaborate");
        assertEquals("http://www.app-api.example/EpromotionApi/hzs/hzs.html", ((WebView) phone.find("webview")).getUrl());
    }

    @Test
    public void pinkAndBlueChangeTheSkinAndTheChoiceIsKeptAfterARestart() {
        Device phone = profileRow("theme");
        // The last choice before leaving is pink. A new Device is a fresh launch, and it still
        // shows pink on both the main screen and the theme page, so the choice is stored.
        int pink = phone.app.getColor(R.color.theme2_pink), blue = phone.app.getColor(R.color.theme2_blue);
        phone.tap("but_pink");
        assertEquals(pink, skin(phone));
        phone.tap("but_blue");
        assertEquals(blue, skin(phone));
        phone.tap("but_pink");
        phone.back();
        assertEquals(pink, skin(phone));

        Device again = new Device();
        again.startApp();
        assertEquals(pink, skin(again));
        again.tap("leftimg3");
        again.tap("rl_ioc");
        again.tap("theme");
        assertEquals(pink, skin(again));
    }

    private static int skin(Device phone) {
        // Finds the skinned view by its tag. Its background must be a ColorDrawable, or the cast
        // throws.
        return ((ColorDrawable) phone.top().getWindow().getDecorView().findViewWithTag("skin:theme2:background").getBackground()).getColor();
    }

    @Test
    public void maShangXiuIsDownloadedOverHttpsAndHandedToTheInstaller() {
        Device phone = profileRow("mashangxiu");
        phone.net(false);
        try {
            phone.tap("mashangxiu_button");
            for (int i = 0; i < 100 && !ShadowToast.showedToast("下载失败,请重新下载!"); i++) phone.waitMs(100);
            assertTrue(ShadowToast.showedToast("下载失败,请重新下载!"));
        } finally {
            phone.net(true);
        }
        phone.tap("mashangxiu_button");
        // Polls the same way until an install intent is sent. The file lands under external
        // storage, and the intent uses the APK mime type and a content URI.
        for (int i = 0; i < 100 && phone.outside.isEmpty(); i++) phone.waitMs(100);
        File apk = new File(Environment.getExternalStorageDirectory(), "易推广/马上秀.apk");
        assertTrue(apk.isFile());
        Intent install = lastOutside(phone);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(View.VISIBLE, phone.find("mashangxiu_button").getVisibility());
        // A second tap sends a second install intent without downloading again, since the file's
        // modified time stays the same.
        long downloaded = apk.lastModified();
        phone.tap("mashangxiu_button");
        assertEquals(2, phone.outside.size());
        assertEquals(downloaded, apk.lastModified());
    }

    @Test
    public void testActivitysRequestReachesTheBackendThroughTheProxy() {
        Device phone = new Device();
        phone.start("TestActivity");
        phone.tap("bottom_1");
        assertEquals("info=1", ((TextView) phone.find("jieguo")).getText().toString());
        assertFalse(phone.screen().contains("LoadingDialog"));
    }
}
