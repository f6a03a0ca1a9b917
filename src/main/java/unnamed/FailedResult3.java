/*
 * Value type for a failed mount result, holding a required reason and a noMedium flag, with
 * equality and hashing over both fields.
 */
package unnamed;

public final class FailedResult3 implements MountResult {
    public final String reason;
    public final boolean noMedium;

    public FailedResult3(String reason, boolean noMedium) {
        // Throws NullPointerException on a null reason, so reason is never null afterwards.
        reason.getClass();
        this.reason = reason;
        this.noMedium = noMedium;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this != obj) {
            if (obj instanceof FailedResult3) {
                FailedResult3 failedResult3 = (FailedResult3) obj;
                // Reasons are compared before the flag, so differing reasons return false without
                // checking noMedium.
                if (!Objects2.p(this.reason, failedResult3.reason)) {
                    return false;
                }
                if (this.noMedium == failedResult3.noMedium) {
                    z = true;
                }
            }
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The reason hash times 31 plus the flag hash, so equal objects always hash alike.
        return Boolean.hashCode(this.noMedium) + (this.reason.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + ((Object) this.reason) + ", noMedium=" + this.noMedium + ")";
    }
}
