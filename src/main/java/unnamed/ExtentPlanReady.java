/*
 * The journal fits: tree is its plan (its size in blocks), which the writer lays out.
 */
package unnamed;

public final class ExtentPlanReady implements ExtentPlan {
    public final JournalFits tree;

    public ExtentPlanReady(JournalFits tree) {
        this.tree = tree;
    }
}
