/*
 * Shows a two-button prompt with a message and button labels given by the caller, reusing the
 * update-version layout with its version label set to a fixed heading. Confirm calls GoToactivate
 * on the host activity and then closes the dialog, while cancel only closes it. The context must
 * be a FooterPageActivity, since confirm casts it.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.FooterPageActivity;

public class IosDialog extends Dialog{
    private TextView btn_dialog_cancel;
    private TextView btn_dialog_confirm;
    private TextView version_num;
    private TextView contentview;
    private View view;
    String but1,but2;
    String content;
    Context context=null;
    public IosDialog(Context context, String content,String but1,String but2) {
        super(context, R.style.WinDialog);
        this.context = context;
        this.content = content;
        this.but1=but1;
        this.but2=but2;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as FinishselectDialog, so the ids below match that layout.
        setContentView(R.layout.activity_update_version_dialog1);
        contentview = (TextView) findViewById(R.id.contentview);
        version_num= (TextView) findViewById(R.id.version_num);
        view= findViewById(R.id.view);
        btn_dialog_confirm = (TextView) findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancel = (TextView) findViewById(R.id.btn_dialog_cancel);
        // but1 labels the cancel button and but2 labels the confirm button, so callers pass them
        // in that order.
        btn_dialog_cancel.setText(but1);
        btn_dialog_confirm.setText(but2);
        contentview.setText(content);
        version_num.setText("温馨提示");
        btn_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FooterPageActivity)context).GoToactivate();
                dismiss();
            }
        });
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
