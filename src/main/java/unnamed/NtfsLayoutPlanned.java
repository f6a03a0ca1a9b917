/*
 * A planned NTFS volume as the NTFS formatter reads it: the layout. NtfsPlanOk is the one kind.
 */
package unnamed;

public abstract class NtfsLayoutPlanned {
    public final NtfsLayout layout;

    protected NtfsLayoutPlanned(NtfsLayout layout) {
        this.layout = layout;
    }
}
