/*
 * The volume is too small to carry a journal: blocks is the fewest blocks that would.
 */
package unnamed;

public final class ExtentPlanShort implements ExtentPlan {
    public final long blocks;

    public ExtentPlanShort(long blocks) {
        this.blocks = blocks;
    }
}
