/*
 * Builds one reusable confirmation dialog whose two button labels, message and look come from
 * constructor arguments. Its clicks are routed by an integer type to methods on the hosting
 * activity or to static photo calls on the ad fragments. The constructor only stores arguments,
 * and onCreate inflates the layout and lets InitView bind views, hide blank buttons and apply
 * per-type styling. Each listener switches on the same type, so the caller's Context must be the
 * activity class the matching case casts it to.
 */
package com.example.administrator.yituiguang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.example.administrator.yituiguang.activity.MyAuthorActivity;
import com.example.administrator.yituiguang.activity.MyProfileActivity;
import com.example.administrator.yituiguang.activity.NewsContentActivity;
import com.example.administrator.yituiguang.activity.ProxyActivity;
import com.example.administrator.yituiguang.activity.Recommend;
import com.example.administrator.yituiguang.activity.Result;
import com.example.administrator.yituiguang.activity.SelectActivity;
import com.example.administrator.yituiguang.activity.ShareNewsActivity;
import com.example.administrator.yituiguang.activity.WebActivity;
import com.example.administrator.yituiguang.fragment.AdBottomFragment;
import com.example.administrator.yituiguang.fragment.AdTopFragment;

public class CommonDialog extends Dialog {
	private TextView content_text,button_text1,button_text2,title;
	private LinearLayout xinshouyindao;
	private String but1,but2,content;
	private Context context=null;
	/**
	 * Selects both the styling in InitView and the action in each listener. A value with no case
	 * in a listener just closes the dialog.
	 */
	private int type; //对话框类型，决定按钮点击后执行的动作
	/**
	 * Null or empty button labels hide that button. The content must not be null, because InitView
	 * calls equals on it.
	 */
	public CommonDialog(Context context,String but1,String but2,String content,int type) {
		super(context, R.style.WinDialog);
		this.context=context;
		this.type=type;
		this.but1=but1;
		this.but2=but2;
		this.content=content;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before InitView, since every findViewById there looks up views in
		// it.
		this.setContentView(R.layout.commondialog1);
		InitView();
	}
	
	private void InitView(){
		content_text=(TextView)findViewById(R.id.content_text);
		button_text1=(TextView)findViewById(R.id.button_text1);
		button_text2=(TextView)findViewById(R.id.button_text2);
		title=(TextView)findViewById(R.id.title);
		xinshouyindao=(LinearLayout)findViewById(R.id.xinshouyindao);
		content_text.setText(content);
		// A null or empty label hides the button with GONE, so a one-button dialog needs only one
		// label.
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
		// The listeners cross over: the first button runs onclic2, the cancel or alternative path,
		// and the second button runs onclic, the main action.
		button_text1.setOnClickListener(onclic2);
		button_text2.setOnClickListener(onclic);
		// Types 1, 2, 4 and 21 restyle only the second button, giving it the circle2 background
		// and black text.
		if(type==1||type==2||type==4||type==21){
			button_text2.setBackgroundResource(R.drawable.circle2);
			button_text2.setTextColor(ContextCompat.getColor(context, R.color.black));
		}
		// Type 10 restyles both buttons, giving the first one the circle background with theme2
		// text.
		if(type==10){
			button_text2.setBackgroundResource(R.drawable.circle2);
			button_text2.setTextColor(ContextCompat.getColor(context, R.color.black));
			button_text1.setBackgroundResource(R.drawable.circle);
			button_text1.setTextColor(ContextCompat.getColor(context, R.color.theme2));
		}
		if(type==7){
			title.setText("升级成功");
		}
		// This title is chosen by message text rather than by type. It runs after the type 7
		// check, so the login title wins if both hold.
		if(content.equals("登录即可发布推广，并可跟踪推广效果。")){
			title.setText("登录体验");
		}
		// Type 30 turns the dialog into the beginner guide: the guide panel replaces the message
		// text and both buttons get their own colours. It runs last, so its title overrides any
		// set above.
		if(type==30){
			title.setText("新手引导");
			xinshouyindao.setVisibility(View.VISIBLE);
			content_text.setVisibility(View.GONE);
			button_text1.setBackgroundResource(R.drawable.circle5);
			button_text1.setTextColor(ContextCompat.getColor(context, R.color.white));
			button_text2.setBackgroundResource(R.drawable.circle6);
			button_text2.setTextColor(ContextCompat.getColor(context, R.color.holo_red_dark));
		}
	}
	//****************************************************************************************************
    //具体事件的监听  
    //****************************************************************************************************

	View.OnClickListener onclic=new View.OnClickListener() {
		
		// Runs the main action for the type and then closes the dialog at the end. The cast in
		// each case throws ClassCastException if the dialog was created from a different activity.
		@Override
		public void onClick(View v) {
			switch (type) {
			case 0://跳转登录
				((Articledetails)context).tologin();
				break;
			case 1://从相册中获取底部图片
				AdBottomFragment.Xc();
				break;
			case 3://跳转激活并登录
				((ShareNewsActivity)context).Toactivate();
				((ShareNewsActivity)context).tologin();
				break;
			case 4://删除文章
				((Result)context).Deletenews();
				break;
			case 5://提交
				((MyProfileActivity)context).submit();
				break;
			case 6://退出
				((MyProfileActivity)context).Exit();
				break;
			case 7://跳转到个人资料页面
				((ActivateActivity)context).GotoMyprofile();
				break;
			case 8://跳转登录
				((AdMakeActivity)context).tologin();
				break;
			case 9://跳转登录
				((SelectActivity)context).tologin();
				break;
			case 10://返回
				((ShareNewsActivity)context).Gotoback();
				break;
			case 11://点击进入官网
				((AboutUsActivity)context).toweb();
				break;
			case 12://点击关注微信
				((AboutUsActivity)context).towx();
				break;
			case 13://点击加入QQ群
				((AboutUsActivity)context).toqq();
				break;
			case 14://跳转登录
				((Make)context).tologin();
				break;
			case 15://跳转登录
				((NewsContentActivity)context).tologin();
				break;
			case 16://跳转登录
				((AlipayActivity)context).tologin();
				break;
			case 17://跳转说明
				((WebActivity)context).Toexplain();
				break;
			case 18://保存
				((AdMakeActivity)context).Save();
				break;
			case 19://跳转激活并登录
				((WebActivity)context).Toactivate();
				((WebActivity)context).tologin();
				break;
			case 20://跳转登录
				((HotActivity)context).tologin();
				break;
			case 21://从相册中获取顶部头图
				AdTopFragment.Xc();
				break;
			case 22://删除所有消息
				((MessagesActivity)context).deleteAll();
				break;
			case 23://跳转登录
				((Recommend)context).tologin();
				break;
			case 24://跳转登录
				((Result)context).tologin();
				break;
			case 25://跳转登录
				((FooterPageActivity)context).tologin();
				break;
			case 26://跳转说明
				// This case needs no cast, so it does not depend on which activity hosts the
				// dialog.
				context.startActivity(new Intent(context, ExplainActivity.class));
				break;
			case 27://跳转广告制作
				((HotActivity)context).toAdMake();
				break;
			case 28://跳转广告制作
				((Articledetails)context).toAdMake();
				break;
			case 29://跳转登录
				((WebActivity)context).tologin();
				break;
			// Closes the guide before calling the hot page's show; the shared dismiss below then
			// runs again.
			case 30:
				CommonDialog.this.dismiss();
				((HotActivity)context).show();
				break;
			// Cases 31 to 35 dismiss before navigating as well as at the end.
			case 31://切换到登录的页面
				CommonDialog.this.dismiss();
				((FooterPageActivity)context).tologin();//跳转
				break;
			case 32://切换到登录的页面
				CommonDialog.this.dismiss();
				((ExplainActivity)context).tologin();//跳转
				break;
			case 33://切换到支付宝的页面
				CommonDialog.this.dismiss();
				((ProxyActivity)context).toAlipay();//跳转
				break;
			case 34://切换到登录的页面
				CommonDialog.this.dismiss();
				((ProxyActivity)context).tologin();//跳转
				break;
			case 35://注销用户
				CommonDialog.this.dismiss();
				((FooterPageActivity)context).DestroyUser();
				break;
			case 50://提交
				((MyAuthorActivity)context).submit();
				break;
			case 51://跳转说明
				((MyAuthorActivity)context).Toexplain();
				break;
			case 60://跳转分享
				((Articledetails)context).ToSharen1();
				break;	
			default:
				break;
			}
			// Reached after every case, including the default, so any type closes the dialog when
			// the main button is pressed.
			CommonDialog.this.dismiss();
		}
	};
	/**
	 * Handles the first button. Unlike onclic it has no shared dismiss, so every case, including
	 * the default, calls dismiss itself.
	 */
	View.OnClickListener onclic2=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (type) {
			case 0://取消
				dismiss();
				break;
			// Types 1 and 21 pick a photo source: the main button uses the album and this button
			// the camera, for the bottom and top images respectively.
			case 1://拍照获取底部图片
				AdBottomFragment.Pz();
				dismiss();
				break;
			case 2://取消并返回上一个页面
				dismiss();
				((AdMakeActivity)context).finish();
				break;
			case 5://返回上一个页面
				dismiss();
				((MyProfileActivity)context).finish();
				break;
			// Types 10 and 18 act before dismissing, while the other cases dismiss first.
			case 10://跳转结果页面
				((ShareNewsActivity)context).goResult();
				dismiss();
				break;
			case 18://退出广告制作
				((AdMakeActivity)context).finish();
				dismiss();
				break;
			case 21://拍照获取顶部头图
				AdTopFragment.Pz();
				dismiss();
				break;
			case 30://跳转登录
				dismiss();
				((HotActivity)context).tologin2();
				break;
			case 50://退出当前页面
				dismiss();
				((MyAuthorActivity)context).finish();
				break;
			// setToShareNews is called before finish, while the article activity is still running.
			case 60://跳转分享并关闭当前页面
				dismiss();
				((Articledetails)context).setToShareNews();
				((Articledetails)context).finish();
				break;			
			default:
				dismiss();
				break;
			}
		}
	};
}
