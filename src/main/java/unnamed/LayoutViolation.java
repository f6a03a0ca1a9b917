/*
 * A FAT32 layout the format cannot hold (too many sectors or clusters): the reason as text.
 */
package unnamed;

public final class LayoutViolation extends Fat32PlanRejected implements Failure2 {
    public final String reason;

    public LayoutViolation(String reason) {
        super(reason);
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LayoutViolation && this.reason.equals(((LayoutViolation) other).reason);
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "LayoutViolation(reason=" + this.reason + ")";
    }
}
