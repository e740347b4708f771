/*
 * Shows a paged ranking of Invite records in a pull-to-refresh ListView and keeps a local Invite
 * table as an offline cache. On start it shows rows already in memory or in the table. It fetches
 * page 1 from the server only when there are no rows or the stored fetch date is not today. A
 * header pull resets the page counter to 1 and a footer pull advances it. Each reply reaches
 * mUIHandler as message 5, which replaces or appends rows, rewrites the cache on a background
 * thread and ends the pull indicators; index3 and invitelist are shared by the callbacks, the
 * handler and the adapter.
 */
package com.example.administrator.yituiguang.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.LoadingDialog;
import com.example.administrator.yituiguang.entity.Data3;
import com.example.administrator.yituiguang.entity.Invite;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.NetWorkUtils;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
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
 * Serves as both header and footer refresh listener for the PullToRefreshView. findViews must run
 * before any load, because the loads use the dialog, handler and adapter it creates.
 */
public class Tab3ListFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{
    private ListView listView;
    private MyBaseadapter3 adapter;
    private PullToRefreshView pull_goods_list;
    private View placeHolderView;
     /**
      * Number of the last requested page, starting at 1. It rises before a footer load and drops
      * back when that load fails or returns an empty page, so it tracks the last page actually
      * shown.
      */
     int index3 =1;
    /**
     * JSON encoding of the string "error", compared with server replies in mUIHandler as one of
     * the failure forms.
     */
    String ERROR = JsonUtil.ObjToJson("error");
    /**
     * Rows the adapter reads directly. Page 1 or the cache replaces it, later pages extend it, and
     * every change must be followed by notifyDataSetChanged.
     */
    List<Invite> invitelist = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Main-looper handler used only to post the delayed load runnables; replies are processed
     * separately by mUIHandler.
     */
    private Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.page_tab_fragment_layout,container,false);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound first, since load3 uses the loadingDialog, handler and adapter set
        // up in findViews.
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
        adapter = new MyBaseadapter3();
        listView.setAdapter(adapter);
    }
    private void initListView() {
          load3();
    }


    /**
     * Runs off the main thread. It wipes the Invite table and writes a copy of the whole in-memory
     * list, one write at a time, so the cache holds every page loaded so far. Any type other than 3
     * does nothing.
     */
    private void getDataToList(int type) {
        // Snapshot taken on the calling thread, so the background writer works on its own list
        // rather than on invitelist, which the UI thread may clear or replace.
        final List<Invite> rows = new ArrayList<>(invitelist);
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(type==3){
                    // Locking on Invite.class serializes overlapping rewrites, so one thread's
                    // delete cannot fall between another thread's delete and insert.
                    synchronized (Invite.class) {
                        Daoutil.getinviteManager().deleteAll(Invite.class);
                        Daoutil.getinviteManager().insertMultObject(rows);
                    }
                }
            }
        }.start();

    }
    /**
     * Stores today's date under loadTime3 before sending. Later date checks therefore skip the
     * automatic reload even if this request fails.
     */
    private void loadNews(final int index3) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String curTime = getCurTime();
                SharedPreferencesUtil.putString(getActivity(),"loadTime3",curTime);
                // The page number is sent as the pagenum form field. On success the raw body goes
                // to mUIHandler as message 5 and is parsed there.
                OkGo.post("http://www.promo-api.example/EpromotionApi/usersinvite").params("pagenum",index3).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        android.os.Message msg = mUIHandler.obtainMessage(5);
                        msg.obj = s;
                        msg.sendToTarget();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // When offline, no message is posted, so the cache fallback does not run;
                        // the dialog is closed, the pull indicators are ended and a load-more's page
                        // number is stepped back.
                        if(!(NetWorkUtils.isNetworkConnected(getActivity()))){
                            loadingDialog.dismiss();
                            Toast.makeText(getActivity(), "没有网络连接，请检查网络设置", Toast.LENGTH_SHORT).show();
                            StopComplete();
                            // Writes the field through the outer reference because the parameter
                            // index3 shadows it; a failed load-more of page 3 sets the counter
                            // back to 2.
                            if (index3 > 1) Tab3ListFragment.this.index3 = index3 - 1;
                        }else {
                            android.os.Message msg1 = mUIHandler.obtainMessage(5);
                            msg1.obj = "error";
                            msg1.sendToTarget();
                        }
                    }
                });
                // Runs right after the request is queued and before any reply, so it only redraws
                // the current rows.
                notifyAdpterdataChanged();
            }
        }, 0);
    }
    /**
     * Day-level date string. Comparing it with the stored loadTime3 decides whether cached rows
     * are fresh enough to skip fetching page 1.
     */
    public String getCurTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }
    private void notifyAdpterdataChanged() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Advanced before loading, for example from 2 to 3; the failure and empty-page paths step
        // it back.
        index3++;
        loadNews(index3);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull always refetches page 1, and mUIHandler then replaces the whole list with
        // it.
        index3 = 1;
        loadNews(index3);
    }
   /**
    * Ends both indicators, because the reply does not record which pull started the load.
    */
   public void StopComplete(){
       pull_goods_list.onFooterRefreshComplete();
       pull_goods_list.onHeaderRefreshComplete();
   }
    private class MyBaseadapter3 extends BaseAdapter {

        @Override
        public int getCount() {
            return invitelist.size();
        }

        @Override
        public Object getItem(int position) {
            return invitelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflated rows are reused through the ViewHolder stored in the view's tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.ranking_item_b, null);
                holder.num_img = (ImageView) convertView.findViewById(R.id.num_img);
                holder.name=(TextView) convertView.findViewById(R.id.name);
                holder.money=(TextView) convertView.findViewById(R.id.money);
                holder.num=(TextView) convertView.findViewById(R.id.num);
                holder.num_text=(TextView) convertView.findViewById(R.id.num_text);
                holder.ico=(SimpleDraweeView) convertView.findViewById(R.id.ico);
                holder.vip=(LinearLayout) convertView.findViewById(R.id.vip);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if(invitelist.size()>0){
                Invite invite=invitelist.get(position);
                DecimalFormat df = new DecimalFormat("#0.00");
                // Positions 0 to 2 show a medal image and later ones a 1-based rank text, so
                // position 4 shows "5". Both branches set both visibilities because a recycled
                // view may carry the other state.
                if (position<3) {
                    holder.num_img.setVisibility(View.VISIBLE);
                    holder.num_text.setVisibility(View.GONE);
                    switch (position){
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
                    holder.num_text.setText(position+1+"");
                }
                holder.name.setText(invite.getName());
                holder.num.setText(invite.getSum()+"");
                holder.ico.setImageURI(invite.getU_ico());
                holder.money.setText(invite.getMoney()+"");
                // The VIP badge shows only when type equals 1. It is hidden otherwise so that
                // recycled rows do not keep a stale badge.
                if (invite.getType()==1){
                    holder.vip.setVisibility(View.VISIBLE);
                }else {
                    holder.vip.setVisibility(View.GONE);
                }
            }


            return convertView;
        }
        class ViewHolder {
            public ImageView num_img;
            public TextView name;
            public TextView money;
            public TextView num;
            public TextView num_text;
            public SimpleDraweeView ico;
            public LinearLayout vip;
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the fragment. Message 5 carries a server reply or failure marker; message 1 runs
     * only the daily reload check.
     */
    private Handler mUIHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    if (msg.obj != null) {
                        String message = (String) msg.obj;
                        // Failure can arrive as an empty body, the JSON-encoded "error" (ERROR),
                        // or the plain "error" posted by onError. The fallback reads the cached
                        // Invite rows, which already hold every page shown, in place of the current
                        // list, and steps a load-more's page number back.
                        if ("".equals(message)||ERROR.equals(message)||"error".equals(message)) {
                            // A failed load-more of page 4 puts the counter back to 3, so the next
                            // footer pull asks for page 4 again.
                            if (index3 > 1) index3--;
                            List<Invite> dataLists = Daoutil.getinviteManager().QueryAll(Invite.class);
                            if (dataLists!=null&&dataLists.size()>0) {
                                invitelist.clear();
                                for (int i = 0; i < dataLists.size(); i++) {
                                    Invite invite = dataLists.get(i);
                                    invitelist.add(invite);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Page 1 replaces the list with a newly parsed one. The adapter reads
                            // the field and so sees the new list; the cache is then rewritten to
                            // match.
                            if (index3 == 1) {
                                java.lang.reflect.Type type = new TypeToken<List<Invite>>() {
                                }.getType();
                                invitelist = JsonUtil.JsonToObj(message, type);
                                adapter.notifyDataSetChanged();
                                getDataToList(3);
                            } else {
                                // "[]" marks an empty page. The counter reverts and the rows stay
                                // as they are.
                                if(!"[]".equals(message)) {
                                    java.lang.reflect.Type type = new TypeToken<List<Invite>>() {
                                    }.getType();
                                    List<Invite> nextPage = JsonUtil.JsonToObj(message,type);
                                    invitelist.addAll(nextPage);
                                    adapter.notifyDataSetChanged();
                                    getDataToList(3);
                                }else {
                                    index3--;
                                    Toast.makeText(getActivity(),"没有更多了",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    StopComplete();
                    loadingDialog.dismiss();
                    // falls through to the daily reload check
                case 1:
                    String curTime = getCurTime();
                    // loadNews stores today's date before requesting, so after a load this check
                    // normally matches and no further reload is issued.
                    loadTime3 = SharedPreferencesUtil.getString(getActivity(), "loadTime3", "");
                    if (!curTime.equals(loadTime3)) {
                        loadNews(1);
                    }
                    loadingDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Date of the last fetch as read from shared preferences. loadNews writes it, and load3,
     * loaddatafoDb and the handler read it.
     */
    private String loadTime3 ="";
    /**
     * Shows the dialog, then after 100 ms chooses between the rows in memory and the cached table.
     */
    private void load3() {
        loadingDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String curTime = getCurTime();
                // Rows already in memory are shown at once. Page 1 is fetched only when the stored
                // date is not today; otherwise the dialog is simply closed.
                if (invitelist != null && invitelist.size()>0) {
                    adapter.notifyDataSetChanged();
                    loadTime3 = SharedPreferencesUtil.getString(getActivity(),"loadTime3", "");
                    if (curTime.equals(loadTime3)) {
                        loadingDialog.dismiss();
                    } else {
                        loadNews(1);
                    }
                } else {
                    loaddatafoDb();

                }
            }
        }, 100);
    }

    /**
     * Reads the whole Invite table into invitelist. If it returns null or no rows, page 1 is
     * fetched and the dialog stays up until the reply closes it. Otherwise the cached rows are
     * shown and refetched only on a new day.
     */
    private void loaddatafoDb() {
        invitelist= Daoutil.getinviteManager().QueryAll(Invite.class);
        if (invitelist!=null &&invitelist.size()>0) {
            String curTime = getCurTime();
            loadTime3 = SharedPreferencesUtil.getString(getActivity(), "loadTime3", "");
            adapter.notifyDataSetChanged();
            loadingDialog.dismiss();
            if (!curTime.equals(loadTime3)) {
                loadNews(1);
            }
        } else {
            loadNews(1);
        }
    }
}
