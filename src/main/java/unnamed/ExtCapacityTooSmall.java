/*
 * An ext format that does not fit: what the volume offers (available) against what the layout
 * needs (required), in the units the planner reported.
 */
package unnamed;

public final class ExtCapacityTooSmall implements InvalidFilesystemParameters {
    public final long available;
    public final long required;

    public ExtCapacityTooSmall(long available, long required) {
        this.available = available;
        this.required = required;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ExtCapacityTooSmall)) {
            return false;
        }
        ExtCapacityTooSmall that = (ExtCapacityTooSmall) other;
        return this.available == that.available && this.required == that.required;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.available) * 31 + Long.hashCode(this.required);
    }

    @Override
    public final String toString() {
        return "the volume is too small: " + this.available + " available, " + this.required + " required";
    }
}
