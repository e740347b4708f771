/*
 * Confirms a payment by showing its type and amount. The values come from the intent extras
 * "paytype" and "pocket", and a missing extra falls back to the same key in shared preferences.
 * The back arrow, the submit button and the system back key all return to FooterPageActivity
 * through toMain.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 支付成功
 */
public class PaySucceedActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView paytype;
    private TextView pocket;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        paytype = (TextView) findViewById(R.id.paytype);
        pocket = (TextView) findViewById(R.id.pocket);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("支付成功");
        String type = getIntent().getStringExtra("paytype");
        String money = getIntent().getStringExtra("pocket");
        // Only an absent (null) extra is read from preferences; an empty extra is shown as it is.
        // With neither source set, the amount shows just "¥".
        if (type == null) {
            type = SharedPreferencesUtil.getString(this, "paytype", "");
        }
        if (money == null) {
            money = SharedPreferencesUtil.getString(this, "pocket", "");
        }
        paytype.setText(type);
        // The amount is shown as received with the yuan sign in front, e.g. "30" becomes ¥30.
        pocket.setText("¥" + money);
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toMain();
            }
        };
        leftimg.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    /**
     * Back is redirected to the main screen instead of the previous screen in the stack.
     */
    @Override
    public void onBackPressed() {
        toMain();
    }

    private void toMain() {
        Intent intent = new Intent(this, FooterPageActivity.class);
        // CLEAR_TOP closes the screens above an existing FooterPageActivity, and SINGLE_TOP reuses
        // that instance instead of creating a new one; this screen then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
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
