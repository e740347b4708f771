/*
 * Hosts a WebView page inside HotActivity that browses the activity's current Url and hands
 * article links off to a details screen. onAttach registers mHandler with the activity and runs
 * first; onCreateView then inflates the layout, and InitView binds the views before initWebView
 * configures and loads the page. The WebViewClient decides, by substring checks on each clicked
 * url, whether to let the page navigate, reload the start page, or call toDetails. toDetails needs
 * a logged-in BaseActivity.user; it fills a News with the ad template from AdddefaultAd and starts
 * Articledetails. The static webView and Url are shared with anything that reads them through the
 * class.
 */
package com.example.administrator.yituiguang.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.BaseActivity;
import com.example.administrator.yituiguang.activity.HotActivity;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment only works inside HotActivity, because onAttach casts its context to HotActivity.
 */
public class WebFragment extends Fragment {
    /**
     * Static, so it holds the view of whichever instance ran InitView most recently.
     */
    public static WebView webView;
    private ProgressBar myProgressBar;
    public View rootView;
    private LinearLayout error_layout;
    private WebSettings setting;
    /**
     * Static copy of HotActivity.Url, taken at init and on each reload message; the error and
     * login paths reload this value.
     */
    public static String Url;
    private String newsname;
    /**
     * JSON form of the literal "error".
     */
    public String ERROR = JsonUtil.ObjToJson("error");
    private boolean webview_flag = true;
    private int ctype = 0;
    public static News news;
    private int weix_show;
    public static HotActivity mActivity;
    /**
     * Registered with HotActivity in onAttach; message 1 reloads from the activity's current Url
     * and shows the progress bar again, which brings back a bar that onProgressChanged set to
     * GONE.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Url = HotActivity.Url;
                    webView.loadUrl(Url);
                    webView.setVisibility(View.VISIBLE);
                    myProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
    protected LoadingDialog loadingDialog;

    /**
     * Runs after onAttach, so getActivity() is non-null when initWebView reads the cache
     * directory.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw must run before any WebView is created, which is why it
        // comes before the layout is inflated.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        rootView = inflater.inflate(R.layout.fragment_web, container, false);
        InitView(rootView);
        return rootView;
    }

    /**
     * Requires InitView to have bound webView and error_layout first, because it dereferences
     * both.
     */
    public void initWebView() {

        setting = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http sub-resources instead of having them blocked.
            setting.setMixedContentMode(setting.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDatabaseEnabled(true);
        setting.setGeolocationEnabled(true);
        setting.setAppCacheEnabled(true);
        // App-private "cache" directory, used as the application cache path.
        String cacheDirPath = getActivity().getDir("cache", Context.MODE_PRIVATE).getPath();
        setting.setAppCachePath(cacheDirPath);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAllowFileAccess(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDisplayZoomControls(false);
        Url = HotActivity.Url;
        // Clears any earlier error state so each init starts with the page visible.
        error_layout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(Url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Re-runs the nav-hiding script on every click, since the clicked link may change
                // the DOM.
                webView.loadUrl("javascript:function Top(){document.querySelector('.mianNav').style.display=\"none\";}Top();");
                webView.setVisibility(View.VISIBLE);
                // newsname comes from the title of the page being left. With the account marker,
                // the whole title is kept unless it contains one of three known keywords, which
                // replaces it. Without the marker, newsname changes only on a keyword match;
                // otherwise it keeps its previous value.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (title.contains("公众号")) {
                        newsname = title;
                        if (title.contains("六点半")) {
                            newsname = "六点半";
                        } else if (title.contains("糗事百科")) {
                            newsname = "糗事百科";
                        } else if (title.contains("西瓜视频")) {
                            newsname = "西瓜视频";
                        }
                    } else {
                        if (title.contains("六点半")) {
                            newsname = "六点半";
                        } else if (title.contains("糗事百科")) {
                            newsname = "糗事百科";
                        } else if (title.contains("西瓜")) {
                            newsname = "西瓜";
                        }
                    }
                }
                // Host checks run in order, and the first match wins. For example, a url
                // containing the first host and "profile" returns false and navigates in place,
                // while any other url on that host goes to toDetails.
                if (url.contains("mp.weixin.qq.com")) {   //微信公众号
                    if (url.contains("profile")) {

                        return false;
                    }
                    toDetails(url);
                    return true;
                } else if (url.contains("sogou.com")) {//微信搜索
                    // Search-result pages containing "weixin" navigate normally; other pages on
                    // that host are blocked by reloading the start Url.
                    if (url.contains("weixin")) {
                        return false;
                    }
                    webView.loadUrl(Url);
                } else if (url.contains("www.yidianzixun.com")) {//一点资讯
                    // Article links open details, login links bounce back to the start Url, and
                    // any other path on this host navigates normally.
                    if (url.contains("article")) {
                        toDetails(url);
                    } else if (url.contains("login")) {
                        webView.loadUrl(Url);
                    } else {
                        return false;
                    }
                } else if (url.contains("toutiao.com")) {//今日头条
                    toDetails(url);
                }
                // Reached by every handled branch and by urls matching no host, so unknown links
                // never load.
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                // Hide navigation and unwanted channel elements of the loaded page
                webView.loadUrl("javascript:function Top(){document.querySelector('.mianNav').style.display=\"none\";}Top();");
                // Each script is a separate loadUrl call, and each one looks up its elements after
                // the page has finished loading. The tab-removal loops compare link text against
                // fixed labels and delete matching list items.
                if (url.contains("weixin.sogou.com")) {
                    webView.loadUrl("javascript:function setTop5(){var list = document.getElementsByClassName('n-tab-ul')[0];var tab = list.getElementsByTagName('li');for (var i = 0; i < tab.length; i++) {var text = tab[i].getElementsByTagName('a')[0].innerHTML;if (text == \"军事\") {  list.removeChild(tab[i]); }}}setTop5();");
                }
                if (url.contains("m.toutiao")) {
                    webView.loadUrl("javascript:function setTop2(){document.querySelector('.icon-container').style.display=\"none\";}setTop2();");
                    webView.loadUrl("javascript:function setTop_bar(){document.querySelector('.top_bar>div.abs_l').style.display=\"none\";}setTop_bar();");
                    webView.loadUrl("javascript:function setTop_bar2(){document.querySelector('.top_bar>div.abs_r').style.display=\"none\";}setTop_bar2();");
                    webView.loadUrl("javascript:function setTop_bar3(){document.querySelector('.top_menu_more').style.display=\"none\";}setTop_bar3();");
                    // Clicks a close element on the page rather than hiding it, so the page's own
                    // handler runs.
                    webView.loadUrl("javascript:function setTop(){document.querySelector('.close').click();}setTop();");
                    webView.loadUrl("javascript:function setTop5(){var list = document.getElementsByClassName(\"top_menu_list\")[0];var tab = document.getElementsByClassName(\"top_menu_list\")[0].getElementsByTagName('a');for (var i = 0; i < tab.length; i++) {    var text = tab[i].innerHTML;    console.log(text);    if(text == \"社会\"){    tab[i].click();    };    if (text == \"军事\"||text == \"推荐\"||text == \"热点\") {        list.removeChild(tab[i]);    }}}setTop5();");
                }
                if (url.contains("yidianzixun")) {
                    webView.loadUrl("javascript:function setTop(){document.querySelector('.banner').style.display=\"none\";}setTop();");
                    webView.loadUrl("javascript:function setTop3(){document.querySelector('.header>div').style.display=\"none\";}setTop3();");
                    webView.loadUrl("javascript:function setTop4(){document.querySelector('.header>a').style.display=\"none\";}setTop4();");
                    webView.loadUrl("javascript:function setTop5(){var list = document.getElementsByClassName(\"list\")[0];var tab = document.getElementsByClassName(\"list\")[0].getElementsByTagName('div');for (var i = 0; i < tab.length; i++) {    var text = tab[i].innerHTML;    console.log(text);    if (text == \"军事\"||text == \"要闻\") {        list.removeChild(tab[i]);    }}}setTop5();");
                    webView.loadUrl("javascript:function setTop6(){document.querySelector('.channel-nav>a').style.display=\"none\";}setTop6();");
                }
                if (url.contains("weixin")) {
                    webView.loadUrl("javascript:function ycTop(){document.querySelector('.box-header>a').style.display=\"none\";}ycTop();");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images or scripts are ignored; only a failed
                // top-level document counts.
                if (!request.isForMainFrame()) return;
                // When the start Url is the fixed home address and the failing request is some
                // other page, the fragment goes back home and keeps the web view visible. Every
                // other main-frame failure swaps in error_layout and shows a toast.
                if (Url.equals("http://www.yidianzixun.com/#/") && !Uri.parse(Url).getSchemeSpecificPart().equals(request.getUrl().getSchemeSpecificPart())) {
                    webView.loadUrl("http://www.yidianzixun.com/#/");
                    Log.e("bazzi", "拦截web点击事件失败，重新加载web");
                } else {
                    webView.setVisibility(View.GONE);
                    error_layout.setVisibility(View.VISIBLE);
                    ToastShow("页面加载失败，请稍后再试");
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar becomes GONE. The next branch re-shows it only when it is
                // INVISIBLE, so once GONE it stays hidden until mHandler shows it again.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    /**
     * Runs the same hiding scripts as onPageFinished, but chooses them from the static start Url
     * instead of the url that just loaded.
     */
    private void setYiDianZiXunUrl() {
        webView.loadUrl("javascript:function Top(){document.querySelector('.mianNav').style.display=\"none\";}Top();");
        if (Url.contains("yidianzixun")) {
            webView.loadUrl("javascript:function setTop(){document.querySelector('.banner').style.display=\"none\";}setTop();");
            webView.loadUrl("javascript:function setTop3(){document.querySelector('.header>div').style.display=\"none\";}setTop3();");
            webView.loadUrl("javascript:function setTop4(){document.querySelector('.header>a').style.display=\"none\";}setTop4();");
            webView.loadUrl("javascript:function setTop5(){var list = document.getElementsByClassName(\"list\")[0];var tab = document.getElementsByClassName(\"list\")[0].getElementsByTagName('div');for (var i = 0; i < tab.length; i++) {    var text = tab[i].innerHTML;    console.log(text);    if (text == \"军事\"||text == \"要闻\") {        list.removeChild(tab[i]);    }}}setTop5();");
            webView.loadUrl("javascript:function setTop6(){document.querySelector('.channel-nav>a').style.display=\"none\";}setTop6();");
        }
    }

    public void InitView(View view) {
        myProgressBar = (ProgressBar) view.findViewById(R.id.myProgressBar);
        error_layout = (LinearLayout) view.findViewById(R.id.error);
        webView = (WebView) view.findViewById(R.id.webview);
        initWebView();
    }

    /**
     * Filled by AdddefaultAd and passed into each News; they stay null until a template row has
     * been read.
     */
    public ArrayList<adinfo> top;
    public ArrayList<adinfo> bottom;
    private boolean Isfloat;

    /**
     * Without a logged-in user, the fragment shows a login prompt and reloads the start Url so the
     * page does not stay on the clicked link.
     */
    private void toDetails(String url) {
        if (BaseActivity.user == null) {
            new CommonDialog(getActivity(), "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 20).show();
            webView.loadUrl(Url);
        } else {
            // Records an analytics event before the ad template is loaded and the News is built.
            MobclickAgent.onEvent(getActivity(), "10w_make");
            AdddefaultAd();
            // This local News shadows the static news field, which is left unchanged.
            News news = new News();
            news.setLink(url);
            news.setTop_ad(top);
            news.setDown_ad(bottom);
            news.setIsfloat(Isfloat);
            news.setU_id(BaseActivity.user.getId());
            news.setOld_link(url);
            Intent intent = new Intent(getActivity(), Articledetails.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("news", news);
            intent.putExtras(bundle);
            // Channel and tab come from the url's host: 7 with tab 0, 8 with tab 1, or 9 with tab
            // 1. Any other url gets tab 1 and no ctype or channel.
            if (url.contains("toutiao.com")) {
                intent.putExtra("tab", 0);
                intent.putExtra("ctype", 7);
                news.setChannel(7);
            } else if (url.contains("www.yidianzixun.com")) {
                intent.putExtra("tab", 1);
                intent.putExtra("ctype", 8);
                news.setChannel(8);
            } else if (url.contains("mp.weixin.qq.com")) {
                intent.putExtra("tab", 1);
                intent.putExtra("ctype", 9);
                news.setChannel(9);
            } else {
                intent.putExtra("tab", 1);
            }
            intent.putExtra(url, "url");
            startActivity(intent);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException is thrown here if the host is not a HotActivity.
        mActivity = (HotActivity) context;
        mActivity.setHandler(mHandler);
        loadingDialog = new LoadingDialog(mActivity);
    }

    public void AdddefaultAd() {
        // Only the first AdTemplate row is used. With an empty or null result, top, bottom and
        // Isfloat keep their earlier values.
        List<AdTemplate> adTemplateList = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (!(adTemplateList == null || adTemplateList.size() <= 0)) {
            // Top and bottom contents are JSON arrays that Gson parses into adinfo lists through a
            // TypeToken.
            top = JsonUtil.JsonToObj(adTemplateList.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            bottom = JsonUtil.JsonToObj(adTemplateList.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            Isfloat = adTemplateList.get(0).getIsfloata();
        }
    }


    public void ToastShow(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }
}
