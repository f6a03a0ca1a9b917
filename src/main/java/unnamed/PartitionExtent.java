/*
 * One partition of a planned MBR/GPT layout as the format job handles it: first sector, length in
 * sectors and MBR type byte. It is a PlannedVolume (the GPT builder and verifier read it as one).
 */
package unnamed;

public final class PartitionExtent extends PlannedVolume {
    public PartitionExtent(long start, long length, int type) {
        super(type, start, length);
    }

    /**
     * Kotlin copy with defaults: mask bit 1 keeps the start, bit 2 the length; the type is always
     * kept (bit 4).
     */
    public static PartitionExtent copy(PartitionExtent extent, long start, long length, int mask) {
        return new PartitionExtent((mask & 1) != 0 ? extent.start : start, (mask & 2) != 0 ? extent.length : length, extent.type);
    }
}
