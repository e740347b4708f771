/*
 * Shows the signed-in user's invitation record. LoadData sends two POST requests keyed by the
 * user's phone number, one for the list of invited users and one for the invite totals. Each
 * callback posts the raw response string to mUIHandler with what 1 or 2. On the main thread the
 * handler parses the JSON into ulist, which mAdapter shows, or into invite, which fills the
 * summary text views, and then dismisses the loading dialog. The title text opens withdrawal for
 * type-1 users, hint2 and hint3 open activation dialogs, and the inviter image opens a share popup
 * for an invite link that carries the user id.
 */
package com.example.administrator.yituiguang.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.dialog.ActivateDialog;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.Invite;
import com.example.administrator.yituiguang.entity.Users;
import com.example.administrator.yituiguang.util.JsonUtil;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;
import com.example.administrator.yituiguang.util.ZXingUtils;
import com.example.administrator.yituiguang.widget.GoodlistView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.reflect.TypeToken;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Depends on BaseActivity for user, loadingDialog, ERROR, ToastShow, themes and umShareListener,
 * which are read here but set elsewhere.
 */
public class InviteActivity extends BaseActivity {

    private TextView righttxt,pagername,hint1,hint2,hint3,yaoqin,income,guanxi,have;
    private ImageView leftimg,inviter;
    private GoodlistView listView;
    private RelativeLayout nodata;
    /**
     * Starts empty, so the adapter reports zero rows until the first list response arrives; each
     * successful parse replaces the whole list rather than appending to it.
     */
    private List<Users> ulist = new ArrayList<Users>();

    /**
     * Holds the last parsed totals. It starts as a default Invite, so the withdraw click can read
     * it before any totals response has arrived.
     */
    private Invite invite=new Invite();

    /**
     * Built with the no-argument constructor during activity construction, so it is bound to the
     * main looper and handleMessage may touch views; network callbacks reach the UI only through
     * this handler.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null payload skips parsing but still falls through to the visibility
                    // update and the dialog dismissal below.
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        // An empty body or the ERROR value counts as a server or network failure
                        // and leaves the current list untouched.
                        if (!"".equals(result) && !ERROR.equals(result)) {
                            try {
                                // If parsing throws, ulist keeps its previous contents and only
                                // the toast is shown; the adapter is still notified below.
                                ulist= JsonUtil.JsonToObj(result,
                                        new TypeToken<List<Users>>() {
                                        }.getType());

                            } catch (Exception e) {
                                ToastShow("邀请列表获取失败，请稍后再试");
                            }
                            // Required after reassigning ulist, because the adapter reads the
                            // field on every call and the list view would otherwise keep stale row
                            // counts.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastShow("现在有点忙，过会儿再试试");
                        }
                    }
                    // Visibility follows the list size whatever branch ran above, so a failed
                    // first load leaves ulist empty and shows the nodata layout.
                    if(ulist.size()>0){
                        listView.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                    }else {
                        listView.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    }
                    loadingDialog.dismiss();
                    break;
                case 2:
                    if (msg.obj != null) {
                        String result = (String) msg.obj;
                        if (!"".equals(result) && !ERROR.equals(result)) {
                           invite= JsonUtil.JsonToObj(result,Invite.class);
                            // The total invite count is the sum of both relation levels, e.g. Ysum
                            // 3 and Esum 5 show 8.
                            int yaoqings=invite.getYsum()+invite.getEsum();
                            yaoqin.setText(yaoqings+"");
                            income.setText(invite.getMoney()+"");
                            guanxi.setText("一级关系"+invite.getYsum()+"人，二级关系"+invite.getEsum()+"人");
                            have.setText(invite.getGetmoney()+"");
                        } else {
                            ToastShow("现在有点忙，过会儿再试试");
                        }

                    }
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Reads the ulist field directly on each call, so replacing the list and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return ulist.size();
        }

        @Override
        public Object getItem(int position) {
            return ulist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomViewHolder holder;
            // Standard view recycling: a new row is inflated and its child views cached in a
            // holder only when no recycled view is offered; otherwise the holder comes back from
            // the tag.
            if (convertView == null) {
                holder = new CustomViewHolder();
                convertView = LayoutInflater.from(InviteActivity.this).inflate(R.layout.userlist_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.type = (TextView) convertView.findViewById(R.id.type);
                holder.ico = (SimpleDraweeView) convertView.findViewById(R.id.ico);

                convertView.setTag(holder);
            } else {
                holder = (CustomViewHolder) convertView.getTag();
            }
            Users s = (Users) getItem(position);
            // regdate is parsed as year-month-day with a time of day and rewritten as
            // year.month.day without the time; if parsing fails, str keeps the raw server text and
            // that is shown instead.
            String str = s.getRegdate();
            try {
                Date regDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(str);
                str = (new SimpleDateFormat("yyyy.MM.dd")).format(regDate);
            } catch (ParseException ex) {
                System.out.println(ex.getMessage());
            }

            holder.time.setText("注册时间:"+str);

            String nametxt=s.getU_name();
            // A user with no name, null or empty, is shown by phone number instead.
            if(nametxt==null||"".equals(nametxt)){
                nametxt=s.getTel();
            }
            holder.name.setText(nametxt);
            holder.ico.setImageURI(s.getU_ico());

            // Type 0 rows get the plain label in black and type 1 rows the upgraded label in the
            // theme colour.
            if(s.getType()==0){//0普通1代理
                holder.type.setText("未升级");
                holder.type.setTextColor(ContextCompat.getColor(InviteActivity.this,R.color.black));
            }else if(s.getType()==1){
                holder.type.setText("已升级");
                holder.type.setTextColor(ContextCompat.getColor(InviteActivity.this,R.color.theme2));
            }
            return convertView;
        }

        class CustomViewHolder {
            public TextView time, name, type;
            public SimpleDraweeView ico;
        }

    };
    /**
     * setContentView must come before InitView so findViewById can resolve the views, and
     * SetOncilck must follow InitView because it attaches listeners to those fields; client is
     * built here so it exists before onStart connects it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        SkinManager.getInstance().register(this);
        themes();
        InitView();
        SetOncilck();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Binds every view, sets the fixed title texts and the adapter, and only requests data when a
     * user is present.
     */
    @Override
    public void InitView() {
        righttxt = (TextView) findViewById(R.id.right_text);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        inviter = (ImageView) findViewById(R.id.inviter);
        pagername = (TextView) findViewById(R.id.pagername);
        hint1= (TextView) findViewById(R.id.hint1);
        hint2= (TextView) findViewById(R.id.hint2);
        hint3= (TextView) findViewById(R.id.hint3);
        yaoqin= (TextView) findViewById(R.id.yaoqin);
        income= (TextView) findViewById(R.id.income);
        guanxi= (TextView) findViewById(R.id.guanxi);
        have= (TextView) findViewById(R.id.have);
        nodata= (RelativeLayout) findViewById(R.id.nodata);
        listView = (GoodlistView) findViewById(R.id.listView);

        pagername.setText("邀请记录");
        righttxt.setText("立即提现");
        leftimg.setImageResource(R.mipmap.gobreak);
        listView.setAdapter(mAdapter);

        // With a user, the list is shown straight away and the handler later switches to nodata if
        // the response is empty; without one, no request is made and the empty state stays.
        if(user!=null){
            LoadData();
            listView.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }


    }

    @Override
    public void SetOncilck() {
        // One listener serves every clickable view and dispatches on the view id.
        View.OnClickListener lsn=new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.leftimg:
                        finish();
                        break;
                    case R.id.right_text:
                        // Only type-1 users reach the withdraw screen. The money extra is read
                        // from the invite value already held, because the requests LoadData starts
                        // here finish later on the handler.
                        if(user!=null&&user.getType()==1){
                            Intent intent = new Intent(InviteActivity.this, WithdrawActivity.class);
                            LoadData();
                            intent.putExtra("money", invite.getGetmoney()+"");
                            startActivity(intent);
                        }else {
                            // All other users, including signed-out ones, get a dialog in place of
                            // navigation.
                            CommonDialog commonDialog = new CommonDialog(InviteActivity.this, "知道了", "去升级", "分销代理权客户专用功能！", 26);
                            commonDialog.show();
                        }


                        break;
                    case R.id.hint2:
                        ActivateDialog activateDialog2=new ActivateDialog(InviteActivity.this,0);
                        activateDialog2.show();
                        break;
                    case R.id.hint3:
                        ActivateDialog activateDialog3=new ActivateDialog(InviteActivity.this,1);
                        activateDialog3.show();
                        break;
                    case R.id.inviter:
                        // The popup shows itself from its constructor, so no reference needs to be
                        // kept.
                        new region_PopupWindows(InviteActivity.this,inviter);
                        break;

                }

            }
        };
        leftimg.setOnClickListener(lsn);
        inviter.setOnClickListener(lsn);
        hint1.setOnClickListener(lsn);
        hint2.setOnClickListener(lsn);
        hint3.setOnClickListener(lsn);
        righttxt.setOnClickListener(lsn);
    }

    /**
     * Shows the loading dialog, then fires two independent requests whose responses may arrive in
     * either order, each routed by its own message code.
     */
    @Override
    public void LoadData() {
        loadingDialog.show();
        if(user!=null){
            OkGo.post("http://www.promo.example/EpromotionApi/findinvite")
                    .params("tel", user.getTel())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String obj, Call call, Response response) {
                            Log.d("*****好友列表***",obj.toString());
                            Message msg = mUIHandler.obtainMessage(1);
                            msg.obj = obj;
                            msg.sendToTarget();
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On failure a non-null marker string is posted, so the handler still
                            // runs its failure path, updates visibility and dismisses the loading
                            // dialog.
                            Message msg = mUIHandler.obtainMessage(1);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }
                    });
            OkGo.post("http://www.promo.example/EpromotionApi/usersinvitetel")
                    .params("tel", user.getTel())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String obj, Call call, Response response) {
                            Log.d("*****邀请情况***",obj.toString());
                            Message msg = mUIHandler.obtainMessage(2);
                            msg.obj = obj;
                            msg.sendToTarget();
                        }
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            Message msg = mUIHandler.obtainMessage(2);
                            msg.obj = "error";
                            msg.sendToTarget();
                        }
                    });
        }


    }
    /**
     * A full-screen share sheet that shows itself when constructed; each button builds the invite
     * link, acts on it and dismisses the popup.
     */
    public class region_PopupWindows extends PopupWindow implements View.OnClickListener {

        /**
         * Thumbnail for every web share, built once per popup from a network image.
         */
        UMImage image = new UMImage(InviteActivity.this
                , "http://www.promo.example/logo.png");//网络图片

        public region_PopupWindows(Context mContext,View parent) {

            View view = View
                    .inflate(mContext,
                            R.layout.share, null);

            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_in));

            LinearLayout ll_popup= (LinearLayout) view.findViewById(R.id.layout);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_1));

            // Filling the screen with a translucent background, alpha 0xB0, dims the activity
            // behind the sheet; the later ColorDrawable replaces the first background set above.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            // Focusable so the popup takes touches and the back key; outside touches are not
            // passed through to the activity.
            setFocusable(true);
            setOutsideTouchable(false);
            setBackgroundDrawable(new ColorDrawable(0xB0000000));
            setContentView(view);


            // Anchored to the parent view's window and placed at the bottom, where the slide-in
            // animation brings the button panel up.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            LinearLayout button_wx = (LinearLayout) view.findViewById(R.id.button_wx);
            LinearLayout button_pyq = (LinearLayout) view.findViewById(R.id.button_pyq);
            LinearLayout button_qq = (LinearLayout) view.findViewById(R.id.button_qq);
            LinearLayout button_qzone = (LinearLayout) view.findViewById(R.id.button_qzone);
            LinearLayout button_wb = (LinearLayout) view.findViewById(R.id.button_wb);
            LinearLayout button_lj = (LinearLayout) view.findViewById(R.id.button_lj);
            LinearLayout button_ewm = (LinearLayout) view.findViewById(R.id.button_ewm);
            TextView button_qx= (TextView) view.findViewById(R.id.button_qx);

            button_wx.setOnClickListener(this);
            button_pyq.setOnClickListener(this);
            button_qq.setOnClickListener(this);
            button_qzone.setOnClickListener(this);
            button_wb.setOnClickListener(this);
            button_lj.setOnClickListener(this);
            button_qx.setOnClickListener(this);
            button_ewm.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The base link comes from shared preferences, with a built-in default, and gets the
            // user id appended as a uid query, e.g. stored link plus ?uid=42; signed-out users
            // share the bare link.
            String sjfx = SharedPreferencesUtil.getString(InviteActivity.this, "sjfx", "http://www.promo.example/down/xz/");
            if(user != null){
                sjfx = sjfx + "?uid="+user.getId();
            }
            // Every click builds the share object, including cancel, which only dismisses.
            UMWeb shareurl = new UMWeb(sjfx);
            shareurl.setTitle("我最近在玩 易推广");//标题
            shareurl.setThumb(image);  //缩略图
            shareurl.setDescription("热门文章一键植入你的推广,随时随地,想推就推");//描述

            switch (v.getId()) {
                case R.id.button_wx:
                    // Each platform button sends the same web payload and differs only in the
                    // target platform; results go to umShareListener.
                    new ShareAction(InviteActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(shareurl)
                            .setCallback(umShareListener).share();
                    this.dismiss();
                    break;
                case R.id.button_pyq:
                    new ShareAction(InviteActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(shareurl)
                            .setCallback(umShareListener).share();
                    this.dismiss();
                    break;
                case R.id.button_qq:
                    new ShareAction(InviteActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(shareurl)
                            .setCallback(umShareListener).share();
                    this.dismiss();
                    break;
                case R.id.button_qzone:
                    new ShareAction(InviteActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(shareurl)
                            .setCallback(umShareListener).share();
                    this.dismiss();
                    break;
                case R.id.button_wb:
                    new ShareAction(InviteActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(shareurl)
                            .setCallback(umShareListener).share();
                    this.dismiss();
                    break;
                case R.id.button_lj:
                    // Copies the plain invite link, not the share card, to the clipboard and
                    // stores the manager in the activity field.
                    myClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", sjfx);
                    myClipboard.setPrimaryClip(myClip);
                    ToastShow("已复制成功");
                    this.dismiss();
                    break;
                case R.id.button_ewm:
                    // Inflates the QR layout off screen, draws the link's QR code into it, renders
                    // the whole layout to a bitmap and saves that to the gallery.
                    LayoutInflater factory = LayoutInflater.from(InviteActivity.this);
                    View ewmLayout = factory.inflate(R.layout.download_ewm, null);
                    ImageView imageView = (ImageView) ewmLayout
                            .findViewById(R.id.imageView1);

                    Bitmap ewm = null;

                    // If encoding fails, ewm stays null and the layout is still rendered and saved
                    // with an empty image view.
                    try {
                        ewm = ZXingUtils.Create2DCode(sjfx);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }

                    imageView.setImageBitmap(ewm);

                    saveImageToGallery(InviteActivity.this, createViewBitmap(ewmLayout));
                    // The toast is shown whatever saveImageToGallery did, since that method only
                    // prints its errors.
                    ToastShow("图片已保存到手机");

                    this.dismiss();
                    break;
                case R.id.button_qx:
                    this.dismiss();
                    break;
            }
        }

    }

    /**
     * Forwards activity results to the share SDK so it can finish shares and authorisations that
     * returned from another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Describes this page as a completed view action for App Indexing; the same action is passed
     * to start and end.
     */
    @Override
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Invite Page") // TODO: Define a title for the content shown.
                // TODO: Make sure this auto-generated URL is correct.
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    /**
     * The client is connected before start is reported; onStop reports end before disconnecting,
     * so both calls run on a connected client.
     */
    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    /**
     * Created in onCreate, so it is set before onStart first uses it.
     */
    private GoogleApiClient client;

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    ClipboardManager myClipboard;
    /**
     * The view was never attached to a window, so it is measured with UNSPECIFIED specs at its
     * natural size and laid out at the origin before its drawing cache can hold a bitmap.
     */
    public Bitmap createViewBitmap(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        Bitmap bmp = v.getDrawingCache();

        return bmp;
    }
    /**
     * Writes the bitmap as a quality-100 JPEG under a fixed folder on external storage, then
     * registers it with MediaStore and asks the media scanner to rescan storage. Each step only
     * prints its exceptions, so later steps still run after an earlier one fails.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates just this one level, which is enough because the external storage root
        // already exists.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named by the current time in milliseconds, so repeated saves do not overwrite one
        // another.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into the system gallery and throws FileNotFoundException
            // if the write above failed.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + Environment.getExternalStorageDirectory())));
    }
    /**
     * Pairs with the register call in onCreate so the skin manager drops its reference to this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }

}
