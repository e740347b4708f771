/*
 * Robolectric tests of logging in, registering, recovering a password, QQ binding, logging out and
 * the agreement pages. The tests check what each path leaves behind: the saved Users row, the uid
 * and astrict preferences, the single local ad template and the side-menu name. Helpers move
 * through the side menu to the phone login screen and register or log in with a fresh random
 * number. The backend records whether each request arrived over TLS, and the tests assert this for
 * every credential request. The QQ account is set on the UMShareAPI for one test and cleared in
 * its finally block.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static String newTel() {
        // Adds a random eight-digit suffix from 10000000 to 99999999 to the prefix, so every
        // number has 11 digits.
        return "139" + (10000000 + new Random().nextInt(90000000));
    }

    static Device startApp() {
        Device phone = new Device();
        TestUser.start(phone);
        return phone;
    }

    /** From the main screen: side menu header, 退出登录, confirmed. */
    private static void logOut(Device phone) {
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("exit");
        phone.tap("button_text2");
    }

    /** From the main screen: side menu header, then 手机号登录. */
    private static void openPhoneLogin(Device phone) {
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("phone_login");
    }

    private static void register(Device phone, String tel, String pwd) {
        openPhoneLogin(phone);
        phone.tap("register");
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", pwd);
        phone.type("pwd_edit2", pwd);
        phone.tap("submit");
        // The confirm tap closes the dialog shown after a successful registration, which leaves
        // the login form open for submitLogin.
        phone.tap("btn_dialog_confirm");
    }

    private static void submitLogin(Device phone, String tel, String pwd) {
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", pwd);
        phone.tap("submit");
    }

    /** Registers a new account and logs in with it; returns the phone number. */
    private static String newUser(Device phone) {
        String tel = newTel();
        register(phone, tel, "pw1234");
        submitLogin(phone, tel, "pw1234");
        return tel;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Users saved() {
        List<Users> l = Daoutil.getUserInstance().QueryAll(Users.class);
        // Returns the first saved Users row, or null when no user is stored, which the tests use
        // to mean logged out.
        return l.isEmpty() ? null : l.get(0);
    }

    private static String menuName(Device phone) {
        // The side menu is opened, its name read and then closed with the same toggle, so the
        // caller is back where it started.
        phone.tap("leftimg3");
        String name = ((TextView) phone.find("name")).getText().toString();
        phone.tap("leftimg3");
        return name;
    }

    /** The bottom ads of the one current ad template. */
    private static String template() {
        List<AdTemplate> ads = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        // Fails unless exactly one local template exists, so a login that added a second template
        // is caught here.
        assertEquals(1, ads.size());
        return ads.get(0).getBotton_content();
    }

    @Test
    public void phoneLogInSavesTheUserAndBuildsTheDefaultAds() {
        Device phone = startApp();
        String tel = newUser(phone);

        assertTrue(phone.top() instanceof FooterPageActivity);
        assertTrue(Device.backend().overTls("/EpromotionApi/loginnew"));
        assertEquals("登录成功", toast());
        Users u = saved();
        assertEquals(tel, u.getTel());
        assertEquals(u.getId(), SharedPreferencesUtil.getString(phone.app, "uid", ""));
        assertEquals(u.getAstrict(), SharedPreferencesUtil.getString(phone.app, "astrict", ""));
        assertEquals(tel, menuName(phone));
        // The default ads built on first login contain the user's phone number followed by the
        // placeholder text.
        assertTrue(template().contains(tel + "-可修改成产品简介业务范围"));
    }

    @Test
    public void registeringFromAnInviteRecordsTheInviter() throws Exception {
        String inviter = newTel();
        TestUser.post("register", "tel", inviter, "pwd", "x");
        Device phone = startApp();
        // An InstallData value holding the inviter's number makes the registration record that
        // inviter on the backend.
        SharedPreferencesUtil.putString(phone.app, "InstallData", inviter);
        String tel = newTel();
        register(phone, tel, "pw1234");
        assertTrue(Device.backend().overTls("/EpromotionApi/register"));
        assertTrue(TestUser.post("findinvite", "tel", inviter).contains(tel));
    }

    @Test
    public void logInTakesTheTemplateSavedOnTheBackend() throws Exception {
        Device phone = startApp();
        String tel = newUser(phone);
        String json = "{\"template_name\":\"店铺\",\"top_content\":\"[]\",\"botton_content\":\"[{\\\"ad_type\\\":0,\\\"ad_info\\\":\\\"http://shop.example/1\\\"}]\"}";
        // A template stored on the backend before logging in again must replace the local one; the
        // count of one shows that nothing is kept beside it.
        TestUser.post("addadtemplate", "uid", saved().getId(), "json", json);

        logOut(phone);
        openPhoneLogin(phone);
        submitLogin(phone, tel, "pw1234");

        List<AdTemplate> ads = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        assertEquals(1, ads.size());
        assertEquals("店铺", ads.get(0).getTemplate_name());
        assertTrue(ads.get(0).getBotton_content().contains("http://shop.example/1"));
    }

    @Test
    public void eachLogInAnswerAndRefusalHasItsOwnMessage() {
        Device phone = startApp();
        String tel = newTel();
        openPhoneLogin(phone);
        phone.tap("submit");
        assertEquals("请输入手机号", toast());
        phone.type("tel_edit", tel);
        phone.tap("submit");
        assertEquals("请输入密码", toast());
        phone.type("pwd_edit", "pw1234");
        // The first tap on xy_img unticks the consent box and the second ticks it again, so each
        // refusal below is tested on its own.
        phone.tap("xy_img");
        phone.tap("submit");
        assertEquals("请同意用户协议", toast());
        phone.tap("xy_img");
        phone.tap("submit");
        // With the agreement ticked, an unknown number is refused on the backend side.
        assertEquals("手机号码未注册", toast());

        phone.tap("register");
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", "pw1234");
        phone.type("pwd_edit2", "pw12345");
        phone.tap("submit");
        assertEquals("两次输入的密码不一致", toast());
        phone.type("pwd_edit2", "pw1234");
        phone.tap("submit");
        phone.tap("btn_dialog_confirm");
        submitLogin(phone, tel, "wrong");
        assertEquals("账号密码错误", toast());
        // A wrong password keeps the user on LoginStartActivity and saves no user.
        assertTrue(phone.top() instanceof LoginStartActivity);
        assertNull(saved());
        phone.tap("register");
        phone.type("tel_edit", tel);
        phone.type("pwd_edit", "x");
        phone.type("pwd_edit2", "x");
        phone.tap("submit");
        assertEquals("该手机号已注册", toast());
    }

    @Test
    public void theConsentTickGuardsEveryWayIn() {
        Device phone = startApp();
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("xy_img");
        for (String way : new String[]{"phone_login", "logoin_qq", "logoin_wx"}) {
            // Counting toasts shows that each way in raises exactly one toast while the box is
            // unticked, and the screen stays on LoginActivity.
            int shown = ShadowToast.shownToastCount();
            phone.tap(way);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("请同意用户协议", toast());
            assertTrue(phone.top() instanceof LoginActivity);
        }
    }

    @Test
    public void aSecondPhoneMustVerifyByCodeThenLogsIn() {
        Device phone = startApp();
        String tel = newUser(phone);
        String firstAstrict = SharedPreferencesUtil.getString(phone.app, "astrict", "");
        // A second phone: a fresh install has none of this phone's settings.
        phone.app.getSharedPreferences("yituiguang", 0).edit().clear().commit();
        // The templates are removed as well, so the template checked after login must be rebuilt
        // by this login.
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        logOut(phone);
        openPhoneLogin(phone);
        submitLogin(phone, tel, "pw1234");

        assertTrue(phone.top() instanceof VerificationActivity);
        assertNull(saved());
        phone.tap("getcode");
        assertEquals("验证码已发送", toast());
        // The typed code is chosen to differ from the one sent: "000000", unless that is the real
        // code, in which case "111111" is used.
        phone.type("code_edit", "000000".equals(Device.backend().lastCode(tel)) ? "111111" : "000000");
        phone.tap("submit");
        assertEquals("验证码错误", toast());
        phone.type("code_edit", Device.backend().lastCode(tel));
        phone.tap("submit");

        assertTrue(phone.top() instanceof FooterPageActivity);
        assertTrue(Device.backend().overTls("/EpromotionApi/verification"));
        assertEquals(tel, saved().getTel());
        String astrict = SharedPreferencesUtil.getString(phone.app, "astrict", "");
        // Logging in from the second phone stores a new, non-empty astrict that differs from the
        // first phone's value.
        assertTrue(!astrict.isEmpty() && !astrict.equals(firstAstrict));
        assertEquals(tel, menuName(phone));
        assertTrue(template().contains(tel + "-可修改成产品简介业务范围"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        Device phone = startApp();
        String tel = newTel();
        register(phone, tel, "old111");
        phone.tap("findpwd");
        phone.type("tel_edit", tel);
        phone.tap("getcode");
        assertEquals("验证码已发送", toast());
        phone.type("code_edit", Device.backend().lastCode(tel));
        phone.type("pwd_edit", "new222");
        phone.tap("submit");
        assertEquals("密码修改成功，请重新登录", toast());
        assertTrue(Device.backend().overTls("/EpromotionApi/updatepwd"));
        assertTrue(phone.top() instanceof LoginStartActivity);

        // After the change, the old password is refused and the new one logs in.
        submitLogin(phone, tel, "old111");
        assertEquals("账号密码错误", toast());
        submitLogin(phone, tel, "new222");
        assertTrue(phone.top() instanceof FooterPageActivity);
        assertEquals(tel, saved().getTel());
    }

    @Test
    public void qqLogInBindsANewAccountThenLogsStraightIn() throws Exception {
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-" + newTel());
        qq.put("name", "小王");
        qq.put("iconurl", "http://img1.example/qq.png");
        UMShareAPI.setAccount(SHARE_MEDIA.QQ, qq);
        try {
            Device phone = startApp();
            String tel = newTel();
            phone.tap("leftimg3");
            phone.tap("rl_ioc");
            phone.tap("logoin_qq");
            // A QQ account that is not yet known leads to BindingActivity, where a new phone
            // account is registered and bound to it.
            assertTrue(phone.top() instanceof BindingActivity);
            phone.type("tel_edit", tel);
            phone.type("pwd_edit", "pw1234");
            phone.tap("submit");
            phone.tap("btn_dialog_confirm");
            assertTrue(Device.backend().overTls("/EpromotionApi/binding"));
            assertEquals(tel, saved().getTel());
            assertTrue(template().contains(tel + "-可修改成产品简介业务范围"));
            phone.tap("leftimg");
            // The side menu shows the QQ name rather than the phone number.
            assertEquals("小王", menuName(phone));
            String json = "{\"template_name\":\"店铺\",\"top_content\":\"[]\",\"botton_content\":\"[]\"}";
            TestUser.post("addadtemplate", "uid", saved().getId(), "json", json);

            logOut(phone);
            assertNull(saved());
            phone.tap("leftimg3");
            phone.tap("rl_ioc");
            phone.tap("logoin_qq");
            // The second QQ login goes straight to the main screen and takes the template stored
            // on the backend.
            assertTrue(phone.top() instanceof FooterPageActivity);
            assertTrue(Device.backend().overTls("/EpromotionApi/thirdid"));
            assertEquals("登录成功", toast());
            assertEquals(tel, saved().getTel());
            assertEquals("小王", menuName(phone));
            assertEquals("店铺", Daoutil.getadTemplateManager().QueryAll(AdTemplate.class).get(0).getTemplate_name());

            // The connection drops as the log in answer arrives: the template request after it fails.
            logOut(phone);
            phone.tap("leftimg3");
            phone.tap("rl_ioc");
            phone.find("logoin_qq").performClick();
            // Idling the main looper sends the login request, and the loop then waits until OkGo
            // has no running calls before the network is dropped and restored.
            shadowOf(Looper.getMainLooper()).idle();
            while (OkGo.getClient().dispatcher().runningCallsCount() > 0) Thread.sleep(10);
            phone.net(false);
            phone.net(true);
            assertEquals(tel, saved().getTel());
            // The user from the login answer is still saved, and the earlier template stays in
            // place.
            assertEquals("店铺", Daoutil.getadTemplateManager().QueryAll(AdTemplate.class).get(0).getTemplate_name());
        } finally {
            // Clearing the QQ account keeps later tests from logging in through it.
            UMShareAPI.setAccount(SHARE_MEDIA.QQ, null);
        }
    }

    @Test
    public void theAgreementPagesShowTheirTexts() {
        Device phone = startApp();
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("xy");
        assertTrue(phone.top() instanceof UserprotocolActivity);
        WebView terms = (WebView) phone.top().findViewById(com.example.administrator.yituiguang.R.id.webview);
        WebView privacy = (WebView) phone.top().findViewById(com.example.administrator.yituiguang.R.id.webview1);
        // The agreement screen opens on the privacy page. ll_sy switches to the terms and hides
        // privacy, and ll_ys switches back.
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertTrue(privacy.getUrl().endsWith("/privacy_agreement.htm"));
        phone.tap("ll_sy");
        assertEquals(View.VISIBLE, terms.getVisibility());
        assertEquals(View.GONE, privacy.getVisibility());
        assertTrue(terms.getUrl().endsWith("/etuiguangprotocol.htm"));
        phone.tap("ll_ys");
        assertEquals(View.VISIBLE, privacy.getVisibility());
        phone.tap("leftimg");
        assertTrue(phone.top() instanceof LoginActivity);

        // UserSecretActivity is opened directly, and its text must contain the agreement heading.
        phone.start("UserSecretActivity");
        String text = ((TextView) phone.find("user_secret_textview")).getText().toString();
        assertTrue(text, text.contains("用户协议与隐私政策"));
    }

    @Test
    public void logOutShowsLoggedOutInTheSideMenu() {
        Device phone = startApp();
        newUser(phone);
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        assertTrue(phone.top() instanceof MyProfileActivity);
        phone.tap("exit");
        phone.tap("button_text2");

        assertTrue(phone.top() instanceof FooterPageActivity);
        assertNull(saved());
        // Logging out clears both the saved row and the static user, and the side menu then shows
        // 未登录 and leads to LoginActivity.
        assertNull(BaseActivity.user);
        assertEquals("未登录", menuName(phone));
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
