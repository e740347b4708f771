// Stand-in for OpenInstall (com.fm.openinstall), not served by any registry. There is no install service
// here: getInstall answers on the main thread, with no error, with the install data the system property
// openinstall.data gives (e.g. {"tel":"13800000000"} after an invite), else with empty data.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    public static void init(Context context) {
    }

    public static void getInstall(Context context, final AppInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallFinish(new AppData(System.getProperty("openinstall.data", "")), null);
            }
        });
    }
}
