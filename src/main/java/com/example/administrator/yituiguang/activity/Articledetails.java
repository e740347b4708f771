package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.GlideApp;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文章详情：文章加上顶部、底部广告，可换模板、编辑广告、分享
 */
public class Articledetails extends BaseActivity {
    public static Articledetails instance;
    public static ArrayList<adinfo> top = new ArrayList<>();
    public static ArrayList<adinfo> bottom = new ArrayList<>();
    public static boolean issuspend;
    private News news;
    private ImageView leftimg;
    private TextView pagername;
    private LinearLayout top_layout;
    private LinearLayout bottom_layout;
    private ImageView suspend;
    private WebView webview;
    private TextView template;
    private TextView edit_ad;
    private TextView share;
    private List<adinfo> oldTop;
    private List<adinfo> oldBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articledetails);
        SkinManager.getInstance().register(this);
        instance = this;
        themes();
        news = (News) getIntent().getSerializableExtra("news");
        if (getIntent().hasExtra("ctype")) {
            news.setChannel(getIntent().getIntExtra("ctype", 0));
        }
        LoadTemplate();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        top_layout = (LinearLayout) findViewById(R.id.top_layout);
        bottom_layout = (LinearLayout) findViewById(R.id.bottom_layout);
        suspend = (ImageView) findViewById(R.id.suspend);
        webview = (WebView) findViewById(R.id.webview);
        template = (TextView) findViewById(R.id.template);
        edit_ad = (TextView) findViewById(R.id.edit_ad);
        share = (TextView) findViewById(R.id.share);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText(news.getTitle() != null ? news.getTitle() : "文章详情");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (news.getTitle() == null && title != null) {
                    news.setTitle(title);
                    pagername.setText(title);
                }
            }
        });
        webview.loadUrl(news.getLink());
        ShowAds();
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.leftimg) {
                    finish();
                } else if (user == null) {
                    new CommonDialog(Articledetails.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 0).show();
                } else if (v.getId() == R.id.template) {
                    Intent intent = new Intent(Articledetails.this, AdTemplateList.class);
                    intent.putExtra("type", 0);
                    oldTop = top;
                    oldBottom = bottom;
                    startActivityForResult(intent, 1);
                } else if (v.getId() == R.id.edit_ad) {
                    toAdMake();
                } else if (v.getId() == R.id.share) {
                    ToSharen1();
                }
            }
        };
        leftimg.setOnClickListener(listener);
        template.setOnClickListener(listener);
        edit_ad.setOnClickListener(listener);
        share.setOnClickListener(listener);
    }

    //当前模板的广告
    private void LoadTemplate() {
        List<AdTemplate> list = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        top = new ArrayList<>();
        bottom = new ArrayList<>();
        issuspend = false;
        if (list != null && list.size() > 0) {
            ArrayList<adinfo> t = JsonUtil.JsonToObj(list.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            ArrayList<adinfo> b = JsonUtil.JsonToObj(list.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            if (t != null) top = t;
            if (b != null) bottom = b;
            issuspend = list.get(0).getIsfloata();
        }
    }

    //选中的模板存为当前模板，分享时使用
    private void SaveTemplate() {
        AdTemplate mb = new AdTemplate();
        mb.setId(new Date(System.currentTimeMillis()).toString());
        mb.setType(0);
        mb.setTop_ad(top);
        mb.setDown_ad(bottom);
        mb.setTop_content(JsonUtil.ObjToJson(top));
        mb.setBotton_content(JsonUtil.ObjToJson(bottom));
        mb.setIsfloat(issuspend ? 1 : 0);
        mb.setIsfloata(issuspend);
        mb.setIswode(1);
        Daoutil.getadTemplateManager().deleteAll(AdTemplate.class);
        Daoutil.getadTemplateManager().insertObject(mb);
    }

    private void ShowAds() {
        AddAds(top_layout, top);
        AddAds(bottom_layout, bottom);
        if (issuspend && bottom.size() > 0) {
            suspend.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(getImg(bottom.get(0))).into(suspend);
        } else {
            suspend.setVisibility(View.GONE);
        }
    }

    private void AddAds(LinearLayout layout, List<adinfo> ads) {
        layout.removeAllViews();
        for (adinfo ad : ads) {
            ImageView img = new ImageView(this);
            img.setAdjustViewBounds(true);
            layout.addView(img, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GlideApp.with(this).load(getImg(ad)).into(img);
            if (ad.getAd_type() != 0 && ad.getAd_info() != null) {
                TextView text = new TextView(this);
                text.setText(ad.getAd_info().replace("-", " "));
                layout.addView(text);
            }
        }
    }

    private String getImg(adinfo ad) {
        return ad.getImg_type() == 1 ? ad.getImg_path() : ad.getImg_info();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//AdTemplateList 选中时放入新的 top/bottom/issuspend
            if (top != oldTop || bottom != oldBottom) {
                SaveTemplate();
            }
        } else if (requestCode == 2) {//广告编辑保存后的当前模板
            LoadTemplate();
        }
        ShowAds();
    }

    public void toAdMake() {
        Intent intent = new Intent(this, AdMakeActivity.class);
        intent.putExtra("comeFrom", 0);
        startActivityForResult(intent, 2);
    }

    public void ToSharen1() {
        if (user == null) {
            new CommonDialog(this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 0).show();
        } else {
            setToShareNews();
        }
    }

    public void setToShareNews() {
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setIsfloat(issuspend);
        if (user != null) news.setU_id(user.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        Intent intent = new Intent(this, ShareNewsActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("tab", 2);
        intent.putExtras(bundle);
        startActivity(intent);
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
        if (instance == this) {
            instance = null;
        }
        webview.destroy();
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
