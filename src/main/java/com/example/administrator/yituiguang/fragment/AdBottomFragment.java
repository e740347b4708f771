/*
 * Shows AdMakeActivity's bottom ad list and lets the user replace an ad's image. A tap stores the
 * row index in the static position. Ad types 0, 2 and 3 open ImgSelectActivity for a result with
 * request code 1, while other types show a CommonDialog. Pz and Xc start camera or gallery capture
 * with cropping through the shared static TakePhoto. Both paths end in setImg, which writes the
 * new url into the list entry at that index and refreshes the adapter. Because the state is
 * static, onAttach and onCreateView must run before Pz, pz2 or Xc are called.
 */
package com.example.administrator.yituiguang.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.yituiguang.R;
import com.example.administrator.yituiguang.activity.AdMakeActivity;
import com.example.administrator.yituiguang.activity.ImgSelectActivity;
import com.example.administrator.yituiguang.adapter.AdAdapter;
import com.example.administrator.yituiguang.dialog.CommonDialog;
import com.example.administrator.yituiguang.entity.adinfo;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.util.ArrayList;

/**
 * 广告制作页面的底部广告列表
 */
public class AdBottomFragment extends TakePhotoFragment {
    /**
     * Target file for the cropped image, rebuilt with a millisecond-timestamp name on every
     * capture or pick so earlier files are not overwritten.
     */
    static File tempFile;
    public static TakePhoto takephoto;
    public static AdMakeActivity mActivity;
    /**
     * Static, so takeSuccess can still tell which ad to update when it runs after the capture and
     * crop flow.
     */
    private static int position;//正在换图的广告
    private ArrayList<adinfo> mList;
    private AdAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // The static methods use this reference for permission checks.
        mActivity = (AdMakeActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adbottom, container, false);
        // Stored statically so that Pz, pz2 and Xc can reach it; they throw NullPointerException
        // if called before any view has been created.
        takephoto = getTakePhoto();
        TakePhotoOptions options = new TakePhotoOptions.Builder().create();
        options.setCorrectImage(true);
        takephoto.setTakePhotoOptions(options);
        // Shares the activity's static list by reference, so add and setImg change the same
        // objects that AdMakeActivity holds.
        mList = AdMakeActivity.bottomAds;
        adapter = new AdAdapter(mList, getActivity(), callback, 1);
        ((ListView) view.findViewById(R.id.listView)).setAdapter(adapter);
        return view;
    }

    public void add(adinfo ad) {
        mList.add(ad);
        adapter.notifyDataSetChanged();
    }

    //图片点击：通栏、电话、QQ 选图库图片，其它拍照或相册
    AdAdapter.Callback callback = new AdAdapter.Callback() {
        @Override
        public void click(View v) {
            // The cast requires each image view to carry its row index as an Integer tag. The size
            // check ignores taps on rows that are no longer in the list.
            position = (Integer) v.getTag();
            if (position >= mList.size()) {
                return;
            }
            int type = mList.get(position).getAd_type();
            if (type == 0 || type == 2 || type == 3) {
                Intent intent = new Intent(mActivity, ImgSelectActivity.class);
                intent.putExtra("adtype", type);
                intent.putExtra("index", position);
                startActivityForResult(intent, 1);
            } else {
                new CommonDialog(mActivity, "拍照", "相册", "获取图片", 1).show();
            }
        }
    };

    public static void Pz() {
        // Without camera permission this only requests it with request code 1 and returns; capture
        // does not start during this call.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            pz2();
        }
    }

    /**
     * Makes a fresh temp file and starts camera capture with the square crop and compression
     * settings below.
     */
    public static void pz2() {
        tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "img.jpg");
        takephoto.onPickFromCaptureWithCrop(Uri.fromFile(tempFile), getCropOptions());
        takephoto.onEnableCompress(getCompressConfig(), true);
    }

    public static void Xc() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Xc also checks camera permission but uses request code 3, so its grant can be told
            // apart from Pz's code 1.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 3);
        } else {
            tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "img.jpg");
            takephoto.onPickFromGalleryWithCrop(Uri.fromFile(tempFile), getCropOptions());
            takephoto.onEnableCompress(getCompressConfig(), true);
        }
    }

    private static CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop box is 1:1 and the output is 200 by 200 pixels.
        builder.setAspectX(1).setAspectY(1).setOutputX(200).setOutputY(200);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private static CompressConfig getCompressConfig() {
        // 10 * 8 * 1024 gives a size limit of 81920 and 200 caps the pixel dimension;
        // enableReserveRaw(true) keeps the uncompressed file.
        return new CompressConfig.Builder()
                .setMaxSize(10 * 8 * 1024)
                .setMaxPixel(200)
                .enableReserveRaw(true)
                .create();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String imagePath = result.getImage().getCompressPath();
        if (!imagePath.startsWith("file://")) {
            imagePath = "file://" + imagePath;
        }
        setImg(position, imagePath, 1);
    }

    //图片选择页面返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from ImgSelectActivity is handled, and a result without data is
        // ignored. If an extra is missing, index and imgtype both fall back to 0.
        if (requestCode == 1 && data != null) {
            setImg(data.getIntExtra("index", 0), data.getStringExtra("url"), data.getIntExtra("imgtype", 0));
        }
    }

    private void setImg(int index, String url, int imgtype) {
        // An out-of-range index is ignored instead of throwing IndexOutOfBoundsException.
        if (index >= mList.size()) {
            return;
        }
        // The same url is written into both img_path and img_info.
        mList.get(index).setImg_path(url);
        mList.get(index).setImg_info(url);
        mList.get(index).setImg_type(imgtype);
        adapter.notifyDataSetChanged();
    }
}
