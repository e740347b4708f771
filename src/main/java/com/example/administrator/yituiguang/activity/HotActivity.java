/*
 * Runs the hot-articles screen and a one-tap flow that picks the next article to share with the
 * user's ad template attached. Channel tabs are built from the parallel names and urls lists: tag
 * 0 shows a recommendation fragment, and any other tag stores its address in the static Url and
 * shows one shared web fragment. The howmake button loads top, bottom and Isfloat from the first
 * stored template. GetNews then uses the persisted subscript either to share newslist[subscript]
 * or to refill the static newslist from the paged server API via mUIHandler, from the Data4 table,
 * or from a built-in JSON list.
 */
package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Data4;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.fragment.WebFragment;
import com.example.administrator.yituiguang.fragment.tuijianFragment;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.ScreenUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the inherited members user, loadingDialog, ERROR, exitTime, getCurTime, ToastShow and
 * themes, so it depends on BaseActivity or its ancestors for them. The static user is the gate for
 * every ad-related action here: the right image and howmake clicks check it before doing anything,
 * and ShareNews calls user.getId() without a null check.
 */
public class HotActivity extends BaseActivity {
    private ProgressBar myProgressBar;
    private List<View> lists = new ArrayList<View>();
    private Matrix matrix = new Matrix();
    /**
     * Set by initeCursor to the width of the rewen_top_weixin bitmap plus 10 pixels. For example,
     * a 120 px wide bitmap gives offSet 130.
     */
    private float offSet;
    private int bmWidth;
    //广告集合
    public ArrayList<adinfo> top = new ArrayList<>();
    /**
     * Like top, this starts as an empty list and is replaced as a whole by AdddefaultAd with the
     * parsed bottom content of the first stored AdTemplate. ShareNews copies the current
     * references onto the chosen News as its down ads, so whatever template was loaded last is the
     * one attached.
     */
    public ArrayList<adinfo> bottom = new ArrayList<>();
    /**
     * The article most recently picked by GetNews or LoadNewsFoDB. It is static, so it lives as
     * long as the process does and is shared by every instance of this activity. ShareNews mutates
     * it with the ad lists, the float flag and the user id before serializing it into the launch
     * bundle.
     */
    public static News news;
    /**
     * The in-memory queue that subscript indexes into. It is static, so a recreated activity sees
     * the list its predecessor built. A page-1 reply clears it and leaves it empty, a later page
     * appends to it, and LoadNewsFoDB rebuilds it from the whole Data4 table.
     */
    private static ArrayList<News> newslist = new ArrayList<>();
    /**
     * The SharedPreferences copy under the key "subscript" is authoritative. GetNews and
     * LoadNewsFoDB reload it before use, and every change is written straight back, so the
     * position survives process death and resumes at the next unshared article.
     */
    private int subscript = 0;//记录管哟当前加载到第几个链接

    /**
     * Derived from subscript as subscript / 30 + 1 when the list runs out, which assumes pages of
     * 30. For example, subscript 65 gives 65 / 30 = 2, so page 3 is requested. Only index == 1
     * makes mUIHandler wipe the cache and restart the queue.
     */
    private int index = 1;//需要加载哪一页的数据
    private String FORMAT_ERROR = "format_error";
    /**
     * Holds the getCurTime value that LoadNews stored before its last request. GetNews compares it
     * with the current getCurTime: an equal value means a request was already made in the same
     * period, so the Data4 table is used instead of the network.
     */
    private String MFLoadTime = "";
    /**
     * Copied from the first AdTemplate's isfloata flag by AdddefaultAd and set on each shared News
     * by ShareNews.
     */
    private boolean Isfloat;
    /**
     * Created on first use by setTabSelection and afterwards only hidden or shown, so its state
     * persists across tab switches.
     */
    private tuijianFragment tuijianfmt;
    /**
     * A single instance serves every tab except tag 0; its content differs only by the static Url
     * written before it is shown.
     */
    private WebFragment webfmt;
    private TabLayout tabLayout;
    private FragmentManager fragmentManager;
    private List<String> names = new ArrayList<String>();
    private List<String> urls = new ArrayList<>();
    private List<String> hist = new ArrayList<>();
    private int type_ = 0;
    private int type1_ = 0;
    /**
     * Written by showWeb with urls.get(tag) before the web fragment is shown. It is public static,
     * so it can be read without a reference to this activity.
     */
    public static String Url;
    /**
     * The tag of the last selected tab, kept so that the "reload" local broadcast can replay
     * showWeb for the same channel. It starts at 0, so a reload before any tab change redisplays
     * the recommendation fragment.
     */
    private int tag;
    private WindowManager windowManager;
    private ImageView img, img2, img3, img4;
    ImageView howmake;
    ImageView leftimg2;
    TextView lefttext1;
    TextView lefttext2;
    TextView pagername;
    ImageView rightimg;
    TextView ts_text;
    /**
     * Scoped to this app's LocalBroadcastManager. The "reload" receiver registered through it
     * never sees system-wide broadcasts, unlike the receivers registered by the
     * registerBroadCastReceiver methods.
     */
    private LocalBroadcastManager manager;
    private BroadcastReceiver receiver;
    int toutiao_show = 1;

    /**
     * Order matters here. The local "reload" receiver is registered first, then the skin manager
     * and theme are applied before InitView finds the views, and setclick must follow InitView
     * because it attaches listeners to views that InitView looks up. Only then is subscript
     * restored from preferences and the two system receivers registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("reload");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replays the last tab choice. For a non-zero tag this rewrites Url and re-shows
                // the web fragment, which also sends the what = 1 message to any registered
                // handler.
                showWeb(tag);
            }
        };
        manager = LocalBroadcastManager.getInstance(this);
        // Paired with manager.unregisterReceiver(receiver) in onDestroy; skipping either side
        // would leak the anonymous receiver, which holds a reference to this activity.
        manager.registerReceiver(receiver, mFilter);
        // Registration lets the skin manager restyle this activity's views; it is undone in
        // onDestroy.
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        setclick();
        // The field's current value of 0 is passed as the fallback, so a first run starts at the
        // head of the queue.
        subscript = SharedPreferencesUtil.getInt(HotActivity.this, "subscript", subscript);
        // These two receivers use the context-wide registerReceiver, not the local manager, and
        // both are unregistered in onDestroy.
        registerBroadCastReceiver();
        registerBroadCastReceiver4();
    }

    /**
     * Kept as fields so that starting a new fade can cancel the one still running on the same
     * view.
     */
    private AlphaAnimation mHideAnimation = null;
    private AlphaAnimation mShowAnimation = null;

    /**
     * Chains three full-screen overlay images. Tapping a1 removes it and adds cc, tapping cc
     * removes it and adds cc2, and tapping cc2 removes it and calls show() for a final image. Each
     * listener removes the tapped view before adding the next, so only one overlay is in the
     * window at a time.
     */
    public void show1() {
        // getParams adds views through this field, so it has to be assigned before the first
        // getParams call below.
        windowManager = getWindowManager();

        img = new ImageView(this);
        img2 = new ImageView(this);
        img3 = new ImageView(this);
        getParams(img, R.mipmap.a1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the view that was tapped, which is the same view getParams added.
                // removeView must be given that exact view.
                windowManager.removeView(v);
                getParams(img2, R.mipmap.cc);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(v);
                getParams(img3, R.mipmap.cc2);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(v);
                show();
            }
        });
    }

    /**
     * Adds one full-screen aa1 image over the window that disappears when tapped. It reassigns
     * windowManager and img first, so it can run on its own or at the end of the show1 chain.
     */
    public void show() {
        windowManager = getWindowManager();

        img = new ImageView(this);
        img2 = new ImageView(this);
        img4 = new ImageView(this);
        getParams(img, R.mipmap.aa1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(v);

            }
        });

    }

    @Override
    public void InitView() {
        // Every lookup must succeed before setclick runs, because setclick calls
        // setOnClickListener on leftimg2, rightimg and howmake without null checks.
        lefttext1 = (TextView) findViewById(R.id.lefttext1);
        pagername = (TextView) findViewById(R.id.pagername);
        lefttext2 = (TextView) findViewById(R.id.lefttext2);
        ts_text = (TextView) findViewById(R.id.ts_text);

        // The field leftimg2 is bound to the view with id leftimg3, and setclick's switch matches
        // that id.
        leftimg2 = (ImageView) findViewById(R.id.leftimg3);
        rightimg = (ImageView) findViewById(R.id.rightimg);
        howmake = (ImageView) findViewById(R.id.howmake);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        fragmentManager = getSupportFragmentManager();//获取管理的
        pagername.setText("推荐热文");


        // Tabs are added before the listener is attached. TabLayout selects the first tab added to
        // an empty layout, and with no listener yet that automatic selection fires no callback, so
        // setTabSelection(0) below shows the recommendation fragment explicitly.
        getTag();
        leftimg2.setImageResource(R.mipmap.home_icon_wode);
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.mipmap.home_icon_guangao);

        setTabSelection(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the list position set in getTag, so it indexes names, urls and hist
                // directly. The cast unboxes an Integer; a tab without a tag would throw here.
                tag = (Integer) tab.getTag();
                showWeb(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initeCursor();
    }

    //0为推荐页，其余栏目在网页中打开对应链接
    private void showWeb(int tag) {
        // The howmake button is hidden whenever a channel is shown, including on a "reload"
        // broadcast. Nothing in this class makes it visible again.
        howmake.setVisibility(View.GONE);
        if (tag == 0) {
            setTabSelection(0);
        } else {
            // Tag 0 never reaches this line, so the empty string stored at urls[0] is never used
            // as an address. Any non-zero tag must be smaller than urls.size(), otherwise get
            // throws.
            Url = urls.get(tag);
            setTabSelection(1);

        }
    }

    /**
     * Lets another component receive a what = 1 message each time the existing web fragment is
     * shown again. Until this is called, mHandler is null and setTabSelection skips the message.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    private Handler mHandler;

    /**
     * Builds an alternative channel set with the same layout as getTag. It appends to names, urls
     * and hist and tags each tab with its position, so the three lists must stay the same length
     * and in step for a tab's tag to find its address.
     */
    private void getTagYiDianZiXun() {
        names.add("推荐");
        urls.add("");
        hist.add("您可以使用推荐的文章，或者搜索任何您喜欢的文章植入广告");
        names.add("微信热文");
        urls.add("http://weixin.sogou.com/");
        hist.add("您可以使用推荐的文章，或者搜索任何您喜欢的文章植入广告");
        names.add("一点资讯");
        urls.add("http://www.yidianzixun.com/#/");
        hist.add("一点资讯中所有文章都可以植入广告");


        names.add("图片");
        urls.add("http://www.yidianzixun.com/#/?id=u11309");
        hist.add("您可以使用推荐的文章,或者搜索任何您喜欢的文章按插广告");
        names.add("时尚");
        urls.add("http://www.yidianzixun.com/#/?id=c15");
        hist.add("这是一些比较受欢迎的公众号，文章的阅读数高");
        names.add("科技");
        urls.add("http://www.yidianzixun.com/#/?id=c6");
        hist.add("这是一些比较受欢迎的公众号，文章的阅读数高");
        names.add("文化");
        urls.add("http://www.yidianzixun.com/#/?id=sc57&name=%E6%96%87%E5%8C%96");
        hist.add("您可以搜索任何您喜欢的公众号，使用公众号中的文章");

        // The loop runs over every entry in names, not only those added just above, so tags match
        // list positions only while the lists contain this one set.
        for (int i = 0; i < names.size(); i++) {
            TabLayout.Tab item = tabLayout.newTab().setText(names.get(i)).setTag(i);
            tabLayout.addTab(item);
        }
    }

    /**
     * Builds the seven channels shown in the tab bar. Position 0 is the recommendation page with
     * an empty address, and each later position pairs a tab title with a search address and a hint
     * text. The entries are added to the three parallel lists so that the tab tag i finds urls[i]
     * and hist[i].
     */
    private void getTag() {
        names.add("推荐");
        urls.add("");
        hist.add("您可以使用推荐的文章，或者搜索任何您喜欢的文章植入广告");
        names.add("微信热文");
        urls.add("http://weixin.sogou.com/");
        hist.add("您可以使用推荐的文章，或者搜索任何您喜欢的文章植入广告");
        names.add("职场美文");
        urls.add("https://weixin.sogou.com/weixinwap?query=%E8%81%8C%E5%9C%BA&s=%E6%90%9C%E7%B4%A2&ie=utf8&s_from=input&type=2&t=1568869465122&pg=webSearchList&_sug_=y&_sug_type_=");
        hist.add("这是一些比较受欢迎的公众号，文章的阅读数高");
        names.add("鸡汤正能量");
        urls.add("https://weixin.sogou.com/weixinwap?query=%E9%B8%A1%E6%B1%A4%E6%AD%A3%E8%83%BD%E9%87%8F&ie=utf8&s_from=input&type=2&t=1572601799347&pg=webSearchList&_sug_=n&_sug_type_=");
        hist.add("这是一些比较受欢迎的公众号，文章的阅读数高");
        names.add("搞笑视频");
        urls.add("https://weixin.sogou.com/weixinwap?query=%E6%90%9E%E7%AC%91%E8%A7%86%E9%A2%91&type=2&ie=utf8&_sug_=n&_sug_type_=-1&s_from=input");
        hist.add("这是一些比较受欢迎的公众号，文章的阅读数高");
        names.add("天天糗事");
        urls.add("https://weixin.sogou.com/weixinwap?query=%E7%B3%97%E4%BA%8B&s=%E6%90%9C%E7%B4%A2&ie=utf8&s_from=input&type=2&t=1564821866027&pg=webSearchList&_sug_=y&_sug_type_=");
        hist.add("您可以使用推荐的文章,或者搜索任何您喜欢的文章按插广告");
        names.add("热文搜索");
        urls.add("https://weixin.sogou.com/weixinwap?query=%E6%96%B0%E9%97%BB&s=%E6%90%9C%E7%B4%A2&ie=utf8&s_from=input&type=2&t=1564822428536&pg=webSearchList&_sug_=n&_sug_type_=");
        hist.add("您可以搜索任何您喜欢的公众号，使用公众号中的文章");

        // Each tab's tag is its index i, which onTabSelected later casts back to an Integer and
        // passes to showWeb.
        for (int i = 0; i < names.size(); i++) {
            TabLayout.Tab item = tabLayout.newTab().setText(names.get(i)).setTag(i);
            tabLayout.addTab(item);
        }
    }


    //点击fragment切换事件
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Only two fragment slots exist. Index 0 maps to tuijianfmt and every other index maps to
        // the one webfmt, so switching between two web channels re-shows the same fragment with a
        // new Url rather than creating another one.
        if (index == 0) {
            // 如果Fragment为空，则创建一个并添加到界面上
            if (tuijianfmt == null) {
                // The first show creates and adds the fragment into R.id.content; later calls only
                // un-hide it, so it is never added twice.
                tuijianfmt = new tuijianFragment();
                transaction.add(R.id.content, tuijianfmt);
            } else {
                // 如果Fragment不为空，则直接将它显示出来
                transaction.show(tuijianfmt);
            }

        } else {
            // Same lazy pattern for the web slot: the first non-zero tab adds the fragment, and
            // every later one only shows it.
            if (webfmt == null) {
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
            } else {
                // 如果Fragment不为空，则直接将它显示出来
                transaction.show(webfmt);
                // This runs only when the web fragment already exists. A freshly added fragment
                // gets no message, while a re-shown one lets the registered handler react to the
                // Url just written by showWeb.
                Message msg = new Message();
                msg.what = 1;
                if (mHandler != null)
                    mHandler.sendMessage(msg);
            }
        }
        // Unlike commit, this does not throw if the activity's state has already been saved; a
        // "reload" broadcast can arrive at such a time. The cost is that the hide and show may be
        // lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Indexes 1 to 9 all do the same thing: they create a fresh WebFragment, overwrite webfmt and
     * add it to the given transaction. Any other index leaves both untouched. The caller still has
     * to commit the transaction.
     */
    private void getfragmentList(int index, FragmentTransaction transaction) {
        switch (index) {
            case 1:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 2:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 3:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 4:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 5:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 6:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 7:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 8:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
            case 9:
                webfmt = new WebFragment();
                transaction.add(R.id.content, webfmt);
                break;
        }
    }

    /**
     * Relaunches the app. It builds the launcher intent for this package with CLEAR_TOP, starts
     * it, finishes this activity and then kills the current process, so the relaunch comes up in a
     * new process. startActivity is called before killProcess so the request is handed to the
     * system before the process ends.
     */
    public void restartApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        finish();
        Process.killProcess(Process.myPid());
        return;
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Both fragments are created lazily, so each one is hidden only if it exists. Hiding both
        // first guarantees that the one shown afterwards by setTabSelection is the only visible
        // fragment in R.id.content.
        if (tuijianfmt != null) {
            transaction.hide(tuijianfmt);
        }
        if (webfmt != null) {
            transaction.hide(webfmt);
        }
    }

    /**
     * Created with the no-argument constructor during field initialization, so it is bound to the
     * looper of the thread that constructs the activity, normally the main thread. LoadNews posts
     * replies here, so the list and database updates run on that thread. Only what == 5 is
     * handled.
     */
    private Handler mUIHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    // A null payload is ignored entirely: no state changes and no share happens.
                    if (msg.obj != null) {
                        String str = (String) msg.obj;
                        // An empty JSON array means the requested page does not exist, so the
                        // queue wraps to the beginning. For example, with 60 cached articles,
                        // subscript 60 requests page 3. On "[]" subscript is reset to 0 and
                        // persisted, and GetNews then shares newslist[0] if the list still holds
                        // items.
                        if ("[]".equals(str)) {
                            index = 1;
                            subscript = 0;
                            SharedPreferencesUtil.putInt(HotActivity.this, "subscript", subscript);
                            GetNews();
                        } else if (!"".equals(str) && !(ERROR.equals(str)) && !"error".equals(str)) {
                            // Each parsed News is serialized back to JSON and wrapped in a Data4
                            // row keyed by its news_id, which is the format LoadNewsFoDB decodes
                            // later.
                            List<News> objs = JsonUtil.JsonToObj(str, new TypeToken<List<News>>() {
                            }.getType());
                            List<Data4> data = new ArrayList<>();
                            for (int i = 0; i < objs.size(); i++) {
                                String json = JsonUtil.ObjToJson(objs.get(i));
                                Data4 row = new Data4();
                                row.setAttribute(json);
                                row.setId(objs.get(i).getNews_id());
                                data.add(row);
                            }
                            // Page 1 starts a new cycle: the table is emptied, the position reset
                            // and the list cleared, but the new items are not put into newslist.
                            // GetNews then finds the list empty and the stored time equal to now,
                            // so LoadNewsFoDB rebuilds the list from the rows inserted below.
                            if (index == 1) {
                                Daoutil.getdataManager4().deleteAll(Data4.class);//先清空本地，再保存到本地
                                subscript = 0;
                                newslist.clear();
                                SharedPreferencesUtil.putInt(HotActivity.this, "subscript", subscript);
                            } else {
                                if (newslist != null)
                                    newslist.addAll(objs);
                            }
                            // The insert happens after any page-1 wipe, so the table holds the
                            // current page 1 plus every later page fetched since.
                            Daoutil.getdataManager4().insertMultObject(data);
                            // Re-enters selection with the updated list. Each page load therefore
                            // ends either in a share or in a further LoadNews call.
                            GetNews();
                        }

                    }
                    break;
            }
        }
    };

    private void initeCursor() {
        // The bitmap is decoded only to read its width for offSet; nothing else in this method
        // keeps it.
        Bitmap cursor = BitmapFactory.decodeResource(getResources(), R.mipmap.rewen_top_weixin);
        bmWidth = cursor.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        offSet = bmWidth + 10;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offSet, 0);

    }

    private void setclick() {

        // One listener serves all three buttons and dispatches on the clicked view's id. The
        // rightimg and howmake branches both require a logged-in user and otherwise show the same
        // login prompt dialog.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg3:
                        // Opens the side menu through a static field of FooterPageActivity, so
                        // that activity must have created its menu before this button is tapped.
                        FooterPageActivity.slidingMenu.showMenu();
                        break;
                    case R.id.rightimg:
                        if (BaseActivity.user != null) {//进入管理
                            // comeFrom is 1 here, while toAdMake sends 0, so AdMakeActivity can
                            // tell which entry point opened it.
                            Intent intent1 = new Intent(HotActivity.this, AdMakeActivity.class);
                            intent1.putExtra("comeFrom", 1);
                            startActivity(intent1);
                        } else {//进入我点注册或登录
                            new CommonDialog(HotActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 20).show();
                        }
                        break;
                    case R.id.howmake:
                        if (BaseActivity.user != null) {
                            // The analytics event is logged before the template lookup, so it is
                            // counted even when no template exists and AdddefaultAd does nothing.
                            MobclickAgent.onEvent(HotActivity.this, "10w_miaofa");
                            AdddefaultAd();
                        } else {
                            new CommonDialog(HotActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 20).show();
                        }
                        break;
                }

            }
        };
        leftimg2.setOnClickListener(listener);
        rightimg.setOnClickListener(listener);
        howmake.setOnClickListener(listener);
    }

    //取出下一篇要分享的文章，列表用完时按页重新加载
    private void GetNews() {
        // Re-read from preferences on every call because ShareNews and mUIHandler persist their
        // changes there. The stored value, not a possibly stale field, decides which article comes
        // next.
        subscript = SharedPreferencesUtil.getInt(HotActivity.this, "subscript", subscript);
        // With no articles in memory, the choice depends on whether LoadNews has already run in
        // the current getCurTime period. An equal timestamp uses the Data4 table; any other value,
        // including the empty default on a first run, restarts from page 1 on the network.
        if (newslist == null || newslist.size() <= 0) {//先判断是否有多条新闻可供显示
            String dqtime = getCurTime();
            MFLoadTime = SharedPreferencesUtil.getString(this, "MFLoadTime", "");
            if (dqtime.equals(MFLoadTime)) {
                LoadNewsFoDB();
            } else {
                subscript = 0;
                SharedPreferencesUtil.putInt(HotActivity.this, "subscript", subscript);
                index = 1;
                LoadNews(index);
            }
        } else {
            // With articles in memory, an in-range subscript shares that item at once. Otherwise
            // the queue is exhausted and the page containing subscript is requested: for example,
            // 30 items and subscript 30 give index 30 / 30 + 1 = 2.
            if (subscript < newslist.size()) {
                news = newslist.get(subscript);
                ShareNews();
            } else {
                index = (subscript / 30) + 1;
                LoadNews(index);
            }
        }
    }

    public void LoadNews(final int index) {
        // The timestamp is stored before the request is sent, so even a failed request makes the
        // next GetNews in the same period read from the local table instead of asking the network
        // again.
        SharedPreferencesUtil.putString(HotActivity.this, "MFLoadTime", getCurTime());
        // Posts the page number as the form field "index". The raw body is forwarded untouched to
        // mUIHandler as message 5, which does all parsing and list handling there.
        OkGo.post("http://www.api.example/EpromotionApi/findchannel").params("index", index).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Message message = mUIHandler.obtainMessage(5);
                message.obj = s;
                message.sendToTarget();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // With no connection the user only sees a toast and the inherited loading dialog
                // is dismissed. With a connection, the "error" marker is posted and mUIHandler
                // ignores it, so either way no article is shared.
                if (!NetWorkUtils.isNetworkConnected(HotActivity.this)) {
                    ToastShow("没有网络连接，请检查网络设置");
                    loadingDialog.dismiss();
                } else {
                    Message message = mUIHandler.obtainMessage(5);
                    message.obj = "error";
                    message.sendToTarget();
                }
            }
        });
    }

    private void ShareNews() {
        // The position is advanced and persisted before the share screen opens, so returning and
        // tapping again moves on to the next article even if this share is abandoned.
        subscript = subscript + 1;//分享下一个新闻链接
        SharedPreferencesUtil.putInt(HotActivity.this, "subscript", subscript);
        // Attaches the ads and float flag from the last loaded template. These calls change the
        // shared static news object, which is also the entry held in newslist.
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setIsfloat(Isfloat);
        // user must be non-null here. The howmake click checks it before calling AdddefaultAd,
        // which is the path into GetNews.
        news.setU_id(user.getId());
        Bundle bundle = new Bundle();
        // News travels to ShareNewsActivity as a Serializable in the bundle, so the receiving
        // screen works on a deserialized copy.
        bundle.putSerializable("news", news);
        Intent intent = new Intent(HotActivity.this, ShareNewsActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("tab", 2);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    //获取文章从本地数据库返回文章列表信息成功，初始化
    private void LoadNewsFoDB() {
        // Rebuilds newslist from every Data4 row by decoding each stored attribute JSON back into
        // a News. The order is whatever QueryAll returns. A null or empty table falls through to
        // the built-in list.
        List<Data4> all_data = Daoutil.getdataManager4().QueryAll(Data4.class);
        if (all_data != null && all_data.size() > 0) {
            // Read again because this method can be reached straight from GetNews after mUIHandler
            // reset and persisted the value.
            subscript = SharedPreferencesUtil.getInt(HotActivity.this, "subscript", subscript);
            newslist.clear();
            for (int i = 0; i < all_data.size(); i++) {
                News news1 = JsonUtil.JsonToObj(all_data.get(i).getAttribute(), News.class);
                newslist.add(news1);
            }
            // Uses the same choice as GetNews. For example, 12 rows with subscript 5 share row 5,
            // while 12 rows with subscript 12 request page 12 / 30 + 1 = 1, which wipes the table
            // and restarts at 0.
            if (subscript < newslist.size()) {
                news = newslist.get(subscript);
                ShareNews();
            } else {
                index = (subscript / 30) + 1;
                LoadNews(index);
            }
        } else {
            LoadNewsFoLocal();
        }
    }

    //本地数据库为空时写入内置的新闻数据
    private void LoadNewsFoLocal() {
        // Seeds an empty table with a built-in JSON array in the same shape as a server page. Each
        // entry is parsed with the same TypeToken, wrapped in a Data4 row keyed by news_id and
        // inserted. GetNews is then called again; the list is still empty and the time still
        // matches, so LoadNewsFoDB now finds rows and shares one of them.
        List<Data4> dataList = new ArrayList<>();
        List<News> newsList = JsonUtil.JsonToObj(" [\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 2,\n" +
                "        \"desc\": \"虎嗅注：日本东京代官山的茑屋书店被评为“全球二十家最美书店之一”，在出版业不景气的当下，代官山的茑屋书店却游人络绎不绝。关于一家实体店该如何运营，CCC的主理人增田宗昭很是有发言权。这里有日前他的一个\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 5,\n" +
                "        \"fund_date\": \"2017-06-28 11:50:26\",\n" +
                "        \"ico\": \"http://www.share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/b.html?edit\",\n" +
                "        \"news_id\": \"8e7344e3-ec8e-4964-ad1b-bec5b4798519\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share1.example/share-core/wx/2017-06-28/8e7344e3-ec8e-4964-ad1b-bec5b4798519/b.html\",\n" +
                "        \"title\": \"日本鸢屋书店创始人增田宗昭谈实体零售：做亚马逊做不到的事\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"——回复“诗词”，送您诗词创作小技巧—— 人行善，福虽未至，但祸已远行。 善良，是人性中所蕴藏的一种最柔软，但却也是最有力量的情怀。 善良里真的藏着一个人的运气，你在善良里投入的日后定会得到成倍的回报\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 11:46:50\",\n" +
                "        \"ico\": \"http://www.share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/1\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/b.html?edit\",\n" +
                "        \"news_id\": \"fc3d91fe-de86-4b34-83df-7ca359e8233e\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share1.example/share-core/wx/2017-06-28/fc3d91fe-de86-4b34-83df-7ca359e8233e/b.html\",\n" +
                "        \"title\": \"欣赏一个人：始于颜值，敬于才华，久于善良\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/down_ad-0-24b7a3f4-bd8e-4285-87be-13a92fc8ba4b.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"澎湃新闻综合 在日前进行的国际乒联巡回赛中国公开赛期间，中国男乒的马龙、樊振东、许昕三位选手无故弃赛。弃赛之前，三人都在微博上发出了怀念刚刚被调离国乒总教练职位的刘国梁的文字。 随后，三位选手都在微博\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/down_ad-0-24b7a3f4-bd8e-4285-87be-13a92fc8ba4b.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 1,\n" +
                "        \"fund_date\": \"2017-06-28 11:29:32\",\n" +
                "        \"ico\": \"http://www.share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/b.html?edit\",\n" +
                "        \"news_id\": \"b047b8a5-517f-4fdf-b243-0f4964422a4b\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share1.example/share-core/wx/2017-06-28/b047b8a5-517f-4fdf-b243-0f4964422a4b/b.html\",\n" +
                "        \"title\": \"刘国梁发声致歉：队员弃赛不知情但我有责任，坚决拥护改革\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7f49025-130a-4769-847d-5e6242428c0b.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-1-ec3b933c-7d21-470f-bbf8-b1961844e35a.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7a45737-12d6-458f-889d-4a8c8ce7f554.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7f49025-130a-4769-847d-5e6242428c0b.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn2.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-1-ec3b933c-7d21-470f-bbf8-b1961844e35a.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/ad_template/a896c2f8-5cfd-4763-95f9-74cb1042695c/top_ad-0-d7a45737-12d6-458f-889d-4a8c8ce7f554.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"海洋六号！进发！ 6月26日上午，我国综合科学调查船“海洋六号”从广州出发，正式开启我国2017年深海地质调查工作和第41航次第二阶段大洋科考任务。 “海洋六号”将执行多项任务 \\u00A0“海洋六号”是我国自\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 9,\n" +
                "        \"fund_date\": \"2017-06-28 11:14:30\",\n" +
                "        \"ico\": \"http://www.share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/b.html?edit\",\n" +
                "        \"news_id\": \"5d0979b4-8504-42f2-a9b7-be044eb54ef7\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share1.example/share-core/wx/2017-06-28/5d0979b4-8504-42f2-a9b7-be044eb54ef7/b.html\",\n" +
                "        \"title\": \"“海洋六号”科考船再次向太平洋进发 海底究竟有哪些好宝贝？\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"投过那么多硬币，那些投币者依然想不好一个道理：硬币买不来运气，只能买来一个个低素质标签插在自己头上。 全文1676字，阅读约需3分钟 昨天，“老太向发动机内投硬币致航班延误”刷爆了大家的微博和票圈。 \",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170525145249764Y59.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201701161308176277jk.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 11:08:06\",\n" +
                "        \"ico\": \"http://www.share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/2\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/b.html?edit\",\n" +
                "        \"news_id\": \"994503cf-8ef7-4745-90d8-4addec72bbf0\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share1.example/share-core/wx/2017-06-28/994503cf-8ef7-4745-90d8-4addec72bbf0/b.html\",\n" +
                "        \"title\": \"老太登机时向发动机投币祈福致航班延误…陋习又玩出新境界\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201705261132331689Z2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170526113251762ScW.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://item.taobao.com/item.htm?id=550658424524\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-0-d8fd1c50-ffae-4aca-ae9c-08087071cd7c.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"茅台镇洞藏老酒-13800000002-我的店新品来袭,欢迎来购\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-1-5a036427-9bed-4a2c-bfb5-0970546210c8.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 1,\n" +
                "        \"desc\": \"Henri Matisse 8号，经过一个高考考场，看见完成高考的考生走出来，不少孩子表情木讷。 当时我脑子里闪过一个不那么正确的比喻：这就像一群在集中营关了十年的苦囚，牢狱大门忽然打开，无人看守，大\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://item.taobao.com/item.htm?id=550658424524\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-0-d8fd1c50-ffae-4aca-ae9c-08087071cd7c.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"茅台镇洞藏老酒-13800000002-我的店新品来袭,欢迎来购\",\n" +
                "                \"ad_type\": 4,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/down_ad-1-5a036427-9bed-4a2c-bfb5-0970546210c8.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 3,\n" +
                "        \"fund_date\": \"2017-06-28 10:27:13\",\n" +
                "        \"ico\": \"\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/2e3ecc9b-8f7a-402d-81f7-09003bf1680f/b.html?edit\",\n" +
                "        \"news_id\": \"2e3ecc9b-8f7a-402d-81f7-09003bf1680f\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/2e3ecc9b-8f7a-402d-81f7-09003bf1680f/b.html\",\n" +
                "        \"title\": \"高考结束了，要做些什么？\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://item.taobao.com/item.htm?id=550658424524\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/top_ad-0-bc21cbc2-7712-482a-b282-9be4eeb09471.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://item.taobao.com/item.htm?id=550658424524\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/a5584e74-1a74-4223-b6c1-f0d44aa5efe2/top_ad-0-bc21cbc2-7712-482a-b282-9be4eeb09471.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 1\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"13800000003\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.api.example/EpromotionApi/upload/mr/dibu1.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share4.example/EpromotionApi/upload/mr/dibu2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"提醒：新版微信具有公众号置顶功能，只要点击《人防界》右上角图标，点击“置顶公众号”，就可以将《人防界》置顶。这样，无论何时更新，您将更容易找到我们。 广告位\\u00A0 广告位预定：13800000004 \\u00A0微\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"13800000003\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share4.example/EpromotionApi/upload/mr/dibu1.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share4.example/EpromotionApi/upload/mr/dibu2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 4,\n" +
                "        \"fund_date\": \"2017-06-28 10:17:40\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/3\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/b.html?edit\",\n" +
                "        \"news_id\": \"709f9591-7157-4d62-a772-05f12160f476\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/709f9591-7157-4d62-a772-05f12160f476/b.html\",\n" +
                "        \"title\": \"人防指挥所通风设备的维护和管理\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share4.example/EpromotionApi/upload/mr/dibu2.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"13800000005\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share4.example/EpromotionApi/upload/mr/dibu1.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"【手机贷】 贷款额度：1000-10000元 贷款期限：1-6个月 产品特点： 信用变现金\\u00A0 手机贷是国内首批基于移动互联网的全流程线上网络信贷应用，是对传统个人信贷业务的移动化创新。\\u00A0 手机贷倡导“\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share4.example/EpromotionApi/upload/mr/dibu2.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"13800000005\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share4.example/EpromotionApi/upload/mr/dibu1.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 09:44:24\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/b.html?edit\",\n" +
                "        \"news_id\": \"2983ed76-8682-49ca-a47f-160646f30325\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/2983ed76-8682-49ca-a47f-160646f30325/b.html\",\n" +
                "        \"title\": \"手机贷开仓救“急”，通过率高！高！高！\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"易贷网- 只要你是中 农 工 建这些银行的按揭房.最低利息3厘3   咨询电话 13800000001-100万，利息低，放款快，咨询电话 13800000001\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000001\\\",\\n\\t\\t\\\"ad_type\\\":3,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"我是A贷款找我_李明-13800000001-专业办理银行无抵押信用贷款，只要你资质好，利息最低3.3厘。只要你有（按揭房，全款房，全款车，营业执照，公积金，打卡工资，保单，单位上班人员，退休公务员）以上要求，满足其中一项，均可办理，银行放款，无需排队，享受一对一专业服务，额度3\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"q13800000001-需要资金周转的朋友可以加我微信 \\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"............................................... ............................................... 唐唐的烦\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"易贷网- 只要你是中 农 工 建这些银行的按揭房.最低利息3厘3   咨询电话 13800000001-100万，利息低，放款快，咨询电话 13800000001\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"10000001\",\n" +
                "                \"ad_type\": 3,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"我是A贷款找我_李明-13800000001-专业办理银行无抵押信用贷款，只要你资质好，利息最低3.3厘。只要你有（按揭房，全款房，全款车，营业执照，公积金，打卡工资，保单，单位上班人员，退休公务员）以上要求，满足其中一项，均可办理，银行放款，无需排队，享受一对一专业服务，额度3\",\n" +
                "                \"ad_type\": 4,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"q13800000001-需要资金周转的朋友可以加我微信 \",\n" +
                "                \"ad_type\": 1,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 1,\n" +
                "        \"fund_date\": \"2017-06-28 09:21:57\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/1\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/b.html?edit\",\n" +
                "        \"news_id\": \"647d9e3b-3a24-426c-aad5-4e2dd5906697\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/647d9e3b-3a24-426c-aad5-4e2dd5906697/b.html\",\n" +
                "        \"title\": \"什么？现在裸泳都要罚款了？？？\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"易贷网- 只要你是中 农 工 建这些银行的按揭房.最低利息3厘3   咨询电话 13800000001-100万，利息低，放款快，咨询电话 13800000001\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"10000001\\\",\\n\\t\\t\\\"ad_type\\\":3,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"我是A贷款找我_李明-13800000001-专业办理银行无抵押信用贷款，只要你资质好，利息最低3.3厘。只要你有（按揭房，全款房，全款车，营业执照，公积金，打卡工资，保单，单位上班人员，退休公务员）以上要求，满足其中一项，均可办理，银行放款，无需排队，享受一对一专业服务，额度3\\\",\\n\\t\\t\\\"ad_type\\\":4,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"q13800000001-需要资金周转的朋友可以加我微信 \\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"哥想知道，你的约翰是不是这位↓ 不过没关系啦，小妹妹的性格这~~~~么好，将来会有很多男生爱死你的！\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"易贷网- 只要你是中 农 工 建这些银行的按揭房.最低利息3厘3   咨询电话 13800000001-100万，利息低，放款快，咨询电话 13800000001\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///a94aa198-7d5a-4c36-8ede-b62bb32a2d3d.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"10000001\",\n" +
                "                \"ad_type\": 3,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170116130432561624.png\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"我是A贷款找我_李明-13800000001-专业办理银行无抵押信用贷款，只要你资质好，利息最低3.3厘。只要你有（按揭房，全款房，全款车，营业执照，公积金，打卡工资，保单，单位上班人员，退休公务员）以上要求，满足其中一项，均可办理，银行放款，无需排队，享受一对一专业服务，额度3\",\n" +
                "                \"ad_type\": 4,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///76889aca-0266-4d5a-943f-5a68f279ec03.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"q13800000001-需要资金周转的朋友可以加我微信 \",\n" +
                "                \"ad_type\": 1,\n" +
                "                \"img_info\": \"http://www.cdn1.example/share-core/wx/2017-06-06/36338284-818d-414e-80a5-564833143a7c///573d4210-e337-433d-91c1-4e1dd0ec3d98.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 09:18:15\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/b.html?edit\",\n" +
                "        \"news_id\": \"06f0f62f-4cbe-467b-96e3-b4d39b1514ca\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/06f0f62f-4cbe-467b-96e3-b4d39b1514ca/b.html\",\n" +
                "        \"title\": \"小女生向心爱男生连连示好却惨遭敷衍，整个人大暴走了！\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"x10000002-手机号13800000006\\\",\\n\\t\\t\\\"ad_type\\\":1,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-0-09065542-29ed-4446-916a-8249215611f3.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"美颜秘笈果冻口红-产品描述-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-1-67ad0eca-6228-483c-8509-33ae1c1f996e.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"韩钰萧面膜-产品描述-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-2-2bc1281a-3847-4b75-8766-d43fa47c18ff.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"神仙膏-精选速购YC【名品汇】 【限量供应！】神仙膏贵妇膏 保湿嫩肤紧致抗皱美白祛斑霜-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-3-bf7dee97-824e-495f-b412-ba88dfe9f531.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"葵儿-cuir葵儿水光气垫cc霜补水保湿持久遮瑕谢娜代言化妆品专柜正品-http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":5,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-4-3c9eecf5-6d56-48f1-81b5-0a409f093c25.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/201703131553273400AI.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"因为媒体的报道，“恒星”育婴再一次走入了大家的视野。有了解过这个组织的人可能知道，他们信奉“达尔文医学”，认为发烧能帮助孩子获得抵抗力，所以不能用药，要等自愈。 恒星的公众号推送过很多孩子发烧自愈的例\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"x10000002-手机号13800000006\",\n" +
                "                \"ad_type\": 1,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-0-09065542-29ed-4446-916a-8249215611f3.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"美颜秘笈果冻口红-产品描述-http://shop.example\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-1-67ad0eca-6228-483c-8509-33ae1c1f996e.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"韩钰萧面膜-产品描述-http://shop.example\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-2-2bc1281a-3847-4b75-8766-d43fa47c18ff.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"神仙膏-精选速购YC【名品汇】 【限量供应！】神仙膏贵妇膏 保湿嫩肤紧致抗皱美白祛斑霜-http://shop.example\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-3-bf7dee97-824e-495f-b412-ba88dfe9f531.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"葵儿-cuir葵儿水光气垫cc霜补水保湿持久遮瑕谢娜代言化妆品专柜正品-http://shop.example\",\n" +
                "                \"ad_type\": 5,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/down_ad-4-3c9eecf5-6d56-48f1-81b5-0a409f093c25.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://shop.example\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/201703131553273400AI.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 7,\n" +
                "        \"fund_date\": \"2017-06-28 09:09:25\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/0\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/b.html?edit\",\n" +
                "        \"news_id\": \"0e795af4-8d9e-4f05-83d4-2c9dda097c5e\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/0e795af4-8d9e-4f05-83d4-2c9dda097c5e/b.html\",\n" +
                "        \"title\": \"孩子发烧能不能等自愈？\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://shop.example\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/top_ad-0-119684b6-3455-47a4-ae58-c5b8a41dd7b9.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            },\n" +
                "            {\n" +
                "                \"ad_info\": \"http://shop.example\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170313155355933h33.png\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"top_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share2.example/share-core/ad_template/9ebfd086-b750-49e8-a4b8-75591686bec2/top_ad-0-119684b6-3455-47a4-ae58-c5b8a41dd7b9.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t},\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://shop.example\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.cdn1.example/EpromotionAdmin/upload/ad/20170313155355933h33.png\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"transmit\": 1\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"刷牙，咱天天都干。 可这么多年了，你的刷牙方法真的对吗？ 话不多说，今天丁当就来教大家正确刷牙。 第一步：倒水 冷水、温水及热水都可以 第二步：挤牙膏 牙膏也不用挤太多 成人、小孩，各有各的用量 第三\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 08:58:19\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/13\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/b.html?edit\",\n" +
                "        \"news_id\": \"9656d2b8-dfe2-478c-b53c-2f69330d0fa7\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/9656d2b8-dfe2-478c-b53c-2f69330d0fa7/b.html\",\n" +
                "        \"title\": \"刷牙用冷水还是热水？从左还是从右开始？最简单有效的刷牙法就看这篇\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"桂圆对我们的身体很有好处，能够增强记忆力、提高免疫力，对失眠和神经衰弱的人也有很大的好处。 菜菜身边有不少人，都被失眠所困扰。这种情况下，桂圆就是一种十分好的选择。 整理发布/希望大家都能睡个好觉的菜\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 11,\n" +
                "        \"fund_date\": \"2017-06-28 08:53:36\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/3\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/b.html?edit\",\n" +
                "        \"news_id\": \"b3144a01-66b7-43a5-98c0-3af4618c155a\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/b3144a01-66b7-43a5-98c0-3af4618c155a/b.html\",\n" +
                "        \"title\": \"长期失眠的最好食物，不可错过！\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    },\n" +
                "    {\n" +
                "        \"activation\": false,\n" +
                "        \"bottom_content\": \"[\\n\\t{\\n\\t\\t\\\"ad_info\\\":\\\"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\\\",\\n\\t\\t\\\"ad_type\\\":0,\\n\\t\\t\\\"img_info\\\":\\\"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\\\",\\n\\t\\t\\\"img_type\\\":0\\n\\t}\\n]\",\n" +
                "        \"click\": 0,\n" +
                "        \"desc\": \"237万人关注，新榜、清博连续6个月全国公众号总排名前3 这些舍不得扔？别小气了！它们可能藏匿着细菌，有的还能够引起危及生命的脑膜炎！ 四分之一的女性，一只睫毛膏会使用一年， 但睫毛膏9个月就会过保质\",\n" +
                "        \"down_ad\": [\n" +
                "            {\n" +
                "                \"ad_info\": \"http://a.app.qq.com/o/simple.jsp?pkgname=com.example.administrator.yituiguang\",\n" +
                "                \"ad_type\": 0,\n" +
                "                \"img_info\": \"http://www.share3.example/share-core/ad_template/446c85b1-4269-4ca9-aa82-443c0b69f786/down_ad-0-a1891ad7-28f6-400c-ad57-3737d6b3e3f1.jpg\",\n" +
                "                \"img_type\": 0\n" +
                "            }\n" +
                "        ],\n" +
                "        \"exposure\": 2,\n" +
                "        \"fund_date\": \"2017-06-28 08:45:42\",\n" +
                "        \"ico\": \"http://www.share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/3\",\n" +
                "        \"isfloat\": false,\n" +
                "        \"isnew_fund_date\": false,\n" +
                "        \"link\": \"http://www.share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/b.html?edit\",\n" +
                "        \"news_id\": \"371f0a91-83b0-4b46-a927-9947731f17f7\",\n" +
                "        \"s\": 0,\n" +
                "        \"share_link\": \"http://www.share2.example/share-core/wx/2017-06-28/371f0a91-83b0-4b46-a927-9947731f17f7/b.html\",\n" +
                "        \"title\": \"【提醒】快翻翻你的包里有没有这些东西！放时间长了=毒药！\",\n" +
                "        \"tj\": [],\n" +
                "        \"top_ad\": [],\n" +
                "        \"top_content\": \"[]\",\n" +
                "        \"transmit\": 0\n" +
                "    }\n" +
                "]",new TypeToken<List<News>>() {
        }.getType());
        // Re-serializing each parsed News, rather than storing slices of the literal, keeps every
        // row in the exact format LoadNewsFoDB decodes with JsonToObj(..., News.class).
        for (int i = 0; i < newsList.size(); i++) {
            String json = JsonUtil.ObjToJson(newsList.get(i));
            Data4 row = new Data4();
            row.setAttribute(json);
            row.setId(newsList.get(i).getNews_id());
            dataList.add(row);
        }
        Daoutil.getdataManager4().insertMultObject(dataList);
        // Re-entry relies on the insert having stored at least one row. Otherwise the table stays
        // empty and control returns here through LoadNewsFoDB.
        GetNews();
    }

    /**
     * 注册一个广播，用于未登录用户  跳转登录页后 刷新本界面 可发布广告
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * Listens for the system-wide "user" action and refreshes the inherited static user from the
     * user table. The first row becomes the current user and a null result clears it. An empty but
     * non-null result leaves the previous user unchanged.
     */
    private void registerBroadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<Users> users = Daoutil.getUserInstance().QueryAll(Users.class);
                if (users != null) {
                    if (users.size() > 0)
                        user = users.get(0);
                } else {
                    user = null;
                }
                if (user != null) {

                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user");
        // The registration uses this activity's context and is removed in onDestroy with
        // unregisterReceiver(broadcastReceiver).
        registerReceiver(broadcastReceiver, intentFilter);
    }

    BroadcastReceiver broadcastReceiver3;

    /**
     * Registers a receiver for the action "message" whose onReceive does nothing.
     */
    private void registerBroadCastReceiver3() {
        broadcastReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message");
        registerReceiver(broadcastReceiver3, intentFilter);
    }

    BroadcastReceiver broadcastReceiver4;

    /**
     * Registers a receiver for the action "look" whose onReceive does nothing. onCreate calls this
     * method and onDestroy unregisters the receiver.
     */
    private void registerBroadCastReceiver4() {
        broadcastReceiver4 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("look");
        registerReceiver(broadcastReceiver4, intentFilter);
    }


    //监听返回键（是否退出应用）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed here and go to exit's double-press check instead of finishing
        // the activity. Every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出提示
    public void exit() {
        // A press counts as the first one when more than 2000 ms have passed since the recorded
        // time: it shows the exit toast and restarts the timer. For example, presses at 0 ms and
        // 1500 ms exit the process, while presses at 0 ms and 2500 ms only show the toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Ends the whole process at once, bypassing the normal finish path and onDestroy.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything onCreate registered: the skin registration, the two context
        // receivers and the local "reload" receiver. Any registration added in onCreate needs a
        // matching line here.
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiver4);
        manager.unregisterReceiver(receiver);
    }

    /**
     * Uses only the first stored template. Its top and bottom content strings are parsed into
     * adinfo lists that replace the current top and bottom, and its float flag replaces Isfloat
     * before article selection starts. With no stored template, nothing happens and no feedback is
     * given.
     */
    public void AdddefaultAd() {
        List<AdTemplate> list = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (list != null && list.size() > 0) {
            top = JsonUtil.JsonToObj(list.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            // The getter is spelled getBotton_content and must stay that way to match the
            // AdTemplate entity.
            bottom = JsonUtil.JsonToObj(list.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            Isfloat = list.get(0).getIsfloata();
            GetNews();
        }
    }

    /**
     * Styles the image to fill its bounds and adds it to windowManager as a full-screen overlay
     * window anchored at the top-left. The caller must have assigned windowManager first, and each
     * view may be added only once until it is removed again.
     */
    public void getParams(ImageView imagev, int resourse) {
        // These parameters only size the view itself. The ones built below are the window
        // parameters that addView actually uses.
        imagev.setLayoutParams(new WindowManager.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        imagev.setScaleType(ImageView.ScaleType.FIT_XY);
        imagev.setImageResource(resourse);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A starting value that every branch of the permission check below overwrites.
        params.type = WindowManager.LayoutParams.TYPE_PHONE;

        // 设置window type (关键)
        String packageName = getPackageName();
        PackageManager pm = getPackageManager();
        // With SYSTEM_ALERT_WINDOW granted, TYPE_PHONE is used, or TYPE_APPLICATION_OVERLAY from
        // API 26, which refuses TYPE_PHONE. Without it, API 24 and later refuse system window
        // types, so the overlay is an application window over this activity.
        // TYPE_TOAST is used only below API 24 without the permission.
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", packageName));
        if (permission) {
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // A 32-bit format with an alpha channel, so transparent pixels in the image let the screen
        // below show through.
        params.format = PixelFormat.RGBA_8888;

        // With a top-left gravity and screen-sized width and height, the overlay covers the whole
        // display from coordinate 0,0.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // 设置悬浮窗口长宽数据
        params.width = ScreenUtils.getScreenWidth(this);
        params.height = ScreenUtils.getScreenHeight(this);
        windowManager.addView(imagev, params);
    }

    /**
     * Opens ad creation with comeFrom 0, as opposed to the 1 sent by the right image button.
     */
    public void toAdMake() {
        Intent intent1 = new Intent(this, AdMakeActivity.class);
        intent1.putExtra("comeFrom", 0);
        startActivity(intent1);
    }

    /**
     * Opens the login screen. The "user" broadcast receiver above is what refreshes the static
     * user after login.
     */
    public void tologin() {
        startActivity(new Intent(this, LoginActivity.class));
    }
/**
 * Opens the help page in WebActivity. The address comes from the "operate_help" preference, with a
 * built-in address as the fallback, and the title is fixed.
 */
public void tologin2() {
    Intent intent = new Intent(this, WebActivity.class);
    intent.putExtra("url", SharedPreferencesUtil.getString(this, "operate_help", "http://mp.weixin.qq.com/s/LvmX85wwU9ARyFIQASXKAw"));
    intent.putExtra("title", "使用教程");
    startActivity(intent);
}
    //渐隐
    private void setHideAnimation(final View view, int duration) {
        // A null view or a negative duration makes the call a no-op. Any running fade-out is
        // cancelled before a new one starts, so two fades never fight over the same alpha.
        // setFillAfter keeps the final transparent frame drawn, but the view's visibility is not
        // changed.
        if (null == view || duration < 0) {
            return;
        }
        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }

        mHideAnimation = new AlphaAnimation(1.0f, 0.0f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setFillAfter(true);


        view.startAnimation(mHideAnimation);

    }
//渐显

    private void setShowAnimation(final View view, int duration) {
        // Fades the view in over the given duration. When that animation ends, ts_text is always
        // the view faded out after a delay, whatever view was passed in. For example, a 500 ms
        // call reaches full opacity at 500 ms, starts fading at 3500 ms and is transparent at 4500
        // ms.
        if (null == view || duration < 0) {
            return;
        }

        if (null != mShowAnimation) {
            mShowAnimation.cancel();
        }
        mShowAnimation = new AlphaAnimation(0.0f, 1.0f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.setFillAfter(true);
        view.startAnimation(mShowAnimation);

        // Setting the listener right after startAnimation still works, because the animation only
        // begins on the next frame drawn. Its callbacks therefore run after this line.
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end callback runs on the UI thread, so this Handler is bound to the main
                // looper and the delayed fade-out also runs there.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setHideAnimation(ts_text, 1000);
                    }
                }, 3000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is passed on to the superclass; a result with any other code is
        // returned from here with no action.
        if (requestCode != 2) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
