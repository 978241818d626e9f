// Stand-in for the JPush SDK's core constants (cn.jiguang.core.CoreConstants): the run-time switches PushHelper reads and sets.
package cn.jiguang.core;

/**
 * Run-time switches of the core SDK.
 */
public final class CoreConstants {
    /** Whether network jobs go through JobScheduler (set by PushHelper.validateConfiguration). */
    public static volatile boolean jobSchedulerEnabled = false;
    /** Whether PushService runs in the app's own process (set by PushHelper.validateConfiguration). */
    public static volatile boolean serviceInAppProcess = false;
    /** Prefix of the SDK's wake lock tags. */
    public static final String wakeLockTagPrefix = "jiguang:";
    /** The app key read from the manifest by JCoreInterface.init; null until then. */
    public static volatile String configuredKey;

    private CoreConstants() {
    }
}
