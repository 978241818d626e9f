// Stand-in for the JPush SDK's core logger (cn.jiguang.log.Logger2): writes to android.util.Log.
package cn.jiguang.log;

import android.util.Log;

/**
 * Core SDK log. Verbose and debug lines are written only while debug mode is on
 * (JPushInterface.setDebugMode); info, warn and error lines always. The "Internal" forms
 * log at the same level as their plain forms.
 */
public final class Logger2 {
    private static volatile boolean debugMode = false;

    private Logger2() {
    }

    /** Turns the verbose and debug lines on or off. */
    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void verbose(String tag, String msg) {
        if (debugMode) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (debugMode) {
            Log.d(tag, msg, tr);
        }
    }

    public static void debugInternal(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debugInternal(String tag, String msg, Throwable tr) {
        debug(tag, msg, tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void infoInternal(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warnInternal(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorInternal(String tag, String msg) {
        error(tag, msg);
    }
}
