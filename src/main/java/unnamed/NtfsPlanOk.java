/*
 * A planned NTFS volume: where its system files go.
 */
package unnamed;

public final class NtfsPlanOk extends NtfsLayoutPlanned implements NtfsPlan {
    public NtfsPlanOk(NtfsLayout layout) {
        super(layout);
    }

    @Override
    public final String toString() {
        return "NtfsPlanOk(layout=" + this.layout + ")";
    }
}
