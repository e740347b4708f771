/*
 * Shows a News item, passed as the serializable extra "news", in a WebView with JavaScript
 * enabled, titled by the item or by a default. The static newsContentActivity field exposes the
 * live instance to other code while it exists. tologin, Toexplain and toPaySucceed open other
 * screens when called.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.News;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 文章内容
 */
public class NewsContentActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe a newer one.
     */
    public static NewsContentActivity newsContentActivity;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newscontent);
        SkinManager.getInstance().register(this);
        newsContentActivity = this;
        themes();
        InitView();
    }

    @Override
    public void InitView() {
        News news = (News) getIntent().getSerializableExtra("news");
        ImageView leftimg = (ImageView) findViewById(R.id.leftimg);
        TextView pagername = (TextView) findViewById(R.id.pagername);
        webview = (WebView) findViewById(R.id.webview);
        leftimg.setImageResource(R.mipmap.gobreak);
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The news extra must be present; the title falls back to the default text when null.
        pagername.setText(news.getTitle() != null ? news.getTitle() : "文章详情");
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load inside this WebView instead of being
        // handed to a browser.
        webview.setWebViewClient(new WebViewClient());
        // Prefers link and falls back to share_link when link is null.
        webview.loadUrl(news.getLink() != null ? news.getLink() : news.getShare_link());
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
        if (newsContentActivity == this) {
            newsContentActivity = null;
        }
        // Destroyed before super.onDestroy so the WebView's resources are released together with
        // the activity.
        webview.destroy();
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
