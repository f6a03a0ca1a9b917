/*
 * FAT16 format refusal: the planned layout breaks a FAT16 limit (the planner's reason).
 */
package unnamed;

/**
 * Immutable refusal value wrapping the planner's reason for a layout beyond a limit. Equality
 * compares only the text and tolerates null through Objects.equals; toString shows it without the
 * FAT16 prefix.
 */
public final class Fat16LayoutViolation implements Fat16Rejection {
    public final String reason;

    public Fat16LayoutViolation(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat16LayoutViolation)) return false;
        Fat16LayoutViolation o = (Fat16LayoutViolation) other;
        return java.util.Objects.equals(reason, o.reason);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(reason);
        return h;
    }

    @Override
    public String toString() {
        return "LayoutViolation(reason=" + reason + ")";
    }
}
