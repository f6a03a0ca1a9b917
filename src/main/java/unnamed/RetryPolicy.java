/*
 * How often a failed USB transfer is retried before its error is reported (kept with the opened
 * interface in NtfsSecureFile).
 */
package unnamed;

public final class RetryPolicy {
    public final int attempts;

    public RetryPolicy(int attempts) {
        this.attempts = attempts;
    }

    @Override
    public String toString() {
        return "RetryPolicy(attempts=" + this.attempts + ")";
    }
}
