/*
 * Shows a pull-to-refresh list of News items under a header holding an image banner and four
 * shortcut tiles. Views are built first, then the banner is filled from locally stored Ad rows,
 * then the list comes from memory, then the Data cache, and last from the server. Each server
 * reply goes through mUIHandler, which replaces page 1 or appends later pages, and then a
 * background thread copies the list into the Data cache. Pulling up requests the next page, and
 * pulling down reloads page 1 only if more than 20 seconds have passed since the last request.
 * onAttach must run before any of this, because mActivity is used throughout.
 */
package com.example.administrator.yituiguang.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.AdParticularsActivity;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.ExplainActivity;
import com.example.administrator.yituiguang.activity.HotActivity;
import com.example.administrator.yituiguang.activity.ProxyActivity;
import com.example.administrator.yituiguang.activity.ShareNewsActivity;
import com.example.administrator.yituiguang.activity.WebActivity;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.Ad;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.Data;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.widget.ImageCycleView;
import com.example.administrator.yituiguang.widget.OnMultiClickListener;
import com.example.administrator.yituiguang.widget.PullToRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class tuijianFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private PullToRefreshView pull_goods_list;
    private MyBaseAdapter adapter;
    /**
     * Page number sent as "index". It starts at 1, rises on each footer pull, is reset to 1 by a
     * header reload, and steps back when a page fails or comes back empty.
     */
    private int index1 = 1;
    /**
     * Static field set in onAttach and used for the login checks, dialogs, toasts and preference
     * reads.
     */
    public static HotActivity mActivity;
    /**
     * Holds only the type 1 ads, in stored order, so a banner click position indexes straight into
     * this list.
     */
    private List<Ad> adList = new ArrayList<>();
    ImageCycleView homead;
    /**
     * JSON encoding of the word error; the handler treats a reply equal to this as a failed load.
     */
    public String ERROR = JsonUtil.ObjToJson("error");
    Users user;
    /**
     * Backs the adapter, which reads this field on every call, so the handler can reassign it on a
     * fresh page 1 and the list still shows it.
     */
    private List<News> list = new ArrayList<>();
    /**
     * top and bottom are decoded from the first stored ad template and attached to a news item
     * before it is shared.
     */
    public ArrayList<adinfo> top = new ArrayList<>();
    public ArrayList<adinfo> bottom = new ArrayList<>();
    private boolean Isfloat;
    private LoadingDialog loadingDialog;
    public View rootView;
    private ListView listView;

    /**
     * The ListView has one header view, so row position p shows list item p-1. For example,
     * tapping position 3 opens list.get(2).
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mActivity.user != null){

                Intent intent = new Intent(getActivity(),Articledetails.class);
                Bundle bundle = new Bundle();
                // Position 0 is the header row, which has no list item behind it.
                if(position == 0)
                {
                    ToastShow("发生未知错误，请稍后重试");
                }else {
                    // 列表带有头部视图，位置需减一
                    News news = list.get(position-1);
                    // The channel is set on the object held in list, so the change stays on that
                    // item after this screen closes.
                    news.setChannel(6);
                    bundle.putSerializable("news",news);
                    Log.e("分享地址：",list.get(position-1).getShare_link());
                    intent.putExtra("tab",2);
                    intent.putExtra("ctype",6);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }else {
                // Without a logged-in user, the details screen is not opened and a login prompt
                // dialog is shown instead.
                new CommonDialog(mActivity,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。" ,20).show();
            }
        }
    };



    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
            // InitView must run first, because Bannershow uses homead and getData uses adapter,
            // and both are created there.
            rootView = inflater.inflate(R.layout.fragment_tuijian, container,false);
            InitView(rootView);
            Bannershow();
            getData();
            return  rootView ;

    }


    private void InitView(View view) {
        // Inflated with no parent. It carries the banner and the four tiles, and it is added to
        // the list before setAdapter.
        View head = getActivity().getLayoutInflater().inflate(R.layout.listviewhead,null);
        adapter = new MyBaseAdapter();
        homead = head.findViewById(R.id.homead);
        listView = view.findViewById(R.id.listView);
        // Adding the header before setAdapter is the order ListView accepts on every Android
        // version.
        listView.addHeaderView(head);
        pull_goods_list = (PullToRefreshView)view.findViewById(R.id.pull_goods_list);
        pull_goods_list.setOnFooterRefreshListener(this);
        pull_goods_list.setOnHeaderRefreshListener(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(onItemClickListener);
        LinearLayout new_layout1 = head.findViewById(R.id.new_layout1);
        LinearLayout new_layout2 = head.findViewById(R.id.new_layout2);
        LinearLayout new_layout3 = head.findViewById(R.id.new_layout3);
        LinearLayout new_layout4 = head.findViewById(R.id.new_layout4);
        new_layout1.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The tutorial URL comes from the "operate_help" preference, with a built-in
                // address used when that key is absent.
                intent.putExtra("url", SharedPreferencesUtil.getString(getActivity(), "operate_help", "http://mp.weixin.qq.com/s/LvmX85wwU9ARyFIQASXKAw"));
                intent.putExtra("title", "使用教程");
                startActivity(intent);

            }
        });

        new_layout2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opening the ad maker needs a logged-in user and passes comeFrom 1; otherwise the
                // login prompt is shown.
                if(mActivity.user != null){
                    Intent intent = new Intent(getActivity(),AdMakeActivity.class);
                    intent.putExtra("comeFrom",1);
                    startActivity(intent);
                }else{
                    new CommonDialog(getActivity(),"再看看","去登录","登录即可发布推广，并可跟踪推广效果。" ,20).show();
                }

            }
        });

        new_layout3.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The explain screen opens without any login check.
                Intent intent = new Intent(getActivity(), ExplainActivity.class);
                startActivity(intent);
            }
        });
        new_layout4.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The proxy screen needs a logged-in user, just like the ad maker tile.
                if(mActivity.user != null){
                    Intent intent = new Intent(getActivity(), ProxyActivity.class);
                    startActivity(intent);
                }else{
                    new CommonDialog(getActivity(),"再看看","去登录","登录即可发布推广，并可跟踪推广效果。" ,20).show();
                }

            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HotActivity, or this cast throws. The static mActivity is overwritten
        // by each attach.
        mActivity = (HotActivity) context;
        loadingDialog = new LoadingDialog(mActivity);
    }
    /**
     * Rebuilds adList from every stored Ad row, keeping only those with type 1, and hides the
     * banner when none are left. For example, stored types [1, 2, 1] give two banner images.
     */
    private void Bannershow() {
        adList.clear();
        List<Ad> adList_temp = Daoutil.getadManager().QueryAll(Ad.class);
        if (adList_temp != null && !adList_temp.isEmpty()) {
            for (int j = 0;j<adList_temp.size();j++)
            {
                if (adList_temp.get(j).getType() == 1)
                {
                    adList.add(adList_temp.get(j));
                }
            }
            if(adList.size()>0) {
                homead.setVisibility(View.VISIBLE);
                homead.setImageResources(adList, mAdCycleViewListener,2);
                homead.startImageCycle();
            }else{
                homead.setVisibility(View.GONE);
            }
        }else{
            homead.setVisibility(View.GONE);
        }
    }

    /**
     * 图片轮播条目的点击事件
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            // The click position refers to adList, the same list handed to setImageResources.
            Intent intent = new Intent(mActivity,AdParticularsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ad",adList.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }

    };
    /**
     * Used at creation and again on a header pull that comes too soon. If list already has items
     * it only redraws; otherwise it tries the cache, and the network after that.
     */
    private void getData() {
        if(list != null && list.size()>0)
            adapter.notifyDataSetChanged();
        else
            loaddatafoDb();
    }

    /**
     * 从本地数据库加载数据，本地没有数据时从服务器加载
     */
    private void loaddatafoDb() {
        // Each Data row stores one News as JSON in its attribute, and the rows are decoded in the
        // order the query returns them.
        List<Data> datas = Daoutil.getdataManager().QueryAll(Data.class);
        if(datas != null && datas.size()>0)
        {
            for(int i = 0; i <datas.size(); i++) {
                News news = JsonUtil.JsonToObj(datas.get(i).getAttribute(), News.class);
                list.add(news);
            }
            adapter.notifyDataSetChanged();
        }else {
            // With an empty cache, the current page index1 is requested from the server.
            LoadData();
        }

    }

    public void LoadData() {
        // The request start time is stored as a Timestamp string under "loadTime1", and
        // onHeaderRefresh measures its 20-second window from this value.
        String now = new Timestamp(System.currentTimeMillis()).toString();
        SharedPreferencesUtil.putString(mActivity,"loadTime1",now);
        // Success passes the raw body to mUIHandler as message 1. A server error with the network
        // up passes the marker "error" instead.
        OkGo.<String>post("http://api.promotion.example/EpromotionApi/fundranking").params("type",1).params("index",index1).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Message msg=mUIHandler.obtainMessage(1);
                msg.obj = s;
                msg.sendToTarget();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // With no connection only a toast is shown and no message is posted, so the list
                // and index1 stay as they are.
                if (!NetWorkUtils.isNetworkConnected(mActivity)) {
                    ToastShow("没有网络连接，请检查网络设置");
                } else {
                    Message msg=mUIHandler.obtainMessage(1);
                    msg.obj = "error";
                    msg.sendToTarget();
                }
            }
        });
        // These run as soon as the request is queued, not when it finishes; the handler calls them
        // again once a reply arrives.
        this.pull_goods_list.onFooterRefreshComplete();
        this.pull_goods_list.onHeaderRefreshComplete();

    }
    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that builds the fragment.
     */
    private Handler mUIHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                if (msg.obj != null) {
                    String reply = (String) msg.obj;
                    // An empty body, the JSON error marker and the plain "error" marker all count
                    // as failure. The page is stepped back and the cached rows are shown again.
                    if ("".equals(reply) || ERROR.equals(reply) || "error".equals(reply))//获取数据失败
                    {
                        // For example, a footer pull raises index1 to 3, the load fails, index1
                        // drops to 2, and the next pull asks for page 3 again.
                        if (index1 > 1) index1--;
                        List<Data> datas = Daoutil.getdataManager().QueryAll(Data.class);
                        list.clear();
                        if(datas != null && datas.size()>0)
                        {
                            for(int i = 0; i <datas.size(); i++) {
                                News news = JsonUtil.JsonToObj(datas.get(i).getAttribute(), News.class);
                                list.add(news);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // Page 1 with items replaces the whole list, redraws, and then rewrites
                        // the cache in the background.
                        if (index1 == 1){//刷新数据
                            if (!"[]".equals(reply)){
                                list.clear();
                                // The field now points to a new list object. getDataToList copies
                                // this new list, not the cleared one.
                                list = JsonUtil.JsonToObj(reply,new TypeToken<List<News>>() {
                                }.getType());
                                adapter.notifyDataSetChanged();
                                getDataToList(1);       //把数据添加到本地数据库
                            }else {
                                List<Data> datas = Daoutil.getdataManager().QueryAll(Data.class);
                                list.clear();
                                if(datas != null && datas.size()>0)
                                {
                                    for(int i = 0; i <datas.size(); i++) {
                                        News news = JsonUtil.JsonToObj(datas.get(i).getAttribute(), News.class);
                                        list.add(news);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else {//从服务器添加不同的数据
                            if (!"[]".equals(reply)){
                                List<News> news = JsonUtil.JsonToObj(reply,new TypeToken<List<News>>() {
                                }.getType());
                                // The new page is appended. The copy passed to getDataToList holds
                                // every loaded page, not only this one.
                                list.addAll(news);
                                adapter.notifyDataSetChanged();
                                getDataToList(1);       //把数据添加到本地数据库
                            }else {
                                Toast.makeText(getActivity(),"没有更多了",Toast.LENGTH_SHORT).show();
                                // The page counter is stepped back so the next footer pull asks
                                // for the same page again. For example, if page 4 is empty, index1
                                // returns to 3.
                                index1--;
                            }
                        }

                    }
                }
           // Both refresh indicators are ended after any reply, whether it failed, was empty or
           // had data.
           pull_goods_list.onFooterRefreshComplete();
            pull_goods_list.onHeaderRefreshComplete();
            }
        }
    };

    /**
     * Turns each News in a snapshot of list into a Data row, with its JSON as the attribute and
     * its news id as the id, then writes the rows on a new thread. Only type 1 does any work.
     */
    private void getDataToList(int type) {
        // The thread works on the list and the page as they are now, not as the UI thread changes them later.
        final List<News> list = new ArrayList<>(this.list);
        final int index1 = this.index1;
        new Thread(){
            @Override
            public void run() {
                super.run();
                if (type==1){
                    List<Data> datas = new ArrayList<>();
                    for(int i = 0;i<list.size();i++){
                        if (list.size()>0)
                        {
                            try{
                                String json = JsonUtil.ObjToJson(list.get(i));
                                Data data = new Data();
                                data.setAttribute(json);
                                data.setId(list.get(i).getNews_id());
                                datas.add(data);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    // index1 is the page when the thread was started. Page 1 wipes
                    // the cached rows before inserting, so the cache mirrors a fresh first page.
                    if (index1 ==1){
                        Daoutil.getdataManager().deleteAll(Data.class);
                        Daoutil.getdataManager().insertMultObject(datas);
                    }else{
                        Daoutil.getdataManager().insertMultObject(datas);
                    }

                }
            }
        }.start();
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Each pull-up asks for the next page; the handler steps index1 back if that page fails or
        // is empty.
        index1++;
        LoadData();
    }
    /**
     * 下拉刷新
     * @param view
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        // Parses the time string LoadData stored with Timestamp.toString; a list shown from the
        // cache has none, so the epoch stands in and the pull loads.
        Timestamp oldtime = Timestamp.valueOf(SharedPreferencesUtil.getString(mActivity,"loadTime1","1970-01-01 00:00:00"));
        long elapsed = now.getTime()-oldtime.getTime();
        // 20 seconds is 20000 ms. For example, with the last load at 12:00:00, a pull at 12:00:15
        // gives 15000 and only redraws, while a pull at 12:00:25 gives 25000 and reloads page 1.
        if (elapsed > 20 * 1000) {
            index1 = 1;
            LoadData();
        }else{
            getData();
            // No request is made on this path, so the header indicator is ended here.
            this.pull_goods_list.onHeaderRefreshComplete();
        }

    }
    /**
     * 添加默认广告参数
     */
    public void AdddefaultAd(){
        // Reads the first stored ad template and decodes its top and bottom JSON into adinfo
        // lists. With no template stored, top, bottom and Isfloat keep their earlier values, which
        // start as empty lists and false.
        List<AdTemplate>  adTemplates = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (adTemplates!=null&&adTemplates.size()>0){

            top = JsonUtil.JsonToObj(adTemplates.get(0).getTop_content(),new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            bottom = JsonUtil.JsonToObj(adTemplates.get(0).getBotton_content(),new TypeToken<ArrayList<adinfo>>() {
            }.getType());
            Isfloat = adTemplates.get(0).getIsfloata();
        }
    }
    /**
     * Changes the list item itself, setting its ads, channel 6, float flag and the user's id, then
     * opens the share screen with type 3 and tab 2. The caller checks the user first, because
     * getId is read here.
     */
    private void ShareNews(News news){
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setChannel(6);
        news.setIsfloat(Isfloat);
        news.setU_id(mActivity.user.getId());
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("news", news);
        Intent Share = new Intent(getActivity(), ShareNewsActivity.class);
        Share.putExtra("type", 3);
        Share.putExtra("tab", 2);
        Share.putExtras(bundle1);
        startActivity(Share);

    }
    /*
      * 消息框
      * @param text
      */
    public void ToastShow(String text) {
        // Uses mActivity as the context, so it can also be called from network callbacks.
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * ListView subtracts the header before calling this adapter, so positions here index list
     * directly. Item ids are just positions.
     */
    class MyBaseAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // The first inflation stores the child views in a holder tag, and recycled rows reuse
            // that holder instead of looking the views up again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.ranking_item, null);
                holder.title = (TextView) convertView
                        .findViewById(R.id.title);
                holder.time = (TextView) convertView
                        .findViewById(R.id.time);
                holder.send = (TextView) convertView
                        .findViewById(R.id.send);
                holder.img = (SimpleDraweeView) convertView
                        .findViewById(R.id.img);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            final News item = list.get(position);
            holder.title.setText(item.getTitle());
            holder.img.setImageURI(item.getIco());
            holder.time.setText(settime(item.getFund_date()));
            // The listener is set again on each bind, so a recycled row always shares the item at
            // its current position.
            holder.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the user and the user's id are checked, because ShareNews copies the id
                    // into the news item.
                    if(mActivity.user != null && mActivity.user.getId() != null){
                        AdddefaultAd();
                        ShareNews(item);
                    }else{
                        new CommonDialog(mActivity,"再看看","去登录","登录即可发布推广，并可跟踪推广效果。" ,20).show();
                    }

                }
            });
            return convertView;
        }
        class ViewHolder {
            public TextView title;
            public TextView time;
            public SimpleDraweeView img;
            public TextView send;
        }
    }
    /**
     * Returns a relative label for fundDate, which must follow the "yyyy-MM-dd HH:mm:ss" pattern.
     * The current time is formatted and then parsed back so that both times are whole seconds.
     */
    public String settime(String fundDate) {
        String Newtime = null;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = format.format(new Date());
        Date d1 = null;
        try {
            d1 = format.parse(fundDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 毫秒ms
        long diff = d2.getTime() - d1.getTime();
        // diff is split into total days plus hours, minutes and seconds within that day. For
        // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        // One day plus at most 12 hours shows "昨天", as in the 1 day 1 hour case. Anything longer,
        // such as 1 day 13 hours, shows fundDate unchanged.
        if (diffDays > 0) {
            if (diffDays == 1 && diffHours <= 12) {
                Newtime = "昨天";
            } else {
                Newtime = fundDate;
            }
        } else if (diffHours > 0) {
            // Under a day, whole hours are shown. For example, 7500000 ms is 2 hours 5 minutes,
            // giving "2小时前".
            Newtime = diffHours + "小时前";
        } else if (diffMinutes > 0) {
            Newtime = diffMinutes + "分钟前";
        } else if (diffSeconds >= 0) {
            if (diffSeconds < 30) {
                Newtime = "刚刚";
            } else {
                Newtime = diffSeconds + "秒前";
            }
        } else {
            Newtime = "刚刚";
        }
        return Newtime;


    }
}
