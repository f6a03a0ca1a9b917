/*
 * Builds the structures of a new HFS+ volume and writes them, with file data, in sequence to a
 * BlockDevice. The constructor derives the block sizes, a clamped creation time and an expected
 * byte total. The build methods return byte arrays or node maps. writeStream and writeBlock send
 * bytes to the device; every write must be aligned to the device block size, and each success
 * advances bytesWritten and reports progress against totalSize. Catalog IDs 16 and 17, the
 * header's file count and its next ID all follow the journal branch.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;

/**
 * Writes all structures and file data sequentially into a [BlockDevice].
 */
public final class HfsVolumeBuilder {
    /**
     * Only writeBlock changes this, and only after a successful write, so a failed block is never
     * counted.
     */
    public long bytesWritten;
    public final BlockDevice store;
    public final HfsPlusFormatParams header;
    public final VolumeGeometry geometry;
    public final int blockSize;
    public final int allocationBlockSize;
    public final String volumeName;
    /**
     * Unix seconds plus a fixed offset, clamped to 0..4294967295 so the value fits an unsigned
     * 32-bit field; the later (int) casts keep the low 32 bits.
     */
    public final long createTime;
    public final long totalSize;

    public HfsVolumeBuilder(BlockDevice store, HfsPlusFormatParams header, VolumeGeometry geometry) {
        this.store = store;
        this.header = header;
        this.geometry = geometry;
        this.blockSize = store.getBlockSize();
        this.allocationBlockSize = geometry.blockSize;
        this.volumeName = NormalizedName.normalize(header.volumeLabel);
        this.createTime = MathUtils.clamp(header.nowMillis / 1000L + 2082844800L, 0L, 4294967295L);
        // Expected number of bytes written, used for progress reporting.
        long allocSize = allocationBlockSize;
        // The bitmap blocks, plus one allocation block, plus two more when journaled. Example:
        // 4096-byte blocks, 2 bitmap blocks, journaled: 8192 + 4096 + 8192 = 20480 bytes.
        long metadataSize = geometry.bitmapBlocks * allocSize + allocSize + (geometry.isJournaled() ? allocSize * 2L : 0L);
        long forksSize = 0L;
        Iterator iterator = CollectionUtils.listOfVarargs(new ForkData[]{geometry.extentsFork, geometry.attributesFork, geometry.catalogFork}).iterator();
        while (iterator.hasNext()) {
            forksSize += ((ForkData) iterator.next()).length();
        }
        long totalBytes = geometry.totalBytes;
        long sectorSize = blockSize;
        this.totalSize = totalBytes - (totalBytes - 1024L) / sectorSize * sectorSize + (metadataSize + forksSize);
    }

    /** markBits under the name the bitmap chunk writer uses. */
    public static void setBits(long startBlock, byte[] bitmap, long fromBlock, long toBlock) {
        markBits(startBlock, bitmap, fromBlock, toBlock);
    }

    // Allocation bitmap
    public static void markBits(long startBlock, byte[] bitmap, long totalBlocks, long overflow) {
        // Sets bits, most significant first, for blocks from max(totalBlocks, startBlock) up to
        // but not including min(overflow, startBlock + bitmap.length*8); bit 0 stands for
        // startBlock. Bits are OR'ed in and never cleared, and an empty range changes nothing.
        // Example: startBlock 0, totalBlocks 10, overflow 12, a 2-byte bitmap: blocks 10 and 11
        // fall in byte 1, bits 2 and 3, so byte 1 gains 0x30.
        for (long i = Math.max(totalBlocks, startBlock); i < Math.min(overflow, bitmap.length * 8L + startBlock); i++) {
            long offset = i - startBlock;
            int containingByte = (int) (offset / 8);
            int containingBit = (int) (offset % 8);
            bitmap[containingByte] = (byte) (0x80 >> containingBit | bitmap[containingByte]);
        }
    }

    /**
     * Returns a one-entry map with a nodeSize buffer (big-endian) at key 0. nodeSize must be at
     * least 256, or the fixed-offset writes throw IndexOutOfBoundsException. The node count is
     * fork.length()/nodeSize and the free count is one less; for example, 65536 bytes with
     * 4096-byte nodes gives 16 nodes and 15 free.
     */
    public static LinkedHashMap createBootSector(ForkData fork, int maxKeySize, int maxRecords, int nodeType) {
        // First node of an empty B-tree, keyed by its offset in the fork.
        int nodeSize = fork.nodeSize;
        ByteBuffer node = ByteBuffer.allocate(nodeSize);
        node
                .put(8, (byte) 0x01)
                .putShort(10, (short) 3)
        ;
        node
                .putShort(32, (short) nodeSize) // nodeSize
                .putShort(34, (short) maxKeySize)
                .putInt(36, (int) (fork.length() / nodeSize))
                .putInt(40, (int) (fork.length() / nodeSize - 1L))
                .putInt(46, (int) fork.length())
                .put(51, (byte) nodeType)
                .putInt(52, maxRecords)
        ;
        // Offsets stored from the end of the node.
        node
                .putShort(nodeSize - 2, (short) 14)
                .putShort(nodeSize - 4, (short) 120)
                .putShort(nodeSize - 6, (short) 248)
                .putShort(nodeSize - 8, (short) (nodeSize - 8))
        ;
        // Sets the top bit of the record at 248, in the same bit order markBits uses. This marks
        // index 0, the node built here, as taken, which agrees with the free count above.
        node.put(248, (byte) 0x80);
        BlockRef[] entries = new BlockRef[1];
        entries[0] = new BlockRef(0L, node.array());
        LinkedHashMap map = new LinkedHashMap<>(StringResources.mapCapacity(1));
        StringResources.putAll(map, entries);
        return map;
    }

    // Structure-level methods, creation and writing
    public static void putExtent(ByteBuffer target, int offset, long startBlock, long blockCount, long logicalSize, long clumpSize) {
        // Writes 24 bytes describing a fork held in one contiguous extent, so blockCount fills
        // both the total and the first extent's count. Values keep their low 32 bits, and the
        // write uses the target's byte order.
        target
                .putLong(offset, logicalSize) // logicalSize
                .putInt(offset + 8, (int) clumpSize) // clumpSize
                .putInt(offset + 12, (int) blockCount) // totalBlocks
                .putInt(offset + 16, (int) startBlock) // startBlock
                .putInt(offset + 20, (int) blockCount) // blockCount
        ;
    }

    /**
     * Builds the catalog from the header node and then inserts, in list order, the root folder and
     * thread records and, when journaled, the records for two journal files.
     */
    public final LinkedHashMap buildCatalog() {
        // Build the header node.
        LinkedHashMap nodes = createBootSector(geometry.catalogFork, 516, 0x6, 0xCF);
        BTree catalog = new BTree("catalog", new ExtentLookup(11, nodes, this));
        String volumeName = this.volumeName;

        // Build reserved entries.
        ByteBuffer rootRecord = ByteBuffer.allocate(88);
        // The count at offset 4 is 2 only when the journal branch below adds its two file records.
        // The 2 at offset 8 is the ID that keys the root thread and that the journal files are
        // keyed under.
        rootRecord.putShort(0, (short) 1).putInt(4, geometry.isJournaled() ? 2 : 0);
        rootRecord.putInt(8, 2);
        int createDate = (int) createTime;
        rootRecord.putInt(12, createDate).putInt(16, createDate);
        rootRecord.putInt(32, 99).putInt(36, 99).putShort(42, (short) 0x41ED); // mode: directory, 0755
        byte[][] records = new byte[2][];
        // The root node.
        records[0] = ArrayUtils.concat(ByteWriter.encodeTaggedString(1L, volumeName), rootRecord.array());
        records[1] = ArrayUtils.concat(ByteWriter.encodeTaggedString(2L, ""), ByteWriter.encodeTaggedIntString(3, 1L, volumeName));
        ArrayList buffer = CollectionUtils.varargsArrayList(records);

        // Add journal entries, if they exist.
        if (geometry.isJournaled()) {
            // The journal data starts one block after its info block and spans journalBlocks.
            buffer.add(ArrayUtils.concat(
                    ByteWriter.encodeTaggedString(2L, ".journal"),
                    buildForkData(16L, geometry.journalInfoBlock + 1L, geometry.journalBlocks)
            ));
            buffer.add(ArrayUtils.concat(
                    ByteWriter.encodeTaggedString(2L, ".journal_info_block"),
                    buildForkData(17L, geometry.journalInfoBlock, 1L)
            ));
            buffer.add(ArrayUtils.concat(
                    ByteWriter.encodeTaggedString(16L, ""),
                    ByteWriter.encodeTaggedIntString(4, 2L, ".journal")
            ));
            buffer.add(ArrayUtils.concat(
                    ByteWriter.encodeTaggedString(17L, ""),
                    ByteWriter.encodeTaggedIntString(4, 2L, ".journal_info_block")
            ));
        }

        // Insert into the catalog B-tree.
        for (Object record : buffer) {
            byte[] key = (byte[]) record;
            // Reads the key back: a big-endian 32-bit ID at 2, a 16-bit count at 6, then that many
            // 16-bit units from 8. The whole concatenated record is passed as the key.
            long id = ByteReader2.readUint32BE(0x2, key);
            int nameLen = ByteReader2.readUint16BE(0x6, key);
            char[] name = new char[nameLen];
            for (int i = 0; i < nameLen; i++) {
                name[i] = (char) ByteReader2.readUint16BE(i * 2 + 0x8, key);
            }
            catalog.insert(key, new CatalogEntry(id, new String(name), this));
        }

        // Merge the nodes built by the B-tree: its node numbers become byte offsets in the fork.
        for (Object staged : catalog.nodeCache.entrySet()) {
            Map.Entry node = (Map.Entry) staged;
            nodes.put(((Number) node.getKey()).longValue() * geometry.catalogFork.nodeSize, node.getValue());
        }
        return nodes;
    }

    /**
     * Builds a 248-byte file record whose single extent has a logical size of blockCount *
     * allocationBlockSize, computed as a long, and a clump size of 0.
     */
    public final byte[] buildForkData(long fileId, long startBlock, long blockCount) {
        ByteBuffer record = ByteBuffer.allocate(248);
        record.putShort(0, (short) 2).putShort(2, (short) 2).putInt(8, (int) fileId);
        int createDate = (int) createTime;
        record.putInt(12, createDate).putInt(16, createDate);
        record.putShort(42, (short) -32768).putInt(44, 1);
        record.putInt(48, 1785884268).putInt(52, 1751544619).putShort(56, (short) 20480);
        putExtent(record, 88, startBlock, blockCount, blockCount * allocationBlockSize, 0L);
        return record.array();
    }

    /**
     * One allocation block long and little-endian, unlike the other structures;
     * allocationBlockSize must be at least 48. The buffer size is the device block size, but never
     * less than 512.
     */
    public final byte[] buildJournalInfo() {
        int journalBufferSize = Math.max(blockSize, 512);
        ByteBuffer buffer = ByteBuffer.allocate(allocationBlockSize).order(ByteOrder.LITTLE_ENDIAN);
        buffer
                .putInt(0, 0x4A4E4C78)
                .putInt(4, 0x12345678)
                .putLong(8, journalBufferSize)
                .putLong(16, journalBufferSize)
                .putLong(24, geometry.journalBlocks * allocationBlockSize)
                .putInt(32, Math.max(4096, journalBufferSize))
                .putInt(40, journalBufferSize)
                .putInt(44, 1)
        ;

        // Checksum over the first 44 bytes, stored at offset 36
        int checksum = 0;
        // The field at 36 is still zero when the loop reads it, so the sum has to come before the
        // putInt below; changing bytes 0..43 afterwards would leave the stored value stale.
        byte[] bytes = buffer.array();
        for (byte aByte : Arrays.copyOf(bytes, 11*4)) {
            int shift = checksum << 8;
            int plus = checksum + Byte.toUnsignedInt(aByte);
            // Adds the unsigned byte and XORs with the previous value shifted left by 8, with
            // 32-bit wraparound. Example: bytes 0x01 then 0x02 give 1, then (1 + 2) ^ 0x100 =
            // 0x103.
            checksum = plus ^ shift;
        }
        buffer.putInt(8 * 4 + 4, (int) Integer.toUnsignedLong(~checksum));

        return buffer.array();
    }

    // File content methods, piecewise creation and writing
    public final void writeStream(long offset, long length, String name, BinaryOperation dataProvider) {
        // Writes in chunks of up to 1 MiB, each filled by dataProvider for its position in the
        // stream. Because writeBlock rejects misaligned input, offset and length must fit the
        // device block size. Example: 2.5 MiB gives chunks at 0, 1048576 and 2097152; length 0
        // writes nothing.
        long written = 0;
        while (written < length) {
            int chunkSize = (int) Math.min(1048576, length - written);
            byte[] buffer = new byte[chunkSize];
            dataProvider.invoke(written, buffer);
            writeBlock(offset + written, name, buffer);
            written += chunkSize;
        }
    }

    /**
     * Block 10 with 4096-byte blocks starts at byte 40960.
     */
    public final void writeStream(ForkData fork, String name, LinkedHashMap pendingExtents) {
        writeStream(fork.startBlock * allocationBlockSize, fork.length(), name, new ForkDataProvider(10, fork, pendingExtents));
    }

    public final byte[] buildVolumeHeader() {
        ByteBuffer buffer = ByteBuffer.allocate(512);
        long totalAllocBlocks = geometry.totalBlocks;
        ForkData catalog = geometry.catalogFork;

        buffer.putShort(0, (short) 0x482B); // signature: "H+" (HFS+)
        buffer.putShort(2, (short) 4);
        buffer.putInt(4, (int) (geometry.isJournaled() ? 2147492096L : 2147483904L));
        buffer.putInt(8, (int) (geometry.isJournaled() ? 1212568394L : 825241136L));
        buffer.putInt(12, (int) geometry.journalInfoBlock);
        buffer.putInt(16, (int) MathUtils.clamp((header.nowMillis + header.localOffsetMillis) / 1000L + 2082844800L, 0L, 4294967295L));
        int createDate = (int) createTime;
        buffer.putInt(20, createDate);
        buffer.putInt(28, createDate);
        buffer.putInt(32, geometry.isJournaled() ? 2 : 0);
        // Free blocks are the total minus the end of the catalog fork and reservedBlocks. Example:
        // 1000 total, catalog at 50 for 20 blocks, 2 reserved gives 928.
        buffer
                .putInt(40, allocationBlockSize)
                .putInt(44, (int) totalAllocBlocks)
                .putInt(48, (int) (
                        totalAllocBlocks
                                - (catalog.startBlock + catalog.blockCount)
                                - geometry.reservedBlocks
                ))
        ;
        buffer.putInt(52, (int) (catalog.startBlock + catalog.blockCount));
        buffer.putInt(56, 65536).putInt(60, 65536);
        // IDs 16 and 17 belong to the journal files when journaled, so the next ID is 18;
        // otherwise it is 16.
        buffer.putInt(64, (int) (geometry.isJournaled() ? 18L : 16L));
        buffer.putLong(72, 1L);
        buffer.putLong(104, header.volumeId);
        // Allocation bitmap fork, starting at block 1
        long bitmapLength = geometry.bitmapBlocks * allocationBlockSize;
        putExtent(buffer, 112, 1L, geometry.bitmapBlocks, bitmapLength, bitmapLength);

        BlockRef[] forks = new BlockRef[3];
        forks[0] = new BlockRef(192, geometry.extentsFork);
        forks[1] = new BlockRef(272, catalog);
        forks[2] = new BlockRef(352, geometry.attributesFork);
        for (BlockRef entry : (List<BlockRef>) CollectionUtils.listOfVarargs(forks)) {
            int offset = ((Number) entry.first).intValue();
            ForkData fork = (ForkData) entry.second;
            putExtent(buffer, offset, fork.startBlock, fork.blockCount, fork.length(), fork.length());
        }

        return buffer.array();
    }

    // Metadata block writing
    public final void writeBlock(long offset, String type, byte[] data) {
        // The device block is volumeOffsetSectors plus offset / blockSize. Example: 512-byte
        // blocks, offset 4096 and 2048 sectors give block 2056. Misalignment throws
        // IllegalStateException, and a WriteFailure becomes a BlockWriteException carrying type.
        try {
            if (offset % blockSize != 0 || data.length % blockSize != 0)
                throw new IllegalStateException(type + " at " + offset + ", " + data.length + " bytes");
            long blockNumber = header.volumeOffsetSectors + offset / blockSize;
            WriteResult result = store.write(blockNumber, data);
            if (result instanceof WriteSuccess) {
                bytesWritten += data.length;
                header.onBytes.report(bytesWritten, totalSize);
            } else if (result instanceof Failure) {
                throw new BlockWriteException(new WriteFailure(type, ((Failure) result).error));
            } else {
                Assertions.unreachable();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any Throwable is thrown without a throws clause. The
        // return type only lets callers write throw; the method never returns.
        throw (T) thrown;
    }
}
