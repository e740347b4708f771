/*
 * Turns each received push broadcast into an unread Pulls record. Title and message come from the
 * JPush extras, send_date is the current time, and state is 0. It then raises the stored "unread"
 * count by one and broadcasts "message".
 */
package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.entity.Pulls;
import com.example.administrator.yituiguang.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 接收推送消息，存为未读的系统消息
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Date now = new Date();
        Pulls pulls = new Pulls();
        pulls.setTitle(intent.getStringExtra(JPushInterface.EXTRA_TITLE));
        pulls.setDesc(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        // The same instant is stored twice: as yyyy-MM-dd HH:mm:ss text and as a Date.
        pulls.setSend_date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        pulls.setDate(now);
        pulls.setState(0);
        Daoutil.getpullsManager().insertObject(pulls);
        // Read-then-write on the counter with default 0, so the first push stores 1.
        SharedPreferencesUtil.putInt(context, "unread", SharedPreferencesUtil.getInt(context, "unread", 0) + 1);
        context.sendBroadcast(new Intent("message"));
    }
}
