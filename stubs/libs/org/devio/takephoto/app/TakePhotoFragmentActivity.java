// Stand-in for TakePhoto's TakePhotoFragmentActivity (org.devio.takephoto.app): a FragmentActivity owning a
// TakePhoto, handing it every activity result, and receiving its outcome.
package org.devio.takephoto.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.devio.takephoto.model.TResult;

/**
 * Unlike the library's class, this stub keeps no saved state and forwards no permission results.
 */
public class TakePhotoFragmentActivity extends FragmentActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this, this);
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
