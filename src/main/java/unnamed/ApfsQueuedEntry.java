/*
 * Immutable value pairing a long with a ByteRange2, with equality, hashing and a text form built
 * from both fields.
 */
package unnamed;

public final class ApfsQueuedEntry {
    public final long entity;
    public final ByteRange2 position;
    /** The same values under the space manager's names: the freeing transaction and the run. */
    public final long xid;
    public final ByteRange2 run;

    public ApfsQueuedEntry(long entity, ByteRange2 byteRange) {
        // getClass rejects a null byte range at construction, which hashCode depends on because it
        // calls position.hashCode directly.
        byteRange.getClass();
        this.entity = entity;
        this.position = byteRange;
        this.xid = entity;
        this.run = byteRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApfsQueuedEntry)) {
            return false;
        }
        ApfsQueuedEntry apfsQueuedEntry = (ApfsQueuedEntry) obj;
        if (this.entity != apfsQueuedEntry.entity) {
            return false;
        }
        return Objects2.areEqual(this.position, apfsQueuedEntry.position);
    }

    @Override
    public final int hashCode() {
        // Combines the long's hash and the range's hash with the usual 31 multiplier, the same two
        // fields equals compares.
        return (Long.hashCode(this.entity) * 31) + this.position.hashCode();
    }

    @Override
    public final String toString() {
        return "ApfsQueued(xid=" + this.entity + ", run=" + this.position + ")";
    }
}
