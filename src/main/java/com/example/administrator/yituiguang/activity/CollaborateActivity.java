/*
 * Shows a city partnership page loaded from a fixed web address in a WebView, with a back image
 * that closes the screen.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;

public class CollaborateActivity extends BaseActivity {

    private TextView pagername;
    private ImageView leftimg;

    private WebView webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collaborate);
        themes();
        InitView();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        webview = (WebView) findViewById(R.id.webview);

        pagername.setText("寻找城市合作");
        leftimg.setImageResource(R.mipmap.gobreak);
        leftimg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // JavaScript is turned on so the page's scripts can run, while local file access and the
        // built-in zoom controls are turned off.
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        //不允许使用文件
        mWebSettings.setAllowFileAccess(false);

        mWebSettings.setBuiltInZoomControls(false);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // 启用支持javascript
        mWebSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the WebView use the page's viewport
        // width and zoom out so the whole page width fits the screen on first load.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webview.loadUrl("http://www.app-api.example/EpromotionApi/hzs/hzs.html");
    }
}
