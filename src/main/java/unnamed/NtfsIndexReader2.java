/*
 * Walks an NTFS directory's $I30 index B-tree and gathers one TimestampedItem per file-name entry.
 * loadIndexBitmap must succeed before any subnode is followed, since it stores the
 * $INDEX_ALLOCATION attribute and the bitmap that isAllocated reads. parseIndexNode reads a node's
 * entries and recurses into each subnode block once its VCN range, bitmap bit, INDX magic, update
 * sequence and recorded VCN check out. Consecutive in-use blocks are fetched in one read and held
 * in cachedBlocks until they are reached. The sets, maps and counters accumulate across calls, and
 * nothing here clears them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class NtfsIndexReader2 {
    public static final byte[] INDX_MAGIC;
    public final NtfsSecureFile volume;
    public final NtfsBootSector volumeInfo;
    /**
     * Filled in traversal order: names held under an entry's subnode are added before that entry
     * itself.
     */
    public final ArrayList entries;
    /**
     * Counts empty nodes below depth 0 that followed no subnode; indexEntryCount counts those that
     * did.
     */
    public int subnodeCount;
    public int indexEntryCount;
    /**
     * Every subnode VCN followed so far; reaching one again is reported, so a looping tree is not
     * parsed forever.
     */
    public final HashSet visitedVcns;
    /**
     * Holds block numbers, not VCNs, of every block fetched; read-ahead stops at any block already
     * in here.
     */
    public final HashSet usedVcns;
    /**
     * Holds the depth of each node that followed no subnode, so more than one value means leaves
     * sit at different depths.
     */
    public final HashSet subnodeVcns;
    /**
     * Maps a kept entry's name to the depth of its node, and only for entries that point at a
     * subnode.
     */
    public final HashMap nameToVcn;
    /**
     * Read-ahead blocks keyed by block number; each is removed when its subnode is reached, so it
     * is used once and stops counting toward the 8 MiB bound.
     */
    public final HashMap cachedBlocks;
    public NtfsFileRecord directory;
    /**
     * allocation and bitmap are set only by loadIndexBitmap; any use before that goes through
     * g21.P and then throw null.
     */
    public AllocationAttr allocation;
    public byte[] bitmap;
    public int indexBlockSize;
    public boolean readAhead;

    static {
        byte[] bytes =
                "INDX".getBytes(nr.d);
        INDX_MAGIC = bytes;
    }

    public NtfsIndexReader2(NtfsSecureFile secureFile, NtfsFileRecord fileRecord) {
        this.volume = secureFile;
        this.directory = fileRecord;
        this.volumeInfo = (NtfsBootSector) secureFile.lock;
        this.entries = new ArrayList();
        this.visitedVcns = new HashSet();
        this.usedVcns = new HashSet();
        this.subnodeVcns = new HashSet();
        this.nameToVcn = new HashMap();
        this.cachedBlocks = new HashMap();
        this.readAhead = true;
    }

    /**
     * Tests bit block % 8 of byte block / 8, lowest bit first: block 10 tests mask 4 of byte 1.
     * Blocks past the end of the bitmap count as free.
     */
    public final boolean isAllocated(long block) {
        long byteIndex = block / 8;
        byte[] map = this.bitmap;
        if (map == null) {
            g21.P("bitmap");
            throw null;
        }
        if (byteIndex < map.length) {
            if (map == null) {
                g21.P("bitmap");
                throw null;
            }
            if ((map[(int) byteIndex] & 0xff & (1 << ((int) (block % 8)))) != 0) {
                return true;
            }
        }
        return false;
    }

    public final HashSet allocatedBlocks() {
        byte[] map = this.bitmap;
        if (map == null) {
            g21.P("bitmap");
            throw null;
        }
        kb1 range = l21.G(map.length * 8L);
        HashSet hashSet = new HashSet();
        Iterator it = range.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (isAllocated(((Number) next).longValue())) {
                hashSet.add(next);
            }
        }
        return hashSet;
    }

    /**
     * Rejects a caller block size that differs from the geometry's, then stores indexBlockSize and
     * allocation and loads the bitmap. Each failure is reported through FormatErrors and returns
     * before bitmap is assigned.
     */
    public final void loadIndexBitmap(long volumeBlockSize) {
        NtfsBootSector ntfsGeometry = this.volumeInfo;
        int blockBytes = ntfsGeometry.indexBlockBytes;
        if (volumeBlockSize != blockBytes) {
            FormatErrors.fail(MessageText.intLongMessage("$I30 blocks of ", blockBytes, " bytes on a volume of ", volumeBlockSize));
            return;
        }
        this.indexBlockSize = blockBytes;
        // Type 160 is the $INDEX_ALLOCATION attribute named $I30, as the last failure message
        // says. It must start at VCN 0 because the block offsets below are counted from the start
        // of the stream.
        Object single = at.W0(this.directory.attributes("$I30", 160));
        AllocationAttr allocationAttr = single instanceof AllocationAttr ? (AllocationAttr) single : null;
        if (allocationAttr != null) {
            this.allocation = allocationAttr;
            if (allocationAttr.startVcn != 0L) {
                FormatErrors.fail(Formatter2.prefixed(allocationAttr.startVcn, "$INDEX_ALLOCATION starts at VCN "));
                return;
            }
            // Type 176 is the $I30 $BITMAP. Resident bytes are used directly; a non-resident one
            // is read whole, which needs its size to fit in an int.
            NtfsAttribute attribute = (NtfsAttribute) at.W0(this.directory.attributes("$I30", 176));
            byte[] data;
            if (attribute instanceof ResourceEntry) {
                data = ((ResourceEntry) attribute).data;
            } else {
                if (!(attribute instanceof AllocationAttr)) {
                    if (attribute == null) {
                        FormatErrors.fail("large $I30 without a $BITMAP");
                        return;
                    }
                    Diagnostics.unexpected();
                    return;
                }
                AllocationAttr bitmapAttr = (AllocationAttr) attribute;
                long size = bitmapAttr.dataSize;
                if (size > 2147483647L) {
                    FormatErrors.fail(MessageText.wrapLong(size, "$I30 $BITMAP of ", " bytes"));
                    return;
                }
                data = this.volume.readStreamData(bitmapAttr, 0L, (int) size);
            }
            this.bitmap = data;
            return;
        }
        FormatErrors.fail("large $I30 without a single non-resident $INDEX_ALLOCATION");
    }

    /**
     * Parses the index node whose header sits at offset in node, with end bounding its entries.
     * Only nodes parsed with inBlock true may point at subnodes, and depth grows by one per
     * subnode level. Each subnode is parsed recursively before the name of the entry pointing at
     * it is recorded.
     */
    public final void parseIndexNode(byte[] node, int offset, int end, boolean inBlock, int depth) {
        try {
            long base = offset;
            // Both header offsets count from offset: with offset 24 and a stored 40, entries start
            // at byte 64, which must be at least 24 + 16.
            long entriesStart = LeBytes.read(offset, 4, false, node) + base;
            long entriesEnd = LeBytes.read(offset + 4, 4, false, node) + base;
            if (entriesStart < offset + 16 || entriesEnd > end || entriesStart > entriesEnd) {
                String message = MessageText.longBuilder(entriesStart, "index node entries ", "..").append(entriesEnd)
                        .append(" overrun ").append(end).toString();
                throw new CorruptVolumeException(message);
            }
            int firstEntry = (int) entriesStart;
            int pos = firstEntry;
            // stays true as long as no subnode of this node has been read
            boolean leaf = true;
            while (true) {
                int keyStart = pos + 16;
                if (keyStart > entriesEnd) {
                    break;
                }
                int entryLength = (int) LeBytes.read(pos + 8, 2, false, node);
                int keyLength = (int) LeBytes.read(pos + 10, 2, false, node);
                int flags = (int) LeBytes.read(pos + 12, 2, false, node);
                boolean hasSubnode = (flags & 1) != 0;
                boolean isLast = (flags & 2) != 0;
                // A subnode flag reserves the entry's last 8 bytes for a VCN, so a 24-byte flagged
                // entry has no room for a key. Any length under 16 makes maxKeyLength negative and
                // is rejected, so pos always moves forward.
                int maxKeyLength = entryLength - 16 - (hasSubnode ? 8 : 0);
                if (entryLength % 8 != 0 || (pos + entryLength > entriesEnd || maxKeyLength < 0 || keyLength > maxKeyLength)) {
                    String message = MessageText.intPairBuilder("index entry at ", pos, " of length ", entryLength, ", key ")
                            .append(keyLength).toString();
                    throw new CorruptVolumeException(message);
                }
                if (hasSubnode) {
                    if (!inBlock) {
                        FormatErrors.fail(MessageText.wrapInt(pos, "small $I30 entry at ", " points at a subnode"));
                        return;
                    }
                    // the subnode's VCN is stored in the last 8 bytes of the entry
                    long vcn = LeBytes.read(pos + entryLength - 8, 8, false, node);
                    int childDepth = depth + 1;
                    if (childDepth > 32) {
                        FormatErrors.fail("$I30 deeper than 32 levels");
                        return;
                    }
                    AllocationAttr allocationAttr = this.allocation;
                    if (allocationAttr == null) {
                        g21.P("allocation");
                        throw null;
                    }
                    int blockSize = this.indexBlockSize;
                    // VCNs count clusters, or 512-byte units when index blocks are smaller than a cluster
                    long unit = this.volumeInfo.clusterBytes;
                    // With 4096-byte clusters, 1024-byte blocks give a 512-byte unit, while
                    // 4096-byte blocks keep the 4096-byte unit.
                    if (blockSize < unit) {
                        unit = 512L;
                    }
                    // The whole block must fit in the stream: dataSize 16384 with 4096-byte blocks
                    // and unit 4096 allows VCNs 0 to 3.
                    if (vcn < 0L || vcn > (allocationAttr.dataSize - blockSize) / unit) {
                        FormatErrors.failWith(MessageText.longBuilder(vcn, "$I30 VCN ", " past an allocation of "), allocationAttr.dataSize);
                        return;
                    }
                    // Unit 512, VCN 6 and 1024-byte blocks give block 3, which is the bit tested
                    // in the bitmap.
                    long block = unit * vcn / blockSize;
                    if (!isAllocated(block)) {
                        FormatErrors.fail(MessageText.wrapLong(vcn, "$I30 block at VCN ", " is not marked in use"));
                        return;
                    }
                    if (!this.visitedVcns.add(vcn)) {
                        FormatErrors.fail(MessageText.wrapLong(vcn, "$I30 block at VCN ", " is reached twice"));
                        return;
                    }
                    this.usedVcns.add(block);
                    byte[] blockData = (byte[]) this.cachedBlocks.remove(block);
                    if (blockData == null) {
                        if (this.allocation == null) {
                            g21.P("allocation");
                            throw null;
                        }
                        long blockCount = this.allocation.dataSize / this.indexBlockSize;
                        long blockBytes = this.indexBlockSize;
                        boolean cacheFull = this.cachedBlocks.size() * blockBytes >= 8388608L;
                        // read ahead up to 256 KiB of consecutive in-use blocks while the cache holds less than 8 MiB
                        long limit;
                        if (this.readAhead && !cacheFull) {
                            // With 4096-byte blocks this allows 64 blocks, or fewer near the end:
                            // at block 95 of 100, only 5.
                            limit = Math.min(262144L / blockBytes, blockCount - block);
                        } else {
                            limit = 1L;
                        }
                        int count = 1;
                        while (count < limit) {
                            long next = block + count;
                            // The run ends before the first block that is free in the bitmap,
                            // already fetched or already cached.
                            if (!isAllocated(next) || this.usedVcns.contains(next) || this.cachedBlocks.containsKey(next)) {
                                break;
                            }
                            count++;
                        }
                        if (count == 1) {
                            if (this.allocation == null) {
                                g21.P("allocation");
                                throw null;
                            }
                            int size = this.indexBlockSize;
                            blockData = this.volume.readStreamData(this.allocation, block * size, size);
                        } else {
                            byte[] run;
                            try {
                                if (this.allocation == null) {
                                    g21.P("allocation");
                                    throw null;
                                }
                                int size = this.indexBlockSize;
                                run = this.volume.readStreamData(this.allocation, size * block, size * count);
                            } catch (Exception e) {
                                // Only these two exceptions fall back to a single-block read; any
                                // other one propagates.
                                if (!(e instanceof CorruptVolumeException) && !(e instanceof ReadFailureException)) {
                                    throw e;
                                }
                                run = null;
                            }
                            if (run == null) {
                                // the bulk read failed: stop reading ahead and read this block alone
                                this.readAhead = false;
                                if (this.allocation == null) {
                                    g21.P("allocation");
                                    throw null;
                                }
                                int size = this.indexBlockSize;
                                blockData = this.volume.readStreamData(this.allocation, size * block, size);
                            } else {
                                // Blocks after the first are cached under their own numbers, with
                                // bounds index * size to (index + 1) * size in run. For count 3
                                // and size 4096, block + 1 gets 4096 to 8192 and block + 2 gets
                                // 8192 to 12288.
                                int index = 1;
                                int size;
                                while (true) {
                                    size = this.indexBlockSize;
                                    if (index >= count) {
                                        break;
                                    }
                                    Long key = block + index;
                                    int from = index * size;
                                    index++;
                                    this.cachedBlocks.put(key, qf.M0(run, from, size * index));
                                }
                                blockData = qf.M0(run, 0, size);
                            }
                        }
                    }
                    byte[] magic = INDX_MAGIC;
                    if (!Arrays.equals(qf.M0(blockData, 0, magic.length), magic)) {
                        FormatErrors.fail(MessageText.wrapLong(vcn, "$I30 block at VCN ", " has no INDX magic"));
                        return;
                    }
                    // The update sequence count at offset 6 must be one more than the number of
                    // 512-byte sectors, so a 4096-byte block needs 9.
                    if ((int) LeBytes.read(6, 2, false, blockData) - 1 != this.indexBlockSize / 512) {
                        FormatErrors.fail(MessageText.intLongMessage("$I30 block at VCN ", (int) LeBytes.read(6, 2, false, blockData),
                                " has an update sequence array of ", vcn));
                        return;
                    }
                    // Fixups are applied before the recorded VCN and the entries are read; a false
                    // result stops this subnode as torn.
                    if (!UpdateSequence.applyFixups(blockData)) {
                        FormatErrors.fail(MessageText.wrapLong(vcn, "$I30 block at VCN ", " is torn"));
                        return;
                    }
                    // The VCN stored at offset 16 must match the one the parent entry gave, which
                    // catches a block read from the wrong place.
                    if (LeBytes.read(16, 8, false, blockData) != vcn) {
                        long recordedVcn = LeBytes.read(16, 8, false, blockData);
                        FormatErrors.failWith(MessageText.longBuilder(vcn, "$I30 block at VCN ", " says it is VCN "), recordedVcn);
                        return;
                    }
                    // The node header follows the 24-byte block header, and the block size bounds
                    // its entries; leaf turns false so this node is not recorded as a leaf.
                    parseIndexNode(blockData, 24, this.indexBlockSize, true, childDepth);
                    leaf = false;
                }
                if (!isLast) {
                    long fileReference = 0L;
                    // Builds the 8-byte file reference lowest byte first: bytes 05 00 00 00 00 00
                    // 01 00 give record 5 with sequence 1.
                    for (int b = 0; b < 8; b++) {
                        fileReference |= (node[pos + b] & 0xffL) << b * 8;
                    }
                    FileNameRecord fileName = FsUtils.parseFileName(node, keyStart, keyLength);
                    String name = fileName.name;
                    int parentSequence = fileName.parentSequence;
                    long parentRecord = fileName.parentRecord;
                    NtfsFileRecord ntfsFileRecord = this.directory;
                    long directoryRecord = ntfsFileRecord.recordNumber;
                    int directorySequence = ntfsFileRecord.sequenceNumber;
                    // Every name must give this directory's record and sequence numbers as its
                    // parent, or the walk throws CorruptVolumeException.
                    if (parentRecord != directoryRecord || parentSequence != directorySequence) {
                        String message = MessageText.quotedBuilder("\"", name, "\" names parent ", parentRecord).append("/")
                                .append(parentSequence).append(", not ").append(directoryRecord).append("/")
                                .append(directorySequence).toString();
                        throw new CorruptVolumeException(message);
                    }
                    // the low 48 bits are the record number, the high 16 bits its sequence number
                    long recordNumber = fileReference & 0xffffffffffffL;
                    // Names in namespace 2 and entries pointing at the directory's own record are
                    // not added, and clearing name keeps them out of nameToVcn too.
                    if (fileName.namespace == 2 || recordNumber == directoryRecord) {
                        name = null;
                    } else {
                        TimestampedItem timestampedItem = new TimestampedItem(recordNumber, (int) (fileReference >>> 48), fileName);
                        this.entries.add(timestampedItem);
                    }
                    if (name != null && hasSubnode) {
                        this.nameToVcn.put(name, depth);
                    }
                    pos += entryLength;
                    continue;
                }
                boolean emptyNode = pos == firstEntry;
                if (leaf) {
                    this.subnodeVcns.add(depth);
                }
                // An empty node is counted only below depth 0: if its last entry pointed at a
                // subnode it adds to indexEntryCount, otherwise to subnodeCount.
                if (emptyNode && depth > 0) {
                    if (leaf) {
                        this.subnodeCount++;
                    } else {
                        this.indexEntryCount++;
                    }
                }
                return;
            }
            FormatErrors.fail(MessageText.wrapInt(offset, "index node at ", " has no last entry"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
