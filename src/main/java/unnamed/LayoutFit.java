/*
 * The planner's answer for a drive too small for the layout: the sectors the layout needs
 * (required, also needed) and the sectors the drive has (available).
 */
package unnamed;

public final class LayoutFit implements PlanResult {
    public final long required;
    public final long available;
    public final long needed;

    public LayoutFit(long required, long available) {
        this.required = required;
        this.available = available;
        this.needed = required;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LayoutFit && ((LayoutFit) o).required == required && ((LayoutFit) o).available == available;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(required) * 31 + Long.hashCode(available);
    }

    @Override
    public final String toString() {
        return "LayoutFit(required=" + required + ", available=" + available + ")";
    }
}
