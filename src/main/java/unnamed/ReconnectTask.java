/*
 * Runs one of two BillingManager steps, chosen by kind. Kind 0 connects only when the billing
 * client is not ready. Any other kind marks the state as connecting and then either schedules
 * retryRunnable after a growing delay or reports a network error.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    public final int kind;
    public final BillingManager owner;

    public ReconnectTask(BillingManager billingManager, int kind) {
        this.kind = kind;
        this.owner = billingManager;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BillingManager billingManager = this.owner;
        switch (kind) {
            case 0:
                if (!billingManager.billingClient.isReady()) {
                    billingManager.connect();
                }
                return;
            default: {
                billingManager.connecting = false;
                Entry billingState = billingManager.billingState;
                billingState.compareAndSet(null,
                        BillingStatus.copy((BillingStatus) billingState.getValue(), ConnectionLifecycle.Connecting, null, null, 6));
                // retryCount is never reset here, so from five retries onward the error path is
                // taken. For counts 0 to 4 the delays are 1000, 2000, 4000, 8000 and 16000 ms.
                int retries = billingManager.retryCount;
                if (retries >= 5) {
                    billingManager.onBillingError(BillingError.Network);
                } else {
                    // exponential backoff, capped at 30 seconds
                    long delay = 1000L << retries;
                    long cappedDelay = delay > 30000L ? 30000L : delay;
                    retries++;
                    billingManager.retryCount = retries;
                    billingManager.mainHandler.postDelayed(billingManager.retryRunnable, cappedDelay);
                }
                return;
            }
        }
    }
}
