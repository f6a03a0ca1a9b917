/*
 * The fields of a GPT header as read from a disk: whether its stored CRC matched, its own and its
 * alternate header's LBA, the usable LBA range, where its entry array starts, the entry count and
 * size, and the entry array's CRC. GptHeaders.parseHeader builds it (as GptHeaderInfo).
 */
package unnamed;

public class GptHeaderView {
    public final boolean crcValid;
    public final long myLba;
    public final long alternateLba;
    public final long firstUsableLba;
    public final long lastUsableLba;
    public final long entriesLba;
    public final long entryCount;
    public final long entrySize;
    public final long entriesCrc;

    public GptHeaderView(boolean crcValid, long myLba, long alternateLba, long firstUsableLba, long lastUsableLba, long entriesLba, long entryCount, long entrySize, long entriesCrc) {
        this.crcValid = crcValid;
        this.myLba = myLba;
        this.alternateLba = alternateLba;
        this.firstUsableLba = firstUsableLba;
        this.lastUsableLba = lastUsableLba;
        this.entriesLba = entriesLba;
        this.entryCount = entryCount;
        this.entrySize = entrySize;
        this.entriesCrc = entriesCrc;
    }

    /** Bytes the entry array spans: entryCount entries of entrySize bytes. */
    public final long entryArrayBytes() {
        return entryCount * entrySize;
    }

    @Override
    public String toString() {
        return "GptHeader(crcValid=" + crcValid + ", myLba=" + myLba + ", alternateLba=" + alternateLba
                + ", firstUsableLba=" + firstUsableLba + ", lastUsableLba=" + lastUsableLba + ", entriesLba=" + entriesLba
                + ", entryCount=" + entryCount + ", entrySize=" + entrySize + ", entriesCrc=" + entriesCrc + ")";
    }
}
