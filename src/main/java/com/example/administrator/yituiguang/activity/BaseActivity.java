package com.example.administrator.yituiguang.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.ScreenUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.devio.takephoto.app.TakePhotoFragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 所有页面的父类
 */
public class BaseActivity extends TakePhotoFragmentActivity {
    public static Users user;//当前登录用户，未登录为null
    public LoadingDialog loadingDialog;
    public String ERROR = JsonUtil.ObjToJson("error");
    public String SUCCEED = JsonUtil.ObjToJson("succeed");
    public long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        List<Users> users = Daoutil.getUserInstance().QueryAll(Users.class);
        user = users != null && users.size() > 0 ? users.get(0) : null;
    }

    /**
     * 透明状态栏，标题栏下移状态栏的高度
     */
    public void themes() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View header = findViewById(R.id.linheader);
            if (header != null && header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin = ScreenUtils.getStatusHeight(this);
                header.requestLayout();
            }
        }
    }

    public void InitView() {
    }

    public void SetOncilck() {
    }

    public void LoadData() {
    }

    public void ToastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public String getCurTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Compares two version names part by part as whole numbers, so "1.10" is newer than "1.9" and
     * "1.2.3" can be read. A missing part counts as 0.
     */
    protected static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0, i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    public boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName(getClass().getSimpleName())
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastShow("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastShow("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastShow("分享取消了");
        }
    };

    /** Posts with the loading dialog up; the answer, or "error", reaches handler as message what. */
    protected void Post(final Handler handler, final int what, PostRequest request) {
        loadingDialog.show();
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Message msg = handler.obtainMessage(what);
                msg.obj = s;
                msg.sendToTarget();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Message msg = handler.obtainMessage(what);
                msg.obj = "error";
                msg.sendToTarget();
            }
        });
    }

    /** After a log in, as LoginActivity does: the user's first ad template becomes the current one, else (none on the backend) the default ads. */
    protected void LoadAdTemplate() {
        Post(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                loadingDialog.dismiss();
                List<AdTemplate> list = JsonUtil.JsonToObj((String) msg.obj, new TypeToken<List<AdTemplate>>() {
                }.getType());
                // A failed request keeps the template already stored; "[]" or none stored gives the default ads.
                if (list == null && !Daoutil.getadTemplateManager().QueryAll(AdTemplate.class).isEmpty()) return;
                AdTemplate template;
                if (list != null && list.size() > 0) {
                    template = list.get(0);
                } else {
                    template = new AdTemplate();
                    ArrayList<adinfo> bottom = new ArrayList<>();
                    adinfo textinfo = new adinfo();
                    textinfo.setAd_type(4);
                    textinfo.setImg_info(user.getU_ico() != null && !"".equals(user.getU_ico()) ? user.getU_ico() : "http://www.promo-api.example/EpromotionApi/upload/mr/mr_tx.png");
                    textinfo.setAd_info((user.getU_name() != null && !"".equals(user.getU_name()) ? user.getU_name() : "可修改成产品名称") + "-" + user.getTel() + "-可修改成产品简介业务范围，点击咨询热线，拨打电话");
                    bottom.add(textinfo);
                    adinfo ewminfo = new adinfo();
                    ewminfo.setAd_type(1);
                    ewminfo.setImg_info("http://www.promo-api.example/EpromotionApi/upload/mr/mr_ewm.png");
                    ewminfo.setAd_info("此处可换成你的商品介绍" + "-" + "此处可换成你的店铺介绍,点击关注加微信关注");
                    bottom.add(ewminfo);
                    adinfo bt = new adinfo();
                    bt.setAd_type(0);
                    bt.setImg_info(SharedPreferencesUtil.getString(BaseActivity.this, "bottom", "http://www.promo-api.example/EpromotionApi/upload/mr/dibu1.png"));
                    bt.setAd_info(SharedPreferencesUtil.getString(BaseActivity.this, "ad", "http://www.promo-api.example/down/ad/"));
                    bottom.add(bt);
                    template.setDown_ad(bottom);
                    template.setBotton_content(JsonUtil.ObjToJson(bottom));
                }
                if (template.getId() == null) {
                    template.setId(new Date(System.currentTimeMillis()).toString());
                }
                template.setType(0);
                template.setIsfloata(true);
                template.setIswode(1);
                Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
                Daoutil.getadTemplateManager().insertObject(template);
            }
        }, 7, OkGo.post("http://www.promo-api.example/EpromotionApi/findadtemplate").params("uid", user.getId()));
    }
}
