// Stand-in for the JPush SDK's service state (cn.jiguang.core.state.ServiceState).
package cn.jiguang.core.state;

/**
 * Whether the push service is switched on: JPushInterface.init switches it on.
 */
public final class ServiceState {
    private static final ServiceState INSTANCE = new ServiceState();

    private volatile boolean serviceEnabled;

    private ServiceState() {
    }

    public static ServiceState getInstance() {
        return INSTANCE;
    }

    public boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public void setServiceEnabled(boolean serviceEnabled) {
        this.serviceEnabled = serviceEnabled;
    }
}
