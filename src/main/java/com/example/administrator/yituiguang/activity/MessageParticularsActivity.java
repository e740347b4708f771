/*
 * Shows one message's title, send time and text, read from the Pulls object passed in the intent
 * under "pulls". The back image closes the screen.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.Pulls;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 消息详情
 */
public class MessageParticularsActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private TextView title;
    private TextView time;
    private TextView desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_particulars);
        SkinManager.getInstance().register(this);
        themes();
        // SetOncilck is not called here, because InitView sets the only click handler, the one on
        // the back image.
        InitView();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        title = (TextView) findViewById(R.id.title);
        time = (TextView) findViewById(R.id.time);
        desc = (TextView) findViewById(R.id.desc);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("消息详情");
        // The opener must put a Pulls under "pulls". Without it the cast yields null and the first
        // getter throws NullPointerException.
        Pulls pulls = (Pulls) getIntent().getSerializableExtra("pulls");
        title.setText(pulls.getTitle());
        time.setText(pulls.getSend_date());
        desc.setText(pulls.getDesc());
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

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
