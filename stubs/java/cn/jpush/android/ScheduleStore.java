// Stand-in for the JPush SDK's push-time store (cn.jpush.android.ScheduleStore).
package cn.jpush.android;

import android.content.Context;

import cn.jiguang.api.MultiSpHelper;

/**
 * Holds the push-time setting (days and hours when notifications may show) among the shared SDK settings.
 */
public final class ScheduleStore {
    /** Key of the push-time setting in MultiSpHelper's file. */
    public static final String KEY_PUSH_TIME = "push_time";

    private ScheduleStore() {
    }

    /** The stored push time, or null when none is set. */
    public static String getPushTime(Context context) {
        return MultiSpHelper.getString(context, KEY_PUSH_TIME, null);
    }
}
