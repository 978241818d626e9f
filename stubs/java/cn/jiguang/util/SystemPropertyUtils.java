// Stand-in for the JPush SDK's system property reader (cn.jiguang.util.SystemPropertyUtils).
package cn.jiguang.util;

import android.content.Context;

import java.lang.reflect.Method;

import cn.jiguang.log.Logger2;

/**
 * Reads Android system properties (android.os.SystemProperties, hidden from apps, through reflection).
 */
public final class SystemPropertyUtils {
    private static final String TAG = "SystemPropertyUtils";

    private SystemPropertyUtils() {
    }

    /** The property's value, or "" when it is not set or cannot be read. */
    public static String get(Context context, String key) {
        return get(context, key, "");
    }

    /** The property's value, or defValue when it is not set or cannot be read. */
    public static String get(Context context, String key, String defValue) {
        try {
            Class<?> props = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
            Logger2.debug(TAG, "cannot read property " + key + ": " + e);
            return defValue;
        }
    }
}
