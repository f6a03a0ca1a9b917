/*
 * Value object whose equality, hash and text all come from the reason string.
 */
package unnamed;

/** The drive may only be used read-only, for [reason]. */
public final class ReadOnlyReason2 {

    public final String reason;

    public ReadOnlyReason2(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadOnlyReason2)) {
            return false;
        }
        // reason must be non-null, because equals and hashCode call methods on it and would throw
        // NullPointerException.
        return this.reason.equals(((ReadOnlyReason2) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads ReadOnly(reason=...).
        return HashingUtils.concat("ReadOnly(reason=", this.reason, ")");
    }
}
