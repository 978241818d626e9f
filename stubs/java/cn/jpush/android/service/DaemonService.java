// Stand-in for the JPush SDK's daemon service (cn.jpush.android.service.DaemonService).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.util.JLogger;

/**
 * The service other apps start to wake this app's push (PushUtils.checkPushComponents looks for it);
 * it stays running once started.
 */
public class DaemonService extends Service {
    private static final String TAG = "DaemonService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JLogger.d(TAG, "started" + (intent != null ? " with " + intent.getAction() : ""));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
