/*
 * Shows a screen titled for customization with a list of SellerSet entries loaded from the server.
 * onCreate sets up the views and attaches mAdapter, then LoadData posts the user id. The OkGo
 * callback passes the response text, or "error" on failure, to mUIHandler as message 1. The
 * handler parses it into list, refreshes the adapter and closes the loading dialog. SkinManager
 * and Umeng calls are paired across the lifecycle methods.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.SellerSet;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 定制
 */
public class CustomizationActivity extends BaseActivity {

    TextView pagername;
    ImageView leftimg;

    private ListView listView;

    /**
     * Empty until the reply is parsed, so no rows show at first; the handler swaps in a new list
     * object rather than filling this one.
     */
    private List<SellerSet> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization);
        SkinManager.getInstance().register(this);
        themes();

        InitView();
        LoadData();
    }

    @Override
    public void InitView() {
        // Runs the base class InitView first, before this screen looks up its own views.
        super.InitView();
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        listView = (ListView) findViewById(R.id.listView);
        pagername.setText("定制");
        leftimg.setImageResource(R.mipmap.gobreak);
        listView.setAdapter(mAdapter);

        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void LoadData() {
        loadingDialog.show();

        String uid = null;
        if (user != null) {
            uid = user.getId();
        }

        PostRequest request = OkGo.post("http://www.app-api.example/EpromotionApi/findsellersetin")
                .params("uid", uid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Message msg = mUIHandler.obtainMessage(1);
                msg.obj = s;
                msg.sendToTarget();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Any failure becomes the "error" marker, which the handler answers with a toast
                // instead of parsing.
                Message msg = mUIHandler.obtainMessage(1);
                msg.obj = "error";
                msg.sendToTarget();
            }
        });
    }


    /**
     * Built while the activity object is constructed on the main thread, so its messages run on
     * that thread, where the list and dialog can be updated.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.obj != null) {
                    String json = (String) msg.obj;
                    // For example, a reply of "" or "error" skips parsing and shows the busy
                    // toast, while any other text is handed to JsonUtil to become SellerSet
                    // objects.
                    if (!"".equals(json) && !ERROR.equals(json) && !"error".equals(json)) {
                        Type type = new TypeToken<List<SellerSet>>() {
                        }.getType();
                        // getCount, getItem and getView read list each time they run, so assigning
                        // a new list and calling notifyDataSetChanged is enough to redraw the
                        // rows.
                        list = (List<SellerSet>) JsonUtil.JsonToObj(json, type);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //ERROR  服务器连接失败
                        //error 链接网络失败
                        ToastShow("现在有点忙，过会儿再试试");
                    }
                }
                // Sits outside the null check, so the dialog shown in LoadData closes for every
                // message 1.
                loadingDialog.dismiss();
            }
        }
    };

    private BaseAdapter mAdapter = new BaseAdapter() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomViewHolder holder = null;
            // A new row inflates contact_item and stores its five text views in a holder tag; a
            // recycled row takes the holder from its tag instead of searching the view tree again.
            if (convertView == null) {
                holder = new CustomViewHolder();
                convertView = LayoutInflater.from(CustomizationActivity.this).inflate(R.layout.contact_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.qq = (TextView) convertView.findViewById(R.id.qq);
                holder.tel = (TextView) convertView.findViewById(R.id.tel);
                holder.wx = (TextView) convertView.findViewById(R.id.wx);
                holder.ggtoufang = (TextView) convertView.findViewById(R.id.ggtoufang);
                convertView.setTag(holder);
            } else {
                holder = (CustomViewHolder) convertView.getTag();
            }
            SellerSet sellerSet = (SellerSet) getItem(position);

            holder.name.setText(sellerSet.getSellerName());
            holder.qq.setText(sellerSet.getSellerQQ());
            holder.tel.setText(sellerSet.getSellerTel());
            holder.wx.setText(sellerSet.getWx());
            holder.ggtoufang.setText(sellerSet.getGgtf());

            return convertView;
        }

        class CustomViewHolder {
            public TextView name;
            public TextView qq;
            public TextView tel;
            public TextView wx;
            public TextView ggtoufang;
        }
    };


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
        SkinManager.getInstance().unregister(this);
    }
}
