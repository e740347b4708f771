/*
 * Robolectric tests of the agent upgrade screens, driven through Device by tapping view ids. They
 * check the screen text, the top activity and the backend reached through TestUser.post. They
 * cover a free user whose payments fail, a paid user's renewal prices, the activation-only path
 * when payment is switched off, and upsell dialogs without a login.
 */
package com.example.administrator.yituiguang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.h5.WxH5PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    /**
     * Reads the price shown for the selected grid item on the current screen.
     */
    private static String money(Device phone) {
        return ((TextView) phone.find("money")).getText().toString();
    }

    private static boolean free(String uid) throws Exception {
        // A plain substring test on the backend's user JSON, so it depends on the exact spacing of
        // "type":0.
        return TestUser.post("findusersbyid", "uid", uid).contains("\"type\":0");
    }

    @Test
    public void aFreeUserIsOfferedTheUpgradeAndBothPaymentsStayUnpaid() throws Exception {
        Device phone = TestUser.loggedIn(null);
        String uid = BaseActivity.user.getId();
        phone.tap("leftimg3");
        phone.tap("friend");
        phone.tap("houtai");
        assertTrue(phone.screen().contains("您没有代理商权限"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof AlipayActivity);
        // Three price options; the first is selected by default at 48, and the second costs 298
        // for a free user.
        assertEquals(3, ((AdapterView<?>) phone.find("grid")).getCount());
        assertEquals("￥48.0", money(phone));
        phone.item("grid", 1);
        assertEquals("￥298.0", money(phone));

        phone.tap("submit");
        phone.waitMs(500);
        // The Alipay order request must go over TLS; the payment then fails, leaving the screen
        // open and the loading dialog closed.
        assertTrue(Device.backend().overTls("/EpromotionApi/ALiPay/getaliorder"));
        assertTrue(phone.screen().contains("[toast] 支付失败"));
        assertTrue(phone.top() instanceof AlipayActivity);
        assertFalse(((BaseActivity) phone.top()).loadingDialog.isShowing());
        assertTrue(free(uid));

        // Switching to WeChat keeps the second item, whose id c2 appears in the H5 payment URL.
        phone.tap("pay2");
        phone.tap("submit");
        assertTrue(phone.top() instanceof WxH5PayActivity);
        assertEquals("http://www.payapi.example/EpromotionApi/WXPay/h5pay?uid=" + uid + "&cid=c2",
                shadowOf((WebView) phone.find("webview")).getLastLoadedUrl());
        assertTrue(free(uid));
        // Neither payment attempt upgrades the user, either locally or on the backend.
        assertEquals(0, (int) BaseActivity.user.getType());
    }

    @Test
    public void aPaidUserHasAgentRightsAndRenewalPrices() {
        // Paid far into the future, so the user is an agent and sees renewal pricing.
        Device phone = TestUser.loggedIn("2099-12-31");
        phone.tap("leftimg3");
        phone.tap("friend");
        phone.tap("houtai");
        assertTrue(phone.top() instanceof AwardActivity);
        phone.back();
        phone.tap("open");
        String shown = phone.screen();
        assertTrue(shown, shown.contains("now: ￥48.0") && shown.contains("now: ￥268.0") && shown.contains("now: ￥1780.0"));
        assertTrue(shown, shown.contains("续费享9.0折") && shown.contains("原价:￥598"));
        assertEquals("￥48.0", money(phone));
        phone.item("grid", 1);
        // Renewal lowers the second option from 298 to 268.
        assertEquals("￥268.0", money(phone));
    }

    @Test
    public void withoutPaymentTheUpgradeIsByActivationWhichRefusesEveryCode() throws Exception {
        // Turning the show setting off replaces payment with activation codes; the finally block
        // restores it so that later tests see payment again.
        Device.backend().setConfig("show", "no");
        try {
            Device phone = TestUser.loggedIn(null);
            phone.tap("leftimg3");
            phone.tap("friend");
            phone.tap("open");
            assertTrue(phone.top() instanceof ActivateActivity);
            phone.back();
            phone.back();
            phone.tap("leftimg3");
            // With payment off, the agent entry is hidden from the menu.
            assertEquals(View.GONE, phone.top().findViewById(R.id.friend).getVisibility());
            phone.tap("upgrade");
            phone.tap("submit");
            assertTrue(phone.top() instanceof ActivateActivity);
            phone.tap("getcode");
            assertTrue(phone.screen().contains("联系以下公司获取激活码"));
            phone.back();
            phone.tap("submit");
            assertTrue(phone.screen().contains("[toast] 请输入激活码"));
            phone.type("code_edit", "VIP2099");
            phone.tap("submit");
            // Both an empty code and a made-up code are refused, and the user stays free.
            assertTrue(phone.screen().contains("[toast] 激活码无效"));
            assertTrue(phone.top() instanceof ActivateActivity);
            assertTrue(free(BaseActivity.user.getId()));
        } finally {
            Device.backend().setConfig("show", "yes");
        }
    }

    @Test
    public void upsellsWithoutALogInLeadToLogInOrTheExplainPage() {
        // A fresh device that is past the consent screen but never logged in.
        Device phone = new Device();
        TestUser.start(phone);
        phone.tap("leftimg3");
        phone.tap("upgrade");
        phone.tap("submit");
        assertTrue(phone.screen().contains("登录即可发布推广"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof LoginActivity);

        BaseActivity pay = (BaseActivity) phone.start("AlipayActivity");
        phone.tap("submit");
        // Submitting payment while logged out shows no loading dialog, only a prompt that leads to
        // login.
        assertFalse(pay.loadingDialog.isShowing());
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof LoginActivity);

        phone.start("InviteActivity");
        phone.tap("right_text");
        assertTrue(phone.screen().contains("分销代理权客户专用功能！"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof ExplainActivity);

        phone.start("CloseAccountActivity", "titletext=温馨提示", "content=升级后即可使用");
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof ExplainActivity);
    }
}
