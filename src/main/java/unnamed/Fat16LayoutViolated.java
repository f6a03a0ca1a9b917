/*
 * A FAT16 layout past the format's limits (too many clusters, too many sectors), with the reason.
 */
package unnamed;

public class Fat16LayoutViolated implements ExfatPlan {
    public final String reason;

    public Fat16LayoutViolated(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "LayoutViolated(reason=" + this.reason + ")";
    }
}
