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
    public final int version;
    public final long[] journalBlocks;
    public final byte[] rawSuperblock;
    public final long totalBlocks;
    public final long freeBlocks;
    public final boolean hasFastCommit;
    public final boolean hasChecksumV2;
    public final int checksumType;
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

    public JournalSuperblock(int version, long[] journalBlocks, byte[] rawSuperblock) {
        this.version = version;
        this.journalBlocks = journalBlocks;
        this.rawSuperblock = rawSuperblock;
        totalBlocks = IntInt.readUInt32BigEndian(20, rawSuperblock);
        freeBlocks = IntInt.readUInt32BigEndian(16, rawSuperblock);
        // Feature flags are read only when the value at offset 4 is 4
        long incompatFeatures;
        if (IntInt.readUInt32BigEndian(4, rawSuperblock) == 4L) {
            incompatFeatures = IntInt.readUInt32BigEndian(40, rawSuperblock);
        } else {
            incompatFeatures = 0L;
        }
        hasFastCommit = (incompatFeatures & 0x10L) != 0L;
        hasChecksumV2 = (incompatFeatures & 2L) != 0L;
        checksumType = Crc32c.update(-1, 48, 16, rawSuperblock);
        // The first matching flag sets the tag size: fast commit gives 16 even when the
        // checksum-v2 bit is also set, checksum v2 alone gives 12, and neither gives 8.
        descriptorTagSize = hasFastCommit ? 16 : hasChecksumV2 ? 12 : 8;
        journalSequence = IntInt.readUInt32BigEndian(24, rawSuperblock);
    }

    public final byte[] buildSuperblock(long freeBlocks, long journalSequence) {
        // The method works on a copy, so rawSuperblock and the fields parsed from it stay
        // unchanged and only the returned array carries the new values.
        byte[] data = Arrays.copyOf(rawSuperblock, rawSuperblock.length);

        IntInt.writeIntBigEndian(freeBlocks, 28, data);  // offset 0x1C
        IntInt.writeIntBigEndian(journalSequence, 24, data); // offset 0x18

        if (hasFastCommit) {
            // The checksum is computed with its own field zeroed
            IntInt.writeIntBigEndian(0L, 252, data);
            IntInt.writeIntBigEndian(Crc32c.update(-1, 0, 1024, data) & 0xffffffffL, 252, data);
        }

        return data;
    }
}
