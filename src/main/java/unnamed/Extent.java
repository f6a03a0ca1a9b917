/*
 * A run of blocks. The ext4 formatter and the FAT/exFAT allocators use the (start, length) form;
 * the ext4 extent tree the (logical, physical, length, unwritten) form, where start is the
 * physical block. Equality, hash and text cover all four values (a Kotlin data class).
 */
package unnamed;

public final class Extent {
    public final long logical;
    public final long physical;
    public final long length;
    public final boolean unwritten;
    /** The first block of the run on the device: physical. */
    public final long start;
    /** The same values under the names the journal inode writer uses. */
    public final long startBlock;
    public final long logicalBlock;
    /** logical and physical under the names the journal loader uses. */
    public final long logicalStart;
    public final long physicalStart;

    public Extent(long logical, long physical, long length, boolean unwritten) {
        this.logical = logical;
        this.physical = physical;
        this.length = length;
        this.unwritten = unwritten;
        this.start = physical;
        this.startBlock = physical;
        this.logicalBlock = logical;
        this.logicalStart = logical;
        this.physicalStart = physical;
    }

    public Extent(long logical, long physical, long length) {
        this(logical, physical, length, false);
    }

    /** A plain run of length blocks from start, with no logical position of its own. */
    public Extent(long start, long length) {
        this(0L, start, length, false);
    }

    /** The block after the run. */
    public final long end() {
        return start + length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Extent)) {
            return false;
        }
        Extent that = (Extent) other;
        return logical == that.logical && physical == that.physical && length == that.length && unwritten == that.unwritten;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(logical);
        result = result * 31 + Long.hashCode(physical);
        result = result * 31 + Long.hashCode(length);
        return result * 31 + Boolean.hashCode(unwritten);
    }

    @Override
    public String toString() {
        if (logical == 0L && !unwritten) {
            return "Extent(start=" + start + ", length=" + length + ")";
        }
        return "Extent(logical=" + logical + ", physical=" + physical + ", length=" + length + ", unwritten=" + unwritten + ")";
    }
}
