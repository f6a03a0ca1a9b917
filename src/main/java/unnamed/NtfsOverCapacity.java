/*
 * An NTFS volume too large for 32-bit cluster numbers, as the NTFS formatter reads it: the largest
 * sector count (limit) and the volume's (requested). NtfsTooLarge is the one kind.
 */
package unnamed;

public abstract class NtfsOverCapacity {
    public final long limit;
    public final long requested;

    protected NtfsOverCapacity(long limit, long requested) {
        this.limit = limit;
        this.requested = requested;
    }
}
