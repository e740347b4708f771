/*
 * Lists ad templates from the local database, then swaps in the current user's list from the
 * server while keeping local templates the server lacks. onResume reads the database, shows either
 * the list or the empty view, and starts a POST request. Both callbacks post message 1 to
 * mUIHandler, which rebuilds mList on the UI thread and refreshes the adapter. Tapping a row
 * parses its top and bottom JSON into the static lists. It then either opens the editor (type 1)
 * or hands the content to Articledetails and closes. The swipe menu offers delete, but deleting
 * only shows a message.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.AdTemplate;
import com.example.administrator.yituiguang.entity.adinfo;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AdTemplateList  extends BaseActivity implements SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnListItemClickListener,
        SlideAndDragListView.OnItemDeleteListener{
    private TextView pagername;
    private ImageView leftimg;
    private ImageView rightimg3;
    private ImageView rightimg4;
    private SlideAndDragListView<AdTemplate> listView;
    private RelativeLayout nodata;
    /**
     * mAdapter reads this field on every call, and onResume and mUIHandler replace it as a whole,
     * so the new contents only show after notifyDataSetChanged or setAdapter.
     */
    private List<AdTemplate> mList = new ArrayList<>();
    private List<AdTemplate> mList2 = new ArrayList<>();
    private Menu mMenu;
    /**
     * Public static, together with bottom, so other screens can read the parsed content after a
     * tap; onListItemClick replaces both lists on every tap.
     */
    public static ArrayList<adinfo> top = new ArrayList<>();
    public static ArrayList<adinfo> bottom = new ArrayList<>();
/**
 * Read from the launching intent's "type" extra, default 0. A value of 1 makes a tap open the ad
 * editor, and any other value returns the template to Articledetails.
 */
private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_template_list);
        // Result code 2 is set before anything else, so the caller gets it however the screen
        // closes: back arrow, back key, or finish after a tap.
        setResult(2, new Intent());
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        initMenu();
        initUiAndListener();

        SetOncilck();
    }
    public void InitView(){
        super.InitView();
        // InitView runs from onCreate before initMenu and initUiAndListener, which need listView
        // to be assigned here.
        type = getIntent().getIntExtra("type",0);
        pagername = (TextView)findViewById(R.id.pagername);
        leftimg = (ImageView)findViewById(R.id.leftimg) ;
        rightimg3 = (ImageView) findViewById(R.id.rightimg3);
        rightimg4 = (ImageView) findViewById(R.id.rightimg4);
        listView= (SlideAndDragListView<AdTemplate>)findViewById(R.id.listView);
        nodata= (RelativeLayout)findViewById(R.id.nodata);
        pagername.setText("广告模板");
        leftimg.setImageResource(R.mipmap.gobreak);
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // mList is still empty at this point, so first creation always shows the empty view;
       // onResume decides again from the database.
       if (mList!=null&&mList.size()>0){
           listView.setVisibility(View.VISIBLE);
           nodata.setVisibility(View.GONE);
       }else{
           mList=new ArrayList<>();
           listView.setVisibility(View.GONE);
           mList=new ArrayList<>();
           nodata.setVisibility(View.VISIBLE);
       }
    }





    @Override
    public void LoadData() {
        // Both callbacks send message 1, and mUIHandler is the only place the dialog is dismissed.
        loadingDialog.show();
        String id = user.getId();
        OkGo.post("http://www.promo-api.example/EpromotionApi/findadtemplate").params("uid",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw JSON string travels as msg.obj; parsing and list changes happen
                        // in handleMessage on the UI thread.
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg = mUIHandler.obtainMessage(1);
                        // handleMessage treats "error" as no data, so the database rows stay and
                        // only the visibility check and dialog dismissal run.
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    public void SetOncilck() {
        super.SetOncilck();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                }
            }
        };

        rightimg3.setOnClickListener(click);

    }
    @Override
    protected void onResume() {
       // Rereads every stored template each time the screen comes to the front, so templates saved
       // in the editor show up on return.
       mList = Daoutil.getadTemplateManager().QueryAll(AdTemplate.class);

        if (mList!=null&&mList.size()>0){
            listView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }else{
            mList=new ArrayList<>();
            listView.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
        // Without a user no request is sent and no loading dialog appears, so only database rows
        // are listed.
        if (user!=null) {

           LoadData();
        }
        // Setting the adapter again makes the list query getCount against the newly assigned
        // mList.
        initUiAndListener();
        super.onResume();
        MobclickAgent.onResume(this);
    }


    public void initMenu() {
        // Adds one item on the right side, so a swipe reveals a single red delete button whose
        // width comes from a dimension resource.
        mMenu = new Menu(true, true);
        mMenu.addItem(new MenuItem.Builder().setWidth((int) getResources()
                .getDimension(R.dimen.slv_item_bg_btn_width_img))
                .setBackground(ContextCompat.getDrawable(this, R.color.holo_red_dark))
                .setDirection(MenuItem.DIRECTION_RIGHT)
                .setTextColor(Color.WHITE)
                .setTextSize(15)
                .setText("删除")
                .build());

    }

    public void initUiAndListener() {
        listView.setMenu(mMenu);
        listView.setAdapter(mAdapter);
        listView.setOnListItemClickListener(this);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemDeleteListener(this);


    }
    private BaseAdapter mAdapter = new BaseAdapter() {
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
            CustomViewHolder holder = null;
            // Rows are recycled: a view is inflated only when none is passed in, and its holder is
            // stored as the tag so later calls skip findViewById.
            if (convertView == null) {
                holder = new CustomViewHolder();
                convertView = LayoutInflater.from(AdTemplateList.this).inflate(R.layout.adtemplate_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.data = (TextView) convertView.findViewById(R.id.data);
                convertView.setTag(holder);
            } else {
                holder = (CustomViewHolder) convertView.getTag();
            }

            AdTemplate adt = (AdTemplate) getItem(position);
            holder.name.setText(adt.getTemplate_name());
            holder.data.setText("创建时间："+adt.getEstablish_date());
            return convertView;
        }

        class CustomViewHolder {
            public TextView name;
            public TextView data;
        }
    };

    @Override
    public int onMenuItemClick(View v, final int itemPosition, int buttonPosition, int direction) {
        Log.i("****", "onMenuItemClick   " + itemPosition + "   " + buttonPosition + "   " + direction);

        // Nothing in this method changes mList or the database; only the returned code goes back
        // to SlideAndDragListView.
        return 2;
    }

    @Override
    public void onListItemClick(View v, int position) {
        AdTemplate adt = mList.get(position);
        // Both lists are reset first, so a template with no top or bottom content does not keep
        // the previous tap's items.
        top = new ArrayList<>();
        bottom = new ArrayList<>();
        if (adt.getTop_content()!=null){
            top = (ArrayList<adinfo>)JsonUtil.JsonToObj(adt.getTop_content(),new TypeToken<ArrayList<adinfo>>() {}.getType());
        }
        if (adt.getBotton_content()!=null){
            bottom = (ArrayList<adinfo>)JsonUtil.JsonToObj(adt.getBotton_content(),new TypeToken<ArrayList<adinfo>>() {}.getType());
        }
        if (type==1){//1 进入广告制作
            // A state of 1 never reaches the editor; the user only sees a message.
            if (adt.getState()!=1) {//非1代表本地模板
                Intent intent = new Intent(this, AdMakeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("adt", adt);
                // comeFrom is set to 1 for this entry path, and the whole template goes along as a
                // Serializable extra.
                intent.putExtra("comeFrom",1);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                    ToastShow("网络模板不可以编辑");
            }
        }else {
            // An isfloat of 1 turns suspend on in Articledetails, and any other value, including
            // 0, turns it off.
            Articledetails.issuspend = (adt.getIsfloat()==1 ? true : false);
            // The null checks keep Articledetails' earlier lists whenever parsing gave null.
            if (top!=null){
                Articledetails.top = top;
            }
            if (bottom!=null){
                Articledetails.bottom = bottom;
            }
            finish();
        }

    }

    @Override
    public void onItemDelete(View view, int position) {
        // Nothing is removed from mList or the database, so the row stays after the delete
        // gesture.
        ToastShow("模板暂不支持删除");

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call from onCreate, so SkinManager stops holding this activity.
        SkinManager.getInstance().unregister(this);

    }
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * Created as a field on the main thread, so handleMessage runs on the UI thread and may touch
     * views and mList.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what== 1 ){
                    if (msg.obj!=null) {
                        String data = (String) msg.obj;
                        // Parsing is skipped for an empty body, the base class's ERROR marker, the
                        // "error" string from onError, and an empty JSON array; in those cases
                        // mList keeps the database rows.
                        if (!"".equals(data) && !ERROR.equals(data) && !"error".equals(data) && !"[]".equals(data)) {
                            // Keeps the database rows before the server list replaces mList.
                            List<AdTemplate> local = mList;
                            mList = (List<AdTemplate>) JsonUtil.JsonToObj(data, new TypeToken<List<AdTemplate>>() {
                            }.getType());
                            //编辑器保存（有创建时间）而未上传的本地模板留在列表里
                            for (int i = 0; mList != null && i < local.size(); i++) {
                                // Example: the database has A and B, B with a creation date, and
                                // the server returns only A. A matches by id, while B does not and
                                // has a date, so the list becomes A, B. If parsing gave null, the
                                // loop condition skips the merge.
                                boolean uploaded = false;
                                // Any id match with a server row marks this local row as already
                                // uploaded.
                                for (AdTemplate t : mList) uploaded |= local.get(i).getId().equals(t.getId());
                                // Local rows with no creation date are dropped when the server
                                // does not return them.
                                if (!uploaded && local.get(i).getEstablish_date() != null) mList.add(local.get(i));
                            }
                            listView.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                // Runs for every message, including skipped or failed responses. A null parse
                // result becomes an empty list here, which shows the empty view.
                if (mList!=null&&mList.size()>0){
                    listView.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                }else{
                    mList=new ArrayList<>();
                    listView.setVisibility(View.GONE);
                    mList=new ArrayList<>();
                    nodata.setVisibility(View.VISIBLE);
                }

                loadingDialog.dismiss();
            }
        }
    };


}
