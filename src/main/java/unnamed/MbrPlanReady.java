/*
 * MBR planning succeeded with this plan.
 */
package unnamed;

public final class MbrPlanReady {
    public final MbrPlan plan;

    public MbrPlanReady(MbrPlan plan) {
        this.plan = plan;
    }
}
