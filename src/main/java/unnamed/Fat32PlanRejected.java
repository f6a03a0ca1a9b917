/*
 * A FAT32 layout past the format's limits, under ActionRunner's name (LayoutViolation extends it).
 */
package unnamed;

public abstract class Fat32PlanRejected implements Fat32Plan {
    public final String message;

    protected Fat32PlanRejected(String message) {
        this.message = message;
    }
}
