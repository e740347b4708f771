package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.TestUser;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    /** Logs a fresh user in, lets the pushes arrive, then opens 消息通知 from the side menu. */
    private static Device messages(String... pushes) {
        Device phone = TestUser.loggedIn(null);
        for (int i = 0; i < pushes.length; i += 2) phone.push(pushes[i], pushes[i + 1]);
        phone.tap("leftimg3");
        phone.tap("help");
        assertTrue(phone.top() instanceof MessagesActivity);
        return phone;
    }

    @Test
    public void aPushIsListedOpenedDeletedAndAllAreCleared() {
        Device phone = messages("标题一", "内容一", "标题二", "内容二");
        assertEquals(2, rows(phone));
        phone.item("listView", 0);
        assertTrue(phone.top() instanceof MessageParticularsActivity);
        String shown = phone.screen();
        assertTrue(shown, shown.contains("标题二") && shown.contains("内容二"));
        phone.back();
        assertEquals(1, (int) pulls().get(0).getState());

        swipeDelete(phone, 1);
        assertEquals(1, rows(phone));
        assertEquals("标题二", pulls().get(0).getTitle());

        phone.push("标题三", "内容三");
        assertEquals(2, rows(phone));
        phone.tap("rightimg44");
        phone.tap("button_text2");
        assertEquals(View.VISIBLE, phone.find("nodata").getVisibility());
        assertEquals(0, pulls().size());
        assertEquals(0, unread(phone));
    }

    @Test
    public void theUnreadCountFollowsReadingAndDeleting() {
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
        phone.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertFalse(phone.screen().contains("网络不可以用"));
        ConnectivityManager cm = phone.app.getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        phone.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        phone.settle();
        assertTrue(phone.screen().contains("[toast] 网络不可以用,请检查您的网络连接"));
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
        ListView list = (ListView) phone.find("listView");
        View row = list.getChildAt(n);
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x / 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y, 0));
        phone.settle();
        TextView button = (TextView) ((ViewGroup) list.getChildAt(n)).getChildAt(1);
        assertEquals("删除", button.getText().toString());
        button.performClick();
        phone.settle();
    }
}
