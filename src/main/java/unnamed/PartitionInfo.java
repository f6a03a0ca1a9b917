/*
 * One partition of a drive as the drive screen lists it: its 1-based index, its size in bytes,
 * what the table says it is (kind), its name, the file system found on it (null when none was
 * recognised), a note on why nothing was found (null once a file system is), the table's own type
 * text ("0x07", a GUID, an Apple type) and the boot flag.
 */
package unnamed;

public final class PartitionInfo {
    public final int index;
    public final long size;
    public final PartitionType kind;
    public final String name;
    public final FsType type;
    public final String note;
    public final String originalType;
    public final boolean bootable;

    public PartitionInfo(int index, long size, PartitionType kind, String name, FsType type, String note, String originalType, boolean bootable) {
        this.index = index;
        this.size = size;
        this.kind = kind;
        this.name = name;
        this.type = type;
        this.note = note;
        this.originalType = originalType;
        this.bootable = bootable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartitionInfo)) return false;
        PartitionInfo other = (PartitionInfo) o;
        return index == other.index && size == other.size && kind == other.kind && Objects2.areEqual(name, other.name)
                && type == other.type && Objects2.areEqual(note, other.note)
                && Objects2.areEqual(originalType, other.originalType) && bootable == other.bootable;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(index);
        h = h * 31 + Long.hashCode(size);
        h = h * 31 + (kind == null ? 0 : kind.hashCode());
        h = h * 31 + (name == null ? 0 : name.hashCode());
        h = h * 31 + (type == null ? 0 : type.hashCode());
        h = h * 31 + (note == null ? 0 : note.hashCode());
        h = h * 31 + (originalType == null ? 0 : originalType.hashCode());
        return h * 31 + Boolean.hashCode(bootable);
    }

    @Override
    public final String toString() {
        return "PartitionInfo(index=" + index + ", size=" + size + ", kind=" + kind + ", name=" + name + ", type=" + type
                + ", note=" + note + ", originalType=" + originalType + ", bootable=" + bootable + ")";
    }
}
