/*
 * Outcome of the FAT16 formatter when the request is refused: the reason, reported in the caller's problem list.
 */
package unnamed;

public final class Fat16Rejected {
    public final Fat16Rejection reason;

    public Fat16Rejected(Fat16Rejection reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16Rejected)) return false;
        Fat16Rejected o = (Fat16Rejected) other;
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
