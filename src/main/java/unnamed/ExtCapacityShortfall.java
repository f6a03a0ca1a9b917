/*
 * An ext layout outcome where the volume is too small: its length (available) and the length the
 * layout needs (required), in sectors. ExtTooSmall (and so LayoutTooSmall) extends it.
 */
package unnamed;

public abstract class ExtCapacityShortfall implements ExtPlan {
    public final long available;
    public final long required;

    protected ExtCapacityShortfall(long available, long required) {
        this.available = available;
        this.required = required;
    }
}
