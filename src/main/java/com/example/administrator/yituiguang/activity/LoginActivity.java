/*
 * Runs the login screen, which offers QQ or WeChat login through UMShareAPI or a hand-off to phone
 * login, each allowed only while the agreement flag `consent` is on. After a third-party login,
 * the platform's user data goes to `ThirdLogin`, which posts the uid to the server. Network
 * callbacks send messages to `mUIHandler`: `what` 2 carries the login result and `what` 7 the
 * ad-template result. A successful login stores the user in the database and preferences, then
 * opens `FooterPageActivity`. It also calls `LoadAdTemplate`, whose reply either saves the
 * server's first template or builds a default one through `addDefaultAd` and `SaveMb2`.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    private TextView pagername;
    private ImageView leftimg;
    public static LoginActivity loginActivity;
    /**
     * `error` and `dinbing` hold `JsonUtil.ObjToJson` of those literals. The handler compares each
     * whole response body against them to spot an error reply and the reply that means the account
     * still needs binding.
     */
    private String error = JsonUtil.ObjToJson("error");
    private  String dinbing=JsonUtil.ObjToJson("dinbing");
    private LinearLayout phone_login;//手机号登陆按钮
    UMShareAPI mShareAPI;
    /**
     * Filled in from the platform data map in `onComplete`, and passed on to `BindingActivity`
     * when the server asks for binding.
     */
    private String name, iconurl, uid;//第三方昵称//第三方头像//第三方ID
    private TextView  logoin_qq, logoin_wx,logoin_xy;
    /**
     * `footerCarName` and `type` come from the launching intent. "分析" changes what the back button
     * does, and `type` 1 picks the second footer tab after login. Both are passed on to
     * `LoginStartActivity`.
     */
    private  String footerCarName="";
    private  int type=0;
 private   TextView xy;
 private ImageView xy_img;
 public ArrayList<adinfo> bottom=new ArrayList<>();
    /**
     * Starts as agreed. `xy_img` toggles it, and the QQ, WeChat and phone login buttons all check
     * it first.
     */
    boolean consent = true;
    /**
     * Reloaded from the database on every handler message. In case 7 an empty list means no
     * template is stored locally.
     */
    private List<AdTemplate> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_login);
        // Matched by `unregister` in `onDestroy`.
        SkinManager.getInstance().register(this);
        // Static handle to the live instance. `onDestroy` clears it only if it still points to
        // this instance.
        loginActivity = this;
        mShareAPI = UMShareAPI.get(this);
        themes();
        InitView();
        SetOncilck();
         // The extras are read after the listeners are set, which works because the listeners read
         // the fields only at click time. `getStringExtra` may return null, hence the null check
         // in the back case.
         footerCarName=getIntent().getStringExtra("name");
         type=getIntent().getIntExtra("type",0);
    }

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);

        logoin_qq = (TextView) findViewById(R.id.logoin_qq);
        logoin_wx = (TextView) findViewById(R.id.logoin_wx);
        phone_login = (LinearLayout) findViewById(R.id.phone_login);
        xy = (TextView) findViewById(R.id.xy);
        logoin_xy = (TextView) findViewById(R.id.login_user_secret_button);
        xy_img=(ImageView)findViewById(R.id.xy_img);
        pagername.setText("登录");
        leftimg.setImageResource(R.mipmap.gobreak);
    }
    @Override
    public void SetOncilck() {
        super.SetOncilck();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.leftimg:
                        // When opened from the "分析" entry, going back first moves the footer to
                        // the "制作" tab and checks its first radio button.
                        if (footerCarName!=null&&footerCarName.equals("分析")) {
                            if (FooterPageActivity.tabHost!=null) {
                                FooterPageActivity.tabHost.setCurrentTabByTag("制作");
                            }
                            ((RadioButton) FooterPageActivity.radioGroup.getChildAt(0)).toggle();
                        }
                        finish();
                        break;
                    case R.id.xy:
                        intent = new Intent(LoginActivity.this, UserprotocolActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.xy_img:
                        // Flips agreement and swaps the icon: `jux` means not agreed, `jux_pre`
                        // means agreed.
                        if (consent) {
                            consent = false;
                            xy_img.setImageResource(R.mipmap.jux);
                        } else {
                            consent = true;
                            xy_img.setImageResource(R.mipmap.jux_pre);
                        }
                        break;
                    case R.id.login_user_secret_button:
                        intent = new Intent(LoginActivity.this, UserprotocolActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.logoin_qq:
                        if (consent) {
                            // The platform result comes back later through `umAuthListener`. This
                            // depends on `onActivityResult` forwarding results to UMShareAPI.
                            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                        } else {
                            ToastShow("请同意用户协议");
                        }
                        break;
                    case R.id.logoin_wx:
                        if (consent) {
                            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        } else {
                            ToastShow("请同意用户协议");
                        }
                        break;
                    case R.id.phone_login:
                        if (consent) {
                            // Passes `type` and `name` along so the phone login screen can do the
                            // same tab handling, then closes this screen.
                            Intent intent1 = new Intent(LoginActivity.this, LoginStartActivity.class);
                            intent1.putExtra("type",type);
                            intent1.putExtra("name",footerCarName);
                            startActivity(intent1);
                            finish();
                        } else {
                            ToastShow("请同意用户协议");
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(onClickListener);
        logoin_qq.setOnClickListener(onClickListener);
        logoin_wx.setOnClickListener(onClickListener);
        phone_login.setOnClickListener(onClickListener);
        logoin_xy.setOnClickListener(onClickListener);
        xy_img.setOnClickListener(onClickListener);
        xy.setOnClickListener(onClickListener);
    }
    /**
     * `onStart` shows the loading dialog unless the activity is finishing. All three ending
     * callbacks dismiss it, and only `onComplete` goes on to the server login.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            loadingDialog.dismiss();
            // A key missing from the platform map leaves the field null, and a null uid is then
            // sent as `thirdid`.
            name = data.get("name");
            iconurl = data.get("iconurl");
            uid = data.get("uid");
            ThirdLogin();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            loadingDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            loadingDialog.dismiss();
        }
    };

    /**
     * 第三方登录
     */
    private void ThirdLogin() {
        // Shown again because `onComplete` has just dismissed it.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        // Both outcomes post message 2 to `mUIHandler`, so the UI work runs on the handler's
        // thread. A failure sends the literal "error" as the body.
        OkGo.<String>post("https://www.promo-api.example/EpromotionApi/thirdid")
                .params("thirdid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String responseBody, okhttp3.Call call, Response response) {

                        Log.d("*****第三方登录***", responseBody.toString());
                        Message message = mUIHandler.obtainMessage(2);
                        message.obj = responseBody;
                        message.sendToTarget();

                    }

                    @Override
                    public void onError(okhttp3.Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message message = mUIHandler.obtainMessage(2);
                        message.obj = "error";
                        message.sendToTarget();
                    }
                });
    }

    /**
     * Created without an explicit Looper, so it is bound to the thread that builds the activity.
     * It reads `mList` before branching on `what`.
     */
    private Handler mUIHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mList= Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
            switch (msg.what) {
                case 2:
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        // Empty text, the JSON form of "error" and the plain "error" all lead to
                        // the busy toast, "现在有点忙，过会儿再试试".
                        if (!"".equals(result) && !error.equals(result) && !"error".equals(result)) {
                            // A `dinbing` reply means this uid has no account yet, so the platform
                            // name, avatar and uid go to `BindingActivity`. This screen stays
                            // open.
                            if (dinbing.equals(result)){
                                Intent intent;
                                intent=new Intent(LoginActivity.this,BindingActivity.class);
                                intent.putExtra("uid",uid);
                                intent.putExtra("name",name);
                                intent.putExtra("iconurl",iconurl);
                                startActivity(intent);
                            }else {
                                Users users = JsonUtil.JsonToObj(result, Users.class);
                                // The same user is first updated and then inserted into the
                                // database.
                                Daoutil.getUserInstance().update(users);
                                Daoutil.getUserInstance().insertObject(users);
                                //本地缓存相关数据
                                String uid = users.getId();
                                String astrict = users.getAstrict();
                                // `user` must be set before `LoadAdTemplate`, because that method
                                // does nothing while `user` is null. The JPush alias below also
                                // reads `user.getTel()`.
                                user=users;
                                LoadAdTemplate();
                                SharedPreferencesUtil.putString(LoginActivity.this,"uid",uid);
                                SharedPreferencesUtil.putString(LoginActivity.this, "astrict", astrict);
                                JPushInterface.setAlias(LoginActivity.this,BaseActivity.user.getTel(),tagAliasCallback);
                                Intent intent = new Intent(LoginActivity.this, FooterPageActivity.class);
                                startActivity(intent);
                                ToastShow("登录成功");
                                // With `type` 1, the footer switches to the "效果" tab and checks
                                // its second radio button.
                                if(type==1){
                                    if (FooterPageActivity.tabHost!=null) {
                                        FooterPageActivity.tabHost.setCurrentTabByTag("效果");
                                    }
                                    ((RadioButton) FooterPageActivity.radioGroup.getChildAt(1)).toggle();
                                }
                                // The activity finishes right away. The template request started
                                // above still answers later through message 7 on this handler.
                                finish();
                            }
                        } else {
                            ToastShow("现在有点忙，过会儿再试试");
                        }
                    }
                    // Runs for every message 2, including one whose `obj` is null, so the dialog
                    // from `ThirdLogin` is always dismissed.
                    loadingDialog.dismiss();
                    break;
                case 7:
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        // Besides the error forms, "[]" also counts as no template here.
                        if (!"".equals(result) && !ERROR.equals(result) && !"error".equals(result)&&!"[]".equals(result)) {
                            java.lang.reflect.Type tyType = new TypeToken<List<AdTemplate>>() {
                            }.getType();
                            // Only the first template in the list is kept. An empty parsed list
                            // saves nothing, and the screen still finishes.
                            List<AdTemplate> list = JsonUtil.JsonToObj(result, tyType);
                            if (list!=null&&list.size()>0){
                                SaveMb2(list.get(0));
                            }
                            finish();
                        } else {
                            // On an error reply, a default ad is built only when the server sent
                            // "[]" or nothing is stored locally. An error with stored templates
                            // leaves them unchanged.
                            if ("[]".equals(result) || mList.isEmpty()) {
                                addDefaultAd();
                            }
                            finish();
                        }
                    }
                    loadingDialog.dismiss();
                    break;
            }
        }
    };
    TagAliasCallback tagAliasCallback=new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {

        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, QQ and WeChat authorization results would never reach
        // `umAuthListener`.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Dismissed before pausing so the dialog does not stay attached while the activity leaves
        // the foreground.
        loadingDialog.dismiss();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        // The identity check stops a newer instance's static handle from being cleared by an older
        // instance's teardown.
        if (loginActivity == this) loginActivity = null;
    }
    /**
     * Posts the user id and routes both success and failure to message 7, where the dialog shown
     * here is dismissed. When `user` is null, no request and no message are made.
     */
    public void LoadAdTemplate() {
        if (user != null) {
            loadingDialog.show();
            String uid = user.getId();
            OkGo.<String>post("http://www.promo-api.example/EpromotionApi/findadtemplate")
                    .params("uid", uid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String responseBody, okhttp3.Call call, Response response) {
                            Message message = mUIHandler.obtainMessage(7);
                            message.obj = responseBody;
                            message.sendToTarget();
                        }
                        @Override
                        public void onError(okhttp3.Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Message message = mUIHandler.obtainMessage(7);
                            message.obj = "error";
                            message.sendToTarget();
                        }
                    });
        }
    }
    /**
     * 保存默认档期
     */
    private void SaveMb2(AdTemplate adTemplate){
        // Forces type 0, iswode 1 and isfloata true. If the id is null, it uses the current time's
        // `Date.toString()` text as the id.
        Date date = new Date(System.currentTimeMillis());
        adTemplate.setType(0);;
        if (adTemplate.getId() == null) {
            adTemplate.setId(date.toString());
        }
        adTemplate.setIsfloata(true);
        adTemplate.setIswode(1);
        // Deleting everything before the insert leaves exactly one template stored. The activity
        // is then finished.
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(adTemplate);
        finish();
    }
    /**
     * 添加默认的广告
     */
    private void addDefaultAd(){
        // Builds three entries: a type-4 text ad with the user's avatar, a type-1 QR-code image
        // and a type-0 bottom banner.
        bottom = new ArrayList<>();
        adinfo textinfo = new adinfo();
        adinfo ewminfo = new adinfo();
        adinfo bt = new adinfo();
        textinfo.setAd_type(4);
        // An empty avatar, name or phone number is replaced with a default image or placeholder
        // text.
        String imgUrl = user.getU_ico();
        if (TextUtils.isEmpty(user.getU_ico())) {
            imgUrl = "http://www.promo-api.example/EpromotionApi/upload" + "/mr/mr_tx.png";
        }
        textinfo.setImg_info(imgUrl);
        String name = user.getU_name();
        if (TextUtils.isEmpty(user.getU_name())) {
            name = "可修改成产品名称";
        }
        String tel = user.getTel();
        if (TextUtils.isEmpty(user.getTel())) {
            tel = "电话";
        }
        // For example, name "Shop" and phone "123" give "Shop-123-可修改成产品简介业务范围，点击咨询热线，拨打电话".
        String textAdInfo = name + "-" + tel + "-可修改成产品简介业务范围，点击咨询热线，拨打电话";
        textinfo.setAd_info(textAdInfo);
        bottom.add(textinfo);
        ewminfo.setAd_type(1);
        ewminfo.setImg_info("http://www.promo-api.example/EpromotionApi/upload/mr/mr_ewm.png");
        String ewmAdInfo = "此处可换成你的商品介绍" + "-" + "此处可换成你的店铺介绍,点击关注加微信关注";
        ewminfo.setAd_info(ewmAdInfo);
        bottom.add(ewminfo);
        bt.setAd_type(0);
        // The preference keys "bottom" and "ad" override the default banner image and link when
        // they are present.
        bt.setImg_info(SharedPreferencesUtil.getString(this, "bottom", "http://www.promo-api.example/EpromotionApi/upload" + "/mr/dibu1.png"));
        bt.setAd_info(SharedPreferencesUtil.getString(this, "ad", "http://www.promo-api.example/down/ad/"));
        bottom.add(bt);
        AdTemplate adTemplate=new AdTemplate();
        adTemplate.setDown_ad(bottom);
        // The template stores the entries both as a list and as their JSON text.
        adTemplate.setBotton_content(JsonUtil.ObjToJson(bottom));
        adTemplate.setIsfloata(true);
        SaveMb2(adTemplate);
    }
}
