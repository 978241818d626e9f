// Stand-in for the JPush SDK's on-screen message task (cn.jiguang.util.MessageTask).
package cn.jiguang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message as a toast; PushHelper.showNotification posts it to the main thread when no
 * PushReceiver is declared to receive a notification tap.
 */
public final class MessageTask implements Runnable {
    private final Context context;
    private final String message;

    public MessageTask(Context context, String message) {
        this.context = context.getApplicationContext();
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
