/*
 * Shows the page at the "url" extra in a WebView titled by the "title" extra, with JavaScript on,
 * file access off and pages fitted to the screen. Links open in the same WebView. Public methods
 * open the login, explanation and payment-success screens. Toactivate clears the local user,
 * resets the push alias to "0" and broadcasts "user".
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.Users;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.Set;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        pagername.setText(getIntent().getStringExtra("title"));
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
        // A wide viewport together with overview mode lays pages out at their own width and then
        // zooms out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    public void tologin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void Toexplain() {
        Intent intent = new Intent(this, ExplainActivity.class);
        startActivity(intent);
    }

    /**
     * Clears the session like the profile screen's Exit, but leaves this page open.
     */
    public void Toactivate() {
        Daoutil.getUserInstance().deleteAll(Users.class);
        JPushInterface.setAlias(this, "0", tagAliasCallback);
        user = null;
        sendBroadcast(new Intent("user"));
    }

    public void toPaySucceed() {
        Intent intent = new Intent(this, PaySucceedActivity.class);
        startActivity(intent);
    }

    /**
     * Empty callback; the alias result is not examined.
     */
    TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int i, String s, Set<String> set) {
        }
    };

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
