// Stand-in for the JPush SDK's push service (cn.jpush.android.service.PushService): no push server, so it keeps only the heartbeat alarm.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.util.PushHelper;
import cn.jpush.android.util.JLogger;

/**
 * The push connection's service: while it runs, the heartbeat alarm is set.
 */
public class PushService extends Service {
    private static final String TAG = "PushService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JLogger.d(TAG, "started" + (intent != null ? " with " + intent.getAction() : ""));
        PushHelper.scheduleAlarm(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        PushHelper.cancelAlarm(this);
        JLogger.d(TAG, "stopped");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
