/*
 * Resets a forgotten password through phone verification. The code button sends a request tagged
 * what 1. Submit sends the verification code with the MD5-hashed new password, tagged what 2. Both
 * go through the inherited Post helper to mUIHandler, which maps the reply text to a toast and
 * consults the what tag only after a success reply, closing the screen once the password has
 * changed.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.MD5;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;


/**
 * 找回密码
 */
public class FindpwdActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private EditText tel_edit, code_edit, pwd_edit;
    private TextView getcode;
    private TextView submit;
    /**
     * These hold the JSON forms of the server's error words, so a reply is compared against the
     * exact JSON body, not the bare word.
     */
    private String unregistered = JsonUtil.ObjToJson("unregistered");
    private String codeerror = JsonUtil.ObjToJson("codeerror");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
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
        code_edit = (EditText) findViewById(R.id.code_edit);
        pwd_edit = (EditText) findViewById(R.id.pwd_edit);
        getcode = (TextView) findViewById(R.id.getcode);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("找回密码");
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the switch so the code and submit branches share one trimmed phone
                // value.
                String tel = tel_edit.getText().toString().trim();
                switch (v.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.getcode:
                        if (tel.equals("")) {
                            ToastShow("请输入手机号");
                        } else {
                            Post(mUIHandler, 1, OkGo.post("http://www.promo-server.example/EpromotionApi/sendcode")
                                    .params("tel", tel));
                        }
                        break;
                    case R.id.submit:
                        String code = code_edit.getText().toString().trim();
                        String pwd = pwd_edit.getText().toString().trim();
                        // Checks run in field order, so only the first missing value is reported.
                        if (tel.equals("")) {
                            ToastShow("请输入手机号");
                        } else if (code.equals("")) {
                            ToastShow("请输入验证码");
                        } else if (pwd.equals("")) {
                            ToastShow("请输入新密码");
                        } else {
                            // The new password is hashed with MD5 before sending, the same way
                            // BindingActivity sends passwords.
                            Post(mUIHandler, 2, OkGo.post("https://www.promo-server.example/EpromotionApi/updatepwd")
                                    .params("tel", tel)
                                    .params("code", code)
                                    .params("pwd", MD5.md5(pwd)));
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        getcode.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            // The specific errors are tested before the generic one, because any body not equal to
            // SUCCEED would otherwise hide them. Example: a codeerror reply gives 验证码错误. SUCCEED
            // with what 1 gives 验证码已发送, and SUCCEED with what 2 shows the success toast and
            // finishes the screen.
            if (unregistered.equals(s)) {
                ToastShow("手机号码未注册");
            } else if (codeerror.equals(s)) {
                ToastShow("验证码错误");
            } else if (!SUCCEED.equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else if (msg.what == 1) {
                ToastShow("验证码已发送");
            } else {
                ToastShow("密码修改成功，请重新登录");
                finish();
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
