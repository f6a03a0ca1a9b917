/*
 * Carries a refusal reason string; two instances are equal, and hash alike, exactly when their
 * reason texts are equal.
 */
package unnamed;

public final class Refused implements Reason {
    public final String reason;

    public Refused(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // reason must be non-null, since equals and hashCode call methods on it.
            if (!(obj instanceof Refused) || !this.reason.equals(((Refused) obj).reason)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return HashingUtils.concat("Refused(reason=", this.reason, ")");
    }
}
