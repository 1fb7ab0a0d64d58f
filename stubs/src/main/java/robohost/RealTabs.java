/*
 * Not a stand-in but the opposite, for the Robolectric host of the tests and the example:
 * Robolectric's own TabHost, TabSpec and ActivityGroup stand-ins never start a tab's Activity.
 * With these shadows in @Config(shadows = ...) the real Android code runs, so the tabs'
 * Activities start as children of the ActivityGroup as on a device. (The SDK sandbox check in
 * the Activity launch needs a system service Robolectric lacks: it answers "not a sandbox
 * Activity".)
 */
package robohost;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public final class RealTabs {
    private RealTabs() {
    }

    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false)
    public static class NoSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
