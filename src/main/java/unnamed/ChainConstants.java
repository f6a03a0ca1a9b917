/*
 * Ext journal planning for the format check.
 */
package unnamed;

public final class ChainConstants {
    /** Fewest filesystem blocks that carry a journal (mke2fs refuses below this). */
    public static final long MIN_JOURNAL_VOLUME_BLOCKS = 2048L;

    private ChainConstants() {
    }

    /** mke2fs's default journal size in blocks for a filesystem of blockCount blocks; -1 below 2048. */
    public static long defaultJournalBlocks(long blockCount) {
        if (blockCount < MIN_JOURNAL_VOLUME_BLOCKS) {
            return -1L;
        }
        if (blockCount < 32768L) {
            return 1024L;
        }
        if (blockCount < 256L * 1024L) {
            return 4096L;
        }
        if (blockCount < 512L * 1024L) {
            return 8192L;
        }
        if (blockCount < 4096L * 1024L) {
            return 16384L;
        }
        if (blockCount < 8192L * 1024L) {
            return 32768L;
        }
        if (blockCount < 16384L * 1024L) {
            return 65536L;
        }
        if (blockCount < 32768L * 1024L) {
            return 131072L;
        }
        return 262144L;
    }

    /**
     * Sizes the journal for geometry: too small a volume gives VolumeTooSmall6 with the fewest
     * blocks that carry one; a journal larger than the blocks left after the group metadata
     * (bitmaps, inode tables, descriptors) gives JournalPlanError; else JournalFits.
     */
    public static JournalPlan planJournal(ClusterGeometry geometry, Ext4Features features) {
        long blocks = defaultJournalBlocks(geometry.blockCount);
        if (blocks < 0L) {
            return new VolumeTooSmall6(MIN_JOURNAL_VOLUME_BLOCKS);
        }
        long overhead = geometry.firstDataBlock + geometry.descriptorBlocks + geometry.reservedGdtBlocks
                + geometry.groupCount * (2L + (geometry.inodesPerGroup * geometry.inodeSizeBytes + geometry.blockSizeBytes - 1L) / geometry.blockSizeBytes);
        long room = geometry.blockCount - overhead;
        if (blocks >= room) {
            return new JournalPlanError("the " + blocks + "-block journal does not fit in the " + room + " free blocks");
        }
        return new JournalFits(blocks);
    }
}
