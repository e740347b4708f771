package com.example.administrator.yituiguang.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * @Description: 监听网络状态变化
 */

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A toast appears only when neither mobile nor Wi-Fi reports connected. Being connected
        // shows nothing. A device without one of them (a Wi-Fi-only tablet) gets null for it.
        if (gprs != null && gprs.isConnected() || wifi != null && wifi.isConnected()) {
        } else {
            Toast.makeText(context, "网络不可以用,请检查您的网络连接", Toast.LENGTH_LONG).show();
        }
    }
}
