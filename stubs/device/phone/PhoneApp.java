// The host's part for running the app under Robolectric (tests and the phone stand-in): there are no
// native libraries here, so SoLoader is put in test mode before the app's own start-up initialises Fresco;
// and the SDK-sandbox check that activities started inside a tab (LocalActivityManager) would meet is
// switched off, as Robolectric's package manager cannot answer it.
package phone;

import com.example.administrator.yituiguang.YituiguangApplication;
import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.facebook.soloader.SoLoader;

import org.robolectric.util.ReflectionHelpers;

public class PhoneApp extends YituiguangApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        super.onCreate();
    }
}
