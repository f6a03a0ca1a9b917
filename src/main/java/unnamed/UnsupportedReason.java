package unnamed;

/**
 * Probe result that carries a reason string. Equality and hashing follow the string, and the text
 * form wraps it as Unsupported(reason=...). A null reason makes equals and hashCode throw
 * NullPointerException.
 */
public final class UnsupportedReason implements Probe {
    public final String reason;

    public UnsupportedReason(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsupportedReason)) {
            return false;
        }
        UnsupportedReason unsupportedReason = (UnsupportedReason) obj;
        return this.reason.equals(unsupportedReason.reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return MiscUtils.concat("Unsupported(reason=", this.reason, ")");
    }
}
