/*
 * Value object holding a read-only reason string; equality, hash and text form all derive from
 * that one string.
 */
package unnamed;

public final class ReadOnlyReason3 {
    public final String reason;

    public ReadOnlyReason3(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReadOnlyReason3) {
                ReadOnlyReason3 readOnlyReason3 = (ReadOnlyReason3) obj;
                // A null reason throws here and in hashCode, because both dereference it.
                if (this.reason.equals(readOnlyReason3.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return Formatter2.join("ReadOnly(reason=", this.reason, ")");
    }
}
