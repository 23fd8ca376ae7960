package lib.ys.inst;

/**
 * The process-wide manager of shared instances; release() drops it, and the next getInstance()
 * makes a fresh one.
 */
public class InstanceManager {

    private static InstanceManager instance;

    public static synchronized InstanceManager getInstance() {
        if (instance == null) {
            instance = new InstanceManager();
        }
        return instance;
    }

    public void release() {
        synchronized (InstanceManager.class) {
            instance = null;
        }
    }
}
