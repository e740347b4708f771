/*
 * Robolectric tests that drive a logged-in app on a simulated phone to edit profile fields, switch
 * the author feature and close the account. They check both the screens and the user record the
 * backend stores. Each test gets a fresh logged-in Device from TestUser.loggedIn and moves through
 * screens by tapping view ids. Saved values are confirmed by posting findusersbyid and searching
 * the returned JSON text. The static BaseActivity.user supplies the current id and tel, so it has
 * to be read before any step that logs out.
 */
package com.example.administrator.yituiguang.activity;

import android.widget.TextView;

import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Opens an editable row, types into the dialog's edit_text and confirms with button_text2. The
     * save prompt and the account-closing prompt are also confirmed with button_text2.
     */
    private static void edit(Device phone, String row, String value) {
        phone.tap(row);
        phone.type("edit_text", value);
        phone.tap("button_text2");
    }

    private static String text(Device phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void nameTelAndSignatureAreEditedAndSaved() throws Exception {
        Device phone = TestUser.loggedIn(null);
        // The tel is 137 followed by eight random digits from 10000000 to 99999999. Each run
        // therefore saves a new value, and the backend check cannot pass on data left by an
        // earlier run.
        String uid = BaseActivity.user.getId(), tel = "137" + (10000000 + new Random().nextInt(90000000));
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        // The typed name has nine characters, but the field keeps only the first seven, as the
        // next assertion shows.
        edit(phone, "user_name", "小王的店铺开业大吉");
        assertEquals("小王的店铺开业", text(phone, "user_name"));
        edit(phone, "user_tel", tel);
        phone.tap("signature");
        // The signature is typed on its own screen and leftimg goes back. Reopening the screen
        // checks that the text survived the return before anything is saved.
        phone.type("edit", "诚信经营");
        phone.tap("leftimg");
        phone.tap("signature");
        assertEquals("诚信经营", text(phone, "edit"));
        // The first leftimg leaves the signature screen and the second leaves the profile. Leaving
        // with unsaved changes raises the save prompt checked next.
        phone.tap("leftimg");
        phone.tap("leftimg");
        assertTrue(phone.screen().contains("资料已修改，是否保存？"));
        phone.tap("button_text2");
        assertTrue(phone.screen().contains("[toast] 保存成功"));
        assertTrue(phone.top() instanceof FooterPageActivity);
        assertEquals("小王的店铺开业", text(phone, "name"));
        String saved = TestUser.post("findusersbyid", "uid", uid);
        // The raw record is the assertion message, so a failure prints the whole JSON.
        assertTrue(saved, saved.contains("\"u_name\":\"小王的店铺开业\"") && saved.contains("\"tel\":\"" + tel + "\"")
                && saved.contains("\"intro\":\"诚信经营\""));
        // The profile is reopened after saving to check that the signature is loaded again from
        // stored data.
        phone.tap("leftimg3");
        phone.tap("rl_ioc");
        phone.tap("signature");
        assertEquals("诚信经营", text(phone, "edit"));
    }

    @Test
    public void aPaidUserSavesAuthorDetailsAndTurnsTheAuthorOn() throws Exception {
        // A date argument logs in a paid user, while null in the other tests gives a free one.
        // That is why the switch turns on here instead of showing the upsell.
        Device phone = TestUser.loggedIn("2099-12-31");
        phone.tap("leftimg3");
        phone.tap("zimeiti");
        phone.tap("author_switch");
        // The switch state is kept locally under open_author, with 1 for on. The 0 passed in is
        // the default when the key is absent.
        assertEquals(1, SharedPreferencesUtil.getInt(phone.app, "open_author", 0));
        edit(phone, "author_name", "王作者");
        edit(phone, "qq_name", "123456789012345");
        // The fifteen-digit QQ input is cut to eleven digits.
        assertEquals("12345678901", text(phone, "qq_name"));
        phone.tap("submit");
        assertTrue(phone.screen().contains("[toast] 保存成功"));
        String saved = TestUser.post("findusersbyid", "uid", BaseActivity.user.getId());
        assertTrue(saved, saved.contains("\"principal\":\"王作者\"") && saved.contains("\"qq\":\"12345678901\""));
    }

    @Test
    public void theAuthorSwitchIsAnUpsellForFreeUsers() {
        Device phone = TestUser.loggedIn(null);
        phone.tap("leftimg3");
        phone.tap("zimeiti");
        phone.tap("author_switch");
        assertTrue(phone.screen().contains("自媒体为专业版功能"));
        phone.tap("button_text2");
        assertTrue(phone.top() instanceof ExplainActivity);
        phone.back();
        // Reads the screen dump's text between "author_switch: " and the end of that line, which
        // must be the label with empty brackets.
        assertEquals("( ) 文章中显示作者信息", phone.screen().split("author_switch: ")[1].split("\n")[0]);
        assertEquals(0, SharedPreferencesUtil.getInt(phone.app, "open_author", 0));
    }

    @Test
    public void closingTheAccountLogsOutAndRemovesIt() throws Exception {
        Device phone = TestUser.loggedIn(null);
        // The tel is read first, because closing the account sets BaseActivity.user to null.
        String tel = BaseActivity.user.getTel();
        phone.tap("leftimg3");
        phone.tap("destroy");
        phone.tap("button_text2");
        assertTrue(phone.screen().contains("[toast] 账号" + tel + "已注销"));
        assertNull(BaseActivity.user);
        phone.tap("leftimg3");
        assertEquals("未登录", text(phone, "name"));
        // Logging in with the closed number returns the JSON string unregistered. This shows the
        // backend removed the account, and not just the local session.
        assertEquals("\"unregistered\"", TestUser.post("loginnew", "tel", tel, "pwd", "x", "astrict", "0"));
    }
}
