/*
 * Shows a notice with a title and message given by the caller, plus two buttons. button_text2
 * closes the dialog and sends FooterPageActivity to its GoToactivate step, while button_text1 only
 * closes it. The constructor stores the texts, and InitView applies them after onCreate has set
 * the layout.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.FooterPageActivity;

/**
 * 曝光量限制
 */

public class ExposurelimitationDialog extends Dialog {
    private TextView title;
    private TextView content_text;
    private TextView button_text1;
    private TextView button_text2;
    String titletext,content;
    int type;
    private TextView hint_text;

    Context context;
    public ExposurelimitationDialog(Context context,int type,String titletext,String content){
        // Uses the WinDialog style, like the other dialogs in this package.
        super(context, R.style.WinDialog);
        this.context=context;
        this.type=type;
        this.titletext=titletext;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before InitView so that findViewById can find the views.
        setContentView(R.layout.exposurelimitation);
        InitView();
    }

    private void InitView() {
        content_text= (TextView) findViewById(R.id.content_text);
        button_text2= (TextView) findViewById(R.id.button_text2);
        button_text1= (TextView) findViewById(R.id.button_text1);
        title= (TextView) findViewById(R.id.title);
        ForegroundColorSpan blank_color = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme2));
        SpannableStringBuilder builder = new SpannableStringBuilder(content_text.getText().toString());
        builder.setSpan(blank_color, 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content string replaces the layout text, so the message shown is exactly what the
        // caller passed.
        content_text.setText(content);
        title.setText(titletext);

        button_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then casts context. The dialog must have been opened from
                // FooterPageActivity, or the cast throws ClassCastException after the dialog has
                // already closed.
                dismiss();
                ((FooterPageActivity)context).GoToactivate();
            }
        });
        button_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
