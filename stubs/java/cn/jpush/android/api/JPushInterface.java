// Stand-in for the JPush client SDK's entry (cn.jpush.android.api.JPushInterface): a local push service without a push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.core.state.ServiceState;
import cn.jiguang.log.Logger2;
import cn.jpush.android.util.JLogger;

/**
 * Starts the push client and keeps its registration id and tags in SharedPreferences. The
 * broadcasts go to the app's own receivers with the app's package as category.
 */
public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String TAG = "JPushInterface";
    private static final String PREFS_NAME = "cn.jpush.android.api";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_TAGS = "tags";

    private JPushInterface() {
    }

    /** Turns the SDK's debug and verbose log lines on or off. */
    public static void setDebugMode(boolean debug) {
        Logger2.setDebugMode(debug);
    }

    /**
     * Starts the push client. On the first start the device gets its registration id, which is
     * sent to the app's receivers with ACTION_REGISTRATION_ID.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        JCoreInterface.init(app);
        ServiceState.getInstance().setServiceEnabled(true);
        SharedPreferences prefs = prefs(app);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
            intent.addCategory(app.getPackageName());
            intent.setPackage(app.getPackageName());
            app.sendBroadcast(intent);
        }
        JLogger.i(TAG, "push client started, registration id " + registrationId);
    }

    /**
     * Replaces the device's tags and reports the result (code 0 and the tags) to the callback.
     */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences prefs = prefs(context);
        Set<String> stored = new HashSet<>(tags);
        prefs.edit().putStringSet(KEY_TAGS, stored).apply();
        JLogger.i(TAG, "tags set: " + stored);
        // This client sets no alias.
        callback.gotResult(0, null, stored);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
