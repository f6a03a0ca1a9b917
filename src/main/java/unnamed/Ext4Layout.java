/*
 * computeLayout checks the requested sizes and turns the volume's sectors into blocks. It derives
 * inode and reserved-block targets, then asks computeGroupLayout for a ClusterGeometry. A last
 * group that is too short for its own metadata is cut off, and the geometry is recomputed on the
 * smaller block count. Every group's metadata runs are then measured against the group's length.
 * Failures come back as values, not exceptions: InvalidParameters for bad input, LayoutTooSmall
 * with a sector count that would fit, LayoutComputed on success.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Computes the block group layout of an ext4 volume and checks that every group's metadata fits.
 */
public abstract class Ext4Layout {

    /**
     * One inode per 16 KiB of volume: 125,000 blocks of 4096 bytes give 31,250 inodes wanted.
     */
    public static final int DEFAULT_BYTES_PER_INODE = 16384;
    public static final int DEFAULT_INODE_SIZE = 256;
    public static final int DEFAULT_BLOCK_SIZE = 4096;

    public static final Set SUPPORTED_BLOCK_SIZES;

    public static final Set SUPPORTED_INODE_SIZES;

    static {
        // Both sets are built once at class load from generated sequences, starting at 1024 for
        // block sizes and 128 for inode sizes, then filtered and materialized. computeLayout only
        // checks membership.
        GeneratorSequence blockSizes = SequenceBuilders.generate(1024, new SizeSequenceLambda(8, (byte) 0));
        SizeSequenceLambda blockSizeFilter = new SizeSequenceLambda(9, (byte) 0);
        SUPPORTED_BLOCK_SIZES = SequenceBuilders.toSet(new TransformedSequence(blockSizes, blockSizeFilter, 1));
        GeneratorSequence inodeSizes = SequenceBuilders.generate(128, new SizeSequenceLambda(10, (byte) 0));
        SizeSequenceLambda inodeSizeFilter = new SizeSequenceLambda(11, (byte) 0);
        SUPPORTED_INODE_SIZES = SequenceBuilders.toSet(new TransformedSequence(inodeSizes, inodeSizeFilter, 1));
    }

    /**
     * Checks the parameters, lays out the groups, drops a tail group too short for its own
     * metadata, and verifies that each remaining group holds its metadata.
     */
    public static ExtPlan computeLayout(
            long volumeSizeSectors, int sectorSizeBytes, int blockSizeBytes, int inodeSizeBytes,
            long bytesPerInode, Ext4Features features
    ) {
        features.getClass();

        InvalidParameters parameterError = null;
        if (!SUPPORTED_BLOCK_SIZES.contains(blockSizeBytes)) {
            parameterError = new InvalidParameters("unsupported blockSizeBytes " + blockSizeBytes);
        } else if (!SUPPORTED_INODE_SIZES.contains(inodeSizeBytes)) {
            parameterError = new InvalidParameters("unsupported inodeSizeBytes " + inodeSizeBytes);
        } else if (sectorSizeBytes <= 0 || blockSizeBytes % sectorSizeBytes != 0) {
            parameterError = new InvalidParameters("blockSizeBytes " + blockSizeBytes + " is not a whole number of " + sectorSizeBytes + "-byte sectors");
        } else if (bytesPerInode < inodeSizeBytes) {
            parameterError = new InvalidParameters("bytesPerInode " + bytesPerInode + " is below the inode size " + inodeSizeBytes);
        } else if (volumeSizeSectors <= 0) {
            parameterError = new InvalidParameters("volumeLengthSectors must be positive");
        }

        if (parameterError != null) {
            return parameterError;
        }

        // Integer division drops a trailing partial block: 512-byte sectors and 4096-byte blocks
        // give 8 sectors per block, and 1,000,003 sectors give 125,000 blocks.
        long sectorsPerBlock = (long) blockSizeBytes / sectorSizeBytes;
        long blocksPresent = volumeSizeSectors / sectorsPerBlock;

        // Block numbers are written only as 32-bit values.
        if (blocksPresent > 4294967295L) {
            return new InvalidParameters(blocksPresent + " blocks is past 2^32 - 1: block numbers that wide need 64bit's high halves, which this engine does not write");
        }

        // With 1 KiB blocks the first group starts at block 1.
        long firstGroupBlock = blockSizeBytes == 1024 ? 1 : 0;
        // A volume with no block past the first group's start is rejected. The reported minimum is
        // one block past that start: (1 + 1) × 2 = 4 sectors for 1 KiB blocks on 512-byte sectors.
        if (blocksPresent <= firstGroupBlock) {
            return new LayoutTooSmall(
                    volumeSizeSectors,
                    (firstGroupBlock + 1) * sectorsPerBlock
            );
        }

        InvalidParameters groupParameterError = null;
        // Compat bit 0x10 is refused unless flex_bg is also set, and this is checked before any
        // geometry is built.
        if ((features.compat & 0x10) != 0 && !features.hasFlexBg()) {
            groupParameterError = new InvalidParameters("resize_inode is laid only with flex_bg (ext4); without it its placement has never been measured");
        }

        if (groupParameterError != null) {
            return groupParameterError;
        }

        long inodesWanted = (blocksPresent * blockSizeBytes) / bytesPerInode;
        // With 125,000 blocks this reserves 6,250.
        long reservedBlocks = (blocksPresent * 5) / 100; // 5% of the blocks are reserved.

        ExtPlan layoutResult = computeGroupLayout(
                blocksPresent,
                inodesWanted,
                reservedBlocks,
                sectorSizeBytes,
                blockSizeBytes,
                inodeSizeBytes,
                features
        );

        if (!(layoutResult instanceof LayoutComputed)) {
            return layoutResult;
        }

        ClusterGeometry geometry = ((LayoutComputed) layoutResult).geometry;

        // The tail group, the only one shorter than its neighbors.

        long blocksToPosterior = 0;
        if (geometry.groupCount >= 2) {
            // The tail's length is the remainder of the allocatable blocks: 100,000 blocks at
            // 32,768 per group leave 1,696, and 0 means every group is full.
            long tailWide = (geometry.blockCount - geometry.firstDataBlock) % geometry.blocksPerGroup;
            // A tail is kept only if it holds its inode table plus a fixed allowance. When it
            // carries a superblock backup, it must also hold the descriptor blocks, one more block
            // and the reserved descriptor blocks.
            if (tailWide != 0) {
                // A tail too short for its own metadata is cut off and the layout recomputed without it.

                long stashBlocks = ClusterGeometry.hasSuperblockBackup(geometry.groupCount - 1)
                        ? geometry.descriptorBlocks + 1 + geometry.reservedGdtBlocks
                        : 0;

                // 8,192 inodes per group at 16 per block give 512 + 2 + 50 = 564 blocks, so a
                // 1,696-block tail without a backup stays and a 400-block tail is cut.
                long metadataBlocks = geometry.inodesPerGroup / ((long) geometry.blockSizeBytes / geometry.inodeSizeBytes)
                        + 2
                        + 50;

                if (tailWide < metadataBlocks + stashBlocks) {
                    blocksToPosterior = tailWide;
                }
            }
        }

        if (blocksToPosterior != 0) {
            // The second pass keeps inodesWanted, so fewer groups each get more inodes. The
            // reserve is scaled to the new size: 5,000 of 100,000 blocks becomes 4,980 of 99,600.
            long newTotal = blocksPresent - blocksToPosterior;
            ExtPlan fitResult = computeGroupLayout(
                    newTotal,
                    inodesWanted,
                    (reservedBlocks * newTotal) / blocksPresent,
                    sectorSizeBytes,
                    blockSizeBytes,
                    inodeSizeBytes,
                    features
            );

            if (!(fitResult instanceof LayoutComputed)) {
                return fitResult;
            }
            geometry = ((LayoutComputed) fitResult).geometry;
        }

        // Every group must hold its own metadata; an overrun in the last group asks for a larger volume.
        long groupsFinally = geometry.groupCount;
        // Group 0 needs extra blocks: 4 + 1 = 5 with 4096-byte blocks, and 12 + 1 = 13 with
        // 1024-byte blocks.
        long firstGroupExtraBlocks = Math.min(alignUp(16384L, blockSizeBytes), 12L) + 1L;

        for (long group = 0; group < groupsFinally; group++) {

            long groupLength = geometry.groupLength(group);
            long groupEnd = geometry.groupStart(group) + groupLength;

            Long highestBlock = null;
            ArrayList<Extent> stash = geometry.metadataRuns(group);
            Iterator<Extent> runIterator = stash.iterator();
            if (runIterator.hasNext()) {
                Extent run = runIterator.next();
                highestBlock = run.start + run.length;
                while (runIterator.hasNext()) {
                    run = runIterator.next();
                    Long endBlock = run.start + run.length;
                    if (highestBlock.compareTo(endBlock) < 0) {
                        highestBlock = endBlock;
                    }
                }
            }

            // Uses the highest end block among the group's metadata runs. It is 0 when there are
            // no runs and negative when the metadata ends inside the group.
            long stashPastTheData = (highestBlock != null ? highestBlock : groupEnd) - groupEnd;
            long stashOccupied = 0;
            for (Object o : stash) {
                Extent run = (Extent) o;
                stashOccupied += run.length;
            }

            // The overrun is the larger of reaching past the end and needing more blocks than the
            // group has. Runs totaling 570 blocks, plus 5 extra in a 560-block group 0, give at
            // least 15.
            long stashOccupiedAfter = Math.max(
                    stashPastTheData,
                    stashOccupied + (group == 0 ? firstGroupExtraBlocks : 0) - groupLength
            );

            if (stashOccupiedAfter <= 0) {
                continue;
            }

            // Only an overrun in the last group becomes a size request: 3 blocks at 8 sectors per
            // block asks for 24 more sectors. An overrun in any earlier group is returned as
            // InvalidParameters.
            if (group == groupsFinally - 1) {

                // The last group can grow: report how many sectors the volume would need.
                return new LayoutTooSmall(
                        volumeSizeSectors,
                        stashOccupiedAfter * geometry.sectorsPerBlock() + volumeSizeSectors
                );

            } else {

                return new InvalidParameters("group " + group + "'s metadata overruns it by " + stashOccupiedAfter + " blocks");

            }
        }

        return new LayoutComputed(geometry);
    }

    /**
     * Callers use the result as a ceiling quotient. computeGroupLayout takes alignUp(blocks,
     * blocksPerGroup) as the group count, and multiplies alignUp(x, n) by n to round x up to a
     * multiple of n.
     */
    public static long alignUp(long value, long unit) {
        return HashingUtils.ceilDivide(value, unit, 1L, unit);
    }

    // -------------------------------------------------------------------------

    public static ExtPlan computeGroupLayout(
            long blockCount, long totalInodes, long reservedBlocks,
            int sectorSizeBytes, int blockSizeBytes, int inodeSizeBytes, Ext4Features features
    ) {
        // A one-block block bitmap marks blockSize × 8 blocks, for example 32,768 per group with
        // 4096-byte blocks.
        long blocksPerGroup = (long) blockSizeBytes * 8;

        // With 1 KiB blocks the first data block is block 1.
        long firstDataBlock = blockSizeBytes == 1024
                ? 1
                : 0;

        long allocatableBlocks = blockCount - firstDataBlock;
        // Partial groups count, so 100,000 blocks make 4 groups.
        long groupCount = alignUp(allocatableBlocks, blocksPerGroup);

        // Inodes per group: enough for the wanted total, at least one table block and at least 16,
        // rounded to whole table blocks.
        long inodesPerTableBlock = (long) blockSizeBytes / inodeSizeBytes;
        // Example: 25,000 inodes over 4 groups is 6,250 per group. With 16 inodes per 4096-byte
        // block, that rounds up to 391 table blocks, or 6,256 inodes.
        long inodesPerGroup = alignUp(
                Math.max(alignUp(totalInodes, groupCount),
                        Math.max(inodesPerTableBlock, 16)
                ),
                inodesPerTableBlock
        ) * inodesPerTableBlock;
        // The inode bitmap is also one block, so it can mark at most blocksPerGroup inodes.
        if (inodesPerGroup > blocksPerGroup) {
            return new InvalidParameters(inodesPerGroup + " inodes per group exceeds what a one-block inode bitmap can mark");
        }

        // The total is recomputed from the rounded per-group count, for example 6,256 × 4 =
        // 25,024, before the 32-bit check.
        totalInodes = inodesPerGroup * groupCount;
        if (totalInodes > 4294967295L) {
            return new InvalidParameters(totalInodes + " inodes overflows the 32-bit inode number");
        }

        // Group descriptors are 64 bytes with the 64bit feature, 32 bytes otherwise.
        long descriptorSize = (features.incompat & 0x80) != 0
                ? 64L
                : 32L;

        // A 4096-byte block holds 128 descriptors of 32 bytes, so 4 groups need one descriptor
        // block.
        long descriptorsPerBlock = (long) blockSizeBytes / descriptorSize;

        // The reserved count compares two descriptor-block totals: one for the volume grown
        // 1024-fold (at most 2^32 blocks), one for the volume now. 100,000 blocks grow to
        // 102,400,000, which is 3,125 groups and 25 descriptor blocks. Against the 1 block needed
        // now, that reserves 24.
        ClusterGeometry geometry = new ClusterGeometry(
                sectorSizeBytes,
                blockSizeBytes,
                blockCount,
                firstDataBlock,
                blocksPerGroup,
                groupCount,
                inodeSizeBytes,
                inodesPerGroup,
                totalInodes,
                reservedBlocks,
                alignUp(groupCount, descriptorsPerBlock),
                (int) descriptorSize,
                features.hasFlexBg() ? 16L : 0L,
                // Descriptor blocks reserved for growing the volume, capped at a quarter of a block's worth.
                (features.compat & 0x10) != 0
                        ? MathUtils.coerceIn(
                        alignUp(
                                alignUp(
                                        Math.min(blockCount * 1024L, 4294967296L) - firstDataBlock,
                                        blocksPerGroup),
                                descriptorsPerBlock)
                                -
                                alignUp(
                                        alignUp(blockCount - firstDataBlock, blocksPerGroup),
                                        descriptorsPerBlock
                                ),
                        0L,
                        (long) blockSizeBytes / 4L
                )
                        : 0L
        );

        return new LayoutComputed(geometry);
    }

    /** computeLayout under the format runner's name. */
    public static ExtPlan plan(long volumeSizeSectors, int sectorSizeBytes, int blockSizeBytes, int inodeSizeBytes,
            long bytesPerInode, Ext4Features features) {
        return computeLayout(volumeSizeSectors, sectorSizeBytes, blockSizeBytes, inodeSizeBytes, bytesPerInode, features);
    }
}
