/*
 * FAT32 format refusal: the planner rejected the parameters (its reason).
 */
package unnamed;

/**
 * Immutable refusal value wrapping the planner's reason text. Equality and hashing go through
 * Objects.equals and Objects.hashCode, so a null reason is accepted and two null reasons compare
 * equal.
 */
public final class Fat32LayoutError implements InvalidFormat {
    public final String reason;

    public Fat32LayoutError(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32LayoutError)) return false;
        Fat32LayoutError o = (Fat32LayoutError) other;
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
