/*
 * Shows a secondary prompt whose title and body text come from the "titletext" and "content"
 * intent extras. It has two buttons: one simply closes the prompt, the other closes it and opens
 * ExplainActivity.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;

/**
 * 次级提示窗口
 */

public class CloseAccountActivity extends BaseActivity {
    Context context;
    private TextView title, hint_text, button_text2, button_text1, content_text;
    String titletext;
    String content;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_account);
        InitView();
    }

    @Override
    public void InitView() {
        Intent intent = this.getIntent();
        // getStringExtra returns null when the caller left an extra out, and that null is what
        // reaches setText below.
        titletext = intent.getStringExtra("titletext");
        content = intent.getStringExtra("content");
        content_text = (TextView) findViewById(R.id.content_text);
        button_text2 = (TextView) findViewById(R.id.button_text2);
        button_text1 = (TextView) findViewById(R.id.button_text1);
        title = (TextView) findViewById(R.id.title);
        content_text.setText(content);
        title.setText(titletext);
        button_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks this activity to close, so the startActivity call on the next
                // line still runs and ExplainActivity opens in its place.
                finish();//结束自己
                startActivity(new Intent(CloseAccountActivity.this, ExplainActivity.class));
            }
        });
        button_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
