/*
 * exFAT format refusal: the planner could not lay the volume out (its reason).
 */
package unnamed;

/**
 * Refusal detail compared by value, so two failures with the same planner reason are equal and
 * hash alike.
 */
public final class ExFatLayoutError implements ErrorDetail {
    public final String reason;

    public ExFatLayoutError(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExFatLayoutError)) return false;
        ExFatLayoutError o = (ExFatLayoutError) other;
        // Objects.equals lets a null reason equal another null reason without throwing.
        return java.util.Objects.equals(reason, o.reason);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null reason, keeping hashing consistent with equals.
        int h = java.util.Objects.hashCode(reason);
        return h;
    }

    @Override
    public String toString() {
        return "LayoutError(reason=" + reason + ")";
    }
}
