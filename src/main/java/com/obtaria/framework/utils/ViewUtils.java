/*
 * Static view helpers: the screen transition animation, dp-to-pixel conversion, padding for the
 * navigation bar, a typed findViewById, and inflation without attaching to the parent.
 */
package com.obtaria.framework.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtaria.framework.BaseApplication;
import com.obtaria.framework.R;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * 界面切换动画, 在 startActivity 之后调用; "right-in": 新界面从右侧进入, 旧界面向左退出
     */
    public static void anima(String type, Activity activity) {
        // Any other type, including null, leaves the default system transition in place.
        if ("right-in".equals(type)) {
            activity.overridePendingTransition(R.anim.framework_slide_right_in, R.anim.framework_slide_left_out);
        }
    }

    public static int dip2px(float dpValue) {
        // density is pixels per dp, for example 3.0. Adding 0.5 before truncating rounds the
        // result: 10.2dp at 3.0 gives 30.6 + 0.5 = 31.1, which becomes 31.
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 底部加上导航栏的高度, 供内容绘制到导航栏下方的界面使用
     */
    public static void paddingToNavigationBar(View view) {
        Resources res = view.getResources();
        // getIdentifier returns 0 when the framework dimen does not exist, and the bottom padding
        // then stays unchanged.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        // Adds to the existing bottom padding, so calling this twice on the same view adds the
        // height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + navigationBarHeight);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, @IdRes int id) {
        // Unchecked cast: a wrong T fails with a ClassCastException at the caller's assignment,
        // not here.
        return (T) parent.findViewById(id);
    }

    /**
     * 按 parent 的布局参数创建, 不加入 parent
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
