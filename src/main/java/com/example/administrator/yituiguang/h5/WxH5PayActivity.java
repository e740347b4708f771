/*
 * Opens a WeChat H5 payment page in a WebView inside the shared web layout. onCreate sets the
 * layout, registers with SkinManager, applies the theme and builds the view. InitView makes the
 * back arrow call finish, enables JavaScript and loads the payment URL with the user's id and the
 * cid from the starting intent. onResume and onPause report the session to Umeng analytics, and
 * onDestroy unregisters from SkinManager to pair with the register in onCreate.
 */
package com.example.administrator.yituiguang.h5;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 微信H5支付
 */
public class WxH5PayActivity extends BaseActivity {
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
        pagername.setText("微信支付");
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to an external browser.
        webview.setWebViewClient(new WebViewClient());
        // If the caller passed no cid, string concatenation puts the literal text null into the
        // URL.
        String cid = getIntent().getStringExtra("cid");
        webview.loadUrl("http://www.payapi.example/EpromotionApi/WXPay/h5pay?uid=" + user.getId() + "&cid=" + cid);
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
