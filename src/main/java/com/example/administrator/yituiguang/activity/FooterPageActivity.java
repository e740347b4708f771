/*
 * Hosts the app's main screen: a sliding side menu with the signed-in user's profile, membership
 * state and shortcuts, wrapped around a TabHost whose four tabs each run an embedded activity
 * chosen through a bottom radio group. Every network request goes out through OkGo, and its
 * callback posts a numbered Message to mUIHandler. The handler's switch then updates views,
 * SharedPreferences and the local database on the main thread. The user object from the base class
 * is the shared state; myInfo, the 'user' broadcast and the location callback refresh or upload
 * it. The one-tap share button walks a persisted index through a cached news list and fetches
 * further pages of news when it runs past the end.
 */
package com.example.administrator.yituiguang.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.YituiguangApplication;
import com.example.administrator.yituiguang.controller.DownLoadManager;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.ExposurelimitationDialog;
import com.example.administrator.yituiguang.dialog.FinishselectDialog;
import com.example.administrator.yituiguang.dialog.IosDialog;
import com.example.administrator.yituiguang.dialog.PayDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Data4;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.entity.Tsy;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.Version;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.reflect.TypeToken;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TabHost.OnTabChangeListener with an empty callback, and AppInstallListener so that
 * OpenInstall.getInstall in onCreate can deliver install data to onInstallFinish.
 */
public class FooterPageActivity extends BaseActivity implements TabHost.OnTabChangeListener, AppInstallListener {

    /**
     * Time of the last back press that showed the exit toast. exit() compares the current time
     * against it to detect a second press within 2000 ms. It starts at zero, so the first press
     * after launch always shows the toast.
     */
    private long exitTime = 0;
    /**
     * Tab tags and indicator labels. InitView(Bundle) registers the first four as tabs, and
     * initData switches tabs by these same tags, so editing a string here changes both places
     * together.
     */
    private String[] tabStrs = {"制作", "热文", "效果", "推荐", "创作发布"};
    private LinearLayout help;//消息通知
    private LinearLayout collaborate;//多人协作
    RadioButton main_footbar_personal;
    private LinearLayout join_pun;
    private TextView text1;
    private TextView text2;
    private TextView shenji;
    private LinearLayout rl_ioc;
    private SimpleDraweeView ioc;
    private TextView name;
    private TextView usertype;
    private TextView expiration;
    private ImageView tongzhixiaoxi;
    ImageView yc_but;
    private TextView mXyText01;
    private TextView mXyText02;
    private TextView mUserXyButton01;
    private TextView mUserXyButton02;
    private LinearLayout mUserXyDialog;
    /**
     * Agreement state read from the 'type' preference. A value of 0 keeps the user agreement
     * overlay visible, and the accept button stores 1. This is separate from the membership type
     * returned by user.getType().
     */
    private int type;
    private GoogleApiClient client;
    private DownLoadManager downloadmanager;
    /**
     * Runs the tab content activities. It is created in InitView(Bundle), and onResume forwards
     * the resume event to it inside a try block.
     */
    private LocalActivityManager localActivityManager;
    /**
     * Latest known app version record. It is set from the version table in GetVersion or from the
     * server reply in handler case 1. While it is null, loadapk only calls GetVersion; once it is
     * set, loadapk downloads from its URL.
     */
    private Version version;
    private LinearLayout destroy;
    private LinearLayout upgrade;
    private LinearLayout friend;
    private LinearLayout mytemplate;
    private LinearLayout zimeiti;
    private LinearLayout user_xy_item_button01;
    private LinearLayout user_xy_item_button02;
    /**
     * These are static so other screens can reach the bottom bar, side menu and tab host. Each
     * onCreate overwrites them, so they always refer to the most recently created
     * FooterPageActivity.
     */
    public static RadioGroup radioGroup;
    public static SlidingMenu slidingMenu;
    public static TabHost tabHost;
    public LocationClient mLocationClient;
    /**
     * Every stored ad template, loaded once in onCreate from the template table.
     */
    private List<AdTemplate> mList = new ArrayList<>();
    /**
     * 城市
     */
    private String city = "";
    /**
     * 返回
     */
    private String YES = JsonUtil.ObjToJson("yes");
    /**
     * NO and YES above hold the JSON-serialized forms of the strings no and yes, as produced by
     * JsonUtil.ObjToJson. Handler case 5 compares the raw reply of the show request against them.
     * The server reply must therefore match that serialized form exactly for the show preference
     * to change.
     */
    private String NO = JsonUtil.ObjToJson("no");
    /**
     * Reply text of the original-article request that handler case 8 treats as a format error. In
     * that case nothing is opened, and the loading dialog is still closed after the branch.
     */
    private String FORMAT_ERROR = "format_error";
    /**
     * Static reference to the latest created instance. onCreate assigns it before any other setup,
     * so code reaching the screen through the class sees the current instance.
     */
    public static FooterPageActivity footerPageActivity;
    /**
     * Whether the shared ad is marked as floating. AdddefaultAd copies it from the first stored
     * template, and ShareNews passes it on to the chosen news item.
     */
    private boolean Isfloat;
    //顶部广告
    public ArrayList<adinfo> top = new ArrayList<>();
    //底部广告
    public ArrayList<adinfo> bottom = new ArrayList<>();
    /**
     * Web address extracted by readCopyurl from text shared into this activity. It keeps its
     * previous value when an intent is not text/plain, and becomes an empty string when shared
     * text holds no address.
     */
    public static String copyurl;
    /**
     * Group key, group number and contact text, filled together by handler case 9 from the group
     * info reply. The contact text is also shown in text2 on the support panel.
     */
    private String QQKey;
    private String QQ;
    private String kf;
    /**
     * News item currently being shared by the one-tap flow. GetNews and LoadNewsFoDB pick it from
     * Make.newslist at position subscript, and ShareNews fills in the ads, float flag and user id
     * before passing it on.
     */
    public static News news;

    /**
     * Position of the next news item to share, mirrored in the 'subscript' preference. GetNews
     * reloads it from there and ShareNews stores it after incrementing, so the position survives
     * restarts of the screen.
     */
    private int subscript = 0;//新闻下标
    /**
     * Page number for the news request. GetNews derives it from subscript with pages of 30.
     * Handler case 10 clears the table and in-memory list only when this is 1, and appends
     * otherwise.
     */
    private int index = 1;
    /**
     * False until the first onResume runs the version check. onStop resets it when no process of
     * the app is in the foreground, so coming back from the background checks the version again.
     */
    private boolean isActive;//是否在前台
    /**
     * Copy of the 'MFLoadTime' preference written by LoadNews. GetNews compares it with
     * getCurTime() to decide whether the stored news table is reused or news is fetched again from
     * page 1.
     */
    private String MFLoadTime = "";//免费加载时间
    /**
     * Trial flag mirrored in the 'probation' preference, with a default of true. Handler case 6
     * rewrites both the field and the preference from the trial status reply.
     */
    private boolean probation;

    /**
     * Order matters in the setup below. The sliding menu must attach its layouts before init()
     * looks up views. init() must run before InitView() or the profile reply touches those views.
     * InitView(Bundle) must create radioGroup and tabHost before initData() attaches its listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested after super.onCreate and before setContentView, since window features have to
        // be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题
        // Outer layout holding the SlidingMenu view. setSlidingMenu below finds it and attaches
        // the menu and content layouts, which contain every other view this class uses.
        setContentView(R.layout.menu_slidingmenu);
        footerPageActivity = this;
        mList = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        // Defaults to true, so a fresh install counts as being in trial until handler case 6
        // stores otherwise.
        probation = SharedPreferencesUtil.getBoolean(this,"probation", true);//是否试用

        /*初始换夜间切换框架*/
        SkinManager.getInstance().changeSkin(SharedPreferencesUtil.getInt(this, "theme", ChangeThemeActivity.THEME_BLUE) == ChangeThemeActivity.THEME_PINK ? "pink" : "blue");
        // The line above picks the skin from the stored theme: THEME_PINK selects pink, and any
        // other stored value, including the THEME_BLUE default, selects blue. Registering lets the
        // skin library restyle this activity's views. onDestroy unregisters it.
        SkinManager.getInstance().register(this);
        /*侧边栏*/
        setSlidingMenu();
        /*唤醒参数安装数据*/
        OpenInstall.getInstall(this, this);
        /*同意状态*/
        type = SharedPreferencesUtil.getInt(this, "type", 0);
        /*初始化*/
        init();
        /*个人信息*/
        if (user != null) {//如果user不为空才进行请求
            // With a signed-in user, the profile is fetched again, and handler case 13 calls
            // InitView after saving it. Otherwise the side menu is drawn at once for the
            // logged-out state. onResume repeats this same branch, so a first launch runs it
            // twice.
            myInfo();//请求个人信息
        } else {
            InitView();
        }
        /*配置*/
        getconfigs();
        /*事件*/
        SetOncilck();
        /*判断未读消息状态*/
        getUnread();
        // Make notification bar transparent
        //半透明色的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status bar flag is only applied from KitKat, the first API level
            // that defines it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        /*悬浮窗权限*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Asks for the overlay permission with request code 6. A grant arrives in
            // onRequestPermissionsResult, whose case 6 calls loadapk.
            if (checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW},
                        6);
            }
        }
        /*页面传过来的标题链接*/
        Intent intent = getIntent();
        // Reads shared text from the launching intent. onNewIntent does the same for intents
        // delivered later to this instance.
        readCopyurl(intent);
        // Builds the tab host. This must come before initData, which uses the radioGroup and
        // tabHost fields assigned here.
        InitView(savedInstanceState);
        initData();
        // The three receivers are registered only after the views are bound, because their
        // callbacks change those views. onDestroy unregisters each of them.
        registerBroadCastReceiver();
        registerBroadCastReceiver3();
        registerBroadCastReceiver4();
        // App Indexing client. onStart connects it and starts the view action; onStop ends the
        // action and disconnects.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * For an intent delivered to the running instance, only copyurl is refreshed. The rest of
     * onCreate's setup is not repeated.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readCopyurl(intent);
    }

    /**
     * Takes the first web address from shared plain text. Intents of another MIME type leave
     * copyurl untouched, and a text/plain intent with no address sets it to an empty string.
     */
    private void readCopyurl(Intent intent) {
        if ("text/plain".equals(intent.getType())) {
            copyurl = intent.getStringExtra(Intent.EXTRA_TEXT);
            // Matches an http, https or ftp scheme, then a host of word characters, hyphens and
            // underscores with at least one dot, then an optional tail. The tail's last character
            // may not be a period or comma. So an address ending a sentence, followed by a period,
            // is captured without that period.
            Pattern p = Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");
            Matcher m = p.matcher(copyurl);
            if (m.find()) {
                // group() returns the first match only; any later addresses in the same text are
                // ignored.
                copyurl = m.group();
            } else {
                copyurl = "";
            }
        }
    }

    /**
     * Request codes are 1 to 5 from dingWei, 6 from the overlay request in onCreate, 7 from the
     * one-tap share button and 8 from downLoadApk. Each of these requests sends a single
     * permission, so only the first entry of grantResults is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 6: {
                // The length check covers an interrupted request, for which the platform passes
                // empty result arrays.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadapk();
                }
                break;
            }
            case 8:
                // Storage was granted for downLoadApk, so the deferred download starts now. A
                // denial shows a toast pointing the user to the permission settings instead.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //写入权限已经获取
                    loadapk();
                } else {
                    //写入权限未获取
                    ToastShow("存储权限被禁用，请在权限管理修改");
                }
                break;
            case 7:
                // Storage was granted after the one-tap share button asked for it, so the tap is
                // completed here. The analytics event is logged and AdddefaultAd runs, exactly as
                // the click handler does when the permission is already held.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MobclickAgent.onEvent(FooterPageActivity.this, "10w_miaofa");
                    AdddefaultAd();
                }
                break;
            default: {
                // Reached by dingWei's request codes 1 to 5 and by any unlisted code. Each granted
                // request among them calls dinwei2, so granting several of them starts location
                // more than once.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //初始化百度定位
                    dinwei2();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Redraws the side menu from the current user: agreement overlay, invite entry, message icon,
     * avatar, name, membership texts and expiry. It runs from onCreate and onResume when nobody is
     * signed in, and from handler case 13 after a profile reply.
     */
    @Override
    public void InitView() {
        super.InitView();
        //同意书
        initUserXyClick();
        // 'show' is written by handler case 5. Any stored value other than yes or no leaves the
        // friend entry's visibility as it was.
        String show = SharedPreferencesUtil.getString(this, "show", "yes");
        if (show.equals("yes")) {
            friend.setVisibility(View.VISIBLE);
        } else if (show.equals("no")) {
            friend.setVisibility(View.GONE);
        }
        // This count is read before getUnread below refreshes the stored value. The icon chosen in
        // the following branch therefore follows the previously stored count and replaces the icon
        // getUnread just set.
        int unread = SharedPreferencesUtil.getInt(this, "unread", 0);
        if (user != null) {
            getUnread();
            if (unread != 0) {
                tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi_d);
            } else {
                tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi);
            }
            ioc.setImageURI(user.getU_ico());
            // A real name is shown with at most 7 lines. A null, empty or "(未填写)" name falls back
            // to the phone number, shown with at most 11 lines.
            if (user.getU_name() != null && !"".equals(user.getU_name())
                    && !"(未填写)".equals(user.getU_name())) {
                name.setMaxLines(7);
                name.setText(user.getU_name());
            } else {
                name.setMaxLines(11);
                name.setText(user.getTel());
            }
            // A missing city starts dingWei. The location callback then writes the city into user
            // and uploads it.
            if (user.getCity() == null || user.getCity().equals("")) {//判断位置信息
                dingWei();
            }
            // Fills an empty platform type from the 'device' preference (default Android) and
            // uploads the whole user object. The reply lands in handler case 4, which stores it as
            // the current user. Unlike the 'user' receiver, a non-empty but different value is
            // left alone here.
            if (user.getP_type() == null || user.getP_type().equals("")) {
                String p_type = SharedPreferencesUtil.getString(FooterPageActivity.this, "device", "Android");
                user.setP_type(p_type);
                String content = JsonUtil.ObjToJson(user);
                upDateuser(content);
            }
            // Membership type 0 is the free state and 1 is the upgraded state. Any other value
            // leaves the membership texts as they were.
            if (user.getType() == 0) {
                shenji.setText("升级专业版");
                join_pun.setVisibility(View.GONE);
                usertype.setVisibility(View.GONE);
                usertype.setText("");
                expiration.setVisibility(View.GONE);
            } else if (user.getType() == 1) {
                shenji.setText("续费享折扣");
                usertype.setVisibility(View.VISIBLE);
                usertype.setText("已升级");
                // Only upgraded users get the group info request and the expiry check. The expiry
                // check can downgrade the user locally once the end date has passed.
                getqun();
                upDataView();
            }
            // Refreshes the invite-visibility flag. Handler case 5 only writes the preference, so
            // the friend entry changes on the next InitView run rather than now.
            getShow();
        } else {
            // Logged-out state: placeholder texts, an empty avatar, a hidden support panel and the
            // plain message icon.
            name.setText("未登录");
            usertype.setText("点击头像登录");
            shenji.setText("升级专业版");
            expiration.setVisibility(View.GONE);
            ioc.setImageURI("");
            join_pun.setVisibility(View.GONE);
            tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi);
        }


    }

    /**
     * Shows or hides the agreement overlay from the 'type' preference and wires its buttons.
     * setOnClickListener replaces any earlier listener, so calling this on every InitView does not
     * stack handlers.
     */
    private void initUserXyClick() {

        type = SharedPreferencesUtil.getInt(this, "type", 0);//同意状态

        if (type == 0) {
            // 0, the default, means the agreement has not been accepted. The overlay then covers
            // the screen until the user accepts or leaves.
            mUserXyDialog.setVisibility(View.VISIBLE);
        } else {
            mUserXyDialog.setVisibility(View.GONE);
        }

        mXyText01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FooterPageActivity.this, UserprotocolActivity.class);
                startActivity(intent);
            }
        });
        mXyText02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FooterPageActivity.this, UserprotocolActivity.class);
                startActivity(intent);
            }
        });
        mUserXyButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persisting 1 keeps the overlay hidden on later runs. The type field is not
                // updated here, but initUserXyClick reloads it from preferences each time it runs.
                SharedPreferencesUtil.putInt(FooterPageActivity.this, "type", 1);
                mUserXyDialog.setVisibility(View.GONE);
            }
        });
        mUserXyButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes this screen rather than letting the user continue without
                // accepting.
                finish();
            }
        });
        user_xy_item_button01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FooterPageActivity.this, UserprotocolActivity.class);
                startActivity(intent);
            }
        });
        user_xy_item_button02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FooterPageActivity.this, UserprotocolActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 定位结果回调：更新用户城市并记录定位详情
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any result except a server error is used. The city string joins province, city and
            // district with hyphens; for example, parts A, B and C give A-B-C. It is uploaded at
            // once through upDateuser, and the rest of the block only builds a log string.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                city = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
                // user is read here without a null check. The shown calls that reach dingWei
                // happen only while user is set.
                user.setCity(city);
                String content = JsonUtil.ObjToJson(user);
                upDateuser(content);
                sb.append(location.getTime());
                sb.append("\nlocType : ");
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");
                sb.append(location.getStreet());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");
                // The POI list may be null or empty, and either case skips the names.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // The branch chosen by location type only adds descriptive text to the log string.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    if (location.hasAltitude()) {
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                // The assembled text is only written to the log under the 定位 tag.
                Log.d("定位", sb.toString());
            }
            // Stops the client after the first callback, even for a null location or a server
            // error. Each start therefore ends after the first delivered result.
            mLocationClient.stop();
        }
    };

    /**
     * 使用百度定位获取城市
     */
    private void dinwei2() {
        //百度定位客户端
        mLocationClient = ((YituiguangApplication) getApplication()).mLocationClient;
        //定位监听
        mLocationClient.registerLocationListener(mListener);
        // Uses the location client owned by the application object and adds mListener before
        // starting it. The listener is registered again on every call.
        mLocationClient.start();
    }

    /**
     * 获取未读消息
     */
    private void getUnread() {
        // Recounts unread push records. Any stored record switches the icon to the dotted variant,
        // even if every record is read. The number of records whose state is not 1 is saved as
        // 'unread'; for example, states 1, 0 and 2 store 2. With no records, the plain icon is
        // shown and the stored count is kept.
        List<Pulls> list = Daoutil.getpullsManager().QueryAllDesc();
        int unread = SharedPreferencesUtil.getInt(this, "unread", 0);
        if (list != null && list.size() > 0) {
            tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi_d);
            unread = 0;
            // Reset and stored before counting, then overwritten with the final count after the
            // loop.
            SharedPreferencesUtil.putInt(this, "unread", unread);
            for (int i = 0; i < list.size(); i++) {
                Pulls pulls = list.get(i);
                if (pulls.getState() != 1) {
                    unread++;
                }
            }
            SharedPreferencesUtil.putInt(this, "unread", unread);
        } else {
            tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi);
        }
    }

    /**
     * 获取城市位置信息
     */
    private void dingWei() {
        // On Android M and later, each missing permission is requested in its own call with codes
        // 1 to 5, and the results go to the default branch of onRequestPermissionsResult. On
        // earlier versions, permissions are granted at install, so location starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //获取手机状态权限
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
            }
            //获取地理位置权限
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        3);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        4);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        5);
            }
            // Location starts here only if coarse location is already granted at this moment.
            // Otherwise it starts from the permission callback.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                dinwei2();
            }
        } else {
            //初始化百度定位
            dinwei2();
        }
    }

    /**
     * 获取群信息
     */
    private void getqun() {
        // type=1 selects the group info. The reply, or 'error' when the network is up but the call
        // failed, goes to handler case 9. With no network, the toast and closing of the loading
        // dialog replace the message, so case 9 does not run.
        OkGo.post("http://api.example/EpromotionApi/findqun/?type=1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(9);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        boolean connected = NetWorkUtils.isNetworkConnected(FooterPageActivity.this);
                        if (!connected) {
                            ToastShow("没有网络连接，请检查网络设置");
                            loadingDialog.dismiss();
                        } else {
                            Message msg = mUIHandler.obtainMessage(9);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }
                    }
                });

    }

    /**
     * 判断用户试用状态
     */
    private void getUserType() {
        // Sends the user id and routes the reply to handler case 6; user must be set. An offline
        // failure shows a toast and closes the loading dialog instead of posting a message.
        OkGo.post("http://api.example/EpromotionApi/atext")
                .params("uid", user.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(6);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        boolean connected = NetWorkUtils.isNetworkConnected(FooterPageActivity.this);
                        if (!connected) {
                            ToastShow("没有网络连接，请检查网络设置");
                            loadingDialog.dismiss();
                        } else {
                            Message msg = mUIHandler.obtainMessage(6);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }
                    }
                });
    }

    /**
     * 侧边栏设置
     */
    private void setSlidingMenu() {
        // Configures the left-side menu. It opens by dragging from the margin, takes three
        // quarters of the screen width, fades halfway and stays still behind the content while the
        // content slides.
        slidingMenu = (SlidingMenu) findViewById(R.id.slm_main);//侧边栏
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // 设置滑动菜单视图的宽度
        slidingMenu.setBehindWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.75f));
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.5f);
        // 设置slding menu的滑动调整
        slidingMenu.setBehindScrollScale(0.0f);
        // The menu and content layouts attached here hold every view looked up in init(), so
        // init() has to run after this.
        slidingMenu.setMenu(R.layout.my_menu);
        slidingMenu.setContent(R.layout.activity_footer_page);

    }

    /**
     * 跳转激活
     */
    public void GoToactivate() {
        // Opens ExplainActivity, the same screen that Toexplain opens.
        Intent intent = new Intent(this, ExplainActivity.class);
        this.startActivity(intent);
    }

    /**
     * 跳转说明
     */
    public void Toexplain() {
        Intent intent = new Intent(this, ExplainActivity.class);
        this.startActivity(intent);
    }

    /**
     * 获取版本号
     */
    public void GetVersion() {
        // Checks for an update against the cached version record before asking the server. A
        // positive comparison with the installed version opens the update dialog straight from the
        // cache. Zero, a negative result or an empty table falls through to getversion2.
        List<Version> list = Daoutil.getVersionManager().QueryAll(Version.class);
        if (list != null && list.size() > 0) {
            version = list.get(0);
            // Rewriting the table with its first row leaves exactly one cached version record.
            Daoutil.getVersionManager().deleteAll(Version.class);
            Daoutil.getVersionManager().insertObject(version);
            // A positive result opens the update dialog, and zero or a negative result asks the
            // server through getversion2. getVersionName() supplies the installed version string.
            int newer = compareVersion(version.getVersion(), getVersionName());
            if (newer == 0) {
                getversion2();
            } else if (newer > 0) {
                String Version1 = version.getVersion();
                String desc = version.getDescs();
                // FinishselectDialog receives the description and version string, with 1 as the
                // last argument.
                new FinishselectDialog(FooterPageActivity.this, desc, Version1, 1).show();
            } else if (newer < 0) {
                getversion2();
            }
        } else {
            getversion2();
        }
    }

    /**
     * 请求网络获取版本号
     */
    private void getversion2() {
        // type 0 is sent with the version request. The reply, or 'error', goes to handler case 1,
        // which caches the record and shows the dialog under the same positive-comparison rule.
        OkGo.post("http://api.example/EpromotionApi/findversion").params("type", 0).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.d("*****版本***",
                        result.toString());
                Message msg = mUIHandler.obtainMessage(1);
                msg.obj = result;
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
     * 获取用户是否展示好友（邀请人）;
     */
    private void getShow() {
        // Sends the user id, or a null uid when logged out. The reply, or 'error', goes to handler
        // case 5, which writes the show preference.
        String id = null;
        if (user != null) {
            id = user.getId();
        }
        OkGo.post("http://api.example/EpromotionApi/show").params("uid", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Message msg = mUIHandler.obtainMessage(5);
                msg.obj = result;
                msg.sendToTarget();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Message msg = mUIHandler.obtainMessage(5);
                msg.obj = "error";
                msg.sendToTarget();
            }
        });
    }

    /**
     * 注册广播
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * Handles the 'user' broadcast, which upDataView sends after a downgrade. It reloads the first
     * Users row, or null when the table is empty or the query returns null, then redraws the
     * profile part of the side menu.
     */
    private void registerBroadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<Users> userslist1 = Daoutil.getUserInstance().QueryAll(Users.class);
                if (userslist1 != null) {
                    if (userslist1.size() > 0) {
                        user = userslist1.get(0);
                    } else {
                        user = null;
                    }
                } else {
                    user = null;
                }
                if (user != null) {
                    getShow();
                    // initData re-attaches the tab listener and toggles the first radio button.
                    // RadioButton.toggle does nothing when the button is already checked, so the
                    // tab only changes if another one was selected.
                    initData();
                    ioc.setImageURI(user.getU_ico());
                    if (user.getU_name() != null && !"".equals(user.getU_name())
                            && !"(未填写)".equals(user.getU_name())) {
                        name.setMaxLines(7);
                        name.setText(user.getU_name());
                    } else {
                        name.setMaxLines(11);
                        name.setText(user.getTel());
                    }
                    if (user.getCity() == null || user.getCity().equals("")) {//判断位置信息
                        dingWei();
                    }
                    String device = SharedPreferencesUtil.getString(FooterPageActivity.this, "device", "Android");
                    // Unlike InitView, a stored platform type that differs from the 'device'
                    // preference is also replaced and uploaded. So a user last marked with another
                    // value, such as pc, is rewritten to this device's value.
                    if (user.getP_type() == null || user.getP_type().equals("") || (!user.getP_type().equals(device))) {//pc,Android,IOS
                        user.setP_type(device);
                        String content = JsonUtil.ObjToJson(user);
                        upDateuser(content);
                    }
                    if (user.getType() == 0) {
                        shenji.setText("升级专业版");
                        usertype.setVisibility(View.GONE);
                        join_pun.setVisibility(View.GONE);
                        usertype.setText("");
                        expiration.setVisibility(View.GONE);
                    } else if (user.getType() == 1) {
                        shenji.setText("续费享折扣");
                        usertype.setVisibility(View.VISIBLE);
                        usertype.setText("已升级");
                        getqun();
                        upDataView();
                    }
                } else {
                    name.setText("未登录");
                    shenji.setText("升级专业版");
                    usertype.setText("点击头像登录");
                    expiration.setVisibility(View.GONE);
                    ioc.setImageURI("");
                    join_pun.setVisibility(View.GONE);

                }
            }
        };
        // The action name 'user' is what upDataView in this class sends with setAction, so both
        // must change together.
        IntentFilter filter = new IntentFilter();
        filter.addAction("user");
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 注册广播
     */
    BroadcastReceiver broadcastReceiver3;

    /**
     * 'message' broadcasts switch the message icon to the dotted variant without recounting
     * records.
     */
    private void registerBroadCastReceiver3() {
        broadcastReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi_d);
            }
        };
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("message");
        registerReceiver(broadcastReceiver3, filter1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recounts unread records whenever the activity comes back after being stopped.
        getUnread();
    }

    /**
     * 更新view
     */
    private void upDataView() {
        // Shows the membership end date and checks the days remaining. From 1 to 3 days, a renewal
        // tip is fetched. Below 1, the local user is set to type 0, saved and broadcast as 'user',
        // and an expiry dialog is shown. Nothing happens without an end date.
        if (user.getEnd_date() != null) {
            String displayTime = user.getEnd_date();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting today and parsing it back drops the time of day, so both dates are
                // midnight and the difference counts whole calendar days.
                Date curDate = sdf.parse(sdf.format(new Date(System.currentTimeMillis())));
                Date endDate = sdf.parse(displayTime);
                // Integer division by 86,400,000 ms per day. An end date three days after today
                // gives 3 × 86,400,000 / 86,400,000 = 3, which fetches a tip. An end date of today
                // gives 0, which takes the expired branch.
                long days = (endDate.getTime() - curDate.getTime()) / (1000 * 60 * 60 * 24);
                if (days == 3) {
                    getXuFieYu();
                } else if (days == 2) {
                    getXuFieYu();
                } else if (days == 1) {
                    getXuFieYu();
                } else if (days < 1) {
                    user.setType(0);
                    Daoutil.getUserInstance().update(user);
                    Daoutil.getUserInstance().insertObject(user);
                    sendBroadcast(new Intent().setAction("user"));
                    // The broadcast reaches this activity's own 'user' receiver, which reloads the
                    // downgraded user and redraws the free-state texts.
                    new IosDialog(FooterPageActivity.this, "您的账户已到期，为继续试用和保证您广告的不间断推，请续费", "知道了", "立即续费").show();
                }
                // On success, the label shows the end date reformatted with dots. A ParseException
                // keeps the raw end_date text in the label.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
                displayTime = sdf2.format(endDate);
            } catch (ParseException pe) {
                System.out.println(pe.getMessage());
            }
            expiration.setVisibility(View.VISIBLE);
            expiration.setText("有效期至" + displayTime);
        }
    }

    /**
     * 获取续费温语
     */
    private void getXuFieYu() {
        // The request has no parameters. The reply, or 'error', goes to handler case 11, which
        // shows the tip text in a dialog.
        OkGo.post("http://api.example/EpromotionApi/xufeiyuju")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("*****续费提示语***",
                                result.toString());
                        Message msg = mUIHandler.obtainMessage(11);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(11);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * 获取项目中配置的一些地址
     */
    private void getconfigs() {
        // Fetches server-side configuration addresses. The reply, or 'error', goes to handler case
        // 12, which stores each address in preferences, including the help and contact links
        // opened from the side menu.
        OkGo.post("http://api.example/EpromotionApi/getconfigs")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("*****项目中配置的一些地址***",
                                result.toString());
                        Message msg = mUIHandler.obtainMessage(12);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(12);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * Reads the versionName of this package from the package manager with flags 0. It serves as
     * the installed version in both version comparisons.
     */
    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 下载apk
     */
    public void downLoadApk() {
        // Asks for storage with request code 8 when it is missing, and a grant resumes in
        // onRequestPermissionsResult with loadapk. When storage is already granted, loadapk runs
        // at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    8);
        } else {
            //写入权限已经获取
            loadapk();
        }
    }

    /**
     * Needs mounted external storage, otherwise handler case 2 shows a toast. It also needs a
     * known version record; without one it only runs GetVersion, and the download must be
     * triggered again later. With a record it shows the download dialog and fetches
     * version.getUrl(). A thrown exception posts case 3.
     */
    private void loadapk() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Message message = mUIHandler.obtainMessage(2);
            message.obj = 2;
            message.sendToTarget();
        } else {
            if (version == null) {
                GetVersion();
            } else {
                downloadmanager = new DownLoadManager(FooterPageActivity.this);
                downloadmanager.show();
                try {
                    DownLoadManager.getFileFromServer(
                            version.getUrl(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = mUIHandler.obtainMessage(3);
                    message.obj = 3;
                    message.sendToTarget();
                }
            }
        }
    }


    /**
     * Created on the main thread, so it handles messages there. Each network callback funnels its
     * result here: 'what' names the request, and 'obj' holds the reply text or 'error'.
     */
    private Handler mUIHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Case 1 is the version reply. Empty, 'error', 'null' or ERROR replies are
                // ignored. Otherwise the record replaces the cached one, and a positive comparison
                // with the installed version opens the update dialog.
                case 1:// 版本
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if ("".equals(json) || json.equals("error") || json.equals("null")
                                || json.equals(ERROR)) {
                        } else {
                            version = JsonUtil.JsonToObj(json, Version.class);
                            Daoutil.getVersionManager().deleteAll(Version.class);
                            Daoutil.getVersionManager().insertObject(version);
                            int newer = compareVersion(version.getVersion(), getVersionName());
                            if (newer == 0) {
                            } else if (newer > 0) {
                                String Version1 = version.getVersion();
                                String desc = version.getDescs();
                                new FinishselectDialog(FooterPageActivity.this, desc, Version1, 1).show();
                            }
                        }
                    }
                    break;
                // Cases 2 and 3 are posted by loadapk and openFile, and their obj values are not
                // read here.
                case 2:
                    Toast.makeText(getApplicationContext(), "SD卡不可用", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 3:
                    Toast.makeText(getApplicationContext(), "下载新版本失败,请重新下载!",
                            Toast.LENGTH_SHORT).show();
                    break;
                // Case 4 is the reply to upDateuser. A parsed user replaces the stored row and the
                // inherited user field, so later uploads start from the server's copy.
                case 4:
                    if (msg.obj != null) {
                        String strResult = (String) msg.obj;
                        if ("".equals(strResult) || ERROR.equals(strResult) || strResult.equals("error")) {
                            ToastShow("现在有点忙，过会儿再试试");
                        } else {
                            Users user = JsonUtil.JsonToObj(strResult, Users.class);
                            Daoutil.getUserInstance().updateObject(user);
                            ((BaseActivity) FooterPageActivity.this).user = user;
                        }
                    }
                    break;
                // Case 5 only writes the show preference, which InitView reads on its next run.
                case 5:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {
                        } else {
                            if (json.equals(YES)) {
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "show", "yes");
                            } else if (json.equals(NO)) {
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "show", "no");
                            }
                        }
                    }
                    break;
                // Case 6 is the trial status. A reply equal to SUCCEED keeps the trial. Any other
                // reply that is neither empty nor ERROR ends it and opens the pay dialog.
                case 6:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR)) {
                        } else {
                            if (SUCCEED.equals(json)) {
                                probation = true;
                                SharedPreferencesUtil.putBoolean(FooterPageActivity.this, "probation", probation);
                            } else {
                                SharedPreferencesUtil.getString(FooterPageActivity.this, "show", "yes");
                                probation = false;
                                SharedPreferencesUtil.putBoolean(FooterPageActivity.this, "probation", probation);
                                new PayDialog(FooterPageActivity.this, "您的试用期已结束,文章顶部广告有限制,需要升级专业版才能添加更多广告", "aa", "aa", FooterPageActivity.this, 3, 1).show();

                            }
                        }
                    }
                    // The loading dialog is closed after every case 6 message, including skipped
                    // replies.
                    loadingDialog.dismiss();
                    break;
                // Case 8 is the reply of Yc. A news record opens WebActivity on its edit link,
                // with the share link and the record attached, channel set to 2 and newstype 1.
                case 8:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {
                            loadingDialog.dismiss();
                        } else {
                            if (FORMAT_ERROR.equals(json)) {
                            } else {
                                loadingDialog.dismiss();
                                News news = JsonUtil.JsonToObj(json, News.class);
                                news.setChannel(2);
                                Intent intent = new Intent(FooterPageActivity.this, WebActivity.class);
                                intent.putExtra("url", news.getEdit_link());
                                intent.putExtra("title", "原创文章");
                                intent.putExtra("shareLink", news.getShare_link());
                                intent.putExtra("newstype", 1);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("news", news);
                                intent.putExtras(bundle);
                                FooterPageActivity.this.startActivity(intent);
                            }
                        }
                    }
                    loadingDialog.dismiss();
                    break;
                // Case 9 is the group info. getString throws when a key is missing, so the support
                // panel becomes visible only if all three keys are present.
                case 9:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {

                        } else {
                            try {
                                JSONObject object = new JSONObject(json);
                                QQ = object.getString("qQqun");
                                QQKey = object.getString("keyAndroid");
                                kf = object.getString("wx");
                                join_pun.setVisibility(View.VISIBLE);
                                text2.setText(kf);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Case 10 is a page of news from LoadNews. An empty array '[]' means the pages
                // have run out, so index and subscript return to the start and GetNews runs again.
                case 10:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if ("[]".equals(json)) {
                            index = 1;
                            subscript = 0;
                            SharedPreferencesUtil.putInt(FooterPageActivity.this, "subscript", subscript);
                            GetNews();
                        } else {
                            if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {

                            } else {
                                // Each news item is stored as its JSON text in a Data4 row keyed
                                // by news_id.
                                List<News> list = JsonUtil.JsonToObj(json, new TypeToken<List<News>>() {
                                }.getType());
                                List<Data4> datalist = new ArrayList<Data4>();
                                for (int i = 0; i < list.size(); i++) {//封装json数据
                                    String data = JsonUtil.ObjToJson(list.get(i));
                                    Data4 dataEntity = new Data4();
                                    dataEntity.setAttribute(data);
                                    dataEntity.setId(list.get(i).getNews_id());
                                    datalist.add(dataEntity);
                                }
                                // Page 1 replaces everything: the table and Make.newslist are
                                // cleared, subscript is reset, and the new items go only into the
                                // table. GetNews then finds the list empty and, because LoadNews
                                // stored getCurTime() as MFLoadTime, reloads it from the table
                                // through LoadNewsFoDB while that value still matches.
                                if (index == 1) {
                                    Daoutil.getdataManager4().deleteAll(Data4.class);
                                    subscript = 0;//下标初始值
                                    Make.newslist.clear();//数据清空
                                    SharedPreferencesUtil.putInt(FooterPageActivity.this, "subscript", subscript);
                                } else {
                                    // Later pages are appended to the in-memory list and also
                                    // inserted into the table, so subscript keeps counting across
                                    // pages.
                                    if (Make.newslist != null) {
                                        Make.newslist.addAll(list);//添加到新闻列表里
                                    }
                                }
                                Daoutil.getdataManager4().insertMultObject(datalist);
                                GetNews();
                            }
                        }
                    }
                    break;
                // Case 11 parses the reply and shows its tip text in a renewal dialog.
                case 11:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {
                        } else {
                            Tsy tsy = JsonUtil.JsonToObj(json, Tsy.class);
                            String tishi = tsy.getTishiyu();
                            new IosDialog(FooterPageActivity.this, tishi, "知道了", "立即续费").show();
                        }
                    }
                    break;
                // Case 12 copies each configuration key into preferences in a fixed order.
                // getString throws on the first missing key, so keys before it are stored and keys
                // after it keep their old values.
                case 12:
                    if (msg.obj != null) {
                        String json = (String) msg.obj;
                        if (json.equals("") || json.equals(ERROR) || "error".equals(json)) {

                        } else {
                            try {
                                JSONObject object = new JSONObject(json);
                                String oss_upload = object.getString("oss_upload");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "oss_upload", oss_upload);
                                String ad = object.getString("ad");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "ad", ad);
                                String bottom = object.getString("bottom");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "bottom", bottom);
                                String cz = object.getString("cz");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "cz", cz);
                                String dl = object.getString("dl");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "dl", dl);
                                String sjfx = object.getString("sjfx");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "sjfx", sjfx);
                                String oss = object.getString("oss");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "oss", oss);
                                String zmt_help = object.getString("zmt_help");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "zmt_help", zmt_help);
                                String operate_help = object.getString("operate_help");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "operate_help", operate_help);
                                String zrgg_help = object.getString("zrgg_help");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "zrgg_help", zrgg_help);
                                String lxkf = object.getString("lxkf");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "lxkf", lxkf);
                                String yc = object.getString("yc");
                                SharedPreferencesUtil.putString(FooterPageActivity.this, "yc", yc);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Case 13 is the profile reply from myInfo, and the loading dialog closes first. A
                // parsed user replaces the stored row, becomes the inherited user, has its id and
                // astrict saved as preferences, and InitView redraws the menu. An empty, ERROR or
                // 'error' reply keeps the old user and skips the redraw.
                case 13:
                    loadingDialog.dismiss();
                    String strUser = (String) msg.obj;
                    try {
                        if ("".equals(strUser) || ERROR.equals(strUser) || "error".equals(strUser)) {
                        } else {
                            Users userself = JsonUtil.JsonToObj(strUser, Users.class);
                            Daoutil.getUserInstance().update(userself);
                            Daoutil.getUserInstance().insertObject(userself);
                            user = userself;
                            String uid = user.getId();
                            String astrict = user.getAstrict();
                            SharedPreferencesUtil.putString(FooterPageActivity.this, "uid", uid);
                            SharedPreferencesUtil.putString(FooterPageActivity.this, "astrict", astrict);
                            InitView();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }
    };

    /**
     * 保存广告模板（由顶部/底部广告生成内容）
     */
    private void SaveMb(AdTemplate template) {
        // Serializes the template's top and bottom ad lists into its content fields and gives it a
        // timestamp string as id. It then replaces the whole template table, leaving only this
        // template.
        Date date = new Date(System.currentTimeMillis());
        template.setTop_content(JsonUtil.ObjToJson(template.getTop_ad()));
        template.setBotton_content(JsonUtil.ObjToJson(template.getDown_ad()));
        template.setType(0);
        template.setId(date.toString());
        template.setIsfloata(true);
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(template);
    }

    /**
     * 保存广告模板（保留已有id）
     */
    private void SaveMb2(AdTemplate template) {
        // Performs the same single-row replacement as SaveMb, but keeps an existing id and leaves
        // the content fields unchanged.
        Date date = new Date(System.currentTimeMillis());
        template.setType(0);
        if (template.getId() == null) {
            template.setId(date.toString());
        }
        template.setIsfloata(true);
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(template);
    }

    /**
     * Opens the payment success screen.
     */
    public void toPaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        this.startActivity(intent);
    }


    /**
     * Closes the download dialog first, so downloadmanager must have been set by loadapk. Unless
     * isSignedAsThisApp passes, handler case 3 shows the download-failed toast and nothing is
     * installed. A passing file is opened with ACTION_VIEW in a new task, with the package-archive
     * MIME type, through FileProvider7.
     */
    public void openFile(File file) {
        downloadmanager.dismiss();
        if (!isSignedAsThisApp(file)) {
            Message message = mUIHandler.obtainMessage(3);
            message.obj = 3;
            message.sendToTarget();
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        FileProvider7.setIntentDataAndType(this, intent, "application/vnd.android.package-archive", file, true);
        startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedAsThisApp(File apk) {
        // Accepts an APK only if it is an existing file that parses with signatures, carries this
        // app's package name and has exactly the same set of signing certificates as the installed
        // app. Any missing piece returns false.
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Set comparison ignores order and duplicates: signatures A and B match B and A, but A
            // alone does not match A and B.
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * No work is done on tab change, because tabs are switched by the radio group listener in
     * initData.
     */
    @Override
    public void onTabChanged(String tabId) {

    }

    /**
     * Builds the tab host on a LocalActivityManager in single mode. dispatchCreate with the saved
     * state has to come before tabHost.setup, so the embedded tab activities receive it. Each tab
     * runs one activity class by intent.
     */
    public  void InitView(Bundle savedInstanceState) {
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        tabHost = (TabHost) findViewById(R.id.thost);
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
        tabHost.setup(localActivityManager);
        // Tag order ties the tabs to classes: tabStrs[0] runs HotActivity, [1] Make, [2] Result
        // and [3] Recommend.
        TabHost.TabSpec ts1 = tabHost.newTabSpec(tabStrs[0]).setIndicator(tabStrs[0]).setContent(getTabItemIntent(HotActivity.class));
        TabHost.TabSpec ts2 = tabHost.newTabSpec(tabStrs[1]).setIndicator(tabStrs[1]).setContent(getTabItemIntent(Make.class));
        TabHost.TabSpec ts3 = tabHost.newTabSpec(tabStrs[2]).setIndicator(tabStrs[2]).setContent(getTabItemIntent(Result.class));
        TabHost.TabSpec ts4 = tabHost.newTabSpec(tabStrs[3]).setIndicator(tabStrs[3]).setContent(getTabItemIntent(Recommend.class));
        tabHost.addTab(ts1);
        tabHost.addTab(ts2);
        tabHost.addTab(ts3);
        tabHost.addTab(ts4);
    }

    private void initData() {
        // Maps bottom buttons to tabs by tag: footbar0 to tabStrs[0], footbar1 to [2], footbar2 to
        // [3] and footbar3 to [1]. Changes are ignored while the activity is finishing. The toggle
        // after the listener checks the first button, selecting the first tab on a fresh screen.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (isFinishing()) {
                } else {
                    switch (checkedId) {
                        case R.id.main_footbar0:
                            tabHost.setCurrentTabByTag(tabStrs[0]);
                            break;
                        case R.id.main_footbar1:
                            tabHost.setCurrentTabByTag(tabStrs[2]);
                            break;
                        case R.id.main_footbar2:
                            tabHost.setCurrentTabByTag(tabStrs[3]);
                            break;
                        case R.id.main_footbar3:
                            tabHost.setCurrentTabByTag(tabStrs[1]);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).toggle();
    }

    /**
     * 更新用户资料
     */
    private void upDateuser(String json) {
        // Uploads the whole user as JSON. The reply, or 'error', goes to handler case 4.
        OkGo.post("http://api.example/EpromotionApi/updateusers")
                .params("json", json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("** FooterPager完善资料***",
                                result.toString());
                        Message msg = mUIHandler.obtainMessage(4);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(4);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    private Intent getTabItemIntent(Class derect) {
        Intent intent = new Intent(this, derect);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down, and exit() decides between the toast and quitting; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within 2000 ms end the process with System.exit(0). A press at 10,000 ms
     * after one at 9,000 ms gives a gap of 1,000, which is not over 2000, so the process exits. A
     * gap of 2,500 shows the toast and restarts the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit),
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }
    }

    @Override
    public void SetOncilck() {
        super.SetOncilck();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Messages need a signed-in user. A logged-out tap also resets the icon to the
                    // plain variant.
                    case R.id.help://消息通知
                        if (user != null) {
                            Intent intent2 = new Intent(FooterPageActivity.this, MessagesActivity.class);
                            FooterPageActivity.this.startActivity(intent2);
                        } else {
                            tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi);
                            new CommonDialog(FooterPageActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 25).show();
                        }

                        break;
                    case R.id.friend:
                        if (user != null) {
                            Intent intent3 = new Intent(FooterPageActivity.this, ProxyActivity.class);
                            FooterPageActivity.this.startActivity(intent3);
                        } else {
                            new CommonDialog(FooterPageActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 25).show();
                            slidingMenu.toggle();//关闭
                        }
                        break;
                    // Collaboration opens for any user, signed in or not.
                    case R.id.collaborate:
                        //多人协作
                        Intent intent7 = new Intent(FooterPageActivity.this, CollaborateActivity.class);
                        FooterPageActivity.this.startActivity(intent7);
                        break;
                    case R.id.zimeiti:
                        if (user == null) {
                            new CommonDialog(FooterPageActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 25).show();
                            slidingMenu.toggle();//关闭
                        } else {
                            Intent intent8 = new Intent(FooterPageActivity.this, MyAuthorActivity.class);
                            FooterPageActivity.this.startActivity(intent8);
                        }
                        break;
                    case R.id.upgrade://
                        Intent intent4 = new Intent(FooterPageActivity.this, ExplainActivity.class);
                        FooterPageActivity.this.startActivity(intent4);
                        break;
                    // The avatar area opens login and closes the menu when logged out, and opens
                    // the profile screen otherwise.
                    case R.id.rl_ioc:
                        if (user == null) {
                            Intent intent = new Intent(FooterPageActivity.this, LoginActivity.class);
                            FooterPageActivity.this.startActivity(intent);
                            slidingMenu.toggle();//关闭
                        } else {
                            Intent intent5 = new Intent(FooterPageActivity.this, MyProfileActivity.class);
                            FooterPageActivity.this.startActivity(intent5);
                        }

                        break;
                    case R.id.mytemplate://使用教程
                        Intent intent6 = new Intent(FooterPageActivity.this, WebActivity.class);
                        // The tutorial address comes from the operate_help preference stored by
                        // handler case 12, with a built-in fallback used until it has been
                        // fetched.
                        intent6.putExtra("url", SharedPreferencesUtil.getString(FooterPageActivity.this, "operate_help", "http://mp.weixin.qq.com/s/LvmX85wwU9ARyFIQASXKAw"));
                        intent6.putExtra("title", "使用教程");
                        startActivity(intent6);
                        break;
                    case R.id.join_pun://联系客服
                        Intent intent10 = new Intent(FooterPageActivity.this, WebActivity.class);
                        // The contact address comes from the lxkf preference stored by handler
                        // case 12, with a built-in fallback.
                        intent10.putExtra("url", SharedPreferencesUtil.getString(FooterPageActivity.this, "lxkf", "http://api.example/EpromotionApi/upload/mr/lxkf.png"));
                        intent10.putExtra("title", "联系客服");
                        startActivity(intent10);
                        break;
                    case R.id.yc_but://
                        if (user == null) {
                            new CommonDialog(FooterPageActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 25).show();
                        } else {
                            // The one-tap share needs storage on Android M and later. A missing
                            // permission is requested with code 7 and the tap is completed in
                            // onRequestPermissionsResult.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            7);
                                } else {
                                    MobclickAgent.onEvent(FooterPageActivity.this, "10w_miaofa");
                                    AdddefaultAd();
                                }
                            } else {
                                MobclickAgent.onEvent(FooterPageActivity.this, "10w_miaofa");
                                AdddefaultAd();

                            }
                        }
                        break;
                    case R.id.destroy:
                        if (user != null) {
                            // Signed-in users get a confirmation dialog with code 35; what
                            // confirming does is decided by CommonDialog.
                            new CommonDialog(FooterPageActivity.this, "取消", "注销", "确定注销账号？", 35).show();
                        } else {
                            new CommonDialog(FooterPageActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 25).show();
                        }
                        break;
                }
            }
        };
        mytemplate.setOnClickListener(listener);
        friend.setOnClickListener(listener);
        rl_ioc.setOnClickListener(listener);
        help.setOnClickListener(listener);
        upgrade.setOnClickListener(listener);
        collaborate.setOnClickListener(listener);
        zimeiti.setOnClickListener(listener);
        yc_but.setOnClickListener(listener);//秒发
        join_pun.setOnClickListener(listener);
        destroy.setOnClickListener(listener);
    }

    /**
     * Opens the profile screen with a destoryUser marker and the user's phone number; user must be
     * set.
     */
    public void DestroyUser() {
        Intent intent = new Intent(this, MyProfileActivity.class);
        intent.putExtra("destoryUser","destoryUser");
        intent.putExtra("userTel",user.getTel());
        this.startActivity(intent);
    }

    @Override
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("FooterPage Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }


    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the indexing client before starting the view action, which needs a connected
        // client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
        // Only marks the app inactive when no process of this package is in the foreground. Moving
        // to another screen of the app therefore does not trigger a new version check.
        if (!isAppOnForeground()) {
            isActive = false;//失活
        }
    }


    /**
     * 安装时参数传递
     *
     * @param appData
     * @param error
     */

    @Override
    public void onInstallFinish(AppData appData, com.fm.openinstall.model.Error error) {
        // On success, stores the 'tel' field of the install data under InstallData. A missing
        // field or invalid JSON throws JSONException, which is caught, and nothing is stored.
        // Errors are only logged.
        if (error == null) {
            Log.d("FooterPageActivity", "OpenInstall install-data : " + appData.toString());
            try {
                JSONObject jsonObject = new JSONObject(appData.getData());
                String phone = (jsonObject != null) ? jsonObject.getString("tel") : "";
                SharedPreferencesUtil.putString(this, "InstallData", phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("SplashActivity", "error : " + error.toString());
        }
    }

    @Override
    public void onResume() {
        // Repeats onCreate's user branch, so the profile is fetched again on every resume.
        super.onResume();
        /*判断是否登录*/
        if (user != null) {
            myInfo();//请求个人信息
        } else {
            InitView();
        }

        MobclickAgent.onResume(this);//友盟分析
        try {
            // Forwards the resume to the embedded tab activities; any exception is caught and
            // logged.
            localActivityManager.dispatchResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first resume after creation, or after onStop found the app in the background, runs
        // GetVersion once.
        if (!isActive) {
            GetVersion();//获取版本号
            isActive = true;//激活
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume opened.
        MobclickAgent.onPause(this);//友盟结束
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog, detaches from the skin manager and unregisters the three
        // receivers from onCreate.
        loadingDialog.dismiss();
        SkinManager.getInstance().unregister(this);
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiver3);
        unregisterReceiver(broadcastReceiver4);

    }

    /**
     * 原创制作
     */
    void Yc() {
        // Requests an original-article draft for the user with yc_type 0,1,2. The reply, or
        // 'error', goes to handler case 8, which closes the loading dialog. An offline failure
        // shows a toast and closes the dialog directly.
        MobclickAgent.onEvent(this, "yc");
        loadingDialog.show();//加载dialog
        String user_Info = JsonUtil.ObjToJson(user);
        OkGo.post("http://api.example/share-core/servlet/news")
                .params("type", "g_yc")
                .params("yc_type", "0,1,2")
                .params("userinfo", user_Info)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Log.d("*****原创制作***", result.toString());
                        Message msg = mUIHandler.obtainMessage(8);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        boolean Network = NetWorkUtils.isNetworkConnected(FooterPageActivity.this);
                        if (!Network) {
                            ToastShow("没有网络连接，请检查网络设置");
                            loadingDialog.dismiss();
                        } else {
                            Message msg = mUIHandler.obtainMessage(8);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }

                    }
                });
    }

    /**
     * app 是否置顶
     *
     * @return
     */
    public boolean isAppOnForeground() {
        // Scans running processes for one named after this package with foreground importance. A
        // null process list counts as background.
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param key 群key
     * @return 加群是否成功
     */
    public boolean joinQQGroup(String key) {
        // Opens the group join link with the key appended. When no installed app handles it,
        // startActivity throws, and the catch shows a toast and returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastShow("手机未安装QQ，或QQ版本不支持");
            return false;
        }
    }

    /**
     * Starts the one-tap share from the first stored template. It parses the template's top and
     * bottom ad JSON into the top and bottom lists and copies its float flag, then GetNews picks
     * the article. With no stored template, nothing happens.
     */
    public void AdddefaultAd() {
        List<AdTemplate> list = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (list != null && list.size() > 0) {
            top = JsonUtil.JsonToObj(list.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            bottom = JsonUtil.JsonToObj(list.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            Isfloat = list.get(0).getIsfloata();
            GetNews();
        }
    }

    /**
     * Advances and persists subscript before launching, so the next tap shares the following item
     * even if this screen is recreated. The chosen news gets the template ads, float flag, user id
     * and channel 14. ShareNewsActivity receives it with type 3 and tab 2.
     */
    private void ShareNews() {
        subscript++;
        SharedPreferencesUtil.putInt(FooterPageActivity.this, "subscript", subscript);
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setIsfloat(Isfloat);
        news.setU_id(user.getId());
        news.setChannel(14);
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        Intent intent = new Intent(FooterPageActivity.this, ShareNewsActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("tab", 2);
        intent.putExtras(bundle);
        startActivity(intent);
        loadingDialog.dismiss();

    }

    /**
     * 获取秒发新闻
     */
    private void GetNews() {
        // Picks the next news item to share. With a non-empty in-memory list, it takes the item at
        // position subscript or, past the end, requests the page that holds that position. With an
        // empty list, it reuses the stored table when MFLoadTime matches getCurTime(), and
        // otherwise restarts from page 1.
        subscript = SharedPreferencesUtil.getInt(this, "subscript", subscript);//获取下标
        if (Make.newslist != null && Make.newslist.size() > 0) {//新闻列表有数据
            if (subscript < Make.newslist.size()) {
                news = Make.newslist.get(subscript);
                ShareNews();
            } else {
                // Pages hold 30 items: subscript 45 gives 45 / 30 + 1 = 2, subscript 30 also gives
                // 2, and subscript 29 gives 1.
                index = subscript / 30 + 1;
                LoadNews(index);
            }
        } else {//新闻列表无数据
            String cutime = getCurTime();
            MFLoadTime = SharedPreferencesUtil.getString(FooterPageActivity.this, "MFLoadTime", "");
            if (cutime.equals(MFLoadTime)) {
                LoadNewsFoDB();//从本地数据库获取
            } else {
                subscript = 0;
                SharedPreferencesUtil.putInt(this, "subscript", subscript);
                index = 1;
                LoadNews(index);//从网络获取新闻
            }
        }
    }

    /**
     * 从网络获取最新新闻
     */
    public void LoadNews(final int index) {
        // Sends the previously stored load time, or the current one when none is stored, together
        // with the page index; the reply goes to handler case 10. After queuing, the current time
        // is stored as the new MFLoadTime, so the next GetNews in the same period reads from the
        // table.
        MFLoadTime = SharedPreferencesUtil.getString(FooterPageActivity.this, "MFLoadTime", "");
        if (MFLoadTime == null || MFLoadTime.equals("")) {
            MFLoadTime = getCurTime();
        }
        String u_id = "";
        // A logged-out call sends an empty uid.
        if (user != null && user.getId() != null) {
            u_id = user.getId();
        }
        OkGo.post("http://api.example/EpromotionApi/newchannel")
                .params("uid", u_id)
                .params("date", MFLoadTime)
                .params("index", index)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(10);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        boolean Network = NetWorkUtils.isNetworkConnected(FooterPageActivity.this);
                        if (!Network) {
                            ToastShow("没有网络连接，请检查网络设置");
                            loadingDialog.dismiss();
                        } else {
                            Message msg = mUIHandler.obtainMessage(10);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }

                    }
                });
        MFLoadTime = getCurTime();
        SharedPreferencesUtil.putString(this, "MFLoadTime", MFLoadTime);

    }

    /**
     * 从本地数据库获取新闻
     */
    private void LoadNewsFoDB() {
        // Rebuilds Make.newslist from the stored rows in table order, then shares the item at
        // subscript or requests its page. An empty or null table falls back to LoadNewsFoLocal.
        List<Data4> list = Daoutil.getdataManager4().QueryAll(Data4.class);
        if (list != null && list.size() > 0) {
            subscript = SharedPreferencesUtil.getInt(FooterPageActivity.this, "subscript", subscript);
            Make.newslist.clear();
            for (int i = 0; i < list.size(); i++) {
                News news = JsonUtil.JsonToObj(list.get(i).getAttribute(), News.class);
                Make.newslist.add(news);
            }
            if (subscript < Make.newslist.size()) {
                news = Make.newslist.get(subscript);
                ShareNews();
            } else {
                index = subscript / 30 + 1;
                LoadNews(index);
            }
        } else {
            LoadNewsFoLocal();
        }
    }

    /**
     * 加载本地数据
     */
    private void LoadNewsFoLocal() {
        // Seeds the news table from an embedded JSON array of News records, using the same Data4
        // wrapping as handler case 10, and then runs GetNews again.
        List<Data4> datalist = new ArrayList<Data4>();
        String json = "[{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":2,\"desc\":\"\u864e\u55c5\u6ce8\uff1a\u65e5\u672c\u4e1c\u4eac\u4ee3\u5b98\u5c71\u7684\u8311\u5c4b\u4e66\u5e97\u88ab\u8bc4\u4e3a\u201c\u5168\u7403\u4e8c\u5341\u5bb6\u6700\u7f8e\u4e66\u5e97\u4e4b\u4e00\u201d\uff0c\u5728\u51fa\u7248\u4e1a\u4e0d\u666f\u6c14\u7684\u5f53\u4e0b\uff0c\u4ee3\u5b98\u5c71\u7684\u8311\u5c4b\u4e66\u5e97\u5374\u6e38\u4eba\u7edc\u7ece\u4e0d\u7edd\u3002\u5173\u4e8e\u4e00\u5bb6\u5b9e\u4f53\u5e97\u8be5\u5982\u4f55\u8fd0\u8425\uff0cCCC\u7684\u4e3b\u7406\u4eba\u589e\u7530\u5b97\u662d\u5f88\u662f\u6709\u53d1\u8a00\u6743\u3002\u8fd9\u91cc\u6709\u65e5\u524d\u4ed6\u7684\u4e00\u4e2a\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\"img_type\":0}],"
                + "\"exposure\":5,\"fund_date\":\"2017-06-28 11:50:26\",\"ico\":\"http://share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/b.html?edit\",\"news_id\":\"8e7344e3-ec8e-4964-ad1b-bec5b4798519\",\"s\":0,\"share_link\":\"http://share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/b.html\","
                + "\"title\":\"\u65e5\u672c\u9e22\u5c4b\u4e66\u5e97\u521b\u59cb\u4eba\u589e\u7530\u5b97\u662d\u8c08\u5b9e\u4f53\u96f6\u552e\uff1a\u505a\u4e9a\u9a6c\u900a\u505a\u4e0d\u5230\u7684\u4e8b\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u2014\u2014\u56de\u590d\u201c\u8bd7\u8bcd\u201d\uff0c\u9001\u60a8\u8bd7\u8bcd\u521b\u4f5c\u5c0f\u6280\u5de7\u2014\u2014 \u4eba\u884c\u5584\uff0c\u798f\u867d\u672a\u81f3\uff0c\u4f46\u7978\u5df2\u8fdc\u884c\u3002 \u5584\u826f\uff0c\u662f\u4eba\u6027\u4e2d\u6240\u8574\u85cf\u7684\u4e00\u79cd\u6700\u67d4\u8f6f\uff0c\u4f46\u5374\u4e5f\u662f\u6700\u6709\u529b\u91cf\u7684\u60c5\u6000\u3002 \u5584\u826f\u91cc\u771f\u7684\u85cf\u7740\u4e00\u4e2a\u4eba\u7684\u8fd0\u6c14\uff0c\u4f60\u5728\u5584\u826f\u91cc\u6295\u5165\u7684\u65e5\u540e\u5b9a\u4f1a\u5f97\u5230\u6210\u500d\u7684\u56de\u62a5\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 11:46:50\",\"ico\":\"http://share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/1\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/b.html?edit\",\"news_id\":\"fc3d91fe-de86-4b34-83df-7ca359e8233e\",\"s\":0,\"share_link\":\"http://share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/b.html\","
                + "\"title\":\"\u6b23\u8d4f\u4e00\u4e2a\u4eba\uff1a\u59cb\u4e8e\u989c\u503c\uff0c\u656c\u4e8e\u624d\u534e\uff0c\u4e45\u4e8e\u5584\u826f\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/down_ad-0-24b7a3f4-bd8e-4285-87be-13a92fc8ba4b.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u6f8e\u6e43\u65b0\u95fb\u7efc\u5408 \u5728\u65e5\u524d\u8fdb\u884c\u7684\u56fd\u9645\u4e52\u8054\u5de1\u56de\u8d5b\u4e2d\u56fd\u516c\u5f00\u8d5b\u671f\u95f4\uff0c\u4e2d\u56fd\u7537\u4e52\u7684\u9a6c\u9f99\u3001\u6a0a\u632f\u4e1c\u3001\u8bb8\u6615\u4e09\u4f4d\u9009\u624b\u65e0\u6545\u5f03\u8d5b\u3002\u5f03\u8d5b\u4e4b\u524d\uff0c\u4e09\u4eba\u90fd\u5728\u5fae\u535a\u4e0a\u53d1\u51fa\u4e86\u6000\u5ff5\u521a\u521a\u88ab\u8c03\u79bb\u56fd\u4e52\u603b\u6559\u7ec3\u804c\u4f4d\u7684\u5218\u56fd\u6881\u7684\u6587\u5b57\u3002 \u968f\u540e\uff0c\u4e09\u4f4d\u9009\u624b\u90fd\u5728\u5fae\u535a\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/down_ad-0-24b7a3f4-bd8e-4285-87be-13a92fc8ba4b.jpg\",\"img_type\":0}],"
                + "\"exposure\":1,\"fund_date\":\"2017-06-28 11:29:32\",\"ico\":\"http://share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/b.html?edit\",\"news_id\":\"b047b8a5-517f-4fdf-b243-0f4964422a4b\",\"s\":0,\"share_link\":\"http://share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/b.html\","
                + "\"title\":\"\u5218\u56fd\u6881\u53d1\u58f0\u81f4\u6b49\uff1a\u961f\u5458\u5f03\u8d5b\u4e0d\u77e5\u60c5\u4f46\u6211\u6709\u8d23\u4efb\uff0c\u575a\u51b3\u62e5\u62a4\u6539\u9769\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7f49025-130a-4769-847d-5e6242428c0b.jpg\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-1-ec3b933c-7d21-470f-bbf8-b1961844e35a.jpg\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7a45737-12d6-458f-889d-4a8c8ce7f554.jpg\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7f49025-130a-4769-847d-5e6242428c0b.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-1-ec3b933c-7d21-470f-bbf8-b1961844e35a.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7a45737-12d6-458f-889d-4a8c8ce7f554.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u6d77\u6d0b\u516d\u53f7\uff01\u8fdb\u53d1\uff01 6\u670826\u65e5\u4e0a\u5348\uff0c\u6211\u56fd\u7efc\u5408\u79d1\u5b66\u8c03\u67e5\u8239\u201c\u6d77\u6d0b\u516d\u53f7\u201d\u4ece\u5e7f\u5dde\u51fa\u53d1\uff0c\u6b63\u5f0f\u5f00\u542f\u6211\u56fd2017\u5e74\u6df1\u6d77\u5730\u8d28\u8c03\u67e5\u5de5\u4f5c\u548c\u7b2c41\u822a\u6b21\u7b2c\u4e8c\u9636\u6bb5\u5927\u6d0b\u79d1\u8003\u4efb\u52a1\u3002 \u201c\u6d77\u6d0b\u516d\u53f7\u201d\u5c06\u6267\u884c\u591a\u9879\u4efb\u52a1 \\u00A0\u201c\u6d77\u6d0b\u516d\u53f7\u201d\u662f\u6211\u56fd\u81ea\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\"img_type\":0}],"
                + "\"exposure\":9,\"fund_date\":\"2017-06-28 11:14:30\",\"ico\":\"http://share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/b.html?edit\",\"news_id\":\"5d0979b4-8504-42f2-a9b7-be044eb54ef7\",\"s\":0,\"share_link\":\"http://share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/b.html\","
                + "\"title\":\"\u201c\u6d77\u6d0b\u516d\u53f7\u201d\u79d1\u8003\u8239\u518d\u6b21\u5411\u592a\u5e73\u6d0b\u8fdb\u53d1 \u6d77\u5e95\u7a76\u7adf\u6709\u54ea\u4e9b\u597d\u5b9d\u8d1d\uff1f\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u6295\u8fc7\u90a3\u4e48\u591a\u786c\u5e01\uff0c\u90a3\u4e9b\u6295\u5e01\u8005\u4f9d\u7136\u60f3\u4e0d\u597d\u4e00\u4e2a\u9053\u7406\uff1a\u786c\u5e01\u4e70\u4e0d\u6765\u8fd0\u6c14\uff0c\u53ea\u80fd\u4e70\u6765\u4e00\u4e2a\u4e2a\u4f4e\u7d20\u8d28\u6807\u7b7e\u63d2\u5728\u81ea\u5df1\u5934\u4e0a\u3002 \u5168\u65871676\u5b57\uff0c\u9605\u8bfb\u7ea6\u97003\u5206\u949f \u6628\u5929\uff0c\u201c\u8001\u592a\u5411\u53d1\u52a8\u673a\u5185\u6295\u786c\u5e01\u81f4\u822a\u73ed\u5ef6\u8bef\u201d\u5237\u7206\u4e86\u5927\u5bb6\u7684\u5fae\u535a\u548c\u7968\u5708\u3002 \","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 11:08:06\",\"ico\":\"http://share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/2\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/b.html?edit\",\"news_id\":\"994503cf-8ef7-4745-90d8-4addec72bbf0\",\"s\":0,\"share_link\":\"http://share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/b.html\","
                + "\"title\":\"\u8001\u592a\u767b\u673a\u65f6\u5411\u53d1\u52a8\u673a\u6295\u5e01\u7948\u798f\u81f4\u822a\u73ed\u5ef6\u8bef\u2026\u964b\u4e60\u53c8\u73a9\u51fa\u65b0\u5883\u754c\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://item.taobao.com/item.htm?id=550658424524\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-0-d8fd1c50-ffae-4aca-ae9c-08087071cd7c.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u8305\u53f0\u9547\u6d1e\u85cf\u8001\u9152-10000000001-\u6211\u7684\u5e97\u65b0\u54c1\u6765\u88ad,\u6b22\u8fce\u6765\u8d2d\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-1-5a036427-9bed-4a2c-bfb5-0970546210c8.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":1,\"desc\":\"Henri Matisse 8\u53f7\uff0c\u7ecf\u8fc7\u4e00\u4e2a\u9ad8\u8003\u8003\u573a\uff0c\u770b\u89c1\u5b8c\u6210\u9ad8\u8003\u7684\u8003\u751f\u8d70\u51fa\u6765\uff0c\u4e0d\u5c11\u5b69\u5b50\u8868\u60c5\u6728\u8bb7\u3002 \u5f53\u65f6\u6211\u8111\u5b50\u91cc\u95ea\u8fc7\u4e00\u4e2a\u4e0d\u90a3\u4e48\u6b63\u786e\u7684\u6bd4\u55bb\uff1a\u8fd9\u5c31\u50cf\u4e00\u7fa4\u5728\u96c6\u4e2d\u8425\u5173\u4e86\u5341\u5e74\u7684\u82e6\u56da\uff0c\u7262\u72f1\u5927\u95e8\u5ffd\u7136\u6253\u5f00\uff0c\u65e0\u4eba\u770b\u5b88\uff0c\u5927\","
                + "\"down_ad\":[{\"ad_info\":\"http://item.taobao.com/item.htm?id=550658424524\",\"ad_type\":0,\"img_info\":\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-0-d8fd1c50-ffae-4aca-ae9c-08087071cd7c.jpg\",\"img_type\":0},{\"ad_info\":\"\u8305\u53f0\u9547\u6d1e\u85cf\u8001\u9152-10000000001-\u6211\u7684\u5e97\u65b0\u54c1\u6765\u88ad,\u6b22\u8fce\u6765\u8d2d\",\"ad_type\":4,\"img_info\":\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-1-5a036427-9bed-4a2c-bfb5-0970546210c8.jpg\",\"img_type\":0}],"
                + "\"exposure\":3,\"fund_date\":\"2017-06-28 10:27:13\",\"ico\":\"\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/2e3ecc9b-8f7a-402d-81f7-09003bf1680f/b.html?edit\",\"news_id\":\"2e3ecc9b-8f7a-402d-81f7-09003bf1680f\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/2e3ecc9b-8f7a-402d-81f7-09003bf1680f/b.html\","
                + "\"title\":\"\u9ad8\u8003\u7ed3\u675f\u4e86\uff0c\u8981\u505a\u4e9b\u4ec0\u4e48\uff1f\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://item.taobao.com/item.htm?id=550658424524\",\"ad_type\":0,\"img_info\":\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/top_ad-0-bc21cbc2-7712-482a-b282-9be4eeb09471.jpg\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://item.taobao.com/item.htm?id=550658424524\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/top_ad-0-bc21cbc2-7712-482a-b282-9be4eeb09471.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":1},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000000002\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://api.example/EpromotionApi/upload/mr/dibu1.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share4.example/EpromotionApi/upload/mr/dibu2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u63d0\u9192\uff1a\u65b0\u7248\u5fae\u4fe1\u5177\u6709\u516c\u4f17\u53f7\u7f6e\u9876\u529f\u80fd\uff0c\u53ea\u8981\u70b9\u51fb\u300a\u4eba\u9632\u754c\u300b\u53f3\u4e0a\u89d2\u56fe\u6807\uff0c\u70b9\u51fb\u201c\u7f6e\u9876\u516c\u4f17\u53f7\u201d\uff0c\u5c31\u53ef\u4ee5\u5c06\u300a\u4eba\u9632\u754c\u300b\u7f6e\u9876\u3002\u8fd9\u6837\uff0c\u65e0\u8bba\u4f55\u65f6\u66f4\u65b0\uff0c\u60a8\u5c06\u66f4\u5bb9\u6613\u627e\u5230\u6211\u4eec\u3002 \u5e7f\u544a\u4f4d\\u00A0 \u5e7f\u544a\u4f4d\u9884\u5b9a\uff1a10000000006 \\u00A0\u5fae\","
                + "\"down_ad\":[{\"ad_info\":\"10000000002\",\"ad_type\":0,\"img_info\":\"http://share4.example/EpromotionApi/upload/mr/dibu1.png\",\"img_type\":0},{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://share4.example/EpromotionApi/upload/mr/dibu2.png\",\"img_type\":0}],"
                + "\"exposure\":4,\"fund_date\":\"2017-06-28 10:17:40\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/3\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/b.html?edit\",\"news_id\":\"709f9591-7157-4d62-a772-05f12160f476\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/b.html\","
                + "\"title\":\"\u4eba\u9632\u6307\u6325\u6240\u901a\u98ce\u8bbe\u5907\u7684\u7ef4\u62a4\u548c\u7ba1\u7406\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share4.example/EpromotionApi/upload/mr/dibu2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000000003\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share4.example/EpromotionApi/upload/mr/dibu1.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u3010\u624b\u673a\u8d37\u3011 \u8d37\u6b3e\u989d\u5ea6\uff1a1000-10000\u5143 \u8d37\u6b3e\u671f\u9650\uff1a1-6\u4e2a\u6708 \u4ea7\u54c1\u7279\u70b9\uff1a \u4fe1\u7528\u53d8\u73b0\u91d1\\u00A0 \u624b\u673a\u8d37\u662f\u56fd\u5185\u9996\u6279\u57fa\u4e8e\u79fb\u52a8\u4e92\u8054\u7f51\u7684\u5168\u6d41\u7a0b\u7ebf\u4e0a\u7f51\u7edc\u4fe1\u8d37\u5e94\u7528\uff0c\u662f\u5bf9\u4f20\u7edf\u4e2a\u4eba\u4fe1\u8d37\u4e1a\u52a1\u7684\u79fb\u52a8\u5316\u521b\u65b0\u3002\\u00A0 \u624b\u673a\u8d37\u5021\u5bfc\u201c\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://share4.example/EpromotionApi/upload/mr/dibu2.png\",\"img_type\":0},{\"ad_info\":\"10000000003\",\"ad_type\":0,\"img_info\":\"http://share4.example/EpromotionApi/upload/mr/dibu1.png\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 09:44:24\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/b.html?edit\",\"news_id\":\"2983ed76-8682-49ca-a47f-160646f30325\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/b.html\","
                + "\"title\":\"\u624b\u673a\u8d37\u5f00\u4ed3\u6551\u201c\u6025\u201d\uff0c\u901a\u8fc7\u7387\u9ad8\uff01\u9ad8\uff01\u9ad8\uff01\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u6613\u8d37\u7f51- \u53ea\u8981\u4f60\u662f\u4e2d \u519c \u5de5 \u5efa\u8fd9\u4e9b\u94f6\u884c\u7684\u6309\u63ed\u623f.\u6700\u4f4e\u5229\u606f3\u53983   \u54a8\u8be2\u7535\u8bdd 10000000004-100\u4e07\uff0c\u5229\u606f\u4f4e\uff0c\u653e\u6b3e\u5feb\uff0c\u54a8\u8be2\u7535\u8bdd 10000000004\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000001\\\",\\n\\t\\t\\\"ad_type\\\":3,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u6211\u662fA\u8d37\u6b3e\u627e\u6211_\u5f20\u4e09-10000000004-\u4e13\u4e1a\u529e\u7406\u94f6\u884c\u65e0\u62b5\u62bc\u4fe1\u7528\u8d37\u6b3e\uff0c\u53ea\u8981\u4f60\u8d44\u8d28\u597d\uff0c\u5229\u606f\u6700\u4f4e3.3\u5398\u3002\u53ea\u8981\u4f60\u6709\uff08\u6309\u63ed\u623f\uff0c\u5168\u6b3e\u623f\uff0c\u5168\u6b3e\u8f66\uff0c\u8425\u4e1a\u6267\u7167\uff0c\u516c\u79ef\u91d1\uff0c\u6253\u5361\u5de5\u8d44\uff0c\u4fdd\u5355\uff0c\u5355\u4f4d\u4e0a\u73ed\u4eba\u5458\uff0c\u9000\u4f11\u516c\u52a1\u5458\uff09\u4ee5\u4e0a\u8981\u6c42\uff0c\u6ee1\u8db3\u5176\u4e2d\u4e00\u9879\uff0c\u5747\u53ef\u529e\u7406\uff0c\u94f6\u884c\u653e\u6b3e\uff0c\u65e0\u9700\u6392\u961f\uff0c\u4eab\u53d7\u4e00\u5bf9\u4e00\u4e13\u4e1a\u670d\u52a1\uff0c\u989d\u5ea63\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"q10000000004-\u9700\u8981\u8d44\u91d1\u5468\u8f6c\u7684\u670b\u53cb\u53ef\u4ee5\u52a0\u6211\u5fae\u4fe1 \\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"............................................... ............................................... \u5510\u5510\u7684\u70e6\","
                + "\"down_ad\":[{\"ad_info\":\"\u6613\u8d37\u7f51- \u53ea\u8981\u4f60\u662f\u4e2d \u519c \u5de5 \u5efa\u8fd9\u4e9b\u94f6\u884c\u7684\u6309\u63ed\u623f.\u6700\u4f4e\u5229\u606f3\u53983   \u54a8\u8be2\u7535\u8bdd 10000000004-100\u4e07\uff0c\u5229\u606f\u4f4e\uff0c\u653e\u6b3e\u5feb\uff0c\u54a8\u8be2\u7535\u8bdd 10000000004\",\"ad_type\":5,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\",\"img_type\":0},{\"ad_info\":\"10000001\",\"ad_type\":3,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\",\"img_type\":0},{\"ad_info\":\"\u6211\u662fA\u8d37\u6b3e\u627e\u6211_\u5f20\u4e09-10000000004-\u4e13\u4e1a\u529e\u7406\u94f6\u884c\u65e0\u62b5\u62bc\u4fe1\u7528\u8d37\u6b3e\uff0c\u53ea\u8981\u4f60\u8d44\u8d28\u597d\uff0c\u5229\u606f\u6700\u4f4e3.3\u5398\u3002\u53ea\u8981\u4f60\u6709\uff08\u6309\u63ed\u623f\uff0c\u5168\u6b3e\u623f\uff0c\u5168\u6b3e\u8f66\uff0c\u8425\u4e1a\u6267\u7167\uff0c\u516c\u79ef\u91d1\uff0c\u6253\u5361\u5de5\u8d44\uff0c\u4fdd\u5355\uff0c\u5355\u4f4d\u4e0a\u73ed\u4eba\u5458\uff0c\u9000\u4f11\u516c\u52a1\u5458\uff09\u4ee5\u4e0a\u8981\u6c42\uff0c\u6ee1\u8db3\u5176\u4e2d\u4e00\u9879\uff0c\u5747\u53ef\u529e\u7406\uff0c\u94f6\u884c\u653e\u6b3e\uff0c\u65e0\u9700\u6392\u961f\uff0c\u4eab\u53d7\u4e00\u5bf9\u4e00\u4e13\u4e1a\u670d\u52a1\uff0c\u989d\u5ea63\",\"ad_type\":4,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\",\"img_type\":0},{\"ad_info\":\"q10000000004-\u9700\u8981\u8d44\u91d1\u5468\u8f6c\u7684\u670b\u53cb\u53ef\u4ee5\u52a0\u6211\u5fae\u4fe1 \",\"ad_type\":1,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\",\"img_type\":0}],"
                + "\"exposure\":1,\"fund_date\":\"2017-06-28 09:21:57\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/1\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/b.html?edit\",\"news_id\":\"647d9e3b-3a24-426c-aad5-4e2dd5906697\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/b.html\","
                + "\"title\":\"\u4ec0\u4e48\uff1f\u73b0\u5728\u88f8\u6cf3\u90fd\u8981\u7f5a\u6b3e\u4e86\uff1f\uff1f\uff1f\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u6613\u8d37\u7f51- \u53ea\u8981\u4f60\u662f\u4e2d \u519c \u5de5 \u5efa\u8fd9\u4e9b\u94f6\u884c\u7684\u6309\u63ed\u623f.\u6700\u4f4e\u5229\u606f3\u53983   \u54a8\u8be2\u7535\u8bdd 10000000004-100\u4e07\uff0c\u5229\u606f\u4f4e\uff0c\u653e\u6b3e\u5feb\uff0c\u54a8\u8be2\u7535\u8bdd 10000000004\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000001\\\",\\n\\t\\t\\\"ad_type\\\":3,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u6211\u662fA\u8d37\u6b3e\u627e\u6211_\u5f20\u4e09-10000000004-\u4e13\u4e1a\u529e\u7406\u94f6\u884c\u65e0\u62b5\u62bc\u4fe1\u7528\u8d37\u6b3e\uff0c\u53ea\u8981\u4f60\u8d44\u8d28\u597d\uff0c\u5229\u606f\u6700\u4f4e3.3\u5398\u3002\u53ea\u8981\u4f60\u6709\uff08\u6309\u63ed\u623f\uff0c\u5168\u6b3e\u623f\uff0c\u5168\u6b3e\u8f66\uff0c\u8425\u4e1a\u6267\u7167\uff0c\u516c\u79ef\u91d1\uff0c\u6253\u5361\u5de5\u8d44\uff0c\u4fdd\u5355\uff0c\u5355\u4f4d\u4e0a\u73ed\u4eba\u5458\uff0c\u9000\u4f11\u516c\u52a1\u5458\uff09\u4ee5\u4e0a\u8981\u6c42\uff0c\u6ee1\u8db3\u5176\u4e2d\u4e00\u9879\uff0c\u5747\u53ef\u529e\u7406\uff0c\u94f6\u884c\u653e\u6b3e\uff0c\u65e0\u9700\u6392\u961f\uff0c\u4eab\u53d7\u4e00\u5bf9\u4e00\u4e13\u4e1a\u670d\u52a1\uff0c\u989d\u5ea63\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"q10000000004-\u9700\u8981\u8d44\u91d1\u5468\u8f6c\u7684\u670b\u53cb\u53ef\u4ee5\u52a0\u6211\u5fae\u4fe1 \\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u54e5\u60f3\u77e5\u9053\uff0c\u4f60\u7684\u7ea6\u7ff0\u662f\u4e0d\u662f\u8fd9\u4f4d\u2193 \u4e0d\u8fc7\u6ca1\u5173\u7cfb\u5566\uff0c\u5c0f\u59b9\u59b9\u7684\u6027\u683c\u8fd9~~~~\u4e48\u597d\uff0c\u5c06\u6765\u4f1a\u6709\u5f88\u591a\u7537\u751f\u7231\u6b7b\u4f60\u7684\uff01\","
                + "\"down_ad\":[{\"ad_info\":\"\u6613\u8d37\u7f51- \u53ea\u8981\u4f60\u662f\u4e2d \u519c \u5de5 \u5efa\u8fd9\u4e9b\u94f6\u884c\u7684\u6309\u63ed\u623f.\u6700\u4f4e\u5229\u606f3\u53983   \u54a8\u8be2\u7535\u8bdd 10000000004-100\u4e07\uff0c\u5229\u606f\u4f4e\uff0c\u653e\u6b3e\u5feb\uff0c\u54a8\u8be2\u7535\u8bdd 10000000004\",\"ad_type\":5,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\",\"img_type\":0},{\"ad_info\":\"10000001\",\"ad_type\":3,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\",\"img_type\":0},{\"ad_info\":\"\u6211\u662fA\u8d37\u6b3e\u627e\u6211_\u5f20\u4e09-10000000004-\u4e13\u4e1a\u529e\u7406\u94f6\u884c\u65e0\u62b5\u62bc\u4fe1\u7528\u8d37\u6b3e\uff0c\u53ea\u8981\u4f60\u8d44\u8d28\u597d\uff0c\u5229\u606f\u6700\u4f4e3.3\u5398\u3002\u53ea\u8981\u4f60\u6709\uff08\u6309\u63ed\u623f\uff0c\u5168\u6b3e\u623f\uff0c\u5168\u6b3e\u8f66\uff0c\u8425\u4e1a\u6267\u7167\uff0c\u516c\u79ef\u91d1\uff0c\u6253\u5361\u5de5\u8d44\uff0c\u4fdd\u5355\uff0c\u5355\u4f4d\u4e0a\u73ed\u4eba\u5458\uff0c\u9000\u4f11\u516c\u52a1\u5458\uff09\u4ee5\u4e0a\u8981\u6c42\uff0c\u6ee1\u8db3\u5176\u4e2d\u4e00\u9879\uff0c\u5747\u53ef\u529e\u7406\uff0c\u94f6\u884c\u653e\u6b3e\uff0c\u65e0\u9700\u6392\u961f\uff0c\u4eab\u53d7\u4e00\u5bf9\u4e00\u4e13\u4e1a\u670d\u52a1\uff0c\u989d\u5ea63\",\"ad_type\":4,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\",\"img_type\":0},{\"ad_info\":\"q10000000004-\u9700\u8981\u8d44\u91d1\u5468\u8f6c\u7684\u670b\u53cb\u53ef\u4ee5\u52a0\u6211\u5fae\u4fe1 \",\"ad_type\":1,\"img_info\":\"http://img1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 09:18:15\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/b.html?edit\",\"news_id\":\"06f0f62f-4cbe-467b-96e3-b4d39b1514ca\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/b.html\","
                + "\"title\":\"\u5c0f\u5973\u751f\u5411\u5fc3\u7231\u7537\u751f\u8fde\u8fde\u793a\u597d\u5374\u60e8\u906d\u6577\u884d\uff0c\u6574\u4e2a\u4eba\u5927\u66b4\u8d70\u4e86\uff01\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"x100000001-\u624b\u673a\u53f710000000005\\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-0-09065542-29ed-4446-916a-8249215611f3.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u7f8e\u989c\u79d8\u7b08\u679c\u51bb\u53e3\u7ea2-\u4ea7\u54c1\u63cf\u8ff0-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-1-67ad0eca-6228-483c-8509-33ae1c1f996e.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u97e9\u94b0\u8427\u9762\u819c-\u4ea7\u54c1\u63cf\u8ff0-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-2-2bc1281a-3847-4b75-8766-d43fa47c18ff.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u795e\u4ed9\u818f-\u7cbe\u9009\u901f\u8d2dYC\u3010\u540d\u54c1\u6c47\u3011 \u3010\u9650\u91cf\u4f9b\u5e94\uff01\u3011\u795e\u4ed9\u818f\u8d35\u5987\u818f \u4fdd\u6e7f\u5ae9\u80a4\u7d27\u81f4\u6297\u76b1\u7f8e\u767d\u795b\u6591\u971c-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-3-bf7dee97-824e-495f-b412-ba88dfe9f531.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"\u8475\u513f-cuir\u8475\u513f\u6c34\u5149\u6c14\u57abcc\u971c\u8865\u6c34\u4fdd\u6e7f\u6301\u4e45\u906e\u7455\u8c22\u5a1c\u4ee3\u8a00\u5316\u5986\u54c1\u4e13\u67dc\u6b63\u54c1-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-4-3c9eecf5-6d56-48f1-81b5-0a409f093c25.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/201703131553273400AI.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u56e0\u4e3a\u5a92\u4f53\u7684\u62a5\u9053\uff0c\u201c\u6052\u661f\u201d\u80b2\u5a74\u518d\u4e00\u6b21\u8d70\u5165\u4e86\u5927\u5bb6\u7684\u89c6\u91ce\u3002\u6709\u4e86\u89e3\u8fc7\u8fd9\u4e2a\u7ec4\u7ec7\u7684\u4eba\u53ef\u80fd\u77e5\u9053\uff0c\u4ed6\u4eec\u4fe1\u5949\u201c\u8fbe\u5c14\u6587\u533b\u5b66\u201d\uff0c\u8ba4\u4e3a\u53d1\u70e7\u80fd\u5e2e\u52a9\u5b69\u5b50\u83b7\u5f97\u62b5\u6297\u529b\uff0c\u6240\u4ee5\u4e0d\u80fd\u7528\u836f\uff0c\u8981\u7b49\u81ea\u6108\u3002 \u6052\u661f\u7684\u516c\u4f17\u53f7\u63a8\u9001\u8fc7\u5f88\u591a\u5b69\u5b50\u53d1\u70e7\u81ea\u6108\u7684\u4f8b\","
                + "\"down_ad\":[{\"ad_info\":\"x100000001-\u624b\u673a\u53f710000000005\",\"ad_type\":1,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-0-09065542-29ed-4446-916a-8249215611f3.jpg\",\"img_type\":0},{\"ad_info\":\"\u7f8e\u989c\u79d8\u7b08\u679c\u51bb\u53e3\u7ea2-\u4ea7\u54c1\u63cf\u8ff0-http://shop.example\",\"ad_type\":5,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-1-67ad0eca-6228-483c-8509-33ae1c1f996e.jpg\",\"img_type\":0},{\"ad_info\":\"\u97e9\u94b0\u8427\u9762\u819c-\u4ea7\u54c1\u63cf\u8ff0-http://shop.example\",\"ad_type\":5,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-2-2bc1281a-3847-4b75-8766-d43fa47c18ff.jpg\",\"img_type\":0},{\"ad_info\":\"\u795e\u4ed9\u818f-\u7cbe\u9009\u901f\u8d2dYC\u3010\u540d\u54c1\u6c47\u3011 \u3010\u9650\u91cf\u4f9b\u5e94\uff01\u3011\u795e\u4ed9\u818f\u8d35\u5987\u818f \u4fdd\u6e7f\u5ae9\u80a4\u7d27\u81f4\u6297\u76b1\u7f8e\u767d\u795b\u6591\u971c-http://shop.example\",\"ad_type\":5,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-3-bf7dee97-824e-495f-b412-ba88dfe9f531.jpg\",\"img_type\":0},{\"ad_info\":\"\u8475\u513f-cuir\u8475\u513f\u6c34\u5149\u6c14\u57abcc\u971c\u8865\u6c34\u4fdd\u6e7f\u6301\u4e45\u906e\u7455\u8c22\u5a1c\u4ee3\u8a00\u5316\u5986\u54c1\u4e13\u67dc\u6b63\u54c1-http://shop.example\",\"ad_type\":5,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-4-3c9eecf5-6d56-48f1-81b5-0a409f093c25.jpg\",\"img_type\":0},{\"ad_info\":\"http://shop.example\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/201703131553273400AI.png\",\"img_type\":0}],"
                + "\"exposure\":7,\"fund_date\":\"2017-06-28 09:09:25\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/0\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/b.html?edit\",\"news_id\":\"0e795af4-8d9e-4f05-83d4-2c9dda097c5e\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/b.html\","
                + "\"title\":\"\u5b69\u5b50\u53d1\u70e7\u80fd\u4e0d\u80fd\u7b49\u81ea\u6108\uff1f\",\"tj\":[],"
                + "\"top_ad\":[{\"ad_info\":\"http://shop.example\",\"ad_type\":0,\"img_info\":\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/top_ad-0-119684b6-3455-47a4-ae58-c5b8a41dd7b9.jpg\",\"img_type\":0},{\"ad_info\":\"http://shop.example\",\"ad_type\":0,\"img_info\":\"http://img1.example/EpromotionAdmin/upload/ad/20170313155355933h33.png\",\"img_type\":0}],"
                + "\"top_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/top_ad-0-119684b6-3455-47a4-ae58-c5b8a41dd7b9.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://img1.example/EpromotionAdmin/upload/ad/20170313155355933h33.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\"transmit\":1},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u5237\u7259\uff0c\u54b1\u5929\u5929\u90fd\u5e72\u3002 \u53ef\u8fd9\u4e48\u591a\u5e74\u4e86\uff0c\u4f60\u7684\u5237\u7259\u65b9\u6cd5\u771f\u7684\u5bf9\u5417\uff1f \u8bdd\u4e0d\u591a\u8bf4\uff0c\u4eca\u5929\u4e01\u5f53\u5c31\u6765\u6559\u5927\u5bb6\u6b63\u786e\u5237\u7259\u3002 \u7b2c\u4e00\u6b65\uff1a\u5012\u6c34 \u51b7\u6c34\u3001\u6e29\u6c34\u53ca\u70ed\u6c34\u90fd\u53ef\u4ee5 \u7b2c\u4e8c\u6b65\uff1a\u6324\u7259\u818f \u7259\u818f\u4e5f\u4e0d\u7528\u6324\u592a\u591a \u6210\u4eba\u3001\u5c0f\u5b69\uff0c\u5404\u6709\u5404\u7684\u7528\u91cf \u7b2c\u4e09\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 08:58:19\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/13\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/b.html?edit\",\"news_id\":\"9656d2b8-dfe2-478c-b53c-2f69330d0fa7\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/b.html\","
                + "\"title\":\"\u5237\u7259\u7528\u51b7\u6c34\u8fd8\u662f\u70ed\u6c34\uff1f\u4ece\u5de6\u8fd8\u662f\u4ece\u53f3\u5f00\u59cb\uff1f\u6700\u7b80\u5355\u6709\u6548\u7684\u5237\u7259\u6cd5\u5c31\u770b\u8fd9\u7bc7\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"\u6842\u5706\u5bf9\u6211\u4eec\u7684\u8eab\u4f53\u5f88\u6709\u597d\u5904\uff0c\u80fd\u591f\u589e\u5f3a\u8bb0\u5fc6\u529b\u3001\u63d0\u9ad8\u514d\u75ab\u529b\uff0c\u5bf9\u5931\u7720\u548c\u795e\u7ecf\u8870\u5f31\u7684\u4eba\u4e5f\u6709\u5f88\u5927\u7684\u597d\u5904\u3002 \u83dc\u83dc\u8eab\u8fb9\u6709\u4e0d\u5c11\u4eba\uff0c\u90fd\u88ab\u5931\u7720\u6240\u56f0\u6270\u3002\u8fd9\u79cd\u60c5\u51b5\u4e0b\uff0c\u6842\u5706\u5c31\u662f\u4e00\u79cd\u5341\u5206\u597d\u7684\u9009\u62e9\u3002 \u6574\u7406\u53d1\u5e03/\u5e0c\u671b\u5927\u5bb6\u90fd\u80fd\u7761\u4e2a\u597d\u89c9\u7684\u83dc\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\"img_type\":0}],"
                + "\"exposure\":11,\"fund_date\":\"2017-06-28 08:53:36\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/3\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/b.html?edit\",\"news_id\":\"b3144a01-66b7-43a5-98c0-3af4618c155a\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/b.html\","
                + "\"title\":\"\u957f\u671f\u5931\u7720\u7684\u6700\u597d\u98df\u7269\uff0c\u4e0d\u53ef\u9519\u8fc7\uff01\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0},"
                + "{\"activation\":false,\"bottom_content\":\"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\","
                + "\"click\":0,\"desc\":\"237\u4e07\u4eba\u5173\u6ce8\uff0c\u65b0\u699c\u3001\u6e05\u535a\u8fde\u7eed6\u4e2a\u6708\u5168\u56fd\u516c\u4f17\u53f7\u603b\u6392\u540d\u524d3 \u8fd9\u4e9b\u820d\u4e0d\u5f97\u6254\uff1f\u522b\u5c0f\u6c14\u4e86\uff01\u5b83\u4eec\u53ef\u80fd\u85cf\u533f\u7740\u7ec6\u83cc\uff0c\u6709\u7684\u8fd8\u80fd\u591f\u5f15\u8d77\u5371\u53ca\u751f\u547d\u7684\u8111\u819c\u708e\uff01 \u56db\u5206\u4e4b\u4e00\u7684\u5973\u6027\uff0c\u4e00\u53ea\u776b\u6bdb\u818f\u4f1a\u4f7f\u7528\u4e00\u5e74\uff0c \u4f46\u776b\u6bdb\u818f9\u4e2a\u6708\u5c31\u4f1a\u8fc7\u4fdd\u8d28\","
                + "\"down_ad\":[{\"ad_info\":\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\"ad_type\":0,\"img_info\":\"http://share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\"img_type\":0}],"
                + "\"exposure\":2,\"fund_date\":\"2017-06-28 08:45:42\",\"ico\":\"http://share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/3\",\"isfloat\":false,\"isnew_fund_date\":false,\"link\":\"http://share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/b.html?edit\",\"news_id\":\"371f0a91-83b0-4b46-a927-9947731f17f7\",\"s\":0,\"share_link\":\"http://share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/b.html\","
                + "\"title\":\"\u3010\u63d0\u9192\u3011\u5feb\u7ffb\u7ffb\u4f60\u7684\u5305\u91cc\u6709\u6ca1\u6709\u8fd9\u4e9b\u4e1c\u897f\uff01\u653e\u65f6\u95f4\u957f\u4e86=\u6bd2\u836f\uff01\",\"tj\":[],\"top_ad\":[],\"top_content\":\"[]\",\"transmit\":0}]";
        // Parsed as a list of News; each item becomes a Data4 row holding its JSON, keyed by
        // news_id.
        List<News> newslist = JsonUtil.JsonToObj(json, new TypeToken<List<News>>() {
        }.getType());//string转list
        for (int i = 0; i < newslist.size(); i++) {//封装json数据
            String data = JsonUtil.ObjToJson(newslist.get(i));
            Data4 dataEntity = new Data4();
            dataEntity.setAttribute(data);
            dataEntity.setId(newslist.get(i).getNews_id());
            datalist.add(dataEntity);
        }
        Daoutil.getdataManager4().insertMultObject(datalist);
        // GetNews now finds the list empty. When MFLoadTime matches getCurTime(), it reads these
        // rows through LoadNewsFoDB; otherwise it fetches from the network.
        GetNews();
    }


    /**
     * 注册广播
     */
    BroadcastReceiver broadcastReceiver4;

    /**
     * 'look' broadcasts restore the plain message icon.
     */
    private void registerBroadCastReceiver4() {
        broadcastReceiver4 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tongzhixiaoxi.setImageResource(R.mipmap.wode_xiaoxi);
            }
        };
        IntentFilter filter4 = new IntentFilter();
        filter4.addAction("look");
        registerReceiver(broadcastReceiver4, filter4);
    }

    /**
     * Shows ExposurelimitationDialog in mode 1 with the given title and content; to() below does
     * exactly the same.
     */
    public void show(String title, String content) {
        new ExposurelimitationDialog(this, 1, title, content).show();
    }

    public void to(String title, String content) {
        new ExposurelimitationDialog(this, 1, title, content).show();
    }

    /**
     * 请求用户信息
     */
    private void myInfo() {
        // Shows the loading dialog unless the activity is finishing, then fetches the profile by
        // user id; user must be set. The reply, or 'error', goes to handler case 13, which closes
        // the dialog.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        OkGo.post("http://api.example/EpromotionApi/findusersbyid")
                .params("uid", user.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String result, Call call, Response response) {
                        Log.d("*****个人信息***",
                                result.toString());
                        Message msg = mUIHandler.obtainMessage(13);
                        msg.obj = result;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(13);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * 初始化
     */
    public void init() {
        // Binds the side-menu and content views. It must run after setSlidingMenu has attached the
        // layouts and before any method that reads these fields.
        mytemplate = (LinearLayout) findViewById(R.id.mytemplate);
        friend = (LinearLayout) findViewById(R.id.friend);
        zimeiti = (LinearLayout) findViewById(R.id.zimeiti);
        help = (LinearLayout) findViewById(R.id.help);//消息通知
        upgrade = (LinearLayout) findViewById(R.id.upgrade);
        collaborate = (LinearLayout) findViewById(R.id.collaborate);
        ioc = (SimpleDraweeView) findViewById(R.id.ioc);
        rl_ioc = (LinearLayout) findViewById(R.id.rl_ioc);
        name = (TextView) findViewById(R.id.name);
        usertype = (TextView) findViewById(R.id.usertype);
        expiration = (TextView) findViewById(R.id.expiration);
        yc_but = (ImageView) findViewById(R.id.yc_but);//秒发
        join_pun = (LinearLayout) findViewById(R.id.join_pun);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        shenji = (TextView) findViewById(R.id.shenji);
        tongzhixiaoxi = (ImageView) findViewById(R.id.tongzhixiaoxi);
        mUserXyButton01 = (TextView) findViewById(R.id.user_xy_button01);
        mUserXyButton02 = (TextView) findViewById(R.id.user_xy_button02);
        mUserXyDialog = (LinearLayout) findViewById(R.id.user_xy_dialog);
        mXyText01 = (TextView) findViewById(R.id.user_xy_text01);
        mXyText02 = (TextView) findViewById(R.id.user_xy_text02);
        destroy = (LinearLayout) findViewById(R.id.destroy);
        user_xy_item_button01 = (LinearLayout) findViewById(R.id.user_xy_item_button01);
        user_xy_item_button02 = (LinearLayout) findViewById(R.id.user_xy_item_button02);
    }
}
