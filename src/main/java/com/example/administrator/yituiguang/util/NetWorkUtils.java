/*
 * Reports whether the device has an active network that is actually connected.
 */
package com.example.administrator.yituiguang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    // 是否有可用的网络连接
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network or when it is still connecting.
        return info != null && info.isConnected();
    }
}
