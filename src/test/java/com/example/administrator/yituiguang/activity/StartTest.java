/*
 * Robolectric tests of the first launch. A consent panel is shown, and accepting it hides the
 * panel and shows a four-tab host that opens on 制作 with main_footbar0 checked. Declining leaves no
 * activity on top.
 */
package com.example.administrator.yituiguang.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherAsksForConsentThenShowsTheFourTabs() {
        Device phone = new Device();
        phone.startApp();
        assertEquals(View.VISIBLE, phone.find("user_xy_dialog").getVisibility());

        phone.tap("user_xy_button01");
        // The hidden panel is looked up on the top activity's own view tree through its resource
        // id.
        assertEquals(View.GONE, phone.top().findViewById(com.example.administrator.yituiguang.R.id.user_xy_dialog).getVisibility());
        TabHost tabs = (TabHost) phone.find("thost");
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertEquals("制作", tabs.getCurrentTabTag());
        assertTrue(((RadioButton) phone.find("main_footbar0")).isChecked());
        assertTrue(phone.screen().contains("推荐热文"));
    }

    @Test
    public void decliningCloseTheApp() {
        Device phone = new Device();
        phone.startApp();
        phone.tap("user_xy_button02");
        // A null top means the launcher finished and no activity is left.
        assertNull(phone.top());
    }
}
