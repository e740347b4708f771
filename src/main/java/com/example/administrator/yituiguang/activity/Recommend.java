/*
 * Runs a home screen that switches three list fragments in one container and shows two counters, a
 * scrolling announcement strip and an inviter icon. Each network reply from an OkGo callback
 * becomes a Message to mUIHandler: code 2 carries announcements, 3 and 4 carry the counters, and 5
 * carries the inviter flag. The handler then updates views and preferences. A connectivity
 * receiver starts and stops a repeating runnable that calls LoadData. A "user" broadcast refreshes
 * the inherited user, which controls the post button and whether getShow is called. onCreate must
 * find views and register receivers before any reply arrives, and onDestroy unregisters them and
 * stops the runnable.
 */
package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.Sum;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.fragment.Tab2ListFragment;
import com.example.administrator.yituiguang.fragment.Tab3ListFragment;
import com.example.administrator.yituiguang.fragment.Tab4ListFragment;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zhy.changeskin.SkinManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class Recommend extends BaseActivity implements View.OnClickListener {
    private ImageView recommend_btn1, recommend_btn2;
    private TextView tv_bg, tv_hy;
    private RelativeLayout rl_bg, rl_hy;
    LinearLayout announcement;
    LinearLayout layout2;//没网络时的布局
    VerticalTextview text;
    private TextView bg_num, dj_num, datetext1;
    private TextView lefttext1, lefttext2, vpagename;
    private ImageView leftimg2, rightimg6, rightimg;
    private ImageView inviter;
    private IntentFilter intentFilter;
    private NetworkChangeReceive2 networkChangeReceive2;
    private String loadTime4 = "";
    private List<ImageView> btnList = new ArrayList<>();
    public static Recommend mRecommend;
    public static final String POSITION = "position";
    /**
     * The constants are fragment slots, not list indexes. Slot 1 shows Tab3ListFragment (twoFm),
     * slot 0 shows Tab2ListFragment (oneFm), and slot 2 shows Tab4ListFragment (thrFm).
     */
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 0;
    public static final int FRAGMENT_THR = 2;
    /**
     * Slot last passed to showFragment. onSaveInstanceState stores it under POSITION so a
     * recreated activity reopens the same tab.
     */
    private int position;
    private Tab2ListFragment oneFm;
    private Tab3ListFragment twoFm;
    private Tab4ListFragment thrFm;
    public FragmentManager fragmentManager;

    private GoogleApiClient client;
    /**
     * The constant YES and the NO below hold JsonUtil's JSON form of the words, so they can be
     * compared with the raw show reply in handler case 5.
     */
    private String YES = JsonUtil.ObjToJson("yes");
    private String NO = JsonUtil.ObjToJson("no");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().register(this);
        setContentView(R.layout.activity_recommend);
        // This static field holds the most recently created instance, so other classes can reach
        // it; onDestroy clears it.
        mRecommend = this;
        themes();
        findViews();
        // The strip's text settings must be applied before text.setTextList and startAutoScroll
        // run in handler case 2.
        text.setText(14, 1, Color.BLACK);
        text.setTextStillTime(4000);
        text.setAnimTime(500);
        registerBroadCastReceiver();
        registerBroadCastReceiver3();
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceive2 = new NetworkChangeReceive2();
        // Registering for the connectivity action also delivers the current sticky state at once.
        // NetworkChangeReceive2 therefore decides right away whether the periodic LoadData
        // runnable starts.
        registerReceiver(networkChangeReceive2, intentFilter);
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        String curTime = getCurTime();
        loadTime4 = SharedPreferencesUtil.getString(this, "loadTime4", "");
        if (curTime.equals(loadTime4)) {
            LoadSum();
        } else
            LoadSum();
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager already holds the restored lists; they are taken back so
        // that showFragment shows them instead of adding second copies.
        oneFm = (Tab2ListFragment) fragmentManager.findFragmentByTag("oneFm");
        twoFm = (Tab3ListFragment) fragmentManager.findFragmentByTag("twoFm");
        thrFm = (Tab4ListFragment) fragmentManager.findFragmentByTag("thrFm");
        // The first screen matches a click on rl_huoyue: the active-users label is red, the other
        // label is black, and slot 2 is shown.
        tv_hy.setTextColor(getResources().getColor(R.color.holo_red_dark));
        tv_bg.setTextColor(getResources().getColor(R.color.black));
        showFragment(FRAGMENT_THR);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, which is FRAGMENT_TWO. This runs after
        // onCreate, so the restored slot replaces the slot 2 that onCreate showed.
        int fragment = savedInstanceState.getInt(POSITION);
        showFragment(fragment);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Every call hides all existing fragments and then either shows the one for the slot or
     * creates and adds it under its tag. As a result, at most one list is visible and each list is
     * built once. An unknown slot hides everything and adds nothing.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        this.position = position;
        switch (position) {
            case FRAGMENT_ONE:
                // The inviter icon appears only on slot 1. With no user it is hidden at once.
                // Otherwise it keeps its current state until the show reply reaches handler case
                // 5.
                if (user==null){
                    inviter.setVisibility(View.GONE);
                }else {
                    getShow();
                }
                if (twoFm == null) {
                    twoFm = new Tab3ListFragment();
                    transaction.add(R.id.fragment_content, twoFm, "twoFm");
                } else {
                    transaction.show(twoFm);
                }
                break;
            case FRAGMENT_TWO:
                inviter.setVisibility(View.GONE);
                if (oneFm == null) {
                    oneFm = new Tab2ListFragment();
                    transaction.add(R.id.fragment_content, oneFm, "oneFm");
                } else {
                    transaction.show(oneFm);
                }
                break;
            case FRAGMENT_THR:
                inviter.setVisibility(View.GONE);
                if (thrFm == null) {
                    thrFm = new Tab4ListFragment();
                    transaction.add(R.id.fragment_content, thrFm, "thrFm");
                } else {
                    transaction.show(thrFm);
                }
                break;
        }
        // This commit still goes through after state has been saved, for example when called from
        // onRestoreInstanceState, at the cost of the change possibly not being kept.
        transaction.commitAllowingStateLoss();
    }

    public void hideFragment(FragmentTransaction transaction) {
        if (oneFm != null) {
            transaction.hide(oneFm);
        }
        if (twoFm != null) {
            transaction.hide(twoFm);
        }
        if (thrFm != null) {
            transaction.hide(thrFm);
        }
    }
    /**
     * Asks the server whether this user should see the inviter. Both success and failure post
     * message 5; failure sends the text "error", which case 5 ignores.
     */
    private void getShow() {
        String uid = null;
        if (user != null) {
            uid = user.getId();
        }
        OkGo.post("http://www.promo-api.example/EpromotionApi/show")
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        Message msg = mUIHandler.obtainMessage(5);
                        msg.obj = response;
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
    private void findViews() {
        recommend_btn1 = (ImageView) findViewById(R.id.recommend_btn1);
        recommend_btn2 = (ImageView) findViewById(R.id.recommend_btn2);

        rl_hy = (RelativeLayout) findViewById(R.id.rl_huoyue);
        rl_bg = (RelativeLayout) findViewById(R.id.rl_baoguang);
        tv_hy = (TextView) findViewById(R.id.huoyue);
        tv_bg = (TextView) findViewById(R.id.baoguang);
        rl_hy.setOnClickListener(this);
        rl_bg.setOnClickListener(this);
        announcement = (LinearLayout) findViewById(R.id.announcement);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        text = (VerticalTextview) findViewById(R.id.text);
        recommend_btn1.setOnClickListener(this);
        recommend_btn2.setOnClickListener(this);
        btnList.add(recommend_btn1);
        btnList.add(recommend_btn2);
        bg_num = (TextView) findViewById(R.id.bg_mun1);
        dj_num = (TextView) findViewById(R.id.dj_num1);
        datetext1 = (TextView) findViewById(R.id.datetext11);
        lefttext2 = (TextView) findViewById(R.id.lefttext2);
        lefttext1 = (TextView) findViewById(R.id.lefttext1);
        leftimg2 = (ImageView) findViewById(R.id.leftimg3);
        vpagename = (TextView) findViewById(R.id.pagername);
        rightimg6 = (ImageView) findViewById(R.id.rightimg6);
        rightimg = (ImageView) findViewById(R.id.rightimg);
        rightimg6.setOnClickListener(this);
        rightimg.setOnClickListener(this);
        leftimg2.setOnClickListener(this);
        // The digital font from assets is applied only to the two counters, bg_num and dj_num.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        bg_num.setTypeface(typeface);
        dj_num.setTypeface(typeface);
        vpagename.setText("活跃用户");
        leftimg2.setImageResource(R.mipmap.home_icon_wode);
        SharedPreferencesUtil.getInt(this, "unread", 0);
        rightimg6.setVisibility(View.GONE);
        rightimg.setVisibility(View.VISIBLE);
        rightimg.setImageResource(R.mipmap.home_icon_guangao);
        lefttext1.setVisibility(View.GONE);
        lefttext2.setVisibility(View.GONE);
        inviter = (ImageView) findViewById(R.id.inviter);
        // The inviter icon opens AwardActivity. Its visibility is controlled by showFragment and
        // handler case 5.
        inviter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Recommend.this, AwardActivity.class);
                startActivity(intent);
            }
        });
    }

    public void tologin() {
        Intent intent = new Intent(this, com.example.administrator.yituiguang.activity.LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Set by onWindowFocusChanged and false until the window first gains focus. Because of this,
     * the LoadSum call from onCreate runs without showing the loading dialog.
     */
    private boolean hasFocus;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Sends two independent requests whose replies come back as handler messages 3 and 4. It also
     * stamps the clock text with the time of the request, not the time of the reply. The current
     * time is saved under loadTime4 before either request goes out.
     */
    public void LoadSum() {
        SharedPreferencesUtil.putString(this, "loadTime4", getCurTime());
        if (hasFocus)
            loadingDialog.show();
        // The findnewssums reply is parsed as a Sum in case 3; its exposure value fills bg_num.
        OkGo.post("http://www.promo-api.example/EpromotionApi/findnewssums")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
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
        // The sumexposure reply is shown as-is in dj_num in case 4 and stored under "djnum".
        OkGo.post("http://www.promo-api.example/EpromotionApi/sumexposure")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(4);
                        msg.obj = s;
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
        java.util.Date date = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String datetime = sdf.format(date);
        datetext1.setText(datetime);
    }

    /**
     * Message codes: 2 is the announcement array from LoadData, 3 is the Sum object, 4 is the
     * exposure text, and 5 is the show flag. For each code, a null, empty, ERROR or "error"
     * payload leaves the views unchanged. The exceptions are code 2, which hides the strip, and
     * codes 3 and 4, which still close the dialog.
     */
    private Handler mUIHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    if (msg.obj == null) break;
                    String s = (String) msg.obj;
                    // "[]" is treated like a failure, so an empty announcement list hides the
                    // strip instead of starting an empty scroll.
                    if ("".equals(s) || ERROR.equals(s) || "[]".equals(s) || "error".equals(s)) {
                        announcement.setVisibility(View.GONE);
                        break;
                    }
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(s);
                        ArrayList<String> res = new ArrayList<>();

                        // optString turns each element into text; a non-string element becomes its
                        // JSON text. For example, ["a",5] becomes "a" and "5".
                        for (int i = 0; i < jsonArray.length(); i++)
                            res.add(jsonArray.optString(i));
                        if (res == null || res.size() <= 0) {
                            announcement.setVisibility(View.GONE);
                            break;
                        }
                        announcement.setVisibility(View.VISIBLE);
                        text.setTextList(res);
                        // setTextList replaces the lines on each refresh, but auto scroll is
                        // started only once per activity. Later refreshes reuse the scroll that is
                        // already running.
                        if (!isScroll) {
                            //设置文本列表后才能执行这一步
                            text.startAutoScroll();
                            isScroll = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    if (msg.obj != null) {
                        String ss = (String) msg.obj;
                        if (!"".equals(ss) && !ERROR.equals(ss) && !"error".equals(ss)) {
                            // Each Sum received is also inserted through Daoutil's Sum manager
                            // before its exposure is shown.
                            Sum sum = JsonUtil.JsonToObj(ss, Sum.class);

                            Daoutil.getSumManager().insertObject(sum);
                            bg_num.setText(sum.getExposure() + "");
                        }
                    }
                    // Cases 3 and 4 both dismiss the dialog, so it closes when the first of the
                    // two replies arrives, whatever its content.
                    loadingDialog.dismiss();
                    break;
                case 4:
                    if (msg.obj != null) {
                        String str1 = (String) msg.obj;
                        if (!"".equals(str1) && !ERROR.equals(str1) && !"error".equals(str1)) {
                            dj_num.setText(str1 + "");
                            SharedPreferencesUtil.putString(Recommend.this, "djnum", str1);
                        }
                    }
                    loadingDialog.dismiss();
                    break;
                case 5:
                    if (msg.obj == null)
                        break;
                    String rs = (String) msg.obj;
                    if ("".equals(rs) || ERROR.equals(rs) || "error".equals(rs))
                        break;
                    // Only exact matches change anything. YES shows the inviter and stores "yes"
                    // under "show"; NO hides it and stores "no". Any other reply keeps both.
                    if (rs.equals(YES)) {
                        inviter.setVisibility(View.VISIBLE);
                        SharedPreferencesUtil.putString(Recommend.this, "show", "yes");
                    } else if (rs.equals(NO)) {
                        inviter.setVisibility(View.GONE);
                        SharedPreferencesUtil.putString(Recommend.this, "show", "no");
                    }
                    break;
            }
        }
    };

    private boolean isScroll;//标记公告是否已开始自动滚动

    /**
     * On a "user" broadcast the first stored Users row becomes the current user. If QueryAll
     * returns null the user is cleared; if it returns an empty list the previous user is kept.
     */
    private void registerBroadCastReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                List<Users> usersList = Daoutil.getUserInstance().QueryAll(Users.class);
                if (usersList != null) {
                    if (usersList.size() > 0) {
                        user = usersList.get(0);
                    }
                } else {
                    user = null;
                }
                if (user != null) {
                    // Runs only when a user is present, so FooterPageActivity.slidingMenu must
                    // already exist when this broadcast arrives.
                    FooterPageActivity.slidingMenu.toggle();//登录成功后，主动关闭侧滑菜单
                    lefttext2.setVisibility(View.VISIBLE);
                    String utel;
                    // A user name that is non-empty and not the placeholder is shown as it is.
                    // Otherwise the phone number is masked: a run of 11 digits such as 12345678901
                    // becomes 123****8901, and a number without such a run is shown unchanged.
                    if (user.getU_name() != null && !"".equals(user.getU_name()) &&
                            !"(未填写)".equals(user.getU_name())) {
                        utel = user.getU_name();
                    } else
                        utel = user.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    lefttext1.setText(utel);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("user");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void registerBroadCastReceiver2() {
        broadcastReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                rightimg6.setImageResource(R.mipmap.home_icon_xiaoxi_pre);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message");
        registerReceiver(broadcastReceiver2, intentFilter);
    }

    private void registerBroadCastReceiver3() {
        broadcastReceiver3 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("look");
        registerReceiver(broadcastReceiver3, intentFilter);
    }

    /**
     * Fetches the announcement lines and posts them, or "error" on failure, as message 2. The
     * runnable below calls it on a schedule.
     */
    @Override
    public void LoadData() {
        OkGo.post("http://www.promo-api.example/EpromotionApi/mains")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("*****首页滚动***", s.toString());
                        Message msg = mUIHandler.obtainMessage(2);
                        msg.obj = s;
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
    }

    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver broadcastReceiver2;
    BroadcastReceiver broadcastReceiver3;

    /**
     * The post button needs a user: with one it opens AdMakeActivity with comeFrom 1, without one
     * it shows the login dialog. The two tab buttons swap their pressed and normal backgrounds.
     * The two labels swap red and black. Both recommend_btn2 and rl_baoguang open slot 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftimg3:
                FooterPageActivity.slidingMenu.showMenu();
                break;
            case R.id.rightimg:
                if (user != null) {
                    Intent intent1 = new Intent(Recommend.this, com.example.administrator.yituiguang.activity.AdMakeActivity.class);
                    intent1.putExtra("comeFrom", 1);
                    startActivity(intent1);
                } else {
                    CommonDialog dialog = new CommonDialog(this, "再看看", "去登录"
                            , "登录即可发布推广，并可跟踪推广效果。", 23);//23登录
                    dialog.show();
                }
                break;
            case R.id.recommend_btn1:
                recommend_btn1.setBackgroundResource(R.mipmap.yaoqing_pre);
                recommend_btn2.setBackgroundResource(R.mipmap.yingxiang);
                showFragment(FRAGMENT_ONE);
                break;
            case R.id.recommend_btn2:
                recommend_btn1.setBackgroundResource(R.mipmap.yaoqing);
                recommend_btn2.setBackgroundResource(R.mipmap.yingxiang_pre);
                showFragment(FRAGMENT_TWO);
                break;
            case R.id.rl_baoguang:
                tv_bg.setTextColor(getResources().getColor(R.color.holo_red_dark));
                tv_hy.setTextColor(getResources().getColor(R.color.black));
                showFragment(FRAGMENT_TWO);
                break;
            case R.id.rl_huoyue:
                tv_hy.setTextColor(getResources().getColor(R.color.holo_red_dark));
                tv_bg.setTextColor(getResources().getColor(R.color.black));
                showFragment(FRAGMENT_THR);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key press is consumed here, so it never reaches the default handling that would
        // finish the activity; exit decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two presses within 2000 ms end the process. For example, a press at t shows the toast and
     * stores t; a second press at t+1500 gives a difference of 1500, which is not over 2000, so
     * System.exit(0) runs. A press at t+2500 only shows the toast again.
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

    Handler handler = new Handler();
    /**
     * Calls LoadData immediately, then reschedules itself every 400000 ms, which is 400 seconds.
     * The chain stops only through removeCallbacks in onDestroy or when the network is lost.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LoadData();
            handler.postDelayed(this, 400000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable first stops further LoadData calls from a destroyed activity.
        handler.removeCallbacks(runnable);
        unregisterReceiver(networkChangeReceive2);
        unregisterReceiver(broadcastReceiver);
        unregisterReceiver(broadcastReceiver3);
        // The static reference is cleared only if it still points to this instance. This keeps a
        // newer Recommend, created before this one is destroyed, reachable.
        if (mRecommend == this) mRecommend = null;
    }

    /**
     * Shows the no-network layout and stops the reload runnable when there is no active network.
     * When a network is available it hides the layout and posts the runnable with no delay.
     */
    class NetworkChangeReceive2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {//有网
                layout2.setVisibility(View.GONE);
                handler.postDelayed(runnable, 0);
            } else {
                //网络中断
                layout2.setVisibility(View.VISIBLE);
                handler.removeCallbacks(runnable);
            }
        }
    }
}
