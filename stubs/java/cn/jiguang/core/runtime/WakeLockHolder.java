// Stand-in for the JPush SDK's wake lock holder (cn.jiguang.core.runtime.WakeLockHolder).
package cn.jiguang.core.runtime;

import android.os.PowerManager;

/**
 * Keeps the one wake lock the SDK acquires and releases (PushHelper.acquireWakeLock / releaseWakeLock).
 */
public final class WakeLockHolder {
    private static final WakeLockHolder INSTANCE = new WakeLockHolder();

    private volatile PowerManager.WakeLock wakeLock;

    private WakeLockHolder() {
    }

    public static WakeLockHolder getInstance() {
        return INSTANCE;
    }

    public PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    public void setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }
}
