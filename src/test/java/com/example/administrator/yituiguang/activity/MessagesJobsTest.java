/*
 * Tests the message list: each push is stored as a Pulls row, listed newest first, and counted as
 * unread under the "unread" shared-preferences key until it is opened. The tests also check
 * deleting rows, clearing all, do-not-disturb and the network notice. Row counts come from the
 * ListView, while stored rows and the unread count are read straight from the database and
 * preferences, so both the screen and the storage are checked.
 */
package com.example.administrator.yituiguang.activity;

import android.view.View;
import android.widget.ListView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /** Logs a fresh user in, lets the pushes arrive, then opens 消息通知 from the side menu. */
    private static Device messages(String... pushes) {
        Device phone = TestUser.loggedIn(null);
        // Pushes come in title and content pairs. An odd count would throw at pushes[i + 1].
        for (int i = 0; i < pushes.length; i += 2) phone.push(pushes[i], pushes[i + 1]);
        phone.tap("leftimg3");
        phone.tap("help");
        assertTrue(phone.top() instanceof MessagesActivity);
        return phone;
    }

    @Test
    public void aPushIsListedOpenedDeletedAndAllAreCleared() {
        Device phone = messages("标题一", "内容一", "标题二", "内容二");
        // Row 0 is the newest push, 标题二. Opening it sets its stored state to 1.
        assertEquals(2, rows(phone));
        phone.item("listView", 0);
        assertTrue(phone.top() instanceof MessageParticularsActivity);
        String shown = phone.screen();
        assertTrue(shown, shown.contains("标题二") && shown.contains("内容二"));
        phone.back();
        assertEquals(1, (int) pulls().get(0).getState());

        // Deleting row 1 removes the older push, so only 标题二 is left.
        swipeDelete(phone, 1);
        assertEquals(1, rows(phone));
        assertEquals("标题二", pulls().get(0).getTitle());

        // A push that arrives while the list is open shows up in it right away.
        phone.push("标题三", "内容三");
        assertEquals(2, rows(phone));
        // Clear-all asks first, and its second button confirms. That empties the table, zeroes the
        // unread count and shows the empty view.
        phone.tap("rightimg44");
        phone.tap("button_text2");
        assertEquals(View.VISIBLE, phone.find("nodata").getVisibility());
        assertEquals(0, pulls().size());
        assertEquals(0, unread(phone));
    }

    @Test
    public void theUnreadCountFollowsReadingAndDeleting() {
        // Three pushes make three unread. Reading row 0 lowers the count to 2, and deleting that
        // read row leaves it at 2. Deleting the two unread rows brings it to 0, and the menu icon
        // goes back to the plain one, read through the view's mResource field.
        Device phone = messages("一", "1", "二", "2", "三", "3");
        assertEquals(3, unread(phone));
        phone.item("listView", 0);
        phone.back();
        assertEquals(2, unread(phone));
        swipeDelete(phone, 0);
        assertEquals(2, unread(phone));
        swipeDelete(phone, 0);
        swipeDelete(phone, 0);
        assertEquals(0, rows(phone));
        assertEquals(0, unread(phone));
        phone.back();
        phone.tap("leftimg3");
        assertEquals(R.mipmap.wode_xiaoxi, (int) ReflectionHelpers.getField(phone.find("tongzhixiaoxi"), "mResource"));
    }

    @Test
    public void readingTheLastUnreadLeavesTheRecommendTabAndTheSideMenuAsTheyWere() {
        Device phone = TestUser.loggedIn(null);
        phone.push("一", "1");
        phone.tap("main_footbar2");
        phone.tap("leftimg3");
        phone.tap("help");
        phone.item("listView", 0);
        phone.back();
        phone.back();
        assertTrue(FooterPageActivity.slidingMenu.isMenuShowing());
        assertEquals(View.GONE, Recommend.mRecommend.findViewById(R.id.lefttext2).getVisibility());
    }

    @Test
    public void doNotDisturbStopsPushesUntilTurnedOffAndIsKept() {
        Device phone = messages();
        phone.tap("rightimg5");
        phone.push("静音", "不该收到");
        phone.back();
        phone.tap("leftimg3");
        phone.tap("help");
        phone.push("静音", "还是不该收到");
        assertEquals(0, pulls().size());
        phone.tap("rightimg5");
        phone.push("恢复", "收到了");
        assertEquals(1, rows(phone));
        assertEquals(1, unread(phone));
    }

    @Test
    public void theNetworkNoticeShowsOnlyWhenTheConnectionDrops() {
        Device phone = new Device();
        TestUser.start(phone);
        phone.screen();
        phone.net(true);
        assertFalse(phone.screen().contains("网络不可以用"));
        phone.net(false);
        try {
            assertTrue(phone.screen().contains("[toast] 网络不可以用,请检查您的网络连接"));
        } finally {
            phone.net(true);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Pulls> pulls() {
        return Daoutil.getpullsManager().QueryAllDesc();
    }

    private static int rows(Device phone) {
        return ((ListView) phone.find("listView")).getCount();
    }

    private static int unread(Device phone) {
        return SharedPreferencesUtil.getInt(phone.app, "unread", 0);
    }

    /** Swipes row n to the left and taps the 删除 button it shows. */
    private static void swipeDelete(Device phone, int n) {
        // A long press on row n brings up the delete button, which is then tapped by its label.
        phone.longPress("listView", n);
        phone.tap("删除");
    }
}
