/*
 * Shows two agreement pages in two WebViews on one screen, with two tabs that switch which page is
 * visible. InitView configures and loads both pages at once, so switching tabs only toggles
 * visibility and tab colours and never reloads a page. onCreate then makes webview1 visible first,
 * matching the ll_ys tab. Only webview1's loading progress controls the shared loading dialog,
 * gated by the focus flag that onWindowFocusChanged keeps current.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

//用户协议
public class UserprotocolActivity extends BaseActivity {

    private ImageView leftimg;
    private TextView pagername;
    private WebView webview;
    private TextView text;
    private WebView webview1;
    private LinearLayout ll_ys;
    private LinearLayout ll_sy;
    private TextView tv_ys;
    private TextView tv_sy;
    /**
     * Holds the last value from onWindowFocusChanged. It is false until the window first gains
     * focus, so progress reported before then shows no dialog.
     */
    private boolean mHasFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprotocol);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        // This runs after InitView because both WebViews are looked up there, and it sets the
        // starting tab regardless of the layout's own visibility values.
        webview.setVisibility(View.GONE);
        webview1.setVisibility(View.VISIBLE);
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        webview = (WebView) findViewById(R.id.webview);
        text = (TextView) findViewById(R.id.text);
        webview1 = (WebView) findViewById(R.id.webview1);
        tv_ys = (TextView) findViewById(R.id.tv_ys);
        tv_sy = (TextView) findViewById(R.id.tv_sy);
        ll_ys = (LinearLayout) findViewById(R.id.ll_ys);
        ll_sy = (LinearLayout) findViewById(R.id.ll_sy);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("用户协议");

        // Both WebViews get the same settings: JavaScript and file access on, built-in zoom off,
        // and utf-8 as the default text encoding.
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(false);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.loadUrl("http://www.protocol-site.example/etuiguangprotocol.htm");
        // Returning false from shouldOverrideUrlLoading makes links load inside this WebView
        // rather than in another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // This client only calls the superclass, so loading the first page never shows or hides
        // the dialog.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings mWebSettings1 = webview1.getSettings();
        mWebSettings1.setJavaScriptEnabled(true);
        mWebSettings1.setAllowFileAccess(true);
        mWebSettings1.setBuiltInZoomControls(false);
        webview1.getSettings().setDefaultTextEncodingName("utf-8");
        webview1.loadUrl("http://www.protocol-site.example/privacy_agreement.htm");
        webview1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webview1.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog is shown on each progress value below 100 while the window has focus,
                // and dismissed at exactly 100. For example, 30 with focus shows it, 30 without
                // focus does nothing, and 100 dismisses it either way.
                if (mHasFocus){
                if (newProgress < 100){
                    loadingDialog.show();
                }
                }
                if (newProgress == 100) {
                    loadingDialog.dismiss();
                }
            }
        });

        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The ll_ys tab shows webview1 and colours tv_ys theme_red with tv_sy black; ll_sy below
        // does the mirror image for webview.
        ll_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webview.setVisibility(View.GONE);
                webview1.setVisibility(View.VISIBLE);
                tv_sy.setTextColor(getResources().getColor(R.color.black));
                tv_ys.setTextColor(getResources().getColor(R.color.theme_red));
            }
        });
        ll_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webview1.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                tv_ys.setTextColor(getResources().getColor(R.color.black));
                tv_sy.setTextColor(getResources().getColor(R.color.theme_red));

            }
        });


    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read by webview1's progress callback to decide whether to show the loading dialog.
        mHasFocus = hasFocus;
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
        // Pairs with the register call in onCreate.
        SkinManager.getInstance().unregister(this);
    }


}
