/*
 * Dialog with no title, a transparent background and bottom gravity. Callers get one through
 * create or a subclass, then give it content with setActionContentView, which also stretches the
 * window to full screen width.
 */
package com.obtaria.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的 Dialog: 窗口贴在屏幕底部, 宽度占满屏幕, 内容由 setActionContentView 给出
 */
public class ActionSheet extends Dialog {

    protected ActionSheet(Context context) {
        super(context);
        // requestWindowFeature must be called before any content is set, which is why it sits in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // The transparent window background lets the content view's own background and shape show
        // through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
    }

    public static ActionSheet create(Context context) {
        return new ActionSheet(context);
    }

    public void setActionContentView(View view, ViewGroup.LayoutParams params) {
        setContentView(view, params);
        // after setContentView, which lays the floating window out as wrap_content again
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
