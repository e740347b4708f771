package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.FreeDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.fragment.AdBottomFragment;
import com.example.administrator.yituiguang.fragment.AdTopFragment;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 广告制作：顶部广告(AdTopFragment)、底部广告(AdBottomFragment)，保存为当前模板
 */
public class AdMakeActivity extends BaseActivity {
    public static List<adinfo> topAds = new ArrayList<>();
    public static ArrayList<adinfo> bottomAds = new ArrayList<>();
    private Handler mHandler;
    private AdBottomFragment bottomFragment;
    private AdTemplate adt;
    private String old;
    private ImageView leftimg;
    private TextView pagername;
    private TextView save;
    private TextView add_top;
    private TextView clear_top;
    private TextView add_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admake);
        SkinManager.getInstance().register(this);
        themes();
        adt = (AdTemplate) getIntent().getSerializableExtra("adt");
        if (adt == null) {
            List<AdTemplate> list = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
            if (list != null && list.size() > 0) {
                adt = list.get(0);
            }
        }
        topAds = new ArrayList<>();
        bottomAds = new ArrayList<>();
        if (adt != null) {
            List<adinfo> t = JsonUtil.JsonToObj(adt.getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            ArrayList<adinfo> b = JsonUtil.JsonToObj(adt.getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            if (t != null) topAds = t;
            if (b != null) bottomAds = b;
        }
        InitView();
        bottomFragment = new AdBottomFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.top_layout, new AdTopFragment())
                .add(R.id.bottom_layout, bottomFragment)
                .commit();
        SetOncilck();
        //列表显示后记下广告，用于判断是否修改
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (old == null) {
                    old = JsonUtil.ObjToJson(topAds) + JsonUtil.ObjToJson(bottomAds);
                }
            }
        });
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        save = (TextView) findViewById(R.id.save);
        add_top = (TextView) findViewById(R.id.add_top);
        clear_top = (TextView) findViewById(R.id.clear_top);
        add_bottom = (TextView) findViewById(R.id.add_bottom);
        leftimg.setImageResource(R.mipmap.gobreak);
        //1 从首页广告管理进入，0 从文章编辑广告进入
        pagername.setText(getIntent().getIntExtra("comeFrom", 0) == 1 ? "广告管理" : "编辑广告");
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        back();
                        break;
                    case R.id.save:
                        Save();
                        break;
                    case R.id.add_top:
                        if (user != null && user.getType() == 0) {
                            new FreeDialog(AdMakeActivity.this, 1).show();
                        } else {
                            startActivityForResult(new Intent(AdMakeActivity.this, SelectActivity.class), 10);
                        }
                        break;
                    case R.id.clear_top:
                        mHandler.sendEmptyMessage(2);
                        break;
                    case R.id.add_bottom:
                        Intent intent = new Intent(AdMakeActivity.this, SelectActivity.class);
                        //免费版底部只能有1条广告
                        intent.putExtra("add", user != null && user.getType() == 0 && bottomAds.size() >= 1 ? 1 : 0);
                        startActivityForResult(intent, 11);
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        save.setOnClickListener(listener);
        add_top.setOnClickListener(listener);
        clear_top.setOnClickListener(listener);
        add_bottom.setOnClickListener(listener);
    }

    /**
     * AdTopFragment 的 handler：what 0 添加广告，what 2 清空
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    //有修改时提示保存
    private void back() {
        if (old == null || old.equals(JsonUtil.ObjToJson(topAds) + JsonUtil.ObjToJson(bottomAds))) {
            finish();
        } else {
            new CommonDialog(this, "不保存", "保存", "广告已修改，是否保存？", 18).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //保存为当前模板，并上传到模板列表
    public void Save() {
        if (user == null) {
            new CommonDialog(this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 8).show();
            return;
        }
        if (adt == null) {
            adt = new AdTemplate();
            adt.setId(String.valueOf(System.currentTimeMillis()));
            adt.setIsfloata(true);
        }
        if (adt.getTemplate_name() == null) {
            adt.setTemplate_name("我的广告模板");
        }
        adt.setType(0);
        adt.setState(0);
        adt.setIswode(1);
        adt.setIsfloat(adt.getIsfloata() ? 1 : 0);
        adt.setEstablish_date(getCurTime());
        adt.setTop_ad(new ArrayList<adinfo>(topAds));
        adt.setDown_ad(bottomAds);
        adt.setTop_content(JsonUtil.ObjToJson(topAds));
        adt.setBotton_content(JsonUtil.ObjToJson(bottomAds));
        adt.setTop_html(null);
        adt.setDow_html(null);
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(adt);
        old = JsonUtil.ObjToJson(topAds) + JsonUtil.ObjToJson(bottomAds);
        loadingDialog.show();
        PostRequest post = OkGo.post("http://www.promo-api.example/EpromotionApi/addadtemplate");
        pictures(post, "top_ad", topAds);
        pictures(post, "down_ad", bottomAds);
        post.params("uid", user.getId())
                .params("json", JsonUtil.ObjToJson(adt))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(1, s);
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(1, "error");
                        msg.sendToTarget();
                    }
                });
    }

    //手机上的图片（拍照、相册）随模板上传，第 n 条广告的图片为 top_ad-n / down_ad-n
    private void pictures(PostRequest post, String key, List<adinfo> ads) {
        for (int i = 0; i < ads.size(); i++) {
            String path = ads.get(i).getImg_path();
            if (path != null && path.startsWith("file://")) {
                post.params(key + "-" + i, new File(path.substring(7)));
            }
        }
    }

    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            //后台存下的模板（图片为图片服务器地址）作为当前模板
            AdTemplate saved = JsonUtil.JsonToObj((String) msg.obj, AdTemplate.class);
            if (saved != null) {
                Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
                Daoutil.getadTemplateManager().insertObject(saved);
                ToastShow("保存成功");
            } else {
                ToastShow("现在有点忙，过会儿再试试");
            }
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //SelectActivity 返回广告类型
        if (resultCode == 3 && data != null) {
            adinfo ad = new adinfo();
            ad.setAd_type(data.getIntExtra("type", 0));
            if (requestCode == 10) {
                mHandler.obtainMessage(0, ad).sendToTarget();
            } else if (requestCode == 11) {
                bottomFragment.add(ad);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 0:
                    AdTopFragment.pz2();
                    break;
                case 2:
                    AdTopFragment.Xc();
                    break;
                case 1:
                    AdBottomFragment.pz2();
                    break;
                case 3:
                    AdBottomFragment.Xc();
                    break;
            }
        } else if (requestCode <= 3) {
            ToastShow("获取权限失败，请手动开启");
        }
    }

    public void tologin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void Toexplain() {
        startActivity(new Intent(this, ExplainActivity.class));
    }

    public void toPaySucceed() {
        startActivity(new Intent(this, PaySucceedActivity.class));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
