/*
 * Lets the user edit an author name and QQ number and switch a locally stored "open_author" flag
 * on or off. InitView fills the two text views from the shared user object. The click listener
 * opens edit dialogs or submits. The back arrow compares the shown text with user and either
 * closes or asks whether to save. submit posts a copy of user carrying the edited fields, and both
 * network callbacks pass their result to mUIHandler, which either reports failure or stores the
 * returned Users record as the new user and closes.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.EditTextDialog;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自媒体
 */
public class MyAuthorActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    /**
     * Public, unlike the other views; submit and the back check read the edited value from the
     * text shown here, so whatever sets this text decides what gets saved.
     */
    public TextView author_name;
    public TextView qq_name;
    private Switch author_switch;
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_author);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        author_name = (TextView) findViewById(R.id.author_name);
        qq_name = (TextView) findViewById(R.id.qq_name);
        author_switch = (Switch) findViewById(R.id.author_switch);
        submit = (TextView) findViewById(R.id.submit);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("自媒体");
        // A null principal or QQ shows as empty text, which is why the back check compares against
        // "" when the stored field is null.
        author_name.setText(user.getPrincipal());
        qq_name.setText(user.getQq());
        // The switch state comes only from local preferences (1 means on, the default 0 means
        // off), not from the user record.
        author_switch.setChecked(SharedPreferencesUtil.getInt(this, "open_author", 0) == 1);
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        // Unchanged means both texts equal the stored values, with null treated as
                        // "". For example, a null principal with an empty name field closes
                        // directly, while any edit shows the save prompt.
                        if (author_name.getText().toString().equals(user.getPrincipal() == null ? "" : user.getPrincipal())
                                && qq_name.getText().toString().equals(user.getQq() == null ? "" : user.getQq())) {
                            finish();
                        } else {
                            new CommonDialog(MyAuthorActivity.this, "不保存", "保存", "资料已修改，是否保存？", 50).show();
                        }
                        break;
                    case R.id.author_name:
                        new EditTextDialog(MyAuthorActivity.this, "作者名称", "", author_name.getText().toString(), 3).show();
                        break;
                    case R.id.qq_name:
                        new EditTextDialog(MyAuthorActivity.this, "QQ号", "", qq_name.getText().toString(), 4).show();
                        break;
                    case R.id.submit:
                        submit();
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        author_name.setOnClickListener(listener);
        qq_name.setOnClickListener(listener);
        submit.setOnClickListener(listener);
        author_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Free accounts (type 0) cannot turn the switch on: it is flipped back off and an
                // upgrade prompt is shown. Flipping it back fires this listener again with
                // isChecked false, which stores 0.
                if (isChecked && user.getType() == 0) {
                    buttonView.setChecked(false);
                    new CommonDialog(MyAuthorActivity.this, "再看看", "去升级", "自媒体为专业版功能，升级后即可开启", 51).show();
                } else {
                    // Any other change, including switching off, is saved at once and does not
                    // wait for submit.
                    SharedPreferencesUtil.putInt(MyAuthorActivity.this, "open_author", isChecked ? 1 : 0);
                }
            }
        });
    }

    /**
     * 提交自媒体信息
     */
    public void submit() {
        loadingDialog.show();
        // Round-trips user through JSON to get a separate object, so the edits go into the request
        // while user stays untouched until the server answers.
        Users u = JsonUtil.JsonToObj(JsonUtil.ObjToJson(user), Users.class);
        u.setPrincipal(author_name.getText().toString());
        u.setQq(qq_name.getText().toString());
        OkGo.post("http://api.example/EpromotionApi/updateusers")
                .params("json", JsonUtil.ObjToJson(u))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Both callbacks use what 1 and pass the text in msg.obj; the error path
                        // sends the literal "error", which the handler treats as a failure.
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

    /**
     * Created with the activity, so it runs on the main thread and the callbacks reach the views
     * through it. Empty text, ERROR or "error" count as failure. Any other reply is parsed as the
     * updated user, written to the local database and made the current user before closing.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            if ("".equals(s) || ERROR.equals(s) || "error".equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else {
                Users u = JsonUtil.JsonToObj(s, Users.class);
                Daoutil.getUserInstance().updateObject(u);
                user = u;
                ToastShow("保存成功");
                finish();
            }
        }
    };

    public void Toexplain() {
        Intent intent = new Intent(this, ExplainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Dismissed here so the loading dialog does not outlive the visible screen while a request
        // is still pending.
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
