/*
 * Lets the user request a payout of their balance to an Alipay account. InitView reads the
 * available balance from the "money" extra and shows it; the shared click listener checks account
 * and amount and only then calls Withdraw, which posts uid, account and amount and routes the
 * reply through mUIHandler. A SUCCEED reply opens WithdrawDetailsActivity and closes this screen.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView money_text;
    private EditText account_edit;
    private EditText amount_edit;
    private TextView submit;
    private double money;
    /**
     * Set by the submit click and read later by Withdraw and the handler, so they keep the values
     * that passed validation even if the fields are edited while the request runs.
     */
    private String account, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        money_text = (TextView) findViewById(R.id.money_text);
        account_edit = (EditText) findViewById(R.id.account_edit);
        amount_edit = (EditText) findViewById(R.id.amount_edit);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("提现");
        // Catches any Exception, so a missing extra (parseDouble(null)) and a malformed one both
        // give a balance of 0, which then makes every positive amount fail the balance check.
        try {
            money = Double.parseDouble(getIntent().getStringExtra("money"));
        } catch (Exception e) {
            money = 0;
        }
        // The double is printed as-is: an extra of "12.5" shows 12.5, and a balance of 0 shows
        // 0.0.
        money_text.setText("可提现金额：" + money + "元");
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
                        account = account_edit.getText().toString().trim();
                        amount = amount_edit.getText().toString().trim();
                        double amountValue;
                        try {
                            amountValue = Double.parseDouble(amount);
                        } catch (NumberFormatException e) {
                            // Unparsable input such as "abc" or an empty field becomes 0 and is
                            // then rejected by the amount check below.
                            amountValue = 0;
                        }
                        // Checks run in order: empty account, then amount not above 0, then amount
                        // above the balance; with a balance of 50, "60" gets the third message
                        // while "50" goes through.
                        if (account.equals("")) {
                            ToastShow("请输入支付宝账号");
                        } else if (amountValue <= 0) {
                            ToastShow("请输入提现金额");
                        } else if (amountValue > money) {
                            ToastShow("提现金额不能大于可提现金额");
                        } else {
                            Withdraw();
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    private void Withdraw() {
        loadingDialog.show();
        // The trimmed amount text is sent as typed rather than the parsed double, so "050" reaches
        // the server as "050".
        OkGo.post("http://api.example/EpromotionApi/withdraw")
                .params("uid", user.getId())
                .params("account", account)
                .params("money", amount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            // Only the SUCCEED and ERROR strings are recognised; any other body, including the
            // onError marker unless it equals one of them, gets the busy toast.
            if (SUCCEED.equals(s)) {
                Intent intent = new Intent(WithdrawActivity.this, WithdrawDetailsActivity.class);
                // The account goes under the key "phone" and the amount under "to_amount";
                // finish() then removes this screen so going back skips it.
                intent.putExtra("phone", account);
                intent.putExtra("to_amount", amount);
                startActivity(intent);
                finish();
            } else if (ERROR.equals(s)) {
                ToastShow("提现失败");
            } else {
                ToastShow("现在有点忙，过会儿再试试");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        loadingDialog.dismiss();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
