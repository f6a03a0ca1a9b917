/*
 * One 128-byte GPT partition entry as read back from a disk (GptHeaders.readEntry): its type GUID
 * bytes, first and last LBA (inclusive), attribute bits and name. An unused slot has an all-zero
 * type GUID.
 */
package unnamed;

import java.util.Arrays;

public final class GptEntryView {
    public final byte[] typeGuid;
    public final long firstLba;
    public final long lastLba;
    public final long attributes;
    public final String name;

    public GptEntryView(byte[] typeGuid, long firstLba, long lastLba, long attributes, String name) {
        this.typeGuid = typeGuid;
        this.firstLba = firstLba;
        this.lastLba = lastLba;
        this.attributes = attributes;
        this.name = name;
    }

    /** An unused slot: every type GUID byte is zero. */
    public final boolean isUnused() {
        for (byte b : typeGuid) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GptEntryView)) return false;
        GptEntryView other = (GptEntryView) o;
        return Arrays.equals(typeGuid, other.typeGuid) && firstLba == other.firstLba && lastLba == other.lastLba
                && attributes == other.attributes && name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        int h = Arrays.hashCode(typeGuid);
        h = h * 31 + Long.hashCode(firstLba);
        h = h * 31 + Long.hashCode(lastLba);
        h = h * 31 + Long.hashCode(attributes);
        return h * 31 + name.hashCode();
    }

    @Override
    public final String toString() {
        return "GptEntry(typeGuid=" + GptPartitionTypes.formatGuid(typeGuid) + ", firstLba=" + firstLba + ", lastLba=" + lastLba
                + ", attributes=" + attributes + ", name=" + name + ")";
    }
}
