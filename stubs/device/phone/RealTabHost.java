// The host's part: Robolectric's own TabHost shadow keeps tabs as a list with no content, so the real
// TabHost runs instead and each tab shows its activity (through the app's LocalActivityManager).
package phone;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
