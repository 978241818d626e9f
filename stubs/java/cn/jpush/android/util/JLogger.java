// Stand-in for the JPush SDK's push logger (cn.jpush.android.util.JLogger): writes through Logger2.
package cn.jpush.android.util;

import cn.jiguang.log.Logger2;

/**
 * Push module log. The doubled-letter forms (dd, ii, ww, ee) are the SDK's internal lines and log
 * at the same level as the single-letter ones.
 */
public final class JLogger {

    private JLogger() {
    }

    public static void v(String tag, String msg) {
        Logger2.verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void dd(String tag, String msg) {
        Logger2.debugInternal(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void ii(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void ww(String tag, String msg) {
        Logger2.warnInternal(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void ee(String tag, String msg) {
        Logger2.errorInternal(tag, msg);
    }
}
