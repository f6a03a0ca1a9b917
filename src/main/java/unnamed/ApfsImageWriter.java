/*
 * Formats a block device with a new container image. The constructor derives the UUIDs, the
 * timestamp and a run of object ids from the format parameters and the layout. Each build method
 * returns one blockSize byte array, and writeBlock and writeChunkBitmaps put data on the device.
 * Every builder starts from newBlock, which stamps the id at offset 8 and the type at 24, and ends
 * with setFletcherChecksum, so any field written after that call leaves the checksum wrong.
 * Positions follow fixed formulas: descriptor blocks from block 1, then mapBlocks, spaceBlocks,
 * bitmapBlocks chunk-info blocks and one bitmap block per chunk. Tree blocks are filled by running
 * a BPlusTree over a one-entry in-memory map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class ApfsImageWriter {
    public final BlockDevice blockDevice;
    public final ApfsFormatParams volumeSpec;
    public final ContainerLayout layout;
    /**
     * Fixed at 4096 by the constructor; every builder sizes its arrays and footer offsets from it,
     * while deviceBlockSize matters only when writeBlock converts positions to device sectors.
     */
    public final int blockSize;
    public final int deviceBlockSize;
    public final XorShiftRandom random;
    public final byte[] containerUuid;
    public final byte[] volumeUuid;
    public final long creationTime;
    public final long firstObjectId;
    public final long catalogOid;
    public final long extentRefOid;
    public final long snapMetaOid;
    public final long fsTreeOid;
    public final long spaceManagerOid;
    public final long reaperOid;
    public final long ephemeralOid;

    public ApfsImageWriter(BlockDevice blockDevice,
                           ApfsFormatParams volumeSpec,
                           ContainerLayout layout) {
        this.blockDevice = blockDevice;
        this.volumeSpec = volumeSpec;
        this.layout = layout;
        this.deviceBlockSize = blockDevice.getBlockSize();
        this.blockSize = 4096;
        // Milliseconds times 1,000,000 gives nanoseconds; the same value is stamped into directory
        // entries, inode records and the volume superblock.
        this.creationTime = volumeSpec.nowMillis * 1_000_000L;

        // The generator state is built by hand from the 64-bit uuidSeed (its low and high 32-bit
        // halves, two zeros and the inverted low half), so equal seeds give equal starting states.
        long seed = volumeSpec.uuidSeed;
        int seedLow = (int) seed;
        int seedHigh = (int) (seed >> 32);
        int seedLowInverted = ~seedLow;
        XorShiftRandom rng = new XorShiftRandom();
        rng.x = seedLow;
        rng.y = seedHigh;
        rng.z = 0;
        rng.w = 0;
        rng.v = seedLowInverted;
        rng.addend = seedLow << 10 ^ seedHigh >>> 4;
        if ((seedHigh | seedLow | seedLowInverted) == 0) {
            Preconditions.fail("Initial state must have at least one non-zero element.");
            throw null;
        }
        /* Discard the first outputs of the freshly seeded generator */
        for (int round = 0; round < 64; round++) {
            rng.nextInt();
        }
        this.random = rng;
        // The container UUID is drawn before the volume UUID from the same generator, so
        // reordering these two lines swaps which random bytes each one receives.
        this.containerUuid = newRandomUuid();
        this.volumeUuid = newRandomUuid();

        int d = layout.descriptorBlocks;
        int m = layout.mapBlocks;
        int s = layout.spaceBlocks;
        long r = layout.reaperBlocks;

        // The trailing terms cancel, so the first id is 1 + d + m + s + r; with d=8, m=1, s=2, r=1
        // it is 13 and the seven ids below run from 14 to 20, ending just under the reserved end 1
        // + d + m + s + r + 8 = 21 that the bitmap, chunk-info and space manager builders treat as
        // used.
        this.firstObjectId = 1L + d + m + s + r + 8L - 8L + 0L;
        this.catalogOid = firstObjectId + 1L;
        this.extentRefOid = firstObjectId + 2L;
        this.snapMetaOid = firstObjectId + 3L;
        this.fsTreeOid = firstObjectId + 4L;
        this.spaceManagerOid = firstObjectId + 5L;
        this.reaperOid = firstObjectId + 6L;
        this.ephemeralOid = firstObjectId + 7L;
        this.containerOmapOid = firstObjectId;
        this.containerOmapTreeOid = catalogOid;
        this.volumeOmapOid = extentRefOid;
        this.volumeOmapTreeOid = snapMetaOid;
        this.extentRefTreeOid = fsTreeOid;
        this.snapshotTreeOid = spaceManagerOid;
        this.rootTreeOid = reaperOid;
        this.volumeSuperblockOid = ephemeralOid;
    }

    /**
     * Sums the block as 4-byte words from offset 8, keeping a running sum and a sum of sums modulo
     * 0xFFFFFFFF, and stores the resulting 64-bit check value in the first eight bytes, which the
     * loop skips; it must run after every other write to the block.
     */
    public static void setFletcherChecksum(byte[] block) {
        final long checksumWordLen  = 4;

        // The value 1 at offset 16 is set before summing so the checksum covers it; every block
        // passed here gets it.
        ByteWriter.writeLong(1L, 16, block);
        long sum1 = 0L;
        long sum2 = 0L;
        int i = 8;
        // Trailing bytes that do not fill a whole 4-byte word are not summed; 4096-byte blocks
        // have none.
        while (i + checksumWordLen <= block.length) {
            long w = ByteWriter.readUnsignedInt(i, block);
            sum1 = (sum1 + w) % 0xFFFFFFFFL;
            sum2 = (sum2 + sum1) % 0xFFFFFFFFL;
            i += checksumWordLen;
        }
        // The two check words come from the final sums and are packed with c2 in the high half and
        // c1 in the low half of the value written at offset 0.
        long c1 = 0xFFFFFFFFL - ((sum1 + sum2) % 0xFFFFFFFFL);
        long c2 = 0xFFFFFFFFL - ((sum1 + c1) % 0xFFFFFFFFL);
        long checksum = (c2 << 32) | (c1 & 0xFFFFFFFFL);
        ByteWriter.writeLong(checksum, 0, block);
    }

    /**
     * Writes one bitmap block per chunk with one bit per block: 4096 bytes times 8 bits is exactly
     * the 32768 blocks a chunk covers. Only blocks below the reserved end are marked. Chunks go
     * out in batches of at most 256 blocks (1 MiB), starting at 1 + d + m + s + bitmapBlocks.
     */
    public final void writeChunkBitmaps() {
        final int maxBatchBytes = 1024 * 1024;
        final int maxBatchBlocks = maxBatchBytes / blockSize;
        long chunkRemaining = layout.chunkCount;
        long chunk = 0L;

        while (chunk < chunkRemaining) {
            // The last batch shrinks to the chunks left; 300 chunks go out as batches of 256 and
            // 44.
            int blocksInBatch = (int) Math.min(maxBatchBlocks, chunkRemaining - chunk);
            byte[] batch = new byte[blocksInBatch * blockSize];
            for (int slot = 0; slot < blocksInBatch; slot++) {
                long chunkStartBlock = (chunk + slot) * 32768L;
                long reservedEnd = 1L + layout.descriptorBlocks + layout.mapBlocks +
                        layout.spaceBlocks + layout.reaperBlocks + 8L;
                // The last chunk may hold fewer than 32768 blocks when blockCount is not a
                // multiple of it.
                long usefulBlocks = Math.min(32768L, layout.blockCount - chunkStartBlock);
                long usefulEnd = Math.min(chunkStartBlock + usefulBlocks, reservedEnd);
                // Only the part of the chunk below reservedEnd is marked: with reservedEnd 21,
                // chunk 0 gets bits 0 to 20, and chunk 1, starting at 32768, gets max(0, 21 -
                // 32768) = 0 bits.
                long usedBlocks = Math.max(0L, usefulEnd - chunkStartBlock);

                if (usedBlocks > 0L) {
                    // Each slot owns blockSize * 8 bits of the batch, so bit numbers restart at
                    // the start of that slot's block.
                    long startBit = slot * blockSize * 8L;
                    long endBit = startBit + usedBlocks;
                    for (long bit = startBit; bit < endBit; bit++) {
                        int byteIdx = (int) (bit / 8);
                        int bitOffset = (int) (bit % 8);
                        // Bits fill each byte from its least significant bit upward.
                        batch[byteIdx] |= (byte) (1 << bitOffset);
                    }
                }
            }
            // Bitmap blocks sit right after the bitmapBlocks chunk-info blocks, at the same
            // address buildChunkInfoBlock records for each chunk, so the two formulas must change
            // together.
            long batchOffsetBlocks = 1L + layout.descriptorBlocks + layout.mapBlocks +
                    layout.spaceBlocks + layout.bitmapBlocks + chunk;
            writeBlock(batchOffsetBlocks, "chunk bitmap " + chunk, batch);
            chunk += blocksInBatch;
        }
    }

    /**
     * Builds the block with object id 1, which pairs four fixed object ids with consecutive block
     * positions starting at 1 + d. Ids 1024, 1027 and 1029 carry the same type values that
     * buildSpaceManagerBlock and buildReaperBlock stamp on their blocks.
     */
    public final byte[] buildBlockMappingBlock() {
        byte[] block = newBlock(1L, 1073741836);
        ByteWriter.writeInt(1L, 32, block);
        List<BlockEntry> entries = ListHelpers.listOfVarargs(new BlockEntry[]{
                new BlockEntry(2147483653L, 0L, 1024L),
                new BlockEntry(2147483665L, 0L, 1025L),
                new BlockEntry(2147483650L, 9L, 1027L),
                new BlockEntry(2147483650L, 9L, 1029L)
        });
        // The count at 36 must match the list, since each entry takes 40 bytes from offset 40;
        // four entries end at byte 200.
        ByteWriter.writeInt(entries.size(), 36, block);

        int idx = 0;
        for (BlockEntry e : entries) {
            long tree = ((Number) e.first).longValue();
            long flags = ((Number) e.second).longValue();
            long phys = ((Number) e.third).longValue();

            int base = 40 + idx * 40;
            ByteWriter.writeInt(tree, base, block);
            ByteWriter.writeInt(flags, base + 4, block);
            ByteWriter.writeInt(blockSize, base + 8, block);
            ByteWriter.writeLong(phys, base + 24, block);
            // Positions follow the descriptor area in list order: with d = 8 the four ids land at
            // blocks 9, 10, 11 and 12, the area whose start the container superblock stores at
            // offset 120.
            long logical = layout.descriptorBlocks + 1L + idx;
            ByteWriter.writeLong(logical, base + 32, block);
            idx++;
        }
        setFletcherChecksum(block);
        return block;
    }

    /**
     * Builds the chunk-info block for chunkIndex, covering up to 126 chunks from chunkIndex * 126
     * with 32-byte entries after a 40-byte header. Its id, 1 + d + m + s + chunkIndex, matches the
     * addresses buildSpaceManagerBlock lists in its last array.
     */
    public final byte[] buildChunkInfoBlock(int chunkIndex) {
        int d = layout.descriptorBlocks;
        int m = layout.mapBlocks;
        int s = layout.spaceBlocks;
        final long oid = 1 + d + m + s + chunkIndex;
        final int subtype = 0x4000_0007;
        byte[] b = newBlock(oid, subtype);

        final int descStructHeaderSize = 40;
        final int chunkInfoStructInfoSize = 32;
        final int maxEntries = 126;
        long startChunkNum = (long) chunkIndex * maxEntries;
        long chunksLeft = layout.chunkCount - startChunkNum;
        // With 300 chunks, index 2 starts at chunk 252 and holds min(126, 48) = 48 entries.
        int entries = (int) Math.min(maxEntries, chunksLeft);

        ByteWriter.writeInt(chunkIndex, 32, b);
        ByteWriter.writeInt(entries, 36, b);

        for (int slot = 0; slot < entries; slot++) {
            long chunkNum = startChunkNum + slot;
            int entryPosition = descStructHeaderSize + slot * chunkInfoStructInfoSize;

            long chunkBasePhys = chunkNum * 32768L;
            long notReservedCount = Math.min(32768L, layout.blockCount - chunkBasePhys);
            long reservedEnd = layout.descriptorBlocks + 1L + layout.mapBlocks +
                    layout.spaceBlocks + layout.reaperBlocks + 8L;
            // alreadyData counts the chunk's blocks below reservedEnd, clamped at zero for chunks
            // that start past it, and takenCount is the rest of the chunk: with blockCount 40000
            // and reservedEnd 21, chunk 0 stores 32768 and 32747, and chunk 1 stores 7232 and
            // 7232.
            long alreadyData = Math.min(chunkBasePhys + notReservedCount, reservedEnd) - chunkBasePhys;
            if (alreadyData < 0L) {
                alreadyData = 0L;
            }
            long takenCount = notReservedCount - alreadyData;

            ByteWriter.writeLong(1L, entryPosition, b);
            ByteWriter.writeLong(chunkBasePhys, entryPosition + 8, b);
            ByteWriter.writeInt(notReservedCount, entryPosition + 16, b);
            ByteWriter.writeInt(takenCount, entryPosition + 20, b);

            long logicalBitmapIndex = 1 + d + m + s + layout.bitmapBlocks + chunkNum;
            ByteWriter.writeLong(logicalBitmapIndex, entryPosition + 24, b);
        }
        setFletcherChecksum(b);
        return b;
    }

    /**
     * Builds the container superblock with id 1. Values tie it to other builders: 1024 at 152 is
     * the space manager block's id, 1026 at 184 is the volume superblock's id, firstObjectId goes
     * at 160, and 1030 at 88 is one past the highest fixed id, 1029. It stores d and m at 104 and
     * 108 and the positions 1 and 1 + d at 112 and 120.
     */
    public final byte[] buildContainerSuperblock() {
        byte[] b = newBlock(1L, 2147483649L);
        int magic =  0x4253584E;
        ByteWriter.writeInt(magic, 32, b);
        ByteWriter.writeInt(blockSize, 36, b);
        ByteWriter.writeLong(layout.blockCount, 40, b);
        ByteWriter.writeLong(2L, 64, b);
        // The container UUID fixed by the constructor goes in from offset 72.
        ArrayUtils.copyInto(72, 0, 12, containerUuid, b);
        ByteWriter.writeLong(1030L, 88, b);
        ByteWriter.writeLong(2L, 96, b);
        int d = layout.descriptorBlocks;
        int m = layout.mapBlocks;
        ByteWriter.writeInt(d, 104, b);
        ByteWriter.writeInt(m, 108, b);
        ByteWriter.writeLong(1L, 112, b);
        ByteWriter.writeLong(1L + d, 120, b);
        ByteWriter.writeInt(2, 128, b);
        ByteWriter.writeInt(4, 132, b);
        ByteWriter.writeInt(2, 140, b);
        ByteWriter.writeInt(4, 148, b);
        ByteWriter.writeLong(1024L, 152, b);
        long firstVolOid = firstObjectId;
        ByteWriter.writeLong(firstVolOid, 160, b);
        ByteWriter.writeLong(1025L, 168, b);
        ByteWriter.writeInt(layout.featureFlags, 180, b);
        ByteWriter.writeLong(1026L, 184, b);
        ByteWriter.writeLong(34360000513L, 1312, b);
        setFletcherChecksum(b);
        return b;
    }

    /**
     * Builds a directory-entry key: an 8-byte constant, the 4-byte IdnaUtils checksum of the name,
     * then the UTF-8 name, with the whole result passed through nulTerminated, so the key length
     * follows the encoded byte length of the name.
     */
    public final byte[] makeDirectoryHash(String name) {
        long seed =  -8070450532247928831L;

        int seedSize = 8;
        byte[] seedBuf = new byte[seedSize];
        ByteWriter.writeLong(seed, 0, seedBuf);

        int stringHashSize = 4;
        byte[] nameHashBuf = new byte[stringHashSize];
        long nameHash = IdnaUtils.checksum(name, false);
        ByteWriter.writeInt(nameHash, 0, nameHashBuf);

        byte[] hashInput = ArrayUtils.concat(seedBuf, nameHashBuf);
        byte[] nameBytes = name.getBytes(TextCharsets.UTF8);
        return ArrayUtils.nulTerminated(ArrayUtils.concat(hashInput, nameBytes));
    }

    /**
     * Maps the flush outcomes: a DeviceFailure2 becomes a DeviceException labelled flush, FlushOk
     * and FlushNoop return normally, and anything else reaches Diagnostics.unreachable.
     */
    public final void flushDevice() {
        try {
            FlushResult result = blockDevice.flush();
            if (result instanceof DeviceFailure2) {
                throw new BlockWriteException(new WriteFailure("flush", ((DeviceFailure2) result).error));
            }
            if (Objects2.isEqual(result, FlushOk.INSTANCE)) return;
            if (Objects2.isEqual(result, FlushNoop.INSTANCE)) return;
            Diagnostics.unreachable();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the fs tree root block with id 1028 by letting a BPlusTree insert two directory
     * entries and two inode records into a block held in a one-entry map, then reads the block
     * back. The root entry names inode 2, which the volume superblock stores at offset 116, and
     * private-dir names inode 3.
     */
    public final byte[] buildFsTreeBlock() {
        ValuePair[] entries = new ValuePair[1];
        Long rootBlockNum = 1028L;
        byte[] block = newBlock(1028L, 2L);
        ByteWriter.writeInt(14L, 28, block);
        writeNodeHeader(block, 3, 64);
        writeBtreeFooter(0, 0, 66L, block);
        entries[0] = new ValuePair(rootBlockNum, block);

        // The tree reads and writes blocks through this map, so the finished node is whatever the
        // map holds under 1028 after the puts.
        LinkedHashMap<Long, byte[]> blocks = new LinkedHashMap<>(MapHelpers.mapCapacity(1));
        MapHelpers.putAll(blocks, entries);
        UsbBulkTransport btreeBlocks = new UsbBulkTransport(blockSize, blocks);
        RecordComparator comparator = new RecordComparator(true);
        BPlusTree fsTree = new BPlusTree(btreeBlocks, 1028L, comparator, "fs tree");

        /* root = inode 2 */
        byte[] rootKey = makeDirectoryHash("root");
        // Entry value: the inode id at 0, creationTime at 8 and the short 4 at 16, 18 bytes in
        // all.
        byte[] rootVal = new byte[18];
        long inode = 2L;
        ByteWriter.writeLong(inode, 0, rootVal);
        ByteWriter.writeLong(creationTime, 8, rootVal);
        ByteWriter.writeShort(rootVal, 16, 4);
        fsTree.put(rootKey, rootVal);

        /* /private-dir = inode 3 */
        byte[] privateKey = makeDirectoryHash("private-dir");
        byte[] privateVal = new byte[18];
        inode = 3L;
        ByteWriter.writeLong(inode, 0, privateVal);
        ByteWriter.writeLong(creationTime, 8, privateVal);
        ByteWriter.writeShort(privateVal, 16, 4);
        fsTree.put(privateKey, privateVal);

        /* inode records */
        byte[] rootInodeKey = new byte[8];
        // The low bits carry inode number 2 under a fixed high part, so this key matches the inode
        // that the root entry names.
        ByteWriter.writeLong(0x3000000000000002L, 0, rootInodeKey);
        // 040755 and 040644 are octal Unix mode words: the directory type plus rwxr-xr-x and
        // rw-r--r-- permissions.
        fsTree.put(rootInodeKey, buildInodeRecord(2L, "root", 99L, 040755));

        byte[] privateDirInodeKey = new byte[8];
        ByteWriter.writeLong(0x3000000000000003L, 0, privateDirInodeKey);
        fsTree.put(privateDirInodeKey, buildInodeRecord(3L, "private-dir", 0L, 040644));

        byte[] result = blocks.get(rootBlockNum);
        if (result != null) {
            // The id is rewritten after the tree's writes and the checksum is computed last, so it
            // covers the finished node.
            ByteWriter.writeLong(1028L, 8, result);
            setFletcherChecksum(result);
            return result;
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    /**
     * Writes the trailer into the last 40 bytes at offsets computed from blockSize, so the array
     * must be exactly blockSize long, as newBlock makes it; the key and value counts are each
     * written twice, at -32 and -24 and at -28 and -20.
     */
    public final void writeBtreeFooter(int keyCount,
                                       int valueCount,
                                       long nodeFlags,
                                       byte[] block) {
        ByteWriter.writeInt(nodeFlags, blockSize - 40, block);
        ByteWriter.writeInt(blockSize, blockSize - 36, block);
        long keys = keyCount;
        ByteWriter.writeInt(keys, blockSize - 32, block);
        long values = valueCount;
        ByteWriter.writeInt(values, blockSize - 28, block);
        ByteWriter.writeInt(keys, blockSize - 24, block);
        ByteWriter.writeInt(values, blockSize - 20, block);

        ByteWriter.writeLong(1L, blockSize - 8, block);
    }

    /**
     * Builds an inode record of 100 fixed bytes plus the nul-terminated name padded to a multiple
     * of 8; the name starts at offset 100 and its unpadded length is stored at 98.
     */
    public final byte[] buildInodeRecord(long inodeId,
                                         String name,
                                         long size,
                                         int mode) {
        byte[] nameNul = ArrayUtils.nulTerminated(name.getBytes(TextCharsets.UTF8));
        /* Name length rounded up to a multiple of 8 */
        int pad8 = (nameNul.length + 7) / 8 * 8;

        // A 5-byte nameNul gives (5 + 7) / 8 * 8 = 8, so the record is 108 bytes.
        byte[] inoRec = new byte[pad8 + 100];
        long objId = 1L;
        ByteWriter.writeLong(objId, 0, inoRec);
        ByteWriter.writeLong(inodeId, 8, inoRec);
        // All four timestamps get creationTime.
        for (Object pos : ListHelpers.listOfVarargs(new Integer[]{16, 24, 32, 40})) {
            ByteWriter.writeLong(creationTime, ((Number) pos).intValue(), inoRec);
        }

        long internalFlags = 32768L;
        ByteWriter.writeLong(internalFlags, 48, inoRec);

        long size0  = 1L;
        ByteWriter.writeInt(size0, 64, inoRec);

        // size is stored as two 4-byte ints, at 72 and 76.
        ByteWriter.writeInt(size, 72, inoRec);
        ByteWriter.writeInt(size, 76, inoRec);

        ByteWriter.writeShort(inoRec, 80, mode);

        final int nlink = 1;
        ByteWriter.writeShort(inoRec, 92, nlink);

        ByteWriter.writeShort(inoRec, 94, pad8);

        inoRec[96] = 4;
        inoRec[97] = 2;
        ByteWriter.writeShort(inoRec, 98, nameNul.length);
        ArrayUtils.copyInto(100, 0, 12, nameNul, inoRec);
        return inoRec;
    }

    /**
     * Writes flags at 32, keyLen at 42 and the free space blockSize - 96 - keyLen at 46, for
     * example 4096 - 96 - 64 = 3936 for the fs tree and 3552 for the object map's 448; offsets 48
     * and 52 get 65535.
     */
    public final void writeNodeHeader(byte[] block,
                                      int flags,
                                      int keyLen) {
        int nodeFlags = 32;
        ByteWriter.writeShort(block, nodeFlags, flags);
        final int offsetToKeyCount = 10;
        ByteWriter.writeShort(block, nodeFlags + offsetToKeyCount, keyLen);

        final int dataOverhead = 96;
        int freeBytes = blockSize - dataOverhead - keyLen;
        ByteWriter.writeShort(block, 46, freeBytes);
        ByteWriter.writeShort(block, 48, 65535);
        ByteWriter.writeShort(block, 52, 65535);
    }

    /**
     * Returns a zeroed blockSize array with the object id at 8 and the type at 24; callers fill in
     * the rest and then checksum it.
     */
    public final byte[] newBlock(long oid, long subtype) {
        byte[] block = new byte[blockSize];
        ByteWriter.writeLong(oid, 8, block);
        ByteWriter.writeInt(subtype, 24, block);
        return block;
    }

    /**
     * Builds a block with id mapOid that holds subtype at 32, one fixed value at both 40 and 44,
     * and mgrOid at 48, then checksums it.
     */
    public final byte[] buildCheckpointMapBlock(long mapOid, long mgrOid, long subtype) {
        byte[] block = newBlock(mapOid, 1073741835);
        ByteWriter.writeInt(subtype, 32, block);
        ByteWriter.writeInt(1073741826L, 40, block);
        ByteWriter.writeInt(1073741826L, 44, block);
        final int map_phys = 48;
        ByteWriter.writeLong(mgrOid, map_phys, block);
        setFletcherChecksum(block);
        return block;
    }

    /**
     * Builds an object map root node at mapBlockNum with one record mapping oid to blockNum: a
     * 16-byte key of oid and 1, and a 16-byte value with blockSize at 4 and blockNum at 8. It uses
     * the same map-backed BPlusTree pattern as buildFsTreeBlock but with
     * VolumeWriter.DEFAULT_COMPARATOR.
     */
    public final byte[] buildObjectMapBlock(long mapBlockNum,
                                            long oid,
                                            long blockNum) {
        ValuePair[] entries = new ValuePair[1];
        byte[] block = newBlock(mapBlockNum, 1073741826);
        ByteWriter.writeInt(11L, 28, block);
        writeNodeHeader(block, 7, 448);
        writeBtreeFooter(16, 16, 18L, block);
        Long mapBlockKey = mapBlockNum;
        entries[0] = new ValuePair(mapBlockKey, block);

        LinkedHashMap<Long, byte[]> blocks = new LinkedHashMap<>(MapHelpers.mapCapacity(1));
        MapHelpers.putAll(blocks, entries);
        UsbBulkTransport btreeDev = new UsbBulkTransport(blockSize, blocks);
        BPlusTree omapTree = new BPlusTree(btreeDev, mapBlockNum, VolumeWriter.DEFAULT_COMPARATOR, "object map");

        byte[] omapKey = new byte[16];
        ByteWriter.writeLong(oid, 0, omapKey);
        ByteWriter.writeLong(1L, 8, omapKey);
        byte[] omapVal = new byte[16];
        ByteWriter.writeInt(blockSize, 4, omapVal);
        ByteWriter.writeLong(blockNum, 8, omapVal);
        omapTree.put(omapKey, omapVal);

        byte[] result = blocks.get(mapBlockNum);
        if (result != null) {
            // Rewriting the id and then computing the checksum last keeps the checksum valid over
            // the tree's changes.
            ByteWriter.writeLong(mapBlockNum, 8, result);
            setFletcherChecksum(result);
            return result;
        }
        Preconditions.fail("Required value was null.");
        return null;
    }

    /**
     * Builds an empty tree node with id oid: header and footer only, no records.
     */
    public final byte[] buildReaperBlock(long oid) {
        byte[] block = newBlock(oid, 2147483650L);
        ByteWriter.writeInt(9L, 28, block);
        writeNodeHeader(block, 7, 576);
        writeBtreeFooter(16, 8, 14L, block);
        setFletcherChecksum(block);
        return block;
    }

    /**
     * Builds the space manager block with id 1024. Its arrays start at 2520 and follow one another
     * with 8-byte alignment: chunkEntries 8-byte entries, chunkEntries 2-byte indices, spaceBlocks
     * 2-byte links, then bitmapBlocks 8-byte addresses, and the header stores where each begins.
     * With chunkEntries 2, spaceBlocks 3 and bitmapBlocks 2 they start at 2520, 2536, 2544 and
     * 2552 and end at 2568.
     */
    public final byte[] buildSpaceManagerBlock() {
        byte[] b = newBlock(1024L, 2147483653L);
        ByteWriter.writeInt(blockSize, 32, b);
        final int blocksPerChunk = 32768;
        ByteWriter.writeInt(blocksPerChunk, 36, b);
        final int chunksPerCib = 126;
        ByteWriter.writeInt(chunksPerCib, 40, b);
        // (4096 - 40) / 8 = 507 eight-byte entries fit after a 40-byte header.
        final int cabEntries = (blockSize - 40) / 8;
        ByteWriter.writeInt(cabEntries, 44, b);
        ByteWriter.writeLong(layout.blockCount, 48, b);
        ByteWriter.writeLong(layout.chunkCount, 56, b);
        int d = layout.descriptorBlocks;
        int m = layout.mapBlocks;
        int s = layout.spaceBlocks;
        long r = layout.reaperBlocks;
        ByteWriter.writeInt(layout.bitmapBlocks, 64, b);
        // Counts the blocks past the reserved end: blockCount 40000 with reservedEnd 21 gives
        // 39979.
        final long freeChunkCount = layout.blockCount - (d + 1L + m + s + r + 8L);
        ByteWriter.writeLong(freeChunkCount, 72, b);
        /* Arrays stored in this block start at offset 2520 */
        int groupDesc = 2520 + layout.chunkEntries * 8 + ((layout.chunkEntries * 2 + 7) / 8) * 8;
        int freeGroupDesc = groupDesc + ((s * 2 + 7) / 8) * 8;
        ByteWriter.writeInt(freeGroupDesc, 80, b);
        int chunkInfo = ((layout.chunkEntries * 2 + 7) / 8) * 8;
        ByteWriter.writeInt(freeGroupDesc + (layout.bitmapBlocks * 8), 128, b);
        ByteWriter.writeInt(1L, 144, b);
        final int freeChunkCount1Bit = 16;
        ByteWriter.writeInt(freeChunkCount1Bit, 148, b);
        ByteWriter.writeLong(layout.reaperBlocks, 152, b);
        ByteWriter.writeInt(layout.chunkEntries, 160, b);
        ByteWriter.writeInt(layout.spaceBlocks, 164, b);
        ByteWriter.writeLong(1L + d + m, 168, b);
        ByteWriter.writeLong(1L + d + m + s, 176, b);
        ByteWriter.writeLong(1027L, 208, b);
        ByteWriter.writeShort(b, 224, layout.spaceIndexAlt);
        ByteWriter.writeLong(1029L, 248, b);
        ByteWriter.writeShort(b, 264, layout.spaceIndex);

        final int chunkInfoGroup = 320;
        // Head and tail of the link chain: when chunkEntries < spaceBlocks the chain runs from
        // slot chunkEntries to slot spaceBlocks - 1; otherwise both are 65535.
        ByteWriter.writeShort(b, chunkInfoGroup, layout.chunkEntries < s ? layout.chunkEntries : 65535);
        ByteWriter.writeShort(b, chunkInfoGroup + 2, layout.chunkEntries < s ? layout.spaceBlocks - 1 : 65535);

        int cibStart = 2520;
        int cibEnd = cibStart + layout.chunkEntries * 8;
        ByteWriter.writeInt(cibStart, 324, b);
        ByteWriter.writeInt(cibEnd, 328, b);
        ByteWriter.writeInt(cibEnd + chunkInfo, 332, b);
        ByteWriter.writeInt(1L, 336, b);
        final int cibNestedCabIndex = cibStart;
        ByteWriter.writeInt(cibNestedCabIndex, 340, b);

        // Each of the first chunkEntries slots gets the 8-byte value 1 and a 2-byte index equal to
        // its position.
        for (int idx = 0; idx < layout.chunkEntries; idx++) {
            long chunkBase = 1;
            ByteWriter.writeLong(chunkBase, cibNestedCabIndex + 8 * idx, b);
            ByteWriter.writeShort(b, cibEnd + (2 * idx), idx);
        }

        // Slots from chunkEntries up to spaceBlocks - 2 link to the next slot, and all others hold
        // 65535: with chunkEntries 1 and spaceBlocks 4 the shorts are 65535, 2, 3, 65535, a chain
        // from 1 to 2 to 3 that matches the head 1 and tail 3 written at 320.
        for (int i = 0; i < layout.spaceBlocks; i++) {
            int val;
            if ((i >= layout.chunkEntries && i < layout.spaceBlocks - 1)) {
                val = (i + 1);
            } else {
                val = 65535;
            }
            ByteWriter.writeShort(b, groupDesc + (2 * i), val);
        }

        for (int idx = 0; idx < layout.bitmapBlocks; idx++) {
            // These addresses are where buildChunkInfoBlock places its blocks, 1 + d + m + s +
            // index.
            long chunkBase = d + 1L + m + s + idx;
            ByteWriter.writeLong(chunkBase, freeGroupDesc + 8 * idx, b);
        }
        setFletcherChecksum(b);
        return b;
    }

    /**
     * Fills 16 random bytes, then forces the version nibble to 4 and the top two bits of byte 8 to
     * binary 10, the layout of a random version 4 UUID.
     */
    public final byte[] newRandomUuid() {
        byte[] uuid = new byte[16];
        byte[] uuidOut = random.nextBytes(uuid);
        uuidOut[6] = (byte)(uuidOut[6] & 0x0F | 0x40);
        uuidOut[8] = (byte)(uuidOut[8] & 0x3F | 0x80);
        return uuidOut;
    }

    /**
     * Builds the volume superblock with id 1026, the id the container superblock stores at 184. It
     * links the other objects: root inode 2 at 116, extentRefOid at 128, the fs tree block id 1028
     * at 136, fsTreeOid at 144 and spaceManagerOid at 152.
     */
    public final byte[] buildVolumeSuperblock() {
        byte[] b = newBlock(1026L, 13L);
        final int apsbMagic = 0x42535041;
        ByteWriter.writeInt(apsbMagic, 32, b);
        ByteWriter.writeLong(2L, 40, b);
        ByteWriter.writeLong(1L, 56, b);
        ByteWriter.writeLong(5L, 88, b);
        ArrayUtils.copyInto(96, 0, 12, VolumeDefaults.HEADER_TEMPLATE, b);

        final int rootDirInoOid = 2;
        ByteWriter.writeInt(rootDirInoOid, 116, b);
        ByteWriter.writeInt(1073741826, 120, b);
        ByteWriter.writeInt(1073741826, 124, b);
        ByteWriter.writeLong(extentRefOid, 128, b);
        ByteWriter.writeLong(1028L, 136, b);
        ByteWriter.writeLong(fsTreeOid, 144, b);
        ByteWriter.writeLong(spaceManagerOid, 152, b);
        ByteWriter.writeLong(16L, 176, b);
        ArrayUtils.copyInto(240, 0, 12, volumeUuid, b);

        // creationTime appears twice, at 256 and 304, each followed by the value 1.
        ByteWriter.writeLong(creationTime, 256, b);
        ByteWriter.writeLong(1L, 264, b);
        byte[] text = "engine-disk apfs format (1)".getBytes(TextCharsets.USASCII);
        ArrayUtils.copyInto(272, 0, 12, text, b);
        ByteWriter.writeLong(creationTime, 304, b);
        ByteWriter.writeLong(1L, 312, b);
        // The label goes in as UTF-8 bytes from offset 704.
        byte[] labelText = volumeSpec.volumeLabel.getBytes(TextCharsets.UTF8);
        ArrayUtils.copyInto(704, 0, 12, labelText, b);
        int caseInsensitive = 3;
        ByteWriter.writeInt(caseInsensitive, 960, b);
        ByteWriter.writeInt(1073741826L, 1040, b);
        setFletcherChecksum(b);
        return b;
    }

    /**
     * Converts a position in 4096-byte blocks to a device block past volumeOffsetSectors: with
     * 512-byte device blocks, block 3 at offset 2048 lands at 2048 + 3 * 4096 / 512 = 2072.
     * Multiplying before dividing keeps the result exact whenever the device block size divides
     * 4096.
     */
    public final void writeBlock(long blockNum, String context, byte[] data) {
        try {
            // Rejects data that is not a whole number of device blocks, naming the context and the
            // byte count.
            if (data.length % deviceBlockSize != 0) {
                throw new IllegalStateException(context + ": " + data.length + " bytes");
            }
            long deviceBlockOffset = volumeSpec.volumeOffsetSectors + blockNum * blockSize / deviceBlockSize;
            WriteResult result = blockDevice.writeBlock(deviceBlockOffset, data);
            if (result instanceof WriteSuccess) {
                return;
            }
            if (result instanceof Failure) {
                throw new BlockWriteException(new WriteFailure(context, ((Failure) result).error));
            }
            Diagnostics.unreachable();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ---- the GPT preset format's names for the same steps (GptFormatter.formatPartition) ----

    /** The eight metadata blocks after the internal pool, under the preset writer's names. */
    public final long containerOmapOid;
    public final long containerOmapTreeOid;
    /** The volume superblock's apfs_omap_oid (offset 128). */
    public final long volumeOmapOid;
    public final long volumeOmapTreeOid;
    /** The volume superblock's extentref_tree_oid (offset 144). */
    public final long extentRefTreeOid;
    /** The volume superblock's snap_meta_tree_oid (offset 152). */
    public final long snapshotTreeOid;
    /** Where the file-system tree (virtual id 1028) is stored. */
    public final long rootTreeOid;
    /** Where the volume superblock (virtual id 1026) is stored. */
    public final long volumeSuperblockOid;

    /**
     * Marks the blocks the new metadata takes: writes the chunk bitmaps, whose addresses the
     * chunk-info blocks record. The object ids themselves are fixed by the constructor.
     */
    public final void allocateObjects() {
        writeChunkBitmaps();
    }

    /** buildChunkInfoBlock. */
    public final byte[] chunkInfo(int chunkIndex) {
        return buildChunkInfoBlock(chunkIndex);
    }

    /** buildCheckpointMapBlock: an object map object (flags, tree types, tree oid). */
    public final byte[] objectMap(long mapOid, long treeOid, long flags) {
        return buildCheckpointMapBlock(mapOid, treeOid, flags);
    }

    /** buildObjectMapBlock: an object-map tree node mapping oid to block. */
    public final byte[] omapTree(long treeBlock, long oid, long block) {
        return buildObjectMapBlock(treeBlock, oid, block);
    }

    /** newBlock. */
    public final byte[] emptyNode(long oid, long type) {
        return newBlock(oid, type);
    }

    /** writeNodeHeader. */
    public final void setNodeFlags(byte[] block, int flags, int keyLength) {
        writeNodeHeader(block, flags, keyLength);
    }

    /** writeBtreeFooter. */
    public final void setTableSpace(int keyCount, int valueCount, long nodeFlags, byte[] block) {
        writeBtreeFooter(keyCount, valueCount, nodeFlags, block);
    }

    /** setFletcherChecksum. */
    public static void sealChecksum(byte[] block) {
        setFletcherChecksum(block);
    }

    /** buildFsTreeBlock. */
    public final byte[] fsTreeBlock() {
        return buildFsTreeBlock();
    }

    /** buildVolumeSuperblock. */
    public final byte[] volumeSuperblock() {
        return buildVolumeSuperblock();
    }

    /** buildSpaceManagerBlock. */
    public final byte[] spacemanBlock() {
        return buildSpaceManagerBlock();
    }

    /** buildReaperBlock: an empty free-queue tree node (ids 1027 and 1029). */
    public final byte[] checkpointObject(long oid) {
        return buildReaperBlock(oid);
    }

    /** buildBlockMappingBlock. */
    public final byte[] checkpointMap() {
        return buildBlockMappingBlock();
    }

    /** buildContainerSuperblock. */
    public final byte[] containerSuperblock() {
        return buildContainerSuperblock();
    }

    /* Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end; the method never actually returns.
        throw (T) thrown;
    }
}
