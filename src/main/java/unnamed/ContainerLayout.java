/*
 * The geometry of a new APFS container, as GoogleSignatureChecker.computeGridSpec works it out
 * from the container's byte size (4096-byte blocks): the checkpoint areas, the space manager's
 * internal pool and its bitmaps, the chunk counts and the free-queue node limits. ApfsImageWriter
 * places every structure from these numbers; the GPT preset format reads them under the names of
 * its own writer steps.
 */
package unnamed;

public final class ContainerLayout {
    public final long size;
    /** Blocks in the container (nx_block_count). */
    public final long blockCount;
    /** Chunks of 32768 blocks (sm chunk_count). */
    public final long chunkCount;
    /** Chunk-info blocks, 126 chunks each (sm cib_count). */
    public final int bitmapBlocks;
    /** Checkpoint descriptor area blocks (nx_xp_desc_blocks). */
    public final int descriptorBlocks;
    /** Checkpoint data area blocks (nx_xp_data_blocks). */
    public final int mapBlocks;
    /** Internal-pool bitmap size in blocks (sm_ip_bm_size_in_blocks). */
    public final int chunkEntries;
    /** Internal-pool bitmap blocks (sm_ip_bm_block_count). */
    public final int spaceBlocks;
    /** Internal-pool blocks (sm_ip_block_count). */
    public final long reaperBlocks;
    /** Node limit of the main free queue. */
    public final int spaceIndex;
    /** Node limit of the internal-pool free queue. */
    public final int spaceIndexAlt;
    /** Most volumes the container takes (nx_max_file_systems). */
    public final int featureFlags;

    // ---- the same numbers under the GPT preset writer's names ----
    public final int checkpointDescBlocks;
    public final int checkpointDataBlocks;
    /** Chunk-info blocks at the start of the internal pool. */
    public final int chunkInfoCount;
    /** Internal-pool blocks used besides the chunk-info blocks: one chunk bitmap per chunk. */
    public final long baseBlocks;
    /** Where the internal pool starts past the checkpoint areas: after its bitmap blocks. */
    public final int chunkInfoOffset;

    public ContainerLayout(long size, long blockCount, long chunkCount, int cibCount, int descriptorBlocks, int dataBlocks,
            int ipBitmapSize, int ipBitmapBlocks, long ipBlocks, int mainQueueLimit, int ipQueueLimit, int maxVolumes) {
        this.size = size;
        this.blockCount = blockCount;
        this.chunkCount = chunkCount;
        this.bitmapBlocks = cibCount;
        this.descriptorBlocks = descriptorBlocks;
        this.mapBlocks = dataBlocks;
        this.chunkEntries = ipBitmapSize;
        this.spaceBlocks = ipBitmapBlocks;
        this.reaperBlocks = ipBlocks;
        this.spaceIndex = mainQueueLimit;
        this.spaceIndexAlt = ipQueueLimit;
        this.featureFlags = maxVolumes;
        this.checkpointDescBlocks = descriptorBlocks;
        this.checkpointDataBlocks = dataBlocks;
        this.chunkInfoCount = cibCount;
        this.baseBlocks = chunkCount;
        this.chunkInfoOffset = ipBitmapBlocks;
    }

    @Override
    public String toString() {
        return "ContainerLayout(size=" + size + ", blockCount=" + blockCount + ", chunkCount=" + chunkCount
                + ", cibCount=" + bitmapBlocks + ", descriptorBlocks=" + descriptorBlocks + ", dataBlocks=" + mapBlocks
                + ", ipBlocks=" + reaperBlocks + ", maxVolumes=" + featureFlags + ")";
    }
}
