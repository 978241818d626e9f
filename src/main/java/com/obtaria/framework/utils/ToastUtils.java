/*
 * Shows a long toast using the Application context; successive calls queue one after another
 * instead of replacing each other.
 */
package com.obtaria.framework.utils;

import android.widget.Toast;

import com.obtaria.framework.BaseApplication;

/**
 * Toast 工具
 */
public class ToastUtils {

    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
