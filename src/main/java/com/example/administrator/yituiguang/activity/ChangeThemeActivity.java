/*
 * Lets the user pick between a pink and a blue skin and remembers the choice. InitView reads the
 * saved "theme" int from SharedPreferences and marks the matching button. SetOncilck wires one
 * shared click listener that switches the skin through SkinManager, stores the new value and
 * updates both button images. SkinManager registration in onCreate is paired with unregister in
 * onDestroy, and Umeng session tracking is paired across onResume and onPause.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 主题更换
 */
public class ChangeThemeActivity extends BaseActivity {
    private static String TAG = "ChangeThemeActivity";
    /**
     * Values stored under the "theme" preference: 0 means the pink skin and 1 the blue one,
     * matching the case labels in InitView.
     */
    public static int THEME_PINK = 0;
    public static int THEME_BLUE = 1;

    private int THEME = 0;
    private ImageView leftimg, but_pink, but_blue;
    private TextView pagername;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        // Must run after InitView, because the listener is attached to leftimg, but_pink and
        // but_blue, which stay null until InitView has looked them up.
        SetOncilck();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        but_pink = (ImageView) findViewById(R.id.but_pink);
        but_blue = (ImageView) findViewById(R.id.but_blue);
        pagername.setText("更换皮肤");
        leftimg.setImageResource(R.mipmap.gobreak);

        // With nothing saved yet, the default THEME_BLUE comes back, so on first launch case 1
        // runs: the blue button gets the huanfu_btn_xuanze image and pink gets huanfu_btn_weixuan.
        // Any value other than 0 or 1 leaves both images as the layout sets them.
        THEME = SharedPreferencesUtil.getInt(ChangeThemeActivity.this, "theme", THEME_BLUE);
        switch (THEME) {
            case 0:
                but_blue.setImageResource(R.mipmap.huanfu_btn_weixuan);
                but_pink.setImageResource(R.mipmap.huanfu_btn_xuanze);
                break;
            case 1:
                but_blue.setImageResource(R.mipmap.huanfu_btn_xuanze);
                but_pink.setImageResource(R.mipmap.huanfu_btn_weixuan);
                break;
        }
    }

    @Override
    public void SetOncilck() {
        // One listener serves all three views and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.but_pink:
                        MobclickAgent.onEvent(ChangeThemeActivity.this, "but_pink");
                        but_blue.setImageResource(R.mipmap.huanfu_btn_weixuan);
                        but_pink.setImageResource(R.mipmap.huanfu_btn_xuanze);
                        SkinManager.getInstance().changeSkin("pink");
                        // Saving THEME_PINK makes the next InitView take case 0 and show pink as
                        // the chosen button.
                        SharedPreferencesUtil.putInt(ChangeThemeActivity.this, "theme", THEME_PINK);
                        break;
                    case R.id.but_blue:
                        MobclickAgent.onEvent(ChangeThemeActivity.this, "but_blue");
                        but_blue.setImageResource(R.mipmap.huanfu_btn_xuanze);
                        but_pink.setImageResource(R.mipmap.huanfu_btn_weixuan);
                        SkinManager.getInstance().changeSkin("blue");
                        SharedPreferencesUtil.putInt(ChangeThemeActivity.this, "theme", THEME_BLUE);
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        but_pink.setOnClickListener(listener);
        but_blue.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
