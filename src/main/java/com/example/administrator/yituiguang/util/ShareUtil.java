/*
 * Sends plain text, with title and subject extras, directly to one named activity of another app
 * through an explicit ACTION_SEND intent, started from the stored context.
 */
package com.example.administrator.yituiguang.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shares through the system: a text sent straight to the given app's activity.
 */
public class ShareUtil {
    private Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    public void shareUrl(String packageName, String className, String content, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Needed when the stored context is not an activity, because such a context otherwise
        // cannot start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
