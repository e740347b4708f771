/*
 * Shows a paged, pull-to-refresh list of promoted articles fetched from a remote endpoint, and
 * lets a signed-in user open an article or share it. A header pull reloads page 1 and a footer
 * pull asks for the next page. Each request posts the page index, and its response string is sent
 * as a message to myHandle, which replaces or extends newlist and tells the adapter to redraw. The
 * adapter reads newlist for every row, so rows stay in step with whatever the handler last stored.
 * findViews must run before getData, because it creates the Handler the request is posted on and
 * the dialog and refresh view that the callbacks close.
 */
package com.example.administrator.yituiguang.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.HotActivity;
import com.example.administrator.yituiguang.activity.ShareNewsActivity;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.News;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.widget.PullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Tab4ListFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private ListView listView;
    private HYyhAdapter adapter;
    /**
     * Page number of the most recent request, starting at 1; handleMessage compares it with 1 to
     * choose between replacing and appending, so it must already hold the page a response belongs
     * to.
     */
    int index2 = 1;
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * JSON-serialized form of the word error, so that handleMessage can skip an error reply
     * whether it arrives quoted or raw.
     */
    String ERROR = JsonUtil.ObjToJson("error");

    /**
     * Backing data for HYyhAdapter; handleMessage may swap in a new list object, which works
     * because the adapter reads this field on every call instead of keeping its own reference.
     */
    private List<News> newlist=new ArrayList<>();

    private PullToRefreshView pull_goods_list;
    public ArrayList<adinfo> top =new ArrayList<>();
    public ArrayList<adinfo> bottom =new ArrayList<>();
    /**
     * Float flag from the stored ad template, copied onto a News item before sharing.
     */
    private boolean Isfloat;
    private Handler myHandle = new Handler(){

        // what 1 carries a response body and what 2 marks a failed request; both end by closing
        // the refresh animations and the loading dialog, so a failed load never leaves the spinner
        // running.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if(msg.obj!=null) {
                        String result = (String) msg.obj;
                        // Empty bodies and both error forms fall through without touching the
                        // list, and the indicators are still closed below.
                        if(!"".equals(result)&&!ERROR.equals(result))if(!"error".equals(result))
                        {
                            // Page 1 comes from a header refresh or the first load, so the parsed
                            // page replaces everything shown.
                            if(index2==1) {
                                newlist.clear();
                                newlist = JsonUtil.JsonToObj(result, new TypeToken<List<News>>() {
                                }.getType());
                                adapter.notifyDataSetChanged();
                            }
                            else{
                                // A later page is appended only when the server returns something
                                // other than an empty JSON array.
                                if(!"[]".equals(result)) {
                                    List<News> add=JsonUtil.JsonToObj(result, new TypeToken<List<News>>() {
                                    }.getType());
                                    newlist.addAll(add);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    // empty page: stay on the previous page number
                                    index2--;
                                }
                            }
                        }
                    }
                    // Runs for every what 1 message, including those skipped above, so the pull
                    // gesture always finishes.
                    StopComplete();
                    loadingDialog.dismiss();
                    break;
                case 2:

                    StopComplete();
                    loadingDialog.dismiss();
                    break;

            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_tab_hyyh_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViews creates the handler and adapter that getData and handleMessage rely on, so it
        // has to come first.
        findViews();
        getData(1);
        initListView();

    }
    /**
     * Posting with zero delay on the main-looper handler defers the request until the current
     * callback returns; results and errors come back through myHandle messages.
     */
    private void getData(final int i) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OkGo.post("http://www.promo-api.example/EpromotionApi/fundhyyonghu")
                        .params("index", i)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String msg, Call call, Response response) {
                                Message message = myHandle.obtainMessage(1);
                                message.obj = msg;
                                message.sendToTarget();

                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // With no connection the indicators are closed here and a toast is
                                // shown; otherwise a what 2 message does the same closing in the
                                // handler.
                                if (!NetWorkUtils.isNetworkConnected(getActivity())) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(getActivity(), "没有网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                                    StopComplete();
                                }
                                else {
                                    Message message = myHandle.obtainMessage(2);
                                    message.obj = "error";
                                    message.sendToTarget();
                                }
                            }
                        });
            }
        }, 0);
    }

    @SuppressLint("InflateParams")
    private void findViews() {
        pull_goods_list = (PullToRefreshView) getView().findViewById(R.id.pull_goods_list);
        pull_goods_list.setOnFooterRefreshListener(this);
        pull_goods_list.setOnHeaderRefreshListener(this);
        loadingDialog=new LoadingDialog(getActivity());
        loadingDialog.show();
        // Bound to the main looper, so posted Runnables run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        listView=(ListView) getView().findViewById(R.id.page_tab_listview);
        adapter=new HYyhAdapter();
        listView.setAdapter(adapter);

    }

    /**
     * Ends both header and footer refresh states, whichever one was started, so callers need not
     * track which pull triggered the load.
     */
    public void StopComplete(){
        pull_goods_list.onFooterRefreshComplete();
        pull_goods_list.onHeaderRefreshComplete();
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The server is assumed to page by 30 items, so the next page follows from how many are
        // loaded. With 60 items loaded this asks for page 3; with 45 the last page was short, so
        // it asks for page 3 too, which is empty until more items exist.
        index2=((newlist.size() + 29) / 30) + 1;
        getData(index2);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resets paging so that handleMessage replaces the list instead of appending.
        index2=1;
        getData(index2);
    }

    /**
     * Renders each News in newlist as a row; clicks on the row body, the ad image and the time
     * label all need a signed-in user, and otherwise show a login prompt dialog.
     */
    public class HYyhAdapter  extends BaseAdapter {
        @Override
        public int getCount() {
            return newlist.size();
        }

        @Override
        public Object getItem(int position) {
            return newlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Standard holder reuse: views are looked up once when a row is inflated and stored in
            // its tag, and recycled rows read them back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.ranking_item_c, null);
                viewHolder.tel = (TextView) convertView.findViewById(R.id.tv_tel);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.shareadd = (TextView) convertView.findViewById(R.id.tv_shareadd);
                viewHolder.channel = (TextView) convertView.findViewById(R.id.tv_channel);
                viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.iv_ad = (ImageView) convertView.findViewById(R.id.iv_ad);
                viewHolder.rl_ggbt = (RelativeLayout) convertView.findViewById(R.id.rl_ggbt);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // String concatenation with an empty string turns any field value into text before it
            // is shown.
            if (newlist != null && newlist.size() > 0) {
                Log.i("aaaaaaaaaaaa",newlist.get(position).toString());
                viewHolder.tel.setText("" + newlist.get(position).getTel());
                viewHolder.title.setText("" + newlist.get(position).getTitle());
                viewHolder.shareadd.setText("" +newlist.get(position).getShareadd());
                String str = "";
                // A non-null newsadd takes priority; otherwise the numeric channel chooses a fixed
                // label, and a code without a case (for example 3, 4 or 5) leaves the label empty.
                if(newlist.get(position).getNewsadd()!=null){
                    str=newlist.get(position).getNewsadd();
                }else {
                    switch (newlist.get(position).getChannel()){
                        case 0:
                            str="链接植入";
                            break;
                        case 1:
                            str="10w+";
                            break;
                        case 2:
                            str="原创";
                            break;
                        case 6:
                            str="推荐";
                            break;
                        case 7:
                            str="今日头条";
                            break;
                        case 8:
                            str="一点资讯";
                            break;
                        case 9:
                            str="微信热文";
                            break;
                        case 10:
                            str="西瓜视频";
                            break;
                        case 11:
                            str="陈翔六点半";
                            break;
                        case 12:
                            str="糗事百科";
                            break;
                        case 13:
                            str="公众号";
                            break;
                        case 14:
                            str="秒发";
                            break;
                    }
                }
                viewHolder.channel.setText(""+str);
                // Replacing the space with a line break and dashes with dots stacks the date above
                // the time in two lines.
                String fundDate=(""+newlist.get(position).getFund_date()).toString();
                fundDate=fundDate.replace(" ","\n");
                fundDate=fundDate.replace("-",".");
                viewHolder.time.setText(fundDate);
                // Listeners are set again on every bind, so a recycled row captures its current
                // position instead of the one it was first built for.
                viewHolder.rl_ggbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(HotActivity.user!=null){
                            Intent intent=new Intent(getActivity(), Articledetails.class);
                            Bundle extras = new Bundle();
                            News news = newlist.get(position);
                            // This changes the News object stored in newlist itself, so if that
                            // row is bound again without newsadd it will show the label for
                            // channel 6.
                            news.setChannel(6);
                            extras.putSerializable("news",news);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }else {
                            CommonDialog dialog = new CommonDialog(getContext(), "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 23);
                            dialog.show();
                        }
                    }
                });
                // The ad image and the time label both open the share screen for this row's item.
                viewHolder.iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(HotActivity.user!=null){
                            News news = newlist.get(position);
                            ShareNews(news);
                        }else {
                            CommonDialog dialog = new CommonDialog(getContext(), "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 23);
                            dialog.show();
                        }
                    }
                });
                viewHolder.time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(HotActivity.user!=null){
                            News news = newlist.get(position);
                            ShareNews(news);
                        }else {
                            CommonDialog dialog = new CommonDialog(getContext(), "再看看", "去登录", "登录即可发布推广，并可跟踪推广效果。", 23);
                            dialog.show();
                        }
                    }
                });

            }
            return convertView;
        }
        class ViewHolder {
            public TextView tel;
            public TextView title;
            public TextView shareadd;
            public TextView channel;
            public TextView time;
            public ImageView iv_ad;
            public RelativeLayout rl_ggbt;
        }
    }
    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp into a relative label by taking the gap to the current
     * time in whole seconds. Example: a gap of 8100 seconds gives days 0 and hours 2, so it
     * returns the two-hours-ago label; 90000 seconds gives days 1 and hours 1, so it returns the
     * yesterday label.
     */
    public String settime(String str){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate =  new Date(System.currentTimeMillis());
        String date2 = simpleDateFormat.format(curDate);
        Date d1 = null;
        try {
            d1 = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = simpleDateFormat.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both values are parsed with the same format, so the current time is also cut to whole
        // seconds.
        long diff = d2.getTime() - d1.getTime();
        long sec = diff/1000;
        int negative = sec < 0 ? -1 : (sec == 0 ? 0 : 1);
        long days = sec / (24 * 60 * 60);
        long remain = sec % (24 * 60 * 60);
        long hours = remain / (60 * 60);
        remain = remain % (60 * 60);
        long mins = remain / 60;
        remain = remain % 60;
        long secs = remain;
        // If the gap is two or more days, or one day with more than 12 hours, no branch sets str,
        // so the input timestamp is returned unchanged.
        if (days > 0) {
            if (days == 1 && hours <= 12) {
                str="昨天";
            }
        } else if (hours > 0) {
            str = hours + "小时前";
        } else if (mins > 0) {
            str = mins + "分钟前";
        } else if (secs >= 0) {
            if (secs < 30) {
                str = "刚刚";
            } else {
                str = secs + "秒前";
            }
        }else {
            str="刚刚";
        }
        return str;
    }
    private void initListView() {
    }
    /**
     * Only the first stored AdTemplate is used; if none are stored, top, bottom and Isfloat keep
     * their current values, which start as empty lists and false.
     */
    public void AdddefaultAd() {
        List<AdTemplate> tslist = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);
        if (tslist != null && tslist.size() > 0) {
            top = JsonUtil.JsonToObj(tslist.get(0).getTop_content(), new TypeToken<ArrayList<adinfo>>() {}.getType());
            bottom = JsonUtil.JsonToObj(tslist.get(0).getBotton_content(), new TypeToken<ArrayList<adinfo>>() {}.getType());
            Isfloat=tslist.get(0).getIsfloata();
        }
    }
    /**
     * Fills in the current user's id, channel 6 and the ad settings before passing the item to the
     * share screen with tab 2. HotActivity.user must be non-null, which the click handlers check
     * before calling this.
     */
    private void ShareNews(News news) {
        Intent intent = new Intent(getActivity(), ShareNewsActivity.class);
        Bundle extras = new Bundle();
        news.setU_id(HotActivity.user.getId());
        news.setChannel(6);
        // The ad lists are whatever AdddefaultAd last loaded into the fields.
        news.setTop_ad(top);
        news.setDown_ad(bottom);
        news.setIsfloat(Isfloat);
        extras.putSerializable("news",news);
        Log.e("分享地址：",news.getShare_link());
        intent.putExtra("tab",2);
        intent.putExtras(extras);
        startActivity(intent);
    }
}
