/*
 * Lists who has viewed one article: the title and time come from Intent extras, and the "id" extra
 * is posted to the findlook endpoint. onCreate builds the views and adapter before LoadData,
 * because the response handler writes into the adapter's list. Both network callbacks hand a
 * string to mUIHandler as message 1, which dismisses the loading dialog and then either parses the
 * JSON or shows a busy toast.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 谁看过我的文章
 */
public class WhoLookActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView title;
    private TextView time;
    private TextView nodata;
    private ListView listView;
    /**
     * Backing list shared with mAdapter; it is refilled in place and never replaced, because the
     * adapter keeps this same list object.
     */
    private List<Map<String, String>> list = new ArrayList<>();
    private SimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_look);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        LoadData();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        title = (TextView) findViewById(R.id.title);
        time = (TextView) findViewById(R.id.time);
        nodata = (TextView) findViewById(R.id.nodata);
        listView = (ListView) findViewById(R.id.listView);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("谁看过");
        title.setText(getIntent().getStringExtra("title"));
        time.setText(getIntent().getStringExtra("time"));
        // Each row shows a map's look_date value on the first text line and its ip value on the
        // second; any other keys in the map are ignored.
        mAdapter = new SimpleAdapter(this, list, android.R.layout.simple_list_item_2,
                new String[]{"look_date", "ip"}, new int[]{android.R.id.text1, android.R.id.text2});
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
        OkGo.post("http://api.example/EpromotionApi/findlook")
                .params("aid", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failure is reported with the marker string "error" under the same
                        // message code, so handleMessage tells the cases apart only by the string.
                        Message msg = mUIHandler.obtainMessage(1);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**
     * Created on the main thread with no Looper argument, so handleMessage runs there and may
     * touch views whichever thread the callback used.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingDialog.dismiss();
            String s = (String) msg.obj;
            // Empty bodies, the inherited ERROR value and the onError marker all skip parsing and
            // show only the busy toast, leaving the old rows on screen.
            if (!"".equals(s) && !ERROR.equals(s) && !"error".equals(s)) {
                List<Map<String, String>> looks = JsonUtil.JsonToObj(s, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                list.clear();
                // A null parse result counts as no rows, so the list ends empty and nodata is
                // shown.
                if (looks != null) {
                    list.addAll(looks);
                }
                mAdapter.notifyDataSetChanged();
                nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                ToastShow("现在有点忙，过会儿再试试");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Dismissed before leaving the foreground so the dialog is not left showing; the later
        // dismiss in handleMessage then has nothing to close.
        loadingDialog.dismiss();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
