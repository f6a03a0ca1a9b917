/*
 * FAT16 format refusal: the planner rejected the parameters (its reason).
 */
package unnamed;

/**
 * Immutable refusal value wrapping the planner's reason text. Equality and hashing go through
 * Objects.equals and Objects.hashCode, so a null reason is allowed and matches another null
 * reason.
 */
public final class Fat16LayoutError implements Fat16Rejection {
    public final String reason;

    public Fat16LayoutError(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16LayoutError)) return false;
        Fat16LayoutError o = (Fat16LayoutError) other;
        return java.util.Objects.equals(reason, o.reason);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(reason);
        return h;
    }

    @Override
    public String toString() {
        return "LayoutError(reason=" + reason + ")";
    }
}
