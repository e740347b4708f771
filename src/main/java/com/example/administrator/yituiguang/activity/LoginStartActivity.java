/*
 * Runs the login screen: it checks that the phone and password fields are filled and that the
 * agreement toggle is on, then posts the phone, the MD5 of the password and the stored "astrict"
 * value to the login endpoint. Both network callbacks pass their reply to mUIHandler, so all UI
 * work runs on the main thread. A what=1 message handles the login reply; on success it stores the
 * user, opens FooterPageActivity and calls LoadAdTemplate. That call's reply arrives as what=7,
 * which saves the first server template or a built default into the local template table and then
 * finishes this screen. The shared BaseActivity.user must therefore be set before the template
 * request is sent.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.administrator.yituiguang.util.MD5;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class LoginStartActivity extends BaseActivity{
    private TextView pagername;
    private TextView register;
    private TextView findpwd;
    private ImageView leftimg;
    private EditText tel_edit,pwd_edit;
    private TextView submit;
    private ImageView xy_img;
    private TextView xy;
    private TextView user_xy;
    private String tel,pwd;
    /**
     * The server's status replies are compared against the JSON-serialized forms of these words,
     * not the bare words, because onSuccess passes the raw response body to the handler.
     */
    private String error = JsonUtil.ObjToJson("error");
    private String unregistered = JsonUtil.ObjToJson("unregistered");
    private String pwderror = JsonUtil.ObjToJson("pwderror");
    private String astricterror = JsonUtil.ObjToJson("astricterror");
    /**
     * Filled from the "name" extra in onCreate; when it equals "分析", the back button also switches
     * FooterPageActivity to its "制作" tab.
     */
    private String footerCarName = "";
    /**
     * Filled from the "type" extra, default 0; a value of 1 makes a successful login select the
     * second footer tab.
     */
    private int type = 0;
    UMShareAPI mShareAPI;
    public ArrayList<adinfo> bottom = new ArrayList<>();
    /**
     * Starts true and is flipped by taps on xy_img; submit does nothing but show a toast while it
     * is false.
     */
    boolean consent = true;
    /**
     * Reloaded from the local template table at the start of every handler message; in case 7 an
     * empty list triggers the default ad.
     */
    private List<AdTemplate>mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        SkinManager.getInstance().register(this);
        mShareAPI = UMShareAPI.get(this);
        themes();
        InitView();
        SetOncilck();
        this.footerCarName = getIntent().getStringExtra("name");
        this.type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void InitView() {
         pagername = (TextView) findViewById(R.id.pagername);
         register = (TextView) findViewById(R.id.register);
         findpwd = (TextView) findViewById(R.id.findpwd);
         leftimg = (ImageView) findViewById(R.id.leftimg);
         tel_edit = (EditText) findViewById(R.id.tel_edit);
         pwd_edit = (EditText) findViewById(R.id.pwd_edit);
         submit = (TextView) findViewById(R.id.submit);
         xy_img = (ImageView) findViewById(R.id.xy_img);
         xy = (TextView) findViewById(R.id.xy);
         user_xy = (TextView) findViewById(R.id.login_user_secret_button);
         pagername.setText("登录");
         leftimg.setImageResource(R.mipmap.gobreak);

    }

    @Override
    public void SetOncilck() {
        super.SetOncilck();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.leftimg:
                        // Coming back to the "分析" tab after an abandoned login moves the footer to
                        // "制作" and checks radio button 0, so the visible tab and the radio group
                        // stay in step.
                        if (footerCarName != null) {
                            if (footerCarName.equals("分析")) {
                                if (FooterPageActivity.tabHost != null) {
                                    FooterPageActivity.tabHost.setCurrentTabByTag("制作");
                                }
                                RadioButton productradiobtn = (RadioButton)FooterPageActivity.radioGroup.getChildAt(0);
                                productradiobtn.toggle();
                            }
                        }
                        finish();
                        break;
                    case R.id.findpwd:
                        Intent intent = new Intent(LoginStartActivity.this,FindpwdActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.submit:
                        // The input is trimmed, so a field holding only spaces counts as empty and
                        // gets the "please enter" toast.
                        tel = tel_edit.getText().toString().trim();
                        pwd = pwd_edit.getText().toString().trim();
                        // Consent is checked before the fields, so with the toggle off the
                        // agreement toast appears even when both fields are filled.
                        if (consent)
                        {
                            if(tel != null && !tel.equals("")) {
                                if (pwd != null && !pwd.equals("")) {
                                    Login(tel,pwd);

                                } else
                                    ToastShow("请输入密码");
                            } else{
                                ToastShow("请输入手机号");
                            }
                        }else{
                            ToastShow("请同意用户协议");
                        }

                        break;
                    case R.id.register:
                        Intent intent2 = new Intent(LoginStartActivity.this,RegisterActivity.class);
                        startActivity(intent2);
                        // The register screen replaces this one, so pressing back from
                        // registration does not return here.
                        finish();
                        break;
                    case R.id.login_user_secret_button:
                        Intent protocolIntent = new Intent(LoginStartActivity.this,UserprotocolActivity.class);
                        startActivity(protocolIntent);
                        break;
                    case R.id.xy:
                        Intent IntentXy = new Intent(LoginStartActivity.this,UserprotocolActivity.class);
                        startActivity(IntentXy);
                        break;
                        case R.id.xy_img:
                        // Each tap swaps both the flag and the checkbox image, which keeps the
                        // icon matching the state that submit reads.
                        if (consent) {
                            consent = false;
                            xy_img.setImageResource(R.mipmap.jux);
                        }else {
                            consent = true;
                            xy_img.setImageResource(R.mipmap.jux_pre);
                        }
                        break;
                    default:break;
                }
            }
        };
        leftimg.setOnClickListener(onClickListener);
        register.setOnClickListener(onClickListener);
        findpwd.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
        user_xy.setOnClickListener(onClickListener);
        xy_img.setOnClickListener(onClickListener);
        xy.setOnClickListener(onClickListener);
    }



    /**
     * Shows the loading dialog, which the what=1 branch dismisses. The password is sent only as
     * its MD5 hash, and "astrict" defaults to "0" until a successful login stores the server's
     * value.
     */
    private void Login(String tel,String pwd){
        loadingDialog.show();
        String md5Pwd = MD5.md5(pwd);
        String aStrict = SharedPreferencesUtil.getString(this, "astrict", "0");
        OkGo.post("https://www.promo-server.example/EpromotionApi/loginnew")
                .params("tel", tel)
                .params("pwd", md5Pwd)
                .params("astrict", aStrict)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("*****登录***",s.toString());
                        // Tags the reply with what=1 so the handler routes it to the login branch;
                        // the network callback itself touches no views.
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }
                    //网络访问请求错误返回的参数
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(1);
                        // A network failure posts the literal "error", which the handler treats
                        // like an error status and answers with the "busy, try later" toast.
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * Built with the no-argument constructor while the activity's fields are set up on the main
     * thread, so handleMessage runs on the main thread for replies from both requests.
     */
    private Handler mUIHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            mList = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
            switch (msg.what){
                case 1:
                    if (msg.obj != null) {
                        String s = (String) msg.obj;
                        // An empty body, the serialized "error" or the literal "error" all fall
                        // through to the busy toast; every other body is a status word or user
                        // JSON.
                        if (!"".equals(s) && !error.equals(s) && !"error".equals(s)) {
                            //登录成功返回数据
                            if (unregistered.equals(s)) {
                                ToastShow("手机号码未注册");
                            } else if (pwderror.equals(s)) {
                                ToastShow("账号密码错误");
                            }else if (astricterror.equals(s)){
                                // A restriction reply sends the user to verification with the
                                // typed phone number and closes this screen.
                                Intent intent = new Intent(LoginStartActivity.this,VerificationActivity.class);
                                intent.putExtra("tel",tel);
                                startActivity(intent);
                                finish();
                            } else {
                                // Any other body is parsed as a user. It is written to the user
                                // table, made the shared BaseActivity.user and its id and astrict
                                // are saved in preferences, so the next Login call sends the new
                                // astrict value.
                                Users u = JsonUtil.JsonToObj(s, Users.class);
                                Daoutil.getUserInstance().update(u);
                                Daoutil.getUserInstance().insertObject(u);
                                user = u;
                                String astrict = u.getAstrict();
                                String id = u.getId();
                                SharedPreferencesUtil.putString(LoginStartActivity.this,"uid",id);
                                SharedPreferencesUtil.putString(LoginStartActivity.this,"astrict",astrict);
                                // The phone number becomes the push alias for this device; the
                                // result callback below ignores the outcome.
                                JPushInterface.setAlias(LoginStartActivity.this, user.getTel(), tagAliasCallback);
                                Intent intent = new Intent(LoginStartActivity.this, FooterPageActivity.class);
                                startActivity(intent);
                                ToastShow("登录成功");
                                // Requested after FooterPageActivity has started, but this
                                // activity stays open until the what=7 reply calls finish, because
                                // the handler still has to receive that reply.
                                LoadAdTemplate();
                                // With type 1, the footer is moved to its "效果" tab and radio
                                // button 1 is checked to match.
                                if (type == 1) {
                                    if (FooterPageActivity.tabHost != null) {
                                        FooterPageActivity.tabHost.setCurrentTabByTag("效果");
                                    }
                                    RadioButton productradiobtn = (RadioButton)FooterPageActivity.radioGroup.getChildAt(1);
                                    productradiobtn.toggle();
                                }
                            }
                        } else {
                            ToastShow("现在有点忙，过会儿再试试");
                            loadingDialog.dismiss();
                        }
                    }
                    loadingDialog.dismiss();
                    break;
                case 7:
                    if (msg.obj != null) {
                        String s = (String) msg.obj;
                        // "[]" means the server has no template for this user. A non-empty list
                        // saves only its first element. Any failure with templates already stored
                        // keeps the stored ones; for example, "error" with one local template
                        // saves nothing and just finishes.
                        if (!"".equals(s) && !ERROR.equals(s) && !"error".equals(s) && !"[]".equals(s)) {
                            List<AdTemplate> templates = JsonUtil.JsonToObj(s, new TypeToken<List<AdTemplate>>() {}.getType());
                            if (templates != null && templates.size() > 0) {
                                SaveMb2(templates.get(0));
                            }
                            finish();
                        } else {
                            // 没有模板时使用默认广告
                            if ("[]".equals(s) || mList.isEmpty()) {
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

    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> set) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can complete flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        // Dismissed before pausing so the dialog is not left attached when another activity, such
        // as FooterPageActivity, comes to the front.
        loadingDialog.dismiss();
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the skin manager drops its reference to this
        // activity.
        SkinManager.getInstance().unregister(this);
    }
    /**
     * 获取启动页模板
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void LoadAdTemplate() {
        // Sends nothing when no user is set. The dialog is shown only while the activity is
        // neither destroyed nor finishing, and the isDestroyed check is why the method needs API
        // 17. The reply is tagged what=7 with the user's id as the only parameter.
        if (BaseActivity.user != null) {
            if (!isDestroyed()) {
                if (!isFinishing()) {
                    loadingDialog.show();
                }
            }
            String uid = BaseActivity.user.getId();
            OkGo.post("http://www.promo-server.example/EpromotionApi/findadtemplate")
                    .params("uid",uid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Message msg = mUIHandler.obtainMessage(7);
                            msg.obj = s;
                            msg.sendToTarget();
                        }
                        //网络访问请求错误返回的参数
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Message msg = mUIHandler.obtainMessage(7);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }
                    });
        }
    }

    /**
     * Marks the template as type 0, floating and iswode 1. If the template has no id, it gets the
     * current Date's string as its id. All stored templates are deleted before the insert, so the
     * table holds exactly this one template afterwards.
     */
    private void SaveMb2(AdTemplate mb) {
        Date now = new Date(System.currentTimeMillis());
        mb.setType(0);
        if (mb.getId() == null) {
            mb.setId(now.toString());
        }

        mb.setIsfloata(true);
        mb.setIswode(1);
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(mb);
        finish();
    }

    /**
     * Builds a three-part bottom ad. Part one has type 4 and uses the user's icon and "name-phone"
     * text, with placeholders for empty values. Part two has type 1 and uses a fixed QR image.
     * Part three has type 0 and takes its image and link from the "bottom" and "ad" preferences,
     * with defaults. The list is stored both as objects and as JSON on the template, then saved
     * through SaveMb2. This method reads BaseActivity.user directly, so it relies on the non-null
     * check done in LoadAdTemplate.
     */
    private void addDefaultAd() {
        bottom = new ArrayList<>();
        //底部广告实体类
        adinfo top = new adinfo();
        adinfo middle = new adinfo();
        adinfo bottoma = new adinfo();

        top.setAd_type(4);//广告类型
        // A null or empty icon falls back to the default avatar image; the text below applies the
        // same rule to the name and to the phone number.
        top.setImg_info(BaseActivity.user.getU_ico() != null && !TextUtils.isEmpty(BaseActivity.user.getU_ico()) ? BaseActivity.user.getU_ico() : "http://www.promo-server.example/EpromotionApi/upload/mr/mr_tx.png");//图
        top.setAd_info((BaseActivity.user.getU_name() != null && !TextUtils.isEmpty(BaseActivity.user.getU_name()) ? BaseActivity.user.getU_name() : "可修改成产品名称") + "-" + (BaseActivity.user.getTel() != null && !TextUtils.isEmpty(BaseActivity.user.getTel()) ? BaseActivity.user.getTel() : "电话") + "-可修改成产品简介业务范围，点击咨询热线，拨打电话");//信息;
        bottom.add(top);
        middle.setAd_type(1);
        middle.setImg_info("http://www.promo-server.example/EpromotionApi/upload/mr/mr_ewm.png");
        middle.setAd_info("此处可换成你的商品介绍" + "-" + "此处可换成你的店铺介绍,点击关注加微信关注");//信息
        bottom.add(middle);
        bottoma.setAd_type(0);
        bottoma.setImg_info(SharedPreferencesUtil.getString(LoginStartActivity.this, "bottom", "http://www.promo-server.example/EpromotionApi/upload/mr/dibu1.png"));//图
        bottoma.setAd_info(SharedPreferencesUtil.getString(LoginStartActivity.this, "ad", "http://www.promo-server.example/down/ad/"));//信息
        bottom.add(bottoma);
        AdTemplate template = new AdTemplate();

        template.setDown_ad(bottom);
        // The same list is also kept as JSON text, so whatever reads botton_content sees the same
        // three entries as down_ad.
        template.setBotton_content(JsonUtil.ObjToJson(bottom));
        template.setIsfloata(true);
        SaveMb2(template);
    }
}
