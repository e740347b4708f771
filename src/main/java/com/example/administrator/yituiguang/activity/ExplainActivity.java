/*
 * Explains the professional upgrade and routes its submit button. With no logged-in user it offers
 * a login dialog. Otherwise the "show" preference decides between the payment screen and the
 * activation screen.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 升级说明
 */
public class ExplainActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("升级专业版");
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.submit:
                        // The login check runs first, so the preference is read only for logged-in
                        // users. An absent "show" value defaults to "yes" and leads to
                        // AlipayActivity, and any other stored value leads to ActivateActivity.
                        if (user == null) {
                            new CommonDialog(ExplainActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 32).show();
                        } else if ("yes".equals(SharedPreferencesUtil.getString(ExplainActivity.this, "show", "yes"))) {
                            startActivity(new Intent(ExplainActivity.this, AlipayActivity.class));
                        } else {
                            startActivity(new Intent(ExplainActivity.this, ActivateActivity.class));
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    /**
     * Opens the login screen. It is public, and nothing in this class calls it.
     */
    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
