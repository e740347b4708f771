/*
 * Shows a titled page with a back arrow and a WebView that opens the address passed in the "url"
 * Intent extra. onCreate inflates the layout, registers with SkinManager, calls themes() and then
 * InitView, which looks up the views and starts the load; onDestroy undoes the SkinManager
 * registration. onResume and onPause report the page to Umeng analytics, and Toexplain and
 * toPaySucceed each only start another activity.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 自媒体主页
 */
public class WebActivity2 extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before InitView runs, or every findViewById there returns null.
        setContentView(R.layout.activity_web);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        webview = (WebView) findViewById(R.id.webview);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("自媒体");
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps links clicked in the page loading inside this WebView rather
        // than in an external browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    public void Toexplain() {
        Intent intent = new Intent(this, ExplainActivity.class);
        startActivity(intent);
    }

    public void toPaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        startActivity(intent);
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
