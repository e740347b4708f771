/*
 * Wraps one content child with a header above and a footer below, each 60dp high and normally out
 * of view. Vertical drags past the touch slop are intercepted when the content sits at its top or
 * bottom and a matching listener is set; the drag then moves the header's top margin to reveal a
 * bar. Releasing past the bar height enters the refreshing state and calls the listener, which
 * must later call the matching complete method to reset.
 */
package com.example.administrator.yituiguang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载：头部、内容（布局里的子控件）、底部，头部和底部平时藏在内容外
 */
public class PullToRefreshView extends LinearLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3;
    private LinearLayout header, footer;
    private TextView headerText, footerText;
    private ProgressBar headerProgress, footerProgress;
    private View content;
    private int size;//头部、底部的高度
    private int state = IDLE;
    private float downY;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterRefreshListener onFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        size = (int) (60 * getResources().getDisplayMetrics().density);
        header = bar(context);
        // Children are fetched by index: bar adds the progress bar at 0 and the text at 1.
        headerText = (TextView) header.getChildAt(1);
        headerProgress = (ProgressBar) header.getChildAt(0);
        footer = bar(context);
        footerText = (TextView) footer.getChildAt(1);
        footerProgress = (ProgressBar) footer.getChildAt(0);
        // The header is not attached yet at this point, so reset only sets the texts and hides the
        // spinners.
        reset();
    }

    private LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.addView(progress);
        TextView text = new TextView(context);
        text.setPadding(size / 4, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Taken before the header is inserted, so child 0 is the layout's own first child.
        content = getChildAt(0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, size);
        // A negative margin equal to the bar height hides the header above the top edge.
        params.topMargin = -size;
        addView(header, 0, params);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    private void setOffset(int offset) {
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        // Offset 0 hides the header and size shows it fully; negative offsets pull the whole
        // column up by that amount, bringing the footer into view.
        params.topMargin = offset - size;
        header.setLayoutParams(params);
    }

    private void reset() {
        state = IDLE;
        headerText.setText("下拉刷新");
        footerText.setText("上拉加载更多");
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
        if (header.getParent() != null) setOffset(0);
    }

    private boolean atTop() {
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            // The && binds first: the list is at its top when it is empty, or when the first row
            // is shown with its top not above the padding.
            return list.getChildCount() == 0 || list.getFirstVisiblePosition() == 0
                    && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        return content == null || content.getScrollY() <= 0;
    }

    private boolean atBottom() {
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            int count = list.getChildCount();
            // The list is at its bottom when it is empty, or when the last item is shown with its
            // bottom inside the padded height.
            return count == 0 || list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        // Other content counts as at the bottom when it cannot scroll further down; a missing
        // content child counts as being at both ends.
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (state == REFRESHING) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getRawY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A downward drag beyond the slop; the offset later counts from the down point, so it
            // includes the slop distance.
            if (dy > slop && atTop() && onHeaderRefreshListener != null) {
                state = PULL_DOWN;
                return true;
            }
            if (dy < -slop && atBottom() && onFooterRefreshListener != null) {
                state = PULL_UP;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a drag this consumes events only while refreshing, so touches do not fall
        // through.
        if (state != PULL_DOWN && state != PULL_UP) return state == REFRESHING;
        // Halving gives resistance: 240 raw pixels of finger travel become an offset of 120, which
        // is enough at density 2, where size is 120.
        int dy = (int) ((e.getRawY() - downY) / 2);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (state == PULL_DOWN) {
                // Clamped so that a pull-down which reverses past its start cannot pull the
                // content up.
                setOffset(Math.max(dy, 0));
                headerText.setText(dy >= size ? "松开刷新" : "下拉刷新");
            } else {
                setOffset(Math.min(dy, 0));
                footerText.setText(-dy >= size ? "松开加载" : "上拉加载更多");
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Only a real release past the threshold refreshes; a cancel or a short pull goes back
            // to idle.
            if (state == PULL_DOWN && dy >= size && e.getActionMasked() == MotionEvent.ACTION_UP) {
                state = REFRESHING;
                // Holds the header fully open while the listener works.
                setOffset(size);
                headerText.setText("正在刷新...");
                headerProgress.setVisibility(VISIBLE);
                onHeaderRefreshListener.onHeaderRefresh(this);
            } else if (state == PULL_UP && -dy >= size && e.getActionMasked() == MotionEvent.ACTION_UP) {
                state = REFRESHING;
                setOffset(-size);
                footerText.setText("正在加载...");
                footerProgress.setVisibility(VISIBLE);
                onFooterRefreshListener.onFooterRefresh(this);
            } else {
                reset();
            }
        }
        return true;
    }

    public void onHeaderRefreshComplete() {
        reset();
    }

    public void onFooterRefreshComplete() {
        reset();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        onFooterRefreshListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
