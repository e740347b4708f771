/*
 * Edits a signature text handed in through the "intro" extra and hands the edited text back to the
 * caller as an activity result. SkinManager registration and Umeng session tracking are paired
 * across the lifecycle methods.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

/**
 * 个性签名
 */
public class CompanyProfileActivity extends BaseActivity {

    private ImageView leftimg;
    private TextView pagername;
    private EditText edit;

    private String intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_profile);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
    }

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        edit = (EditText) findViewById(R.id.edit);

        leftimg.setImageResource(R.mipmap.gobreak);

        pagername.setText("个性签名");
        // The caller supplies the starting text; without the extra this is null and the field
        // starts empty.
        intro = this.getIntent().getStringExtra("intro");
        edit.setText(intro);

        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this class the result is set only when the back image is tapped. It must be
                // set before finish for the caller to receive the edited text under the "intro"
                // key.
                setResult(RESULT_OK, new Intent().putExtra("intro", edit.getText().toString()));
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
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
}
