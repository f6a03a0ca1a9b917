/*
 * Keeps an inode's logical-to-physical block map in memory as Extent objects keyed by logical
 * start, read from the tree whose root sits at byte 40 of the block data. The constructor walks
 * the stored tree once through loadNode, collecting leaf extents into extents and index-node block
 * numbers into metaBlocks. getBlock, setBlockRange and setBlockAt only read or edit that map.
 * flush writes it back: it frees the old index blocks, merges and splits extents, then stores up
 * to four in the root or builds leaf and index blocks through allocateNode. The inherited offset
 * counter rises for each block mapped or allocated and falls for each block freed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ExtentTree extends DataTree {
    /**
     * The Transaction given to the constructor; every block allocation, free, read and write goes
     * through it.
     */
    public final Transaction fs;
    public final long inodeNumber;
    /**
     * Long logical start block to Extent; setBlockRange splits any entry covering the block it
     * remaps, so that block is then held by one entry only.
     */
    public final TreeMap extents;
    /** The block a planned tree spills its extents into beyond the inode (null: none). */
    public Long overflowBlock;
    /**
     * Block numbers of index nodes below the root, filled by loadNode and allocateNode; flush
     * frees every one of them before it builds a new tree.
     */
    public final ArrayList metaBlocks;

    public ExtentTree(Transaction transaction, long inodeNumber, byte[] blockData) {
        super(transaction, blockData);
        this.fs = transaction;
        this.inodeNumber = inodeNumber;
        this.extents = new TreeMap();
        this.metaBlocks = new ArrayList();
        // The root starts at byte 40. A parent depth of 6 allows root depths 0 to 5, and each
        // child must be shallower than its parent, so the recursion always ends.
        this.loadNode(blockData, 40, 6);
    }

    /**
     * Drops every mapping at or beyond logicalBlock, freeing its physical blocks and keeping the
     * part of a straddling extent that lies below the cut. Matching extents are gathered into a
     * list first because the map is changed while they are handled. Example: extent at 10,
     * physical 100, length 5, cut at 12: blocks 102 to 104 are freed, offset drops by 3, and an
     * extent at 10 of length 2 replaces it.
     */
    @Override
    public final void setBlockAt(long logicalBlock) {
        Iterable truncatedExtents = this.extents.values();
        Collection destination = new ArrayList();
        for (Object item : truncatedExtents) {
            Extent extent = (Extent) item;
            if (extent.logical + extent.length > logicalBlock) destination.add(item);
        }
        for (Object truncConv : (List) destination) {
            Extent extent = (Extent) truncConv;
            long oldLen = extent.length;
            long extentStart = extent.logical;
            long freeStart = Math.max(extentStart, logicalBlock);
            long extPhysicalEnd = extentStart + oldLen;
            long freeLen = extPhysicalEnd - freeStart;
            for (long i = freeStart; i < extPhysicalEnd; i++) {
                long block = (extent.physical + i) - extentStart;
                this.fs.freeBlock(block);
            }
            this.offset -= freeLen;
            this.extents.remove(extentStart);
            // Only an extent that starts below the cut keeps a head; one starting at or after it
            // is removed whole.
            if (freeStart > extentStart) {
                this.extents.put(extentStart, new Extent(extent.logical, extent.physical, freeStart - extent.logical, extent.unwritten));
            }
        }
    }

    /**
     * floorEntry picks the extent with the greatest start not above index, and index must also
     * fall before that extent's end. Example: extent at 10, physical 100, length 5: index 12 gives
     * 102, while index 15, or any index below the first start, gives null.
     */
    @Override
    public final BlockMapping getBlock(long index) {
        Map.Entry entry = this.extents.floorEntry(index);
        Extent extent = entry != null ? (Extent) entry.getValue() : null;
        if (extent == null) return null;
        long start = extent.logical;
        if (index >= extent.length + start) return null;
        return new BlockMapping((extent.physical + index) - start, extent.unwritten);
    }

    /**
     * Maps the single block newExtentLogical to newExtentPhysical as a written one-block extent.
     * If an extent already covers that block, it is split into a head before and a tail after, and
     * offset stays the same; otherwise offset grows by one. Example: extent at 10, physical 100,
     * length 5, remapping 12 to 500 leaves 10 at 100 for 2 blocks, 12 at 500 for 1, and 13 at 103
     * for 2.
     */
    @Override
    public final void setBlockRange(long newExtentLogical, long newExtentPhysical) {
        Map.Entry entry = this.extents.floorEntry(newExtentLogical);
        Extent origExt = entry != null ? (Extent) entry.getValue() : null;
        if (origExt != null && newExtentLogical < origExt.length + origExt.logical) {
            long origLen = origExt.length;
            long origLogical = origExt.logical;
            this.extents.remove(origLogical);
            if (newExtentLogical > origLogical) {
                this.extents.put(origLogical, new Extent(origExt.logical, origExt.physical, newExtentLogical - origLogical, origExt.unwritten));
            }
            // Count of blocks from newExtentLogical to the old extent's end, including the
            // remapped block; the tail takes the rest.
            long endLogical = (origLen + origLogical) - newExtentLogical;
            long tailLen = endLogical - 1;
            if (tailLen > 0) {
                long tailLogical = newExtentLogical + 1;
                long tailPhysical = ((origExt.physical + newExtentLogical) + 1) - origLogical;
                this.extents.put(tailLogical, new Extent(tailLogical, tailPhysical, tailLen, origExt.unwritten));
            }
        } else {
            this.offset++;
        }

        // Contiguous one-block entries added here are joined with their neighbours by the merge
        // step in flush.
        this.extents.put(newExtentLogical, new Extent(newExtentLogical, newExtentPhysical, 1L, false));
    }

    @Override
    public final void flush() {
        Transaction fs = this.fs;
        Ext4Volume volume = fs.volume;
        ArrayList blocks = this.metaBlocks;

        // Old index blocks are freed before any new ones are allocated. After flush, metaBlocks
        // therefore lists only the blocks of the tree just written, and offset counts each of them
        // once.
        Iterator iterator = blocks.iterator();
        while (iterator.hasNext()) {
            long blockToFree = ((Number) iterator.next()).longValue();
            fs.freeBlock(blockToFree);
        }
        this.offset -= blocks.size();
        blocks.clear();
        ArrayList list = new ArrayList();
        // The TreeMap yields extents in logical order. An extent merges into the previous one when
        // the unwritten flags match and both its logical and physical ranges continue it. Example:
        // 0 at 100 for 3 blocks and 3 at 103 for 2 become 0 at 100 for 5.
        for (Object extent : this.extents.values()) {
            Extent extent1 = (Extent) extent;
            Extent last = (Extent) ListUtils.lastOrNull(list);
            boolean isMergeable = false;
            if (last != null) {
                long lastLen = last.length;
                if (last.unwritten == extent1.unwritten && last.logical + lastLen == extent1.logical) {
                    isMergeable = last.physical + lastLen == extent1.physical;
                }
            }

            if (isMergeable) {
                list.set(list.size() - 1, new Extent(last.logical, last.physical, last.length + extent1.length, extent1.unwritten));
            } else {
                list.add(extent1);
            }
        }

        ArrayList list2 = new ArrayList();
        for (Object element : list) {
            Extent extent = (Extent) element;

            // unwritten extents hold at most 32767 blocks, written ones 32768
            long max = (long) (extent.unwritten ? 32767 : 32768);

            // Cuts each extent into pieces of at most max blocks, moving logical and physical
            // starts forward by the same amount. Example: a written extent of 70000 blocks becomes
            // pieces of 32768, 32768 and 4464.
            long j = 0;
            while (j < extent.length) {
                long j2 = max;
                long min = Math.min(j2, extent.length - j);

                list2.add(new Extent(extent.logical + j, extent.physical + j, min, extent.unwritten));
                j += min;
                max = j2;
            }
        }


        byte[] rootBlock = this.blockData;
        // Bytes 40 to 99 form the root: a 12-byte header and four 12-byte entries. They are
        // cleared so unused slots read as zero.
        Arrays.fill(rootBlock, 40, 100, (byte) 0);

        // Four extents or fewer fit in the root itself as a depth-0 leaf, with no extra blocks
        // allocated.
        if (list2.size() <= 4) {
            writeHeader(rootBlock, 40, list2.size(), 4, 0);

            int i = 0;
            for (Object extent : list2) {
                Extent extent1 = (Extent) extent;
                int offset = i + 1;
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                // Entry i lies 12 * (i + 1) bytes past the root start, the same layout loadNode
                // reads.
                writeExtent(rootBlock, 40 + (i + 1) * 12, extent1);
                i = offset;
            }

            // The inherited flush runs only once the root bytes hold the new header and entries.
            super.flush();

        } else {

            int maxChunkSize = volume.maxDirEntries;
            // Too many for the root: extents are grouped by volume.maxDirEntries, and each group
            // goes to a new leaf block allocated near its first extent's physical block. Each leaf
            // yields a pair of its first logical block and its block number.
            List leaf = ListUtils.chunked(maxChunkSize, list2);
            ArrayList list3 = new ArrayList(CollectionUtils.sizeOrDefault(leaf, 10));

            for (Object chunk : (List) leaf) {
                list3.add(allocateNode(((Extent) ListUtils.first((List) chunk)).physical, ((Extent) ListUtils.first((List) chunk)).logical, 0, new ExtentLookup(15, (List) chunk, this)));
            }

            // Each pass puts the current nodes under new index blocks one level up, until at most
            // four remain for the root, and fill ends as the root's depth. Example: if
            // maxDirEntries were 100, 500 extents give 5 leaves and one pass gives 1 index node,
            // so the root has depth 2.
            int fill = 1;
            while (list3.size() > 4) {
                int maxChunkSize2 = volume.maxDirEntries;
                List parent = ListUtils.chunked(maxChunkSize2, list3);
                ArrayList list4 = new ArrayList(CollectionUtils.sizeOrDefault(parent, 10));

                for (Object chunk2 : (List) parent) {
                    list4.add(allocateNode(((Number) ((Pair) ListUtils.first((List) chunk2)).second).longValue(), ((Number) ((Pair) ListUtils.first((List) chunk2)).first).longValue(), fill, new RecordEncoder((List) chunk2, this)));
                }

                list3 = list4;
                fill++;
            }

            writeHeader(rootBlock, 40, list3.size(), 4, fill);

            int i2 = 0;
            for (Object entry : list3) {
                Pair entry2 = (Pair) entry;
                int offset = i2 + 1;
                if (i2 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }

                // Each root index entry holds the child's first logical block at +0, the low 32
                // bits of its block number at +4 and the high bits at +8, matching what loadNode
                // reads for index nodes.
                int off = 40 + (i2 + 1) * 12;
                long block = ((Number) ((Pair) entry2).first).longValue();
                long idx = ((Number) ((Pair) entry2).second).longValue();

                Map map = Ext4Volume.compatFeatures;
                FsUtils.writeIntLE(block, off, rootBlock);
                FsUtils.writeIntLE(idx & 4294967295L, off + 4, rootBlock);
                FsUtils.writeShortLE(rootBlock, off + 8, (int) (idx >>> 32));
                i2 = offset;
            }

            super.flush();
        }
    }

    /**
     * Allocates one block near goal and has builder fill it and return its entry count. It then
     * writes a header with room for volume.maxDirEntries entries at the given depth. The block is
     * counted in offset and added to metaBlocks so the next flush frees it. It returns the pair of
     * logical and the new block number, which the parent level stores.
     */
    public final Pair allocateNode(long goal, long logical, int depth, Transform builder) {
        Transaction fs = this.fs;
        long newBlockNum = fs.allocateBlock(goal);
        this.offset++;
        this.metaBlocks.add(Long.valueOf(newBlockNum));
        Ext4Volume volumeImpl = fs.volume;
        byte[] data = new byte[volumeImpl.blockSize];

        int intValue = ((Number) builder.invoke(data)).intValue();
        int entries = intValue;
        writeHeader(data, 0, entries, volumeImpl.maxDirEntries, depth);
        // With metadata checksums on, a 32-bit checksum of the bytes before the checksum slot is
        // written. Its seed comes from the volume hash seed, the 32-bit value at byte 100 of this
        // inode's block data, and the inode number.
        boolean arrayOfLongs = volumeImpl.hasMetadataCsum;
        if (arrayOfLongs) {
            // checksum goes right after the last entry slot
            int iOffset = 12 * (volumeImpl.maxDirEntries + 1);
            Map map = Ext4Volume.compatFeatures;
            byte[] bArr = ExtFileSystem.dataBytes;

            long iReadUnsignedInt32LE = ResultUtils.readUnsignedInt32LE(100, this.blockData);
            int[] table = BitUtils.table;

            long iB = BitUtils.update(BitUtils.inodeSeed(volumeImpl.hashSeed, (int) iReadUnsignedInt32LE, this.inodeNumber), 0, iOffset, data) & 4294967295L;

            FsUtils.writeIntLE(iB, iOffset, data);
        }

        fs.putBlock(newBlockNum, data);
        return new Pair(Long.valueOf(logical), Long.valueOf(newBlockNum));
    }

    /**
     * Unwritten extents have 32768 added to their length. loadNode treats only lengths above 32768
     * as unwritten, so a written extent of 32768 blocks reads back as written. Example: unwritten
     * length 10 is passed on as 32778.
     */
    /** writeExtent under the name the leaf-block writer calls it. */
    public final void writeEntry(byte[] b, int offset, Extent extent) {
        writeExtent(b, offset, extent);
    }

    public final void writeExtent(byte[] b, int offset, Extent extent) {
        boolean z;
        long j = extent.logical;
        long j2 = extent.length;
        if (extent.unwritten) {
            z = true;
        } else {
            z = false;
        }

        Ext4Volume.writeWideTimestamp(b, offset, j, (int) (j2 + (z ? 32768 : 0)), extent.physical);
    }

    /**
     * Reads the node at offset in data and adds its extents, descending into child blocks for
     * index nodes. Its entries are not read when the magic is wrong, when the depth is not below
     * parentDepth, when there are more entries than the header's maximum, or when the entries run
     * past the array end; each of these cases is reported through Diagnostics.
     */
    public final void loadNode(byte[] data, int offset, int parentDepth) {
        long j = this.inodeNumber;
        String message = HashingUtils.concat(j, "map inode ");

        Map map = Ext4Volume.compatFeatures;
        byte[] dataBytes = ExtFileSystem.dataBytes;

        boolean diagStreams = ResultUtils.readUnsignedShort(offset, data) == 62218;


        if (!diagStreams) {
            Diagnostics.report(message, "extent magic");
            return;
        }


        int entries = ResultUtils.readUnsignedShort(offset + 2, data);
        int depth = ResultUtils.readUnsignedShort(offset + 6, data);
        boolean depthOk = depth < parentDepth;
        if (!depthOk) {
            Diagnostics.report(message, HashingUtils.format("extent node of depth ", depth, " with ", entries, " entries"));
        } else if (entries > ResultUtils.readUnsignedShort(offset + 4, data) || (entries + 1) * 12 + offset > data.length) {
            Diagnostics.report(message, HashingUtils.format("extent node of depth ", depth, " with ", entries, " entries"));
        } else {

            int off = offset;
            for (int i = 0; i < entries; i++) {
                // Entry i begins 12 * (i + 1) bytes past offset, after the 12-byte header, since
                // off moves forward 12 bytes per entry.
                int start = off + 1 * 12;
                long logicalOffset;
                logicalOffset = ResultUtils.readUnsignedInt32LE(start, data);
                Transaction transFs = this.fs;
                if (depth == 0) {
                    int extentLen = ResultUtils.readUnsignedShort(start + 4, data);
                    boolean unwrittenFlag;
                    // A length above 32768 carries the unwritten flag, while 32768 itself is a
                    // full written extent. Example: 32778 reads as 10 unwritten blocks.
                    if (extentLen > 32768) {
                        unwrittenFlag = true;
                    } else {
                        unwrittenFlag = false;
                    }

                    long extentLength = unwrittenFlag ? extentLen - 32768 : extentLen;

                    long physLow = ResultUtils.readUnsignedInt32LE(start + 8, data);
                    long physHigh = ResultUtils.readUnsignedShort(start + 6, data);
                    // The physical start has its high 16 bits at +6 and its low 32 bits at +8.
                    long finalPhysical = (physHigh << 32) | physLow;

                    Transaction.checkRange(transFs, finalPhysical, extentLength, message);

                    // Zero-length entries are range-checked but never stored.
                    if (extentLength > 0) {
                        Extent extent = new Extent(logicalOffset, finalPhysical, extentLength, unwrittenFlag);
                        this.extents.put(logicalOffset, extent);
                    }
                } else {
                    long childBlockLow = ResultUtils.readUnsignedInt32LE(start + 4, data);
                    long childBlockHigh = ResultUtils.readUnsignedShort(start + 8, data);

                    long childBlock = (childBlockHigh << 32) | childBlockLow;

                    Transaction.checkRange(transFs, childBlock, 1L, message);

                    // Index blocks are recorded so that flush can free them when it writes a new
                    // tree.
                    this.metaBlocks.add(Long.valueOf(childBlock));

                    // The child is checked against this node's depth, so each level down must be
                    // strictly shallower.
                    loadNode(transFs.readBlock(childBlock), 0, depth);
                }
                off = start;
            }
        }
    }

    /**
     * Writes four little-endian 16-bit fields: the magic that loadNode checks, the entry count,
     * the maximum entries and the depth.
     */
    public static void writeHeader(byte[] blockData, int offset, int entries, int maxEntries, int depth) {
        Map map = Ext4Volume.compatFeatures;

        FsUtils.writeShortLE(blockData, offset, 62218);

        FsUtils.writeShortLE(blockData, offset + 2, entries);

        FsUtils.writeShortLE(blockData, offset + 4, maxEntries);

        FsUtils.writeShortLE(blockData, offset + 6, depth);
    }
}
