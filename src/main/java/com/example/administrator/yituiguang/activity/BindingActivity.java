/*
 * Links a third-party account to a phone number and password. The launching intent supplies the
 * third-party uid, name and icon URL. On submit both fields must be non-empty, and then Binding
 * posts them with the MD5-hashed password while the loading dialog shows. The reply, or the word
 * "error" on a network failure, reaches mUIHandler, which picks a toast from the body text. On
 * success it stores the returned user, updates preferences and the push alias, and shows a
 * confirmation dialog.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.WhiteDialog;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.MD5;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 第三方账号绑定手机号
 */
public class BindingActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private EditText tel_edit, pwd_edit;
    private TextView submit;
    /**
     * The server's wrong-password reply, held in the JSON form JsonUtil gives that word, so it
     * matches only a body that is exactly that JSON value.
     */
    private String pwderror = JsonUtil.ObjToJson("pwderror");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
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
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("绑定手机号");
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
                        // Both values are trimmed, so input of only spaces counts as empty and
                        // gets the matching prompt instead of a request.
                        String tel = tel_edit.getText().toString().trim();
                        String pwd = pwd_edit.getText().toString().trim();
                        if (tel.equals("")) {
                            ToastShow("请输入手机号");
                        } else if (pwd.equals("")) {
                            ToastShow("请输入密码");
                        } else {
                            Binding(tel, pwd);
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        submit.setOnClickListener(listener);
    }

    /**
     * The uid, name and iconurl parameters come from extras set by the screen that opened this
     * one. The password is hashed first, so only its MD5 digest is sent.
     */
    private void Binding(String tel, String pwd) {
        loadingDialog.show();
        OkGo.post("https://www.promo-api.example/EpromotionApi/binding")
                .params("thirdid", getIntent().getStringExtra("uid"))
                .params("tel", tel)
                .params("pwd", MD5.md5(pwd))
                .params("name", getIntent().getStringExtra("name"))
                .params("iconurl", getIntent().getStringExtra("iconurl"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Success and failure both post what 1, and the handler tells them apart
                        // only by the body text, so a failure is marked by the literal string
                        // "error".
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
            // Dismissed before any branch, so every outcome, failures included, clears the dialog
            // Binding showed.
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            if (pwderror.equals(s)) {
                ToastShow("账号密码错误");
            } else if ("".equals(s) || ERROR.equals(s) || "error".equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else {
                // Any other body is taken as the bound user's JSON. It is written to the local
                // user table and becomes the inherited user field, which screens in this package
                // test for null as their login check. Its id and astrict value also go to shared
                // preferences.
                Users u = JsonUtil.JsonToObj(s, Users.class);
                Daoutil.getUserInstance().update(u);
                Daoutil.getUserInstance().insertObject(u);
                user = u;
                LoadAdTemplate();
                SharedPreferencesUtil.putString(BindingActivity.this, "uid", u.getId());
                SharedPreferencesUtil.putString(BindingActivity.this, "astrict", u.getAstrict());
                // The push alias is the user's phone number, and the callback ignores the result.
                JPushInterface.setAlias(BindingActivity.this, u.getTel(), tagAliasCallback);
                new WhiteDialog(BindingActivity.this, "绑定成功", "", "确定", 1).show();
            }
        }
    };

    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Closing it here means a reply that is still pending cannot leave the dialog showing over
        // a paused screen.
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
