/*
 * An MBR partition table ready to write: the layout with the logical partitions' real starts,
 * the four primary entries (MbrEntry) and the EBR sectors (ValueBlock: lba, sector bytes).
 */
package unnamed;

public final class MbrPlan {
    public final Object layout;
    public final Object primaryEntries;
    public final Object ebrs;

    public MbrPlan(Object layout, Object primaryEntries, Object ebrs) {
        this.layout = layout;
        this.primaryEntries = primaryEntries;
        this.ebrs = ebrs;
    }

    @Override
    public String toString() {
        return "MbrPlan(layout=" + this.layout + ", primaryEntries=" + this.primaryEntries + ", ebrs=" + this.ebrs + ")";
    }
}
