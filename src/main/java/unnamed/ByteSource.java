/*
 * The APFS space manager of one change set (BlockChangeSet.treeStore). It reads the spaceman
 * (an ephemeral object found through the checkpoint map), its chunk-info blocks and, on demand,
 * the chunk bitmaps, the internal-pool bitmaps and the free-queue B-tree nodes, and keeps every
 * change in memory (SpaceManagerState) until the change set serializes. Spaceman offsets used:
 * 32 block size, 36 blocks per chunk, 40 chunks per cib, 48 block count, 56 chunk count, 64 cib
 * count, 68 cab count, 72 free count, 80 offset of the cib address table, 152 internal-pool block
 * count, 160 pool bitmap blocks, 164 pool bitmap ring size, 168 ring base, 176 pool base, 200 and
 * 240 the internal-pool and main free queues (count, tree oid at +8, oldest xid at +16), 320/322
 * ring head/tail, 324 xid table, 328 slot table, 332 ring links. A chunk-info entry is 32 bytes
 * from 40 in its cib: xid, address, block count (+16), free count (+20), bitmap address (+24).
 * Free-queue nodes are fixed-size B-tree nodes: key (xid, block), value the run length (leaf) or
 * the child oid (index).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ByteSource {
    private static final int NODE_HEADER = 56;
    private static final int ROOT_INFO = 40;
    private static final int INVALID = 0xFFFF;

    public final ApfsContainer device;
    public final ApfsContainer container;
    /** The transaction this change set writes (the header's next xid). */
    public final long xid;
    public final long transactionId;
    public final long checkpointId;
    public final long nextXid;
    /** The spaceman's object id (ephemeral). */
    public final long rootBlock;
    public final long spaceOid;
    /** Checks that the change set is still open before each step. */
    public final ActionCallback callback;
    public final SpaceManagerState pool;
    public final SpaceManagerState delta;
    public final SpaceBitmapCache cache;
    /** Block size in bytes (also the bytes of one bitmap block). */
    public final int blockSize;
    public final long blocksPerBitmap;
    /** Blocks one chunk (one bitmap block) covers. */
    public final long blocksPerChunk;
    public final long poolStart;
    /** Chunk-info entries per chunk-info block. */
    public final int perChunk;
    /** Blocks of the main device. */
    public final long blockCount;
    public final long blockTotal;
    public final long size;
    /** Offset in the spaceman of the table of chunk-info block addresses. */
    public final int chunkHeaderOffset;
    /** Chunk-info block addresses, parallel to pool.bitmapBlocks. */
    public final ArrayList chunkIds;
    public final ArrayList freedList;
    /** The blocks the internal-pool move produced, once computed. */
    public Map cachedMap;
    private final ArrayList poolBitmaps;

    public ByteSource(ApfsContainer device, long xid, ActionCallback callback) {
        this.device = device;
        this.container = device;
        this.xid = xid;
        this.transactionId = xid;
        this.checkpointId = xid;
        this.nextXid = xid;
        this.callback = callback;
        long oid = device.spaceManagerOid;
        this.rootBlock = oid;
        this.spaceOid = oid;
        byte[] stored = device.readBlock(translate(oid), "space manager");
        if (stored == null || ByteWriter.readUnsignedInt(24, stored) != 0x80000005L) {
            throw sneakyThrow(new RecordException("space manager", "no spaceman at oid " + oid));
        }
        byte[] sm = Arrays.copyOf(stored, stored.length);
        this.blockSize = (int) ByteWriter.readUnsignedInt(32, sm);
        this.blocksPerBitmap = this.blockSize;
        this.blocksPerChunk = ByteWriter.readUnsignedInt(36, sm);
        this.poolStart = this.blocksPerChunk;
        this.perChunk = (int) ByteWriter.readUnsignedInt(40, sm);
        this.blockCount = ByteWriter.readLong(48, sm);
        this.blockTotal = this.blockCount;
        this.size = this.blockCount;
        this.chunkHeaderOffset = (int) ByteWriter.readUnsignedInt(80, sm);
        if (ByteWriter.readUnsignedInt(68, sm) != 0L) {
            throw sneakyThrow(new RecordException("space manager", "chunk-info address blocks (a very large container) are not supported for writing"));
        }
        if (this.blockSize != device.blockSize || this.blocksPerChunk != this.blockSize * 8L || this.perChunk <= 0) {
            throw sneakyThrow(new RecordException("space manager", "unexpected geometry"));
        }
        int cibCount = (int) ByteWriter.readUnsignedInt(64, sm);
        ArrayList ids = new ArrayList();
        ArrayList blocks = new ArrayList();
        for (int i = 0; i < cibCount; i++) {
            long address = ByteWriter.readLong(this.chunkHeaderOffset + i * 8, sm);
            byte[] cib = device.readBlock(address, "chunk info block " + i);
            if (cib == null || (ByteWriter.readUnsignedInt(24, cib) & 0xFFFFL) != 7L) {
                throw sneakyThrow(new RecordException("space manager", "chunk info block " + i + " at " + address + " unreadable"));
            }
            ids.add(Long.valueOf(address));
            blocks.add(Arrays.copyOf(cib, cib.length));
        }
        this.chunkIds = ids;
        this.freedList = ids;
        SpaceManagerState state = new SpaceManagerState(sm, blocks);
        this.pool = state;
        this.delta = state;
        this.cache = new SpaceBitmapCache(state);
        // The internal-pool bitmap blocks, each where its slot in the ring says.
        int bitmapCount = (int) ByteWriter.readUnsignedInt(160, sm);
        long ringBase = ByteWriter.readLong(168, sm);
        int slotTable = (int) ByteWriter.readUnsignedInt(328, sm);
        ArrayList bitmaps = new ArrayList();
        for (int i = 0; i < bitmapCount; i++) {
            int slot = ByteWriter.readUnsignedShort(slotTable + i * 2, sm);
            bitmaps.add(readRaw(ringBase + slot, "internal pool bitmap " + i));
        }
        this.poolBitmaps = bitmaps;
    }

    // ---- running steps ----

    /** Runs one space-manager step (allocation, free, pool move, reap) while the change set is open. */
    public final Object execute(ActionCallback task) {
        if (this.callback != null) {
            this.callback.invoke();
        }
        return task.invoke();
    }

    public final Object run(ActionCallback task) {
        return execute(task);
    }

    // ---- objects ----

    /** The physical address of an ephemeral object in the current checkpoint. */
    public final long translate(long oid) {
        Object address = ((Map) this.device.volumeIds.getValue()).get(Long.valueOf(oid));
        if (address == null) {
            throw sneakyThrow(new RecordException("space manager", "ephemeral object " + oid + " not in the checkpoint map"));
        }
        return ((Number) address).longValue();
    }

    /** Stamps this transaction into an object block and sets its Fletcher-64 checksum. */
    public final void finalizeBlock(byte[] block) {
        ByteWriter.writeLong(this.xid, 16, block);
        long sum1 = 0L;
        long sum2 = 0L;
        for (int i = 8; i + 4 <= block.length; i += 4) {
            sum1 = (sum1 + ByteWriter.readUnsignedInt(i, block)) % 0xFFFFFFFFL;
            sum2 = (sum2 + sum1) % 0xFFFFFFFFL;
        }
        long c1 = 0xFFFFFFFFL - (sum1 + sum2) % 0xFFFFFFFFL;
        long c2 = 0xFFFFFFFFL - (sum1 + c1) % 0xFFFFFFFFL;
        ByteWriter.writeLong(c2 << 32 | c1, 0, block);
    }

    public final void updateChecksum(byte[] block) {
        finalizeBlock(block);
    }

    private byte[] readRaw(long address, String what) {
        if (address <= 0L || address >= this.device.blockCount) {
            throw sneakyThrow(new RecordException(what, "block " + address + " outside the container"));
        }
        return this.device.readBlocks(this.blockSize, address * this.blockSize, what);
    }

    // ---- chunks of the main device ----

    private void checkChunk(long chunk) {
        if (chunk < 0L || chunk / this.perChunk >= this.chunkIds.size()) {
            throw sneakyThrow(new RecordException("space manager", "chunk " + chunk + " has no chunk info block"));
        }
    }

    /** The chunk-info block holding the chunk's entry and the entry's offset in it. */
    public final Pair readChunk(long chunk) {
        checkChunk(chunk);
        byte[] cib = (byte[]) this.pool.bitmapBlocks.get((int) (chunk / this.perChunk));
        return new Pair(cib, Integer.valueOf(40 + (int) (chunk % this.perChunk) * 32));
    }

    public final BlockRef chunkInfo(long chunk) {
        Pair pair = readChunk(chunk);
        return new BlockRef(pair.first, pair.second);
    }

    private long entryField(long chunk, int field, int width) {
        Pair pair = readChunk(chunk);
        int offset = ((Number) pair.second).intValue() + field;
        return width == 8 ? ByteWriter.readLong(offset, (byte[]) pair.first) : ByteWriter.readUnsignedInt(offset, (byte[]) pair.first);
    }

    /** The first block of the chunk. */
    public final long chunkStart(long chunk) {
        return chunk * this.blocksPerChunk;
    }

    /** The blocks the chunk covers (the last chunk may be short). */
    public final long chunkBlockCount(long chunk) {
        return entryField(chunk, 16, 4);
    }

    public final long chunkLength(long chunk) {
        return chunkBlockCount(chunk);
    }

    /** The chunk's free block count. */
    public final long chunkFreeCount(long chunk) {
        return entryField(chunk, 20, 4);
    }

    public final long chunkOffset(long chunk) {
        return chunkFreeCount(chunk);
    }

    /** Whether the chunk exists, so that a bitmap block can be given to it. */
    public final boolean chunkExists(long chunk) {
        return chunk >= 0L && chunk * this.blocksPerChunk < this.blockCount && chunk / this.perChunk < this.chunkIds.size();
    }

    /**
     * The chunk's bitmap (bit set = block in use), or null when the chunk has no bitmap block yet
     * (all of it free). A bitmap read from disk is kept under its address, so changes stay.
     */
    public final byte[] bitmapFor(long chunk) {
        byte[] pending = (byte[]) this.pool.oldValues.get(Long.valueOf(chunk));
        if (pending != null) {
            return pending;
        }
        if (!chunkExists(chunk)) {
            return null;
        }
        long address = entryField(chunk, 24, 8);
        if (address == 0L) {
            return null;
        }
        byte[] bytes = (byte[]) this.pool.newValues.get(Long.valueOf(address));
        if (bytes == null) {
            bytes = readRaw(address, "chunk bitmap " + chunk);
            this.pool.newValues.put(Long.valueOf(address), bytes);
        }
        return bytes;
    }

    public final byte[] readBitmap(long chunk) {
        return bitmapFor(chunk);
    }

    public final byte[] readBlock(long chunk) {
        return bitmapFor(chunk);
    }

    /** Records that the chunk's bitmap and counters changed: its cib, bitmap and the spaceman. */
    public final void markDirty(long chunk) {
        checkChunk(chunk);
        this.pool.dirtyChunks.add(this.chunkIds.get((int) (chunk / this.perChunk)));
        long address = entryField(chunk, 24, 8);
        if (address != 0L) {
            this.pool.dirtyChunks.add(Long.valueOf(address));
        }
        this.pool.dirtyChunks.add(Long.valueOf(this.spaceOid));
    }

    public final void markFlushed(long chunk) {
        markDirty(chunk);
    }

    // ---- the internal pool ----

    /** Blocks of the internal pool. */
    public final long totalBlocks() {
        return ByteWriter.readLong(152, this.pool.cib);
    }

    /** The bytes of internal-pool bitmap block index. */
    public final byte[] bitmapBytes(int index) {
        return (byte[]) this.poolBitmaps.get(index);
    }

    private long bitsPerPoolBitmap() {
        return this.blockSize * 8L;
    }

    /** Whether pool-relative block index is in use. */
    public final boolean isAllocated(long index) {
        if (index < 0L || index >= totalBlocks()) {
            return true;
        }
        long bits = bitsPerPoolBitmap();
        byte[] bitmap = bitmapBytes((int) (index / bits));
        long bit = index % bits;
        return (bitmap[(int) (bit / 8L)] & (1 << (int) (bit % 8L))) != 0;
    }

    /** Clears pool-relative block index, noting its bitmap block in changedBitmaps. */
    public final void releaseBlock(long index, boolean strict, Set changedBitmaps) {
        if (index < 0L || index >= totalBlocks() || (strict && !isAllocated(index))) {
            throw sneakyThrow(new RecordException("space manager", "release of pool block " + index));
        }
        long bits = bitsPerPoolBitmap();
        int bitmapIndex = (int) (index / bits);
        byte[] bitmap = bitmapBytes(bitmapIndex);
        long bit = index % bits;
        bitmap[(int) (bit / 8L)] = (byte) (bitmap[(int) (bit / 8L)] & ~(1 << (int) (bit % 8L)));
        changedBitmaps.add(Integer.valueOf(bitmapIndex));
        this.pool.dirtyChunks.add(Long.valueOf(this.spaceOid));
    }

    /** Takes the first free internal-pool block and returns its address. */
    public final long allocateBlock(Set changedBitmaps) {
        long total = totalBlocks();
        long bits = bitsPerPoolBitmap();
        for (long index = 0L; index < total; index++) {
            if (!isAllocated(index)) {
                int bitmapIndex = (int) (index / bits);
                byte[] bitmap = bitmapBytes(bitmapIndex);
                long bit = index % bits;
                bitmap[(int) (bit / 8L)] = (byte) (bitmap[(int) (bit / 8L)] | (1 << (int) (bit % 8L)));
                changedBitmaps.add(Integer.valueOf(bitmapIndex));
                this.pool.dirtyChunks.add(Long.valueOf(this.spaceOid));
                return ByteWriter.readLong(176, this.pool.cib) + index;
            }
        }
        throw sneakyThrow(new RecordException("space manager", "internal pool full"));
    }

    // ---- free queues ----

    /** The bytes of free-queue node oid, kept so that changes stay. */
    public final byte[] queueBytes(long oid) {
        byte[] bytes = (byte[]) this.pool.pageBytesByKey.get(Long.valueOf(oid));
        if (bytes == null) {
            byte[] stored = this.device.readBlock(translate(oid), "free queue node " + oid);
            if (stored == null) {
                throw sneakyThrow(new RecordException("space manager", "free queue node " + oid + " unreadable"));
            }
            bytes = Arrays.copyOf(stored, stored.length);
            this.pool.pageBytesByKey.put(Long.valueOf(oid), bytes);
        }
        return bytes;
    }

    private static boolean isRoot(byte[] node) {
        return (ByteWriter.readUnsignedShort(32, node) & 1) != 0;
    }

    /**
     * The level of free-queue node oid and its records in key order. depth is the caller's note of
     * where the node sits (-1 for a tree's root); the node's own flags decide how it is read.
     */
    public final Pair readQueueNode(int depth, long oid) {
        byte[] node = queueBytes(oid);
        int flags = ByteWriter.readUnsignedShort(32, node);
        int level = ByteWriter.readUnsignedShort(34, node);
        int count = (int) ByteWriter.readUnsignedInt(36, node);
        if ((flags & 4) == 0) {
            throw sneakyThrow(new RecordException("space manager", "free queue node " + oid + " without fixed-size records"));
        }
        int tocStart = NODE_HEADER + ByteWriter.readUnsignedShort(40, node);
        int keyStart = tocStart + ByteWriter.readUnsignedShort(42, node);
        int valueEnd = node.length - (isRoot(node) ? ROOT_INFO : 0);
        ArrayList entries = new ArrayList();
        for (int i = 0; i < count; i++) {
            int k = ByteWriter.readUnsignedShort(tocStart + i * 4, node);
            int v = ByteWriter.readUnsignedShort(tocStart + i * 4 + 2, node);
            long entryXid = ByteWriter.readLong(keyStart + k, node);
            long block = ByteWriter.readLong(keyStart + k + 8, node);
            Long child = v == INVALID ? null : Long.valueOf(ByteWriter.readLong(valueEnd - v, node));
            entries.add(new FreeQueueEntry(entryXid, block, child));
        }
        return new Pair(Integer.valueOf(level), entries);
    }

    /**
     * Rewrites a free-queue node's records (key order kept as given): keys packed from the start
     * of the key area, values from the end of the value area, no free lists. A record without a
     * value is a ghost. When changed is true the node joins the changed queue nodes.
     */
    public final void writeQueue(byte[] node, List entries, boolean changed) {
        int n = entries.size();
        int values = 0;
        for (Object entry : entries) {
            if (((FreeQueueEntry) entry).child != null) {
                values++;
            }
        }
        int valueEnd = node.length - (isRoot(node) ? ROOT_INFO : 0);
        int tocLength = Math.max(ByteWriter.readUnsignedShort(42, node), n * 4);
        int tocStart = NODE_HEADER;
        int keyStart = tocStart + tocLength;
        int free = valueEnd - keyStart - n * 16 - values * 8;
        if (free < 0) {
            throw sneakyThrow(new RecordException("space manager", "free queue node full (" + n + " records)"));
        }
        Arrays.fill(node, NODE_HEADER, valueEnd, (byte) 0);
        int j = 0;
        for (int i = 0; i < n; i++) {
            FreeQueueEntry entry = (FreeQueueEntry) entries.get(i);
            int k = i * 16;
            ByteWriter.writeLong(entry.xid, keyStart + k, node);
            ByteWriter.writeLong(entry.block, keyStart + k + 8, node);
            int v = INVALID;
            if (entry.child != null) {
                j++;
                v = j * 8;
                ByteWriter.writeLong(entry.child.longValue(), valueEnd - v, node);
            }
            ByteWriter.writeShort(node, tocStart + i * 4, k);
            ByteWriter.writeShort(node, tocStart + i * 4 + 2, v);
        }
        ByteWriter.writeInt((long) n, 36, node);
        ByteWriter.writeShort(node, 40, 0);
        ByteWriter.writeShort(node, 42, tocLength);
        ByteWriter.writeShort(node, 44, n * 16);
        ByteWriter.writeShort(node, 46, free);
        ByteWriter.writeShort(node, 48, INVALID);
        ByteWriter.writeShort(node, 50, 0);
        ByteWriter.writeShort(node, 52, INVALID);
        ByteWriter.writeShort(node, 54, 0);
        if (changed) {
            long oid = ByteWriter.readLong(8, node);
            this.pool.activeQueues.add(Long.valueOf(oid));
            this.pool.dirtyChunks.add(Long.valueOf(this.spaceOid));
        }
    }

    private static ApfsQueuedEntry toQueued(FreeQueueEntry entry) {
        return new ApfsQueuedEntry(entry.xid, new ByteRange2(entry.block, entry.child != null ? entry.child.longValue() : 1L));
    }

    /**
     * Takes the leading records of leaf oid that transactions before the current checkpoint freed,
     * rewrites the leaf with the rest and returns the taken runs. root tells whether the leaf is a
     * tree's root (its caller then fixes the tree's counts).
     */
    public final ArrayList collectQueued(long oid, List entries, boolean root) {
        ArrayList reaped = new ArrayList();
        int taken = 0;
        while (taken < entries.size() && ((FreeQueueEntry) entries.get(taken)).xid < this.device.checkpointXid) {
            reaped.add(toQueued((FreeQueueEntry) entries.get(taken)));
            taken++;
        }
        if (taken > 0) {
            writeQueue(queueBytes(oid), new ArrayList(entries.subList(taken, entries.size())), true);
        }
        return reaped;
    }

    private List leafEntries(long treeOid) {
        ArrayList out = new ArrayList();
        if (treeOid == 0L) {
            return out;
        }
        Pair root = readQueueNode(-1, treeOid);
        int level = ((Number) root.first).intValue();
        List entries = (List) root.second;
        if (level == 0) {
            out.addAll(entries);
        } else if (level == 1) {
            for (Object entry : entries) {
                Long child = ((FreeQueueEntry) entry).child;
                if (child == null) {
                    throw sneakyThrow(new RecordException("space manager", "free-queue index entry with no child"));
                }
                out.addAll((List) readQueueNode(0, child.longValue()).second);
            }
        } else {
            throw sneakyThrow(new RecordException("space manager", "free queue of " + (level + 1) + " levels"));
        }
        return out;
    }

    /** Every run in the main free queue, with the transaction that freed it. */
    public final List queuedEntries() {
        List leaves = leafEntries(ByteWriter.readLong(248, this.pool.cib));
        ArrayList out = new ArrayList(leaves.size());
        for (Object entry : leaves) {
            out.add(toQueued((FreeQueueEntry) entry));
        }
        return out;
    }

    public final List queued() {
        return queuedEntries();
    }

    private static final Comparator KEY_ORDER = (a, b) -> {
        FreeQueueEntry x = (FreeQueueEntry) a;
        FreeQueueEntry y = (FreeQueueEntry) b;
        int c = Long.compareUnsigned(x.xid, y.xid);
        return c != 0 ? c : Long.compareUnsigned(x.block, y.block);
    };

    /**
     * Queues a freed run in the free queue whose spaceman record starts at queueOffset (200 the
     * internal pool's, 240 the main one): adds the record to its leaf and raises the queue's
     * block count, the tree's record count and, if older, its oldest xid.
     */
    public final void insert(int queueOffset, ApfsQueuedEntry queued) {
        byte[] sm = this.pool.cib;
        long treeOid = ByteWriter.readLong(queueOffset + 8, sm);
        if (treeOid == 0L) {
            throw sneakyThrow(new RecordException("space manager", "no free queue at " + queueOffset));
        }
        FreeQueueEntry record = new FreeQueueEntry(queued.xid, queued.run.start, Long.valueOf(queued.run.length));
        byte[] rootNode = queueBytes(treeOid);
        Pair root = readQueueNode(-1, treeOid);
        int level = ((Number) root.first).intValue();
        ArrayList rootEntries = new ArrayList((List) root.second);
        if (level == 0) {
            rootEntries.add(record);
            rootEntries.sort(KEY_ORDER);
            writeQueue(rootNode, rootEntries, true);
        } else if (level == 1) {
            if (rootEntries.isEmpty()) {
                throw sneakyThrow(new RecordException("space manager", "empty free-queue index"));
            }
            int target = 0;
            for (int i = 0; i < rootEntries.size(); i++) {
                if (KEY_ORDER.compare(rootEntries.get(i), record) <= 0) {
                    target = i;
                }
            }
            FreeQueueEntry index = (FreeQueueEntry) rootEntries.get(target);
            if (index.child == null) {
                throw sneakyThrow(new RecordException("space manager", "free-queue index entry with no child"));
            }
            long childOid = index.child.longValue();
            ArrayList childEntries = new ArrayList((List) readQueueNode(0, childOid).second);
            childEntries.add(record);
            childEntries.sort(KEY_ORDER);
            writeQueue(queueBytes(childOid), childEntries, true);
            FreeQueueEntry first = (FreeQueueEntry) childEntries.get(0);
            if (first.xid != index.xid || first.block != index.block) {
                rootEntries.set(target, new FreeQueueEntry(first.xid, first.block, index.child));
                writeQueue(rootNode, rootEntries, true);
            }
        } else {
            throw sneakyThrow(new RecordException("space manager", "free queue of " + (level + 1) + " levels"));
        }
        int countOffset = rootNode.length - 16;
        ByteWriter.writeLong(ByteWriter.readLong(countOffset, rootNode) + 1L, countOffset, rootNode);
        this.pool.activeQueues.add(Long.valueOf(treeOid));
        ByteWriter.writeLong(ByteWriter.readLong(queueOffset, sm) + queued.run.length, queueOffset, sm);
        long oldest = ByteWriter.readLong(queueOffset + 16, sm);
        if (oldest == 0L || Long.compareUnsigned(queued.xid, oldest) < 0) {
            ByteWriter.writeLong(queued.xid, queueOffset + 16, sm);
        }
        this.pool.dirtyChunks.add(Long.valueOf(this.spaceOid));
    }

    public final void addQueued(int queueOffset, ApfsQueuedEntry queued) {
        insert(queueOffset, queued);
    }

    // Lets a checked exception pass without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
