package com.talvotra.utils;

import android.util.Log;

import com.talvotra.BuildConfig;

/**
 * 日志工具: writes to android.util.Log only in debug builds. A message without a tag goes under
 * TAG.
 */
public class Logger {

    private static final String TAG = "talvotra";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // Log rejects a null message, and callers pass e.getMessage(), which may be null.
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
