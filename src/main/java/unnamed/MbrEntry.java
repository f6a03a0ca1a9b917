/*
 * One 16-byte slot of an MBR or EBR partition table: the boot flag, the type code, the first
 * sector and the sector count (relative to the table's base for EBR entries). An empty slot is
 * all zero.
 */
package unnamed;

public final class MbrEntry {
    public final boolean bootable;
    public final int type;
    public final long start;
    public final long length;

    public MbrEntry(boolean bootable, int type, long start, long length) {
        this.bootable = bootable;
        this.type = type;
        this.start = start;
        this.length = length;
    }

    public final boolean isEmpty() {
        return type == 0 || length == 0L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MbrEntry)) return false;
        MbrEntry other = (MbrEntry) o;
        return bootable == other.bootable && type == other.type && start == other.start && length == other.length;
    }

    @Override
    public final int hashCode() {
        return ((Boolean.hashCode(bootable) * 31 + type) * 31 + Long.hashCode(start)) * 31 + Long.hashCode(length);
    }

    @Override
    public final String toString() {
        return "MbrEntry(bootable=" + bootable + ", type=" + type + ", start=" + start + ", length=" + length + ")";
    }
}
