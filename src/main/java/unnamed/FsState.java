/*
 * The state of one ext2/3/4 format: the device and the volume's byte offset on it, the params,
 * the planned geometry, the root / lost+found / resize-inode placement, the block allocator
 * (AppStateHelper over the geometry and the blocks taken so far), the metadata_csum seeds and,
 * when the features ask for a journal, the block-mapped jbd2 journal plan (an OpenFile). The
 * format steps (FsInitTask, FsTask, JournalBlockSerializer, DescriptorWriteStep) write through
 * writeBlock and fillRange, which count bytesWritten; a failed write answers ExtWriteFailed.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FsState {
    /** Bytes zeroed per device call when filling a range. */
    private static final int FILL_CHUNK = 1 << 20;

    public final FsUtils utils;
    public final BlockDevice device;
    public final Ext4FormatParams params;
    public final ClusterGeometry geometry;
    /** The root, lost+found and resize-inode placement; reservedBlocks is the resize inode's block. */
    public final Directories allocation;
    public final Extent rootDirExtent;
    public final Extent lostFoundExtent;
    /** The journal plan the formatter passed (a JournalFits; null when the features need none). */
    public final Object extents;
    public final DispatchingConsumer progress;
    /** The cancel check (true once the user cancelled), under both names the steps read. */
    public final Action isCancelled;
    public final Action cancelled;
    /** The free-space map: the geometry's metadata plus every block placed by this format. */
    public final AppStateHelper allocator;
    public final int blockSize;
    public final int sectorSize;
    /** Byte offset of the volume on the device. */
    public final long startOffset;
    /** How many times each scrubbed range is written. */
    public final int passCount;
    /** The progress total of a whole-range scrub. */
    public final long totalBytes;
    /** Inode tables are left for the kernel's lazy init. */
    public final boolean lazyInit;
    /** The metadata_csum seed (crc32c of the uuid), null without metadata_csum. */
    public final Integer checksumSeed;
    /** The journal inode plan, null without a journal. */
    public final OpenFile journal;
    /** The journal's blocks (data and map blocks) cut at group boundaries, null without a journal. */
    public final ExtentSplitter journalLayout;
    /** This state seen as the volume whose superblock supplies the uuid. */
    public final FsState volume;
    public final VolumeIdentity superblock;
    public long bytesWritten;

    public FsState(FsUtils utils, BlockDevice device, Ext4FormatParams params, ClusterGeometry geometry, Directories directories, Object extents, DispatchingConsumer progress, Action cancel) {
        this.utils = utils;
        this.device = device;
        this.params = params;
        this.geometry = geometry;
        this.allocation = directories;
        this.rootDirExtent = directories.root;
        this.lostFoundExtent = directories.lostFound;
        this.extents = extents;
        this.progress = progress;
        this.isCancelled = cancel;
        this.cancelled = cancel;
        this.blockSize = geometry.blockSize;
        this.sectorSize = device.sectorSize();
        this.startOffset = params.volumeOffsetSectors * this.sectorSize;
        if (params.scrubLength < 0L) {
            params.scrubLength = params.volumeLengthSectors * this.sectorSize;
        }
        this.totalBytes = params.scrubLength;
        this.passCount = 1;
        this.lazyInit = params.inodeTables.isLazy();
        this.volume = this;
        this.superblock = params.identity;
        byte[] uuid = params.identity.uuid;
        this.checksumSeed = (params.features.roCompat & 0x400) != 0 ? Integer.valueOf(BitUtils.checksum(-1, 0, uuid.length, uuid)) : null;

        ArrayList used = new ArrayList();
        used.add(directories.root);
        used.add(directories.lostFound);
        if (directories.resizeDoubleIndirect != null) {
            used.add(directories.resizeDoubleIndirect);
        }
        this.allocator = new AppStateHelper(geometry, used);

        OpenFile plan = null;
        ExtentSplitter layout = null;
        long journalBlocks = extents instanceof JournalFits ? ((JournalFits) extents).blocks : ChainConstants.defaultJournalBlocks(geometry.blockCount);
        if ((extents != null || (params.features.compat & 4) != 0) && journalBlocks > 0L) {
            ArrayList taken = new ArrayList();
            plan = planJournal(journalBlocks, taken);
            layout = new ExtentSplitter(geometry, 0L, taken, null);
        }
        this.journal = plan;
        this.journalLayout = layout;
    }

    // ---- journal plan ----

    /** Map blocks a block-mapped inode of count data blocks needs (IND, DIND and TIND trees). */
    private long mapBlocksFor(long count) {
        long p = this.blockSize / 4;
        long rest = count - 12L;
        long blocks = 0L;
        long span = p;
        for (int level = 1; level <= 3 && rest > 0L; level++) {
            long covered = Math.min(rest, span);
            long perLevel = 0L;
            long unit = span;
            // A tree of this depth: one top block, then one block per p^k entries below it.
            for (int k = 0; k < level; k++) {
                perLevel += (covered + unit - 1L) / unit;
                unit /= p;
            }
            blocks += perLevel;
            rest -= covered;
            span *= p;
        }
        if (rest > 0L) {
            throw new IllegalArgumentException(count + " journal blocks do not fit a block-mapped inode");
        }
        return blocks;
    }

    /**
     * Places the journal (count data blocks plus its map blocks) from the middle group on, marks
     * the blocks used in the allocator and records them in taken; answers the journal inode plan.
     */
    private OpenFile planJournal(long count, ArrayList taken) {
        long mapCount = mapBlocksFor(count);
        long wanted = count + mapCount;
        ArrayList used = (ArrayList) this.allocator.holder;
        long cursor = this.geometry.groupStart(this.geometry.groupCount / 2L);
        long found = 0L;
        boolean wrapped = false;
        while (found < wanted) {
            Extent run = this.allocator.findContiguousRange(cursor, wanted - found);
            if (run == null || run.length == 0L) {
                if (wrapped) {
                    throw new IllegalStateException("no room for a " + count + "-block journal");
                }
                wrapped = true;
                cursor = this.geometry.firstDataBlock;
                continue;
            }
            taken.add(run);
            used.add(run);
            found += run.length;
            cursor = run.start + run.length;
        }
        long[] blocks = new long[(int) wanted];
        int at = 0;
        for (Object item : taken) {
            Extent run = (Extent) item;
            for (long i = 0L; i < run.length; i++) {
                blocks[at++] = run.start + i;
            }
        }
        // Map blocks first, data after them, in the order they were found.
        long[] data = new long[(int) count];
        System.arraycopy(blocks, (int) mapCount, data, 0, (int) count);
        ArrayList mapBlocks = new ArrayList();
        ArrayList indexBlocks = new ArrayList();
        int[] nextMap = {0};
        long[] pointers = new long[15];
        long p = this.blockSize / 4;
        int n = (int) Math.min(12L, count);
        for (int i = 0; i < n; i++) {
            pointers[i] = data[i];
        }
        long next = n;
        long span = p;
        for (int level = 1; level <= 3 && next < count; level++) {
            pointers[11 + level] = mapTree(level, next, data, blocks, nextMap, mapBlocks, indexBlocks);
            next += Math.min(count - next, span);
            span *= p;
        }
        OpenFile file = new OpenFile(count * this.blockSize, count, indexBlocks, pointers, mapBlocks, null, null, count, data[0]);
        return file;
    }

    /** Builds one map block of the given depth over data from index first; answers its block. */
    private long mapTree(int level, long first, long[] data, long[] blocks, int[] nextMap, ArrayList mapBlocks, ArrayList indexBlocks) {
        long self = blocks[nextMap[0]++];
        indexBlocks.add(self);
        long p = this.blockSize / 4;
        long unit = 1L;
        for (int k = 1; k < level; k++) {
            unit *= p;
        }
        long count = data.length;
        int entries = (int) Math.min(p, (count - first + unit - 1L) / unit);
        long[] pointers = new long[entries];
        for (int i = 0; i < entries; i++) {
            long start = first + i * unit;
            pointers[i] = level == 1 ? data[(int) start] : mapTree(level - 1, start, data, blocks, nextMap, mapBlocks, indexBlocks);
        }
        mapBlocks.add(new JournalMapBlock(self, pointers));
        return self;
    }

    // ---- writes ----

    private static BlockResult failed(String label, WriteResult result) {
        if (result instanceof Failure) {
            return new ExtWriteFailed(label, ((Failure) result).error);
        }
        return null;
    }

    /** Writes data at the given block of the volume (several blocks when data is longer). */
    public final BlockResult writeBlock(long block, String label, byte[] data) {
        return writeBytes(this.startOffset + block * this.blockSize, label, data);
    }

    /** Writes data at a byte offset of the device; the offset and length must be whole sectors. */
    public final BlockResult writeBytes(long offset, String label, byte[] data) {
        if (offset % this.sectorSize != 0L || data.length % this.sectorSize != 0) {
            throw new IllegalArgumentException(label + ": " + data.length + "B at " + offset + " is not sector aligned");
        }
        BlockResult result = failed(label, this.device.write(offset / this.sectorSize, data));
        if (result == null) {
            this.bytesWritten += data.length;
        }
        return result;
    }

    /**
     * Zeroes length bytes from the device byte offset, passCount times, reporting progress from
     * done towards total after each chunk.
     */
    public final BlockResult fillRange(WriteSink sink, long offset, long length, String label, long done, long total) {
        if (offset % this.sectorSize != 0L || length % this.sectorSize != 0L) {
            throw new IllegalArgumentException(label + ": " + length + "B at " + offset + " is not sector aligned");
        }
        for (int pass = 0; pass < this.passCount; pass++) {
            long at = 0L;
            while (at < length) {
                int chunk = (int) Math.min(FILL_CHUNK, length - at);
                long lba = (offset + at) / this.sectorSize;
                boolean written = false;
                if (!sink.zeroUnsupported) {
                    ZeroOutcome zero = this.device.writeZeros(chunk / this.sectorSize, lba);
                    if (zero instanceof ZeroError) {
                        return new ExtWriteFailed(label, ((ZeroError) zero).error);
                    }
                    if (zero instanceof ZeroNoop) {
                        sink.zeroUnsupported = true;
                    } else {
                        written = true;
                    }
                }
                if (!written) {
                    BlockResult result = failed(label, this.device.write(lba, sink.zeros(chunk)));
                    if (result != null) {
                        return result;
                    }
                }
                at += chunk;
                this.bytesWritten += chunk;
                this.progress.invoke(new ByteProgress(done + pass * length + at, Long.valueOf(total)));
            }
        }
        return null;
    }

    /** Runs the steps in order and answers the first failure (null when all succeed). */
    public static BlockResult runUntilFailure(zq0... steps) {
        for (zq0 step : steps) {
            Object result = step.a();
            if (result != null) {
                return asBlockResult(result);
            }
        }
        return null;
    }

    /** runUntilFailure as the formatter's result: null when every step succeeded. */
    public static FsResult runSteps(zq0... steps) {
        return runUntilFailure(steps);
    }

    /** A step's non-null answer as a BlockResult: failures keep their stage, cancellation is ExtCancelled. */
    public static BlockResult asBlockResult(Object result) {
        if (result instanceof BlockResult) {
            return (BlockResult) result;
        }
        if (result instanceof WriteFailed) {
            WriteFailed failed = (WriteFailed) result;
            return new ExtWriteFailed(failed.stage, failed.error);
        }
        if (result == Outcome.CANCELLED || result instanceof WriteCancelled) {
            return ExtCancelled.INSTANCE;
        }
        throw new IllegalStateException("unexpected format step result " + result);
    }

    // ---- inodes ----

    /** The metadata_csum seed of inode (generation 0), null without metadata_csum. */
    public final Integer inodeChecksumSeed(long inode) {
        if (this.checksumSeed == null) {
            return null;
        }
        return Integer.valueOf(BitUtils.inodeSeed(this.checksumSeed.intValue(), 0, inode));
    }

    /** The metadata_csum seed under the journal writer's name: inode's seed. */
    public final Integer checksumSeed(long inode) {
        return inodeChecksumSeed(inode);
    }

    /** Copies an inode's bytes into its slot (inode - 1) of an inode table buffer. */
    public final void putInode(byte[] table, long inode, byte[] bytes) {
        int inodeSize = this.geometry.inodeSize;
        System.arraycopy(bytes, 0, table, (int) ((inode - 1L) * inodeSize), Math.min(bytes.length, inodeSize));
    }

    /**
     * A directory inode over extent: mode, size, the format time, links, the 512-byte block
     * count and the block map (an in-inode extent with the extents feature, else direct blocks).
     */
    public final byte[] buildInode(Extent extent, int mode, int links) {
        int inodeSize = this.geometry.inodeSize;
        byte[] inode = new byte[inodeSize];
        ByteBuffer b = ByteBuffer.wrap(inode).order(ByteOrder.LITTLE_ENDIAN);
        long size = extent.length * this.blockSize;
        int now = (int) this.params.time.seconds;
        b.putShort(0, (short) mode);
        b.putInt(4, (int) size);
        b.putInt(8, now);
        b.putInt(12, now);
        b.putInt(16, now);
        b.putShort(26, (short) links);
        b.putInt(28, (int) (size / 512L));
        b.putInt(108, (int) (size >>> 32));
        if ((this.params.features.incompat & 0x40) != 0) {
            b.putInt(32, 0x80000);
            b.putShort(40, (short) 0xf30a);
            b.putShort(42, (short) 1);
            b.putShort(44, (short) 4);
            b.putShort(46, (short) 0);
            b.putInt(52, 0);
            b.putShort(56, (short) extent.length);
            b.putShort(58, (short) (extent.start >>> 32));
            b.putInt(60, (int) extent.start);
        } else {
            if (extent.length > 12L) {
                throw new IllegalArgumentException("a " + extent.length + "-block directory needs more than direct blocks");
            }
            for (int i = 0; i < extent.length; i++) {
                b.putInt(40 + i * 4, (int) (extent.start + i));
            }
        }
        if (inodeSize > 128) {
            b.putShort(128, (short) 32);
            b.putInt(144, now);
        }
        return inode;
    }

    // ---- bitmaps and descriptors ----

    /** Group flags: with checksums, groups after 0 are INODE_UNINIT; tables written are ITABLE_ZEROED. */
    public final int groupFlags(long group, long usedBlocks) {
        if (this.checksumSeed == null) {
            return 0;
        }
        int flags = 0;
        if (group != 0L) {
            flags |= 1;
        }
        if (!this.lazyInit) {
            flags |= 4;
        }
        return flags;
    }

    /** The group's block bitmap: its used blocks set, and the bits past the group's end. */
    public final byte[] blockBitmap(long group) {
        byte[] bitmap = new byte[this.blockSize];
        long start = this.geometry.groupStart(group);
        for (Object item : this.allocator.getBlocksInRange(group)) {
            Extent run = (Extent) item;
            setBits(bitmap, run.start - start, run.start - start + run.length);
        }
        setBits(bitmap, this.geometry.groupLength(group), this.blockSize * 8L);
        return bitmap;
    }

    /** The group's inode bitmap: inodes 1 to 11 in group 0, and the bits past inodesPerGroup. */
    public final byte[] inodeBitmap(long group) {
        byte[] bitmap = new byte[this.blockSize];
        if (group == 0L) {
            setBits(bitmap, 0L, 11L);
        }
        setBits(bitmap, this.geometry.inodesPerGroup, this.blockSize * 8L);
        return bitmap;
    }

    private static void setBits(byte[] bitmap, long from, long to) {
        long end = Math.min(to, bitmap.length * 8L);
        for (long bit = Math.max(0L, from); bit < end; bit++) {
            bitmap[(int) (bit >>> 3)] |= (byte) (1 << (int) (bit & 7L));
        }
    }

    /** Writes every group's bitmaps, then the descriptor table in group 0 and each backup group. */
    public final BlockResult writeDescriptors(DescriptorTable table) {
        ClusterGeometry g = this.geometry;
        for (long group = 0L; group < g.groupCount; group++) {
            if ((Boolean) this.isCancelled.a()) {
                return ExtCancelled.INSTANCE;
            }
            GroupDescriptorPlan plan = g.group(group);
            BlockResult result = writeBlock(plan.blockBitmapBlock, StringConcat.concat(group, "block bitmap "), blockBitmap(group));
            if (result == null) {
                result = writeBlock(plan.inodeBitmapBlock, StringConcat.concat(group, "inode bitmap "), inodeBitmap(group));
            }
            if (result != null) {
                return result;
            }
        }
        List copies = new ArrayList();
        copies.add(0L);
        copies.addAll(g.backupGroups());
        for (Object item : copies) {
            long group = ((Number) item).longValue();
            BlockResult result = writeBlock(g.groupStart(group) + 1L, StringConcat.concat(group, "group descriptors "), table.bytes);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** The superblock as the copy in group copyGroup carries it. */
    public final byte[] buildSuperblock(long copyGroup, long freeBlocks, long freeInodes) {
        ClusterGeometry g = this.geometry;
        Ext4Features features = this.params.features;
        VolumeIdentity identity = this.params.identity;
        byte[] sb = new byte[1024];
        ByteBuffer b = ByteBuffer.wrap(sb).order(ByteOrder.LITTLE_ENDIAN);
        int now = (int) this.params.time.seconds;
        int logBlock = Integer.numberOfTrailingZeros(this.blockSize) - 10;
        b.putInt(0, (int) g.inodeCount);
        b.putInt(4, (int) g.blockCount);
        b.putInt(8, (int) g.reservedBlocks);
        b.putInt(12, (int) freeBlocks);
        b.putInt(16, (int) freeInodes);
        b.putInt(20, (int) g.firstDataBlock);
        b.putInt(24, logBlock);
        b.putInt(28, logBlock);
        b.putInt(32, (int) g.blocksPerGroup);
        b.putInt(36, (int) g.blocksPerGroup);
        b.putInt(40, (int) g.inodesPerGroup);
        b.putInt(48, now);
        b.putShort(54, (short) -1);
        b.putShort(56, (short) 0xef53);
        b.putShort(58, (short) 1);
        b.putShort(60, (short) 1);
        b.putInt(64, now);
        b.putInt(76, 1);
        b.putInt(84, 11);
        b.putShort(88, (short) g.inodeSize);
        b.putShort(90, (short) copyGroup);
        b.putInt(92, features.compat);
        b.putInt(96, features.incompat);
        b.putInt(100, features.roCompat);
        System.arraycopy(identity.uuid, 0, sb, 104, Math.min(16, identity.uuid.length));
        byte[] label = identity.label.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(label, 0, sb, 120, Math.min(16, label.length));
        b.putShort(206, (short) g.reservedGdtBlocks);
        if (this.journal != null) {
            b.putInt(224, 8);
        }
        if (identity.hashSeed != null) {
            System.arraycopy(identity.hashSeed, 0, sb, 236, Math.min(16, identity.hashSeed.length));
        }
        sb[252] = 1;
        if ((features.incompat & 0x80) != 0) {
            b.putShort(254, (short) g.descriptorSize);
        }
        b.putInt(256, 0x0c);
        b.putInt(264, now);
        if (this.journal != null) {
            sb[253] = 1;
            long[] pointers = (long[]) this.journal.blockPointers;
            for (int i = 0; i < 15; i++) {
                b.putInt(268 + i * 4, (int) pointers[i]);
            }
            b.putInt(328, (int) (this.journal.sizeBytes >>> 32));
            b.putInt(332, (int) this.journal.sizeBytes);
        }
        b.putInt(336, (int) (g.blockCount >>> 32));
        b.putInt(340, (int) (g.reservedBlocks >>> 32));
        b.putInt(344, (int) (freeBlocks >>> 32));
        if (g.inodeSize > 128) {
            b.putShort(348, (short) 32);
            b.putShort(350, (short) 32);
        }
        b.putInt(352, 1);
        if (g.flexGroupSize > 1L) {
            sb[372] = (byte) Long.numberOfTrailingZeros(g.flexGroupSize);
        }
        if (this.checksumSeed != null) {
            sb[373] = 1;
            b.putInt(1020, BitUtils.checksum(-1, 0, 1020, sb));
        }
        return sb;
    }

    /** Writes the superblock backups, then the primary copy (at byte 1024 of the volume). */
    public final BlockResult writeSuperblocks(long freeBlocks, long freeInodes) {
        ClusterGeometry g = this.geometry;
        for (Object item : g.backupGroups()) {
            long group = ((Number) item).longValue();
            byte[] block = new byte[this.blockSize];
            System.arraycopy(buildSuperblock(group, freeBlocks, freeInodes), 0, block, 0, 1024);
            BlockResult result = writeBlock(g.groupStart(group), StringConcat.concat(group, "superblock backup "), block);
            if (result != null) {
                return result;
            }
        }
        byte[] primary = buildSuperblock(0L, freeBlocks, freeInodes);
        int span = Math.max(2048, this.sectorSize);
        byte[] head = new byte[span];
        System.arraycopy(primary, 0, head, 1024, 1024);
        return writeBytes(this.startOffset, "superblock", head);
    }
}
