/*
 * Parses a journal superblock, stored as big-endian bytes, into block counts, feature flags, a
 * descriptor tag size and a sequence number, and can build a changed copy to write back. The
 * constructor reads every field once from rawSuperblock. buildSuperblock never writes to that
 * array, so the parsed fields keep matching it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class JournalSuperblock {
    public static final Map JOURNAL_FEATURE_NAMES;
    public static final Map JOURNAL_OPTIONAL_FEATURE_NAMES;
    public final int blockSize;
    public final long[] journalBlocks;
    public final byte[] rawSuperblock;
    public final long firstLogBlock;
    public final long journalLength;
    public final boolean hasChecksumV3;
    public final boolean has64Bit;
    public final int checksumSeed;
    public final int descriptorTagSize;
    /**
     * Unlike the other parsed values this field is not final; it starts as the big-endian value at
     * offset 24.
     */
    public long journalSequence;

    static {
        // The keys are boxed Long values, so a lookup must pass a Long; an Integer key with the
        // same number does not match.
        JOURNAL_FEATURE_NAMES = Collections.singletonMap(1L, "journal_checksum");
        ValuePair[] pairs = new ValuePair[3];
        pairs[0] = new ValuePair(4L, "journal_async_commit");
        pairs[1] = new ValuePair(8L, "journal_checksum_v2");
        pairs[2] = new ValuePair(32L, "fast_commit");
        JOURNAL_OPTIONAL_FEATURE_NAMES = MapUtils.mapOf(pairs);
    }

    public JournalSuperblock(int blockSize, long[] journalBlocks, byte[] rawSuperblock) {
        this.blockSize = blockSize;
        this.journalBlocks = journalBlocks;
        this.rawSuperblock = rawSuperblock;
        firstLogBlock = IntInt.readUInt32BigEndian(20, rawSuperblock);
        journalLength = IntInt.readUInt32BigEndian(16, rawSuperblock);
        // Feature flags are read only when the value at offset 4 is 4
        long incompatFeatures;
        if (IntInt.readUInt32BigEndian(4, rawSuperblock) == 4L) {
            incompatFeatures = IntInt.readUInt32BigEndian(40, rawSuperblock);
        } else {
            incompatFeatures = 0L;
        }
        hasChecksumV3 = (incompatFeatures & 0x10L) != 0L;
        has64Bit = (incompatFeatures & 2L) != 0L;
        checksumSeed = Crc32c.update(-1, 48, 16, rawSuperblock);
        // The first matching flag sets the tag size: checksum v3 gives 16 even when the
        // 64-bit bit is also set, 64-bit alone gives 12, and neither gives 8.
        descriptorTagSize = hasChecksumV3 ? 16 : has64Bit ? 12 : 8;
        journalSequence = IntInt.readUInt32BigEndian(24, rawSuperblock);
    }

    public final byte[] buildSuperblock(long logStart, long journalSequence) {
        // The method works on a copy, so rawSuperblock and the fields parsed from it stay
        // unchanged and only the returned array carries the new values.
        byte[] data = Arrays.copyOf(rawSuperblock, rawSuperblock.length);

        IntInt.writeIntBigEndian(logStart, 28, data);  // offset 0x1C
        IntInt.writeIntBigEndian(journalSequence, 24, data); // offset 0x18

        if (hasChecksumV3) {
            // The checksum is computed with its own field zeroed
            IntInt.writeIntBigEndian(0L, 252, data);
            IntInt.writeIntBigEndian(Crc32c.update(-1, 0, 1024, data) & 0xffffffffL, 252, data);
        }

        return data;
    }
}
