// Stand-in for the JPush SDK's heartbeat alarm receiver (cn.jpush.android.service.AlarmReceiver).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.util.PushHelper;
import cn.jpush.android.util.JLogger;

/**
 * Receives the heartbeat alarm that PushHelper.scheduleAlarm sets and sets the next one.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        JLogger.d(TAG, "heartbeat alarm");
        PushHelper.scheduleAlarm(context);
    }
}
