/*
 * exFAT parameters the planner refuses, with the reason.
 */
package unnamed;

public class ExFatLayoutFailed implements FatPlan {
    public final String reason;

    public ExFatLayoutFailed(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
