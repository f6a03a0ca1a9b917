/*
 * The journal fits: its size in blocks.
 */
package unnamed;

public final class JournalFits implements JournalPlan {
    public final long blocks;

    public JournalFits(long blocks) {
        this.blocks = blocks;
    }

    @Override
    public String toString() {
        return "JournalFits(blocks=" + this.blocks + ")";
    }
}
