// Stand-in for the JPush SDK's core interface (cn.jiguang.api.JCoreInterface).
package cn.jiguang.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.config.SdkConfig;
import cn.jiguang.log.Logger2;

/**
 * The core SDK's entry: the app key and channel from the manifest's meta-data, and the
 * switch whether a stopped service may be launched.
 */
public final class JCoreInterface {
    private static final String TAG = "JCoreInterface";
    private static final String META_APPKEY = "JPUSH_APPKEY";
    private static final String META_CHANNEL = "JPUSH_CHANNEL";
    private static final String PREFS_NAME = "cn.jiguang.core";
    private static final String KEY_CAN_LAUNCH_STOPPED_SERVICE = "can_launch_stopped_service";

    private static volatile Context appContext;
    private static volatile String channel;

    private JCoreInterface() {
    }

    /** Keeps the application context and reads the app key and channel (JPushInterface.init). */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        SdkConfig.init(appContext);
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            CoreConstants.configuredKey = meta != null ? meta.getString(META_APPKEY) : null;
            channel = meta != null ? meta.getString(META_CHANNEL) : null;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn(TAG, "package not found: " + e.getMessage());
        }
    }

    public static String getAppKey() {
        return CoreConstants.configuredKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setCanLaunchedStoppedService(boolean canLaunch) {
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CAN_LAUNCH_STOPPED_SERVICE, canLaunch).apply();
        Logger2.debug(TAG, "can launch stopped service: " + canLaunch);
    }
}
