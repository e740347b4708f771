/*
 * Hot-article screen: a paged list of articles from the server, plus a box where a pasted article
 * link can be turned into a new article. LoadNews requests one page of 30 and marks a request in
 * flight. mUIHandler merges the reply into the static newslist, records the page in index and
 * hands the adapter a fresh copy in mList. Scrolling to the end of a full page requests the next
 * one. List taps and pasted links both go through toDetails, which needs a logged-in user,
 * attaches the first stored ad template's ads and a channel, and opens Articledetails.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热文：文章列表，粘贴链接制作文章
 */
public class Make extends BaseActivity {
    /**
     * Static, so loaded articles outlive this activity and a recreated screen shows them in
     * onResume without waiting for a reload.
     */
    public static List<News> newslist = new ArrayList<>();
    /**
     * Static, and cleared in onDestroy so the field stops keeping the destroyed screen's view
     * reachable.
     */
    public static EditText edittext;
    /**
     * Copy of newslist that backs the adapter; each refresh replaces it rather than editing it.
     */
    private List<News> mList = new ArrayList<>();
    private TextView pagername;
    private TextView make;
    private ImageView leftimg3;
    private ImageView rightimg;
    private ListView listView;
    private BaseAdapter adapter;
    /**
     * Highest page merged so far, starting at 1. The scroll check uses it to tell whether the last
     * page was full.
     */
    private int index = 1;
    /**
     * True while a LoadNews request is pending, so scrolling does not send duplicate requests.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
        LoadNews(1);
    }

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg3 = (ImageView) findViewById(R.id.leftimg3);
        rightimg = (ImageView) findViewById(R.id.rightimg);
        edittext = (EditText) findViewById(R.id.edittext);
        make = (TextView) findViewById(R.id.make);
        listView = (ListView) findViewById(R.id.listView);
        pagername.setText("热文");
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(Make.this, R.layout.ranking_item, null);
                    ((TextView) convertView.findViewById(R.id.send)).setText("制作");
                }
                News news = mList.get(position);
                ((TextView) convertView.findViewById(R.id.title)).setText(news.getTitle());
                ((TextView) convertView.findViewById(R.id.time)).setText(news.getFund_date());
                ((SimpleDraweeView) convertView.findViewById(R.id.img)).setImageURI(news.getIco());
                return convertView;
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg3:
                        // Opens the side menu held statically by FooterPageActivity.
                        FooterPageActivity.slidingMenu.showMenu();
                        break;
                    case R.id.rightimg:
                        if (user != null) {
                            Intent intent = new Intent(Make.this, AdMakeActivity.class);
                            intent.putExtra("comeFrom", 1);
                            startActivity(intent);
                        } else {
                            new CommonDialog(Make.this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 14).show();
                        }
                        break;
                    case R.id.make:
                        String url = edittext.getText().toString().trim();
                        // Only text starting with "http" is accepted. It becomes a bare News
                        // carrying just the link and goes to toDetails as tab 1.
                        if (!url.startsWith("http")) {
                            ToastShow("请粘贴文章链接");
                        } else {
                            News news = new News();
                            news.setLink(url);
                            toDetails(news, 1);
                        }
                        break;
                }
            }
        };
        leftimg3.setOnClickListener(listener);
        rightimg.setOnClickListener(listener);
        make.setOnClickListener(listener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = mList.get(position);
                // Listed articles always get channel 14 and tab 2, whatever channel they held
                // before.
                news.setChannel(14);
                toDetails(news, 2);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //到底且本页满30条时加载下一页
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && newslist.size() >= index * 30) {
                    // Example: if page 1 returned 30 items, 30 >= 1*30, so page 2 is requested at
                    // the bottom. If page 1 returned 25, 25 < 30 and no further page is requested.
                    LoadNews(index + 1);
                }
            }
        });
    }

    //文章带上当前模板的广告，进入文章详情
    private void toDetails(News news, int tab) {
        // Without a user the login dialog appears and nothing opens, for pasted links and list
        // taps alike.
        if (user == null) {
            new CommonDialog(this, "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 14).show();
            return;
        }
        // Only the first stored template is used. Its top and bottom JSON become the article's ad
        // lists. With no template, the article keeps whatever ads it already had.
        List<AdTemplate> list = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (list != null && list.size() > 0) {
            news.setTop_ad((ArrayList<adinfo>) JsonUtil.JsonToObj(list.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType()));
            news.setDown_ad((ArrayList<adinfo>) JsonUtil.JsonToObj(list.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType()));
            news.setIsfloat(list.get(0).getIsfloata());
        }
        String url = news.getLink();
        // The user id and the original link are stored before the channel is chosen.
        news.setU_id(user.getId());
        news.setOld_link(url);
        // Only pasted links get a channel derived from a host substring of the URL, and one host
        // also switches tab to 0. A link matching no host keeps tab 1 and gets no channel here.
        if (tab == 1) {
            if (url.contains("toutiao.com")) {
                tab = 0;
                news.setChannel(7);
            } else if (url.contains("www.yidianzixun.com")) {
                news.setChannel(8);
            } else if (url.contains("mp.weixin.qq.com")) {
                news.setChannel(9);
            }
        }
        Intent intent = new Intent(this, Articledetails.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("news", news);
        intent.putExtras(bundle);
        intent.putExtra("tab", tab);
        intent.putExtra("ctype", news.getChannel());
        startActivity(intent);
    }

    //获取文章，每页30条
    public void LoadNews(final int page) {
        // The page travels in arg1 so the handler knows which page a reply belongs to. Failures
        // post "error" under the same what, so a single path clears the loading flag.
        loading = true;
        OkGo.post("http://api.example/EpromotionApi/newchannel")
                .params("uid", user != null ? user.getId() : "")
                .params("date", getCurTime())
                .params("index", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(1, page, 0, s);
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(1, page, 0, "error");
                        msg.sendToTarget();
                    }
                });
    }

    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cleared for every reply, failures included, so paging and the onResume reload can
            // try again.
            loading = false;
            String s = (String) msg.obj;
            if ("".equals(s) || ERROR.equals(s) || "error".equals(s)) {
                ToastShow("现在有点忙，过会儿再试试");
            } else if (!"[]".equals(s)) {
                List<News> list = JsonUtil.JsonToObj(s, new TypeToken<List<News>>() {
                }.getType());
                if (list != null) {
                    // Page 1 replaces the list, so a reload does not duplicate rows; later pages
                    // append.
                    if (msg.arg1 == 1) {
                        newslist.clear();
                    }
                    newslist.addAll(list);
                    index = msg.arg1;
                    mList = new ArrayList<>(newslist);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //外部分享进来的链接
        if (FooterPageActivity.copyurl != null && !"".equals(FooterPageActivity.copyurl)) {
            edittext.setText(FooterPageActivity.copyurl);
            FooterPageActivity.copyurl = "";
        }
        // The adapter is refreshed from the static list. A first page is fetched only when nothing
        // is loaded and no request is pending; onCreate's request is normally still pending at the
        // first resume, so no second request goes out then.
        mList = new ArrayList<>(newslist);
        adapter.notifyDataSetChanged();
        if (mList.size() == 0 && !loading) {
            LoadNews(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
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
    protected void onDestroy() {
        super.onDestroy();
        edittext = null;
        SkinManager.getInstance().unregister(this);
    }
}
