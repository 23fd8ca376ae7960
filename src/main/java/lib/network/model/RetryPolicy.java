package lib.network.model;

/**
 * How often and after what delay a failed request is sent again.
 */
public class RetryPolicy {

    private int retriesLeft;
    private long delayMillis;

    public RetryPolicy(int maxRetries, long delayMillis) {
        this.retriesLeft = maxRetries;
        this.delayMillis = delayMillis;
    }

    /**
     * True while retries are left; each true uses one.
     */
    public boolean shouldRetry() {
        if (retriesLeft > 0) {
            --retriesLeft;
            return true;
        }
        return false;
    }

    public long getDelayMillis() {
        return delayMillis;
    }
}
