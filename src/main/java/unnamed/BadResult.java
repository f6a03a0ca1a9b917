/*
 * Check outcome that carries the text reason a check failed. Equality and hashing use only the
 * reason, and a null reason throws in both.
 */
package unnamed;

public final class BadResult implements CheckOutcome, LogState {
    public final String reason;

    public BadResult(String reason) {
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BadResult) && this.reason.equals(((BadResult) obj).reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return HashingUtils.concat("Bad(reason=", this.reason, ")");
    }
}
