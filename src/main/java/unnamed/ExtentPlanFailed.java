/*
 * The journal does not fit the room the layout leaves, with the reason text.
 */
package unnamed;

public final class ExtentPlanFailed implements ExtentPlan {
    public final String reason;

    public ExtentPlanFailed(String reason) {
        this.reason = reason;
    }
}
