/*
 * Shows the user's withdrawal records as a paged list with pull-down refresh and pull-up
 * load-more. LoadData posts the uid and the page index, and the success callback passes the raw
 * response string to mUIHandler. On page 1 the handler rebuilds records; on later pages it appends
 * to records; then it tells the adapter to redraw from records. Each refresh listener waits on a
 * new thread, sets index and calls LoadData. An empty "[]" page or a failed request steps index
 * back, so the next pull-up asks for the same page again.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.Withdraw;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.widget.PullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawRecordActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    private PullToRefreshView mPullToRefreshView;//刷新加载
    private ImageView leftimg;
    private TextView pagername;
    private ListView mListView;
    /**
     * Page number sent to the server, starting at 1; a response handled while it is 1 replaces the
     * list, and any higher value appends to it.
     */
    private int index = 1;
    private WithDrawalAdapter adapter;
    private Handler mUIHandler;
    /**
     * On page-1 loads, list receives the parsed page; records is what the adapter actually
     * displays.
     */
    private List<Withdraw> list = new ArrayList<Withdraw>();
    private List<Withdraw> records = new ArrayList<Withdraw>();

    {
        // The handler is built in an instance initializer, so it is bound to the looper of the
        // thread that constructs the activity; only messages with what == 1 are handled.
        mUIHandler = new Handler() {
            private Withdraw mWithdraw;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        if (msg.obj != null) {
                            String result = (String) msg.obj;
                            // Responses that are empty, equal to ERROR, or equal to "error" are
                            // skipped entirely: records, the adapter and both refresh indicators
                            // are left untouched.
                            if (!("".equals(result)) &&
                                    !(ERROR).equals(result) &&
                                    !("error").equals(result)) {
                                // A page-1 result clears records and then copies each parsed
                                // Withdraw into a new one built from its money, createdate, state
                                // and cost.
                                if (index == 1) {
                                    records.clear();
                                    list = JsonUtil.JsonToObj(result, new TypeToken<List<Withdraw>>() {
                                    }.getType());
                                    for (int i = 0; i < list.size(); i++) {
                                        String createdate=list.get(i).getCreatedate();//创建时间
                                        Double money=list.get(i).getMoney();//提现金额
                                        Double cost=list.get(i).getCost();//服务
                                        Integer state=list.get(i).getState();//提现状态
                                        mWithdraw=new Withdraw(money,createdate,state,cost);
                                        records.add(mWithdraw);
                                    }
                                    // The adapter must be notified after records changes so the
                                    // ListView re-reads getCount and getView; completing both
                                    // header and footer closes whichever indicator started the
                                    // request.
                                    adapter.notifyDataSetChanged();
                                    mPullToRefreshView.onHeaderRefreshComplete();
                                    mPullToRefreshView.onFooterRefreshComplete();
                                } else {
                                    // A literal "[]" means there is no further page; index is
                                    // stepped back, so after an empty page 3 it is 2 and the next
                                    // pull-up requests page 3 again.
                                    if (!("[]").equals(result)) {
                                        List<Withdraw> list = JsonUtil.JsonToObj(result, new TypeToken<List<Withdraw>>() {
                                        }.getType());
                                        records.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        mPullToRefreshView.onHeaderRefreshComplete();
                                        mPullToRefreshView.onFooterRefreshComplete();
                                    } else {
                                        ToastShow("没有更多了");
                                        mPullToRefreshView.onFooterRefreshComplete();
                                        index = index - 1;
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
//    页面背景
        SkinManager.getInstance().register(this);
        themes();
        InitView();
    }

    @Override
    public void LoadData() {
        // The server receives the current user's id and the current index as form parameters; the
        // reply is handled as a plain string.
        OkGo.post("http://www.host.example/EpromotionApi/findwithdraw")
                .params("uid", user.getId())
                .params("index", index)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The result is wrapped in a what = 1 message so that mUIHandler does the
                        // parsing and list updates.
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure a load-more is rolled back, for example index 3 back to 2,
                        // while page 1 stays at 1; both indicators are closed either way.
                        if (index > 1) index = index - 1;
                        mPullToRefreshView.onHeaderRefreshComplete();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                });
    }

    @Override
    public void InitView() {
        //获取数据
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_goods_list);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("提现记录");
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.withdrawal_lv);
        adapter = new WithDrawalAdapter();
        mListView.setAdapter(adapter);
        // The first load runs with index 1, after the adapter is attached, so the handler's
        // notifyDataSetChanged reaches a ListView that is ready.
        LoadData();
    }

//    以下是加载数据的核心代码
    @Override
    public void onFooterRefresh(final PullToRefreshView view) {
        // Pull-up waits 2 seconds on a new thread, then advances index by one and requests that
        // page.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(2000);
                    index = index + 1;
                    LoadData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        // Pull-down waits 1.5 seconds on a new thread and resets index to 1, so the response
        // replaces records instead of appending.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500);
                    index = 1;
                    LoadData();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    //    页面背景
        SkinManager.getInstance().unregister(this);
    }

    /**
     * The adapter holds no data of its own; it reads the activity's records list directly.
     */
    class WithDrawalAdapter extends BaseAdapter {
        private Date data;

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }
        //利用一个成员变量的对象代替此类，充分利用空间
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are inflated and their four text views looked up once, then cached in the
            // tag; recycled rows fetch the holder from that tag.
            ViewHolder holder=null;
            if(convertView==null){
                holder=new ViewHolder();
                convertView = View.inflate(WithdrawRecordActivity.this, R.layout.withdraw_item, null);
                holder.createdate=(TextView)convertView.findViewById(R.id.createdate);
                holder.money=(TextView)convertView.findViewById(R.id.money);
                holder.cost=(TextView)convertView.findViewById(R.id.cost);
                holder.state=(TextView)convertView.findViewById(R.id.state);
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder) convertView.getTag();
            }
            Withdraw withdraw = records.get(position);
            holder.createdate.setText(""+withdraw.getCreatedate());
            holder.money.setText(""+withdraw.getMoney());
            holder.cost.setText(""+withdraw.getCost());
              // State codes map to labels: 1 application, 2 approved, 3 succeeded, 4 failed, 6
              // refused; any other value sets no text.
              if (1==withdraw.getState()){
                  holder.state.setText("提现申请");
              }else if (2== withdraw.getState()) {
                  holder.state.setText("同意提现");
              }else if (3== withdraw.getState()){
                  holder.state.setText("提现成功");
              }else if (4== withdraw.getState()){
                  holder.state.setText("提现失败");
              }else if (6== withdraw.getState()){
                  holder.state.setText("拒绝提现");
              }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }
        class ViewHolder{
            private TextView createdate;
            private TextView money;
            private TextView cost;
            private TextView state;
        }
    }
}
