/*
 * Shows one news item with a row of share targets, uploads the item together with the locally
 * stored ad template, and then hands the server's version of the item to the Umeng share SDK, the
 * clipboard or the system chooser. onCreate asks the server which share path to use, loads the
 * item from the intent extras and wires one click listener to every control. A share button
 * records its target in sharewhere and calls ToSharen; the POST reply returns on mUIHandler as
 * message 1, which replaces news with the parsed reply and calls share(), and share() builds the
 * thumbnail and dispatches on sharewhere. The fields news, sharewhere, shareway and
 * open_follow_custom carry state between these asynchronous steps, so a share reads whatever
 * shareway the startup lookup has set by then, or the default 1 if it has not answered.
 */
package com.example.administrator.yituiguang.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.GlideApp;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.PayDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.Base64Coder;
import com.example.administrator.yituiguang.util.Bimp;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.ScreenUtils;
import com.example.administrator.yituiguang.util.ShareUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.changeskin.SkinManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class ShareNewsActivity extends BaseActivity {
    private TextView pagername;
    private ImageView leftimg;
    private ImageView ico;
    private TextView title;
    private TextView explain;
    private TextView preview;
    private LinearLayout button_wx;
    private LinearLayout button_pyq;
    private LinearLayout button_qq;
    private LinearLayout button_qzone;
    private LinearLayout button_wb;
    private LinearLayout button_lj;
    private LinearLayout button_more;
    private TextView submit;
    private LinearLayout title_ico;

    private LocalBroadcastManager broadcastManager;
    /**
     * Gates the submit button; it becomes true when the intent type is 1 or once share() has run
     * for a server reply.
     */
    private boolean isshare;
    /**
     * Ad lists copied into news before every upload; when no ad template is stored they keep
     * whatever they last held, starting as empty lists.
     */
    private ArrayList<adinfo> top = new ArrayList<>();
    private ArrayList<adinfo> bottom = new ArrayList<>();

    private News news;
    /**
     * Set to 1 only when the intent type is 1.
     */
    private int sharetyep = 0;
    private int tab;
    /**
     * Intent extra "type", default 0; with 1 the item arrives with its tracking flag and the
     * submit button is active at once, and with 0 Gotoback also closes the open Articledetails
     * screen.
     */
    private int type = 0;

    /**
     * Status replies are matched against the JSON encoding of these words, built once here, so the
     * handler compares whole reply strings instead of parsing each reply first.
     */
    private String ERROR = JsonUtil.ObjToJson("error");
    private String UNREGISTERED = JsonUtil.ObjToJson("unregistered");
    private String NOSHARE = JsonUtil.ObjToJson("noshare");
    private String NOLOGIN = JsonUtil.ObjToJson("nologin");

    /**
     * Target picked by the last button: 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 QZONE, 5 SINA, 6 copy
     * link, 7 system chooser. It is read after the network round trip by sharenews and by the
     * error listener, so it must be set before ToSharen runs.
     */
    private int sharewhere;
    private ClipboardManager myClipboard;
/**
 * 分享界面
 * */

//    分享方式的选择
    private int shareway = 1;
    private boolean prepare = false;
    private ShareUtil shareUtil;

    private int shareok = 0;
    private int type2_;

//    是否开启客户追踪
    private int open_follow_custom = 0;
    private RelativeLayout visitor_switch_layout;
    private ImageView visitor_switch;

    /**
     * Brings OkGo callbacks back to the main thread: message 1 carries the upload reply and
     * message 3 carries the share-way reply, each as the raw response string.
     */
    @SuppressLint("HandlerLeak")
    private android.os.Handler mUIHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reply to Sharenews: a recognised status word opens an upgrade dialog, a
                // disabled-account toast or a re-login dialog; any other non-empty reply is taken
                // as the updated News and shared straight away.
                case 1:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        // An empty string, the encoded "error" word or the plain "error" that
                        // onError posts all count as failure and only show the busy toast.
                        if (!"".equals(json)&&!ERROR.equals(json)&&!"error".equals(json)) {
                            if (UNREGISTERED.equals( json)) {
                                new PayDialog(ShareNewsActivity.this,"您的试用期已结束，欢迎升级正式版本。让强大的易推广伴您开启商业胜利之旅！","aa","aa",ShareNewsActivity.this,2,1).show();
                            } else if (NOSHARE.equals( json)) {
                                ToastShow("您的账号被禁用，请联系管理员！");
                            } else if (NOLOGIN.equals( json)) {
                                new CommonDialog(ShareNewsActivity.this, "取消", "退出并登录", "您的账号在其他手机登录，请退出当前账号并重新登录", 3).show();
                            } else {
                                try {
                                    // The server's reply replaces the intent's item, so share()
                                    // uses the link and fields the server returned; a reply that
                                    // fails to parse ends in the busy toast instead.
                                    news= JsonUtil.JsonToObj(json,News.class);

                                    share();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastShow("现在有点忙，过会儿再试试");
                                }
                            }

                        }else {
                            ToastShow("现在有点忙，过会儿再试试");
                            loadingDialog.dismiss();
                        }
                    }
                    // Reached on every message-1 path, so the loading dialog shown by Sharenews is
                    // closed whatever the outcome.
                    loadingDialog.dismiss();
                    break;
                // Reply to Getway: only the exact strings "1" or "0" change shareway, so an error
                // or any other text leaves the current value, which starts at 1.
                case 3:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (!"".equals(json)&&!ERROR.equals(json)&&!"error".equals(json)) {

                            if (json.equals("1")) {
                                shareway=1;

                            } else if (json.equals("0")) {
                                shareway=0;
                            }


                        }
                    }
                    break;
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_news);
        SkinManager.getInstance().register(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Runtime permissions exist only from API 23, so the storage request is made only there;
        // on older systems the manifest grant applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }
        // Static handle to the live screen so other classes can call its public methods; onDestroy
        // clears it.
        mShareNewsA=this;
        themes();

        // Started before the views exist; its answer lands later through message 3 and only
        // matters once a share button is pressed.
        Getway();
        shareUtil =new ShareUtil(this);
//      类的实例化的特征 （布局文件的设置获取）
        InitView();
//      类的事件监听特征
        SetOncilck();
    }



    public static ShareNewsActivity mShareNewsA;
    /**
     * Builds a full-screen ImageView overlay from a fixed drawable; tapping the overlay removes
     * that same view from the window manager.
     */
    public void show() {
        windowManager = getWindowManager();

        img = new ImageView(ShareNewsActivity.this);
        getParams(img, R.mipmap.a2);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(v);
            }
        });
    }
    private ImageView img;
    private WindowManager windowManager;
    /**
     * Adds the given view to the window manager covering the whole screen, choosing the window
     * type by whether the overlay permission is granted and by API level.
     */
    public void getParams(ImageView imgview, int imageRes) {
        imgview.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        imgview.setScaleType(ImageView.ScaleType.FIT_XY);
        imgview.setImageResource(imageRes);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        String packageName = getPackageName();
        PackageManager pm = getPackageManager();
        // The overlay permission is read from the package manager rather than assumed, since the
        // allowed window types differ with and without it.
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName));
        // As in HotActivity: API 26 refuses TYPE_PHONE, API 24 refuses TYPE_TOAST from an app.
        if (permission) {
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;  //有悬浮窗权限
        } else {
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_APPLICATION : WindowManager.LayoutParams.TYPE_TOAST; //没有悬浮窗权限
        }
        // RGBA_8888 with a top-left gravity plus width and height equal to the screen size makes
        // the image fill the display from its corner.
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = ScreenUtils.getScreenWidth(this);
        params.height = ScreenUtils.getScreenHeight(this);
        windowManager.addView(imgview, params);
    }
    private boolean Isfloat;

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg =(ImageView) findViewById(R.id.leftimg);
        ico = (ImageView) findViewById(R.id.ico);
        title =(TextView) findViewById(R.id.title);
        explain = (TextView) findViewById(R.id.explain);
        preview =(TextView) findViewById(R.id.preview);
        button_wx = (LinearLayout) findViewById(R.id.button_wx);
        button_pyq =(LinearLayout) findViewById(R.id.button_pyq);
        button_qq = (LinearLayout) findViewById(R.id.button_qq);
        button_qzone =(LinearLayout) findViewById(R.id.button_qzone);
        button_wb = (LinearLayout) findViewById(R.id.button_wb);
        button_lj = (LinearLayout) findViewById(R.id.button_lj);
        button_more =(LinearLayout) findViewById(R.id.button_more);
        submit = (TextView) findViewById(R.id.submit);

        title_ico = (LinearLayout) findViewById(R.id.title_ico);

        pagername.setText("发布分享广告");
        leftimg.setImageResource(R.mipmap.gobreak);
        visitor_switch = (ImageView) findViewById(R.id.visitor_switch);
        // Must run after the findViewById calls above, because it writes into title, explain, ico,
        // visitor_switch and submit.
        loadNews();
    }

    /**
     * Reads the item and the type flag from the intent and fills the header; a missing item shows
     * the placeholder icon and the "无标题" title instead of failing.
     */
    private void loadNews(){
        type = getIntent().getIntExtra("type", 0);
        if (type != 1){
            news = (News) getIntent().getSerializableExtra("news");
        }else {
            news = (News) getIntent().getSerializableExtra("news");

//          open_follow_custom 是否开启追踪 0 未开启 1 开启
            open_follow_custom = news.getOpen_follow_custom();
            if (open_follow_custom==1){
//                开启状态
                visitor_switch.setImageResource(R.drawable.k);
            }else {
                visitor_switch.setImageResource(R.drawable.g);
            }
            sharetyep = 1;
            isshare = true;

            // The submit background follows the saved theme, defaulting to blue; a theme other
            // than pink or blue leaves the layout's background as is.
            int theme = SharedPreferencesUtil.getInt(ShareNewsActivity.this,"theme",ChangeThemeActivity.THEME_BLUE);
            if (theme==ChangeThemeActivity.THEME_PINK){
                submit.setBackgroundResource(R.drawable.software_pink);
            }else if (theme==ChangeThemeActivity.THEME_BLUE){
                submit.setBackgroundResource(R.drawable.software_blue);
            }
        }

        tab = getIntent().getIntExtra("tab", 1);

        // Loading an empty string when there is no icon still lets Glide show the loadimg2
        // placeholder in the view.
        if (news!=null&&news.getIco()!=null){
            GlideApp.with(this).load(news.getIco()).placeholder(R.mipmap.loadimg2).into(ico);
        }else {
            GlideApp.with(this).load("").placeholder(R.mipmap.loadimg2).into(ico);
        }

        if (news!=null){
            title.setText(news.getTitle()!=null?news.getTitle():"无标题");
            explain.setText(news.getDesc()!=null?news.getDesc():"");
        }else {
            title.setText("无标题");
            explain.setText("");
        }
    }

    /**
     *
     * 类的事件监听特征
     */
    @Override
    public void SetOncilck() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:

                        finish();
                        break;
                    case R.id.preview:
                        if (news != null && !news.equals("")) {
                                        // Closes any open Articledetails before starting a new
                                        // one, so only one copy stays on the stack, and this
                                        // screen then finishes so Back does not return here.
                                        if (Articledetails.instance != null) {
                                            Articledetails.instance.finish();
                                        }

                                        final Intent intent = new Intent(ShareNewsActivity.this, Articledetails.class);
                                        final Bundle bundle = new Bundle();
                                        bundle.putSerializable("news", news);
                                        Log.e("分享地址：", news.getShare_link());
                                        intent.putExtra("From", 1);
                                        intent.putExtra("ctype", 14);
                                        intent.putExtra("num", 1);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                        }

                        break;
                    case R.id.button_wx:
                            // Each share button sets the target number and a readable label; the
                            // label travels inside the news JSON uploaded by ToSharen.
                            sharewhere =1;
                            news.setShareadd("微信");
                            ToSharen();


                        break;
                    case R.id.button_pyq:
                            sharewhere =2;
                            news.setShareadd("微信朋友圈");
                            ToSharen();
                        break;
                    case R.id.button_qq:
                        sharewhere =3;
                        news.setShareadd("QQ");
                        ToSharen();

                        break;
                    case R.id.button_qzone:
                        sharewhere =4;
                        news.setShareadd("QQ空间");
                        ToSharen();

                        break;
                    case R.id.button_wb:
                        sharewhere =5;
                        news.setShareadd("新浪微博");
                        ToSharen();
                        break;
                    case R.id.button_lj:
                        sharewhere =6;
                        news.setShareadd("复制链接");
                        ToSharen();
                        break;
                    case R.id.button_more:
                        sharewhere =7;
                        news.setShareadd("其他分享");
                        ToSharen();
                        break;
                    case R.id.title_ico:
                        if (news != null && !news.equals("")) {
                            if (Articledetails.instance != null) {
                                Articledetails.instance.finish();
                            }

                            final Intent intent = new Intent(ShareNewsActivity.this, Articledetails.class);
                            final Bundle bundle = new Bundle();
                            bundle.putSerializable("news", news);
                            Log.e("分享地址：", news.getShare_link());
                            intent.putExtra("From", 1);
                            intent.putExtra("ctype", 14);
                            intent.putExtra("num", 1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }

                        break;
                    case R.id.visitor_switch:

                        //判断当前账号的类型
                        if (BaseActivity.user.getType() == 0) {
//                            是普通账号
//                        弹出提示窗，提示前往升级
                            new PayDialog(ShareNewsActivity.this,"升级专业版才能使用此功能：谁看了您的文章一目了然，让营销更精准，快去升级吧","aa","aa",ShareNewsActivity.this,2,1).show();
                        } else if (BaseActivity.user.getType() == 1) {
                            if (open_follow_custom == 1) {
                                visitor_switch.setImageResource(R.drawable.g);
                                open_follow_custom = 0;
                            } else {
                                visitor_switch.setImageResource(R.drawable.k);
                                open_follow_custom = 1;
                            }
                        }
                        break;
                    case R.id.submit:
                        // Ignored until isshare is true, so a type-0 item cannot be submitted
                        // before a share has gone through.
                        if (isshare) {
                            Gotoback();
                        }

                        break;
                    default:
                        break;
                }
            }
        };
        leftimg.setOnClickListener(onClickListener);

        button_wx.setOnClickListener(onClickListener);
        button_pyq.setOnClickListener(onClickListener);
        button_qq.setOnClickListener(onClickListener);
        button_qzone.setOnClickListener(onClickListener);
        button_wb.setOnClickListener(onClickListener);
        button_lj.setOnClickListener(onClickListener);
        button_more.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
        title_ico.setOnClickListener(onClickListener);

        preview.setOnClickListener(onClickListener);
        visitor_switch.setOnClickListener(onClickListener);
    }


    /**
     * Finishes this screen and the article screens that may be open, switches the footer tab host
     * to the "效果" tab, checks the second radio button and asks the Result screen, if it exists, to
     * reload.
     */
    public void goResult(){
        finish();
        if (Articledetails.instance != null) {
            Articledetails.instance.finish();
        }
        if (NewsContentActivity.newsContentActivity != null) {
            NewsContentActivity.newsContentActivity.finish();
        }
        if (FooterPageActivity.tabHost != null) {
            FooterPageActivity.tabHost.setCurrentTabByTag("效果");
        }
        ((RadioButton) FooterPageActivity.radioGroup.getChildAt(1)).toggle();
        if (Result.result!=null){
            Result.result.LoadData();
        }
    }
    /**
     * For type 0 the article screen under this one is closed too, so the user lands back past the
     * article; for other types only this screen finishes.
     */
    public void Gotoback(){
        if (type == 0) {
            if (Articledetails.instance != null) {
                Articledetails.instance.finish();
            }

        }
        finish();
    }

    /**
     * Completes news with the ad template, the stored author flag and the current tracking switch,
     * then uploads it; the reply drives the rest of the share through message 1.
     */
    private void ToSharen(){
        AdddefaultAd();
        int open_author = SharedPreferencesUtil.getInt(this,"open_author",0);
        news.setOpen_author(open_author);
        news.setOpen_follow_custom(open_follow_custom);
        // Channels 6, 14 and 15 are posted to one endpoint and every other channel to another;
        // both replies are handled the same way.
        if (news.getChannel()==6||news.getChannel()==14||news.getChannel()==15){
            Sharenews("http://www.share-api.example/EpromotionApi/employrankingn",JsonUtil.ObjToJson(news));
        }else {

            Sharenews("http://www.share-api.example/EpromotionApi/sharenewsn",JsonUtil.ObjToJson(news));
        }
    }

    /**
     * Copies the first stored ad template into news; wode is reset to 0 first, so with no template
     * the item goes out with wode 0 and without the template's HTML.
     */
    private void AdddefaultAd(){
        List<AdTemplate> adTemplates = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        news.setWode(0);
        if (adTemplates != null && adTemplates.size()>0){
            news.setTop_ad_html(adTemplates.get(0).getTop_html());
            news.setDown_ad_html(adTemplates.get(0).getDow_html());
            news.setWode(adTemplates.get(0).getIswode());
        }
        // The current user's id is set only when a user is logged in; otherwise whatever id the
        // item already carried stays.
        if (user != null)news.setU_id(user.getId());
        if (adTemplates != null && adTemplates.size()>0){
            // Parses the template's JSON ad content into adinfo lists; these overwrite top and
            // bottom, which are then attached to news even when no template exists.
            top = JsonUtil.JsonToObj(adTemplates.get(0).getTop_content(),new TypeToken<ArrayList<adinfo>>(){}.getType());
            bottom = JsonUtil.JsonToObj(adTemplates.get(0).getBotton_content(),new TypeToken<ArrayList<adinfo>>(){}.getType());
        }
        news.setTop_ad(top);
        news.setDown_ad(bottom);
    }

    /**
     * Shows the loading dialog and posts the item; both success and failure are sent as message 1,
     * so the handler is the single place where the dialog is closed.
     */
    private void Sharenews(String url ,String json){
        loadingDialog.show();
        // The stored "astrict" value is sent with every upload, defaulting to "0" when nothing has
        // been saved.
        String astrict = SharedPreferencesUtil.getString(ShareNewsActivity.this,"astrict","0");
        Log.i("参数","json:"+json+"\n"+" astrict:"+astrict);
        OkGo.<String>post(url)
                .params("json", json)
                .params("astrict",astrict)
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
                        // A network failure is reported as the plain string "error", which the
                        // message-1 check treats like a failed reply.
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * Asks the server once per screen opening for the share way; failure is posted as "error",
     * which leaves shareway at its default.
     */
    private void Getway(){
        OkGo.<String>post("http://www.share-api.example/EpromotionApi/findmond")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("*****分享方式 ***",s.toString());
                        Message msg = mUIHandler.obtainMessage(3);
                        msg.obj = s;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(3);
                        msg.obj = "error";
                        msg.sendToTarget();


                    }

                });
    }

    private void shareSelect(){
        if (sharetyep == 1){
            share();
        }else {
            if (news.getChannel()==6||news.getChannel()==14||news.getChannel()==15){
                Sharenews("http://www.share-api.example/EpromotionApi/employrankingn", JsonUtil.ObjToJson(news));
            }else {
                Sharenews("http://www.share-api.example/EpromotionApi/sharenewsn",JsonUtil.ObjToJson(news));
            }
        }
    }

    /**
     * Runs after a successful upload: it activates the submit button, syncs the account type from
     * the reply and builds the thumbnail before dispatching to the chosen target.
     */
    private void share(){
        isshare = true;
        int theme = SharedPreferencesUtil.getInt(ShareNewsActivity.this,"theme",ChangeThemeActivity.THEME_BLUE);
        if (theme==ChangeThemeActivity.THEME_PINK){
            submit.setBackgroundResource(R.drawable.software_pink);
        }else if (theme==ChangeThemeActivity.THEME_BLUE){
            submit.setBackgroundResource(R.drawable.software_blue);
        }
        // When the reply says the account is type 0 but the local user is type 1, the local record
        // is downgraded, saved and announced with a "user" broadcast so other screens refresh.
        if (news.getUserstype() != null && news.getUserstype() == 0 && user.getType() == 1){
            user.setType(0);
            Daoutil.getUserInstance().updateObject(user);
            sendBroadcast(new Intent("user"));
        }

        if (news.getIco()!=null && !"".equals(news.getIco())){
            if (news.getIco().startsWith("http")) {
                sharenews(new UMImage(this, news.getIco()));
            } else {
                String s = "http:"+news.getIco();
                sharenews(new UMImage(this, s));
            }
        }else {
            sharenews(null);
        }
    }

    private void loadmg(String url){
        final File file = new File(Environment.getExternalStorageDirectory(), "abc");

        OkGo.<File>get(url).execute(new FileCallback(file.getPath(),"abc12.jpg") {

            @Override
            public void onSuccess(File file, Call call, Response response) {

                Uri fileUri = Uri.fromFile(file);
                Message msg = mUIHandler.obtainMessage(2);
                msg.obj = file;
                msg.sendToTarget();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * 检测某APP是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public boolean isAvilible(Context context, String packageName) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        // 逐一比较包名（忽略大小写）
        for (int i = 0; i < packageInfos.size(); i++) {
            // Compares package names ignoring case and returns on the first match, so an empty
            // package list simply yields false.
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a web card from the item's link, title and description and sends it to the target in
     * sharewhere; each app target first checks that the matching app package is installed and
     * stops with a toast if it is not.
     */
    private void sharenews(UMImage umImage) {
        MobclickAgent.onEvent(this, "sharenews");
        UMWeb web = new UMWeb(news.getShare_link());
        web.setTitle(news.getTitle());//标题
        web.setDescription(news.getDesc());//描述
        if (umImage!=null) {
            web.setThumb(umImage);  //缩略图
        }else {
            web.setThumb(new UMImage(this,R.mipmap.newsimg));  //缩略图
        }
        switch (sharewhere){
            case 1:
                if (!isAvilible(ShareNewsActivity.this, "com.tencent.mm")){
                    ToastShow("未找到微信应用");
                    return;
                }
                // With shareway 1 the share goes through the Umeng SDK with umShareListener2; with
                // 0 ShareUtil receives the title and link joined as one text.
                if (shareway==1) {
                    new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                            .setCallback(umShareListener2).share();
                }else if (shareway==0){

                    shareUtil.shareUrl("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", news.getTitle()+news.getShare_link(), news.getTitle(), null);
                }

                break;
            case 2:
                if (!isAvilible(ShareNewsActivity.this, "com.tencent.mm")){
                    ToastShow("未找到微信应用");
                    return;
                }
                if (shareway==1) {
                    new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                            .setCallback(umShareListener2).share();
                }
                else if (shareway==0){
                }

                break;
            case 3:
                // Either of the two QQ packages is enough, so the toast appears only when neither
                // is installed.
                if (!isAvilible(ShareNewsActivity.this, "com.tencent.qqlite")&&!isAvilible(ShareNewsActivity.this, "com.tencent.mobileqq")){
                    ToastShow("未找到QQ应用");
                    return;
                }
                new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener2).share();
                break;
            case 4:
                if (!isAvilible(ShareNewsActivity.this, "com.tencent.qqlite")&&!isAvilible(ShareNewsActivity.this, "com.tencent.mobileqq")){
                    ToastShow("未找到QQ应用");
                    return;
                }
                new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                        .setCallback(umShareListener2).share();
                break;
            case 5:
                if (!isAvilible(ShareNewsActivity.this, "com.sina.weibo")){
                    ToastShow("未找到微博应用");
                    return;
                }
                new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                        .setCallback(umShareListener2).share();
                break;
            case 6:
                // Copies only the share link as plain text; no SDK callback follows, so the
                // success toast is shown here directly.
                myClipboard =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", news.getShare_link());
                myClipboard.setPrimaryClip(myClip);
                ToastShow("已复制成功");
                // Clears the shared text field on the Make screen when that screen exists, as the
                // SDK success callbacks also do.
                if(Make.edittext!=null){
                    Make.edittext.setText("");
                }
                break;
            case 7:

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The chooser receives the title followed immediately by the link, with no
                // separator between them.
                intent.putExtra(Intent.EXTRA_TEXT, news.getTitle() + news.getShare_link());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }

    /**
     * Logs the user out locally: deletes every stored user, resets the JPush alias to "0", clears
     * the shared user and broadcasts "user" so listeners update.
     */
    public void Toactivate() {
        Daoutil.getUserInstance().deleteAll(Users.class);
        JPushInterface.setAlias(this, "0", tagAliasCallback);
        user = null;
        sendBroadcast(new Intent("user"));
    }

    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
        }
    };

    private String setbitmap(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap = Bimp.comp(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            /**100表示不压缩，而是把压缩后的数据存放到baos中*/

            byte[] byteArray = baos.toByteArray();

            String string = new String(Base64Coder.encodeLines(byteArray));
            return string;
        }
        return null;
    }

    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // 读取uri所在的图片
            Bitmap bitmap = MediaStore.Images.Media
                    .getBitmap(this.getContentResolver(), uri);

            return bitmap;
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     *
     * requestCode 请求码，即调用startActivityForResult()传递过去的值
     * resultCode 结果码，结果码用于标识返回数据来自哪个新Activity
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, which the Umeng SDK needs to deliver share
        // results from other apps to the listeners below.
        UMShareAPI.get(ShareNewsActivity.this)
                .onActivityResult(requestCode, resultCode, data);
    }
    public void toPaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        startActivity(intent);
    }

    public void GoToactivate(){
        Intent intent = new Intent(this,ActivateActivity.class);
        startActivity(intent);
    }

    public void Toexplain(){
        Intent intent = new Intent(this,ExplainActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        // The static handle is cleared first so no caller reaches this screen while it is being
        // torn down.
        mShareNewsA=null;
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }


    /**
     * Requests both storage permissions with request code 1 when either one is missing; the
     * outcome arrives in onRequestPermissionsResult.
     */
    public void showContacts() {
        if (    ActivityCompat.checkSelfPermission(ShareNewsActivity.this,"android.permission.READ_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED||
                ActivityCompat.checkSelfPermission(ShareNewsActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE"
                    , "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A toast appears when the result array is empty or its first entry, read storage, was not
        // granted.
        if (requestCode == 1) {
            if (grantResults == null || grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "获取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Listener for the first share attempt; a failed WEIXIN or WEIXIN_CIRCLE share through the SDK
     * is retried once, and other failures only show a toast.
     */
    private UMShareListener umShareListener2 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(ShareNewsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            if(Make.edittext!=null){
                Make.edittext.setText("");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The retry rebuilds the card without a thumbnail and uses umShareListener, so a
            // second failure shows a toast and does not try again; with shareway 0 nothing is
            // retried.
            switch (sharewhere){
                case 1:
                    if (shareway==1) {
                        UMWeb web = new UMWeb(news.getShare_link());
                        web.setTitle(news.getTitle());//标题
                        web.setDescription(news.getDesc());//描述

                        new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                .setCallback(umShareListener).share();
                    }

                    break;
                case 2:
                    if (shareway==1) {
                        UMWeb web = new UMWeb(news.getShare_link());
                        web.setTitle(news.getTitle());//标题
                        web.setDescription(news.getDesc());//描述

                        new ShareAction(ShareNewsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                .setCallback(umShareListener).share();
                    }
                    break;
                default:
                    Toast.makeText(ShareNewsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
                    break;
            }


            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // The loading dialog may still be visible when the user cancels, so it is dismissed
            // here before the toast.
            loadingDialog.dismiss();
            Toast.makeText(ShareNewsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Listener for the thumbnail-free retry; unlike umShareListener2 its error path only shows the
     * failure toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(ShareNewsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            if(Make.edittext!=null){
                Make.edittext.setText("");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(ShareNewsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();


            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Same cancel handling as the first listener, closing the loading dialog before
            // telling the user the share was cancelled.
            loadingDialog.dismiss();
            Toast.makeText(ShareNewsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
