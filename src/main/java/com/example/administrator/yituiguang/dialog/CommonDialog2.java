/*
 * Shows a two-button prompt whose look and button actions are both chosen by the integer type
 * given at construction. The constructor only stores the texts and the type. onCreate inflates the
 * layout, and InitView hides empty buttons and restyles them by type. Each click listener switches
 * on the same type and casts the context to the activity that owns that type, so a caller must
 * pair each type with the matching host activity. The listener onclic is attached to button_text2,
 * and onclic2 is attached to button_text1.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AboutUsActivity;
import com.example.administrator.yituiguang.activity.ActivateActivity;
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.AlipayActivity;
import com.example.administrator.yituiguang.activity.Articledetails;
import com.example.administrator.yituiguang.activity.AwardActivity;
import com.example.administrator.yituiguang.activity.ExplainActivity;
import com.example.administrator.yituiguang.activity.FooterPageActivity;
import com.example.administrator.yituiguang.activity.HotActivity;
import com.example.administrator.yituiguang.activity.Make;
import com.example.administrator.yituiguang.activity.MessagesActivity;
import com.example.administrator.yituiguang.activity.MyProfileActivity;
import com.example.administrator.yituiguang.activity.NewsContentActivity;
import com.example.administrator.yituiguang.activity.Recommend;
import com.example.administrator.yituiguang.activity.Result;
import com.example.administrator.yituiguang.activity.SelectActivity;
import com.example.administrator.yituiguang.activity.ShareNewsActivity;
import com.example.administrator.yituiguang.activity.WebActivity;
import com.example.administrator.yituiguang.fragment.AdBottomFragment;
import com.example.administrator.yituiguang.fragment.AdTopFragment;

public class CommonDialog2 extends Dialog{
    private TextView content_text,button_text1,button_text2;
    private String content,but1,but2;
    private Context context;
    /**
     * Drives both the styling in InitView and the action in each listener, and the two listeners
     * read it differently. For example, 4 deletes through Result on button_text2, but button_text1
     * only dismisses through the default branch.
     */
    private int type;
    private TextView title;
    private LinearLayout xinshouyindao;
    /**
     * The strings are only stored here because the views do not exist until onCreate sets the
     * content view. but1 labels button_text1 and but2 labels button_text2.
     */
    public CommonDialog2(Context context,  String but1, String but2, String content,int type) {
        super(context);
        this.context=context;
        this.type=type;
        this.but1=but1;
        this.but2=but2;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before InitView, since a Dialog's findViewById searches the content view set
        // here.
        setContentView(R.layout.commondialog1);
        InitView();
    }

    private void InitView() {
        content_text= (TextView) findViewById(R.id.content_text);
        button_text1= (TextView) findViewById(R.id.button_text1);
        button_text2= (TextView) findViewById(R.id.button_text2);
        title= (TextView) findViewById(R.id.title);
        xinshouyindao=findViewById(R.id.xinshouyindao);
        content_text.setText(content);

        // A null or empty label hides the button with GONE so it takes no space. For example,
        // passing "" for but1 leaves only button_text2, whose handler is onclic.
        if(but1==null||"".equals(but1)){
            button_text1.setVisibility(View.GONE);
        }else{
            button_text1.setVisibility(View.VISIBLE);
            button_text1.setText(but1);
        }

        if(but2==null||"".equals(but2)){
            button_text2.setVisibility(View.GONE);
        }else{
            button_text2.setVisibility(View.VISIBLE);
            button_text2.setText(but2);
        }
        button_text1.setOnClickListener(onclic2);
        button_text2.setOnClickListener(onclic);
        // Each styling block is checked on its own after the labels are set. Type 10 recolours
        // both buttons, and type 30 also swaps the content text for the guide panel.
        if(type==1||type==2||type==4||type==21){
            button_text2.setBackgroundResource(R.drawable.circle2);
            // ContextCompat.getColor resolves the colour resource through the context on every API
            // level.
            button_text2.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        if(type==10){
            button_text2.setBackgroundResource(R.drawable.circle2);
            button_text2.setTextColor(ContextCompat.getColor(context,R.color.black));
            button_text1.setBackgroundResource(R.drawable.circle);
            button_text1.setTextColor(ContextCompat.getColor(context,R.color.theme2));
        }
        // Only types 7 and 30 overwrite the title; every other type keeps the title text from the
        // layout.
        if(type==7){
            title.setText("升级成功");
        }
        if(type==30){
            title.setText("新手引导");
            // Type 30 shows the xinshouyindao panel and hides content_text, so the content string
            // passed in is not shown for that type.
            xinshouyindao.setVisibility(View.VISIBLE);
            content_text.setVisibility(View.GONE);
            button_text1.setBackgroundResource(R.drawable.circle5);
            button_text1.setTextColor(ContextCompat.getColor(context,R.color.white));
            button_text2.setBackgroundResource(R.drawable.circle6);
            button_text2.setTextColor(ContextCompat.getColor(context,R.color.holo_red_dark));
        }
    }
    /**
     * Handler for button_text2. Each case casts context to the activity that owns that type, and a
     * mismatched context throws ClassCastException at click time. Types with no case, such as 2,
     * reach only the final dismiss.
     */
    View.OnClickListener onclic=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (type){
                case 0:
                    ((Articledetails)context).tologin();
                    break;
                case 1:
                    // Types 1 and 21 call static methods on fragment classes, so they do not
                    // depend on what the context is.
                    AdBottomFragment.Xc();
                    break;
                // Calls Toactivate and then tologin on the same activity, in that order. Case 19
                // does the same on WebActivity.
                case 3:
                    ((ShareNewsActivity)context).Toactivate();
                    ((ShareNewsActivity)context).tologin();
                    break;
                case 4:
                    ((Result)context).Deletenews();
                    break;
                case 5:
                    ((MyProfileActivity)context).submit();
                    break;
                case 6:
                    ((MyProfileActivity)context).Exit();
                    break;
                case 7:
                    ((ActivateActivity)context).GotoMyprofile();
                    break;
                case 8:
                    ((AdMakeActivity)context).tologin();
                    break;
                case 9:
                    ((SelectActivity)context).tologin();
                    break;
                case 10:
                    ((ShareNewsActivity)context).Gotoback();
                    break;
                case 11:
                    ((AboutUsActivity)context).toweb();
                    break;
                case 12:
                    ((AboutUsActivity)context).towx();
                    break;
                case 13:
                    ((AboutUsActivity)context).toqq();
                    break;
                case 14:
                    ((Make)context).tologin();
                    break;
                case 15:
                    ((NewsContentActivity)context).tologin();
                    break;
                case 16:
                    ((AlipayActivity)context).tologin();
                    break;
                case 17:
                    ((WebActivity)context).Toexplain();
                    break;
                case 18:
                    ((AdMakeActivity)context).Save();
                    break;
                case 19:
                    ((WebActivity)context).Toactivate();
                    ((WebActivity)context).tologin();
                    break;
                case 20:
                    ((HotActivity)context).tologin();
                    break;
                case 21:
                    AdTopFragment.Xc();
                    break;
                case 22:
                    ((MessagesActivity) context).deleteAll();
                    break;
                case 23:
                    ((Recommend) context).tologin();
                    break;
                case 24:
                    ((Result)context).tologin();
                    break;
                case 25:
                    ((FooterPageActivity)context).tologin();
                    break;
                case 26:
                    ((AwardActivity)context).Toexplain();
                    break;
                case 27:
                    ((HotActivity)context).toAdMake();
                    break;
                case 28:
                    ((Articledetails)context).toAdMake();
                    break;
                case 29:
                    ((WebActivity)context).tologin();
                    break;
                // Cases 30 to 32 dismiss before calling the activity. The dismiss after the switch
                // then runs again on a dialog already closed, which has no effect.
                case 30:
                    dismiss();
                    ((HotActivity)context).show();
                    break;
                case 31:
                    dismiss();
                    ((FooterPageActivity)context).tologin();
                    break;
                case 32:
                    dismiss();
                    ((ExplainActivity)context).tologin();
                    break;
            }
            // Closes the dialog after the chosen action has returned, for every type, including
            // those with no case. If the cast or the call throws, this line is not reached.
            dismiss();
        }
    };
    /**
     * Handler for button_text1. Unlike onclic, each case calls dismiss itself, and the default
     * branch only dismisses. Cases 2 and 5 dismiss first and then finish the activity, while 10
     * and 18 act first and dismiss afterwards.
     */
    View.OnClickListener onclic2=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                switch (type){
                    case 0:
                        dismiss();
                        break;
                    case 1:
                        // Pz here pairs with the Xc call that button_text2 makes for type 1. Type
                        // 21 does the same on AdTopFragment.
                        AdBottomFragment.Pz();
                        dismiss();
                        break;
                    case 2:
                        dismiss();
                        ((AdMakeActivity)context).finish();
                        break;
                    case 5:
                        dismiss();
                        ((MyProfileActivity)context).finish();
                        break;
                    case 10:
                        ((ShareNewsActivity)context).goResult();
                        dismiss();
                        break;
                    case 18:
                        ((AdMakeActivity)context).finish();
                        dismiss();
                        break;
                    case 21:
                        AdTopFragment.Pz();
                        dismiss();
                        break;
                    case 30:
                        // For type 30 this button calls tologin2 on HotActivity, while
                        // button_text2 calls show on the same activity.
                        dismiss();
                        ((HotActivity)context).tologin2();
                        break;
                    default:
                        dismiss();
                        break;
                }


        }
    };
}
