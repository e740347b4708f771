/*
 * Shows a list of partner companies with their contact fields, titled either for business
 * cooperation or for getting an activation code, depending on the "type" extra. LoadData posts the
 * user id to the server. The OkGo callback hands the response body, or the string "error", to
 * mUIHandler as message 1. The handler parses the JSON into list and refreshes mAdapter, which
 * reads list on every call. The loading dialog shown by LoadData is dismissed by the handler once
 * message 1 arrives.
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
 * 合作须知  获取验证页面
 */
public class ContactActivity extends BaseActivity {

    private TextView pagername;
    private ImageView leftimg;
    private ListView listView;
    private TextView text;
//传递的参数
    int type;


    /**
     * Starts empty, so the adapter reports zero rows until the server reply arrives; the handler
     * later replaces the whole list rather than adding to it.
     */
    private List<SellerSet> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        SkinManager.getInstance().register(this);
        themes();

        // InitView runs before LoadData so the adapter is attached before any reply can call
        // notifyDataSetChanged.
        InitView();
        LoadData();
    }

    @Override
    public void InitView() {
        // Defaults to 0 when the caller passes no type, so only a nonzero value switches the
        // header to the activation code wording.
        type = getIntent().getIntExtra("type", 0);
        pagername = (TextView) findViewById(R.id.pagername);
        text = (TextView) findViewById(R.id.text);
        leftimg = (ImageView) findViewById(R.id.leftimg);

        listView = (ListView) findViewById(R.id.listView);
        text.setVisibility(View.VISIBLE);

        if (type == 0) {
            pagername.setText("商务合作");
            text.setText("易推广广告投放，商务合作请联系以下公司");
        } else {
            pagername.setText("获取验证码");
            text.setText("联系以下公司获取激活码");
        }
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
        // uid stays null when no user is available and is sent as the request parameter as it is.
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
                Message msg = mUIHandler.obtainMessage(1);
                // Failures are reported as the literal "error" so the handler treats them like an
                // empty or ERROR reply.
                msg.obj = "error";
                msg.sendToTarget();
            }
        });

    }


    /**
     * Created as a field initializer while the activity is constructed on the main thread, so it
     * is bound to that thread's looper and handleMessage runs where views may be updated.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.obj != null) {
                    String json = (String) msg.obj;
                    // Empty text, the ERROR value and the "error" marker all show the same busy
                    // toast instead of being parsed. Every message 1 still ends with the dialog
                    // dismissed below, even one with a null obj.
                    if (!"".equals(json) && !ERROR.equals(json) && !"error".equals(json)) {
                        Type type = new TypeToken<List<SellerSet>>() {
                        }.getType();
                        // The TypeToken carries the generic List<SellerSet> type to the parser.
                        // Reassigning list works because getCount, getItem and getView all read
                        // the field afresh.
                        list = (List<SellerSet>) JsonUtil.JsonToObj(json, type);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //ERROR  服务器连接失败
                        //error 链接网络失败
                        ToastShow("现在有点忙，过会儿再试试");
                    }
                }
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Field initializer, so it exists before InitView passes it to setAdapter.
     */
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
            // Only a new row inflates contact_item and caches its five text views in a holder; a
            // recycled convertView reuses the holder from its tag, so rows are filled without
            // repeated findViewById calls.
            if (convertView == null) {
                holder = new CustomViewHolder();
                convertView = LayoutInflater.from(ContactActivity.this).inflate(R.layout.contact_item, null);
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
