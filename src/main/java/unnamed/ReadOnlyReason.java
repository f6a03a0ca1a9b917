/*
 * Value type recording why something is read-only. Equality and hash depend on the reason string
 * alone, which must not be null because both methods call into it.
 */
package unnamed;

public final class ReadOnlyReason {
    public final String reason;

    public ReadOnlyReason(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReadOnlyReason) {
                return this.reason.equals(((ReadOnlyReason) other).reason);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.format("ReadOnly(reason=", this.reason, ")");
    }
}
