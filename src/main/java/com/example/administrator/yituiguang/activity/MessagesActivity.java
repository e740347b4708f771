/*
 * Lists the stored push messages (Pulls) in a swipe-to-delete list, tracks which ones are read and
 * keeps an unread count in shared preferences. It also toggles a do-not-disturb flag that stops or
 * resumes JPush. getdbdata reloads pullsList from the database and switches between the list and
 * the empty view; it runs at creation and on every "message" broadcast. Clicking a row marks it
 * read and opens its details, and swiping deletes it; both then recount unread messages through
 * getUnread. The adapter reads the pullsList field directly, so every change to that list is
 * followed by notifyDataSetChanged.
 */
package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.zhy.changeskin.SkinManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 系统消息
 */


public class MessagesActivity extends BaseActivity
        implements SlideAndDragListView.OnMenuItemClickListener,
        SlideAndDragListView.OnListItemClickListener,
        SlideAndDragListView.OnItemDeleteListener {

    /**
     * rightimg5 is the do-not-disturb toggle and rightimg44 the clear-all button, as wired in
     * SetOncilck.
     */
    private ImageView leftimg, rightimg5, rightimg44;
    private TextView pagername;
    private RelativeLayout nodata;
    private SlideAndDragListView<Pulls> listView;
    /**
     * Kept as a field so onDestroy can unregister the receiver that registerBroadCastReceiver3
     * created.
     */
    BroadcastReceiver broadcastReceiver2;

    /**
     * Holds a single right-side delete button; it is built in initMenu and attached to the list in
     * initUiAndListener.
     */
    private Menu mMenu;
    private int Dposition;
    /**
     * The list the adapter shows. getdbdata replaces it wholesale, while onItemDelete and
     * deleteAll change it in place.
     */
    private List<Pulls> pullsList = new ArrayList<Pulls>();
    private final String ACTION_NAME = "发送广播";
    /**
     * Set to 1 when do-not-disturb is on and push is stopped, and 0 otherwise. It mirrors the
     * "mdr" preference.
     */
    private int mdrtype = 0;

    /**
     * The order matters. InitView must find the views before initUiAndListener and getdbdata use
     * them, and initMenu must build mMenu before initUiAndListener hands it to the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        initMenu();
        initUiAndListener();
        SetOncilck();
        getdbdata();
        registerBroadCastReceiver3();
    }


    @Override
    public void InitView() {
        // Restores the last toggle so the icon and JPush state match it. The default of 0 resumes
        // push.
        mdrtype = SharedPreferencesUtil.getInt(this, "mdr", 0);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        rightimg5 = (ImageView) findViewById(R.id.rightimg5);
        rightimg44 = (ImageView) findViewById(R.id.rightimg44);
        pagername = (TextView) findViewById(R.id.pagername);
        listView = (SlideAndDragListView) findViewById(R.id.listView);
        nodata = (RelativeLayout) findViewById(R.id.nodata);
        pagername.setText("系统消息");
        leftimg.setImageResource(R.mipmap.gobreak);
        rightimg44.setImageResource(R.mipmap.new_qinkong);
        if(mdrtype==1){
            rightimg5.setImageResource(R.mipmap.mdr_on);
            JPushInterface.stopPush(this);//停止推送
        }else {
            rightimg5.setImageResource(R.mipmap.mdr_off);
            JPushInterface.resumePush(this);//开启推送
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only redraws rows from the current pullsList; it does not query the database again.
        mAdapter.notifyDataSetChanged();
        MobclickAgent.onResume(this);
    }

    private void registerBroadCastReceiver3() {
        //实例化BroadcastReceiver子类  &  IntentFilter
        broadcastReceiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "message" broadcast causes a full reload from the database.
                getdbdata();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Listens for "message", while this class itself sends "look". The activity therefore
        // never reacts to its own broadcasts.
        intentFilter.addAction("message");
        registerReceiver(broadcastReceiver2, intentFilter);
    }

    @Override
    public void SetOncilck() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.leftimg:
                        MessagesActivity.this.finish();
                        break;
                    case R.id.rightimg44:
                        // This branch only shows the confirmation dialog; no messages are removed
                        // here.
                        CommonDialog dialog = new CommonDialog(MessagesActivity.this, "取消", "删除", "是否删除所有的消息",
                                22);
                        dialog.show();
                        break;
                    case R.id.rightimg5:
                        // The new value goes to both the field and the preference so InitView
                        // restores it next time. For example, mdrtype 1 becomes 0 after a tap,
                        // push resumes and "mdr" is stored as 0.
                        if(mdrtype==1){ //1开启勿扰模式0再次开启
                            mdrtype=0;
                            rightimg5.setImageResource(R.mipmap.mdr_off);
                            JPushInterface.resumePush(MessagesActivity.this);//开启推送
                            SharedPreferencesUtil.putInt(MessagesActivity.this,"mdr",0);

                        }else {
                            mdrtype=1;
                            rightimg5.setImageResource(R.mipmap.mdr_on);
                            JPushInterface.stopPush(MessagesActivity.this);//停止推送
                            SharedPreferencesUtil.putInt(MessagesActivity.this,"mdr",1);
                        }
                        break;
                }
            }
        };
        leftimg.setOnClickListener(onClickListener);
        rightimg5.setOnClickListener(onClickListener);
        rightimg44.setOnClickListener(onClickListener);

    }

    /**
     * @return void
     * @description 全部删除
     */
    public void deleteAll() {
        // Clears the database first, then the in-memory list. getdbdata then finds nothing and
        // shows the empty view. The unread count is set straight to 0 and "look" is broadcast
        // without a recount.
        Daoutil.getpullsManager().deleteAll(Pulls.class);
        pullsList.clear();
        mAdapter.notifyDataSetChanged();
        getdbdata();
        SharedPreferencesUtil.putInt(this,"unread",0);
        Intent mIntent = new Intent("look");
        sendBroadcast(mIntent);

    }




    private void getdbdata() {
        // Reassigns the field, and the adapter sees the new list because it reads the field on
        // every call. notifyDataSetChanged runs only in the non-empty branch; when the result is
        // empty, the list view is simply hidden.
        pullsList = Daoutil.getpullsManager().QueryAllDesc();
        if (pullsList.size() > 0) {
            nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }else{
            nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * @return void
     * @description 删除一条
     */
    @Override
    public void onItemDelete(View view, int position) {
        // The position indexes the same pullsList the adapter draws, so the deleted row and the
        // database object match. The database row is removed before the list entry.
        Pulls pulls = pullsList.get(position);
        Daoutil.getpullsManager().deleteObject(pulls);
        pullsList.remove(position);
        mAdapter.notifyDataSetChanged();
        getUnread();
    }

    /**
     * @return void
     * @description 已查看
     */
    @Override
    public void onListItemClick(View v, int position) {
        // A state of 1 means read. It is saved to the database before the details screen opens,
        // and the Pulls object travels there as a Serializable extra.
        Pulls pulls = pullsList.get(position);
        pulls.setState(1);
        pullsList.get(position).setState(1);
        Daoutil.getpullsManager().updateObject(pulls);
        mAdapter.notifyDataSetChanged();
        Intent intent = new Intent(MessagesActivity.this, MessageParticularsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pulls", pulls);
        intent.putExtras(bundle);
        startActivity(intent);
        getUnread();
    }

    /**
     * Recounts from the database instead of decrementing, so the stored count stays right whatever
     * it held before. For example, five messages with states 1,0,1,0,0 give an unread count of 3
     * and no broadcast; if all five are 1, the count is 0 and "look" is sent. If the query returns
     * null, the stored value is kept and the broadcast depends on it alone.
     */
    private void getUnread() {
        List<Pulls> pushList = Daoutil.getpullsManager().QueryAllDesc();
        int unread = SharedPreferencesUtil.getInt(MessagesActivity.this, "unread", 0);
        if (pushList != null) {
            unread = 0;
            SharedPreferencesUtil.putInt(MessagesActivity.this, "unread", 0);
            for (int i = 0; i < pushList.size(); i++) {
                if (pushList.get(i).getState() != 1) {
                    unread++;
                }
            }
            SharedPreferencesUtil.putInt(MessagesActivity.this, "unread", unread);

        }
        if (unread == 0) {
            Intent mIntent = new Intent("look");
            sendBroadcast(mIntent);
        }

    }

    /**
     * All arguments are ignored, so every button in every direction gets the same result.
     */
    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        // every menu click deletes the item
        return 2;
    }


    public void initMenu() {
        // Builds one red "删除" button for the right-side swipe, with its width taken from a
        // dimension resource.
        mMenu = new Menu(true, true);
        mMenu.addItem(new MenuItem.Builder().setWidth((int) getResources().getDimension(R.dimen.slv_item_bg_btn_width_img))
                .setBackground(ContextCompat.getDrawable(this, R.color.holo_red_dark))
                .setDirection(MenuItem.DIRECTION_RIGHT).setTextColor(Color.WHITE).setTextSize(15).setText("删除")
                .build());
    }


    /**
     * Relies on listView from InitView and mMenu from initMenu already being set.
     */
    public void initUiAndListener() {
        listView.setMenu(mMenu);
        listView.setAdapter(mAdapter);
        listView.setOnListItemClickListener(this);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemDeleteListener(this);
    }

    /**
     * Created when the activity object is constructed, so it already exists when onCreate binds
     * it. getItemId returns the position, so ids shift after a delete.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return pullsList.size();
        }

        @Override
        public Object getItem(int position) {
            return pullsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomViewHolder holder = null;
            View view = null;
            // A recycled row reuses the holder stored in its tag instead of searching the views
            // again.
            if (convertView == null) {
                holder = new CustomViewHolder();
                view = LayoutInflater.from(MessagesActivity.this).inflate(R.layout.messages_item, null);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.time = (TextView) view.findViewById(R.id.time);
                holder.desc = (TextView) view.findViewById(R.id.desc);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (CustomViewHolder) view.getTag();
            }
            Pulls pulls = pullsList.get(position);
            holder.title.setText(pulls.getTitle());
            String time = settime(pulls.getSend_date());
            holder.time.setText(time);
            // Both branches set visibility, because a recycled row may still carry the previous
            // item's setting.
            if (pulls.getDesc() != null) {
                holder.desc.setVisibility(View.VISIBLE);
                holder.desc.setText(pulls.getDesc());
            } else {
                holder.desc.setVisibility(View.GONE);
            }

            // Read messages are fully grey. Other states get a black title and description with a
            // grey time. Colors are set in both branches for the same recycling reason.
            if (pulls.getState() == 1) {
                holder.title.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.gray_text2));
                holder.desc.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.gray_text2));
                holder.time.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.gray_text2));
            } else {
                holder.title.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.black));
                holder.desc.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.black));
                holder.time.setTextColor(ContextCompat.getColor(MessagesActivity.this, R.color.gray_text));
            }
            return view;
        }

        class CustomViewHolder {
            public TextView title, time, desc;
        }

    };


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Formats the current time and parses it back, so both dates are compared at whole-second
     * precision. diff is the age in seconds. For example, 90000 gives day 1 and hour 1, so "昨天" is
     * returned; 172800 gives day 2 and the raw timestamp. 7300 gives "2小时前", 45 gives "45秒前" and
     * 20 gives "刚刚". A future time such as -100 gives min -1 and sec -40 because of Java's signed
     * remainder, which falls through to the last branch, "刚刚".
     */
    public String settime(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createtime = sdf.format(new Date());
        Date d1 = null;
        try {
            d1 = sdf.parse(timestamp);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Date d2 = null;
        try {
            d2 = sdf.parse(createtime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        long diff = (d2.getTime() - d1.getTime()) / 1000;
        long day = diff / (24 * 60 * 60);
        long hour = (diff % (24 * 60 * 60) / (60 * 60));
        long min = (diff % (60 * 60) / 60);
        long sec = diff % 60;
        String timevalue = "";
        int flag = diff < 0 ? -1 : (diff == 0 ? 0 : 1);
        if (day > 0) {
            // "昨天" covers ages from 24 hours up to just under 37 hours; anything older shows the
            // original timestamp.
            if (day == 1 && hour <= 12) {
                timevalue = "昨天";
            } else {
                timevalue = timestamp;
            }
        } else if (hour > 0) {
            timevalue = hour + "小时前";
        } else if (min > 0) {
            timevalue = min + "分钟前";
        } else if (sec >= 0) {
            if (sec < 30) {
                timevalue = "刚刚";
            } else {
                timevalue = sec + "秒前";
            }
        } else {
            timevalue = "刚刚";
        }
        return timevalue;
    }

    @Override
    protected void onDestroy() {
        // Undoes the skin registration and the receiver registration from onCreate; the null check
        // covers a receiver that was never created.
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
        if (broadcastReceiver2 != null) {
            unregisterReceiver(broadcastReceiver2);
        }
    }
}
