/*
 * The planned layout of an ext4 volume: sector, block and inode sizes, block and group counts,
 * inodes per group, reserved blocks, group descriptor blocks and size, the flex_bg group count (0
 * without flex_bg) and reserved GDT blocks. From these it places each group's metadata: groups 0,
 * 1 and powers of 3, 5 and 7 carry a superblock backup with the descriptor table and the reserved
 * GDT blocks; then come the block bitmap, inode bitmap and inode table, in the group itself or,
 * with flex_bg, packed into the first group of its flex group. The allocator names the group
 * "cluster": origin, stride and count are firstDataBlock, blocksPerGroup and groupCount, and
 * clusterStart, clusterLength and rangesAt are groupStart, groupLength and metadataRuns.
 */
package unnamed;

import java.util.ArrayList;

public final class ClusterGeometry {
    public final int sectorSizeBytes;
    public final int sectorSize;
    public final int blockSizeBytes;
    public final int blockSize;
    /** blockSize under the name the resize-inode writer uses. */
    public final int clusterBytes;
    public final long blockCount;
    public final long firstDataBlock;
    public final long origin;
    public final long blocksPerGroup;
    public final long stride;
    public final long groupCount;
    public final long count;
    public final int inodeSizeBytes;
    public final int inodeSize;
    public final long inodesPerGroup;
    public final long inodeCount;
    public final long reservedBlocks;
    public final long descriptorBlocks;
    public final int descriptorSize;
    /** Groups per flex group, or 0 without flex_bg. */
    public final long flexGroupSize;
    public final long reservedGdtBlocks;
    /** firstDataBlock and blocksPerGroup under the extent splitter's names (units are groups). */
    public final long startOffset;
    public final long unitSize;

    public ClusterGeometry(int sectorSizeBytes, int blockSizeBytes, long blockCount, long firstDataBlock,
                           long blocksPerGroup, long groupCount, int inodeSizeBytes, long inodesPerGroup,
                           long inodeCount, long reservedBlocks, long descriptorBlocks, int descriptorSize,
                           long flexGroupSize, long reservedGdtBlocks) {
        this.sectorSizeBytes = sectorSizeBytes;
        this.sectorSize = sectorSizeBytes;
        this.blockSizeBytes = blockSizeBytes;
        this.blockSize = blockSizeBytes;
        this.clusterBytes = blockSizeBytes;
        this.blockCount = blockCount;
        this.firstDataBlock = firstDataBlock;
        this.origin = firstDataBlock;
        this.blocksPerGroup = blocksPerGroup;
        this.stride = blocksPerGroup;
        this.groupCount = groupCount;
        this.count = groupCount;
        this.inodeSizeBytes = inodeSizeBytes;
        this.inodeSize = inodeSizeBytes;
        this.inodesPerGroup = inodesPerGroup;
        this.inodeCount = inodeCount;
        this.reservedBlocks = reservedBlocks;
        this.descriptorBlocks = descriptorBlocks;
        this.descriptorSize = descriptorSize;
        this.flexGroupSize = flexGroupSize;
        this.reservedGdtBlocks = reservedGdtBlocks;
        this.startOffset = firstDataBlock;
        this.unitSize = blocksPerGroup;
    }

    /**
     * With sparse_super, groups 0 and 1 and the powers of 3, 5 and 7 hold superblock backups: 0, 1,
     * 3, 5, 7, 9, 25, 27, 49 ...
     */
    public static boolean hasSuperblockBackup(long group) {
        if (group <= 1) {
            return group >= 0;
        }
        return isPowerOf(group, 3) || isPowerOf(group, 5) || isPowerOf(group, 7);
    }

    private static boolean isPowerOf(long value, long base) {
        while (value % base == 0) {
            value /= base;
        }
        return value == 1;
    }

    public long blockSize() {
        return this.blockSize;
    }

    public long blockBytes() {
        return this.blockSize;
    }

    public long bytesPerBlock() {
        return this.blockSize;
    }

    public long sectorsPerBlock() {
        return this.blockSize / this.sectorSizeBytes;
    }

    /** Blocks of one group's inode table. */
    private long inodeTableBlocks() {
        return this.inodesPerGroup * this.inodeSizeBytes / this.blockSize;
    }

    public long groupStart(long group) {
        return this.firstDataBlock + group * this.blocksPerGroup;
    }

    /** groupStart under the extent splitter's name: where unit (group) n begins. */
    public long offsetOf(long group) {
        return groupStart(group);
    }

    /** Blocks in the group; the last group may be shorter. */
    public long groupLength(long group) {
        return Math.min(this.blocksPerGroup, this.blockCount - groupStart(group));
    }

    public long clusterStart(long group) {
        return groupStart(group);
    }

    public long clusterLength(long group) {
        return groupLength(group);
    }

    /** The groups other than 0 that carry a superblock backup, in order. */
    public ArrayList backupGroups() {
        ArrayList groups = new ArrayList();
        for (long group = 1; group < this.groupCount; group++) {
            if (hasSuperblockBackup(group)) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** Blocks at the start of the group taken by its superblock, descriptor table and reserved GDT. */
    private long backupBlocks(long group) {
        return hasSuperblockBackup(group) ? 1 + this.descriptorBlocks + this.reservedGdtBlocks : 0;
    }

    /** Where the group's bitmaps and inode table go. */
    public GroupDescriptorPlan group(long group) {
        long start = groupStart(group);
        long tableBlocks = inodeTableBlocks();
        long blockBitmap;
        long inodeBitmap;
        long inodeTable;
        if (this.flexGroupSize > 1) {
            long leader = group - group % this.flexGroupSize;
            long members = Math.min(this.flexGroupSize, this.groupCount - leader);
            long index = group - leader;
            long packed = groupStart(leader) + backupBlocks(leader);
            blockBitmap = packed + index;
            inodeBitmap = packed + members + index;
            inodeTable = packed + 2 * members + index * tableBlocks;
        } else {
            long next = start + backupBlocks(group);
            blockBitmap = next;
            inodeBitmap = next + 1;
            inodeTable = next + 2;
        }
        Long reservedGdtStart = hasSuperblockBackup(group) ? Long.valueOf(start + 1 + this.descriptorBlocks) : null;
        return new GroupDescriptorPlan(group, start, groupLength(group), blockBitmap, inodeBitmap, inodeTable, reservedGdtStart);
    }

    /** group under the name the resize-inode writer uses. */
    public GroupDescriptorPlan lookup(long group) {
        return group(group);
    }

    /**
     * The block runs of metadata placed inside the group: its superblock backup with descriptor
     * table and reserved GDT, and its own bitmaps and inode table, or with flex_bg, in the first
     * group of a flex group, the packed bitmaps and inode tables of all its groups.
     */
    public ArrayList metadataRuns(long group) {
        ArrayList runs = new ArrayList();
        long start = groupStart(group);
        long backup = backupBlocks(group);
        if (backup != 0) {
            runs.add(new Extent(start, backup));
        }
        long tableBlocks = inodeTableBlocks();
        if (this.flexGroupSize > 1) {
            if (group % this.flexGroupSize == 0) {
                long members = Math.min(this.flexGroupSize, this.groupCount - group);
                long packed = start + backup;
                runs.add(new Extent(packed, 2 * members));
                runs.add(new Extent(packed + 2 * members, members * tableBlocks));
            }
        } else {
            runs.add(new Extent(start + backup, 2 + tableBlocks));
        }
        return runs;
    }

    public ArrayList rangesAt(long group) {
        return metadataRuns(group);
    }

    @Override
    public String toString() {
        return "ClusterGeometry(blockSize=" + this.blockSize + ", blockCount=" + this.blockCount + ", groups=" + this.groupCount
                + ", inodesPerGroup=" + this.inodesPerGroup + ", descriptorBlocks=" + this.descriptorBlocks
                + ", reservedGdtBlocks=" + this.reservedGdtBlocks + ", flexGroupSize=" + this.flexGroupSize + ")";
    }
}
