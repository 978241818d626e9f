package com.obtaria.framework.utils;

/**
 * 尺寸计算
 */
public class ScreenUtils {

    /**
     * 按 w:h 的比例求高度为 height 时的宽度; 比例未知 (w 或 h 为 0) 时按 1:1
     */
    public static int getViewWidth(int height, int w, int h) {
        if (w == 0 || h == 0) {
            return height;
        }
        return (int) ((long) height * w / h);
    }
}
