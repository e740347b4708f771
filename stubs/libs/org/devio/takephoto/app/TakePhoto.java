// Stand-in for TakePhoto (org.devio.takephoto.app.TakePhoto): takes a picture by the camera intent (written
// to the given Uri) or picks one by the gallery intent; the host's onActivityResult hands the answer back here,
// which crops it (centre to the aspect, scaled to the output size) into the given Uri's file, compresses it
// (scaled to the max pixel, JPEG quality lowered to the max size) and reports the files through takeSuccess.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakePhoto {
    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private static final int CAPTURE = 1001;
    private static final int GALLERY = 1002;
    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private CompressConfig compress;
    private CropOptions crop;
    private Uri outUri;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhoto(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, so no progress dialog appears while compressing,
        // unlike TakePhoto, which can show one.
        compress = config;
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        crop = options;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        crop = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            Uri source = requestCode == CAPTURE ? outUri : data == null ? null : data.getData();
            if (source == null) throw new IOException("no picture");
            byte[] bytes = read(source);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) throw new IOException("not a picture");
            if (options != null && options.isCorrectImage()) bitmap = rotate(bitmap, bytes);
            // The crop is made at once, centred, with no screen for the user, while TakePhoto
            // opens a crop screen where the user picks the area.
            bitmap = crop(bitmap);
            File file = new File(outUri.getPath());
            write(bitmap, 100, file);
            TImage image = new TImage(file.getPath());
            // Compression runs on the calling thread before takeSuccess, while TakePhoto
            // compresses on a background thread.
            if (compress != null) image.setCompressPath(compress(bitmap, file).getPath());
            listener.takeSuccess(new TResult(image));
        } catch (IOException e) {
            listener.takeFail(new TResult(null), e.getMessage());
        }
    }

    private byte[] read(Uri uri) throws IOException {
        Context context = fragment != null ? fragment.getActivity() : activity;
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private Bitmap rotate(Bitmap bitmap, byte[] bytes) throws IOException {
        int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Bitmap crop(Bitmap bitmap) {
        if (crop == null) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (crop.getAspectX() > 0 && crop.getAspectY() > 0) {
            if (w * crop.getAspectY() > h * crop.getAspectX()) w = h * crop.getAspectX() / crop.getAspectY();
            else h = w * crop.getAspectY() / crop.getAspectX();
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                    Math.max(w, 1), Math.max(h, 1));
        }
        if (crop.getOutputX() > 0 && crop.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, crop.getOutputX(), crop.getOutputY(), true);
        }
        return bitmap;
    }

    private File compress(Bitmap bitmap, File raw) throws IOException {
        int max = compress.getMaxPixel();
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 0 && side > max) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(bitmap.getWidth() * max / side, 1),
                    Math.max(bitmap.getHeight() * max / side, 1), true);
        }
        File file = compress.isReserveRaw() ? new File(raw.getParentFile(), "compress_" + raw.getName()) : raw;
        int quality = 90;
        while (write(bitmap, quality, file) > compress.getMaxSize() && quality > 10) quality -= 10;
        return file;
    }

    private long write(Bitmap bitmap, int quality, File file) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        out.close();
        return file.length();
    }
}
