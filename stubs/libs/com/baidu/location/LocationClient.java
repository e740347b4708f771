// Stand-in for Baidu location's LocationClient (com.baidu.location), not served by any registry.
// start() delivers one fix on the main thread, taken from the system properties location.province,
// location.city and location.district (e.g. -Dlocation.city=杭州市). Without location.city no fix can be
// made (there is no Baidu location server here): the listeners get a BDLocation of type TypeServerError.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BDLocation fix = BDLocation.fromSettings();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
