/*
 * Tells the user that a feature is limited in the free version and offers a way to the explain
 * screen. The type picks one of several fixed hint messages and, for button_text2 and
 * button_text3, which activity's Toexplain runs; the context is cast to that activity. The button
 * background follows the theme value stored in shared preferences, and part of the layout's
 * message is coloured with theme2.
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
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.SelectActivity;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;

/**
 * 免费的
 */

public class FreeDialog  extends Dialog{
    private TextView content_text;
    private TextView button_text1;
    private TextView button_text2;
    private TextView button_text3;
    private TextView hint_text;
    Context context;
    /**
     * Read both in InitView, for the hint, and in the two click handlers, for the target activity.
     * Each value must therefore be paired with the right host.
     */
    int type;
    public FreeDialog(Context context, int type){
        super(context, R.style.WinDialog);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freedialog);
        InitView();
    }

    private void InitView() {
        content_text= (TextView) findViewById(R.id.content_text);
        button_text1= (TextView) findViewById(R.id.button_text1);
        button_text2= (TextView) findViewById(R.id.button_text2);
        button_text3= (TextView) findViewById(R.id.button_text3);
        hint_text= (TextView) findViewById(R.id.hint_text);
        // Reads the stored theme with a default of 1, so a missing value gives the blue
        // background. Values other than 0 and 1 leave the layout's background.
        int theme=SharedPreferencesUtil.getInt(context,"theme",1);
        if(theme==0){
            button_text2.setBackgroundResource(R.drawable.software_pink);
        }else if(theme==1){
            button_text2.setBackgroundResource(R.drawable.software_blue);
        }
        ForegroundColorSpan blank_color = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme2));
        // The span wraps the text already in the layout, not a passed string. Positions 3 to 8
        // with an exclusive end colour five characters, indices 3 through 7. A text shorter than 8
        // characters makes setSpan throw IndexOutOfBoundsException.
        SpannableStringBuilder builder = new SpannableStringBuilder(content_text.getText().toString());
        builder.setSpan(blank_color, 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_text.setText(builder);
        // Values outside 1 to 9 leave the hint as set in the layout. Several types share a message
        // (1, 8 and 9 give the same text) and differ only in which activity handles the buttons.
        switch (type){
            case 1: hint_text.setText("免费版不能使用顶部广告功能");
                break;
            case 2: hint_text.setText("免费版不能使用浮动功能");
                break;
            case 3: hint_text.setText("免费版底部只能添加1条广告");
                break;
            case 4: hint_text.setText("免费版不能保存模板");
                break;
            case 5: hint_text.setText("免费版不能保存模板");
                break;
            case 6: hint_text.setText("免费版不能使用该类型广告");
                break;
            case 7: hint_text.setText("免费版底部只能添加1条广告");
                break;
            case 8: hint_text.setText("免费版不能使用顶部广告功能");
                break;
            case 9: hint_text.setText("免费版不能使用顶部广告功能");
                break;
        }
        // Only closes the dialog, whatever the type.
        button_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Types 5 and 9 go to Articledetails, 6 and 7 go to SelectActivity, and 8 and any
                // other value go to AdMakeActivity. For example, type 3 lands in the default and
                // needs an AdMakeActivity context.
                switch (type){
                    case 5: ((Articledetails)context).Toexplain();
                        break;
                    case 6: ((SelectActivity)context).Toexplain();
                        break;
                    case 7: ((SelectActivity)context).Toexplain();
                        break;
                    case 8: ((AdMakeActivity)context).Toexplain();
                        break;
                    case 9: ((Articledetails)context).Toexplain();
                        break;
                    default: ((AdMakeActivity)context).Toexplain();
                }
            }
        });
        button_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Same routing as button_text2 in a different order. Type 8 has no case here but
                // reaches AdMakeActivity through the default, as it does explicitly above.
                switch (type){
                    case 5: ((Articledetails)context).Toexplain();
                        break;
                    case 7: ((SelectActivity)context).Toexplain();
                        break;
                    case 6: ((SelectActivity)context).Toexplain();
                        break;
                    case 9: ((Articledetails)context).Toexplain();
                        break;
                    default:((AdMakeActivity)context).Toexplain();
                }
            }
        });

    }
}
