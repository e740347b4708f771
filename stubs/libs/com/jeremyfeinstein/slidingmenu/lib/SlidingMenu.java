// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a frame holding a menu behind a content;
// showMenu/toggle move the content aside and show the menu, a tap on the content or a swipe closes it again.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one menu under a content view. Showing hides or shows the menu and shifts the content by
 * behindWidth. A swipe from the 48 dp left edge opens it, and a tap right of the menu closes it.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    private View menu;
    private View content;
    private int behindWidth;
    private boolean showing;
    private float downX;
    private final int slop;
    private final int margin;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        margin = (int) (48 * getResources().getDisplayMetrics().density);
        behindWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    /**
     * Empty here, as are the next three setters, while the real SlidingMenu applies them.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        if (menu != null) {
            menu.getLayoutParams().width = width;
            menu.requestLayout();
        }
        update();
    }

    public void setMenu(int res) {
        if (menu != null) removeView(menu);
        menu = LayoutInflater.from(getContext()).inflate(res, this, false);
        addView(menu, 0, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
        update();
    }

    public void setContent(int res) {
        if (content != null) removeView(content);
        content = LayoutInflater.from(getContext()).inflate(res, this, false);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        update();
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        showing = true;
        update();
    }

    public void showContent() {
        showing = false;
        update();
    }

    public void toggle() {
        showing = !showing;
        update();
    }

    private void update() {
        if (menu != null) menu.setVisibility(showing ? VISIBLE : INVISIBLE);
        if (content != null) content.setTranslationX(showing ? behindWidth : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (showing) return downX >= behindWidth;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX < margin && ev.getX() - downX > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (showing) showContent();
            else if (downX < margin && ev.getX() - downX > slop) showMenu();
        }
        return true;
    }
}
