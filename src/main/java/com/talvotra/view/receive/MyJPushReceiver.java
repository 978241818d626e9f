package com.talvotra.view.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvotra.utils.Logger;
import com.talvotra.view.activity.LoginActivity;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Receives the push broadcasts. Opening a notification starts LoginActivity with push_key set,
 * so the push message list opens after login; other actions are only logged.
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    /**
     * Logs the result of setting the push tags at login. Code 0 means the tags were set.
     */
    public static final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 0) {
                Logger.i(TAG, "Set tag and alias success, alias:" + alias + " tags:" + tags);
            } else {
                Logger.e(TAG, "Failed to set tag and alias, errorCode:" + code + " tags:" + tags);
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            Logger.d(TAG, "Registration id: " + intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            Logger.d(TAG, "Custom message received: " + intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            Logger.d(TAG, "Notification received, id: " + intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            Logger.d(TAG, "Notification opened");
            openPushPage(context);
        } else {
            Logger.d(TAG, "Unhandled action: " + action);
        }
    }

    /**
     * The user logs in first; MainActivity then reads push_key (through LoginActivity.isPushPage)
     * and opens the push message list.
     */
    private void openPushPage(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("push_key", true);
        // A receiver has no activity task of its own to start into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
