/*
 * Shows a payment prompt whose two buttons depend on state: in state 0 they start a WeChat or
 * Alipay payment for the uid and tid pair, and in state 1 they either close the dialog or ask the
 * host activity to run its Toexplain step. A payment starts with an OkGo POST to a backend that
 * returns an order. The network callbacks post the reply to mUIHandler, which hides the loading
 * dialog and then either shows a failure toast or hands the order to the matching SDK. The Alipay
 * SDK call runs on a background thread, and its result map comes back to the same handler as
 * message 4. There, a success status makes the host activity run toPaySucceed. The context must be
 * an instance of the activity class that type selects, or the casts throw ClassCastException.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.FooterPageActivity;
import com.example.administrator.yituiguang.activity.Make;
import com.example.administrator.yituiguang.activity.NewsContentActivity;
import com.example.administrator.yituiguang.activity.Result;
import com.example.administrator.yituiguang.activity.ShareNewsActivity;
import com.example.administrator.yituiguang.activity.WebActivity;
import com.example.administrator.yituiguang.activity.WebActivity2;
import com.example.administrator.yituiguang.alipay.PayResult;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog extends Dialog {
    Context context = null;
    /**
     * Text placed in content_text2 as the dialog's message.
     */
    String marked = "";
    String uid = "";
    /**
     * Sent to both payment endpoints under the parameter name "cid".
     */
    String tid = "";
    private TextView content_text2;
    private LinearLayout button1;
    private LinearLayout button2;
    private ImageView close_button;
    private ImageView but_img1;
    private ImageView but_img2;
    private TextView but_text1;
    private TextView but_text2;
    /**
     * Picks which activity class the context is cast to. Only 0, 1, 2, 3, 5, 6, 7, 8 and 10 are
     * handled; any other value makes the Toexplain and toPaySucceed switches do nothing.
     */
    int type;
    protected LoadingDialog loadingDialog;
    /**
     * The JsonUtil-serialized form of "error". Replies are compared against both this and the raw
     * word, so either form counts as failure.
     */
    public String ERROR = JsonUtil.ObjToJson("error");
    /**
     * 0 means choose a payment method and 1 means upgrade notice. With any other value the labels
     * keep their layout defaults, and only the close button does anything.
     */
    int state;
    /**
     * activity is kept for PayTask, which needs an Activity rather than a plain Context. The
     * WeChat API object is created here so it exists before any order reply arrives.
     */
    public PayDialog(final Context context,String marked,String tid,String uid,Activity activity,int type,int state) {
        super(context, R.style.WinDialog);
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        this.context = context;
        this.marked = marked;
        this.activity=activity;
        this.tid = tid;
        this.uid = uid;
        this.type= type;
        this.state = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paydialog);
        // Outside taps cannot close the dialog; only the close button or a button handler
        // dismisses it.
        setCanceledOnTouchOutside(false);
        // Created in onCreate because it is shown for the whole length of each payment request.
        loadingDialog = new LoadingDialog(context);
        InitView();
    }

    private void InitView() {
        content_text2 = (TextView) findViewById(R.id.content_text2);
        button1 = (LinearLayout) findViewById(R.id.button1);
        button2 = (LinearLayout) findViewById(R.id.button2);
        close_button = (ImageView) findViewById(R.id.close_button);
        but_img1 = (ImageView) findViewById(R.id.but_img1);
        but_img2 = (ImageView) findViewById(R.id.but_img2);
        but_text1 = (TextView) findViewById(R.id.but_text1);
        but_text2 = (TextView) findViewById(R.id.but_text2);

        content_text2.setText(marked);

        // State 0 shows both payment icons next to the two method labels.
        if (state == 0) {
            but_img1.setVisibility(View.VISIBLE);
            but_img2.setVisibility(View.VISIBLE);
            but_text1.setText("微信支付");
            but_text2.setText("支付宝支付");
        }else if(state==1){
            // In state 1 the icons are hidden but still take up space, so the labels stay aligned.
            but_img1.setVisibility(View.INVISIBLE);
            but_img2.setVisibility(View.INVISIBLE);
            but_text1.setText("知道了");
            but_text2.setText("去升级");
            // Only hosts of type 10 or 2 get the upgrade label in the theme red.
            if (type==10 || type==2) {
                but_text2.setTextColor(ContextCompat.getColor(context,R.color.theme_red));
            }

        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    dismiss();
                    // The request is started after dismiss. The loading dialog and handler are
                    // separate objects, so the reply is still processed.
                    wxpay(uid, tid);
                    // Records the chosen method under "paytype" when the request starts, so it
                    // reflects the user's choice rather than a confirmed payment.
                    SharedPreferencesUtil.putString(context, "paytype", "微信");
                    dismiss();
                }else if(state==1){
                    dismiss();
                }

            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {
                    alipay(uid, tid);
                    SharedPreferencesUtil.putString(context, "paytype", "支付宝");
                    dismiss();
                }else if(state==1){
                    // Casts context to the activity matching type and asks it to run Toexplain;
                    // unlisted types skip straight to dismiss.
                    switch (type){
                        case 0:
                            ((Make)context).Toexplain();

                            break;
                        case 1:
                            ((NewsContentActivity)context).Toexplain();

                            break;
                        case 2:
                            ((ShareNewsActivity)context).Toexplain();

                            break;
                        case 3:
                            ((FooterPageActivity)context).Toexplain();

                            break;
                        case 5:
                            ((AdMakeActivity)context).Toexplain();

                            break;
                        case 6:
                            ((Articledetails)context).Toexplain();

                            break;
                        case 7:
                            ((WebActivity)context).Toexplain();

                            break;
                        case 8:
                            ((WebActivity2)context).Toexplain();

                            break;
                        case 10:
                            ((Result)context).Toexplain();

                            break;
                        default:
                            break;
                    }
                    dismiss();
                }

            }
        });
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Posts uid and cid to the Alipay order endpoint. Both outcomes arrive at mUIHandler as
     * message 2; a network error sends the literal "error", so the handler shows the failure
     * toast.
     */
    void alipay(String uid,String cid){
        loadingDialog.show();
        OkGo.<String>post("http://www.payapi.example/EpromotionApi/ALiPay/getaliorder")
                .params("uid", uid)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        Log.d("*****支付宝**",data.toString());
                        // obtainMessage binds the message to mUIHandler, so sendToTarget delivers
                        // it to handleMessage on that handler's thread.
                        Message msg = mUIHandler.obtainMessage(2);
                        msg.obj = data;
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
    /**
     * Same flow as the Alipay request, but against the WeChat prepay endpoint and reported as
     * message 3.
     */
    void wxpay(String uid,String cid){
        loadingDialog.show();
        OkGo.<String>post("http://www.payapi.example/EpromotionApi/WXPay/pay_before")
                .params("uid", uid)
                .params("cid", cid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        Log.d("*****微信支付***",data.toString());
                        Message msg = mUIHandler.obtainMessage(3);
                        msg.obj = data;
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
    IWXAPI api;
    Activity activity;
    /**
     * Message 2 carries the Alipay order reply, 3 the WeChat prepay reply, and 4 the Alipay SDK
     * result map.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 2:
                    loadingDialog.dismiss();
                    if (msg.obj != null) {
                        String data = (String) msg.obj;
                        // An empty reply, the JSON error form and the raw "error" all count as
                        // failure. A null obj only hides the loading dialog, with no toast.
                        if ("".equals(data) || ERROR.equals(data) || "error".equals(data)) {
                            Toast.makeText(context,"支付失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // The reply is decoded through JsonUtil into the order string, then
                            // passed to the private overload that runs the SDK.
                            String aliorder = JsonUtil.JsonToObj(data,String.class);
                            alipay(aliorder);
                        }
                    }
                    break;
                case 3:
                    loadingDialog.dismiss();
                    if (msg.obj != null) {
                        String data = (String) msg.obj;
                        if ("".equals(data) || ERROR.equals(data) || "error".equals(data)) {
                            Toast.makeText(context,"支付失败", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The reply must hold all seven keys. A missing one makes
                                // getString throw JSONException, which is caught below, so no
                                // request is sent and no toast is shown.
                                JSONObject wxInfo = new JSONObject(data);
                                PayReq req = new PayReq();
                                req.appId = wxInfo.getString("appid");
                                req.partnerId = wxInfo.getString("partnerid");
                                req.prepayId = wxInfo.getString("prepayid");
                                req.packageValue = wxInfo.getString("package");
                                req.nonceStr = wxInfo.getString("noncestr");
                                req.timeStamp = wxInfo.getString("timestamp");
                                req.sign = wxInfo.getString("sign");
                                // Hands the signed request to WeChat. No message code in this
                                // handler carries a WeChat outcome, so the host activity's
                                // toPaySucceed is never called for this path.
                                api.sendReq(req);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 4:
                    // obj is the Map that payV2 returned, posted by the payment thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" is treated as success; every other status, including a
                    // null one, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same type-to-activity mapping as the Toexplain switch; unlisted types
                        // still get the success toast.
                        switch (type){
                            case 0:
                                ((Make)context).toPaySucceed();
                                break;
                            case 1:
                                ((NewsContentActivity)context).toPaySucceed();
                                break;
                            case 2:
                                ((ShareNewsActivity)context).toPaySucceed();
                                break;
                            case 3:
                                ((FooterPageActivity)context).toPaySucceed();
                                break;
                            case 5:
                                ((AdMakeActivity)context).toPaySucceed();
                                break;
                            case 6:
                                ((Articledetails)context).toPaySucceed();
                                break;
                            case 7:
                                ((WebActivity)context).toPaySucceed();
                                break;
                            case 8:
                                ((WebActivity2)context).toPaySucceed();
                                break;
                            case 10:
                                ((Result)context).toPaySucceed();
                                break;
                            default:
                                break;
                        }
                        Toast.makeText(context,"支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,"支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread instead of the caller's.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result goes back through mUIHandler as message 4, so the toasts and activity
                // calls run on the handler's thread rather than the payment thread.
                Message msg = new Message();
                msg.what = 4;
                msg.obj = result;
                mUIHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
