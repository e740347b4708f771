/*
 * Shows the signed-in user's invitation totals and a QR code that encodes a download address
 * carrying the user's id, and lets the user share, copy or save that address. onCreate binds the
 * views and wires one click listener, and each onResume posts the user's phone number to the
 * invite endpoint. Both network callbacks post their result to mUIHandler as a Message: what 2
 * fills the invite counts, and what 3 rebuilds the QR code from getURL's reply. The bitmap field
 * holds the current QR image and is shared by InitView, the handler and the view2 save path.
 * Saving draws an inflated layout into a bitmap, writes it as a JPEG to external storage, inserts
 * it into MediaStore and broadcasts media scans.
 */
package com.example.administrator.yituiguang.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.yituiguang.GlideApp;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.Invite;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.util.ZXingUtils;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.changeskin.SkinManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AwardActivity extends BaseActivity {


    /**
     * Bound in InitView. The inviter and towithdraw texts also act as buttons, with their
     * behaviour depending on the user's type.
     */
    private TextView pagername, yaoqin, income, guanxi, inviter, towithdraw, right_text;
    private ImageView leftimg, awardimg1, awardimg2, awardimg3, awardimg4, imageView5;
    private ImageView img;
    private View view2;//二维码
    /**
     * Starts as an empty Invite so the withdraw click has an object to check before any reply
     * arrives. Message 2 replaces it whole with the parsed reply.
     */
    private Invite invite = new Invite();
    /**
     * Assigned only in the popup's copy-link branch.
     */
    ClipboardManager myClipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before themes and InitView look up views, and SetOncilck relies
        // on the fields InitView binds; with another order, setOnClickListener would run on null
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
    }

    @Override
    public void InitView() {
        pagername = (TextView) findViewById(R.id.pagername);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        img = (ImageView) findViewById(R.id.img);
        right_text=(TextView)findViewById(R.id.right_text);

        yaoqin = (TextView) findViewById(R.id.yaoqin);
        income = (TextView) findViewById(R.id.income);
        guanxi = (TextView) findViewById(R.id.guanxi);
        inviter = (TextView) findViewById(R.id.inviter);
        towithdraw = (TextView) findViewById(R.id.towithdraw);
        view2 = (View) findViewById(R.id.view2);
        imageView5 = (ImageView) findViewById(R.id.imageView5);

        awardimg1 = (ImageView) findViewById(R.id.awardimg1);
        awardimg2 = (ImageView) findViewById(R.id.awardimg2);
        awardimg3 = (ImageView) findViewById(R.id.awardimg3);
        awardimg4 = (ImageView) findViewById(R.id.awardimg4);
        // Caching is disabled on disk and in memory, so the banner is fetched again each time the
        // views are built.
        GlideApp.with(this).load("http://www.promo-server.example/EpromotionApi/upload/mr/yaoqingjiangli_fengxiao.png").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(awardimg1);

        leftimg.setImageResource(R.mipmap.gobreak);
        right_text.setText("邀请记录");
        pagername.setText("代理赚钱");
        //二维码地址
        String sjfx = SharedPreferencesUtil.getString(AwardActivity.this , "sjfx","http://www.promo-server.example/down/xz/");
        // With a base B and user id 7, this encodes "B?uid=7".
        String content=sjfx+"?uid="+user.getId();
        // If encoding throws, bitmap stays null and the ImageView below is left without an image.
        try {
            bitmap = ZXingUtils.Create2DCode(content);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        img.setImageBitmap(bitmap);
    }

    /**
     * Opens the explanation screen.
     */
    public void Toexplain() {
        Intent explainintent = new Intent(this, ExplainActivity.class);
        startActivity(explainintent);
    }

    //点击事件
    @Override
    public void SetOncilck() {
        // One listener is shared by all six clickable views and chooses its action by view id.
        View.OnClickListener Onclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.right_text:
                        Intent intent=new Intent(AwardActivity.this, InviteActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.inviter://邀请人
                        // Only type 1 users get the share popup; other users see the upgrade
                        // dialog instead. The popup shows itself from its constructor, so creating
                        // it is enough.
                        if (user.getType() == 1) {
                            region_PopupWindows menuWindow = new region_PopupWindows(AwardActivity.this, inviter);
                        } else {
                            CommonDialog commonDialog = new CommonDialog(AwardActivity.this, "知道了", "去升级", "分销代理权客户专用功能！", 26);
                            commonDialog.show();

                        }

                        break;
                    case R.id.view2:
                        // 保存图片
                        LayoutInflater inflater = LayoutInflater.from(AwardActivity.this);
                        View view1 = inflater.inflate(R.layout.download_ewm, null);
                        ImageView ima = (ImageView) view1.findViewById(R.id.imageView1);
                        ima.setImageBitmap(bitmap);
                        Bitmap bitmap = createViewBitmap(view1);
                        saveImageToGallery(AwardActivity.this, bitmap);
                        break;
                    case R.id.towithdraw:
                        if (user.getType() == 1) {
                            // getGetmoney stays null until message 2 has parsed a reply, for
                            // example while the request is pending or after it failed. In that
                            // case a "busy" toast is shown instead of opening the withdrawal
                            // screen.
                            if(invite.getGetmoney()!=null){
                                Intent intent1 = new Intent(AwardActivity.this, WithdrawActivity.class);
                                // The amount is passed as a String extra, so a value of 12.5
                                // travels as "12.5".
                                intent1.putExtra("money" , ""+invite.getGetmoney());
                                startActivity(intent1);
                            }else{
                                ToastShow("现在有点忙，待会再试试");
                            }
                        } else {
                            CommonDialog commonDialog = new CommonDialog(AwardActivity.this, "知道了", "去升级", "分销代理权客户专用功能！", 26);
                            commonDialog.show();
                        }

                        break;
                    case R.id.imageView5:
                        // The explanation page is an image address that is handed to WebActivity
                        // as its url extra.
                        Intent intent2 = new Intent(AwardActivity.this, WebActivity.class);
                        intent2.putExtra("title", "邀请说明");
                        intent2.putExtra("url", "http://www.promo-server.example/EpromotionApi/upload/profit/yaoqingshuoming.png");
                        startActivity(intent2);
                        break;
                }
            }

        };
        leftimg.setOnClickListener(Onclick);
        right_text.setOnClickListener(Onclick);
        view2.setOnClickListener(Onclick);
        inviter.setOnClickListener(Onclick);
        towithdraw.setOnClickListener(Onclick);
        imageView5.setOnClickListener(Onclick);
    }

    //邀请情况
    @Override
    public void LoadData() {
        // Success and failure are both delivered as what 2. A failure carries the ERROR value, so
        // the handler can tell it apart from a real reply.
        OkGo.<String>post("http://www.promo-server.example/EpromotionApi/usersinvitetel")
                .params("tel", user.getTel())        // 这里可以上传参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String info, Call call, Response response) {
                        // info就是服务端返回的数据
                        Log.d( "*****邀请情况***", info.toString());
                        Message message = mUIHandler.obtainMessage(2);
                        message.obj = info;
                        message.sendToTarget();
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message message = mUIHandler.obtainMessage(2);
                        message.obj = ERROR;
                        message.sendToTarget();
                    }
                });

    }
    //二维码图片
    Bitmap bitmap=null;


    /**
     * Created with no Looper argument while the activity is being constructed, so it handles
     * messages on the main thread, where the TextViews can be updated.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2://邀请情况
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        // Empty and ERROR replies leave the screen unchanged without a message.
                        // Only a parse failure shows the toast.
                        if (!"".equals(result) && !ERROR.equals(result)) {
                            try {
                                invite = JsonUtil.JsonToObj(result , Invite.class);
                                // The total adds both relationship levels: 3 first-level and 5
                                // second-level invitees display as 8.
                                int yyaoqin = invite.getYsum() + invite.getEsum();
                                yaoqin.setText(""+yyaoqin);
                                // The income shown here comes from getMoney, while the withdraw
                                // click passes getGetmoney. These are separate fields of Invite.
                                income.setText(""+invite.getMoney());
                                guanxi.setText("一级关系"+invite.getYsum()+"人，二级关系"+invite.getEsum()+"人");
                            } catch (Exception e) {
                                e.printStackTrace();
                                //解析异常
                                ToastShow("网络异常，请稍后再试");
                            }

                        }
                    }
                    break;
                // Rebuilds the QR code from the address that getURL returns. Unlike InitView, this
                // address carries the phone number rather than the uid.
                case 3: // 请求二维码网址
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        if (!"".equals(result) && !ERROR.equals(result)) {
                            reply=result;
                            // Drops the last two characters, and the next line drops the first
                            // one. A 10-character reply keeps indices 1 to 7. The reply must be at
                            // least two characters long for this substring call.
                            reply=reply.substring(0,reply.length()-2);
                            address=reply.substring(1);
                            Log.d("url_", address);
                            // Without a known phone number, the bare address is encoded. Otherwise
                            // "?tel=" and the number are appended, so address A and tel 555 give
                            // "A?tel=555".
                            if (user == null || user.getTel() == null) {
                                url=address;
                            }else{
                                url = address + "?tel=" + user.getTel();
                            }
                            try {
                                bitmap = ZXingUtils.Create2DCode(url);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            img.setImageBitmap(bitmap);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //下载二维码图形
    public Bitmap createViewBitmap(View v) {
        // Measuring with UNSPECIFIED and size 0 lets the detached view take its natural content
        // size. The layout call then places it at the origin, so the drawing cache has something
        // to draw.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measure the size of the View
        v.measure(w, h);
        // After measure, then locate
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // Get drawing buffer
        v.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, built at the measured size.
        Bitmap bitmap = v.getDrawingCache();
        return bitmap;
    }

    /**
     * Writes a JPEG, then registers it with the gallery. The gallery steps run only when the JPEG
     * write succeeded.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only this one directory level directly under the external storage
            // root.
            appDir.mkdir();
        }
        // The millisecond timestamp makes a new file name for each save, so earlier saves are not
        // overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. The try-with-resources block closes the
            // stream even when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning here skips the gallery insert, the toast and the scan broadcast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        // 其次把文件插入到系统图库
        try {
            // The "saved" toast appears only when the gallery insert does not throw
            // FileNotFoundException. A failure while writing the JPEG above is logged and ends
            // the save before this step.
            savePhotoToMedia(AwardActivity.this, file, fileName);
            ToastShow("图片已保存到手机");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + Environment.getExternalStorageDirectory())));
    }

    //下载二维码图片end

    //获取二维码地址


    private String reply,url, address;

    /**
     * Posts to the address endpoint. Success and failure both reach mUIHandler as what 3, with
     * ERROR marking a failure.
     */
    public void getURL() {
        OkGo.<String>post("http://www.promo-server.example/EpromotionApi/sjfx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String info, Call call, Response response) {
                        // info就是服务端返回的数据
                        Log.d( "*****二维码网址***", info.toString());
                        Message message = mUIHandler.obtainMessage(3);
                        message.obj = info;
                        message.sendToTarget();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Message message = mUIHandler.obtainMessage(3);
                        message.obj = ERROR;
                        message.sendToTarget();
                    }
                });

    }

    //弹出框
    public class region_PopupWindows extends PopupWindow implements View.OnClickListener {

        /**
         * Builds and shows the share panel at once: it inflates the share layout, animates the
         * panel in from the bottom, covers the whole window and attaches one listener to every
         * button.
         */
        public region_PopupWindows(Context context, View parent) {

            View view = View.inflate(context, R.layout.share, null);
            view.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.fade_in));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.layout);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_bottom_in_1));

            setWidth(LayoutParams.MATCH_PARENT);
            setHeight(LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            // Focusable lets the popup take key and touch focus. Outside touches are not forwarded
            // to the window below.
            setFocusable(true);
            setOutsideTouchable(false);
            // This replaces the BitmapDrawable set just above. It is a black ARGB colour with
            // alpha 0xB0 (176 of 255), which dims the screen behind the panel.
            setBackgroundDrawable(new ColorDrawable(0xB0000000));
            setContentView(view);
            // The popup is shown against the window that contains parent, anchored to the bottom
            // with no offset.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            LinearLayout button_wx = (LinearLayout) view.findViewById(R.id.button_wx);//微信
            LinearLayout button_pyq = (LinearLayout) view.findViewById(R.id.button_pyq);//朋友圈
            LinearLayout button_qq = (LinearLayout) view.findViewById(R.id.button_qq);//QQ
            LinearLayout button_qzone = (LinearLayout) view.findViewById(R.id.button_qzone);//QQ空间
            LinearLayout button_wb = (LinearLayout) view.findViewById(R.id.button_wb);//微博
            LinearLayout button_lj = (LinearLayout) view.findViewById(R.id.button_lj);//链接
            LinearLayout button_ewm = (LinearLayout) view.findViewById(R.id.button_ewm);//二维码
            TextView button_qx = (TextView) view.findViewById(R.id.button_qx);//取消
            button_wx.setOnClickListener(this);
            button_pyq.setOnClickListener(this);
            button_qq.setOnClickListener(this);
            button_qzone.setOnClickListener(this);
            button_wb.setOnClickListener(this);
            button_lj.setOnClickListener(this);
            button_qx.setOnClickListener(this);
            button_ewm.setOnClickListener(this);
        }
        /**
         * Every click, including cancel, rebuilds the link, a QR bitmap and the share card before
         * choosing an action by id.
         */
        @Override
        public void onClick(View v) {

            String sjfx = SharedPreferencesUtil.getString(AwardActivity.this , "sjfx","http://www.promo-server.example/down/xz/");
            String content=sjfx;
            // The uid is appended whenever a user is logged in, as in the QR built in InitView.
            if (user != null) {
                content=sjfx+"?uid="+user.getId();
            }
            // 构建自定义的UI
            LayoutInflater inflater = LayoutInflater.from(AwardActivity.this);
            // A fresh download layout is inflated for each click. Only the save branch draws it.
            View view1 = inflater.inflate(R.layout.download_ewm, null);

            ImageView img = (ImageView) view1.findViewById(R.id.imageView1);

            Bitmap bitmap = null;
            try {
                // If encoding fails, bitmap stays null, and a saved image would contain no QR.
                bitmap = ZXingUtils.Create2DCode(content);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            img.setImageBitmap(bitmap);
            // The same link card, with a fixed title, a description and the launcher icon as
            // thumbnail, is used for all five share platforms.
            UMWeb umWeb = new UMWeb(content);
            umWeb.setTitle("我最近在玩 易推广");//标题
            umWeb.setDescription("热门文章一键植入你的推广,随时随地,想推就推");//描述
            UMImage image = new UMImage(AwardActivity.this, R.mipmap.ic_launcher);//本地图片
            //资源文件
            umWeb.setThumb(image);  //缩略图


            switch (v.getId()) {
                case R.id.button_wx://分享给微信好友
                    // Each share branch sends the card to one platform, reports the outcome to
                    // umShareListener and dismisses the panel right away.
                    new ShareAction(AwardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                    dismiss();
                    break;
                case R.id.button_pyq://分享到朋友圈
                    new ShareAction(AwardActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                    dismiss();
                    break;
                case R.id.button_qq://分享到QQ好友
                    new ShareAction(AwardActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                    dismiss();
                    break;
                case R.id.button_qzone://分享到QQ空间
                    new ShareAction(AwardActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                    dismiss();
                    break;
                case R.id.button_wb://分享到微博
                    new ShareAction(AwardActivity.this).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(umWeb)
                            .setCallback(umShareListener)
                            .share();
                    dismiss();
                    break;
                case R.id.button_lj://复制链接
                    // Copies the same address that the share card and QR carry, as plain text
                    // labelled "text".
                    myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", content);
                    myClipboard.setPrimaryClip(clip);
                    ToastShow("已复制成功");
                    dismiss();
                    break;
                case R.id.button_ewm://保存二维码
                    img.setImageBitmap(bitmap);
                    // Goes through the same render-and-save path as the view2 click, but with the
                    // QR built for this click.
                    Bitmap bitmapewm = createViewBitmap(view1);
                    saveImageToGallery(AwardActivity.this, bitmapewm);
                    dismiss();
                    break;
                case R.id.button_qx://取消
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
    //弹出框end

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, so it can finish a share that returns from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call, so the analytics library records time spent on this
        // screen.
        MobclickAgent.onResume(this);
        // The invite totals are requested again each time the screen returns to the foreground,
        // and only when a user is present.
        if (user != null) {
            LoadData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        SkinManager.getInstance().unregister(this);
    }

    /*保存到图库*/
    public static void savePhotoToMedia(Context context, File file, String displayName) throws FileNotFoundException {
        // insertImage copies the file into MediaStore and returns the new content URI as a string,
        // or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), displayName, null);
        if (path == null) {
            // Turning a null result into an exception makes saveImageToGallery skip its "saved"
            // toast.
            throw new FileNotFoundException("the gallery did not take " + displayName);
        }
        // Resolves the content URI back to a file path, so the scan broadcast can name the file.
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(path), context)), context);
    }

    /*更新到图库*/
    private static void updatePhotoMedia(File file, Context context) {
        // A media-scanner broadcast for the inserted file, so gallery apps pick it up.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /*获取文件路径*/
    private static String getRealPathFromURI(Uri contentURI, Context context) {
        String result;
        String[] data = {MediaStore.Images.Media.DATA};
        // Reads the DATA column of the inserted image. The code assumes a non-null cursor with at
        // least one row.
        Cursor cursor = context.getContentResolver().query(contentURI, data, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(columnIndex); // SD路径 + 图片名称
        cursor.close();
        return result;
    }

}
