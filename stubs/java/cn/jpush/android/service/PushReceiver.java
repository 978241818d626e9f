// Stand-in for the JPush SDK's system event receiver (cn.jpush.android.service.PushReceiver).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.util.PushHelper;
import cn.jpush.android.util.JLogger;

/**
 * Receives the system events PushHelper registers it for (network, package changes, notification
 * taps) and logs them with the network state.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        JLogger.d(TAG, "received " + intent.getAction() + ", extras " + intent.getExtras()
                + ", network connected: " + PushHelper.isNetworkConnected(context));
    }
}
