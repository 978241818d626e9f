/*
 * Builds a dialog around a caller-supplied view, either from ActionSheet.create or as a new
 * ActionSheetDialog with a window animation style. Both variants give the content MATCH_PARENT
 * layout params in both directions and let a touch outside the dialog cancel it.
 */
package com.obtaria.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.obtaria.framework.R;

/**
 * @Description: 依赖ActionSheet
 */
public class ActionSheetHelper {

    /**
     * 创建弹出式ActionSheet Dialog
     */
    public static ActionSheet createDialog(Context context, View contentView) {
        ActionSheet dialog = ActionSheet.create(context);
        dialog.setActionContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 弹出式 ActionSheet dialog, 带窗口动画
     *
     * @param context     Context
     * @param contentView 内容界面
     * @return ActionSheetDialog
     */
    public static ActionSheetDialog createActionDialog(Context context, View contentView) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        // Applies the MenuDialogAnimation style to the dialog's window, which is the only
        // difference from createDialog.
        dialog.getWindow().setWindowAnimations(R.style.MenuDialogAnimation);
        dialog.setActionContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
