/*
 * Offers an app update by showing a message and a version label, and on confirm asks the host
 * activity to download the package. The type chooses the host, 1 for FooterPageActivity and 2 for
 * AboutUsActivity, and the context is cast to that class. All setup happens in onCreate.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AboutUsActivity;
import com.example.administrator.yituiguang.activity.FooterPageActivity;

public class FinishselectDialog extends Dialog{
    private TextView btn_dialog_cancel;
    private TextView btn_dialog_confirm;
    private TextView version_num;
    private TextView contentview;
    String num;
    String content;
    Context context=null;
    int type;
    public FinishselectDialog(Context context,String content,String num,int type) {
        super(context,R.style.WinDialog);
        this.context=context;
        this.content=content;
        this.num=num;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version_dialog1);
        // Tapping outside no longer closes the dialog, but the back key still can because
        // cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        contentview = (TextView) findViewById(R.id.contentview);
        version_num = (TextView) findViewById(R.id.version_num);
        btn_dialog_confirm = (TextView) findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancel = (TextView) findViewById(R.id.btn_dialog_cancel);
        contentview.setText(content);
        // Appends num to a fixed prefix, so the label shows the prefix directly followed by the
        // version text passed in.
        version_num.setText("新版本"+num);
        btn_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downLoadApk is called before dismiss, and only types 1 and 2 have a case here.
                switch (type){
                    case 1:
                        ((FooterPageActivity) context).downLoadApk();
                        dismiss();
                        break;
                    case 2:
                        ((AboutUsActivity) context).downLoadApk();
                        dismiss();
                        break;
                }

            }
        });
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button closes the dialog for every type without contacting the
                // activity.
                dismiss();
            }
        });
    }
}
