/*
 * Shows the agent page: a banner image whose address comes from the "dl" preference, an "open"
 * button, and two entries to the agent back office. On creation and on each restart, if there is a
 * user with an id, LoadData posts that id to the server. The callbacks pass the result string
 * through mUIHandler, which sets go_in to true when it equals SUCCEED and to false when it equals
 * ERROR. The two back-office clicks read go_in to choose between opening AwardActivity and showing
 * an upgrade dialog.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.util.ScreenUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class ProxyActivity extends BaseActivity {
    LinearLayout houtai;
    TextView open;
    private ImageView proxy_img,leftimg,rightimg6;
    private TextView pagername;
    /**
     * Starts false, so back-office access is refused until a server reply sets it to true. Only
     * mUIHandler changes it after that.
     */
    boolean go_in=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);
        themes();
        InitView();
        // With no user or no id, no request is sent and go_in stays false for the life of this
        // screen.
        if (user!=null&&user.getId()!=null){
            LoadData(user.getId());
        }
        SetOncilck();
    }

    @Override
    public void InitView() {
        super.InitView();
        open = findViewById(R.id.open);
        pagername = findViewById(R.id.pagername);
        leftimg=findViewById(R.id.leftimg);
        proxy_img = findViewById(R.id.proxy_img);
        houtai = findViewById(R.id.houtai);
        rightimg6=findViewById(R.id.rightimg6);
        pagername.setText("代理商");
        leftimg.setImageResource(R.mipmap.gobreak);
        // A value stored under "dl" replaces the default banner address.
        String url = SharedPreferencesUtil.getString(this, "dl", "http://www.promo-api.example/EpromotionApi/upload/zf/daili.png");
        // downloadOnly fetches the image into a local file and passes it to the ImageView as a
        // file URI, so Glide does no resizing for this view.
        Glide.with(ProxyActivity.this).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                Uri uri = Uri.fromFile(resource);
                proxy_img.setImageURI(uri);
            }
        });
        rightimg6.setImageResource(R.mipmap.icon_houtai);
//设置imageView宽度
        int width = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams lp = proxy_img.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        proxy_img.setLayoutParams(lp);
        proxy_img.setMaxWidth(width);
        proxy_img.setMaxHeight(width * 8);
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.open:
                        toAlipay();
                        break;
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.houtai:
                        // This case and the rightimg6 case behave the same, so a change to one
                        // should be made to the other.
                        if (go_in){
                    Intent intent = new Intent(ProxyActivity.this, AwardActivity.class);
                    startActivity(intent);

                } else {
                    new CommonDialog(ProxyActivity.this, "再看看", "去升级", "您没有代理商权限", 0x00000021).show();
                }
                        break;
                    case R.id.rightimg6:
                        if (go_in){
                            Intent intent = new Intent(ProxyActivity.this, AwardActivity.class);
                            startActivity(intent);

                        } else {
                            new CommonDialog(ProxyActivity.this, "再看看", "去升级", "您没有代理商权限", 0x00000021).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        houtai.setOnClickListener(listener);
        open.setOnClickListener(listener);
        rightimg6.setOnClickListener(listener);
    }
    public void toAlipay() {
        // The "show" preference defaults to "yes". With "yes", a logged-in user goes to
        // AlipayActivity and a guest sees a login dialog. With "no", the user goes to
        // ActivateActivity. Any other value makes the tap do nothing.
        String show = SharedPreferencesUtil.getString(this, "show", "yes");
        if (show.equals("yes")) {
            if (user != null) {
                Intent intent = new Intent(this, AlipayActivity.class);
                startActivity(intent);
            } else {
                new CommonDialog(this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 0x00000022).show();
            }
        } else if (show.equals("no")) {
            Intent intent = new Intent(this, ActivateActivity.class);
            startActivity(intent);
        }
    }

    public void LoadData(String id) {
        PostRequest postRequest = (PostRequest) OkGo.post("http://www.promo-api.example/EpromotionApi/fundDaili")
                .params("uid", id);
        // Both callbacks send message 1, and the string in msg.obj decides the permission in
        // handleMessage.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("*****二维码网址***", s.toString());
                Message msg = mUIHandler.obtainMessage(1);
                msg.obj = s;
                msg.sendToTarget();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Message msg = mUIHandler.obtainMessage(1);
                // Sending ERROR on failure makes the handler revoke access, even if an earlier
                // reply granted it.
                msg.obj = ERROR;
                msg.sendToTarget();
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * go_in is updated there.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 根据接口结果设置是否有代理商权限
                    if (msg.obj != null) {
                        String ob = (String) msg.obj;

                        // The reply must match exactly. Any other body leaves go_in at its
                        // previous value.
                        if (ob.equals(ERROR)) {
                       go_in=false;
                        }else if (ob.equals(SUCCEED)) {
                            go_in=true;

                        }
                    }
                    break;
            }
        }
    };
    @Override
    protected void onRestart() {
        // Checking again on every restart means go_in follows the server's current answer after
        // the user returns to this screen.
        if (user!=null&&user.getId()!=null){
            LoadData(user.getId());
        }
        super.onRestart();
    }
    /**
     * This starts LoginActivity without finishing this screen, so pressing back returns here.
     */
    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
}
