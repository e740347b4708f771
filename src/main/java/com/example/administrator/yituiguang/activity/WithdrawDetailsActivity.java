/*
 * Shows the details of one withdrawal. It reads the "phone" and "to_amount" extras from the Intent
 * that opened it and puts them into two text views. The back icon closes the screen, and the
 * record text opens WithdrawRecordActivity. The screen registers with SkinManager in onCreate and
 * unregisters in onDestroy.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.zhy.changeskin.SkinManager;

public class WithdrawDetailsActivity extends BaseActivity {
    private TextView cash_account;
    private TextView withdrawal_amount;
    private ImageView leftimg;
    private TextView pagername;
    private TextView record;//提现记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before InitView, because findViewById only searches the current
        // content view.
        setContentView(R.layout.activity_withdraw_details);
//    页面背景
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        // SetOncilck attaches listeners to leftimg and record, so it must run after InitView has
        // assigned them.
        SetOncilck();


    }

    @Override
    public void InitView() {
        cash_account = (TextView) findViewById(R.id.cash_account);
        withdrawal_amount = (TextView) findViewById(R.id.withdrawal_amount);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        record = (TextView) findViewById(R.id.record);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("提现详情");
    Intent intent=getIntent();
        String phone=intent.getStringExtra("phone");
        String to_amount=intent.getStringExtra("to_amount");
        cash_account.setText(phone);
        // The amount gets the yuan suffix, so "50" displays as "50元"; if the extra is absent,
        // getStringExtra returns null and the text becomes "null元".
        withdrawal_amount.setText(to_amount+"元");
    }

    @Override
    public void SetOncilck() {
        // One listener serves both views and picks its action by the clicked view's id.
        View.OnClickListener clickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.record:
                        Intent intent=new Intent(WithdrawDetailsActivity.this,WithdrawRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        };
        leftimg.setOnClickListener(clickListener);//初始化监听事件
        record.setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //    页面背景
        SkinManager.getInstance().unregister(this);
        finish();
    }
}
