// Stand-in for the JPush SDK's receiver setup (cn.jiguang.core.setup.ReceiverSetup).
package cn.jiguang.core.setup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jiguang.log.Logger2;
import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.PushReceiver;

/**
 * Switches the SDK's manifest receivers (AlarmReceiver, PushReceiver) on or back to their manifest state.
 */
public final class ReceiverSetup {
    private static final String TAG = "ReceiverSetup";

    private ReceiverSetup() {
    }

    public static void setup(Context context, boolean enable) {
        int state = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        PackageManager pm = context.getPackageManager();
        for (Class<?> cls : new Class<?>[] {AlarmReceiver.class, PushReceiver.class}) {
            try {
                pm.setComponentEnabledSetting(new ComponentName(context, cls), state, PackageManager.DONT_KILL_APP);
            } catch (IllegalArgumentException e) {
                // The manifest does not declare this receiver.
                Logger2.warn(TAG, cls.getName() + ": " + e.getMessage());
            }
        }
    }
}
