package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.entity.Ad;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 广告详情
 */
public class AdParticularsActivity extends BaseActivity {
    private ImageView leftimg;
    private TextView pagername;
    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_particulars);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
    }

    @Override
    public void InitView() {
        leftimg = (ImageView) findViewById(R.id.leftimg);
        pagername = (TextView) findViewById(R.id.pagername);
        img = (ImageView) findViewById(R.id.img);
        leftimg.setImageResource(R.mipmap.gobreak);
        pagername.setText("详情");
        Ad ad = (Ad) getIntent().getSerializableExtra("ad");
        Glide.with(this).load(ad.getIcon()).into(img);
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
