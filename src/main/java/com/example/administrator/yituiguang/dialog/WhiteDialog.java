/*
 * Shows a message dialog titled with a fixed caption and up to two buttons, with outside taps and
 * the back key blocked, so only a button can close it. A null or empty label hides its button. The
 * cancel button only dismisses. The confirm button first acts on the host chosen by type: 0 casts
 * context to RegisterActivity and calls tologin, 1 finishes a BindingActivity, and other values
 * just dismiss.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.BindingActivity;
import com.example.administrator.yituiguang.activity.RegisterActivity;

public class WhiteDialog extends Dialog {
    private TextView contentview;
    private TextView btn_dialog_cancel;
    private TextView btn_dialog_confirm;
    private TextView version_num;
    Context context = null;
    String content;
    String but1;
    String but2;
    int type;

    /**
     * but1 labels the cancel button and but2 the confirm button. The context must be a
     * RegisterActivity when type is 0, or a BindingActivity when type is 1.
     */
    public WhiteDialog(final Context context, String content, String but1,String but2, int type) {
        super(context, R.style.WinDialog);
        this.context = context;
        this.content = content;
        this.type = type;
        this.but1 = but1;
        this.but2 = but2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.white_dialog);
        setCanceledOnTouchOutside(false);
        contentview = (TextView) findViewById(R.id.contentview);
        version_num = (TextView) findViewById(R.id.version_num);
        btn_dialog_confirm = (TextView) findViewById(R.id.btn_dialog_confirm);
        btn_dialog_cancel = (TextView) findViewById(R.id.btn_dialog_cancel);
        // For example, but1 "" and but2 "OK" give a dialog with a single confirm button.
        if (but1!=null && !but1.equals("")){
            btn_dialog_cancel.setVisibility(View.VISIBLE);
            btn_dialog_cancel.setText(but1);
        }else{
            btn_dialog_cancel.setVisibility(View.GONE);
        }
        if (but2!=null && !but2.equals("")){
            btn_dialog_confirm.setVisibility(View.VISIBLE);
            btn_dialog_confirm.setText(but2);
        }else{
            btn_dialog_confirm.setVisibility(View.GONE);
        }

        contentview.setText(content);
        version_num.setText("温馨提示");
        // Every branch only dismisses, so type has no effect on the cancel button.
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0){
                dismiss();
                }else{
                    dismiss();
                }
                dismiss();
            }
        });
        btn_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host call runs before dismiss. For type 1 the dialog is dismissed after its
                // BindingActivity has been asked to finish.
                switch (type){
                    case 0:
                        ((RegisterActivity)context).tologin();
                        dismiss();
                        break;
                    case 1:
                        ((BindingActivity)context).finish();
                        dismiss();
                        break;
                    default:
                        dismiss();
                        break;

                }

            }
        });
    }

    /**
     * Back-key presses are consumed by returning true; every other key, and the back key's
     * release, go to the default Dialog handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow the back key so the dialog cannot be dismissed with it
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
