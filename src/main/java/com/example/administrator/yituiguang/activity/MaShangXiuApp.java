/*
 * Shows a promotion page for another app: an icon, a background image and five screenshots loaded
 * with Glide into a horizontal strip, plus a download button. The button either installs an APK
 * already saved under the external-storage folder or downloads it with xUtils to that same path.
 * During the download, the button is swapped for a progress bar and percentage text, and the APK
 * is installed when the download finishes.
 */
package com.example.administrator.yituiguang.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.util.ApkUtils;
import com.example.administrator.yituiguang.util.ScreenUtils;
import com.zhy.changeskin.SkinManager;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MaShangXiuApp extends BaseActivity {
    private TextView mDownload;
    private ImageView mIcon, mIcon_bg;
    private String MaShangXiuIcon = "http://pp.myapp.com/ma_icon/0/icon_52834591_1569312342/96";
    private String MaShangXiuIcon_bg = "http://dpic.tiankong.com/99/xw/QJ6560840340.jpg";
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private LinearLayout mLinerlayout;
    String[] images = {
            "http://pp.myapp.com/ma_pic2/0/shot_52834591_1_1569312340/550",
            "http://pp.myapp.com/ma_pic2/0/shot_52834591_2_1569312340/550",
            "http://pp.myapp.com/ma_pic2/0/shot_52834591_3_1569312340/550",
            "http://pp.myapp.com/ma_pic2/0/shot_52834591_4_1569312340/550",
            "http://pp.myapp.com/ma_pic2/0/shot_52834591_5_1569312340/550"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mashangxiu_app);
        SkinManager.getInstance().register(this);
        themes();
        initView();
        for(int j=0;j<images.length;j++){
            initImageview(j);
        }
        mDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadApp();
            }
        });
    }

    /**
     * On KitKat and above, the status bar is made translucent so content draws under it. The
     * header is then pushed down by the status-bar height, with a new top margin and its original
     * height kept. The replacement params are LinearLayout params, which assumes the header's
     * parent is a LinearLayout.
     */
    @Override
    public void themes() {
        // 初始化标题栏配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // 设置透明状态栏,这样才能让 ContentView 向上
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getAttributes();
            int statusHeight = ScreenUtils.getStatusHeight(this);
            View mViewLine = findViewById(R.id.linheader);
            RelativeLayout mLinheader = (RelativeLayout) findViewById(R.id.linheader);
            if (mLinheader != null) {
                int titleHeight = mLinheader.getLayoutParams().height;
                LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
                headerParams.topMargin = statusHeight;
                mLinheader.setLayoutParams(headerParams);

            }
        }
    }
    private void initView() {
        mDownload = (TextView) findViewById(R.id.mashangxiu_button);
        mProgressText = (TextView) findViewById(R.id.mashangxiu_progress_text);
        mProgressBar = (ProgressBar) findViewById(R.id.mashangxiu_progress);
        mLinerlayout = (LinearLayout) findViewById(R.id.mashangxiu_galPicture);
        mIcon = (ImageView) findViewById(R.id.mashangxiu_icon);
        mIcon_bg = (ImageView) findViewById(R.id.mashangxiu_icon_bg);
        TextView text = (TextView) findViewById(R.id.pagername);
        ImageView back = (ImageView) findViewById(R.id.leftimg);
        text.setText("马上秀");
        back.setImageResource(R.mipmap.gobreak);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(MaShangXiuIcon).into(mIcon);
        Glide.with(this).load(MaShangXiuIcon_bg).into(mIcon_bg);
    }

    /**
     * Each screenshot view is 150dp wide, sized to its content in height, with a 10dp right
     * margin. The views are appended in index order, so the strip shows images[0] first.
     */
    private void initImageview(int i) {
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(images[i]).into(imageView);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenUtils.dip2px(this, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ScreenUtils.dip2px(this, 10), 0);
        imageView.setLayoutParams(layoutParams);
        mLinerlayout.addView(imageView);
    }


    /**
     * 下载APK
     */
    private void downloadApp() {
        // The folder is created if missing before any download, because the download writes
        // directly into it.
        String directory = Environment.getExternalStorageDirectory() + "/易推广/"; //设置保存的路径
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = "马上秀.apk";
        String apk_file = Environment.getExternalStorageDirectory() + "/易推广/" + name;
        File mApkFile = new File(apk_file);
        //已下载则直接安装
        if (mApkFile.exists()) {
            ApkUtils.installAPK(this, mApkFile);
        } else {
            String url = "https://5a0a1616eafdfd7ce67d0f4b985c315b.dd.cdntips.com/imtt.dd.qq.com/16891/apk/9266D94B6173C4B544937A9A6CBE8330.apk?mkey=5df08565df0b3f40&f=0ce9&fsname=com.ym.anew.new_project_2.6_9.apk&csr=1bbd&cip=203.0.113.1&proto=https";
            RequestParams params = new RequestParams (url);
            // The download is written to the same path the existence check reads, so a later tap
            // installs the saved file instead of fetching it again.
            params.setSaveFilePath (mApkFile.getPath ());
            x.http ().get (params, new Callback.ProgressCallback<File> () {
                //下载成功后安装
                @Override
                public void onSuccess(File result) {
                    Log.e ("bazzi", "下载成功 " + result.getPath ());
                    // Success and error both restore the button and hide the progress views, so
                    // the user can tap again; success installs only when the file actually exists.
                    mDownload.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressText.setVisibility(View.GONE);
                    if (result.exists()) {
                        ApkUtils.installAPK(MaShangXiuApp.this, result);
                    }
                }
                //下载失败
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i ("bazzi", "下载失败 " + ex.getMessage ());
                    mDownload.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressText.setVisibility(View.GONE);
                    ToastShow("下载失败,请重新下载!");
                }
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }
                @Override
                public void onFinished() {
                }
                @Override
                public void onWaiting() {
                }
                @Override
                public void onStarted() {
                    // Hides the button for the whole download, which stops a second tap from
                    // starting another request until success or error brings it back.
                    mDownload.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressText.setVisibility(View.VISIBLE);
                }
                //返回当前下载的进度
                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    // The percent is computed in long arithmetic before the int cast, so large
                    // byte counts do not overflow; for example, 512 of 2048 bytes gives 25. An
                    // unknown or zero total shows 0%.
                    int percent = total > 0 ? (int) (current * 100 / total) : 0;
                    mProgressText.setText(percent + "%");
                    mProgressBar.setProgress(percent);
                }
            });
        }
    }
}
