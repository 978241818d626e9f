// Stand-in for the JPush SDK's multi-process preferences helper (cn.jiguang.api.MultiSpHelper).
package cn.jiguang.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the SDK settings that all its processes share.
 */
public final class MultiSpHelper {
    /** The shared preferences file that holds the settings. */
    public static final String SP_FILE = "cn.jiguang.multi_sp";

    private MultiSpHelper() {
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_MULTI_PROCESS);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
