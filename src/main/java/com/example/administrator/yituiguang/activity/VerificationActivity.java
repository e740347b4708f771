/*
 * Checks a phone number by SMS code when the account is signed in on another device. The phone
 * comes from the "tel" extra. getcode asks for a code (what 1) and submit sends phone and code
 * (what 2), both through Post with mUIHandler. The handler first looks for the unregistered and
 * wrong-code markers, then for failure text. Only a successful what 2 reply is parsed as the user,
 * saved, written to preferences and set as the push alias before the main screen opens.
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.Set;


/**
 * 换手机登录时验证手机号
 */
public class VerificationActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView tel_text;
    private EditText code_edit;
    private TextView getcode;
    private TextView submit;
    private String tel;
    /**
     * Markers kept in JsonUtil's output form so they can be compared with the raw reply using
     * equals.
     */
    private String unregistered = JsonUtil.ObjToJson("unregistered");
    private String codeerror = JsonUtil.ObjToJson("codeerror");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        tel_text = (TextView) findViewById(R.id.tel_text);
        code_edit = (EditText) findViewById(R.id.code_edit);
        getcode = (TextView) findViewById(R.id.getcode);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("身份验证");
        // Read once here and reused for both requests.
        tel = getIntent().getStringExtra("tel");
        tel_text.setText("您的账号已在其他手机登录，请验证手机号" + tel);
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
                    case R.id.getcode:
                        Post(mUIHandler, 1, OkGo.post("http://www.promo-server.example/EpromotionApi/sendcode")
                                .params("tel", tel));
                        break;
                    case R.id.submit:
                        String code = code_edit.getText().toString().trim();
                        // Only an empty code is rejected locally; any other value goes to the
                        // server for checking.
                        if (code.equals("")) {
                            ToastShow("请输入验证码");
                        } else {
                            Post(mUIHandler, 2, OkGo.post("https://www.promo-server.example/EpromotionApi/verification")
                                    .params("tel", tel)
                                    .params("code", code));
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
            // Server markers are checked before failure text and before what, so either request
            // can report an unregistered phone or a wrong code.
            if (unregistered.equals(s)) {
                ToastShow("手机号码未注册");
            } else if (codeerror.equals(s)) {
                ToastShow("验证码错误");
            } else if ("".equals(s) || ERROR.equals(s) || "error".equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else if (msg.what == 1) {
                ToastShow("验证码已发送");
            } else {
                Users u = JsonUtil.JsonToObj(s, Users.class);
                // The parsed user goes to the local user store through update and then
                // insertObject, and only after that replaces user.
                Daoutil.getUserInstance().update(u);
                Daoutil.getUserInstance().insertObject(u);
                user = u;
                LoadAdTemplate();
                // uid and astrict are kept in preferences alongside the database record.
                SharedPreferencesUtil.putString(VerificationActivity.this, "uid", u.getId());
                SharedPreferencesUtil.putString(VerificationActivity.this, "astrict", u.getAstrict());
                // The push alias becomes the user's phone; logout in the profile screen resets it
                // to "0".
                JPushInterface.setAlias(VerificationActivity.this, u.getTel(), tagAliasCallback);
                startActivity(new Intent(VerificationActivity.this, FooterPageActivity.class));
                ToastShow("登录成功");
                finish();
            }
        }
    };

    /**
     * Empty callback; the alias result is not examined.
     */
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
