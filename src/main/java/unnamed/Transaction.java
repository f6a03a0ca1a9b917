/*
 * Collects changes to an ext4-style volume in memory and writes them all out in one step. Block
 * reads go through blockCache, and any block that changes is marked in dirtyBlocks. Inode,
 * folder-block and descriptor changes are also noted so that flush can recompute their checksums
 * before writing. Entry addition and removal, unindexing, block allocation and freeing, and inode
 * release are all built from readBlock/getDirtyBlock, readInode/writeInode and
 * readInodeField/writeInodeField. flush must come last: it writes either directly or through the
 * journal, applies the free-count deltas to the volume and reopens it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One instance covers one batch of changes; flush never empties its caches or sets, so a new
 * instance is needed for the next batch.
 */
public final class Transaction {

    /**
     * Clock value taken once at construction, so every timestamp written by one transaction is
     * identical; flush and initInode divide it by 1000 to get seconds.
     */
    public final long time;
    /**
     * Maps a block number to the single array that stands for that block in this transaction.
     * readBlock fills it on first use and later calls return the same array, so edits stick, but
     * they reach the disk only if the block is also in dirtyBlocks.
     */
    public final HashMap blockCache;
    /**
     * Block numbers that flush must write, kept in ascending order.
     */
    public final TreeSet dirtyBlocks;
    /**
     * Blocks that the journal path writes straight to their home location before the commit,
     * instead of copying them into the journal; the direct path writes them like any other dirty
     * block.
     */
    public final HashSet dataBlocks;

    /**
     * Inodes whose table record flush re-checksums when metadata checksums are on, in the order
     * they were first written.
     */
    public final LinkedHashSet touchedInodes;
    /**
     * Maps a folder block to the inode that owns it, because the block checksum is seeded with
     * that inode's number and generation.
     */
    public final LinkedHashMap dirBlockOwners;

    /**
     * Indices passed to writeInodeField, which callers use as group numbers; flush recomputes the
     * bitmap and descriptor checksums for each one.
     */
    public final TreeSet dirtyInodes;
    /**
     * Groups whose block bitmap changed, so that flush refreshes that bitmap's checksum.
     */
    public final HashSet dirtyBlockGroups;
    /**
     * Groups whose inode bitmap changed, for the same purpose.
     */
    public final HashSet dirtyInodeGroups;
    /**
     * Net change to the volume's free block count. It is added to volume.freeBlocks only after the
     * blocks are on disk, and allocateBlock already counts it when checking for space.
     */
    public long freeBlocksDelta;

    /**
     * Net change to the free inode count, added to the volume at the end of flush.
     */
    public long freeInodesDelta;

    /**
     * When set, flush ORs the value 2 into the 32-bit superblock word at offset 100 before
     * writing.
     */
    public boolean dirty;

    public final Ext4Volume volume;

    /**
     * The time is read first so that it stays fixed for the whole transaction; dirtyBlocks and
     * dirtyInodes are TreeSets so that flush walks them in ascending order.
     */
    public Transaction(Ext4Volume volume) {
        this.volume = volume;
        this.time = (((Number) volume.groupSource.now())).longValue();
        this.blockCache = new HashMap();
        this.dirtyBlocks = StorageUtilsKt.treeSetOf(new Long[0]);
        this.dataBlocks = new HashSet();
        this.touchedInodes = new LinkedHashSet();
        this.dirBlockOwners = new LinkedHashMap();
        this.dirtyInodes = StorageUtilsKt.treeSetOf(new Long[0]);
        this.dirtyBlockGroups = new HashSet();
        this.dirtyInodeGroups = new HashSet();
    }

    /**
     * Writes a list of (block, bytes) pairs as one device write. Blocks must be consecutive and
     * ascending, because each buffer is placed at index * blockSize after the first block's
     * position: blocks 7, 8 and 9 with 4096-byte blocks form a 12288-byte write starting at byte
     * 28672. An empty list writes nothing, and the list is cleared afterwards so writeBlocks can
     * keep filling it.
     */
    public static final void writeRun(ArrayList buffers, Ext4Volume vol) {
        if (buffers.isEmpty())
            return;
        byte[] buf = new byte[buffers.size() * vol.blockSize];

        int i = 0;
        for (final Object o : buffers) {
            final Pair block = (Pair) o;
            final int index = i++;
            // The post-increment only turns negative past Integer.MAX_VALUE entries; that case is
            // reported instead of copying to a negative position.
            if (index < 0)
                ComposeScreens.throwIndexOverflow();
            ArrayUtils.copyInto(index * vol.blockSize, 0, 12, (byte[])block.second, buf);
        }

        // the run is written starting at its first block
        long offset = ((Number)((Pair) ListUtils.firstElement(buffers)).first).longValue() * (long)vol.blockSize;

        // partitionOffset is passed alongside the volume-relative byte offset of the run.
        FsUtils.writeBlock(vol.device, vol.partitionOffset, offset, buf);

        buffers.clear();

    }

    /**
     * Accepts a range only if it starts at or after firstDataBlock, has a non-negative count and
     * ends at or before totalBlocks. For totalBlocks 1000, block 990 with count 10 passes and
     * count 11 fails; a zero count at block 1000 passes.
     */
    public static final void checkRange(Transaction transaction, long block, long count, String context) {
        Ext4Volume m = transaction.volume;
        if (!(block >= m.firstDataBlock && count >= (long)0 && block + count <= m.totalBlocks))
            Diagnostics.failWithContext(context, HashingUtils.concat(count, " outside the volume", Strings.prefixed(block, "blocks ", "+")));
    }

    /**
     * Sets the bits for the part of the range [start, start + end) that lies inside the group's
     * blocks [offset, offset + length); end is a count, not an end block. Bits are numbered from
     * the group's first block, so with offset 32768, length 32768, start 32760 and end 16 only
     * bits 0 to 7 are set. A range entirely outside the group sets nothing.
     */
    public static final void setBitRange(long offset, long length, byte[] bitmap, long start, long end) {
        long localStart = Math.max(start, offset);
        long localEnd = Math.min(start + end, offset + length);

        for (long i = localStart; i < localEnd; i++) {
            FsUtils.setBit(i - offset, bitmap);
        }

    }

    /**
     * The record length is a 16-bit field at offset + 4, so a 65536-byte record is stored as 0;
     * readRecordLength turns 0 back into 65536 on 64 KiB blocks.
     */
    public static void setRecordLength(byte[] record, int offset, int length) {
        if (length == 65536)
            length = 0;

        FsUtils.writeShortLE(record, offset + 4, length);

    }

    /**
     * Sets the two timestamp fields that setTimestamp writes at offsets 16/136 and 12/132 to the
     * transaction time. The inode is then stored through writeInode so it is marked for writing
     * and checksumming.
     */
    public final void updateTimes(long inode) {
        byte[] node = readInode(inode);

        long time = this.time;
        Ext4Volume m = volume;
        m.setTimestamp(16, 136, time, node);
        m.setTimestamp(12, 132, this.time, node);

        writeInode(inode, node);
    }

    /**
     * Turns a folder with flag bit 0x1000 (at inode offset 32) back into plain record blocks; a
     * folder without the bit is left untouched. The first block must hold a record of
     * paddedRecordSize(1) bytes followed by a record whose two-byte name is "..", and it is
     * rebuilt with only those two entries. Each later block whose first record has inode 0 and
     * spans the whole block becomes one empty record; any other block is kept. The flag is cleared
     * last and the inode written.
     */
    public final void unindexFolder(long folder) {
        Ext4Volume m = volume;
        int blockSize = m.blockSize;

        byte[] node = readInode(folder);

        long flags = VolumeUtils.readUnsignedInt32LE(32, node);

        if (((int) flags & 0x1000) == 0)
            return;

        ArrayList blocks = collectFolderBlocks(folder, node);
        Long first = (Long) ListUtils.firstOrNull(blocks);

        if (first == null)
            Diagnostics.failWithContext(HashingUtils.formatLabel(folder, "unindex folder "), "no blocks");
        else {
            long header = first;

            byte[] buf = readBlock(header);
            int h = readRecordLength(0, buf);

            // buf[6] and buf[h + 6] are the name-length bytes of the two records; byte 7 of each,
            // the file type, is reused in the rebuilt entries.
            if (h == FsUtils.paddedRecordSize(1) && buf[6] == 1 && buf[h + 6] == 2 && buf[h + 8] == 46 && buf[h + 9] == 46) {
                // When non-null, the empty-block writer below shortens its record by 12 bytes. The
                // 0 is not the final checksum: writeNewBlock records the block in dirBlockOwners,
                // and flush writes the real checksum into the last 4 bytes.
                Integer checksum = null;
                if (m.hasMetadataCsum)
                    checksum = 0;

                DirEntry[] entries = {
                        new DirEntry(buf[7] & 0xff, folder, "."),
                        new DirEntry(buf[h + 7] & 0xff, VolumeUtils.readUnsignedInt32LE(h, buf), "..")
                };

                byte[] dirBuf = DriveFormatHelper.buildDirectoryBlock(blockSize, ComposeScreens.listOfVarargs(entries), checksum);
                writeNewBlock(header, folder, dirBuf);

                // the other index blocks become single empty records
                for (final Object o : ListUtils.dropFirst(blocks, 1)) {
                    long block = ((Number) o).longValue();

                    byte[] blockBuf = readBlock(block);

                    // With 4096-byte blocks and checksums on, the replacement record is 4084 bytes
                    // long.
                    if (VolumeUtils.readUnsignedInt32LE(0, blockBuf) == 0 && readRecordLength(0, blockBuf) == blockSize) {
                        byte[] newBuf = new byte[blockSize];
                        int record = blockSize - (checksum == null ? 0 : 12);

                        ByteBuffer buffer = ByteBuffer.wrap(newBuf);
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        buffer.putShort(4, (short)record);

                        if (checksum != null)
                            DriveFormatHelper.writeInodeNumber(checksum.intValue(), newBuf);

                        writeNewBlock(block, folder, newBuf);
                    }

                }

                // Only the 0x1000 bit is dropped; the other flag bits read at the start are
                // written back unchanged.
                flags &= ~((long)0x1000);

                FsUtils.writeIntLE(flags, 32, node);

                writeInode(folder, node);
            } else
                Diagnostics.failWithContext(HashingUtils.formatLabel(folder, "unindex folder "), "no . and .. at the index root");

        }

    }

    /**
     * Removes the named entry from folder parent. If a record precedes it, that record's length
     * grows by the entry's length, so lengths 12 and 20 become one record of 32. The first record
     * of a block has nothing to merge into, so only its inode field is zeroed, which
     * findFolderEntry and addEntry treat as unused. The block is marked dirty and its owner
     * recorded for the flush checksum.
     */
    public final void relinkEntry(long parent, byte[] name) {
        EntryMatch entry = findFolderEntry(parent, name);

        if (entry == null) {
            Diagnostics.failWith("the entry is not there");
        } else {
            int offset = entry.offset;
            long index = entry.block;

            byte[] dirBlock = getDirtyBlock(index);

            // Called for its check only: with metadata checksums it fails when the block lacks the
            // 12-byte tail, and the returned size is ignored.
            checksumTailSize(index, dirBlock);

            if (entry.previousOffset >= 0) {
                int h = readRecordLength(entry.previousOffset, dirBlock);

                int length = h + readRecordLength(offset, dirBlock);

                setRecordLength(dirBlock, entry.previousOffset, length);

                dirBlockOwners.put(index, parent);
            } else {
                FsUtils.writeIntLE(0L, offset, dirBlock);
                dirBlockOwners.put(index, parent);
            }

        }

    }

    /**
     * Sorts the (block, bytes) pairs with SortOrder(17) and groups them into runs that writeRun
     * writes. A run is written out before adding a block that does not follow the last one by
     * exactly 1, or that would push it past 1 MiB. With 4096-byte blocks, blocks 5, 6, 7 and 10 go
     * out as 5–7 and 10, and a contiguous stretch is cut every 256 blocks, since 257 would make
     * 1052672 bytes. On the first iteration writeRun receives an empty list and returns.
     */
    public final void writeBlocks(List blocks) {
        ArrayList buffers = new ArrayList();

        for (final Object o : ListUtils.sortedCopy(blocks, new SortOrder(17))) {
            Pair block = (Pair) o;

            // a run ends where the blocks stop being adjacent or it would pass 1 MiB
            if (buffers.isEmpty() || ((Number)block.first).longValue() != ((Number)((Pair) ListUtils.lastElement(buffers)).first).longValue() + 1 || (buffers.size() + 1) * volume.blockSize > 1048576)
                writeRun(buffers, volume);

            buffers.add(block);
        }

        writeRun(buffers, volume);

    }

    /**
     * Finds one free block, marks it used and returns it, preferring nearBlock. It fails unless a
     * block can be taken without the free count (volume count plus freeBlocksDelta) dropping below
     * freeBlocksLimit. Groups are tried from the one holding nearBlock, wrapping round. On success
     * the bitmap bit is set, the group's free count and freeBlocksDelta fall by one, and the group
     * is marked for a bitmap checksum.
     */
    public final long allocateBlock(long nearBlock) {
        Ext4Volume m = volume;
        long groups = m.groupCount;

        if (!(m.freeBlocks + this.freeBlocksDelta - (long)1 >= m.freeBlocksLimit)) {
            Diagnostics.failWith("the volume is full");
            return 0L;
        }

        // Example: firstDataBlock 0, 32768 blocks per group and nearBlock 70000 give group 2; the
        // clamp keeps goals past the end in the last group.
        long startGroup = IntRanges.clamp((nearBlock - m.firstDataBlock) / m.blocksPerGroup, 0L, groups - (long)1);

        // the first pass uses groups with a built bitmap, the second builds one where needed
        for (int pass = 0; pass < 2; ++pass) {

            for (long i = 0; i < groups; ++i) {
                long group = (startGroup + i) % groups;

                // Only the starting group searches from nearBlock's own bit; every other group
                // starts at bit 0.
                long hint = 0;
                if (group == startGroup) {
                    long offset = m.blockToOffset(group);
                    hint = IntRanges.clamp(nearBlock - offset, 0L, Ext4Volume.blockLengthAt(m, group));
                }

                // Pass 0 takes groups whose flag bit 2 is clear, pass 1 those where it is set.
                // getFlags returns 0 when trackQuota is off, so then every group is searched in
                // pass 0 only.
                boolean hadRunner = pass == 1;

                boolean hasBitmapInit = (this.getFlags(group) & 2) != 0;
                boolean useCluster = hasBitmapInit;

                long allocated = -1;

                search: {
                    // Groups whose descriptor free count is 0 are skipped without reading their
                    // bitmap.
                    if (useCluster == hadRunner && this.readInodeField(group, Ext4Volume.groupFreeBlocksField) != 0) {

                        HashSet h = this.dirtyBlockGroups;

                        if (useCluster) {
                            int blockSize = m.blockSize;

                            // While volume flag bit 0x200 is set, groups with flag bit 2 are never
                            // built and so never allocated from.
                            if ((m.superFlags & 0x200) != 0)
                                break search;

                            long offset = m.blockToOffset(group);
                            long length = Ext4Volume.blockLengthAt(m, group);

                            byte[] bitmap = new byte[blockSize];

                            // with sparse backups only groups 0, 1 and powers of the listed primes hold a copy
                            boolean skip = false;

                            // For group 25 and prime 5 the powers run 5, 25 and match, so the
                            // start-of-group blocks are marked. Group 6 is no power of a prime, so
                            // nothing is reserved for it.
                            if ((m.superFlags & 1) != 0 && group > 1) {
                                long[] primes = Ext4Volume.primeSizes;

                                skip = true;
                                for (long prime : primes) {
                                    long power = prime;

                                    while (power < group)
                                        power *= prime;

                                    if (power == group) {
                                        skip = false;
                                        break;
                                    }
                                }
                            }

                            if (!skip) {
                                // Marks groupDescBlocks plus reservedGdtBlocks plus one block from
                                // the group's first block on.
                                long reserved = m.inodeTableBlocks + 1 + m.groupDescStart;
                                setBitRange(offset, length, bitmap, offset, reserved);
                            }

                            // Any group's bitmaps and inode table may lie in this group, so every
                            // group's locations are tested against this group's range.
                            for (long g = 0; g < groups; ++g) {
                                setBitRange(offset, length, bitmap, this.readInodeField(g, Ext4Volume.blockBitmapField), 1);
                                setBitRange(offset, length, bitmap, this.readInodeField(g, Ext4Volume.inodeBitmapField), 1);
                                setBitRange(offset, length, bitmap, this.readInodeField(g, Ext4Volume.inodeTableField), m.journalBlocks);
                            }

                            long counted = 0;
                            for (long bitIndex = 0; bitIndex < length; ++bitIndex) {
                                if (FsUtils.testBit(bitIndex, bitmap))
                                    counted += 1;
                            }

                            // The rebuilt bitmap is used only if it agrees with the descriptor's
                            // free count; on a mismatch the group is skipped rather than risk
                            // handing out a used block.
                            long expectedFree = length - counted;
                            if (expectedFree != this.readInodeField(group, Ext4Volume.groupFreeBlocksField))
                                break search;

                            // Bits past the group's last block up to the end of the bitmap block
                            // are set so they never count as free. A 1000-block group with
                            // 4096-byte blocks gets bits 1000 to 32767 set.
                            long byteEnd = blockSize * (long)8;
                            for (long z = length; z < byteEnd; ++z) {
                                FsUtils.setBit(z, bitmap);
                            }

                            byte[] bitmapBlock = this.getDirtyBlock(this.readInodeField(group, Ext4Volume.blockBitmapField));

                            ArrayUtils.copyInto(0, 0, 14, bitmap, bitmapBlock);

                            // With flag bit 2 cleared, later passes and transactions read this
                            // bitmap from disk instead of building it again.
                            int flags = this.getFlags(group) & ~2;
                            this.writeInodeField(group, Ext4Volume.flagsField, flags);

                            h.add(group);
                        }

                        FieldSpec bitmapField = Ext4Volume.blockBitmapField;
                        byte[] bitmap = this.readBlock(this.readInodeField(group, bitmapField));

                        // Searches from the hint to the group's end first; a negative result means
                        // nothing is free there, so the bits before the hint are tried next.
                        long bitIndex = FsUtils.findFreeBit(hint, Ext4Volume.blockLengthAt(m, group), bitmap);
                        Long startIndex = bitIndex;

                        if (bitIndex < 0)
                            startIndex = null;

                        long bit = startIndex != null ? startIndex : FsUtils.findFreeBit(0L, hint, bitmap);

                        if (bit >= 0) {
                            FsUtils.setBit(bit, this.getDirtyBlock(this.readInodeField(group, bitmapField)));
                            h.add(group);

                            long freeBlocks = this.readInodeField(group, Ext4Volume.groupFreeBlocksField) - (long)1;
                            this.writeInodeField(group, Ext4Volume.groupFreeBlocksField, freeBlocks);

                            this.freeBlocksDelta += -1;
                            allocated = bit;
                        }

                    }
                }

                // The bit index is relative to the group, so the group's first block is added: bit
                // 5 in a group starting at 65536 gives block 65541.
                if (allocated >= 0) {
                    long offset = m.blockToOffset(group);
                    return offset + allocated;
                }

            }

        }

        Diagnostics.failWith("the volume is full");
        return 0L;
    }

    /**
     * Lists a folder's blocks in logical order as single block numbers. The count is the file size
     * rounded up to whole blocks, so 10000 bytes with 4096-byte blocks gives 3. The runs returned
     * by mapBlocks are expanded one block at a time. A folder with flag bit 0x10000000 keeps no
     * blocks, which is reported as a failure.
     */
    public final ArrayList collectFolderBlocks(long folder, byte[] node) {
        if (((int) VolumeUtils.readUnsignedInt32LE(32, node) & 0x10000000) == 0) {
            long size = Ext4Volume.readFileSize(node);

            Ext4Volume m = volume;
            long blockSize = m.blockSize;
            long count = HashingUtils.roundUpDiv(size, blockSize, 1L, blockSize);

            ArrayList blocks = new ArrayList();

            ExtFileSystem f = m.superblockInfo;
            List map = f.mapBlocks(folder, count, node);
            for (Extent run : (List<Extent>) map) {
                long i = 0;

                for (long n_ = run.length; i < n_; i++) {
                    long block = run.start + i;

                    blocks.add(Long.valueOf(block));
                }

            }

            return blocks;
        } else {
            Diagnostics.failWith("the folder keeps its entries inline");
            return null;
        }

    }

    /**
     * Works in three stages. First it recomputes checksums for changed folder blocks, inodes,
     * bitmaps and descriptors. Then it writes every dirty block, directly or through the journal.
     * Last it applies the free-count deltas, rewrites the superblock with the saved state and
     * reopens the volume. Checksums come first because they are written into the same cached
     * arrays that the later stages send to disk.
     */
    public final void flush() {
        Ext4Volume m = volume;
        int state = m.inodeTableStart;

        byte[] sb = m.superblockBytes;

        HashSet dataBlocks = this.dataBlocks;

        int checksum = m.hashSeed;

        boolean v11 = m.hasMetadataCsum;

        if (v11) {
            // A folder block's checksum is crc32c seeded from hashSeed, the owning inode's number
            // and its generation (32 bits at inode offset 100). It covers all but the last 12
            // bytes and is stored in the last 4. These blocks were marked dirty when they were
            // recorded, so readBlock is enough here.
            for (final Map.Entry entry : (Set<Map.Entry>) dirBlockOwners.entrySet()) {
                long block = (((Number)entry.getKey()).longValue());
                long inode = (((Number)entry.getValue()).longValue());

                byte[] buf = readBlock(block);

                byte[] node = readInode(inode);

                int generation = (int)VolumeUtils.readUnsignedInt32LE(100, node);

                int blockSize = m.blockSize;

                int checksum0 = BitUtils.seedCrc(checksum, generation, inode);
                int checksum1 = BitUtils.crc32cUpdate(checksum0, 0, blockSize - 12, buf);
                FsUtils.writeIntLE((long)checksum1 & 0xFFFFFFFFL, blockSize - 4, buf);
            }

            // Inode checksums go into the inode table blocks, which writeInode already marked
            // dirty.
            for (final Object o : touchedInodes) {
                long inode = ((Number)o).longValue();

                Pair location = this.locateInodeRecord(inode);
                long block = (((Number)location.first).longValue());
                int offset = (((Number)location.second).intValue());

                byte[] buf = this.readBlock(block);

                DriveFormatHelper.updateBootChecksum(offset, m.inodeSize, m.hashSeed, inode, buf);
            }
        }

        // writeInodeField below adds to dirtyInodes during the loop, so a copied list is iterated.
        for (final Object o : ListUtils.toList(dirtyInodes)) {
            long group = ((Number)o).longValue();

            if (v11) {
                if (this.dirtyBlockGroups.contains(group)) {
                    byte[] bitmap = this.readBlock(this.readInodeField(group, Ext4Volume.blockBitmapField));

                    // The bitmap checksum is crc32c seeded with hashSeed over blocksPerGroup / 8
                    // bytes, e.g. 4096 bytes for 32768 blocks per group.
                    long length = m.blocksPerGroup;

                    long crc = BitUtils.crc32cUpdate(checksum, 0, (int)(length / (long)8), bitmap) & 0xFFFFFFFFL;

                    this.writeInodeField(group, Ext4Volume.mtimeField, crc);
                }

                if (this.dirtyInodeGroups.contains(group)) {
                    byte[] bitmap = this.readBlock(this.readInodeField(group, Ext4Volume.inodeBitmapField));

                    long j = m.inodesPerGroup;

                    long crc = BitUtils.crc32cUpdate(checksum, 0, (int)(j / (long)8), bitmap) & 0xFFFFFFFFL;

                    this.writeInodeField(group, Ext4Volume.wtimeField, crc);
                }

            }

            boolean v15 = m.trackQuota;

            if (v15) {

                // The descriptor checksum is written only when trackQuota is set; its low 16 bits
                // go to byte 30 of the descriptor.
                Pair location = this.locateInode(group);
                long block = (((Number)location.first).longValue());
                int offset = (((Number)location.second).intValue());

                byte[] buf = this.getDirtyBlock(block);

                int c1 = offset + 30;

                // The bytes crcSeedFor gives for the group are summed before the descriptor bytes,
                // so identical descriptors in different groups get different checksums. z1 is the
                // length after byte 32, e.g. 32 bytes for a 64-byte descriptor.
                byte[] seed = BitUtils.crcSeedFor((int)group);
                byte[] entry = buf;
                int z1 = m.descSize - 32;

                int crc;

                // the descriptor is summed around its own two-byte checksum field
                if (v11) {
                    int v18 = BitUtils.crc32cUpdate(BitUtils.crc32cOf(seed, checksum, 12), offset, 30, entry);

                    int v19 = BitUtils.crc32cOf(new byte[2], v18, 12);

                    offset += 32;
                    crc = BitUtils.crc32cUpdate(v19, offset, z1, entry);

                } else {
                    byte[] uuid = m.uuid;
                    // This branch is a crc16 starting at 65535 over the uuid, the 4 group bytes,
                    // bytes 0 to 29 and bytes 32 to the end, skipping the checksum field instead
                    // of zeroing it.
                    int integral = BitUtils.crc16Update(BitUtils.crc16Update(BitUtils.crc16Update(65535, 0, uuid.length, uuid), 0, 4, seed), offset, 30, entry);

                    offset += 32;
                    crc = BitUtils.crc16Update(integral, offset, z1, entry);

                }

                FsUtils.writeShortLE(buf, c1, crc & 0xffff);

            }

        }

        if (this.dirty) {
            FsUtils.writeIntLE(VolumeUtils.readUnsignedInt32LE(100, sb) | (long)2, 100, sb);
        }

        JournalSuperblock journal = m.cache;

        TreeSet keys = this.dirtyBlocks;

        // Without a journal, the superblock is first written with bit 0 of state cleared and
        // flushed, then all dirty blocks, then the saved state again. If writing stops in between,
        // the disk keeps the cleared bit. The deltas are added to the volume only after the blocks
        // are flushed.
        if (journal == null) {
            m.writeSuperblock(state & ~1);
            m.flush();

            ArrayList entries = new ArrayList(ComposeScreens.sizeOrDefault(keys, 10));

            for (final Object key : keys) {
                long block = ((Number) key).longValue();

                byte[] buf = this.readBlock(block);

                entries.add(new Pair(block, buf));
            }

            this.writeBlocks(entries);
            m.flush();

            m.freeBlocks += this.freeBlocksDelta;
            m.freeInodes += this.freeInodesDelta;
            m.writeSuperblock(state);
            m.flush();
        } else {
            int n = journal.checksumSeed;

            ArrayList metaKeys = new ArrayList();

            // Blocks listed in dataBlocks skip the journal and are written in place before the
            // commit; every other dirty block is journaled.
            for (final Object o : keys) {
                Object key = o;
                if (!dataBlocks.contains(((Number) key).longValue()))
                    metaKeys.add(key);
            }

            ArrayList metaEntries = new ArrayList(ComposeScreens.sizeOrDefault(metaKeys, 10));

            for (final Object o : metaKeys) {
                long block = ((Number)o).longValue();

                byte[] buf = this.readBlock(block);

                metaEntries.add(new Pair(block, buf));
            }

            // firstLogBlock is the journal position for this transaction's first descriptor, and
            // area maps journal positions to device blocks; area[0] receives the journal
            // superblock.
            long firstLogBlock = journal.firstLogBlock;
            long[] area = journal.journalBlocks;

            boolean v24 = journal.hasChecksumV3;

            // blockSize comes from journal.blockSize and sizes every descriptor and commit block
            // built below.
            int blockSize = journal.blockSize;
            long k = journal.journalSequence;

            ArrayList payload = new ArrayList();

            long cursor = firstLogBlock;
            int next;

            // each descriptor block lists the tags of the metadata blocks that follow it
            for (int n13 = 0; n13 < metaEntries.size(); n13 = next) {
                byte[] buf = new byte[blockSize];

                boolean v25 = journal.has64Bit;

                int v26 = journal.descriptorTagSize;

                // Each descriptor starts with the journal magic, block type 1 and the sequence
                // number, all big-endian.
                ChecksumUtils.writeIntBigEndian(3225106840L, 0, buf);
                ChecksumUtils.writeIntBigEndian(1L, 4, buf);
                ChecksumUtils.writeIntBigEndian(k, 8, buf);

                // With hasChecksumV3 the last 4 bytes hold the block checksum, so tags must end
                // before them.
                int n2 = blockSize - (v24 ? 4 : 0);

                int tagNeeded = -1;
                int n15 = n13;
                // use64Bit is where the next tag starts, right after the 12-byte header at first,
                // and z2 is where that tag ends, 16 bytes later for the first tag. With 16-byte
                // tags, 4096-byte blocks and hasChecksumV3, tags end at 44, 60, ... up to 4092, so
                // 254 tags fit.
                int use64Bit = 12;

                while (n15 < metaEntries.size()) {
                    boolean firstTag = use64Bit == 12;

                    int z2 = v26 + (firstTag ? 16 : 0) + use64Bit;
                    if (z2 > n2)
                        break;

                    Pair entry = (Pair)metaEntries.get(n15);

                    long tag = ((Number) entry.first).longValue();

                    byte[] block = (byte[]) entry.second;

                    // A journaled block that began with the magic could be read as a journal block
                    // header, so it is refused.
                    if (ChecksumUtils.readUInt32BigEndian(0, block) == 3225106840L) {
                        ChecksumUtils.throwJournalError("block " + tag + " starts with the journal's magic number");
                        throw null;
                    }

                    // Without has64Bit a block number over 32 bits is refused.
                    if (!v25 && tag > 4294967295L) {
                        ChecksumUtils.throwJournalError("block " + tag + " is past 32 bits");
                        throw null;
                    }

                    // Every tag after the first gets flag 2; the first tag instead is followed by
                    // the 16 bytes at 48 to 63 of the journal superblock.
                    int flags = firstTag ? 0 : 2;
                    long chk;

                    // With hasChecksumV3 each tag carries a crc32c, seeded with checksumSeed, of
                    // the sequence number and then the block; otherwise no per-tag checksum is
                    // stored.
                    if (!v24) {
                        chk = 0L;
                    } else {
                        byte[] sequence = new byte[4];
                        ChecksumUtils.writeIntBigEndian(k, 0, sequence);

                        chk = BitUtils.crc32cOf(block, BitUtils.crc32cOf(sequence, n, 12), 12) & 0xFFFFFFFFL;
                    }

                    ChecksumUtils.writeIntBigEndian(tag & 0xffffffffL, use64Bit, buf);

                    // With hasChecksumV3 a tag is four 32-bit words: block low, flags, block high,
                    // checksum. Otherwise flags are 16 bits at +6, and the high half goes to +8
                    // only with has64Bit.
                    if (v24) {
                        ChecksumUtils.writeIntBigEndian(flags, use64Bit + 4, buf);
                        ChecksumUtils.writeIntBigEndian(tag >>> 32, use64Bit + 8, buf);
                        ChecksumUtils.writeIntBigEndian(chk, use64Bit + 12, buf);
                    } else {
                        ChecksumUtils.bigEndianBuffer(buf).putShort(use64Bit + 6, (short)flags);
                        if (v25)
                            ChecksumUtils.writeIntBigEndian(tag >>> 32, use64Bit + 8, buf);
                    }

                    if (firstTag) {
                        ArrayUtils.copyRangeInto(use64Bit + v26, 48, 64, journal.rawSuperblock, buf);
                    }

                    n15++;
                    // tagNeeded ends as the start of the last tag written, which is then marked
                    // last.
                    tagNeeded = use64Bit;
                    use64Bit = z2;
                }

                long descriptorSlot = cursor;

                // A block too small for even one tag would leave n13 unchanged and loop forever,
                // so it fails here.
                if (tagNeeded < 0) {
                    ChecksumUtils.throwJournalError("a " + blockSize + "-byte block holds no tag");
                    throw null;
                }

                // the last tag is marked as last
                if (v24) {
                    int length = tagNeeded + 4;
                    ChecksumUtils.writeIntBigEndian(ChecksumUtils.readUInt32BigEndian(length, buf) | 8L, length, buf);
                } else {
                    int length = tagNeeded + 6;
                    int n151 = ChecksumUtils.bigEndianBuffer(buf).getShort(length) & 0xFFFF | 8;
                    ChecksumUtils.bigEndianBuffer(buf).putShort(length, (short)n151);
                }

                // The descriptor checksum is computed over the whole block while its last 4 bytes
                // are still zero, then stored there.
                if (v24) {
                    ChecksumUtils.writeIntBigEndian(BitUtils.crc32cUpdate(n, 0, blockSize, buf) & 0xffffffffL, blockSize - 4, buf);
                }

                // The descriptor goes to journal position cursor, and copies of the count1 blocks
                // it tags follow it. With firstLogBlock 1 and three metadata blocks in one
                // descriptor, the descriptor lands at area[1], the copies at area[2] to area[4],
                // and cursor is left at 5 for the commit.
                int count1 = n15 - n13;
                cursor = descriptorSlot + 1L;
                Long f = area[(int)descriptorSlot];

                payload.add(new Pair(f, buf));

                next = n13 + count1;
                while (n13 < next) {
                    Long target = area[(int)cursor];
                    Object media = ((Pair) metaEntries.get(n13)).second;

                    payload.add(new Pair(target, media));
                    n13++;
                    cursor += 1L;
                }
            }

            long capacity = journal.journalLength;

            // The commit also needs position cursor, so cursor must be below journal.journalLength;
            // the message counts the commit among the blocks needed.
            if (cursor >= capacity) {
                ChecksumUtils.throwJournalError(Strings.prefixed(cursor - firstLogBlock + 1L, "the change needs ", " journal blocks, the journal has ").append(capacity - firstLogBlock).toString());
                throw null;
            }

            // The commit block holds the magic, type 2 and sequence, then the time as 64-bit
            // seconds at 48 and 52 and nanoseconds at 56. 1234567 ms gives 1234 seconds and
            // 567000000.
            byte[] commitBuf = new byte[blockSize];

            ChecksumUtils.writeIntBigEndian(3225106840L, 0, commitBuf);
            ChecksumUtils.writeIntBigEndian(2L, 4, commitBuf);
            ChecksumUtils.writeIntBigEndian(k, 8, commitBuf);

            long t = this.time;

            long seconds = Math.floorDiv(t, 1000L);

            ChecksumUtils.writeIntBigEndian(seconds >>> 32, 48, commitBuf);
            ChecksumUtils.writeIntBigEndian(seconds & 0xffffffffL, 52, commitBuf);
            ChecksumUtils.writeIntBigEndian(Math.floorMod(t, 1000L) * 1000000L, 56, commitBuf);

            if (v24) {
                ChecksumUtils.writeIntBigEndian(BitUtils.crc32cUpdate(n, 0, blockSize, commitBuf) & 0xffffffffL, 16, commitBuf);
            }

            Long commitSlot = area[(int)cursor];
            Pair commit = new Pair(commitSlot, commitBuf);

            // While the journal holds the transaction, the value 4 is ORed into the 32-bit
            // superblock word at offset 96 and state bit 0 is cleared; both are restored once the
            // blocks are home.
            FsUtils.writeIntLE(VolumeUtils.readUnsignedInt32LE(96, sb) | 4L, 96, sb);

            m.writeSuperblock(state & ~1);

            // The journal superblock, built from firstLogBlock and k, goes to area[0] before any
            // payload.
            Long superblockSlot = area[0];
            byte[] superblock = journal.buildSuperblock(firstLogBlock, k);

            this.writeBlocks(ComposeScreens.listOfSingle(new Pair(superblockSlot, superblock)));

            ArrayList dataKeys = new ArrayList();
            for (final Object o : keys) {
                long block = (((Number)o).longValue());
                if (dataBlocks.contains(block))
                    dataKeys.add(o);

            }

            ArrayList dataEntries = new ArrayList(ComposeScreens.sizeOrDefault(dataKeys, 10));
            for (final Object o : dataKeys) {
                long block = ((Number)o).longValue();
                byte[] buf = this.readBlock(block);

                dataEntries.add(new Pair(block, buf));
            }

            // Writes go in this order: in-place data blocks plus descriptors and copies, then a
            // flush; the commit, then a flush; metadata to its home blocks, then a flush. The
            // commit reaches the disk only after everything it describes, and home locations are
            // overwritten only after the commit is durable.
            this.writeBlocks(dataEntries);
            this.writeBlocks(payload);
            m.flush();

            this.writeBlocks(ComposeScreens.listOfSingle(commit));
            m.flush();

            this.writeBlocks(metaEntries);
            m.flush();

            // The sequence wraps at 32 bits, so 4294967295 becomes 0. The journal superblock is
            // then rebuilt with 0 and the new sequence.
            journal.journalSequence = k + 1 & 0xffffffffL;

            Long cleanSlot = area[0];
            byte[] cleanSuperblock = journal.buildSuperblock(0L, journal.journalSequence);

            this.writeBlocks(ComposeScreens.listOfSingle(new Pair(cleanSlot, cleanSuperblock)));

            FsUtils.writeIntLE(VolumeUtils.readUnsignedInt32LE(96, sb) & ~4L, 96, sb);

            m.freeBlocks += this.freeBlocksDelta;
            m.freeInodes += this.freeInodesDelta;

            m.writeSuperblock(state);
            m.flush();
        }

        m.reopen();
    }

    /**
     * Reads one field of the fixed-size record that locateInode finds for the index; callers pass
     * group numbers and FieldSpec constants from Ext4Volume. The low part is 32 or 16 bits
     * according to field.wide, and a high part at highOffset is added above it only in records of
     * 64 bytes or more. A wide field with low word 16 and high word 1 reads as 4294967312.
     */
    public final long readInodeField(long inode, FieldSpec field) {
        int offset = field.offset;

        Pair location = this.locateInode(inode);
        long block = (((Number)location.first).longValue());
        int address = (((Number)location.second).intValue());

        byte[] node = this.readBlock(block);

        long result;

        boolean wide = field.wide;

        int here = offset + address;

        if (wide) {
            result = VolumeUtils.readUnsignedInt32LE(here, node);
        } else {
            result = VolumeUtils.readUnsignedShort(here, node);
        }

        int highOffset = field.highOffset;

        // the high half only exists in 64-byte descriptors
        if (highOffset < 0 || volume.descSize < 64)
            return result;

        int highAddress = address + highOffset;

        long high;

        if (wide)
            high = VolumeUtils.readUnsignedInt32LE(highAddress, node) << 32;
        else
            high = (long)(VolumeUtils.readUnsignedShort(highAddress, node)) << 16;

        result |= high;

        return result;
    }

    /**
     * Maps a record index to a block and byte offset in the table that starts one block after
     * firstDataBlock. blocksPerInodeTable serves as the number of records per block, each descSize
     * bytes long. With firstDataBlock 0, 64 records per block and descSize 64, index 70 lies in
     * block 2 at offset 384.
     */
    public final Pair locateInode(long inode) {

        Ext4Volume m = volume;
        long initialIndex = m.firstDataBlock + (long)1;

        int blocks = m.blocksPerInodeTable;

        long index = inode / blocks;
        long block = initialIndex + index;
        int offset = (int)(inode % blocks * m.descSize);

        Pair entry = new Pair(block, offset);

        return entry;
    }

    /**
     * Call this instead of readBlock before changing a block: it returns the same cached array and
     * adds the block to dirtyBlocks so that flush writes it.
     */
    public final byte[] getDirtyBlock(long block) {
        byte[] buf = this.readBlock(block);
        this.dirtyBlocks.add(block);

        return buf;
    }

    /**
     * Looks through the folder's blocks for a used record whose name bytes equal name. It returns
     * the record's file type, offset, the offset of the record before it (-1 for the first in a
     * block), its inode and its block, or null if none matches. Inode-0 records, including the
     * 12-byte checksum tail, are passed over. A record shorter than 8, not a multiple of 4,
     * running past the block or too short for its name is reported as damage.
     */
    public final EntryMatch findFolderEntry(long parent, byte[] name) {
        byte[] node = readInode(parent);

        ArrayList blocks = collectFolderBlocks(parent, node);

        for (final Object o : blocks) {
            long index = (((Number)o).longValue());

            byte[] buf = readBlock(index);

            int prevOffset = -1;
            int offset = 0;

            EntryMatch match = null;

            // Records are walked by their lengths, so each block must be fully chained; the walk
            // stops when fewer than 8 bytes remain.
            while (offset + 8 <= buf.length) {
                int h = readRecordLength(offset, buf);

                int nameLen = buf[offset + 6] & 0xff;

                if (!(h < 8 || h % 4 != 0) && offset + h <= buf.length) {

                    long inode = VolumeUtils.readUnsignedInt32LE(offset, buf);

                    if (!(inode != 0 && nameLen + 8 > h)) {

                        if (inode != 0 && nameLen == name.length) {
                            int i = 0;

                            while (i < name.length && buf[offset + 8 + i] == name[i])
                                ++i;

                            if (i == name.length)
                                match = new EntryMatch(buf[offset + 7] & 0xff, offset, prevOffset, inode, index);
                        }

                        if (match != null)
                            break;

                        prevOffset = offset;
                        offset += h;
                        continue;
                    }
                }

                Diagnostics.failWithContext(HashingUtils.formatLabel(index, "read folder block "), Strings.describeRecord("record at ", offset, " of length ", h));
                return null;
            }

            if (match != null)
                return match;
        }

        return null;
    }

    /**
     * Returns 0 on volumes without trackQuota, so every flag test there sees all bits clear.
     */
    public final int getFlags(long group) {
        return volume.trackQuota ? (int)this.readInodeField(group, Ext4Volume.flagsField) : 0;
    }

    /**
     * Clears one block's bitmap bit and returns the block to its group's free count and to
     * freeBlocksDelta. With firstDataBlock 1 and 8192 blocks per group, block 20000 is in group
     * 19999 / 8192 = 2, its bit counted from blockToOffset(2). A block outside the volume, or one
     * already free, is reported and not counted.
     */
    public final void freeBlock(long block) {
        Ext4Volume m = volume;
        long gc = m.firstDataBlock;

        if (!(block >= gc && block < m.totalBlocks)) {
            Diagnostics.failWithContext("free block", Strings.describeBlock(block, "block ", " outside the volume"));
            return;
        }

        long firstBlock = gc;
        long group = (block - firstBlock) / m.blocksPerGroup;

        long startBit = this.readInodeField(group, Ext4Volume.blockBitmapField);

        long startBlock = m.blockToOffset(group);

        long bitIndex = block - startBlock;

        byte[] bitmap = this.getDirtyBlock(startBit);

        boolean bitSet = FsUtils.testBit(bitIndex, bitmap);
        if (!bitSet) {
            Diagnostics.failWithContext("free block", Strings.describeBlock(block, "block ", " is already free"));
        } else {

            // Bits are taken lowest-first within each byte, so bit 13 is byte 1 with mask 0x20.
            int byteIndex = (int)(bitIndex / (long)8);
            int mask = 1 << (int)(bitIndex % (long)8);
            bitmap[byteIndex] &= (byte)(~mask & 0xff);

            this.dirtyBlockGroups.add(group);

            FieldSpec df = Ext4Volume.groupFreeBlocksField;
            long base = this.readInodeField(group, df);
            this.writeInodeField(group, df, base + (long)1);

            this.freeBlocksDelta += 1;
        }

    }

    /**
     * Replaces the cached array outright, so arrays obtained earlier from readBlock for this block
     * no longer match what flush writes.
     */
    public final void putBlock(long block, byte[] buf) {
        this.blockCache.put(block, buf);
        this.dirtyBlocks.add(block);
    }

    /**
     * Places a file's block at logicalBlock right after the physical block of logicalBlock - 1
     * when that one is mapped (1001 if it sits at 1000). Otherwise it uses the first block of the
     * inode's group.
     */
    public final long goalBlock(long inode, FileNode wh, long logicalBlock) {
        Long block = null;
        if (logicalBlock > 0) {
            BlockMapping mapped = wh.getBlock(logicalBlock - 1);
            if (mapped != null)
                block = (mapped.physicalBlock + 1);

        }

        if (block == null)
            block = volume.blockToOffset(volume.blockGroupOf(inode));

        return block;
    }

    /**
     * Returns a copy of the inode's inodeSize bytes, so changes reach the table block only through
     * writeInode.
     */
    public final byte[] readInode(long inode) {

        Pair location = this.locateInodeRecord(inode);
        long block = (((Number)location.first).longValue());
        int offset = (((Number)location.second).intValue());

        byte[] data = this.readBlock(block);

        Ext4Volume m = volume;

        byte[] entry = ArrayUtils.copyRange(data, offset, offset + m.inodeSize);

        return entry;
    }

    /**
     * Inodes are numbered from 1: with 8192 inodes per group, 256-byte inodes and 4096-byte
     * blocks, inode 8195 has index 2 in its group. That gives byte 512, which is the first table
     * block of the group at offset 512.
     */
    public final Pair locateInodeRecord(long inode) {
        Ext4Volume m = volume;
        long group = m.blockGroupOf(inode);

        long index = (inode - (long)1) % m.inodesPerGroup;
        long offset = index * m.inodeSize;

        long tableStart = this.readInodeField(group, Ext4Volume.inodeTableField);

        long block = tableStart + offset / m.blockSize;
        int t0 = (int)(offset % m.blockSize);

        Pair entry = new Pair(block, t0);

        return entry;
    }

    /**
     * Adds name as an entry for inode in folder parent. A record has room when its length minus
     * what its live entry needs (all of it if its inode is 0) fits the padded new record. The live
     * record is then cut to its needed size and the new record takes the rest: a 40-byte record
     * whose entry needs 16 leaves 24. If no block has room, the folder grows by one block holding
     * only the new entry.
     */
    public final void addEntry(int kind, long parent, long inode, byte[] name) {
        Ext4Volume m = volume;

        boolean v46 = m.hasFiletype;

        int blockSize = m.blockSize;

        int nameLen = name.length;
        int need = FsUtils.paddedRecordSize(nameLen);

        byte[] node = this.readInode(parent);
        ArrayList blocks = this.collectFolderBlocks(parent, node);

        for (final Object o : blocks) {
            long block = ((Number)o).longValue();

            byte[] buf = this.readBlock(block);

            // records are only looked for before the checksum tail
            byte[] buf_ = Arrays.copyOf(buf, checksumTailSize(block, buf));

            int offset = 0;
            boolean v47 = false;

            while (offset + 8 <= buf_.length) {
                int h = readRecordLength(offset, buf_);

                int storedNameLen = buf_[offset + 6] & 0xff;

                if (!(h < 8 || h % 4 != 0) && offset + h <= buf_.length) {

                    long inode_ = VolumeUtils.readUnsignedInt32LE(offset, buf_);

                    if (inode_ == 0 || h >= storedNameLen + 8) {
                        int recordLength = readRecordLength(offset, buf);

                        long inode_0 = VolumeUtils.readUnsignedInt32LE(offset, buf);
                        int nameLen_ = buf[offset + 6] & 0xFF;

                        // A live record keeps exactly its padded size; an unused record is
                        // overwritten from its start and the new entry gets its full length.
                        int existing = (inode_0 != 0) ? FsUtils.paddedRecordSize(nameLen_) : 0;
                        int room = recordLength - existing;

                        if (room >= need) {
                            byte[] buf__ = this.getDirtyBlock(block);

                            if (existing > 0)
                                setRecordLength(buf__, offset, existing);

                            int target = offset + existing;
                            FsUtils.writeIntLE(inode, target, buf__);
                            setRecordLength(buf__, target, room);

                            buf__[target + 6] = (byte)name.length;
                            // The type byte is stored only when hasFiletype is set, otherwise 0.
                            buf__[target + 7] = (v46) ? (byte)kind : 0;

                            ArrayUtils.copyInto(target + 8, 0, 12, name, buf__);
                            // Bytes after the name up to the padded size are zeroed, so no old
                            // name bytes remain in the padding.
                            Arrays.fill(buf__, target + 8 + name.length, FsUtils.paddedRecordSize(name.length) + target, (byte)0);

                            this.dirBlockOwners.put(block, parent);

                            v47 = true;
                        }

                        if (v47)
                            break;

                        offset += h;
                        continue;
                    }
                }

                Diagnostics.failWithContext(HashingUtils.formatLabel(block, "read folder block "), Strings.describeRecord("record at ", offset, " of length ", h));
                return;
            }

            if (v47)
                return;

        }

        byte[] node_ = this.readInode(parent);

        // Growing is refused when flag bit 0x40000 is set or when the size is not a whole number
        // of blocks; the new block's logical index is size / blockSize.
        if (((int)VolumeUtils.readUnsignedInt32LE(32, node_) & 0x40000) != 0)
            Diagnostics.failWith("the entry counts its blocks as huge_file");
        else {
            long size = Ext4Volume.readFileSize(node_);
            long b = blockSize;

            if (size % b != 0)
                Diagnostics.failWith("the folder's size is not whole blocks");
            else {
                long index = size / b;

                FileNode map = this.readDataTree(parent, node_);

                long b_;

                // largest block index the mapping can address
                if (map instanceof ExtentTree)
                    b_ = 4294967295L;
                else {
                    // The indirect map holds 12 direct slots plus b0, b0² and b0³ blocks through
                    // one, two and three levels, where b0 is pointers per block. 1024-byte blocks
                    // give 12 + 256 + 65536 + 16777216 = 16843020.
                    long b0 = blockSize / 4L;
                    long n_1 = b0 * b0;

                    b_ = n_1 * b0 + (b0 + (long)12 + n_1);
                }

                if (!(index < b_)) {
                    Diagnostics.failWith("the folder cannot grow further");
                } else {

                    // The new block is allocated near the folder's last block and mapped at the
                    // new index. The map is then flushed and the size raised by one block before
                    // the inode is stored.
                    long goal = this.goalBlock(parent, map, index);
                    long block = this.allocateBlock(goal);

                    map.setBlockAt(index, block);
                    map.flush();

                    long newSize = size + b;
                    Ext4Volume.setFileSize(newSize, node_);
                    this.writeInode(parent, node_);

                    byte[] data = this.getDirtyBlock(block);

                    // As in unindexFolder, a non-null value with metadata checksums keeps 12 bytes
                    // at the end, and the empty record covers the rest, e.g. 4084 of 4096.
                    Number checksum = 0;
                    if (!m.hasMetadataCsum)
                        checksum = null;

                    byte[] buf0 = new byte[blockSize];

                    int max = blockSize - ((checksum == null) ? 0 : 12);

                    ByteBuffer buf0_ = ByteBuffer.wrap(buf0);
                    buf0_.order(ByteOrder.LITTLE_ENDIAN);

                    buf0_.putShort(4, (short)max);
                    if (checksum != null) {
                        DriveFormatHelper.writeInodeNumber(checksum.intValue(), buf0);
                    }

                    ArrayUtils.copyInto(0, 0, 14, buf0, data);

                    // checksumTailSize checks the freshly built block for the tail and yields the
                    // length of the single new record: the whole block without checksums.
                    int h = checksumTailSize(block, data);

                    FsUtils.writeIntLE(inode, 0, data);
                    setRecordLength(data, 0, h);
                    data[6] = (byte)name.length;

                    data[7] = (v46) ? (byte)kind : 0;

                    ArrayUtils.copyInto(8, 0, 12, name, data);

                    Arrays.fill(data, 8 + name.length, FsUtils.paddedRecordSize(name.length), (byte)0);

                    this.dirBlockOwners.put(block, parent);
                }

            }

        }

    }

    /**
     * Adds one to the 16-bit link count at inode offset 26. With hasEncryptionFlag, a count of 1
     * is left alone and a count reaching 65000 becomes 1; without it, 65000 or more fails. With
     * the flag, 64999 becomes 65000, the next call sets 1, and later calls keep 1.
     */
    public final void incrementLinkCount(long inode) {
        boolean v52 = volume.hasEncryptionFlag;

        byte[] node = this.readInode(inode);

        int links = VolumeUtils.readUnsignedShort(26, node);

        if (links == 1 && v52)
            return;

        if (links >= 65000 && !v52) {
            Diagnostics.failWith("the folder holds too many folders");
            return;
        }

        if (links >= 65000) {
            links = 1;
        } else {
            ++links;
        }

        FsUtils.writeShortLE(node, 26, links);

        this.writeInode(inode, node);
    }

    /** The same call as readDataTree, under the name Ext4Volume uses. */
    public final FileNode openData(long inode, byte[] node) {
        return readDataTree(inode, node);
    }

    /**
     * Chooses how a file's blocks are mapped from the flags word at offset 32. Bit 0x10000000
     * fails as inline data, bit 0x80000 gives an ExtentTree, and anything else an IndirectTree.
     */
    public final FileNode readDataTree(long inode, byte[] node) {
        int flags = (int)VolumeUtils.readUnsignedInt32LE(32, node);

        if ((0x10000000 & flags) == 0) {
            if ((flags & 0x80000) != 0)
                return new ExtentTree(this, inode, node);

            return new IndirectBlockTree(this, node);
        }

        Diagnostics.failWith("the entry keeps its data inline");
        return null;
    }

    /**
     * Copies buf into the cached array, marks the block dirty and records owner so that flush
     * checksums it as a folder block.
     */
    public final void writeNewBlock(long block, long owner, byte[] buf) {
        ArrayUtils.copyInto(0, 0, 14, buf, this.getDirtyBlock(block));
        this.dirBlockOwners.put(block, owner);
    }

    /**
     * Copies the record back into its inode table block at the offset locateInodeRecord gives, and
     * notes the inode for checksumming in flush.
     */
    public final void writeInode(long inode, byte[] node) {
        Pair location = this.locateInodeRecord(inode);
        long block = (((Number)location.first).longValue());
        int offset = (((Number)location.second).intValue());

        byte[] buf = this.getDirtyBlock(block);

        ArrayUtils.copyInto(offset, 0, 12, node, buf);

        this.touchedInodes.add(inode);
    }

    /**
     * Returns the transaction's cached array for block, reading blockSize bytes from the device
     * only on first use. Blocks below firstDataBlock or at or past totalBlocks fail. Every block
     * read stays cached until the transaction is dropped.
     */
    public final byte[] readBlock(long block) {

        Long key = (Long)block;

        HashMap map = this.blockCache;
        Object buf = map.get(key);

        if (buf == null) {
            Ext4Volume m = volume;
            if (block < m.firstDataBlock || block >= m.totalBlocks) {
                Diagnostics.failWithContext("write", Strings.describeBlock(block, "block ", " outside the volume"));
                return null;
            }

            int length = m.blockSize;

            String context = HashingUtils.formatLabel(block, "read block ");

            buf = FsUtils.readBytes(m.device, m.partitionOffset, block * (long)length, length, context);

            map.put(key, buf);
        }

        return (byte[]) buf;
    }

    /**
     * Inverse of setRecordLength, reading the 16 bits at offset + 4.
     */
    public final int readRecordLength(int offset, byte[] buf) {
        int length = VolumeUtils.readUnsignedShort(4 + offset, buf);

        // 64 KiB blocks store a full-block record as 0 or 65535
        if ((length == 0 || length == 65535) && volume.blockSize >= 65536)
            return 65536;

        return length;
    }

    /**
     * Returns how many bytes of a folder block hold records. Without metadata checksums that is
     * the whole block. Otherwise it is blockSize - 12, after checking that the last 12 bytes form
     * a tail record: inode 0, length 12, name length 0 and the fixed byte at blockSize - 5. With
     * 4096-byte blocks it returns 4084, and a missing tail is reported.
     */
    public final int checksumTailSize(long block, byte[] buf) {
        Ext4Volume m = volume;

        boolean v80 = m.hasMetadataCsum;

        int blockSize = m.blockSize;

        if (!v80)
            return blockSize;

        int min = blockSize - 12;

        if (VolumeUtils.readUnsignedInt32LE(min, buf) == 0 && VolumeUtils.readUnsignedShort(blockSize - 8, buf) == 12 && buf[blockSize - 6] == 0 && buf[blockSize - 5] == -34)
            return min;

        Diagnostics.failWith(Strings.describeBlock(block, "folder block ", " has no checksum tail"));

        return 0;
    }

    /**
     * Releases an inode. It zeroes the link count, sets the seconds field at offset 20 and the
     * 12/132 timestamp pair to the transaction time, zeroes the size and the setChangeTime value,
     * and clears bytes 40 to 99. It then clears the inode's bitmap bit, raises the group's
     * freeBlockCountField by one, lowers usedDirsField when hadLinks, and grows freeInodesDelta.
     * An inode whose bit is already clear is reported.
     */
    public final void initInode(long inode, boolean hadLinks, byte[] node) {
        FsUtils.writeShortLE(node, 26, 0);

        long t = this.time;
        long s = Math.floorDiv(t, 1000L);

        FsUtils.writeIntLE(s & 0xffffffffL, 20, node);

        long time = this.time;
        Ext4Volume m = volume;
        m.setTimestamp(12, 132, time, node);

        Ext4Volume.setFileSize(0L, node);
        Ext4Volume.setChangeTime(0L, node);

        Arrays.fill(node, 40, 100, (byte)0);

        // Bit 0x80000 is the flag readDataTree maps to ExtentTree; such an inode gets fixed 16-bit
        // values at offsets 40 and 44 of the area just cleared.
        if (((int)VolumeUtils.readUnsignedInt32LE(32, node) & 0x80000) != 0) {
            FsUtils.writeShortLE(node, 40, 62218);
            FsUtils.writeShortLE(node, 44, 4);
        }

        this.writeInode(inode, node);

        long group = m.blockGroupOf(inode);

        FieldSpec block = Ext4Volume.inodeBitmapField;
        long base = this.readInodeField(group, block);
        // Inode 1 is bit 0, and with 8192 inodes per group inode 8193 is bit 0 of its group.
        long bitIndex = (inode - (long)1) % m.inodesPerGroup;

        byte[] bitmap = this.getDirtyBlock(base);

        boolean bitSet = FsUtils.testBit(bitIndex, bitmap);
        if (!bitSet) {
            Diagnostics.failWithContext("free inode", Strings.describeBlock(inode, "inode ", " is already free"));
        } else {

            int byteIndex = (int)(bitIndex / (long)8);
            int t1_ = 1 << (int)(bitIndex % (long)8);

            bitmap[byteIndex] &= (byte)(~t1_ & 0xff);

            this.dirtyInodeGroups.add(group);

            FieldSpec freeBlocks = Ext4Volume.freeInodeCountField;
            long t_2 = this.readInodeField(group, freeBlocks);
            this.writeInodeField(group, freeBlocks, t_2 + (long)1);

            if (hadLinks) {
                FieldSpec q = Ext4Volume.usedDirsField;
                long g = this.readInodeField(group, q) - (long)1;
                // Clamped so that a count already at 0 stays 0 instead of going to -1.
                long used = g < (long)0 ? 0L : g;
                this.writeInodeField(group, q, used);
            }

            this.freeInodesDelta += 1;
        }

    }

    /**
     * Mirror of readInodeField. It writes the low 32 or 16 bits at the field offset and, in
     * records of 64 bytes or more with a high offset, v >>> 32 or v >>> 16 at highOffset. The
     * block is marked dirty and the index added to dirtyInodes so flush redoes the checksums. A
     * wide field set to 4294967312 stores 16 low and 1 high.
     */
    public final void writeInodeField(long inode, FieldSpec field, long v) {

        int offset = field.offset;

        Pair location = this.locateInode(inode);
        long block = (((Number)location.first).longValue());
        int address = (((Number)location.second).intValue());

        byte[] node = this.getDirtyBlock(block);
        this.dirtyInodes.add(inode);

        boolean wide = field.wide;

        int value = offset + address;

        if (wide) {
            FsUtils.writeIntLE(v & 0xffffffffL, value, node);
        } else {
            FsUtils.writeShortLE(node, value, (int)v);
        }

        int highOffset = field.highOffset;

        if (highOffset < 0 || volume.descSize < 64)
            return;

        int highAddress = address + highOffset;

        if (wide) {
            FsUtils.writeIntLE(v >>> 32, highAddress, node);
        } else {
            FsUtils.writeShortLE(node, highAddress, (int)(v >>> 16));
        }

    }
}
