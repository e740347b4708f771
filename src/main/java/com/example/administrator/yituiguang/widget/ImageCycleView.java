/*
 * Shows a list of ads as pages of a ViewPager, with a row of dots laid over its bottom edge. A
 * main-thread runnable advances the page every three seconds and wraps to the first, and each page
 * change repaints the dots. setImageResources must run first because it builds both the dots and
 * the adapter; startImageCycle then starts the timer.
 */
package com.example.administrator.yituiguang.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.administrator.yituiguang.entity.Ad;

import java.util.List;

/**
 * 广告图片自动轮播，底部圆点指示当前页
 */
public class ImageCycleView extends FrameLayout {
    private static final int DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Ad> adList;
    private ImageCycleViewListener listener;

    /**
     * Reposts itself after each run, so once started it keeps ticking even with one ad or none,
     * merely not changing pages.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (adList != null && adList.size() > 1) {
                // Wraps around: with three ads, page 2 moves to (2+1)%3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adList.size());
            }
            handler.postDelayed(this, DELAY);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Keeps the highlighted dot in step with both swipes and automatic turns.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * 设置广告列表和点击监听
     */
    public void setImageResources(List<Ad> list, ImageCycleViewListener imageCycleViewListener, int type) {
        adList = list;
        listener = imageCycleViewListener;
        // Dot size of 6dp; at density 2 this is 12 pixels, with 6-pixel side margins and 12-pixel
        // top and bottom margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // Clears the dots from an earlier call, so repeated calls give exactly one dot per ad.
        dots.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each page is created on demand, and its image is loaded from the ad's icon.
                Glide.with(getContext()).load(adList.get(position).getIcon()).into(imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position, which equals the ad's index in the list.
                        listener.onImageClick(position, v);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The new dots start without a background, so this gives them their first colours and
        // highlights page 0.
        showDot(0);
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // The selected dot is opaque white; the others are half-transparent white.
            dots.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    /**
     * 开始轮播
     */
    public void startImageCycle() {
        // Removing first keeps repeated calls from queueing several runnables, which would turn
        // pages faster.
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, DELAY);
    }

    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);
    }
}
