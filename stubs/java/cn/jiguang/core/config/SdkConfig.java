// Stand-in for the JPush SDK's stored configuration (cn.jiguang.core.config.SdkConfig): values live in SharedPreferences.
package cn.jiguang.core.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings and device data. Values given by a push server at registration
 * (uid, sender id, heartbeat, device data) are read from the SDK's preferences; without a
 * registration they are absent. The resolved device id is a memory cache (PushHelper.resolveId).
 */
public final class SdkConfig {
    private static final String PREFS_NAME = "cn.jiguang.sdk_config";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_DEVICE_IDENTIFIER = "device_identifier";
    private static final String KEY_UID = "uid";
    private static final String KEY_SENDER_ID = "sender_id";
    private static final String KEY_HEARTBEAT_INTERVAL = "heartbeat_interval";
    private static final String KEY_DEVICE_INFO_TAG = "device_info_tag";
    private static final String KEY_MAC_HASH = "mac_hash";
    private static final String KEY_DEVICE_CHECK_SKIPPED = "device_check_skipped";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SECURE_ID = "secure_id";
    private static final String KEY_MAC = "mac";
    private static final String KEY_RECEIVER_CHECK_DISABLED = "receiver_check_disabled";

    /** Heartbeat interval in seconds when none is stored. */
    private static final int DEFAULT_HEARTBEAT_INTERVAL = 300;

    private static volatile Context appContext;
    private static volatile String resolvedId;

    private SdkConfig() {
    }

    /** Keeps the application context for the calls that take none (JCoreInterface.init). */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(appContext);
    }

    public static String getInstallId(Context context) {
        return prefs(context).getString(KEY_INSTALL_ID, null);
    }

    public static void setInstallId(Context context, String installId) {
        prefs(context).edit().putString(KEY_INSTALL_ID, installId).apply();
    }

    public static String getDeviceIdentifier(Context context) {
        return prefs(context).getString(KEY_DEVICE_IDENTIFIER, null);
    }

    public static void setDeviceIdentifier(Context context, String deviceIdentifier) {
        prefs(context).edit().putString(KEY_DEVICE_IDENTIFIER, deviceIdentifier).apply();
    }

    public static String getResolvedId() {
        return resolvedId;
    }

    public static void setResolvedId(String id) {
        resolvedId = id;
    }

    public static long getUid() {
        return prefs().getLong(KEY_UID, 0L);
    }

    public static String getSenderId() {
        return prefs().getString(KEY_SENDER_ID, null);
    }

    public static int getHeartbeatInterval() {
        return prefs().getInt(KEY_HEARTBEAT_INTERVAL, DEFAULT_HEARTBEAT_INTERVAL);
    }

    public static String getDeviceInfoTag() {
        return prefs().getString(KEY_DEVICE_INFO_TAG, null);
    }

    public static String getMacHash() {
        return prefs().getString(KEY_MAC_HASH, null);
    }

    public static boolean isDeviceCheckSkipped() {
        return prefs().getBoolean(KEY_DEVICE_CHECK_SKIPPED, false);
    }

    public static boolean isReceiverCheckDisabled(Context context) {
        return prefs(context).getBoolean(KEY_RECEIVER_CHECK_DISABLED, false);
    }

    /** The device id (IMEI) saved with the registered device data. */
    public static String getSavedDeviceId() {
        return prefs().getString(KEY_DEVICE_ID, null);
    }

    /** True when both values equal the saved secure id and MAC address. */
    public static boolean matchesSecureIdAndMac(String secureId, String mac) {
        SharedPreferences prefs = prefs();
        return secureId.equals(prefs.getString(KEY_SECURE_ID, null))
                && mac.equals(prefs.getString(KEY_MAC, null));
    }

    /** True when both values equal the saved device id and secure id. */
    public static boolean matchesDeviceIdAndSecureId(String deviceId, String secureId) {
        SharedPreferences prefs = prefs();
        return deviceId.equals(prefs.getString(KEY_DEVICE_ID, null))
                && secureId.equals(prefs.getString(KEY_SECURE_ID, null));
    }

    /** Drops the saved device data and the resolved id. */
    public static void clearDeviceInfo() {
        prefs().edit()
                .remove(KEY_DEVICE_ID)
                .remove(KEY_SECURE_ID)
                .remove(KEY_MAC)
                .remove(KEY_MAC_HASH)
                .remove(KEY_DEVICE_IDENTIFIER)
                .apply();
        resolvedId = null;
    }
}
