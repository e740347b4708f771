/*
 * Shows a non-cancelable download dialog and fetches an APK-style file over HTTP with OkGo,
 * reporting progress in the dialog's views. The constructor stores the Context and onCreate binds
 * the views, all in static fields, which getFileFromServer then reads from its OkGo callbacks. The
 * dialog must therefore be created (onCreate run) before getFileFromServer is called, or the
 * callbacks dereference null views. On success the downloaded File is kept in fileapk and passed
 * to the calling activity's openFile, so the stored Context must be the activity type that matches
 * the flag.
 */
package com.example.administrator.yituiguang.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.widget.TextView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AboutUsActivity;
import com.example.administrator.yituiguang.activity.FooterPageActivity;
import com.example.administrator.yituiguang.dialog.BaseDialog;
import com.example.administrator.yituiguang.widget.NumberProgressBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DownLoadManager extends BaseDialog {
    /**
     * Static so the static download method and its anonymous callbacks can update them; a newer
     * dialog instance overwrites the views held from an earlier one.
     */
    private static NumberProgressBar pbProgress;
    private static TextView netSpeed, tvProgress, downloadSize,title;
    private static String path;
    private static Context context;
    public static File fileapk;
    /**
     * Assigns the static context field through this, so the last constructed dialog decides which
     * activity the download callbacks cast and call.
     */
    public DownLoadManager(Context context) {
        // Touches outside the dialog do not dismiss it, keeping the progress views on screen while
        // the download runs.
        super(context, R.style.WinDialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downflie);
        // Must run before any download starts, because the callbacks write to these views without
        // null checks.
        InitView();

    }

    private void InitView() {
        pbProgress = (NumberProgressBar) findViewById(R.id.pbProgress);
        downloadSize = (TextView) findViewById(R.id.downloadSize);
        netSpeed = (TextView) findViewById(R.id.netSpeed);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        title=(TextView)findViewById(R.id.title);
    }

    /**
     * Flag 1 hands the result to FooterPageActivity and flag 2 to AboutUsActivity; any other value
     * starts no request. The path parameter is the download URL and shadows the static path field.
     */
    public static void getFileFromServer(String path,int flg) throws Exception {
            if(flg==1) {
                OkGo.<File>get(path)
                        .execute(new FileCallback("apk") {
                            @Override
                            public void onBefore(BaseRequest request) {
                            // Sets the title to "downloading" before the request is sent.
                            title.setText("正在下载中");
                            }

                            public void onSuccess(File files, Call call, Response response) {
                                // Kept in the public static field so other code can reach the last
                                // downloaded file after this callback.
                                fileapk = files;
                                title.setText("下载完成");
                                ((FooterPageActivity) context).openFile(fileapk);
                            }

                            @Override
                            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                //这里回调下载进度
                                System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
                                // formatFileSize turns byte counts into readable sizes, giving
                                // text such as "1.50 MB/3.00 MB".
                                String current = Formatter.formatFileSize(context.getApplicationContext(), currentSize);
                                String total = Formatter.formatFileSize(context.getApplicationContext(), totalSize);
                                downloadSize.setText(current + "/" + total);
                                String networkspeed = Formatter.formatFileSize(context.getApplicationContext(), networkSpeed);
                                netSpeed.setText(networkspeed + "/S");
                                // Shows the fraction as a percentage with two decimals, for
                                // example progress 0.12345 gives 1234.5, which rounds to 1235 and
                                // becomes "12.35%".
                                tvProgress.setText(Math.round(progress * 10000) * 1.0f / 100 + "%");
                                pbProgress.setMax(100);
                                // Truncates instead of rounding, so 0.12345 sets the bar to 12.
                                pbProgress.setProgress((int) (progress * 100));
                            }

                            @Override
                            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                                super.onError(call, response, e);
                                // Calls the superclass handler first, then sets the title to
                                // "download error"; no retry is made.
                                title.setText("下载出错");
                            }

                        });

            }
            else if(flg==2){
                OkGo.<File>get(path)
                        .execute(new FileCallback("apk") {
                            @Override
                            public void onBefore(BaseRequest request) {
                                title.setText("正在下载中");
                            }

                            public void onSuccess(File files, Call call, Response response) {
                                fileapk = files;
                                title.setText("下载完成");
                                ((AboutUsActivity) context).openFile(fileapk);
                            }

                            @Override
                            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                //这里回调下载进度
                                System.out.println("downloadProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed);
                                String current = Formatter.formatFileSize(context.getApplicationContext(), currentSize);
                                String total = Formatter.formatFileSize(context.getApplicationContext(), totalSize);
                                downloadSize.setText(current + "/" + total);
                                String networkspeed = Formatter.formatFileSize(context.getApplicationContext(), networkSpeed);
                                netSpeed.setText(networkspeed + "/S");
                                tvProgress.setText(Math.round(progress * 10000) * 1.0f / 100 + "%");
                                pbProgress.setMax(100);
                                pbProgress.setProgress((int) (progress * 100));
                            }

                            @Override
                            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                                super.onError(call, response, e);
                                title.setText("下载出错");
                            }

                        });

            }
        }
    }
