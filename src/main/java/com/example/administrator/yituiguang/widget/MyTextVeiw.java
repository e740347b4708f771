/*
 * A TextView subclass with no added behaviour that can be used from layout XML.
 */
package com.example.administrator.yituiguang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextVeiw extends TextView {
    public MyTextVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
