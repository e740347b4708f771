/*
 * Registers an account from a phone field and two password fields. The submit click checks the
 * inputs locally. Register then posts the phone, the MD5 of the password and the stored
 * InstallData value as invite. The OkGo callbacks pass the reply to mUIHandler, which compares it
 * with SUCCEED and with the registered marker to choose the message. The success dialog leads on
 * to tologin.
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
import com.example.administrator.yituiguang.dialog.WhiteDialog;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.MD5;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private EditText tel_edit, pwd_edit, pwd_edit2;
    private TextView submit;
    /**
     * Expected reply for a phone that is already registered, kept in JsonUtil's output form so it
     * can be compared with the raw reply using equals.
     */
    private String registered = JsonUtil.ObjToJson("registered");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        tel_edit = (EditText) findViewById(R.id.tel_edit);
        pwd_edit = (EditText) findViewById(R.id.pwd_edit);
        pwd_edit2 = (EditText) findViewById(R.id.pwd_edit2);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("注册");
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
                        // Trimmed values are both checked and sent, so spaces around the entries
                        // are dropped; e.g. " 123 " and "123" count as matching passwords.
                        String tel = tel_edit.getText().toString().trim();
                        String pwd = pwd_edit.getText().toString().trim();
                        String pwd2 = pwd_edit2.getText().toString().trim();
                        // Checks run in order and stop at the first failure: empty phone, then
                        // empty password, then mismatch. So an empty confirmation under a filled
                        // password reports the mismatch.
                        if (tel.equals("")) {
                            ToastShow("请输入手机号");
                        } else if (pwd.equals("")) {
                            ToastShow("请输入密码");
                        } else if (!pwd.equals(pwd2)) {
                            ToastShow("两次输入的密码不一致");
                        } else {
                            Register(tel, pwd);
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    private void Register(String tel, String pwd) {
        loadingDialog.show();
        OkGo.post("https://www.promo-server.example/EpromotionApi/register")
                .params("tel", tel)
                .params("pwd", MD5.md5(pwd))
                .params("invite", SharedPreferencesUtil.getString(this, "InstallData", ""))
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
            // Any reply that is neither SUCCEED nor the registered marker, including "error" from
            // onError, falls through to the busy message.
            if (SUCCEED.equals(s)) {
                new WhiteDialog(RegisterActivity.this, "注册成功，快去登录吧", "", "去登录", 0).show();
            } else if (registered.equals(s)) {
                ToastShow("该手机号已注册");
            } else {
                ToastShow("现在有点忙，过会儿再试试");
            }
        }
    };

    /**
     * Opens the login start screen and finishes registration.
     */
    public void tologin() {
        Intent intent = new Intent(this, LoginStartActivity.class);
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
