/*
 * FAT16 parameters the planner refuses, with the reason.
 */
package unnamed;

public class Fat16LayoutFailed implements ExfatPlan {
    public final String reason;

    public Fat16LayoutFailed(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "LayoutFailed(reason=" + this.reason + ")";
    }
}
