// Stand-in for the JPush SDK's status reporter (cn.jpush.android.report.ReportHelper): no push server, so reports go to the log.
package cn.jpush.android.report;

import android.content.Context;

import cn.jpush.android.util.JLogger;

/**
 * Reports a message's status code (e.g. 1018: delivered to the app) for the push server.
 */
public final class ReportHelper {
    private static final String TAG = "ReportHelper";

    private ReportHelper() {
    }

    public static void report(String messageId, int code, String detail, Context context) {
        JLogger.i(TAG, "report message " + messageId + " code " + code
                + (detail != null ? " " + detail : "") + " from " + context.getPackageName());
    }
}
