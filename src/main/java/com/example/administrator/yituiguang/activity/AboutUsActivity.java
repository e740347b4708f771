/*
 * Shows the about page: contact rows, a version label and an update check. onCreate registers the
 * screen with SkinManager, binds views, attaches one shared click listener and then requests
 * seller contact data with OkGo. Both network calls only post a message to mUIHandler, whose what
 * code picks the branch: 1 fills the contact rows from the parsed SellerSet list, 2 compares the
 * server version with the installed one and offers an update, and 3 and 4 report storage and
 * download failures. openFile hands a downloaded package to the installer only after
 * isSignedAsThisApp accepts its package name and signatures.
 */
package com.example.administrator.yituiguang.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.controller.DownLoadManager;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.dialog.FinishselectDialog;
import com.example.administrator.yituiguang.entity.SellerSet;
import com.example.administrator.yituiguang.entity.Version;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.zhy.changeskin.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AboutUsActivity extends BaseActivity{

    private LinearLayout wx_bt;
    private LinearLayout qq_bt;
    private LinearLayout web_bt;
    private LinearLayout tel_bt;
    private LinearLayout update;
    private LinearLayout data;

    private TextView pagername;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView wx_text;
    private TextView qq_text;
    private TextView tel_text;
    private TextView versions;



    private ImageView leftimg;

    private String wx;
    private String qq;
    private String tel;
    private SellerSet ss;
    private List<SellerSet> list=new ArrayList<>();
    private Version version;
    private DownLoadManager downloadmanager;
    ClipboardManager myClipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Registered here and unregistered in onDestroy, so the skin library stops referencing the
        // activity once it is gone.
        SkinManager.getInstance().register(this);
        themes();
        // InitView must run before SetOncilck because the listener is attached to the views it
        // finds. LoadData comes last so the text views filled by its reply are already bound.
        InitView();
        SetOncilck();
        LoadData();
    }

    @Override
    public void InitView() {
        pagername=(TextView) findViewById(R.id.pagername);
        text1=(TextView)findViewById(R.id.text1);
        text2=(TextView)findViewById(R.id.text2);
        text3=(TextView) findViewById(R.id.text3);
        wx_text=(TextView) findViewById(R.id.wx_text);
        qq_text=(TextView) findViewById(R.id.qq_text);
        tel_text=(TextView) findViewById(R.id.tel_text);
        versions = (TextView) findViewById(R.id.versions);
        leftimg=(ImageView) findViewById(R.id.leftimg);

        web_bt=(LinearLayout) findViewById(R.id.web);
        wx_bt=(LinearLayout) findViewById(R.id.wx);
        qq_bt=(LinearLayout) findViewById(R.id.qq);
        tel_bt=(LinearLayout) findViewById(R.id.tel);
        update = (LinearLayout) findViewById(R.id.update);
        data = (LinearLayout) findViewById(R.id.data);
        pagername.setText("关于我们");
        String show= SharedPreferencesUtil.getString(this,"show","yes");
        // With the default "yes" the data row is hidden and "no" shows it. Any other stored value
        // leaves the visibility the layout set.
        if(show.equals("yes")){
            data.setVisibility(View.GONE);
        }else if(show.equals("no")){
            data.setVisibility(View.VISIBLE);
        }
        // Prefixes the installed package's versionName, so a versionName of 1.2 shows as V1.2.
        versions.setText("V"+getVersionName());
        leftimg.setImageResource(R.mipmap.gobreak);
        ForegroundColorSpan  currentspan= new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme2));
        ForegroundColorSpan  currentspan2= new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme2));
        SpannableStringBuilder span1 = new SpannableStringBuilder(text1.getText().toString());
        SpannableStringBuilder span2 = new SpannableStringBuilder(text2.getText().toString());
        SpannableStringBuilder span3 = new SpannableStringBuilder(text3.getText().toString());
        // Each span colours characters from start up to, but not including, end in the layout's
        // text, so 31 to 35 colours four characters. These offsets assume the three strings are at
        // least 35, 52 and 82 characters long; a shorter string makes setSpan throw an
        // IndexOutOfBoundsException.
        span1.setSpan(currentspan, 31, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(currentspan, 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(currentspan2, 48, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(currentspan, 17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span3.setSpan(currentspan2, 75, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setText(span1);
        text2.setText(span2);
        text3.setText(span3);
    }

    @Override
    public void SetOncilck() {
        // One listener serves the six views registered below and picks the action by the clicked
        // view's id.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.web:
                        new CommonDialog(AboutUsActivity.this,
                                "不了，谢谢",
                                "立即前往",
                                "欢迎您访问“易推广”官网http://www.promo-site.example,"+"是否立即前往？",11).show();
                        break;
                    case R.id.qq:
                        // The chat URI is started only when checkApkExist reports the package
                        // present; otherwise a toast is shown instead.
                        if(checkApkExist(AboutUsActivity.this,"com.tencent.mobileqq")){
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                            startActivity(intent);
                        }else{
                            Toast.makeText(AboutUsActivity.this,"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.wx:
                        // Copies the current wx value, which getdatatolist fills; before the
                        // contact reply has arrived it is still null.
                        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("text", wx);
                        myClipboard.setPrimaryClip(myClip);
                        new CommonDialog(AboutUsActivity.this, "取消", "打开微信", "已经为您复制微信号“" + wx +"”到粘贴板，打开微信添加朋友即可粘贴", 12).show();
                        break;
                    case R.id.tel:
                        // tel is also set by getdatatolist; until then it is null and the dial URI
                        // becomes "tel:null".
                        totel(tel);
                        break;
                    case R.id.update:
                        // Each tap sends a new version request, whose answer arrives as message 2.
                        GetVersion();
                        break;
                }
            }
        };
        leftimg.setOnClickListener(listener);
        web_bt.setOnClickListener(listener);
        wx_bt.setOnClickListener(listener);
        qq_bt.setOnClickListener(listener);
        tel_bt.setOnClickListener(listener);
        update.setOnClickListener(listener);
    }

    //打开网页
    public void toweb(){
        // Starts a VIEW intent for the site address and lets the system choose the app that
        // handles it.
        Uri uri = Uri.parse("http://www.promo-site.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    //打开微信
    public void towx(){
        try {
            // Targets the chat package's launcher activity by explicit component. If that package
            // or class is absent, startActivity throws ActivityNotFoundException and the toast is
            // shown instead. FLAG_ACTIVITY_NEW_TASK starts the app in its own task.
            Intent intent =new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能",
                    Toast.LENGTH_LONG).show();
        }
    }

    //打开QQ
    public void toqq(){
        try{
            // getLaunchIntentForPackage looks up the package's launcher entry, and the catch turns
            // a failed start into a toast.
            Intent intent = this.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            this.startActivity(intent);
        }catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装QQ，请安装后使用该功能",
                    Toast.LENGTH_LONG).show();
        }
    }

    //打电话
    public void totel(String no){
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + no));
        startActivity(phoneIntent);
    }

    @Override
    public void LoadData() {
        loadingDialog.show();
        // uid stays null when the inherited user is null and is passed on as is.
        String uid=null;
        if(user!=null){
            uid=user.getId();
        }
        OkGo.post("http://www.promo-site.example/EpromotionApi/findsellersetin")
                .params("uid",uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Success and error both post what 1, so the handler runs and dismisses
                        // the loading dialog either way. Errors carry the text "error", which the
                        // handler treats as a failure.
                        Message msg=mUIHandler.obtainMessage(1);
                        msg.obj = s;
                        msg.sendToTarget();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg=mUIHandler.obtainMessage(1);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    public void GetVersion() {
        OkGo.post("http://www.promo-site.example/EpromotionApi/findversion")
                .params("type",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("*****版本***",s.toString());
                        Message msg=mUIHandler.obtainMessage(2);
                        msg.obj = s;
                        msg.sendToTarget();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message msg=mUIHandler.obtainMessage(2);
                        msg.obj = "error";
                        msg.sendToTarget();
                    }
                });
    }

    /**分发list到相应的部件*/
    private void getdatatolist(){
        // Only entries with orderId 0 are used, and if several have it the last one wins because
        // each overwrites wx, tel and qq. A null or empty list leaves the fields and labels
        // unchanged.
        if(list!=null&&list.size()>0){
            for (int i=0;i<list.size();i++){
                switch (list.get(i).getOrderId()){
                    case 0://客服热线数据分发
                        ss=list.get(i);
                        wx = ss.getWx();
                        tel=list.get(i).getSellerTel();
                        qq=list.get(i).getSellerQQ();
                        // The labels show the raw values, so a null field appears as "null" after
                        // the prefix.
                        wx_text.setText("客服微信: "+wx);
                        qq_text.setText("客服QQ: "+qq);
                        tel_text.setText("客服电话: "+tel);
                        break;
                }
            }
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if(msg.obj!=null){
                        String arrayJson = (String) msg.obj;
                        // Empty text, the inherited ERROR value and "error" all count as a failure
                        // and show the busy toast. Otherwise the JSON is parsed into a SellerSet
                        // list that replaces the previous one.
                        if(!"".equals(arrayJson)&&!ERROR.equals(arrayJson)&&!"error".equals(arrayJson)){
                            list = (List<SellerSet>) JsonUtil.JsonToObj(arrayJson, new TypeToken<List<SellerSet>>(){}.getType());
                            getdatatolist();
                        }else{
                            ToastShow("现在有点忙，过会儿再试试");
                        }
                    }
                    // Runs after either branch, so the dialog shown in LoadData is closed whether
                    // the request succeeded or failed.
                    loadingDialog.dismiss();
                    break;
                case 2:
                    if(msg.obj!=null){
                        String str= (String) msg.obj;
                        // Failed or empty replies, and the literal "null", show nothing in this
                        // branch, unlike message 1.
                        if(!str.equals("")&&!str.equals("error")&&!str.equals("null")&&!str.equals(ERROR)){
                            // The parsed Version is kept in the field because both the update
                            // dialog and downLoadApk read from it.
                            version = JsonUtil.JsonToObj(str, Version.class);
                            // Versions are compared part by part, so "1.10" counts as newer
                            // than "1.9" and a name with two dots, such as "1.2.3", is read.
                            if(compareVersion(version.getVersion(), getVersionName()) > 0){
                                String newVersion = AboutUsActivity.this.version.getVersion();
                                String remark = AboutUsActivity.this.version.getDescs();
                                // The dialog receives the server's description and new version
                                // name.
                                new FinishselectDialog(AboutUsActivity.this, remark, newVersion, 2).show();
                            }else
                                ToastShow("当前版本已经是最新版本");
                        }
                    }
                    break;
                case 3:
                    // Posted by downLoadApk when external storage is not mounted.
                    Toast.makeText(getApplicationContext(), "SD卡不可用", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Posted both when the download call throws and when openFile rejects the
                    // package, so both cases show the same toast.
                    Toast.makeText(getApplicationContext(), "下载新版本失败,请重新下载!", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flags 0 are enough here because only versionName is read.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * Needs version to have been set by a message 2 reply, since the download URL comes from it.
     */
    public void downLoadApk() {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // getExternalStorageState must equal MEDIA_MOUNTED. Any other state, such as removed
            // or read-only, posts message 3 and no download starts.
            Message msg=mUIHandler.obtainMessage(3);
            msg.obj = 2;
            msg.sendToTarget();

        }else{
            downloadmanager =new DownLoadManager(AboutUsActivity.this);
            downloadmanager.show();
            try{
                // The progress dialog is already showing when this runs; if the call throws,
                // message 4 reports the failure.
                DownLoadManager.getFileFromServer(version.getUrl(),2);
            }catch (Exception e) {
                e.printStackTrace();
                Message msg=mUIHandler.obtainMessage(4);
                msg.obj = 3;
                msg.sendToTarget();
            }
        }
    }

    public void openFile(File file) {
        // Dismissed first, so the progress dialog closes whether the package is accepted or
        // rejected.
        downloadmanager.dismiss();
        // A package that fails the check is never passed to the installer, and the user sees the
        // download-failed toast instead.
        if (!isSignedAsThisApp(file)) {
            Message msg=mUIHandler.obtainMessage(4);
            msg.obj = 3;
            msg.sendToTarget();
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK lets the installer screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        FileProvider7.setIntentDataAndType(this, intent, "application/vnd.android.package-archive", file, true);
        startActivity(intent);
    }

    // 校验下载的安装包与当前应用包名及签名一致
    private boolean isSignedAsThisApp(File file) {
        // A missing file fails at once, before the package manager is asked to parse it.
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            // GET_SIGNATURES makes both lookups fill their signatures arrays, and
            // getPackageArchiveInfo returns null for a file it cannot parse as a package.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing data, an archive with no signatures or a package name other than this app's
            // rejects the file.
            if (archive == null || own == null || archive.signatures == null || own.signatures == null
                    || archive.signatures.length == 0 || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            // The arrays are cloned so that sorting does not reorder the ones held by the
            // PackageInfo objects.
            Signature[] archiveSignatures = archive.signatures.clone();
            Signature[] ownSignatures = own.signatures.clone();
            // Sorting both arrays by their hex text makes the check ignore signer order. Archive
            // signers [B, A] and own signers [A, B] both become [A, B], and Arrays.equals then
            // compares them pair by pair. A different number of signers makes the result false.
            Arrays.sort(archiveSignatures, (x, y) -> x.toCharsString().compareTo(y.toCharsString()));
            Arrays.sort(ownSignatures, (x, y) -> x.toCharsString().compareTo(y.toCharsString()));
            return Arrays.equals(archiveSignatures, ownSignatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below are called as a pair so the analytics
        // library can time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        SkinManager.getInstance().unregister(this);
    }
}
