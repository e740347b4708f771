/*
 * Shows a list of purchasable combos fetched from the server, lets the user pick one and a payment
 * method, then starts either the Alipay SDK flow or a WeChat H5 payment screen. Network callbacks
 * and the Alipay worker thread never touch views directly. They post Messages to mUIHandler, whose
 * what codes drive the UI: 1 for the combo list, 2 for the Alipay order, 3 for WeChat prepay
 * parameters and 4 for the Alipay result. The selected combo lives in the shared fields cid and
 * pocket. These are rewritten by the list load, by the item click handler and by the adapter each
 * time it draws the selected row. The static fields pay and alipayActivity make the chosen method
 * and the live instance reachable from other classes.
 */
package com.example.administrator.yituiguang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.alipay.PayResult;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.Combo;
import com.example.administrator.yituiguang.entity.Texts;
import com.example.administrator.yituiguang.fragment.MyListView;
import com.example.administrator.yituiguang.h5.WxH5PayActivity;
import com.example.administrator.yituiguang.util.GlideLoadUtils;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.widget.GoodlistView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayActivity extends BaseActivity {

    Texts texts;
    private TextView pagername;
    private ImageView leftimg, img, gouxuan1, gouxuan2, zhifubaoimg, wechatimg;
    private TextView money, submit, zhifubaotext, wechattext;
    private GoodlistView listView;
    private RelativeLayout pay1, pay2;
    //保存数据的集合
    private List<Combo> clist = new ArrayList<>();
    /**
     * Single adapter instance; the list-load handler and the item click both call into it, and it
     * reads clist afresh on every call.
     */
    MyGridAdapter myGridAdapter;
    private MyListView grid;
    /**
     * Id of the currently selected combo, sent with the Alipay order request or handed to the
     * WeChat H5 screen; null until the list has loaded.
     */
    private String cid;
    /**
     * Static, so it outlives this instance; it is set from the server default when the list loads,
     * changed by the two payment rows, and read by the submit click, message 4 and toPaySucceed.
     */
    public static int pay;//支付方式 0：支付宝 1：微信
    IWXAPI api;//微信
    /**
     * Also decides what each row means: with 1 the first row is Alipay; otherwise the labels are
     * swapped on load and the first row is WeChat.
     */
    private int showtype = 0;//1：默认支付宝，其他：默认微信
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance, so
     * destroying an older instance does not clear a newer one's reference.
     */
    public static AlipayActivity alipayActivity;
    /**
     * Built by string concatenation of the price, e.g. a price of 19.9 gives "19.9"; it is saved
     * to preferences and passed to the success screen.
     */
    public static String pocket;//所选套餐金额


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // InitView must run before LoadData and SetOncilck, because the list response handler and
        // the click listener both write to the views looked up there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        SkinManager.getInstance().register(this);

        // This WeChat API object is what message 3 uses to hand a built PayReq to the WeChat app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        alipayActivity = this;
        themes();
        InitView();
        LoadData();
        SetOncilck();


    }

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        gouxuan1 = (ImageView) findViewById(R.id.gouxuan1);
        gouxuan2 = (ImageView) findViewById(R.id.gouxuan2);
        money = (TextView) findViewById(R.id.money);
        submit = (TextView) findViewById(R.id.submit);
        listView = (GoodlistView) findViewById(R.id.listView);
        img = (ImageView) findViewById(R.id.img);
        pay1 = (RelativeLayout) findViewById(R.id.pay1);
        pay2 = (RelativeLayout) findViewById(R.id.pay2);
        listView = (GoodlistView) findViewById(R.id.listView);
        grid = (MyListView) findViewById(R.id.grid);
        zhifubaoimg = (ImageView) findViewById(R.id.zhifubaoimg);
        wechatimg = (ImageView) findViewById(R.id.wechatimg);
        zhifubaotext = (TextView) findViewById(R.id.zhifubaotext);
        wechattext = (TextView) findViewById(R.id.wechattext);
        pagername.setText("支付");

        leftimg.setImageResource(R.mipmap.gobreak);
        myGridAdapter = new MyGridAdapter();
        grid.setAdapter(myGridAdapter);
        // Marks the tapped combo as selected first, then shows its price. A user whose type is 1
        // pays the discounted zmoney when it is set and non-zero; everyone else, including a
        // logged-out user, pays xmoney. Example: type 1 with zmoney 0.0 and xmoney 29.0 shows
        // ￥29.0.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myGridAdapter.click(position);

                if (user != null) {
                    if (user.getType() == 1) {
                        if (clist.get(position).getZmoney() != null && clist.get(position).getZmoney() != 0.0) {
                            money.setText("￥" + clist.get(position).getZmoney());
                            pocket = "" + clist.get(position).getZmoney();
                        } else {
                            money.setText("￥" + clist.get(position).getXmoney());
                            pocket = "" + clist.get(position).getXmoney();
                        }
                    } else {
                        money.setText("￥" + clist.get(position).getXmoney());
                        pocket = "" + clist.get(position).getXmoney();
                    }
                } else {
                    money.setText("￥" + clist.get(position).getXmoney());
                    pocket = "" + clist.get(position).getXmoney();
                }
                cid = clist.get(position).getId();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        String obj = (String) msg.obj;
                        // Empty text, either error marker, or an empty JSON array all count as a
                        // failed load: a busy toast is shown and the current list is kept.
                        if ("".equals(obj) || ERROR.equals(obj) || "error".equals(obj) || "[]".equals(obj)) {
                            ToastShow("现在有点忙，过会儿再试试");
                            return;
                        }
                        // The whole list is replaced. Because the adapter reads clist on each
                        // call, the notifyDataSetChanged below is enough to redraw it.
                        clist = JsonUtil.JsonToObj(msg.obj.toString(), new TypeToken<List<Combo>>(){}.getType());
                        // The first combo becomes the default selection, priced with the same
                        // member rule as the item click.
                        if (user != null) {
                            if (user.getType() == 1 && clist.get(0).getZmoney() != null && clist.get(0).getZmoney() != 0.0) {
                                money.setText("￥" + clist.get(0).getZmoney());
                                pocket = "" + clist.get(0).getZmoney();
                            } else {
                                money.setText("￥" + clist.get(0).getXmoney());
                                pocket = "" + clist.get(0).getXmoney();
                            }
                        } else {
                            money.setText("￥" + clist.get(0).getXmoney());
                            pocket = "" + clist.get(0).getXmoney();
                        }

                        cid = clist.get(0).getId();
                        // The zfmr value of the first combo picks the default method. When it is
                        // not 1, WeChat becomes the default and the two rows swap icons and
                        // labels, so the first row shows the default method.
                        showtype = clist.get(0).getZfmr();
                        if (showtype == 1) {
                            pay = 0;
                        } else {
                            pay = 1;
                            zhifubaoimg.setImageResource(R.mipmap.wenxin_zhifu);
                            wechatimg.setImageResource(R.mipmap.goumai_zhifubao);
                            zhifubaotext.setText("微信支付");
                            wechattext.setText("支付宝");
                        }
                        myGridAdapter.notifyDataSetChanged();
                    }
                    break;
                // Reply to the Alipay order request. The body is a JSON-encoded string, so it is
                // decoded to the plain order info before it is passed to the SDK. The loading
                // dialog is closed before the SDK call starts.
                case 2:
                    if (msg.obj != null) {
                        String obj = (String) msg.obj;
                        // Empty text or an error marker means the order request failed, so the
                        // dialog is closed and a failure toast is shown.
                        if ("".equals(obj) || ERROR.equals(obj) || "error".equals(obj)) {
                            loadingDialog.dismiss();
                            ToastShow("支付失败");
                            return;
                        }
                        try {
                            obj = JsonUtil.JsonToObj(msg.obj.toString(), String.class);
                            loadingDialog.dismiss();
                            alipay(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Reply to the WeChat prepay request. Each PayReq field is copied from the server
                // key of the same name; the "package" key goes to packageValue. The request is
                // then sent through api. A missing key throws JSONException, which is only logged.
                case 3:
                    if (msg.obj != null) {
                        String obj = (String) msg.obj;
                        if ("".equals(obj) || ERROR.equals(obj) || "error".equals(obj)) {
                            loadingDialog.dismiss();
                            ToastShow("支付失败");
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(msg.obj.toString());
                            PayReq req = new PayReq();
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.packageValue = json.getString("package");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.sign = json.getString("sign");
                            api.sendReq(req);
                            loadingDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Result map posted by the Alipay worker thread. Only resultStatus "9000" counts
                // as paid; any other status shows a failure toast.
                case 4:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the method name and amount are saved to preferences and
                        // passed to the success screen. This activity then finishes, so back
                        // navigation does not return to the payment page.
                        String paytype = "";
                        if (pay == 0) {
                            paytype = "支付宝";
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "支付宝");
                        } else if (pay == 1) {
                            paytype = "微信";
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "微信");
                        }
                        Intent intent = new Intent(AlipayActivity.this, PaySucceedActivity.class);
                        SharedPreferencesUtil.putString(AlipayActivity.this, "pocket", pocket);
                        intent.putExtra("paytype", paytype);
                        intent.putExtra("pocket", pocket);
                        startActivity(intent);
                        finish();
                        loadingDialog.dismiss();
                        Toast.makeText(AlipayActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(AlipayActivity.this, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                        loadingDialog.dismiss();
                        if (loadingDialog != null
                                && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    break;

            }
        }

        ;
    };

    @Override
    public void LoadData() {
        // Fetches all combos. Both outcomes post message 1; failure posts the literal "error",
        // which the handler treats as a failed load.
        OkGo.<String>post("http://api.example/EpromotionApi/findcomboall")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String msg, Call call, Response response) {
                        Log.d("*****套餐列表***", msg.toString());
                        Message ms = mUIHandler.obtainMessage(1);
                        ms.obj = msg;
                        ms.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message loadmsg = mUIHandler.obtainMessage(1);
                        loadmsg.obj = "error";
                        loadmsg.sendToTarget();
                    }
                });
    }

    /**
     * 支付宝
     * 必须异步调用
     */
    private void alipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread and its result
        // map is posted back as message 4.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AlipayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 4;
                msg.obj = result;
                mUIHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void SetOncilck() {
        // One listener serves all four clickable views and dispatches on the view id.
        View.OnClickListener li = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    // The method a row stands for depends on showtype, mirroring the label swap
                    // made when the list loaded. The tick images follow the row, not the method.
                    case R.id.pay1:
                        if (showtype == 1) {
                            pay = 0;
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "支付宝");
                        } else {
                            pay = 1;
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "微信");
                        }
                        gouxuan1.setImageResource(R.mipmap.zhifu_gouxuan);
                        gouxuan2.setImageResource(R.mipmap.zhifu_weixuan);
                        break;
                    case R.id.pay2:
                        if (showtype == 1) {
                            pay = 1;
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "微信");
                        } else {
                            pay = 0;
                            SharedPreferencesUtil.putString(AlipayActivity.this, "paytype", "支付宝");
                        }
                        gouxuan1.setImageResource(R.mipmap.zhifu_weixuan);
                        gouxuan2.setImageResource(R.mipmap.zhifu_gouxuan);
                        break;
                    // The amount is saved before paying. Alipay goes through the order request,
                    // then message 2, then message 4. WeChat is handed to the H5 screen with only
                    // the combo id, and the dialog closes at once because no request is made here.
                    case R.id.submit:
                        loadingDialog.show();
                        if (user != null) {
                            SharedPreferencesUtil.putString(AlipayActivity.this, "pocket", pocket);
                            if (pay == 0) {
                                alipay(user.getId(), cid);
                            } else if (pay == 1) {
                                loadingDialog.dismiss();
                                Intent intent = new Intent(AlipayActivity.this, WxH5PayActivity.class);
                                intent.putExtra("cid",cid);
                                startActivity(intent);
                            }
                        } else {
                            // With no logged-in user nothing is sent, and a login prompt dialog is
                            // shown instead.
                            loadingDialog.dismiss();
                            new CommonDialog(AlipayActivity.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 16)
                                    .show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        leftimg.setOnClickListener(li);
        pay1.setOnClickListener(li);
        pay2.setOnClickListener(li);
        submit.setOnClickListener(li);
    }

    /**
     * Asks the server for an Alipay order for user uid and combo cid. Success and failure both
     * arrive as message 2; failure carries "error".
     */
    void alipay(String uid, String cid) {
        String ali = "https://api.example/EpromotionApi/ALiPay/getaliorder";

        OkGo.<String>post(ali)//
                .params("uid", uid)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String msg, Call call, Response response) {
                        Log.d("*****支付宝**", msg.toString());
                        Message ms = mUIHandler.obtainMessage(2);
                        ms.obj = msg;
                        ms.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message loadmsg = mUIHandler.obtainMessage(2);
                        loadmsg.obj = "error";
                        loadmsg.sendToTarget();
                    }
                });
    }

    /**
     * Requests WeChat prepay parameters for uid and cid. The reply arrives as message 3, which
     * builds and sends the PayReq.
     */
    void wxpay(String uid, String cid) {
        String wx = "https://api.example/EpromotionApi/WXPay/pay_before";
        OkGo.<String>post(wx)//
                .params("uid", uid)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String msg, Call call, Response response) {
                        Log.d("*****微信支付***", msg.toString());
                        Message ms = mUIHandler.obtainMessage(3);
                        ms.obj = msg;
                        ms.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message loadmsg = mUIHandler.obtainMessage(3);
                        loadmsg.obj = "error";
                        loadmsg.sendToTarget();
                    }
                });
    }

    /**
     * Opens the login screen without finishing this activity.
     */
    public void tologin() {        //跳转登录界面
        Intent intent = new Intent(AlipayActivity.this, LoginActivity.class);
        startActivity(intent);

    }


    /**
     * Draws the rows of clist. The type field of each Combo doubles as the selection flag: 1 means
     * selected, and only click sets it.
     */
    class MyGridAdapter extends BaseAdapter {
        public int selectid;

        @Override
        public int getCount() {
            return clist.size();
        }

        @Override
        public Object getItem(int position) {
            return clist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a ViewHolder stored as the view tag. For that reason every
            // branch below sets both the shown and hidden state, so a reused row never keeps the
            // previous row's values.
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(AlipayActivity.this).inflate(R.layout.comitem1, null);
                vh.img1 = (ImageView) convertView.findViewById(R.id.img1);
                vh.old = (TextView) convertView.findViewById(R.id.old);
                vh.now = (TextView) convertView.findViewById(R.id.now);
                vh.oldlayout = (LinearLayout) convertView.findViewById(R.id.oldlayout);
                vh.gouxuan = (ImageView) convertView.findViewById(R.id.gouxuan);
                vh.bg = (RelativeLayout) convertView.findViewById(R.id.bg);
                vh.name = (TextView) convertView.findViewById(R.id.name);
                vh.fname = (TextView) convertView.findViewById(R.id.fname);
                vh.xufei = (TextView) convertView.findViewById(R.id.xufei);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            Combo c = clist.get(position);
            if (c != null) {
                if (c.getFname() != null && !"".equals(c.getFname())) {
                    vh.fname.setVisibility(View.VISIBLE);
                    vh.fname.setText(c.getFname());
                } else {
                    vh.fname.setVisibility(View.GONE);
                }
                if (c.getIco() != null && !"".equals(c.getIco())) {
                    vh.img1.setVisibility(View.VISIBLE);
                    GlideLoadUtils.getInstance().glideLoad(AlipayActivity.this, c.getIco(), vh.img1);
                } else {
                    vh.img1.setVisibility(View.INVISIBLE);
                }
                // Drawing the selected row also rewrites the shared price text, pocket and cid.
                // After any redraw they therefore match whichever combo has type 1.
                if (c.getType() == 1) {
                    if (user != null) {
                        if (user.getType() == 1 && c.getZmoney() != null && c.getZmoney() != 0.0) {
                            money.setText("￥" + c.getZmoney());
                            pocket = "" + c.getZmoney();
                        } else {
                            money.setText("￥" + c.getXmoney());
                            pocket = "" + c.getXmoney();
                        }
                    } else {
                        money.setText("￥" + c.getXmoney());
                        pocket = "" + c.getXmoney();
                    }
                    cid = c.getId();
                    vh.gouxuan.setBackgroundResource(R.mipmap.zhifu_gouxuan);
                } else {
                    vh.gouxuan.setBackgroundResource(R.mipmap.zhifu_weixuan);
                }
                // The original price is always drawn with a strike-through.
                vh.old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                vh.name.setText(c.getCname());

                // Row prices follow the same rule as the header. Type-1 users see zmoney plus the
                // original money when zmoney is set and non-zero. Otherwise xmoney is shown, with
                // the original money only when it is non-empty. The renewal label appears only for
                // type-1 users with a non-zero zhe; e.g. zhe 8.5 shows 续费享8.5折.
                if (user != null) {
                    if (user.getType() == 1) {
                        if (c.getZhe() != null && c.getZhe() != 0.0) {
                            vh.xufei.setVisibility(View.VISIBLE);
                            vh.xufei.setText("续费享" + c.getZhe().toString() + "折");
                        } else {
                            vh.xufei.setVisibility(View.GONE);
                        }
                        if (c.getZmoney() != null && c.getZmoney() != 0.0) {
                            vh.now.setText("￥" + c.getZmoney());
                            vh.oldlayout.setVisibility(View.VISIBLE);
                            vh.old.setText("原价:￥" + c.getMoney());
                        } else {
                            vh.now.setText("￥" + c.getXmoney());
                            if (c.getMoney() != null && !"".equals(c.getMoney())) {
                                vh.oldlayout.setVisibility(View.VISIBLE);
                                vh.old.setText("原价:￥" + c.getMoney());
                            } else {
                                vh.oldlayout.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        vh.now.setText("￥" + c.getXmoney());
                        if (c.getMoney() != null && !"".equals(c.getMoney())) {
                            vh.oldlayout.setVisibility(View.VISIBLE);
                            vh.old.setText("原价:￥" + c.getMoney());
                        } else {
                            vh.oldlayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    vh.now.setText("￥" + c.getXmoney());
                    if (c.getMoney() != null && !"".equals(c.getMoney())) {
                        vh.oldlayout.setVisibility(View.VISIBLE);
                        vh.old.setText("原价:￥" + c.getMoney());
                    } else {
                        vh.oldlayout.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

        /**
         * Clears the flag on every combo and sets it on one, so a single row is marked. The redraw
         * then updates the price, pocket and cid through getView. A position outside the list
         * throws.
         */
        public void click(int selectid) {
            this.selectid = selectid;
            for (int i = 0; i < clist.size(); i++) {
                clist.get(i).setType(0);
            }
            clist.get(selectid).setType(1);
            notifyDataSetChanged();

        }

        class ViewHolder {
            private ImageView img1, gouxuan;
            private TextView old, now, name, fname, xufei;
            private LinearLayout oldlayout;
            private RelativeLayout bg;

        }
    }

    /**
     * Opens the success screen with the current method and amount. Unlike message 4, it saves
     * nothing to preferences and leaves the loading dialog as it is.
     */
    public void toPaySucceed() {
        String paytype = "";
        if (pay == 0) {
            paytype = "支付宝";
        } else if (pay == 1) {
            paytype = "微信";
        }
        Intent intent = new Intent(AlipayActivity.this, PaySucceedActivity.class);
        intent.putExtra("paytype", paytype);
        intent.putExtra("pocket", "" + pocket);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume here is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the skin manager it registered with in onCreate.
        SkinManager.getInstance().unregister(this);
        if (alipayActivity == this) alipayActivity = null;
    }
}
