// The host's part for running the app under Robolectric (tests and the phone stand-in): there are no
// native libraries here, so SoLoader is put in test mode before the app's own start-up initialises Fresco;
// and the SDK-sandbox check that activities started inside a tab (LocalActivityManager) would meet is
// switched off, as Robolectric's package manager cannot answer it. The phone has its SD card in and is online
// (the system's sticky connectivity broadcast is there for receivers that register for it). Robolectric
// keeps static fields from one run of the app to the next, where a phone starts a new process: the data
// layer's cached managers and session, the logged-in user and FileProvider's roots are forgotten at each start.
package phone;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.example.administrator.yituiguang.DBUtil.Daoutil;
import com.example.administrator.yituiguang.YituiguangApplication;
import com.example.administrator.yituiguang.activity.BaseActivity;
import com.example.administrator.yituiguang.daoUtils.BaseDao;
import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.facebook.soloader.SoLoader;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class PhoneApp extends YituiguangApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (Class<?> holder : new Class<?>[]{Daoutil.class, BaseDao.class, BaseActivity.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    ReflectionHelpers.setStaticField(field, null);
                }
            }
        }
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        super.onCreate();
        sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
