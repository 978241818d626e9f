// Stand-in for the JPush SDK's push service controller (cn.jiguang.core.runtime.ServiceController).
package cn.jiguang.core.runtime;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.core.state.ServiceState;
import cn.jiguang.log.Logger2;
import cn.jpush.android.service.PushService;

/**
 * Starts and stops PushService.
 */
public final class ServiceController {
    private static final String TAG = "ServiceController";
    private static final ServiceController INSTANCE = new ServiceController();

    private ServiceController() {
    }

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    /**
     * Stops PushService and starts it again, so it picks up reset device data.
     */
    public void restart(Context context) {
        Intent intent = new Intent(context, PushService.class);
        context.stopService(intent);
        context.startService(intent);
        ServiceState.getInstance().setServiceEnabled(true);
        Logger2.debug(TAG, "PushService restarted");
    }
}
