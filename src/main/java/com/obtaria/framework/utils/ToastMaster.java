/*
 * Shows short toasts through one static Toast and cancels the previous one, so quick repeated
 * calls replace each other instead of queuing.
 */
package com.obtaria.framework.utils;

import android.widget.Toast;

import com.obtaria.framework.BaseApplication;

/**
 * 只保留一个 Toast: 新的提示取消上一个
 */
public class ToastMaster {

    private static Toast sToast;

    public static void shortToast(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        // Uses the Application context, so the toast does not hold on to any Activity.
        sToast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
