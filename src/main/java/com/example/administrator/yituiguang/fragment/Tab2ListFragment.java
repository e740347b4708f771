/*
 * Shows a ranked list of users in a pull-to-refresh list, filling it first from a local database
 * cache and then from a paged server endpoint. The network callbacks and the cache-reading worker
 * thread do not change the list themselves. They post messages 1, 2 and 3 to mUIHandler, which
 * updates userlist, notifies the adapters and ends the refresh animations on the handler's thread.
 * userlist is state shared with both adapters, which read it on every call. The field index2
 * decides whether a page reply replaces the list (page 1) or is appended to it. After each
 * accepted network page, the whole list is copied into a cache table on a worker thread, and a
 * separate request fetches the URL prefix used when a row is clicked.
 */
package com.example.administrator.yituiguang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.BaseActivity;
import com.example.administrator.yituiguang.activity.HotActivity;
import com.example.administrator.yituiguang.activity.LoginActivity;
import com.example.administrator.yituiguang.activity.WebActivity2;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Data2;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.widget.MyTextVeiw;
import com.example.administrator.yituiguang.widget.PullToRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Registers itself as both the header and the footer listener of the PullToRefreshView. A header
 * pull reloads page 1, and a footer pull requests the page after the rows already held.
 */
public class Tab2ListFragment extends Fragment implements  PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private ListView listView;
    private PullToRefreshView pull_goods_list;
    private MyBaseadapter adapter;
    private BGPaiHangAdapter adapter_new;
    /**
     * URL prefix from the server, with its quotes removed. It stays null until message 3 carries a
     * usable reply, and clicks use a fixed address while it is null.
     */
    private String zmturel;
    /**
     * Page that the handler assumes the latest reply belongs to: 1 means replace userlist, and
     * anything higher means append. It starts at 1, so the first load replaces the list.
     */
    int index2=1;
    /**
     * Serialized form of "error". Messages 2 and 3 treat a reply equal to it, to the bare word or
     * to an empty string as a failure.
     */
    String ERROR = JsonUtil.ObjToJson("error");
    /**
     * Rows behind both adapters. On page 1, message 2 swaps this field for a new list object, and
     * the adapters still see it because they read the field on every call.
     */
    private List<Users> userlist = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper in findViews. Every load and request is posted through it with zero
     * delay.
     */
    private Handler handler;
    /**
     * Day of the last network load, kept in shared preferences. loadNews writes today's date there
     * before each request.
     */
    private String loadTime2 = "";
    /**
     * The ad lists and the float flag are filled by AdddefaultAd from the first stored template
     * and passed on by toDetails.
     */
    public ArrayList<adinfo> top;
    public ArrayList<adinfo> bottom;
    private boolean Isfloat;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Message 1 carries cached Users, message 2 a page reply string and
     * message 3 the URL prefix reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Cached rows from loaddatafoDb are appended to whatever the list already
                    // holds.
                    userlist.addAll((List<Users>) msg.obj);
                    String curTime = getCurTime();
                    loadTime2 = SharedPreferencesUtil.getString(getActivity(), "loadTime2", "");
                    // Page 1 is fetched only when the stored day differs from today. loadNews
                    // records today before sending, so on this path the network is asked once per
                    // calendar day, and later starts that day show only the cache until the user
                    // pulls.
                    if (!curTime.equals(loadTime2)) {
                        loadNews(1);
                    }
                    adapter.notifyDataSetChanged();
                    adapter_new.notifyDataSetChanged();
                    break;
                case 2:
                    if (msg.obj != null) {
                        String data = (String) msg.obj;
                        // An empty string, the bare word or its serialized form counts as a
                        // failure and leads to the cache fallback below.
                        if(!"".equals(data)&&!ERROR.equals(data)&&!"error".equals(data)) {
                            // The field index2, not the page number sent in the request, chooses
                            // between replacing and appending.
                            if(index2==1) {
                                userlist.clear();
                                // The parsed list becomes the new userlist object; the clear above
                                // empties only the old one.
                                userlist = JsonUtil.JsonToObj(data,  new TypeToken<List<Users>>(){}.getType());
                                adapter.notifyDataSetChanged();
                                adapter_new.notifyDataSetChanged();
                                // With a reply of "[]", the list is empty at this point, and
                                // getDataToList writes nothing because its copy has no rows, so
                                // the cache keeps its older rows.
                                getDataToList(2);
                            }else{
                                // An empty JSON array means there is no further page.
                                if(!"[]".equals(data)) {
                                    List<Users> newlist=JsonUtil.JsonToObj(data,  new TypeToken<List<Users>>(){}.getType());
                                    userlist.addAll(newlist);
                                    adapter.notifyDataSetChanged();
                                    adapter_new.notifyDataSetChanged();
                                    getDataToList(2);
                                }else{
                                    // Steps the page back so the field matches the rows held. With
                                    // 60 rows, a footer pull sets it to 3, and an empty reply
                                    // returns it to 2.
                                    index2--;
                                }
                            }
                        }else{
                            //加载失败本地获取
                            // The cache mirrors the last list shown, so it takes the list's place.
                            final List<Data2> cacheHttpclieny = Daoutil.getdataManager2().QueryAll(Data2.class);
                            // Reads through getdataManager2, the manager that getDataToList
                            // writes. The list is replaced only when the cache holds rows, so an
                            // empty cache leaves the current list as it is.
                            if (cacheHttpclieny != null && cacheHttpclieny.size()>0) {
                                userlist.clear();
                                for(int i=0;i<cacheHttpclieny.size();i++) {
                                    Users cachedUser = JsonUtil.JsonToObj(cacheHttpclieny.get(i).getAttribute(), Users.class);
                                    userlist.add(cachedUser);
                                    adapter.notifyDataSetChanged();
                                    adapter_new.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    // Runs after success and failure alike, so the pull animation and the loading
                    // dialog close whichever branch was taken.
                    StopComplete();//停止刷新
                    loadingDialog.dismiss();
                    break;
                case 3:
                    if (msg.obj != null) {
                        String adurel = (String) msg.obj;
                        if(!"".equals(adurel)&&!ERROR.equals(adurel)&&!"error".equals(adurel)){
                            // Every double quote is removed, so a reply sent as a quoted string
                            // such as "abc" keeps just abc. A row's id is later appended to this
                            // prefix.
                            adurel= adurel.replace("\"","");
                            zmturel= adurel;
                        }
                    }
                    loadingDialog.dismiss();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Not attached to container here. The fragment manager adds the returned view, and
        // findViews looks up its children later through getView().
        view = inflater.inflate(R.layout.page_tab_fragment_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViews must run first, because it creates the loading dialog, the main-looper handler
        // and both adapters that initListView and its loads use.
        findViews();
        initListView();
    }

    @SuppressLint("InflateParams")
    private void findViews() {
        pull_goods_list = (PullToRefreshView) getView().findViewById(R.id.pull_goods_list);
        pull_goods_list.setOnFooterRefreshListener(this);
        pull_goods_list.setOnHeaderRefreshListener(this);
        loadingDialog = new LoadingDialog(getActivity());
        handler = new Handler(Looper.getMainLooper());
        listView = (ListView) getView().findViewById(R.id.page_tab_listview);
        adapter =  new MyBaseadapter();
        adapter_new=new BGPaiHangAdapter();
        // The list view shows adapter_new, so the item_bgpaihang row layout is the one on screen.
        listView.setAdapter(adapter_new);
    }

    private void initListView() {
        // load2 shows cached or current rows and starts page 1, while getuersurl fetches the click
        // URL prefix alongside it. Both answer through mUIHandler.
        load2();
        getuersurl();
        listViewSetOnItem();
    }


    private void listViewSetOnItem() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a signed-in user, a prompt dialog opens instead of the user's page.
                if (BaseActivity.user == null) {
                    new CommonDialog(getActivity(), "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 23).show();
                } else  {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    // The position indexes userlist directly, which holds because the bound
                    // adapter counts that same list.
                    if(zmturel!=null){
                        intent.putExtra("url", zmturel+userlist.get(position).getId());
                    }else{
                        intent.putExtra("url", "http://www.server.example/down/zmt/index.html?uid="+userlist.get(position).getId());
                    }
                    intent.putExtra("title", "个人主页");
                    startActivity(intent);
                }
            }
        });

    }

    public void tologin(){
        Intent intent=new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);

    }

    private void load2() {
        // Once shown here, the dialog is dismissed by loaddatafoDb, by messages 2 and 3, or by the
        // no-network error branches.
        loadingDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String curTime = getCurTime();
                Log.d("zero", "run: " + Thread.currentThread().getName());
                // When userlist already holds rows, they are redrawn and page 1 is requested at
                // once, with no once-a-day check. When it is empty, the cache is read first.
                if (userlist != null && userlist.size() > 0) {
                    adapter.notifyDataSetChanged();
                    adapter_new.notifyDataSetChanged();
                    loadTime2 = SharedPreferencesUtil.getString(getActivity(), "loadTime2", "");
                    loadNews(1);
                } else {
                    loaddatafoDb();
                }
                // Runs as soon as the loads start, not when they finish. Message 2 ends the
                // animation again when a reply arrives.
                StopComplete();
            }
        }, 0);
    }

    /**
     * The database is read on a worker thread and the rows are handed back through mUIHandler.
     * Only message 1 adds them to the list and touches the adapters.
     */
    private void loaddatafoDb() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //加载首页
                final List<Data2> cacheHttpclieny = Daoutil.getdataManager().QueryAll(Data2.class);
                // The query above uses getdataManager, while getDataToList and the failure
                // fallback use getdataManager2. A null or empty result skips the cache and fetches
                // page 1 directly.
                if (cacheHttpclieny != null && cacheHttpclieny.size() > 0) {
                    // At most 30 cached rows, one page's worth, are shown; with 45 cached rows,
                    // the first 30 are used.
                    int maxindex = cacheHttpclieny.size() > 30 ? 30 : cacheHttpclieny.size();
                    List<Users> cached = new ArrayList<>();
                    for (int i = 0; i < maxindex; i++) {
                        Users cachedUser = JsonUtil.JsonToObj(cacheHttpclieny.get(i).getAttribute(), Users.class);
                        cached.add(cachedUser);
                    }
                    // Rows are built in a local list on this thread and handed over whole, so
                    // userlist itself changes only on the handler's thread.
                    Message msg = mUIHandler.obtainMessage(1);
                    msg.obj = cached;
                    msg.sendToTarget();
                } else {
                    // Called from the worker thread, but loadNews posts its work to the
                    // main-looper handler first.
                    loadNews(1);
                }
            }
        }).start();
        // Runs right after the thread starts, so the dialog closes before the cached rows arrive.
        loadingDialog.dismiss();

    }


    /**
     * The parameter is the page sent to the server and shadows the field index2, which the handler
     * reads instead. A caller that wants the reply to replace the list must leave the field at 1.
     */
    private void loadNews(final int index2) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String curTime = getCurTime();
                // Today's date is stored before the request is sent, so even a failed request
                // counts as today's load for the check in message 1.
                SharedPreferencesUtil.putString(getActivity(), "loadTime2", curTime);
                OkGo.<String>post("http://www.server.example/EpromotionApi/findusersnewssum")
                        .params("index", index2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String data, Call call, Response response) {
                                Log.d("zero", "onSuccess: loadNews--------------- " + Thread.currentThread().getName());
                                Message msg = mUIHandler.obtainMessage(2);
                                msg.obj = data;
                                msg.sendToTarget();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // Without a connection, no message is sent: the list stays as it
                                // is and only the dialog and the animation close. With a
                                // connection, the failure goes through message 2, which falls back
                                // to the cache.
                                if (!NetWorkUtils.isNetworkConnected(getActivity())) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(getActivity(), "没有网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                                    StopComplete();
                                } else {
                                    Message msg = mUIHandler.obtainMessage(2);
                                    msg.obj = "error";
                                    msg.sendToTarget();
                                }
                            }
                        });
            }
        }, 0);
    }
    private void getuersurl(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replies, good or failed, arrive as message 3, and a failure leaves zmturel
                // unchanged.
                OkGo.<String>post("http://www.server.example/EpromotionApi/zmturl")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String file, Call call, Response response) {
                                Message msg = mUIHandler.obtainMessage(3);
                                msg.obj = file;
                                msg.sendToTarget();
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                if (!NetWorkUtils.isNetworkConnected(getActivity())) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(getActivity(), "没有网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                                    StopComplete();
                                } else {
                                    Message msg = mUIHandler.obtainMessage(3);
                                    msg.obj = "error";
                                    msg.sendToTarget();
                                }
                            }
                        });
            }
        }, 0);
    }
    public void StopComplete(){
        // Both animations are ended whichever pull started the load, so one helper serves every
        // completion path.
        pull_goods_list.onFooterRefreshComplete();
        pull_goods_list.onHeaderRefreshComplete();
    }

    public String getCurTime() {
        // Day resolution only: two calls on the same calendar day return equal strings, which the
        // once-a-day check in message 1 relies on.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }

    private void notifyAdpterdataChanged() {
        // Notifies only the first adapter, and only after findViews has created it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Page size is 30. With 60 rows this asks for page 3. With 45 rows the last page was short,
        // so it asks for page 3 too, which is empty until more rows exist.
        int pages = (userlist.size() + 29) / 30;
        // The field is set before the request so that message 2 appends rather than replaces.
        index2 = pages+1;
        loadNews(index2);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Page 1 in the field makes message 2 replace the list and rewrite the cache.
        index2 = 1;
        loadNews(index2);
    }

    /**
     * Only type 2 does anything. The cache table is cleared and then refilled with a copy of the
     * whole current list, one write at a time, so it always mirrors the last list shown.
     */
    private void getDataToList(final int type) {
            // The copy is taken on the calling thread before the worker starts, so the worker
            // never reads userlist while the handler changes it.
            final List<Users> rows = new ArrayList<>(userlist);
            new Thread(){//使用子线程操作，一旦出现耗时操作，会阻塞主线程
                @Override
                public void run() {
                    super.run();
                    if(type==2) {
                    List<Data2> datalist = new ArrayList<>();
                    if (rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            String json = JsonUtil.ObjToJson(rows.get(i));
                            Data2 data = new Data2();
                            data.setAttribute(json);
                            // Each cache row keeps the user's id beside the full JSON, which the
                            // readers parse back with JsonToObj.
                            data.setId(rows.get(i).getId());
                            datalist.add(data);
                        }
                        // The delete and the insert hold the Data2 class lock together, so two
                        // writers from this method cannot interleave and leave rows from both
                        // lists.
                        synchronized (Data2.class) {
                            Daoutil.getdataManager2().deleteAll(Data2.class);
                            Daoutil.getdataManager2().insertMultObject(datalist);
                        }
                        }
                    }
                }
            }.start();
    }

    private void toDetails(String url) {
        // Loads the first stored ad template; when none is stored, top, bottom and Isfloat keep
        // their earlier values.
        AdddefaultAd();
        News news = new News();
        news.setLink(url);
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setIsfloat(this.Isfloat);
        // Requires HotActivity.user to be set, since its id is read directly.
        news.setU_id(HotActivity.user.getId());
        news.setOld_link(url);
        Intent intent = new Intent(getContext(), Articledetails.class);
        Bundle bundle = new Bundle();
        // The News object, with both ad lists, travels as a Serializable extra under the key news.
        bundle.putSerializable("news", news);
        intent.putExtras(bundle);
        intent.putExtra("tab",1);
        intent.putExtra("ctype",0);
        news.setChannel(0);
        intent.putExtra(url,"url");
        startActivity(intent);
    }

    public void AdddefaultAd() {
        // Only the first template is used. Its top and bottom contents are JSON arrays parsed into
        // adinfo lists.
        List<AdTemplate> adTemplates = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (adTemplates != null && adTemplates.size() > 0) {
            top = JsonUtil.JsonToObj(adTemplates.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            bottom = JsonUtil.JsonToObj(adTemplates.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            Isfloat = adTemplates.get(0).getIsfloata();
        }
    }

    /**
     * Ranking row adapter for the ranking_item_a layout, which also shows a time and the getA
     * count. It reads userlist on every call, so it follows both in-place changes and replacement
     * of the list.
     */
    private class MyBaseadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userlist.size();
        }

        @Override
        public Object getItem(int position) {
            return userlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // The holder is built and tagged once per inflated row, and recycled rows fetch it
            // back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(getActivity(), R.layout.ranking_item_a, null);
                view.setTag(holder);
                holder.num_img = (ImageView) view.findViewById(R.id.num_img);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.fabu = (TextView) view.findViewById(R.id.fabu);
                holder.bg_mun = (MyTextVeiw) view.findViewById(R.id.bg_mun);
                holder.num_text = (TextView) view.findViewById(R.id.num_text);
                holder.ico = (SimpleDraweeView) view.findViewById(R.id.ico);
                holder.vip = (LinearLayout) view.findViewById(R.id.vip);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (userlist.size() > 0) {
                Users userInfo = userlist.get(position);
                String exposureSum = userInfo.getS();
                holder.bg_mun.setText(exposureSum);
                DecimalFormat df = new DecimalFormat("#0.00");
                // The first three ranks show a medal image and the rest show a number, so position
                // 3 shows the text 4. Both visibilities are set on every bind because a recycled
                // row may come from the other kind.
                if (position < 3) {
                    holder.num_img.setVisibility(View.VISIBLE);
                    holder.num_text.setVisibility(View.GONE);
                    switch (position) {
                        case 0:
                            holder.num_img.setImageResource(R.mipmap.paihang_yi);
                            break;
                        case 1:
                            holder.num_img.setImageResource(R.mipmap.paihang_er);
                            break;
                        case 2:
                            holder.num_img.setImageResource(R.mipmap.paihang_san);
                            break;
                    }
                } else {
                    holder.num_img.setVisibility(View.GONE);
                    holder.num_text.setVisibility(View.VISIBLE);
                    holder.num_text.setText("" + (position + 1));
                }
                String name;
                // A name that is null, empty or the placeholder string checked here falls back to
                // the phone number.
                if (userInfo.getU_name() != null && !"".equals(userInfo.getU_name()) && !"(未填写)".equals(userInfo.getU_name())) {
                    name = userInfo.getU_name();
                } else {
                    String tel = userInfo.getTel() != null ? userInfo.getTel() : "";
                    // Any run of 11 digits keeps its first three and last two, so 12345678901
                    // becomes 123******01. Shorter numbers, and a missing phone turned into an
                    // empty string, pass through unchanged.
                    name = tel.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
                }
                if(userInfo.getRegdate()!=null){
                    String stime=userInfo.getRegdate();
                    // Only the text before the first space is shown; a value without a space is
                    // shown whole.
                    String[] sizeStrings=stime.split(" ");
                    holder.time.setText(sizeStrings[0]);
                }
                // Concatenating with an empty string passes text to setText, whatever type getA
                // returns.
                holder.fabu.setText(""+userlist.get(position).getA());
                holder.name.setText(name);
                holder.ico.setImageURI(userlist.get(position).getU_ico());
            }
            return view;
        }

        class ViewHolder {
            public TextView name;
            public TextView time;
            public TextView fabu;
            public ImageView num_img;
            public TextView num_text;
            public MyTextVeiw bg_mun;
            public SimpleDraweeView ico;
            public LinearLayout vip;
        }
    }
    /**
     * Adapter bound to the list view in findViews. It shows rank, name, avatar and the getS value,
     * but no time or count.
     */
    public class BGPaiHangAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return userlist.size();
        }

        @Override
        public Object getItem(int position) {
            return userlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(getActivity(), R.layout.item_bgpaihang, null);
                view.setTag(holder);
                holder.num_img = (ImageView) view.findViewById(R.id.num_img);
                holder.name = (TextView) view.findViewById(R.id.name);
                holder.bg_mun = (MyTextVeiw) view.findViewById(R.id.bg_mun);
                holder.num_text = (TextView) view.findViewById(R.id.num_text);
                holder.ico = (SimpleDraweeView) view.findViewById(R.id.ico);
                holder.vip = (LinearLayout) view.findViewById(R.id.vip);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (userlist.size() > 0) {
                Users userInfo = userlist.get(position);
                String exposureSum = userInfo.getS();
                holder.bg_mun.setText(exposureSum);
                DecimalFormat df = new DecimalFormat("#0.00");
                // Same rank display as MyBaseadapter; the visibility pair is reset on every bind
                // for recycled rows.
                if (position < 3) {
                    holder.num_img.setVisibility(View.VISIBLE);
                    holder.num_text.setVisibility(View.GONE);
                    switch (position) {
                        case 0:
                            holder.num_img.setImageResource(R.mipmap.paihang_yi);
                            break;
                        case 1:
                            holder.num_img.setImageResource(R.mipmap.paihang_er);
                            break;
                        case 2:
                            holder.num_img.setImageResource(R.mipmap.paihang_san);
                            break;
                    }
                } else {
                    holder.num_img.setVisibility(View.GONE);
                    holder.num_text.setVisibility(View.VISIBLE);
                    holder.num_text.setText("" + (position + 1));
                }
                // Name selection and phone masking follow the same rules as in MyBaseadapter.
                String name;
                if (userInfo.getU_name() != null && !"".equals(userInfo.getU_name()) && !"(未填写)".equals(userInfo.getU_name())) {
                    name = userInfo.getU_name();
                } else {
                    String tel = userInfo.getTel() != null ? userInfo.getTel() : "";
                    name = tel.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
                }
                if(userInfo.getRegdate()!=null){
                    String stime=userInfo.getRegdate();
                    String[] sizeStrings=stime.split(" ");
                }
                holder.name.setText(name);
                holder.ico.setImageURI(userlist.get(position).getU_ico());
            }
            return view;
        }

        class ViewHolder {
            public TextView name;
            public ImageView num_img;
            public TextView num_text;
            public TextView bg_mun;
            public SimpleDraweeView ico;
            public LinearLayout vip;
        }
    }
}
