/*
 * Shows a help page of five question rows, each of which opens or closes its answer panel on tap
 * while that row's indicator image turns a quarter turn. onCreate inflates the layout and
 * registers with the skin manager. It then calls InitView to look up the views and set the title,
 * and SetOncilck to attach one shared click listener that branches on view id. Five boolean flags
 * keep each row's open state between taps. onResume and onPause report the page to Umeng
 * analytics, and onDestroy undoes the skin registration.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

public class HelpActivity extends BaseActivity {
    private TextView pagername;
    private ImageView leftimg;
    private LinearLayout copy,ad,top,friend,monitoring;
    private LinearLayout wt1,wt2,wt3,wt4,wt5,daan1,daan2,daan3,daan4,daan5,bottomtext;
    private ImageView jiantou1,jiantou2,jiantou3,jiantou4,jiantou5;
    private TextView text1;
    /**
     * Open flag for the first row, where false means its answer panel was last hidden by this
     * code. xx2 to xx5 do the same for rows two to five, and each flag is changed only by a tap on
     * its own row.
     */
    boolean xx1=false;
    boolean xx2=false;
    boolean xx3=false;
    boolean xx4=false;
    boolean xx5=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Registers this activity with the skin manager so skin changes can reach its views.
        // onDestroy makes the matching unregister call.
        SkinManager.getInstance().register(this);
        themes();
        // InitView must run after setContentView, because findViewById searches the layout just
        // inflated. It must also run before SetOncilck, which calls setOnClickListener on the
        // fields InitView fills; in the other order those fields are still null.
        InitView();
        SetOncilck();
    }
    public void InitView(){
        super.InitView();
        pagername=findViewById(R.id.pagername);
        leftimg=findViewById(R.id.leftimg);
        copy=findViewById(R.id.copy);
        ad=findViewById(R.id.ad);
        top=findViewById(R.id.top);
        friend=findViewById(R.id.friend);
        monitoring=findViewById(R.id.monitoring);
        wt1=findViewById(R.id.wt1);
        wt2=findViewById(R.id.wt2);
        wt3=findViewById(R.id.wt3);
        wt4=findViewById(R.id.wt4);
        wt5=findViewById(R.id.wt5);
        daan1=findViewById(R.id.daan1);
        daan2=findViewById(R.id.daan2);
        daan3=findViewById(R.id.daan3);
        daan4=findViewById(R.id.daan4);
        daan5=findViewById(R.id.daan5);
        bottomtext=findViewById(R.id.bottomtext);
        jiantou1 = findViewById(R.id.jiantou1);
        jiantou2 = findViewById(R.id.jiantou2);
        jiantou3 = findViewById(R.id.jiantou3);
        jiantou4 = findViewById(R.id.jiantou4);
        jiantou5 = findViewById(R.id.jiantou5);

        // Fixed title for this page. The left image gets the back icon, and the click handler
        // finishes the activity when that image is tapped.
        pagername.setText("帮助说明");
        leftimg.setImageResource(R.mipmap.gobreak);
    }



    public void SetOncilck(){
        // One listener serves every clickable view and chooses what to do by the tapped view's id.
        // The animation objects are built fresh on each tap, before the switch.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationSet mAnimationSet = new AnimationSet(true);
                AnimationSet mAnimationSet2 = new AnimationSet(true);
                // Quarter turn clockwise about the image's own centre. A pivot of 0.5 relative to
                // self puts it at half the width and half the height.
                RotateAnimation mRotateAnimation = new RotateAnimation(0, 90,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                RotateAnimation mRotateAnimation2 = new RotateAnimation(0, -90,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                // Each turn lasts 200 ms. fillAfter on the first set keeps the image held at 90
                // degrees after the turn ends instead of letting it snap back to 0.
                mRotateAnimation.setDuration(200);
                mRotateAnimation2.setDuration(200);
                mAnimationSet.addAnimation(mRotateAnimation);
                mAnimationSet.setFillAfter(true);
                mAnimationSet2.addAnimation(mRotateAnimation2);
                mAnimationSet.setAnimationListener(animationListener);
                mAnimationSet2.setAnimationListener(animationListener);
                switch (v.getId()){
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.copy:
                        break;
                    case R.id.ad:
                        break;
                    case R.id.top:
                        break;
                    case R.id.friend:
                        break;
                    case R.id.monitoring:
                        break;
                    // Toggle for row one. On tap 1, xx1 is false, so it becomes true, daan1 shows
                    // and jiantou1 turns from 0 to 90 degrees and holds there. On tap 2, xx1 is
                    // true, so it resets, daan1 becomes GONE and clearAnimation drops the held
                    // rotation, returning the image to 0 at once with no reverse turn. Rows two to
                    // five repeat this with their own flag, panel and image.
                    case R.id.wt1:
                        if(xx1 == false){
                            xx1=true;
                            daan1.setVisibility(View.VISIBLE);
                            jiantou1.startAnimation(mAnimationSet);

                        }else{
                            xx1=false;
                            daan1.setVisibility(View.GONE);
                            jiantou1.clearAnimation();
                        }
                        break;
                    case R.id.wt2:
                        if(xx2 == false){
                            xx2=true;
                            daan2.setVisibility(View.VISIBLE);
                            jiantou2.startAnimation(mAnimationSet);
                        }else{
                            xx2=false;
                            daan2.setVisibility(View.GONE);
                            jiantou2.clearAnimation();
                        }
                        break;
                    case R.id.wt3:
                        if(xx3 == false){
                            xx3=true;
                            daan3.setVisibility(View.VISIBLE);
                            jiantou3.startAnimation(mAnimationSet);
                        }else{
                            xx3=false;
                            daan3.setVisibility(View.GONE);
                            jiantou3.clearAnimation();
                        }
                        break;
                    case R.id.wt4:
                        if(xx4 == false){
                            xx4=true;
                            daan4.setVisibility(View.VISIBLE);
                            jiantou4.startAnimation(mAnimationSet);
                        }else{
                            xx4=false;
                            daan4.setVisibility(View.GONE);
                            jiantou4.clearAnimation();
                        }
                        break;
                    case R.id.wt5:
                        if(xx5 == false){
                            xx5=true;
                            daan5.setVisibility(View.VISIBLE);
                            jiantou5.startAnimation(mAnimationSet);
                            // Only opening the fifth row marks bottomtext focusable, and closing
                            // that row leaves it focusable.
                            bottomtext.setFocusable(true);
                        }else{
                            xx5=false;
                            daan5.setVisibility(View.GONE);
                            jiantou5.clearAnimation();
                        }
                        break;
                }
            }
        };
        // The back image and every row share the single listener built above.
        leftimg.setOnClickListener(onClickListener);
        copy.setOnClickListener(onClickListener);
        ad.setOnClickListener(onClickListener);
        top.setOnClickListener(onClickListener);
        friend.setOnClickListener(onClickListener);
        monitoring.setOnClickListener(onClickListener);
        wt1.setOnClickListener(onClickListener);
        wt2.setOnClickListener(onClickListener);
        wt3.setOnClickListener(onClickListener);
        wt4.setOnClickListener(onClickListener);
        wt5.setOnClickListener(onClickListener);
    }

    Animation.AnimationListener animationListener=new Animation.AnimationListener() {
        //动画的开始
        @Override
        public void onAnimationStart(Animation animation) {
        }
        //动画的结束
        @Override
        public void onAnimationEnd(Animation animation) {

        }
        //动画的重复
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Reports the page as resumed to Umeng analytics, paired with the onPause report below.
     */
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // Matches the register call made in onCreate.
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
