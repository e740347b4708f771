/*
 * Click listener that forwards a click to onMultiClick only when at least one second has passed
 * since the last forwarded click; each instance keeps its own time.
 */
package com.example.administrator.yituiguang.widget;

import android.view.View;

/**
 * 防止连续点击：距上次点击不到一秒的点击不处理
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
