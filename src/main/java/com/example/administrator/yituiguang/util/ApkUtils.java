/*
 * Starts the system package installer for an APK file; FileProvider7 sets the intent's data URI
 * and the package-archive MIME type.
 */
package com.example.administrator.yituiguang.util;

import android.content.Context;
import android.content.Intent;

import com.example.administrator.yituiguang.activity.FileProvider7;

import java.io.File;

public class ApkUtils {
    // 安装apk
    public static void installAPK(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the launch when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileProvider7.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", file, true);
        context.startActivity(intent);
    }
}
