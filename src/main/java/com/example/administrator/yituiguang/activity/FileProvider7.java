/*
 * Puts a file into an intent as data with a MIME type, choosing the URI form by Android version.
 */
package com.example.administrator.yituiguang.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 7.0以上用FileProvider给出文件的Uri
 */
public class FileProvider7 {

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        // From API 24 a content URI under the authority "<package>.fileprovider" is used, with a
        // read grant and an optional write grant, because file URIs cannot be shared there. Older
        // versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
