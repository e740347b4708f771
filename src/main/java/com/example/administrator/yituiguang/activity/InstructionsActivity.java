/*
 * Shows a page with a title, a back image and a submit view, and tapping the back image closes the
 * activity. onCreate sets things up in order: layout, theme, view lookup, then listeners. Umeng
 * analytics is notified on resume and pause.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.umeng.analytics.MobclickAgent;

public class InstructionsActivity extends BaseActivity {
   private TextView submit,pagername;
   private ImageView leftimg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        themes();
        // InitView must run before SetOncilck, because the listener setup calls methods on the
        // views that InitView finds.
        InitView();
        SetOncilck();
    }
    public void InitView(){
        pagername=findViewById(R.id.pagername);
        submit=findViewById(R.id.submit);
        leftimg=findViewById(R.id.leftimg);

        pagername.setText("如何使用");
        leftimg.setImageResource(R.mipmap.gobreak);
    }
    public void SetOncilck(){
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.leftimg:
                        finish();
                        break;
                }
            }
        };
        leftimg.setOnClickListener(onClickListener);
        submit.setOnClickListener(onClickListener);
    }
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
