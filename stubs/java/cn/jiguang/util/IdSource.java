// Stand-in for the JPush SDK's device id sources (cn.jiguang.util.IdSource).
package cn.jiguang.util;

/**
 * Where PushHelper.resolveId found the device id; PushHelper.idSource holds the value less one.
 */
public final class IdSource {
    public static final int FROM_CACHE = 1;
    public static final int FROM_SETTINGS = 2;
    public static final int FROM_FILE = 3;
    public static final int GENERATED = 4;

    private IdSource() {
    }
}
