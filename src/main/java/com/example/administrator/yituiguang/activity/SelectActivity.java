/*
 * Lets the user pick an ad type and hands the choice back to the activity that opened this screen.
 * onCreate loads the layout, registers with the skin manager and applies the theme. It then runs
 * InitView, which reads the "add" extra and looks up the views, and after that SetOncilck, which
 * attaches one shared click listener to the back button and the seven rows. A permitted tap
 * returns result code 3 with an int "type" extra and finishes. A refused tap opens a dialog
 * instead and leaves the screen open.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.FreeDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

//广告类型

public class SelectActivity extends BaseActivity {
    /**
     * Copy of the "add" int extra, 0 when the caller sent none; only the value 0 lets the first
     * three rows return a type.
     */
    int add;
    private RelativeLayout ad1;
    private RelativeLayout ad2;
    private RelativeLayout ad3;
    private RelativeLayout ad4;
    private RelativeLayout ad5;
    private RelativeLayout ad6;
    private RelativeLayout ad7;
    private TextView pagername;
    private ImageView leftimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        // This must be read before any click because the listener checks the field; a caller that
        // omits the extra gets 0, which is the permissive case.
        add = getIntent().getIntExtra("add",0);
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        ad1 = (RelativeLayout) findViewById(R.id.ad1);
        ad2 = (RelativeLayout) findViewById(R.id.ad2);
        ad3 = (RelativeLayout) findViewById(R.id.ad3);
        ad4 = (RelativeLayout) findViewById(R.id.ad4);
        ad5 = (RelativeLayout) findViewById(R.id.ad5);
        ad6 = (RelativeLayout) findViewById(R.id.ad6);
        ad7 = (RelativeLayout) findViewById(R.id.ad7);
        pagername.setText("广告类型");
        leftimg.setImageResource(R.mipmap.gobreak);
    }

    @Override
    public void SetOncilck() {
        // One listener serves all eight views and branches on the clicked view's id, so a new row
        // needs both a case here and a setOnClickListener call below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The back arrow finishes without calling setResult, so the caller receives no
                    // "type" extra.
                    case R.id.leftimg:
                        finish();
                        break;
                    // The row-to-type mapping does not follow row order: ad1→0, ad2→3, ad3→2,
                    // ad4→1, ad5→4, ad6→6, ad7→5. The caller must read "type" rather than infer it
                    // from position.
                    case R.id.ad1:
                        if (add==0) {
                            Intent intent = new Intent();
                            intent.putExtra("type", 0);
                            setResult(3, intent);
                            finish();
                        }else {
                            // When add is nonzero the first three rows never return a result; they
                            // only show a FreeDialog, which receives this activity and the value
                            // 7.
                            new FreeDialog(SelectActivity.this,7).show();
                        }
                        break;
                    case R.id.ad2:
                        if (add==0){
                            Intent intent1 = new Intent();
                            intent1.putExtra("type", 3);
                            setResult(3, intent1);
                            finish();
                        }else {
                            new FreeDialog(SelectActivity.this,7).show();
                        }
                        break;
                    case R.id.ad3:
                        if (add==0){
                            Intent intent2 = new Intent();
                            intent2.putExtra("type", 2);
                            setResult(3, intent2);
                            finish();
                        }else {
                            new FreeDialog(SelectActivity.this,7).show();
                        }
                        break;
                    case R.id.ad4:
                        // Rows four to seven are gated on the inherited user field instead of add.
                        // With no user they show a CommonDialog whose text asks the user to log
                        // in, and no result is set.
                        if (user != null) {
                            Intent intent3 = new Intent();
                            intent3.putExtra("type", 1);
                            setResult(3, intent3);
                            finish();
                        }else {
                            new CommonDialog(SelectActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 9).show();
                        }
                        break;
                    case R.id.ad5:
                        if (user != null) {
                            Intent intent3 = new Intent();
                            intent3.putExtra("type", 4);
                            setResult(3, intent3);
                            finish();
                        }else {
                            new CommonDialog(SelectActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 9).show();
                        }
                        break;
                    case R.id.ad6:
                        if (user != null) {
                            Intent intent3 = new Intent();
                            intent3.putExtra("type", 6);
                            setResult(3, intent3);
                            finish();
                        }else {
                            new CommonDialog(SelectActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 9).show();
                        }
                        break;
                    case R.id.ad7:
                        if (user != null) {
                            Intent intent3 = new Intent();
                            intent3.putExtra("type", 5);
                            setResult(3, intent3);
                            finish();
                        }else {
                            new CommonDialog(SelectActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 9).show();
                        }
                        break;
                }
            }
        };

        // SetOncilck must run after InitView, because these fields stay null until findViewById
        // has filled them.
        leftimg.setOnClickListener(listener);
        ad1.setOnClickListener(listener);
        ad2.setOnClickListener(listener);
        ad3.setOnClickListener(listener);
        ad4.setOnClickListener(listener);
        ad5.setOnClickListener(listener);
        ad6.setOnClickListener(listener);
        ad7.setOnClickListener(listener);
    }

    /**
     * Toactivate, Toexplain and tologin each start one other activity from this screen without
     * asking for a result back.
     */
    public void Toactivate() {
        Intent intent = new Intent(SelectActivity.this, ActivateActivity.class);
        startActivity(intent);
    }

    public void Toexplain() {
        Intent intent = new Intent(SelectActivity.this, ExplainActivity.class);
        startActivity(intent);
    }

    public void tologin() {
        Intent intent = new Intent(SelectActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent calls here and in onPause are paired so the analytics library records
        // when this screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the skin registration made in onCreate, so the skin manager stops holding this
        // activity once it is destroyed.
        SkinManager.getInstance().unregister(this);
    }
}
