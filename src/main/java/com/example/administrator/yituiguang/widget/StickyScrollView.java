/*
 * ScrollView that fires a refresh callback when a downward drag of more than 60dp ends while it is
 * scrolled to the top. It fires a load callback when scrolling down reaches the end of its child.
 * Each callback stays blocked until its complete method clears its flag.
 */
package com.example.administrator.yituiguang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 滚动视图：在顶部下拉时刷新，滚到底部时加载更多
 */
public class StickyScrollView extends ScrollView {
    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private boolean refreshing, loading;
    private float downY;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollY() == 0 && !refreshing
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density && onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: with a child 2000 high and a view 800 high, scrolling down to t = 1200 triggers
        // loading.
        if (t > oldt && getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight() && !loading
                && onLoadListener != null) {
            loading = true;
            onLoadListener.onLoad();
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void onLoadComplete() {
        loading = false;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
