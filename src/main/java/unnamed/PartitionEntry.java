/*
 * One partition as a partition table lists it: its 1-based index, first sector and sector count
 * (in device sectors), and its type, either an MBR type code (mbrType) or a GPT type GUID
 * (typeGuid, the on-disk 16 bytes); an Apple partition map entry has neither and keeps its type
 * string as name. GptPartitionTypes.typeOf classifies it.
 */
package unnamed;

import java.util.Arrays;

public final class PartitionEntry {
    public final int index;
    public final long startLba;
    public final long sectorCount;
    public final Integer mbrType;
    public final byte[] typeGuid;
    public final String name;
    public final boolean bootable;

    public PartitionEntry(int index, long startLba, long sectorCount, Integer mbrType, byte[] typeGuid, String name, boolean bootable) {
        this.index = index;
        this.startLba = startLba;
        this.sectorCount = sectorCount;
        this.mbrType = mbrType;
        this.typeGuid = typeGuid;
        this.name = name;
        this.bootable = bootable;
    }

    /** The type as shown to the user: "0x07" for an MBR code, the GUID text, or the APM type. */
    public final String originalType() {
        if (typeGuid != null) {
            return GptPartitionTypes.formatGuid(typeGuid);
        }
        if (mbrType != null) {
            return String.format("0x%02X", mbrType);
        }
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PartitionEntry)) return false;
        PartitionEntry other = (PartitionEntry) o;
        return index == other.index && startLba == other.startLba && sectorCount == other.sectorCount
                && Objects2.areEqual(mbrType, other.mbrType) && Arrays.equals(typeGuid, other.typeGuid)
                && Objects2.areEqual(name, other.name) && bootable == other.bootable;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(index);
        h = h * 31 + Long.hashCode(startLba);
        h = h * 31 + Long.hashCode(sectorCount);
        h = h * 31 + (mbrType == null ? 0 : mbrType.hashCode());
        h = h * 31 + Arrays.hashCode(typeGuid);
        h = h * 31 + (name == null ? 0 : name.hashCode());
        return h * 31 + Boolean.hashCode(bootable);
    }

    @Override
    public final String toString() {
        return "PartitionEntry(index=" + index + ", startLba=" + startLba + ", sectorCount=" + sectorCount
                + ", type=" + originalType() + ", name=" + name + ", bootable=" + bootable + ")";
    }
}
