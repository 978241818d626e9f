package com.obtaria.framework.widget;

import android.content.Context;

/**
 * 直接构造的底部弹出 Dialog, 同 ActionSheet; ActionSheetHelper 给它加窗口动画
 */
public class ActionSheetDialog extends ActionSheet {

    public ActionSheetDialog(Context context) {
        super(context);
    }
}
