/*
 * An NTFS volume too small for a layout, as the NTFS formatter reads it: the sectors a layout
 * needs (required) and the volume's (available). NtfsTooSmall is the one kind.
 */
package unnamed;

public abstract class NtfsUnderCapacity {
    public final long required;
    public final long available;

    protected NtfsUnderCapacity(long required, long available) {
        this.required = required;
        this.available = available;
    }
}
