/*
 * Shows and edits the signed-in user's profile (nickname, phone, intro), shows the account tier,
 * links to other settings screens, and handles logout and account deletion. Edits live only in the
 * text views and the intro field until submit posts a JSON copy of user; the back arrow compares
 * them against user to decide whether to prompt. Network replies reach mUIHandler keyed by
 * msg.what: 1 for the profile update and 2 for account deletion, which onCreate starts when the
 * launching intent carries a destoryUser extra. Exit clears the stored user, resets the push alias
 * and broadcasts "user".
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.EditTextDialog;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.Set;


/**
 * 个人资料
 */
public class MyProfileActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private SimpleDraweeView ico;
    /**
     * Public like user_tel; submit and the back check read the pending edits from these views.
     */
    public TextView user_name;
    public TextView user_tel;
    private TextView user_type;
    private TextView end_date;
    private TextView submit;
    private TextView exit;
    /**
     * Pending intro text: it starts from user ("" when null) and is replaced by what the intro
     * screen returns.
     */
    private String intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
        // Any non-null destoryUser value starts the deletion request at once with what code 2; the
        // reply is handled by the last branch of mUIHandler.
        if (getIntent().getStringExtra("destoryUser") != null) {
            Post(mUIHandler, 2, OkGo.post("http://api.example/EpromotionApi/destroyusers").params("uid", user.getId()));
        }
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        ico = (SimpleDraweeView) findViewById(R.id.ico);
        user_name = (TextView) findViewById(R.id.user_name);
        user_tel = (TextView) findViewById(R.id.user_tel);
        user_type = (TextView) findViewById(R.id.user_type);
        end_date = (TextView) findViewById(R.id.end_date);
        submit = (TextView) findViewById(R.id.submit);
        exit = (TextView) findViewById(R.id.exit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("个人资料");
        ico.setImageURI(user.getU_ico());
        user_name.setText(user.getU_name());
        user_tel.setText(user.getTel());
        intro = user.getIntro() == null ? "" : user.getIntro();
        // Type 1 shows the paid tier with its end date; any other value shows the free tier and
        // leaves end_date as laid out.
        if (user.getType() == 1) {
            user_type.setText("专业版");
            end_date.setText(user.getEnd_date());
        } else {
            user_type.setText("免费版");
        }
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        // Nickname and intro treat a null stored value as "", so a null intro and
                        // an empty intro count as unchanged; the phone is compared to
                        // user.getTel() as it is.
                        if (user_name.getText().toString().equals(user.getU_name() == null ? "" : user.getU_name())
                                && user_tel.getText().toString().equals(user.getTel())
                                && intro.equals(user.getIntro() == null ? "" : user.getIntro())) {
                            finish();
                        } else {
                            new CommonDialog(MyProfileActivity.this, "不保存", "保存", "资料已修改，是否保存？", 5).show();
                        }
                        break;
                    case R.id.user_name:
                        new EditTextDialog(MyProfileActivity.this, "修改昵称", "", user_name.getText().toString(), 2).show();
                        break;
                    case R.id.user_tel:
                        new EditTextDialog(MyProfileActivity.this, "修改手机号", "", user_tel.getText().toString(), 1).show();
                        break;
                    case R.id.submit:
                        submit();
                        break;
                    case R.id.exit:
                        new CommonDialog(MyProfileActivity.this, "取消", "退出", "确定退出登录？", 6).show();
                        break;
                    case R.id.signature:
                        Intent intent = new Intent(MyProfileActivity.this, CompanyProfileActivity.class);
                        intent.putExtra("intro", intro);
                        // Request code 1 is matched in onActivityResult to pick up the edited
                        // intro.
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.theme:
                        startActivity(new Intent(MyProfileActivity.this, ChangeThemeActivity.class));
                        break;
                    case R.id.template:
                        startActivity(new Intent(MyProfileActivity.this, AdTemplateList.class).putExtra("type", 1));
                        break;
                    case R.id.instructions:
                        startActivity(new Intent(MyProfileActivity.this, InstructionsActivity.class));
                        break;
                    case R.id.help:
                        startActivity(new Intent(MyProfileActivity.this, HelpActivity.class));
                        break;
                    case R.id.contact:
                        startActivity(new Intent(MyProfileActivity.this, ContactActivity.class));
                        break;
                    case R.id.aboutus:
                        startActivity(new Intent(MyProfileActivity.this, AboutUsActivity.class));
                        break;
                    case R.id.mashangxiu:
                        startActivity(new Intent(MyProfileActivity.this, MaShangXiuApp.class));
                        break;
                }
            }
        };
        // One listener serves every id here; each id must exist in the layout, because the result
        // of findViewById is used directly.
        int[] ids = {R.id.leftimg, R.id.user_name, R.id.user_tel, R.id.submit, R.id.exit, R.id.signature, R.id.theme,
                R.id.template, R.id.instructions, R.id.help, R.id.contact, R.id.aboutus, R.id.mashangxiu};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * 提交资料
     */
    public void submit() {
        // The JSON round-trip makes a separate Users object, so user stays unchanged until the
        // server confirms.
        Users u = JsonUtil.JsonToObj(JsonUtil.ObjToJson(user), Users.class);
        u.setU_name(user_name.getText().toString());
        u.setTel(user_tel.getText().toString());
        u.setIntro(intro);
        // What code 1 routes the reply to the save branch of mUIHandler.
        Post(mUIHandler, 1, OkGo.post("http://api.example/EpromotionApi/updateusers").params("json", JsonUtil.ObjToJson(u)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 replaces intro; cancelling the intro screen keeps the
        // previous pending text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            intro = data.getStringExtra("intro");
        }
    }

    /**
     * 退出登录
     */
    public void Exit() {
        // Local user records are deleted and user is cleared first. Then the push alias is reset
        // to "0" and a "user" broadcast is sent before this screen closes.
        Daoutil.getUserInstance().deleteAll(Users.class);
        user = null;
        JPushInterface.setAlias(this, "0", tagAliasCallback);
        sendBroadcast(new Intent("user"));
        finish();
    }

    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            // Failure text is checked before what, so a failed deletion only shows the busy
            // message and does not log the user out.
            if ("".equals(s) || ERROR.equals(s) || "error".equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else if (msg.what == 1) {
                Users u = JsonUtil.JsonToObj(s, Users.class);
                Daoutil.getUserInstance().updateObject(u);
                user = u;
                sendBroadcast(new Intent("user"));
                ToastShow("保存成功");
                finish();
            } else {
                // What 2 means the account was deleted on the server: the phone from the userTel
                // extra is shown, and Exit clears the local session.
                ToastShow("账号" + getIntent().getStringExtra("userTel") + "已注销");
                Exit();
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
