/*
 * Shows a help dialog in the WinDialog style with three text lines chosen by the type given to the
 * constructor. Type 0 explains how to apply for free use, and type 1 explains how to claim the
 * bonus.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;

public class ActivateDialog extends Dialog {
	private TextView content_text1,content_text2,content_text3;
	Context context=null;
	int type;
	public ActivateDialog(Context context,int type) {
		super(context, R.style.WinDialog);
		this.context=context;
		this.type=type;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activatedialog);  
		content_text1=(TextView)findViewById(R.id.content_text1);
		content_text2=(TextView)findViewById(R.id.content_text2);
		content_text3=(TextView)findViewById(R.id.content_text3);
		
		// The type is read only here, after the layout is inflated. Any value other than 0 or 1
		// leaves the layout's own texts in place.
		switch (type) {
		case 0:
			content_text1.setText("如何申请免费使用");
			content_text2.setText("1.您需要邀请足够10个好友并注册成功");
			content_text3.setText("2.好友注册成功后咨询客服申请免费使用");
			break;
		case 1:
			content_text1.setText("如何申请奖金");
			content_text2.setText("1.确认您邀请的好友成功升级");
			content_text3.setText("2.咨询客服申请奖金100元");
			break;

		default:
			break;
		}
	}
	

}
