/*
 * Reads an ext2, ext3 or ext4 volume from a block device. The constructor decodes the superblock
 * into geometry and feature fields, then loads inode 2 as the root. readInodeBytes finds an inode
 * by fetching its group descriptor on first use, caching it, and reading the inode table block it
 * points to. mapBlocks turns an inode into logical-to-physical runs, using either the extent tree
 * (readExtentNode) or the direct and indirect pointers (walkIndirect). listDirectory reads those
 * runs, or the inline area, and decodes the entries with parseDirectoryEntries. Block reads go
 * through readBlock's LRU cache and then readDevice, which turns partition-relative byte offsets
 * into device sectors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ExtFileSystem {
    public final BlockDevice device;
    public final long partitionStart;

    /**
     * 1024 shifted left by the log value at superblock offset 24, so a stored 2 gives 4096-byte
     * blocks.
     */
    public final int blockSize;
    public final long blockCount;
    public final long firstDataBlock;
    public final long blocksPerGroup;
    public final long inodesPerGroup;
    public final long groupCount;
    public final long inodeCount;
    /**
     * 32 bytes unless the 64-bit feature is set, in which case it comes from offset 254;
     * readInodeBytes reads the high inode-table word only when this is at least 64.
     */
    public final int descriptorSize;
    public final int inodeSize;
    public final boolean hasExtents;
    public final FsVersion version;
    public final int featureFlags;

    public final boolean metaBlockGroups;
    public final long firstMetaGroup;
    public final boolean sparseSuper;
    public final long volumeSize;
    public final long uuid;
    public final String label;
    public final boolean hasJournal;
    public final boolean hasDirectoryIndex;

    /**
     * One slot per block group, null until readInodeBytes first needs that group, then holding a
     * copy of its descriptor bytes.
     */
    public final byte[][] groupDescriptors;
    /**
     * Maps block numbers to block bytes; readBlock fills it and checks it first.
     */
    public final LruMap blockCache;
    public final Ext4Node rootInode;
    /** ext2, ext3 or ext4 as the file source reports it (ordinal 0, 1, 2). */
    public final ExtKind extKind;
    /** Volume bytes and free bytes (free block count of the superblock). */
    public final long totalSize;
    public final long freeSize;
    /** Files may keep their data in the inode (incompat 0x8000, also read as hasExtents). */
    public final boolean inlineDataEnabled;

    public ExtFileSystem(BlockDevice device, long partitionStart, byte[] superblock) {
        this.device = device;
        this.partitionStart = partitionStart;
        this.blockSize = 1024 << (int) VolumeUtils.readUnsignedInt32LE(24, superblock);

        this.featureFlags = (int) VolumeUtils.readUnsignedInt32LE(96, superblock);

        // With the 64-bit feature, the block count is split between the low word at
        // offset 4 and the high word at offset 336 of the superblock.
        boolean bit64 = (featureFlags & 128) != 0;
        this.blockCount = VolumeUtils.readUnsignedInt32LE(4, superblock)
                | (bit64 ? VolumeUtils.readUnsignedInt32LE(336, superblock) << 32 : 0L);

        this.firstDataBlock = VolumeUtils.readUnsignedInt32LE(20, superblock);
        long totalBlocks = blockCount;

        this.blocksPerGroup = VolumeUtils.readUnsignedInt32LE(32, superblock);
        this.inodesPerGroup = VolumeUtils.readUnsignedInt32LE(40, superblock);
        this.inodeCount = VolumeUtils.readUnsignedInt32LE(0, superblock);
        long inodeSizeField = VolumeUtils.readUnsignedInt32LE(76, superblock);
        // When the word at offset 76 is zero, inodes are a fixed 128 bytes and offset 88 is not
        // consulted.
        this.inodeSize = inodeSizeField == 0L ? 128 : VolumeUtils.readUnsignedShort(88, superblock);
        this.descriptorSize = bit64 ? VolumeUtils.readUnsignedShort(254, superblock) : 32;

        // Ceiling division of the data blocks by blocksPerGroup: blockCount 100000, firstDataBlock
        // 1 and 8192 blocks per group give (99999 + 8191) / 8192 = 13 groups.
        long ngroups = (totalBlocks - firstDataBlock + blocksPerGroup - 1) / blocksPerGroup;
        this.groupCount = ngroups;
        this.hasExtents = (featureFlags & 32768) != 0;

        // Any bit of 0x3e7c0 in the word at 96, or of 0x678 in the word at 100, makes the volume
        // EXT4; otherwise bit 4 of the word at 92 separates EXT3 from EXT2.
        boolean noExt4Features = (featureFlags & 0x3e7c0) == 0 &&
                ((int) VolumeUtils.readUnsignedInt32LE(100, superblock) & 0x678) == 0;
        FsVersion resolvedVersion;
        if (noExt4Features) {
            resolvedVersion = (VolumeUtils.readUnsignedInt32LE(92, superblock) & 4L) != 0L
                    ? FsVersion.EXT3 : FsVersion.EXT2;
        } else {
            resolvedVersion = FsVersion.EXT4;
        }
        this.version = resolvedVersion;
        this.extKind = resolvedVersion == FsVersion.EXT2 ? ExtKind.EXT2 : resolvedVersion == FsVersion.EXT3 ? ExtKind.EXT3 : ExtKind.EXT4;
        this.inlineDataEnabled = this.hasExtents;
        long freeBlocks = VolumeUtils.readUnsignedInt32LE(12, superblock)
                | (bit64 ? VolumeUtils.readUnsignedInt32LE(344, superblock) << 32 : 0L);
        this.totalSize = blockCount * blockSize;
        // The free count is clamped to blockCount, so freeSize never exceeds totalSize even if the
        // superblock's free count is larger.
        this.freeSize = Math.min(freeBlocks, blockCount) * blockSize;

        // The group count is clamped so the array can be allocated; readInodeBytes indexes it with
        // the group cast to int.
        long descCount = ngroups > Integer.MAX_VALUE ? Integer.MAX_VALUE : ngroups;
        this.groupDescriptors = new byte[(int) descCount][];
        this.blockCache = new LruMap(64, 0.75f, true, 1);

        boolean bit4 = (featureFlags & 16) != 0;
        boolean bit40 = ((int) VolumeUtils.readUnsignedInt32LE(100, superblock) & 1) != 0;
        if (((int) VolumeUtils.readUnsignedInt32LE(100, superblock) & 512) != 0) {
            VolumeUtils.readUnsignedInt32LE(28, superblock);
        }
        this.metaBlockGroups = bit4;
        this.firstMetaGroup = VolumeUtils.readUnsignedInt32LE(260, superblock);
        this.sparseSuper = bit40;
        this.volumeSize = blockCount * blockSize;

        // Packs the first 8 of the 16 bytes at offset 104 big-endian, so bytes 01 02 03 04 05 06
        // 07 08 give 0x0102030405060708.
        byte[] uuidRaw = ArrayUtils.copyOfRange(superblock, 104, 120);
        long u = 0L;
        Iterator<Integer> it = IntRanges.range(0, 8).iterator();
        while (((IntRangeIterator) it).hasNext) {
            int i = ((IntRangeIterator) it).nextInt();
            u = (u << 8) | (uuidRaw[i] & 255L);
        }
        this.uuid = u;

        byte[] rawName = ArrayUtils.copyOfRange(superblock, 120, 136);
        int nameLen;
        // The label is the 16 bytes at offset 120 cut at the first zero byte; a negative index
        // means no zero byte, and all 16 bytes are then used.
        Integer nameLenOrNull = ArrayUtils.indexOf(rawName, (byte) 0);
        if (nameLenOrNull < 0) nameLenOrNull = null;
        nameLen = nameLenOrNull != null ? nameLenOrNull.intValue() : rawName.length;
        this.label = new String(Arrays.copyOf(rawName, nameLen), Charsets.a);

        this.hasJournal = (featureFlags & 4) != 0;

        long incompatFlags2 = VolumeUtils.readUnsignedShort(58, superblock);
        // True unless the short at offset 58 has bit 0x1 set and bit 0x2 clear.
        this.hasDirectoryIndex = (incompatFlags2 & 1) == 0 || (incompatFlags2 & 2) != 0;
        VolumeUtils.readUnsignedInt32LE(92, superblock);

        // root inode is always 2
        Ext4Node inode2 = readInode(2L, "");
        this.rootInode = inode2;
    }

    /**
     * Returns milliseconds. The seconds word is sign-extended, and the extra word is used only
     * when its 4 bytes lie inside 128 + extra. Its low 2 bits extend the seconds above 32 bits and
     * the rest are nanoseconds: seconds 1000 with extra (1500000 << 2) | 1 give (1000 + 2^32) *
     * 1000 + 1 = 4294968296001.
     */
    public static long readTimestamp(int seconds1, int high, int extra, byte[] data) {
        long s = (int) VolumeUtils.readUnsignedInt32LE(seconds1, data);
        long nanos = 0L;
        if (high + 4 <= extra + 128) {
            long epoch = VolumeUtils.readUnsignedInt32LE(high, data);
            s += (3L & epoch) << 32;
            nanos = epoch >>> 2;
        }
        return s * 1000L + nanos / 1_000_000L;
    }

    /**
     * Passes only runs that start at or after firstDataBlock and end at or before blockCount: with
     * blockCount 1000, block 990 with length 10 passes and length 11 throws.
     */
    public final void checkBlockRange(long physical, long length, String context) {
        try {
            long last = physical + length;
            if (physical < firstDataBlock || length < 0 || last > blockCount) {
                throw new JournalException(context,
                        "blocks " + physical + "+" + length + " outside the volume of " + blockCount);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught exception unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final ArrayList<Pair<String, Long>> listDirectory(long inode) {
        byte[] data = readInodeBytes(inode);
        ArrayList<Pair<String, Long>> out = new ArrayList<>();

        // Inline storage is used only when hasExtents is set and the inode flags word at offset 32
        // has bit 0x10000000.
        boolean usesInline = hasExtents &&
                (VolumeUtils.readUnsignedInt32LE(32, data) & 0x10000000) != 0;
        if (usesInline) {
            // Bytes 44 to 99 of the inode are parsed first, then any further inline value that
            // readInlineData finds in the extended area.
            byte[] inlineData = ArrayUtils.copyOfRange(data, 44, 100);
            parseDirectoryEntries(inlineData, inode, out);
            byte[] more = readInlineData(data);
            if (more != null) {
                parseDirectoryEntries(more, inode, out);
            }
        } else {
            // The size is combined from the low word at offset 4 and the high word at offset 108.
            long size = VolumeUtils.readUnsignedInt32LE(4, data) |
                    (VolumeUtils.readUnsignedInt32LE(108, data) << 32);
            long blocks = Formatter2.computeSpan(size, blockSize, 1, blockSize);
            // Each run is read block by block in run order, so the entries come out in the order
            // of the sorted runs.
            List<Extent> runs = mapBlocks(inode, blocks, data);
            for (Extent run : runs) {
                for (long off = 0; off < run.length; off++) {
                    byte[] block = readBlock(run.physical + off,
                            Formatter2.withContext(inode, "read directory "));
                    parseDirectoryEntries(block, inode, out);
                }
            }
        }
        return out;
    }

    public final void readExtentNode(byte[] node, long inode, int depth,
                                     long blocks, ArrayList<Extent> out) {
        String context = Formatter2.withContext(inode, "map inode ");
        int magic = VolumeUtils.readUnsignedShort(0, node);
        // On a bad magic the node is reported and skipped, leaving out unchanged; the caller still
        // gets whatever runs were already added.
        if (magic != 62218) {
            Diagnostics.report(context, "extent header magic");
            return;
        }
        int count = VolumeUtils.readUnsignedShort(2, node);
        int foundDepth = VolumeUtils.readUnsignedShort(6, node);
        // The stored depth must be below the caller's limit, so recursion strictly descends from
        // the root's limit of 6. The node must also hold a 12-byte header plus count entries of 12
        // bytes each, so a 60-byte root holds at most 4 entries.
        if (foundDepth >= depth || count * 12 + 12 > node.length) {
            Diagnostics.report(context,
                    Formatter2.concat("extent node of depth ", foundDepth,
                            " with ", count, " entries"));
            return;
        }
        for (int i = 0; i < count; i++) {
            int base = i * 12;
            long logicalStart = VolumeUtils.readUnsignedInt32LE(base + 12, node);
            // Entries that start at or past blocks lie beyond the file's size and are ignored.
            if (logicalStart >= blocks) continue;
            if (foundDepth == 0) {
                long rawLen = VolumeUtils.readUnsignedShort(base + 16, node);
                // A length above 32768 marks an unwritten extent whose real length is rawLen -
                // 32768, so 32770 means 2 blocks. It is range-checked but not added, and reads of
                // it fall to whatever handles gaps in the map.
                boolean isActive = rawLen <= 32768;
                if (!isActive) {
                    rawLen -= 32768;
                }
                long highPhys = (long) VolumeUtils.readUnsignedShort(base + 18, node) << 32;
                long physStart = highPhys | VolumeUtils.readUnsignedInt32LE(base + 20, node);
                checkBlockRange(physStart, rawLen, context);
                if (isActive) {
                    // The length is trimmed so the run ends at blocks: logical 8, length 10 and
                    // blocks 12 give a run of 4.
                    out.add(new Extent(logicalStart, physStart, Math.min(rawLen, blocks - logicalStart)));
                }
            } else {
                // In an index entry the child block's low word is at +16 and its high short at
                // +20. The child's depth then becomes the limit for the recursive call.
                long childHigh = (long) VolumeUtils.readUnsignedShort(base + 20, node) << 32;
                long childPhys = childHigh | VolumeUtils.readUnsignedInt32LE(base + 16, node);
                checkBlockRange(childPhys, 1L, context);
                byte[] child = readBlock(childPhys, context);
                readExtentNode(child, inode, foundDepth, blocks, out);
            }
        }
    }

    public final void walkIndirect(long block, int level, long baseLogical, long totalBlocks,
                                   long ptrsPerBlock, String context, BlockCallback callback) {
        // Pointer 0 is a hole: nothing under it is reported, and its logical blocks stay unmapped.
        if (block == 0L) {
            return;
        }
        checkBlockRange(block, 1L, context);
        byte[] data = readBlock(block, context);

        // Each pointer at this level covers ptrsPerBlock^(level-1) logical blocks; with 4096-byte
        // blocks (1024 pointers), a level-2 pointer covers 1024.
        long span = 1;
        for (int i = 0; i < level - 1; i++) {
            span *= ptrsPerBlock;
        }
        for (long i = 0; i < ptrsPerBlock; i++) {
            long logical = baseLogical + i * span;
            // The walk stops once logical reaches totalBlocks, so pointers past the file's end are
            // never read or followed.
            if (logical >= totalBlocks) return;
            long ptr = VolumeUtils.readUnsignedInt32LE((int) (i * 4), data);
            if (level == 1) {
                // Level-1 pointers reach the callback even when zero; the callback decides how to
                // treat holes.
                callback.onBlock(logical, ptr);
            } else {
                walkIndirect(ptr, level - 1, logical, totalBlocks, ptrsPerBlock, context, callback);
            }
        }
    }

    public final byte[] readInlineData(byte[] inode) {
        // With 128-byte inodes the extra size is set to inode.length, which puts start past the
        // array so the method returns null.
        int extraSize = inodeSize > 128 ? VolumeUtils.readUnsignedShort(128, inode) : inode.length;
        int start = 128 + extraSize;
        int areaStart = start + 4;  // skip the 4-byte header magic
        // Null unless the 4 bytes after the extra area hold the header magic.
        if (areaStart > inode.length || VolumeUtils.readUnsignedInt32LE(start, inode) != 3925999616L) {
            return null;
        }
        // Each entry has a 16-byte header followed by its name; the scan ends at a zero word, at
        // the end of the inode, or at a name that overruns it.
        for (int pos = areaStart; pos + 16 <= inode.length &&
                VolumeUtils.readUnsignedInt32LE(pos, inode) != 0L; ) {
            int nameLen = inode[pos] & 255;
            int nameEnd = pos + 16 + nameLen;
            if (nameEnd > inode.length) {
                return null;
            }

            // The match needs name index 7 and the name bytes "data".
            boolean isSystemSystem = (inode[pos + 1] & 255) == 7;
            byte[] nameBytes = ArrayUtils.copyOfRange(inode, pos + 16, nameEnd);
            if (isSystemSystem && Arrays.equals(nameBytes, dataBytes)) {
                // The value offset is relative to areaStart, and the length is the word at +8; the
                // method returns the bytes from payloadOffset up to payloadOffset + length.
                int payloadOffset = areaStart + VolumeUtils.readUnsignedShort(pos + 2, inode);
                long valueOffset = payloadOffset +
                        VolumeUtils.readUnsignedInt32LE(pos + 8, inode);
                if (valueOffset > inode.length) {
                    return null;
                }
                return ArrayUtils.copyOfRange(inode, payloadOffset, (int) valueOffset);
            }

            // The next entry starts at nameEnd rounded up to 4: with pos 136, a 5-byte name ends
            // at 157 and the next entry starts at 160.
            pos = (nameEnd + 3) & ~3;
        }

        return null;
    }

    public final byte[] readInodeBytes(long number) {
        // Inode numbers are 1-based; out-of-range numbers are reported and yield null.
        if (number < 1L || number > inodeCount) {
            Diagnostics.report("read inode", Formatter2.withContext(number, "inode "));
            return null;
        }
        // With 8192 inodes per group, inode 8193 is group 1, index 0.
        long group = (number - 1L) / inodesPerGroup;
        long index = (number - 1L) % inodesPerGroup;

        if (group < 0 || group >= groupCount) {
            Diagnostics.report("read group descriptor", Formatter2.withContext(group, "group "));
            return null;
        }

        byte[] desc = groupDescriptors[(int) group];
        int dSize = descriptorSize;
        boolean isMetaGroup = metaBlockGroups;
        if (desc == null) {
            // Descriptors per block, for example 4096 / 32 = 128.
            int descsPerBlock = blockSize / dSize;
            long descGroup = group / descsPerBlock;

            long descTableBlock;
            // With meta block groups, the descriptors for a block of groups live in the first
            // group of that block, after its backup superblock.
            if (isMetaGroup && descGroup >= firstMetaGroup) {
                long firstGroupInBlock = descGroup * descsPerBlock;
                long firstBlockInGroup = blocksPerGroup * firstGroupInBlock + firstDataBlock;
                // A backup superblock precedes the descriptors unless sparse_super leaves this group out.
                long offset = 1L;
                boolean sparseGrp = sparseSuper;
                // Groups 0 and 1 always keep offset 1. Otherwise the first group must be a power
                // of 3, 5 or 7: group 9 matches 3 then 9 and keeps the offset, while group 10
                // overshoots every base and gets offset 0.
                if (sparseGrp && firstGroupInBlock > 1) {
                    offset = 0L;
                    for (long base : sparseBases) {
                        long expected = base;
                        while (expected < firstGroupInBlock) {
                            expected *= base;
                        }
                        if (expected == firstGroupInBlock) {
                            offset = 1L;
                            break;
                        }
                    }
                }
                descTableBlock = firstBlockInGroup + offset;
            } else {
                // Otherwise the descriptor table follows the superblock's block contiguously:
                // firstDataBlock 0, group 200 and 128 per block give descGroup 1 and block 2.
                descTableBlock = firstDataBlock + 1 + descGroup;
            }

            int descPerBlock = blockSize / dSize;
            // The descriptor's byte offset within its block: group 200 with 128 per block gives 72
            // * 32 = 2304.
            int descStart = (int) ((group % descPerBlock) * dSize);

            byte[] descBlock = readBlock(descTableBlock,
                    Formatter2.withContext(group, "read group descriptor "));
            desc = ArrayUtils.copyOfRange(descBlock, descStart, descStart + dSize);
            groupDescriptors[(int) group] = desc;
        }

        long tableLo = VolumeUtils.readUnsignedInt32LE(8, desc);
        // The high word of the inode table block exists only in descriptors of 64 bytes or more.
        if (dSize >= 64) {
            long tableHi = VolumeUtils.readUnsignedInt32LE(40, desc);
            tableLo |= tableHi << 32;
        }
        long inodeTable = tableLo;

        int iSize = inodeSize;
        long offsetBytes = index * iSize;
        // Index 5 with 256-byte inodes and 4096-byte blocks gives byte 1280, which is in the first
        // table block at offset 1280.
        long block = inodeTable + offsetBytes / blockSize;
        int off = (int) (offsetBytes % blockSize);
        byte[] raw = readBlock(block, Formatter2.withContext(number, "read inode "));
        return ArrayUtils.copyOfRange(raw, off, off + iSize);
    }

    /** mapBlocks under the file source's name. */
    public final List<Extent> readBlockList(long inode, long totalBlocks, byte[] inodeBytes) {
        return mapBlocks(inode, totalBlocks, inodeBytes);
    }

    /** readDevice under the range reader's name. */
    public final byte[] readBytes(int size, long byteOffset, String context) {
        return readDevice(size, byteOffset, context);
    }

    public final List<Extent> mapBlocks(long inode, long totalBlocks, byte[] inodeBytes) {
        if (totalBlocks == 0L) {
            // A zero-length file gets the shared DirectoryKind.EMPTY list, which callers must not
            // add to.
            return DirectoryKind.EMPTY;
        }
        ArrayList<Extent> out = new ArrayList<>();
        // Flag 0x80000 selects the extent tree, whose root is the 60 bytes at offset 40, searched
        // with a depth limit of 6.
        boolean usesExtents = (VolumeUtils.readUnsignedInt32LE(32, inodeBytes) & 524288L) != 0;
        if (usesExtents) {
            byte[] tree = ArrayUtils.copyOfRange(inodeBytes, 40, 100);
            readExtentNode(tree, inode, 6, totalBlocks, out);
        } else {
            String context = Formatter2.withContext(inode, "map inode ");
            long ptrsPerBlock = blockSize / 4;

            BlockCallback cb = new BlockCallback(this, context, out, 11);

            // The first 12 pointers are direct, in the 48 bytes starting at offset 40.
            long directEnd = Math.min(12L, totalBlocks);
            for (long i = 0; i < directEnd; i++) {
                long ptr = VolumeUtils.readUnsignedInt32LE((int) (i * 4) + 40, inodeBytes);
                cb.onBlock(i, ptr);
            }

            long base = 12L;
            long span = ptrsPerBlock;
            // Slots 12, 13 and 14 (bytes 88, 92, 96) are the single, double and triple indirect
            // pointers. base advances by each level's coverage, so with 1024 pointers per block
            // the single level covers logical 12 to 1035 and the double level starts at 1036.
            for (int level = 1; level < 4; level++) {
                if (base >= totalBlocks) break;
                long ref = VolumeUtils.readUnsignedInt32LE((11 + level) * 4 + 40, inodeBytes);
                walkIndirect(ref, level, base, totalBlocks, ptrsPerBlock, context, cb);
                base += span;
                span *= ptrsPerBlock;
            }
        }

        if (out.size() > 1) {
            ListSorter.sort(out, new SortOrder(16));
        }

        // After sorting, a run that starts before the previous run ends is reported, and the whole
        // map becomes null: runs (0, length 5) and (3, …) overlap because 3 < 5.
        for (int i = 1; i < out.size(); i++) {
            long logicalStart = out.get(i).logical;
            long previousEnd = out.get(i - 1).logical + out.get(i - 1).length;
            if (logicalStart < previousEnd) {
                Diagnostics.report(Formatter2.withContext(inode, "map inode "),
                        Formatter2.withContext(out.get(i).logical, "runs overlap at logical block "));
                return null;
            }
        }
        return out;
    }

    public final byte[] readBlock(long number, String context) {
        // The cache is checked before the range check, so only blocks that passed once are ever
        // cached.
        byte[] cached = (byte[]) blockCache.get(number);
        if (cached != null) {
            return cached;
        }
        // A block past the volume is reported and returns null, and nothing is cached for it.
        if (number >= blockCount) {
            Diagnostics.report(context, Strings.prefixed(number, "block ", " past the volume"));
            return null;
        }
        int bSize = blockSize;
        // The offset is relative to the partition; readDevice adds partitionStart in sectors.
        long offset = bSize * number;
        byte[] data = readDevice(bSize, offset, context);
        blockCache.put(number, data);
        return data;
    }

    public final Ext4Node readInode(long number, String context) {
        byte[] data = readInodeBytes(number);
        int extraSize = 0;
        if (inodeSize > 128) {
            extraSize = VolumeUtils.readUnsignedShort(128, data);
        }

        int mode = VolumeUtils.readUnsignedShort(0, data);
        FileType2 type;
        // Masks the top four mode bits; anything other than a directory, regular file or symlink
        // becomes OTHER.
        switch ((int) (mode & 61440L)) {
            case 16384:
                type = FileType2.DIRECTORY;
                break;
            case 32768:
                type = FileType2.REGULAR;
                break;
            case 40960:
                type = FileType2.SYMLINK;
                break;
            default:
                type = FileType2.OTHER;
                break;
        }

        long sizeLo = VolumeUtils.readUnsignedInt32LE(4, data);
        long sizeHi = VolumeUtils.readUnsignedInt32LE(108, data);
        long size = sizeLo | (sizeHi << 32);

        long modified = readTimestamp(16, 136, extraSize, data);

        long created = 0L;
        // The creation time exists only when the extra area reaches byte 152; otherwise it stays
        // 0.
        if (152 <= extraSize + 128) {
            created = readTimestamp(144, 148, extraSize, data);
        }

        int extendedFlags = (int) VolumeUtils.readUnsignedInt32LE(32, data);

        return new Ext4Node(context, number, type, mode, size, modified, created, extendedFlags);
    }

    public final void parseDirectoryEntries(byte[] data, long dirInode, ArrayList<Pair<String, Long>> out) {
        String context = Formatter2.withContext(dirInode, "read directory ");
        int pos = 0;
        // Each record needs at least its 8-byte header, so 1 to 7 trailing bytes are ignored.
        while (pos + 8 <= data.length) {
            long inode = VolumeUtils.readUnsignedInt32LE(pos, data);
            int recLen = VolumeUtils.readUnsignedShort(pos + 4, data);
            // In buffers of 64 KiB or more, a stored record length of 0 or 65535 means 65536.
            if ((recLen == 0 || recLen == 65535) && data.length >= 65536) {
                recLen = 65536;
            }

            int nameLen = data[pos + 6] & 255;
            // A record must hold its header and name, fit in the buffer and be a multiple of 4.
            // Otherwise parsing stops with a report, and the entries already added stay in out.
            if (recLen < 8 + nameLen) {
                Diagnostics.report(context, Strings.formatRecord("record at ", pos, " of length ", recLen));
                return;
            }
            if (pos + recLen > data.length || recLen % 4 != 0) {
                Diagnostics.report(context, Strings.formatRecord("record at ", pos, " of length ", recLen));
                return;
            }

            // Inode 0 marks an unused record: it is skipped but still stepped over by recLen.
            if (inode != 0L) {
                if (inode > inodeCount) {
                    Diagnostics.report(Formatter2.withContext(dirInode, "read directory "),
                            Formatter2.withContext(inode, "inode "));
                    return;
                }
                byte[] nameBytes = ArrayUtils.copyOfRange(data, pos + 8, pos + 8 + nameLen);
                // The "." and ".." entries are left out of the listing.
                boolean isCurrentDir = nameBytes.length == 1 && nameBytes[0] == 46;
                boolean isParentDir = nameBytes.length == 2 && nameBytes[0] == 46 && nameBytes[1] == 46;
                if (!isCurrentDir && !isParentDir) {
                    String name = new String(nameBytes, Charsets.a);
                    out.add(new Pair<>(name, inode));
                }
            }
            pos += recLen;
        }
    }

    public final byte[] readDevice(int size, long byteOffset, String context) {
        try {
            BlockDevice device = this.device;
            int bytesPerSector = device.sectorSize();
            long sectorIndex = byteOffset / bytesPerSector;
            int offsetInSector = (int) (byteOffset % bytesPerSector);
            // With 512-byte sectors, offset 1000 and size 100 give sector 1, an in-sector offset
            // of 488, and (488 + 100 + 511) / 512 = 2 sectors.
            int neededSectors = (offsetInSector + size + bytesPerSector - 1) / bytesPerSector;
            long lba = partitionStart + sectorIndex;
            ReadResult result = device.readSectors(neededSectors, lba);
            if (result instanceof SuccessResult) {
                SuccessResult success = (SuccessResult) result;
                byte[] data = success.data;
                // When the sectors line up exactly with the request, the device buffer is returned
                // directly; otherwise only the requested slice is copied.
                if (offsetInSector == 0 && data.length == size) {
                    return data;
                } else {
                    return ArrayUtils.copyOfRange(data, offsetInSector, offsetInSector + size);
                }
            }
            if (result instanceof Failure4) {
                // A device failure becomes a VolumeException carrying the caller's context.
                throw new VolumeException(context, ((Failure4) result).error);
            }
            Diagnostics.fail();
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // These are the name bytes that readInlineData matches to find the inline data attribute.
        byte[] b = "data".getBytes(Charsets.d);
        dataBytes = b;
    }

    /**
     * readInodeBytes raises these bases to successive powers to decide whether a group holds a
     * backup superblock.
     */
    public static final long[] sparseBases = new long[]{3L, 5L, 7L};
    public static final byte[] dataBytes;
    /** An empty array, as the file source's inline-data branch reads it. */
    public static final byte[] sharedBytes = new byte[0];
    /** An empty array, as the journal replay reads it. */
    public static final byte[] HEADER = new byte[0];
}
