/*
 * Robolectric tests of the invite and earnings screens: the invite link that the QR code and
 * shares carry, the invitee list, the withdrawal form and its limits, and the upgrade offer shown
 * to free users. Invitees are registered directly on the backend, with the logged-in user's phone
 * number as inviter, before the screens are opened, so the counts shown come from the backend.
 * Sharing and the clipboard are read back through the share record and the system
 * ClipboardManager, and the QR image is decoded with ZXing.
 */
package com.example.administrator.yituiguang.activity;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.TestUser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;
import java.util.Random;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    /** A user who registered from the inviter's link (as the backend records it). */
    private static String invitee(String inviterTel) throws Exception {
        // The suffix is drawn from 10000000 to 99999999, so the number always has 11 digits. A
        // number that is already registered would fail the assert below.
        String tel = "138" + (10000000 + new Random().nextInt(90000000));
        // The backend answers with a JSON string, so the expected text includes the quotes.
        assertEquals("\"succeed\"", TestUser.post("register", "tel", tel, "pwd", "x", "invite", inviterTel));
        return tel;
    }

    private static String text(Device phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static String qr(Device phone) throws Exception {
        // The image is read as ARGB pixels in rows of the bitmap's width and decoded with
        // QRCodeReader; decode throws when no QR code is found, which fails the test.
        Bitmap b = ((BitmapDrawable) ((ImageView) phone.find("img")).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void aPaidAgentSharesItsInviteSeesItsInviteesAndWithdraws() throws Exception {
        Device phone = new Device();
        TestUser.start(phone);
        String tel = TestUser.login(phone, "2099-12-31");
        String id = BaseActivity.user.getId(), link = "http://www.promo-server.example/down/xz/?uid=" + id;
        // One invitee is marked paid and the other is not, which the invitee list later shows as
        // 已升级 and 未升级.
        Device.backend().setPaid(invitee(tel), "2099-12-31");
        invitee(tel);
        phone.tap("leftimg3");
        phone.tap("friend");
        phone.tap("houtai");
        assertEquals(link, qr(phone));
        assertEquals("2", text(phone, "yaoqin"));
        assertEquals("30.0", text(phone, "income"));
        assertEquals("一级关系2人，二级关系0人", text(phone, "guanxi"));

        List<String> shared = UMShareAPI.getShared();
        // The share record is emptied first, so the count of five covers only the taps in this
        // loop.
        shared.clear();
        for (String b : new String[]{"button_wx", "button_pyq", "button_qq", "button_qzone", "button_wb"}) {
            phone.tap("inviter");
            phone.tap(b);
            assertTrue(phone.screen().contains("[toast] 分享成功啦"));
        }
        assertEquals(5, shared.size());
        // Every share carries the same invite link followed by the app's share text.
        for (String s : shared) assertTrue(s, s.contains(" " + link + " | 我最近在玩 易推广"));
        phone.tap("inviter");
        phone.tap("button_lj");
        assertEquals(link, phone.app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        phone.tap("inviter");
        phone.tap("button_ewm");
        phone.tap("view2");
        assertTrue(phone.screen().contains("[toast] 图片已保存到手机"));
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "Boohee").list().length);
        // The gallery takes no picture (storage unavailable): the save is not reported done.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // With the gallery insert returning null, a second save must not show the success toast.
        phone.tap("view2");
        assertFalse(phone.screen().contains("[toast] 图片已保存到手机"));

        phone.tap("right_text");
        assertTrue(phone.top() instanceof InviteActivity);
        // The invitee list has one row per registered invitee, and the balance shown there matches
        // the income on the earnings page.
        assertEquals(2, ((AdapterView<?>) phone.find("listView")).getCount());
        String shown = phone.screen();
        assertTrue(shown, shown.contains("type: 已升级") && shown.contains("type: 未升级"));
        assertEquals("30.0", text(phone, "have"));
        phone.back();

        phone.tap("towithdraw");
        assertEquals("可提现金额：30.0元", text(phone, "money_text"));
        phone.type("account_edit", "agent@example.com");
        phone.type("amount_edit", "10");
        phone.tap("submit");
        assertTrue(phone.top() instanceof WithdrawDetailsActivity);
        assertEquals("agent@example.com", text(phone, "cash_account"));
        assertEquals("10元", text(phone, "withdrawal_amount"));
        phone.tap("record");
        assertEquals(1, ((AdapterView<?>) phone.find("withdrawal_lv")).getCount());
        assertEquals("提现申请", text(phone, "state"));
        assertEquals("10.0", text(phone, "money"));
        // The backend now reports getmoney 20.0, which is the 30.0 balance less the 10 withdrawn.
        assertTrue(TestUser.post("usersinvitetel", "tel", BaseActivity.user.getTel()).contains("\"getmoney\":20.0"));

        phone.net(false); // a refresh that fails keeps the record and the list can be pulled again
        phone.pull("pull_goods_list", true);
        // The real sleep leaves time for the background request, and waitMs then lets its result
        // reach the screen before the next step or assert.
        Thread.sleep(2500);
        phone.waitMs(100);
        phone.net(true);
        phone.pull("pull_goods_list", false);
        Thread.sleep(2500);
        phone.waitMs(100);
        assertTrue(phone.screen().contains("[toast] 没有更多了"));
        assertEquals("10.0", text(phone, "money"));
    }

    @Test
    public void aWithdrawalIsRefusedWithoutAccountOrAmountOrAboveWhatMayBeWithdrawn() throws Exception {
        Device phone = new Device();
        TestUser.start(phone);
        Device.backend().setPaid(invitee(TestUser.login(phone, "2099-12-31")), "2099-12-31");
        phone.tap("leftimg3");
        phone.tap("friend");
        phone.tap("houtai");
        phone.tap("towithdraw");
        phone.tap("submit");
        assertTrue(phone.screen().contains("[toast] 请输入支付宝账号"));
        phone.type("account_edit", "agent@example.com");
        for (String amount : new String[]{"", "0", "-5", "abc"}) {
            phone.type("amount_edit", amount);
            phone.tap("submit");
            assertTrue(amount, phone.screen().contains("[toast] 请输入提现金额"));
        }
        phone.type("amount_edit", "30.01");
        phone.tap("submit");
        assertTrue(phone.screen().contains("[toast] 提现金额不能大于可提现金额"));
        assertTrue(phone.top() instanceof WithdrawActivity);
        phone.type("amount_edit", "30");
        phone.tap("submit");
        assertTrue(phone.top() instanceof WithdrawDetailsActivity);
        phone.back();
        phone.tap("towithdraw");
        assertEquals("可提现金额：0.0元", text(phone, "money_text"));
    }

    @Test
    public void aFreeUserIsOfferedTheUpgradeFromEarningsAndInvites() {
        Device phone = new Device();
        TestUser.start(phone);
        TestUser.login(phone, null);
        phone.tap("main_footbar2");
        phone.tap("recommend_btn1");
        phone.waitMs(200);
        phone.tap("inviter");
        assertTrue(phone.top() instanceof AwardActivity);
        for (String upsell : new String[]{"inviter", "towithdraw"}) {
            phone.tap(upsell);
            assertTrue(phone.screen().contains("分销代理权客户专用功能！"));
            phone.tap("button_text2");
            assertTrue(phone.top() instanceof ExplainActivity);
            phone.back();
        }
        phone.tap("right_text");
        // Tapping right_text twice reaches the same offer from the invite side.
        phone.tap("right_text");
        assertTrue(phone.screen().contains("分销代理权客户专用功能！"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof ExplainActivity);
    }
}
