/*
 * Outcome of the FAT32 formatter when the request is refused: the reason, reported in the caller's problem list.
 */
package unnamed;

public final class Fat32Rejected {
    public final InvalidFormat reason;

    public Fat32Rejected(InvalidFormat reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32Rejected)) return false;
        Fat32Rejected o = (Fat32Rejected) other;
        return java.util.Objects.equals(reason, o.reason);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(reason);
        return h;
    }

    @Override
    public String toString() {
        return "Rejected(reason=" + reason + ")";
    }
}
