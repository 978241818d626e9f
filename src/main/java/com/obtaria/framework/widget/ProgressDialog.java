/*
 * Modal spinner dialog on a transparent background, shown by ProgressSubscriber while a request
 * runs.
 */
package com.obtaria.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框: 透明背景上的一个转圈进度条, 点外部不关闭
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // Has to be called before setContentView, as it is here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(new ProgressBar(context));
        // Only touches outside the dialog are ignored; the back key can still cancel it, because
        // it remains cancelable.
        setCanceledOnTouchOutside(false);
    }
}
