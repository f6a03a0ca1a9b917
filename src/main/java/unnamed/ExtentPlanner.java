/*
 * Plans the journal of an ext volume with has_journal over its geometry, through
 * ChainConstants.planJournal (mke2fs's default journal size).
 */
package unnamed;

public final class ExtentPlanner {
    private ExtentPlanner() {
    }

    public static ExtentPlan plan(ClusterGeometry geometry, Ext4Features features) {
        JournalPlan plan = ChainConstants.planJournal(geometry, features);
        if (plan instanceof JournalFits) {
            return new ExtentPlanReady((JournalFits) plan);
        }
        if (plan instanceof VolumeTooSmall6) {
            return new ExtentPlanShort(((VolumeTooSmall6) plan).blocks);
        }
        if (plan instanceof JournalPlanError) {
            return new ExtentPlanFailed(((JournalPlanError) plan).message);
        }
        throw new IllegalStateException("unexpected journal plan " + plan);
    }
}
