/*
 * FAT32 format refusal: the planned layout breaks a FAT32 limit (the planner's reason).
 */
package unnamed;

/**
 * Immutable refusal value holding the planner's reason for a layout beyond a FAT32 limit. It
 * equals another only when the reason texts match, with null handled by Objects.equals, and it
 * prints without the FAT32 prefix.
 */
public final class Fat32LayoutViolation implements InvalidFormat {
    public final String reason;

    public Fat32LayoutViolation(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fat32LayoutViolation)) return false;
        Fat32LayoutViolation o = (Fat32LayoutViolation) other;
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
