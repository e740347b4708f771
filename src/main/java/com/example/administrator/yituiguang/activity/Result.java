/*
 * Shows the signed-in user's published articles as a list in one of four orderings (time,
 * exposure, clicks or forwards), with totals for those three counts, a saved-money figure and a
 * banner of ads above. Each ordering keeps its own in-memory list, and a local cache table is
 * keyed by the ordering number; getData tries memory first, then the cache, then the network.
 * Network callbacks post responses as messages to mUIHandler, which parses them on the main
 * thread, updates the adapter, rewrites the cache and calls setListViewHeight so the whole list
 * fits inside the sticky scroll view. Pull-to-refresh and load-more drive paging through index1. A
 * per-ordering timestamp in shared preferences allows at most one refresh-triggered network load
 * every twenty seconds.
 */
package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.PayDialog;
import com.example.administrator.yituiguang.entity.Ad;
import com.example.administrator.yituiguang.entity.Data3;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Sum2;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.widget.GlideImageLoader;
import com.example.administrator.yituiguang.widget.StickyScrollView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.zhy.changeskin.SkinManager;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Members used here but not declared here, such as user, loadingDialog, exitTime, ToastShow and
 * themes, are inherited from BaseActivity; InitView, SetOncilck and LoadData override its hooks.
 */
public  class  Result extends BaseActivity {
    public static News news;
    /**
     * Assigned the current instance in onCreate, so it refers to the most recently created screen.
     */
    public   static  Result result;
    private StickyScrollView mStickyScrollView;
    private TextView pagename;
    private TextView lefttext1,lefttext2;//左边title
    private ImageView leftimg2;//我的
    private ImageView rightimg;//广告
    private ListView listveiw;
    private    LinearLayout button1,button2,button3,button4;
    private TextView bg_num,dj_num,zf_num;
    private TextView text1,text2,text3,text4;
    private TextView smoney;
    private ImageView imageView1,imageView2,imageView3,imageView4;
    private LocalBroadcastManager broadcastManager;
    private RelativeLayout nodata;
    /**
     * Totals parsed from the last successful findnewssum response. It stays null until message 2
     * arrives, and while it is null getData shows the cached Sum2 row instead.
     */
    private Sum2 sum;
    private Banner Banner1;
    /**
     * Ads of type 2 only, in the same order as their icon URLs in listViews, so one index picks
     * both the banner image and the ad it opens.
     */
    private  List<Ad>adList=new ArrayList<>();
    private List<String> listViews = new ArrayList<String>();
    /**
     * Page number sent as "index". It starts at 1, goes up on each load-more and returns to 1 on a
     * sort change or a stale refresh. After a failed load it steps back one, but never below 1, so
     * the next load-more asks for the same page again.
     */
    int index1= 1;
    /**
     * Current ordering: 0 time, 1 exposure, 2 clicks, 3 forwards. The same value is sent to the
     * server, used as the cache type key and used as the index into the refresh timestamps.
     */
    int host=0;
    /**
     * One list per ordering, so switching back to an ordering already loaded redraws from memory
     * without a request; list also serves any host value outside 1 to 3.
     */
    private ArrayList<News>list=new ArrayList<>();
    private ArrayList<News>list1=new ArrayList<>();
    private ArrayList<News>list2=new ArrayList<>();
    private ArrayList<News>list3=new ArrayList<>();
    /** The list of the chosen sort (host 1 exposure, 2 clicks, 3 forwards, else time). */
    private ArrayList<News> shownList() {
        return host==1?list1:host==2?list2:host==3?list3:list;
    }
    /**
     * Compared against responses in mUIHandler. A response equal to either marker, or to the
     * literal "error" that the callbacks send on failure, counts as a failure.
     */
    String ERROR = JsonUtil.ObjToJson("error");
    String SUCCEED = JsonUtil.ObjToJson("succeed");
    /**
     * Last network-load times for orderings 0 to 3 as Timestamp strings, read back from shared
     * preferences on each pull-to-refresh.
     */
    private String Resultime,Resultime1,Resultime2,Resultime3;
    private   Handler handler;
    private String loadTime4="";
    private ImageView visitor_switch;

    /**
     * Order matters: InitView binds the views and sets the adapter that every later step reads.
     * SetOncilck needs those views. getData needs the handler created in InitView.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        SkinManager.getInstance().register(this);
        result=this;
        themes();
        InitView();
        Bannershow();
        SetOncilck();
        getData();
        registerBroadCastReceiver();
        registerBroadCastReceiver3();
        // Pull-to-refresh. A logged-out user gets zeroed stats, the empty view and a login prompt.
        // Otherwise the current ordering reloads from page 1 only if its last load is older than
        // twenty seconds.
        mStickyScrollView.setOnRefreshListener(new StickyScrollView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh and load spinners are stopped here, because no request will be made
                // to stop them later.
                if (user==null){
                    smoney.setText("¥0");
                    bg_num.setText("0");
                    dj_num.setText("0");
                    zf_num.setText("0");
                    nodata.setVisibility(View.VISIBLE);
                    mStickyScrollView.onRefreshComplete();
                    mStickyScrollView.onLoadComplete();
                    new CommonDialog(Result.this,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。",24).show();
                }else{
                // 系统时间戳
                Timestamp nousetime = new Timestamp(System.currentTimeMillis());
                // The epoch default makes the first refresh of an ordering always stale, so it
                // always loads. A stored value written by LoadData carries fractional seconds,
                // which Timestamp.valueOf also accepts.
                Resultime= SharedPreferencesUtil.getString(Result.this,"Resultime","1970-01-01 00:00:00");
                Resultime1= SharedPreferencesUtil.getString(Result.this,"Resultime1","1970-01-01 00:00:00");
                Resultime2= SharedPreferencesUtil.getString(Result.this,"Resultime2","1970-01-01 00:00:00");
                Resultime3= SharedPreferencesUtil.getString(Result.this,"Resultime3","1970-01-01 00:00:00");
                Timestamp timestamp1 = Timestamp.valueOf(Resultime);
                Timestamp timestamp2 = Timestamp.valueOf(Resultime1);
                Timestamp timestamp3 = Timestamp.valueOf(Resultime2);
                Timestamp timestamp4 = Timestamp.valueOf(Resultime3);
                // Index i in this list matches host value i, so loadTimes.get(host) is the current
                // ordering's last load time.
                List<Timestamp>loadTimes=new ArrayList<>();
                loadTimes.add(timestamp1);
                loadTimes.add(timestamp2);
                loadTimes.add(timestamp3);
                loadTimes.add(timestamp4);
                // The condition i==host holds only on the first pass, so the body runs exactly
                // once, with i equal to host.
                for (int i=host;i==host;i++){
                    long elapsed = nousetime.getTime() - loadTimes.get(i).getTime();
                    // Example: last load at 10:00:00 and a pull at 10:00:15 gives 15000 ms, which
                    // is not stale, so only the spinner stops. A pull at 10:00:25 gives 25000 ms,
                    // which is over 20000, so page 1 and the totals are fetched again.
                    if (elapsed>20*1000) {
                        index1= 1;
                        LoadData();
                        LoadSum();
                        if (user==null){
                            smoney.setText("¥0");
                            bg_num.setText("0");
                            dj_num.setText("0");
                            zf_num.setText("0");
                        }
                    }else {
                        if (user==null){
                            smoney.setText("¥0");
                            bg_num.setText("0");
                            dj_num.setText("0");
                            zf_num.setText("0");
                        }
                        mStickyScrollView.onRefreshComplete();
                    }

                }
            }}
        });

        // Load-more asks for the next page. The success path in mUIHandler appends it to the
        // current ordering's list, and the failure path steps index1 back.
        mStickyScrollView.setOnLoadListener(new StickyScrollView.OnLoadListener() {
            @Override
            public void onLoad() {
                index1++;
                LoadData();
            }
        });
    }

    public void toPaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        startActivity(intent);
    }

    /**
     * broadcastReceiver holds the receiver from whichever registration method ran last. onCreate
     * calls only registerBroadCastReceiver, so it holds the "user" receiver that onDestroy
     * unregisters.
     */
    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver broadcastReceiver2;
    BroadcastReceiver broadcastReceiver3;

    private void registerBroadcastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("visitor_change");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("visitor_change")) {
                    setChange();
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        broadcastManager.unregisterReceiver(broadcastReceiver);
    }

    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Binds every view, shows the masked or real user name, sets the visitor-switch icon and
     * attaches mAdapter while it is still empty. The adapter must be set before setListViewHeight
     * runs, because that method returns early when the ListView has none.
     */
    @Override
    public void InitView() {
        super.InitView();
        // Main-looper handler used only by getData to delay its work by 100 ms.
        handler = new Handler(Looper.getMainLooper());
        mStickyScrollView= (StickyScrollView) findViewById(R.id.scrollView);
        pagename=(TextView) findViewById(R.id.pagername);
        lefttext1=(TextView) findViewById(R.id.lefttext1);
        lefttext2=(TextView) findViewById(R.id.lefttext2);
        leftimg2=(ImageView) findViewById(R.id.leftimg3);
        rightimg=(ImageView) findViewById(R.id.rightimg);//广告
        listveiw=(ListView) findViewById(R.id.listveiw);
        button1=(LinearLayout) findViewById(R.id.button1);
        button2=(LinearLayout) findViewById(R.id.button2);
        button3=(LinearLayout) findViewById(R.id.button3);
        button4=(LinearLayout) findViewById(R.id.button4);
        bg_num=(TextView) findViewById(R.id.bg_mun);
        dj_num=(TextView) findViewById(R.id.dj_num);
        zf_num=(TextView) findViewById(R.id.zf_num);
        text1=(TextView) findViewById(R.id.text1);
        text2=(TextView) findViewById(R.id.text2);
        text3=(TextView) findViewById(R.id.text3);
        text4=(TextView) findViewById(R.id.text4);
        smoney=(TextView) findViewById(R.id.smoney);
        imageView1=(ImageView) findViewById(R.id.imageView1);
        imageView2=(ImageView) findViewById(R.id.imageView2);
        imageView3=(ImageView) findViewById(R.id.imageView3);
        imageView4=(ImageView) findViewById(R.id.imageView4);
        nodata=(RelativeLayout)findViewById(R.id.nodata);
        Banner1=(Banner)findViewById(R.id.Banner1);
        visitor_switch=(ImageView) findViewById(R.id.visitor_switch);
        setChange();
        pagename.setText("我的发布");
        leftimg2.setImageResource(R.mipmap.home_icon_wode);
        int unread = SharedPreferencesUtil.getInt(this, "unread", 0);
        if (unread > 0) {//未读消息
            lefttext1.setVisibility(View.GONE);
            lefttext2.setVisibility(View.GONE);
        }else{
            lefttext1.setVisibility(View.GONE);
            lefttext2.setVisibility(View.GONE);
        }
        // A name that is null, empty or the placeholder "(未填写)" is replaced by the phone number
        // with its middle four of eleven digits masked. Example: "12345678901" becomes
        // "123****8901"; a string that does not contain eleven consecutive digits is left as it
        // is.
        if (user!=null){
            String name = null;
            if (user.getU_name()==null||"".equals(user.getU_name())||"(未填写)".equals(user.getU_name())) {
             name = user.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else {
              name = user.getU_name();
            }
            lefttext1.setText(name);
        }else {
            nodata.setVisibility(View.VISIBLE);
        }
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.mipmap.home_icon_guangao);
        // The adapter reads the list for the current host on each call, so switching host and
        // calling notifyDataSetChanged is enough to swap what is shown.
        listveiw.setAdapter(mAdapter);
    }

    /**
     * Mirrors the stored "visitor_switch" flag in the icon: drawable k when true and g when false.
     * The default is false.
     */
    private void setChange() {
        boolean visitor_change = SharedPreferencesUtil.getBoolean(this, "visitor_switch", false);
        if (visitor_change) {
            visitor_switch.setImageResource(R.drawable.k);
        } else {
            visitor_switch.setImageResource(R.drawable.g);
        }
    }

    /**
     * Receives the global "user" broadcast. It reloads the user from the local Users table,
     * updates the header name and then fetches the list and totals for the current ordering.
     */
    private void registerBroadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, Intent intent) {
              List<Users> user1 = Daoutil.getUserInstance().QueryAll(Users.class);
                // A non-empty result takes its first row. A null result clears user. An empty but
                // non-null list leaves user unchanged.
                if(user1 != null) {
                    if(user1.size() > 0) {
                        user = user1.get(0);
                    }
                } else {
                    user = null;
                }
                if (user!=null){
                    lefttext2.setVisibility(View.VISIBLE);
                    String name = null;
                    if (user.getU_name()==null||"".equals(user.getU_name())||"(未填写)".equals(user.getU_name())) {
                        name = user.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    } else {
                        name = user.getU_name();
                    }
                    lefttext1.setText(name);

                }

                // Called even when user is null. LoadData then shows the empty view, and LoadSum
                // does nothing.
                LoadData();
                LoadSum();
            }
        };
        IntentFilter filter = new IntentFilter();
// 指定BroadcastReceiver监听的Action
        filter.addAction("user");
// 注册BroadcastReceiver
        registerReceiver(broadcastReceiver, filter);
    }
    private void registerBroadCastReceiver2() {
        broadcastReceiver2 = new BroadcastReceiver() {
            public void onReceive(final Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("message");
// 注册BroadcastReceiver
        registerReceiver(broadcastReceiver2, filter);
    }
    private void registerBroadCastReceiver3() {
        broadcastReceiver3 = new BroadcastReceiver() {
            public void onReceive(final Context context, Intent intent) {
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("look");
// 注册BroadcastReceiver
        registerReceiver(broadcastReceiver3, filter);
    }

    /**
     * Fills the banner from locally stored ads, keeping only type 2. The banner is hidden when
     * there are no ads or none of type 2.
     */
    private void Bannershow() {
        List<Ad> ads = Daoutil.getadManager().QueryAll(Ad.class);
        if (ads == null || ads.isEmpty()) {
            Banner1.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < ads.size(); i++) {
                if (ads.get(i).getType() == 2) {
                    adList.add(ads.get(i));
                    //初始化图片资源
                    listViews.add(ads.get(i).getIcon());
                }
            }
            if ((listViews.size()) < 1) {
                Banner1.setVisibility(View.GONE);
            } else {
                Banner1.setVisibility(View.VISIBLE);
                Banner1.setImageLoader(new GlideImageLoader());   //加载图片实现
                Banner1.setImages(listViews);
                // Starting the banner and its click listener is skipped when the activity is
                // already finishing or destroyed, because Glide loads on a dead activity would
                // fail.
                if (isDestroyed()||isFinishing()) {
                }else {
                    //开始轮播
                    Banner1.start();
                    Banner1.setOnBannerClickListener(onBannerClickListener);
                }
            }
        }
    }
    /**
     * Opens the ad details screen for the clicked banner. position-1 is used as the index into
     * adList, which holds the banner's ads in display order.
     */
    OnBannerClickListener onBannerClickListener= new OnBannerClickListener() {
        @Override
        public void OnBannerClick(int position) {
            Intent intent=new Intent(Result.this,AdParticularsActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("ad",adList.get(position-1));
            intent.putExtras(bundle);
            startActivity(intent);

        }
    };


    /**
     * One listener serves all clickable header views and dispatches on the view id.
     */
    @Override
    public void SetOncilck() {
        super.SetOncilck();
        View.OnClickListener sharedListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.leftimg3://左边 我的按钮被点击
                        if (FooterPageActivity.slidingMenu != null) {
                            FooterPageActivity.slidingMenu.showMenu();
                        } else {
                            ToastShow("发生未知错误");
                        }
                        break;
                    case R.id.rightimg://右边 广告按钮被点击
                        if (user!=null){
                            Intent intent =new Intent(Result.this, AdMakeActivity.class);
                            intent.putExtra("comeFrom", 1);
                            startActivity(intent);
                        }else{
                            new CommonDialog(Result.this,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。",24).show();
                        }
                        break;
                    // Each sort button highlights its own count and label in theme2 and the others
                    // in black, and swaps to its selected icon. It then sets host, resets paging
                    // to page 1 and calls getData, which reuses the in-memory or cached list
                    // before going to the network.
                    case R.id.button1://曝光点击
                        loadingDialog.show();
                        bg_num.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        dj_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        zf_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text1.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        text2.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text3.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text4.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        imageView1.setImageResource(R.mipmap.zbg_s);
                        imageView2.setImageResource(R.mipmap.zdj);
                        imageView3.setImageResource(R.mipmap.zzf);
                        imageView4.setImageResource(R.mipmap.anshijian);
                        host=1;
                        index1= 1;
                        getData();
                        break;
                    case R.id.button2://点击点击
                        loadingDialog.show();
                        bg_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        dj_num.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        zf_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text1.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text2.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        text3.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text4.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        imageView1.setImageResource(R.mipmap.zbg);
                        imageView2.setImageResource(R.mipmap.zdj_s);
                        imageView3.setImageResource(R.mipmap.zzf);
                        imageView4.setImageResource(R.mipmap.anshijian);
                        host=2;
                        index1= 1;
                        getData();
                        break;
                    case R.id.button3://转发点击
                        loadingDialog.show();
                        bg_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        dj_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        zf_num.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        text1.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text2.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text3.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        text4.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        imageView1.setImageResource(R.mipmap.zbg);
                        imageView2.setImageResource(R.mipmap.zdj);
                        imageView3.setImageResource(R.mipmap.zzf_s);
                        imageView4.setImageResource(R.mipmap.anshijian);
                        host=3;
                        index1= 1;
                        getData();
                        break;
                    // Only text4 and imageView4 change here, because the time ordering has no
                    // count of its own.
                    case R.id.button4://按时间
                        loadingDialog.show();
                        bg_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        dj_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        zf_num.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text1.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text2.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text3.setTextColor(ContextCompat.getColor(Result.this, R.color.black));
                        text4.setTextColor(ContextCompat.getColor(Result.this, R.color.theme2));
                        imageView1.setImageResource(R.mipmap.zbg);
                        imageView2.setImageResource(R.mipmap.zdj);
                        imageView3.setImageResource(R.mipmap.zzf);
                        imageView4.setImageResource(R.mipmap.anshijian_s);
                        host=0;
                        index1= 1;
                        getData();
                        break;
                    // Tapping the empty view retries getData for the current ordering.
                    case R.id.nodata://无数据
                        loadingDialog.show();
                        getData();
                        break;
                    // Logged-out users get a login prompt. Type 0 users get the upgrade dialog.
                    // Type 1 users toggle the stored flag and its icon. Any other type does
                    // nothing.
                    case R.id.visitor_switch:
                        boolean visitor_change = SharedPreferencesUtil.getBoolean(Result.this, "visitor_switch", false);
                        if (user == null) {
                            new CommonDialog(Result.this,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。",24).show();
                        } else if(user.getType()==0) {//免费版
                            PayDialog dialog=new PayDialog(Result.this,"升级专业版才能使用此功能：谁看了您的文章一目了然，让营销更精准，快去升级吧","aa","aa",Result.this,10,1);
                            dialog.show();
                        } else if(user.getType()==1){//会员
                            if (visitor_change) {
                                visitor_switch.setImageResource(R.drawable.g);
                                SharedPreferencesUtil.putBoolean(Result.this, "visitor_switch", false);
                            } else {
                                visitor_switch.setImageResource(R.drawable.k);
                                SharedPreferencesUtil.putBoolean(Result.this, "visitor_switch", true);
                            }
                        }

                    default:
                        break;
                }

            }
        };
        leftimg2.setOnClickListener(sharedListener);
        rightimg.setOnClickListener(sharedListener);
        button1.setOnClickListener(sharedListener);
        button2.setOnClickListener(sharedListener);
        button3.setOnClickListener(sharedListener);
        button4.setOnClickListener(sharedListener);
        nodata.setOnClickListener(sharedListener);
        visitor_switch.setOnClickListener(sharedListener);
    }
    public void Toexplain(){
        Intent intent = new Intent(this, ExplainActivity.class);
        startActivity(intent);
    }
    /**
     * Posted with a 100 ms delay on the main handler. It shows the loading dialog, fills the list
     * for the current host from memory, then the cache, then the network, and then fills the
     * totals. setListViewHeight dismisses the dialog on the memory and cache paths; on the network
     * path mUIHandler does it through the same call.
     */
    private void getData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    loadingDialog.show();
                    switch (host) {
                        case 0:
                            // Host 0 goes through loaddatafoDb. Unlike cases 1 to 3, this path
                            // does not call onRefreshComplete.
                            if (list != null && list.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                                setListViewHeight(listveiw);
                            } else {
                                loaddatafoDb();
                            }
                            break;
                        case 1:
                            if (list1 != null && list1.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                                mStickyScrollView.onRefreshComplete();
                                setListViewHeight(listveiw);
                            } else {
                                // Cache rows are stored by getDataToList with the host number as
                                // their type. Each row's attribute is a JSON News, decoded back in
                                // stored order.
                                List<Data3> cached= Daoutil.getdataManager3().getDataByType(host+"");
                                if (cached != null && cached.size() > 0) {
                                    for (int i = 0; i < cached.size(); i++) {
                                        News   news =JsonUtil.JsonToObj(cached.get(i).getAttribute(),News.class);
                                        list1.add(news);
                                    }
                                    mStickyScrollView.onRefreshComplete();
                                    mAdapter.notifyDataSetChanged();
                                    setListViewHeight(listveiw);
                                } else {
                                    LoadData();
                                }
                            }
                            break;
                        case 2:
                            if (list2 != null && list2.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                                mStickyScrollView.onRefreshComplete();
                                setListViewHeight(listveiw);
                            } else {
                                List<Data3> cached= Daoutil.getdataManager3().getDataByType(host+"");
                                if (cached != null && cached.size() > 0) {
                                    for (int i = 0; i < cached.size(); i++) {
                                        News   news =JsonUtil.JsonToObj(cached.get(i).getAttribute(),News.class);
                                        list2.add(news);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    mStickyScrollView.onRefreshComplete();
                                    setListViewHeight(listveiw);
                                } else {
                                    LoadData();
                                }
                            }
                            break;
                        case 3:
                            if (list3 != null && list3.size() > 0) {
                                mAdapter.notifyDataSetChanged();
                                mStickyScrollView.onRefreshComplete();
                                setListViewHeight(listveiw);
                            } else {
                                List<Data3> cached= Daoutil.getdataManager3().getDataByType(host+"");
                                if (cached != null && cached.size() > 0) {
                                    for (int i = 0; i < cached.size(); i++) {
                                        News   news =JsonUtil.JsonToObj(cached.get(i).getAttribute(),News.class);
                                        list3.add(news);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    mStickyScrollView.onRefreshComplete();
                                    setListViewHeight(listveiw);
                                } else {
                                    LoadData();
                                }
                            }
                            break;
                    }
                    // With sum in memory the money text defaults to an empty string, showing "¥".
                    // Otherwise it defaults to "0", and the counts come from the single cached
                    // Sum2 row. If that row is missing too, LoadSum fetches them.
                    if (user!=null){
                        if(sum!=null){
                            String djnum2= SharedPreferencesUtil.getString(Result.this,"djnum2","");
                            smoney.setText("¥"+ djnum2);
                            bg_num.setText(sum.getExposure()+"");
                            dj_num.setText(sum.getClick()+"");
                            zf_num.setText(sum.getTransmit()+"");
                        }else{
                            String djnum2= SharedPreferencesUtil.getString(Result.this,"djnum2","0");
                            smoney.setText("¥"+djnum2);
                            List<Sum2> sums = Daoutil.getSumManager2().QueryAll(Sum2.class);
                            if (sums != null && sums.size() > 0) {
                                Sum2 ss = sums.get(0);
                                bg_num.setText(ss.getExposure() + "");
                                dj_num.setText(ss.getClick() + "");
                                zf_num.setText(ss.getTransmit() + "");
                            }else {
                                LoadSum();
                            }
                        }
                    }
                    else {
                        smoney.setText("¥0");
                        bg_num.setText("0");
                        dj_num.setText("0");
                        zf_num.setText("0");
                    }
                } else {
                    loadingDialog.dismiss();
                    smoney.setText("¥0");
                    bg_num.setText("0");
                    dj_num.setText("0");
                    zf_num.setText("0");
                    new CommonDialog(Result.this,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。",24).show();
                }
            }
        }, 100L);
    }

    /**
     * Restores the host 0 list from the cache table, or falls back to a network load when nothing
     * is cached.
     */
    private void loaddatafoDb() {
        List<Data3> cached= Daoutil.getdataManager3().getDataByType(host+"");
        if (cached != null && cached.size() > 0) {
            for (int i = 0; i < cached.size(); i++) {
                News   news =JsonUtil.JsonToObj(cached.get(i).getAttribute(),News.class);
                list.add(news);
            }
            mAdapter.notifyDataSetChanged();
            setListViewHeight(listveiw);
        } else {
            LoadData();
        }

    }

    //*************************我的发布数据加载********************************

    /**
     * 获取我的发布列表数据
     */
    @Override
    public void LoadData() {
        // Stamps the current ordering's load time before the request is sent. The refresh
        // listener's twenty-second check measures from this moment, even if the request later
        // fails.
        Timestamp nousetime = new Timestamp(System.currentTimeMillis());
        String now = nousetime.toString();
        switch (host) {
            case 0:
                SharedPreferencesUtil.putString(this, "Resultime", now);
                break;
            case 1:
                SharedPreferencesUtil.putString(this, "Resultime1", now);
                break;
            case 2:
                SharedPreferencesUtil.putString(this, "Resultime2", now);
                break;
            case 3:
                SharedPreferencesUtil.putString(this, "Resultime3", now);
                break;
        }
        // Without a user no request is made. The empty view is shown and both spinners are
        // stopped.
        if (user!=null){
            // A finishing activity returns before the request, so no callback can post to a
            // closing screen.
            if(isFinishing()){
                return;
            }else {
                loadingDialog.show();

                listveiw.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);

                String u_id = user.getId();
                // Sends the user id, the ordering and the page. On success the raw body goes to
                // mUIHandler as message 1.
                OkGo.post("http://www.promo-api.example/EpromotionApi/findnewshost")
                        .params("u_id", u_id)
                        .params("host",host)
                        .params("index",index1)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String response, Call call, okhttp3.Response responsePra) {
                                Message msg = mUIHandler.obtainMessage(1);
                                msg.obj = response;
                                msg.sendToTarget();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // With no network the page number is rolled back here and the
                                // spinners are stopped, and the cached list is not restored. A
                                // failure with a network present sends "error" so that message 1
                                // falls back to the cache.
                                if (!NetWorkUtils.isNetworkConnected(Result.this)) {
                                    ToastShow("没有网络连接，请检查网络设置");
                                    loadingDialog.dismiss();
                                    if (index1 > 1) index1--;
                                    mStickyScrollView.onRefreshComplete();
                                    mStickyScrollView.onLoadComplete();
                                }else {
                                    Message msg = mUIHandler.obtainMessage(1);
                                    msg.obj = "error";
                                    msg.sendToTarget();
                                }
                            }
                        });
            }
        }else{
            listveiw.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
            mStickyScrollView.onRefreshComplete();
            mStickyScrollView.onLoadComplete();
        }
        // Shows the list again after the request is issued, so the empty view from an earlier
        // empty result is hidden while loading.
        if (user!=null){
            listveiw.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }

    }
    /**
     * Created during construction, so it is bound to the main looper. Message codes: 1 is a list
     * page, 2 is the totals, 3 is a delete result and 4 is the saved-money string.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.obj!=null){
                    String str = (String) msg.obj;
                        // On a failed page the page number steps back. The current ordering's list
                        // is replaced by its cached rows only when the cache has rows; otherwise
                        // the list is left as it is.
                        if ("".equals(str) || ERROR.equals(str)||"error".equals(str)) {
                            if (index1 > 1) index1--;
                            // Taken once before the list is filled, because clear and add must act
                            // on the same list object that the adapter will read.
                            ArrayList<News> shown = shownList();
                            List<Data3> cached= Daoutil.getdataManager3().getDataByType(host+"");
                            if (cached != null && cached.size() > 0) {
                                shown.clear();
                                for (int i = 0; i < cached.size(); i++) {
                                    News   news =JsonUtil.JsonToObj(cached.get(i).getAttribute(),News.class);
                                    shown.add(news);
                                }
                                mAdapter.notifyDataSetChanged();
                                setListViewHeight(listveiw);
                                ToastShow("网络繁忙，请稍后再试");
                            }
                        }else {
                            // Page 1 replaces the ordering's list with a new object parsed from
                            // the response. Later pages append to it. In both cases the whole list
                            // is then written back to the cache.
                            if (index1 == 1) {
                                // 非加载更多，直接显示第一页数据
                                switch (host) {
                                    case 0:
                                        list = JsonUtil.JsonToObj(str, new TypeToken<ArrayList<News>>() {
                                        }.getType());
                                        getDataToList(list,host);
                                        break;
                                    case 1:
                                        list1 = JsonUtil.JsonToObj(str, new TypeToken<ArrayList<News>>() {
                                        }.getType());
                                        getDataToList(list1,host);
                                        break;
                                    case 2:
                                        list2 = JsonUtil.JsonToObj(str, new TypeToken<ArrayList<News>>() {
                                        }.getType());
                                        getDataToList(list2,host);
                                        break;
                                    case 3:
                                        list3 = JsonUtil.JsonToObj(str, new TypeToken<ArrayList<News>>() {
                                        }.getType());
                                        getDataToList(list3,host);
                                        break;
                                }
                            } else {
                                // 加载更多，显示下一页数据
                                List<News> content = JsonUtil.JsonToObj(str, new TypeToken<List<News>>() {
                                }.getType());
                                switch (host) {
                                    case 0:
                                        list.addAll(content);
                                        getDataToList(list,host);
                                        break;
                                    case 1:
                                        list1.addAll(content);
                                        getDataToList(list1,host);
                                        break;
                                    case 2:
                                        list2.addAll(content);
                                        getDataToList(list2,host);
                                        break;
                                    case 3:
                                        list3.addAll(content);
                                        getDataToList(list3,host);
                                        break;
                                }

                            }
                            mAdapter.notifyDataSetChanged();
                            setListViewHeight(listveiw);
                        }

                    }
                   // Run after both success and failure, so an ordering with nothing to show gets
                   // the empty view, and the spinners always stop.
                   if (mAdapter.getCount()>0){
                       listveiw.setVisibility(View.VISIBLE);
                       nodata.setVisibility(View.GONE);
                   }else{
                       listveiw.setVisibility(View.GONE);
                       nodata.setVisibility(View.VISIBLE);
                   }
                    mStickyScrollView.onLoadComplete();
                    mStickyScrollView.onRefreshComplete();
                    break;
                case 2:
                    if (msg.obj!=null){
                        String str = (String) msg.obj;
                        if ("".equals(str) || ERROR.equals(str)||"error".equals(str)) {
                        }else {
                            // Only one totals row is kept: the cached Sum2 rows are cleared before
                            // the new one is inserted, which is the row getData reads when sum is
                            // null.
                            sum =  JsonUtil.JsonToObj(str, Sum2.class);
                            Daoutil.getSumManager2().deleteAll(Sum2.class);
                            Daoutil.getSumManager2().insertObject(sum);
                            bg_num.setText(sum.getExposure()+"");
                            dj_num.setText(sum.getClick()+"");
                            zf_num.setText(sum.getTransmit()+"");
                        }

                    }
                    break;
                // On SUCCEED the article with id aid is dropped from the three sorted lists and
                // its cache row is deleted. Only a match in list then triggers LoadData, which
                // reloads the current ordering.
                case 3:
                    if (msg.obj!=null){
                        String str = (String) msg.obj;
                        if ("".equals(str) || ERROR.equals(str)||"error".equals(str)) {
                            loadingDialog.dismiss();
                        }else {
                            if (SUCCEED.equals(str)) {
                                for (List<News> l : Arrays.asList(list1, list2, list3)) {
                                    // Walks backwards so that removing an element does not shift
                                    // an unvisited index into the slot just checked.
                                    for (int i = l.size() - 1; i >= 0; i--) {
                                        if (l.get(i).getNews_id().equals(aid)) l.remove(i);
                                    }
                                }
                                Daoutil.getdataManager3().DeleteById(aid);
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getNews_id().equals(aid)) {
                                        list.remove(i);
                                        LoadData();
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                setListViewHeight(listveiw);
                            }
                        }
                    }
                    break;

                case 4:
                    if (msg.obj!=null){
                        String str = (String) msg.obj;
                        if ("".equals(str) || ERROR.equals(str)||"error".equals(str)) {
                        } else {
                            // The response is shown as it is after "¥" and saved under djnum2,
                            // which getData reads when it runs again.
                            smoney.setText("¥"+str);
                            SharedPreferencesUtil.putString(Result.this,"djnum2",str);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Rewrites this host's cache from the full list. Each News becomes a row with its news id as
     * id, host as type and its JSON as attribute. The old rows of that type are deleted first, so
     * rows from an earlier, longer list do not remain.
     */
    private  void getDataToList(ArrayList<News>mlist,int host){
        List<Data3>rows=new ArrayList<>();
        for (int i=0;i<mlist.size();i++){
            String json = JsonUtil.ObjToJson(mlist.get(i));
            Data3 data=new Data3();
            data.setId(mlist.get(i).getNews_id());
            data.setType(host);
            data.setAttribute(json);
            rows.add(data);
        }
        Daoutil.getdataManager3().DeleteByType(host+"");
        Daoutil.getdataManager3().insertMultObject(rows);
    }

    /**
     * Fires two independent requests, totals and saved money, whose results arrive as messages 2
     * and 4 in either order. Nothing happens without a user.
     */
    private void LoadSum() {
        if (user!=null){
        String u_id = user.getId();
        OkGo.post("http://www.promo-api.example/EpromotionApi/findnewssum")
                .params("u_id", u_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response responsePra) {
                        Log.d("*****获取总点击等数据***", response.toString());
                        Message msg = mUIHandler.obtainMessage(2);
                        msg.obj = response;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(2);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
        OkGo.post("http://www.promo-api.example/EpromotionApi/sumexposureusers")
                .params("u_id", u_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response responsePra) {
                        Log.d("*****获取节省费用***", response.toString());
                        Message msg = mUIHandler.obtainMessage(4);
                        msg.obj = response;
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
    }

    /**
     * Reads the current host's list on every call, so it follows both host changes and the
     * reassignment of a list field in mUIHandler.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        // Returns null for an empty list or an index past the end, and getView then shows the
        // placeholder title.
        public Object getItem(int i) {
            if (host == 0) {
                if (list.size() < 1)
                    return null;
                else if (list.size() > i)
                    return list.get(i);
                else
                    return null;
            } else if (host == 1) {
                if (list1.size() < 1)
                    return null;
                else if (list1.size() > i)
                    return list1.get(i);
                else
                    return null;
            } else if (host == 2) {
                if (list2.size() < 1)
                    return null;
                else if (list2.size() > i)
                    return list2.get(i);
                else
                    return null;
            } else if (host == 3) {
                if (list3.size() < 1)
                    return null;
                else if (list3.size() > i)
                    return list3.get(i);
                else
                    return null;
            }else{
                if (list.size() < 1)
                    return null;
                else if (list.size() > i)
                    return list.get(i);
                else
                    return null;
            }
        }


        public long getItemId(int i) {
            return i;
        }

        public int getCount() {
            return shownList().size();
        }

        // Uses the ViewHolder stored in the row's tag so a recycled row skips inflation and view
        // lookups.
        public View getView(final int i, View view, ViewGroup viewgroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(Result.this).inflate(R.layout.myad_item, null);
                holder.list_item = (LinearLayout) view.findViewById(R.id.list_item);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.bg = (TextView) view.findViewById(R.id.bg);
                holder.dj = (TextView) view.findViewById(R.id.dj);
                holder.zf = (TextView) view.findViewById(R.id.zf);
                holder.delete_img = (ImageView) view.findViewById(R.id.delete_img);
                holder.share_img = (ImageView) view.findViewById(R.id.share_img);
                holder.look_layout = (LinearLayout) view.findViewById(R.id.look_layout);
                view.setTag(holder);
            } else {
                try {
                    holder = (ViewHolder) view.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null item leaves time, exposure and click blank and the title as the placeholder.
            // zf is not cleared here, so a recycled row keeps its previous forward count.
            final News item = (News) getItem(i);
            if (item != null) {
                if (item.getTitle() != null) {
                    holder.title.setText(item.getTitle() !=null ? item.getTitle():"暂无标题");
                } else {
                    holder.title.setText("暂无标题");
                }
            } else {
                holder.title.setText("暂无标题");
            }
            holder.time.setText("");
            holder.bg.setText("");
            holder.dj.setText("");
            if (item != null) {
                holder.time.setText(item.getFund_date() + "");
                holder.bg.setText(item.getExposure() + "");
                holder.dj.setText(item.getClick() + "");
                holder.zf.setText(item.getTransmit()+"");
                // Delete only records the article id in aid and asks for confirmation with dialog
                // code 4. Deletenews later reads aid, and so does message 3.
                holder.delete_img.setTag(i);
                holder.delete_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aid=item.getNews_id();
                        new CommonDialog(Result.this,"取消","确定","您确定要删除吗？",4).show();
                    }
                });
                holder.share_img.setTag(i);
                // Sets channel 6 on the shared item before it is put into the bundle. Sharing and
                // tapping the row both open ShareNewsActivity with tab 1 and type 1.
                holder.share_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Result.this, ShareNewsActivity.class);
                        Bundle bundle=new Bundle();
                        item.setChannel(6);
                        bundle.putSerializable("news",item);
                        intent.putExtra("tab",1);
                        intent.putExtra("type",1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Every branch hides the viewer layout, so its click listener below cannot be
                // reached from the screen.
                int openFollowCustom = item.getOpen_follow_custom();
                if(user.getType() == 1) {
                    if (openFollowCustom==1){
                        holder.look_layout.setVisibility(View.GONE);
                    }else {
                        holder.look_layout.setVisibility(View.GONE);
                    }
                } else {
                    holder.look_layout.setVisibility(View.GONE);
                }
                holder.look_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Result.this, WhoLookActivity.class);
                        intent.putExtra("title",item.getTitle());
                        intent.putExtra("time",item.getFund_date());
                        intent.putExtra("id",item.getNews_id());
                        startActivity(intent);
                    }
                });
                holder.list_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(Result.this, ShareNewsActivity.class);
                        Bundle bundle=new Bundle();
                        item.setChannel(6);
                        bundle.putSerializable("news",item);
                        intent.putExtra("tab",1);
                        intent.putExtra("type",1);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


            }
            return view;
        }

        class ViewHolder {
            public LinearLayout list_item;
            public TextView title;
            public TextView time;
            public TextView bg;
            public TextView dj;
            public TextView zf;
            public ImageView delete_img,share_img;
            public LinearLayout look_layout;
        }
    };
    /**
     * News id chosen for deletion. It is written by a row's delete icon and read by Deletenews and
     * by message 3, so it must be set before Deletenews is called.
     */
    String aid;

    /**
     * Posts the delete for aid. The response, or "error" on failure, is handled as message 3,
     * which dismisses the dialog on failure and updates the lists on SUCCEED.
     */
    public void Deletenews() {
        loadingDialog.show();
        OkGo.post("http://www.promo-api.example/EpromotionApi/deletenews")
                .params("aid", aid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response responsePra) {
                        Log.d("*****删除文章***", response.toString());
                        Message msg = mUIHandler.obtainMessage(3);
                        msg.obj = response;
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

    /**
     * Back is taken over by exit, so this screen is never simply popped. Other keys go to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A second Back within two seconds ends the process. Example: Back at t shows the toast and
     * records t; Back at t+1500 exits; Back at t+2500 shows the toast again and records the new
     * time.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }

    }
    /**
     * 遍历ListView中的每条数据元素，累加getview的高度
     *
     * @param listview
     */

    public void setListViewHeight(ListView listview) {
        // The ListView sits inside a scroll view, so its height is set to the sum of all rows so
        // that every row is laid out. Without an adapter there is nothing to measure.
        ListAdapter listadapter = listview.getAdapter();
        if (listadapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listadapter.getCount(); i++) {
            // Each row is built fresh and measured with a zero spec, meaning unspecified size, to
            // get its natural height.
            View listItem = listadapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // One divider is added per row. Example: three 120 px rows with 2 px dividers give 360 + 6
        // = 366 px.
        params.height = totalHeight + (listview.getDividerHeight() * (listadapter.getCount()));
        listview.setLayoutParams(params);
        // This is where the loading dialog closes after a list is shown, so every path that
        // displays rows ends the spinner by calling this.
        loadingDialog.dismiss();
    }


    /**
     * Reports resume and pause of this screen to the analytics agent.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Coming back from another screen redraws the current ordering and totals, using memory or
     * cache before the network.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Unregisters the skin listener and the two Context receivers. Any exception is caught, so
     * cleanup that fails does not crash the destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            SkinManager.getInstance().unregister(this);
            unregisterReceiver(broadcastReceiver);
            unregisterReceiver(broadcastReceiver3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
