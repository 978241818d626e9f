// Stand-in for the JPush SDK's preferences helper (cn.jpush.android.util.PrefsHelper).
package cn.jpush.android.util;

import android.content.Context;

/**
 * Reads the push module's stored values.
 */
public final class PrefsHelper {
    private static final String PREFS_NAME = "cn.jpush.android.prefs";

    private PrefsHelper() {
    }

    public static String readString(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
