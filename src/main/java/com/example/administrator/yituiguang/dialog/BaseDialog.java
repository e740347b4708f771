/*
 * Passes context and theme resource unchanged to Dialog and adds nothing else.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框父类
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
