/*
 * Runs one space-manager step over the shared state in a ByteSource, chosen by kind. Kind 0 needs
 * a transaction later than checkpointXid. It finds dirty chunk blocks and changed bitmaps, makes
 * sure enough internal-pool blocks are free (reaping the pool's one-node free queue if needed),
 * moves every changed block to a fresh address, queues the old addresses under xid, and returns an
 * address-to-bytes map to write. Any other kind reaps the queue whose address is at cib offset
 * 248, clears the reaped blocks' bitmap bits and returns the count freed. A null result means a
 * diagnostic refused the step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Space-manager task: kind 0 moves changed chunk-info and bitmap blocks into the internal pool,
 * any other kind reaps queued extents whose transaction has passed.
 */
public final class SpacePoolTask implements IActualTaskWrapper {
    /**
     * Selects the branch of invoke: 0 moves changed blocks into the internal pool, and every other
     * value reaps the free queue.
     */
    public final int kind;
    /**
     * Holds every table both branches read and mutate in place, including pool, container and
     * chunkIds; the task keeps no state of its own.
     */
    public final ByteSource source;

    public SpacePoolTask(ByteSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Returns null after any diagnostic and EmptyMapHolder.instance when kind 0 finds nothing
     * changed. Otherwise kind 0 returns a map of block address to bytes and other kinds return a
     * Long block count, so callers must read the result by kind.
     */
    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            ByteSource source = this.source;
            switch (kind) {
                case 0: {
                    int perChunk = source.perChunk;
                    ArrayList chunkIds = source.chunkIds;
                    long xid = source.xid;
                    var container = source.container;
                    // Kind 0 runs only when xid is strictly greater than checkpointXid; an equal or
                    // smaller xid gives a notice and null with nothing changed.
                    if (!(xid > container.checkpointXid)) {
                        Diagnostics.notice("the internal pool moves only at a later transaction");
                        return null;
                    }

                    // Chunks whose info block is dirty.
                    ArrayList changedChunks = new ArrayList<>();
                    // Collects positions in chunkIds, not the ids themselves, whose id is in
                    // dirtyChunks, so bitmapBlocks and chunkIds can later be indexed by the same
                    // position.
                    for (Object index : ClosedIntRange.indicesOf(chunkIds)) {
                        int chunkIndex = ((Number) index).intValue();
                        if (((HashSet) source.pool.dirtyChunks).contains(chunkIds.get(chunkIndex))) {
                            changedChunks.add(index);
                        }
                    }

                    // Bitmaps that are new or whose block is dirty.
                    long poolStart = source.poolStart;
                    var bitmapRange = IntRanges.toLongRange(
                            Formatter2.clampedEnd(source.blockCount, poolStart, 1L, poolStart));
                    ArrayList changedBitmaps = new ArrayList<>();
                    // A bitmap counts as changed when oldValues holds its index, or when the
                    // address at offset 24 of its chunk entry is non-zero and in dirtyChunks; a
                    // zero address with no oldValues entry is skipped.
                    for (Object index : bitmapRange) {
                        long bitmapIndex = ((Number) index).longValue();
                        if (!((HashMap) source.pool.oldValues).containsKey(bitmapIndex)) {
                            Pair chunk = source.readChunk(bitmapIndex);
                            byte[] chunkBytes = (byte[]) chunk.first;
                            long bitmapAddress = ByteWriter.readLong(((Number) chunk.second).intValue() + 24, chunkBytes);
                            if (bitmapAddress == 0L || !((HashSet) source.pool.dirtyChunks).contains(bitmapAddress)) {
                                continue;
                            }
                        }
                        changedBitmaps.add(index);
                    }

                    // With nothing to move, the shared empty map is returned before any
                    // allocation, so no pool state changes.
                    if (changedChunks.isEmpty() && changedBitmaps.isEmpty()) {
                        return EmptyMapHolder.instance;
                    }

                    // The pool must be non-empty, and the cib's unsigned int at 160 times
                    // blocksPerBitmap times 8 bits must cover totalBlocks. E.g. 2 × 4096 × 8 =
                    // 65536 covers up to 65536 blocks, while 65537 warns and returns null.
                    if (!(source.totalBlocks() != 0L
                            && (int) ByteWriter.readUnsignedInt(160, (byte[]) source.pool.cib) > 0
                            && (long) (int) ByteWriter.readUnsignedInt(160, (byte[]) source.pool.cib)
                                    * source.blocksPerBitmap * 8L >= source.totalBlocks())) {
                        Diagnostics.warn("space manager",
                                Strings.format(source.totalBlocks(), "an internal pool of ", " blocks"));
                        return null;
                    }

                    // Maps each changed bitmap to its owning chunk position by integer division;
                    // e.g. with perChunk 32, bitmap 70 belongs to chunk 2.
                    ArrayList owningChunks = new ArrayList<>(ClosedIntRange.sizeOrDefault(changedBitmaps, 10));
                    for (Object index : changedBitmaps) {
                        owningChunks.add(Integer.valueOf((int) (((Number) index).longValue() / perChunk)));
                    }
                    // Every changed bitmap's chunk must itself be dirty, because the bitmap's new
                    // address is written into that chunk's block below; otherwise the task reports
                    // an error and returns null.
                    if (!changedChunks.containsAll((Collection) ListUtils.asCollection(owningChunks))) {
                        Diagnostics.error("space manager", "a bitmap changed without its cib");
                        return null;
                    }

                    // Passed to releaseBlock and allocateBlock, which fill it with bitmap indexes;
                    // the ring step at the end gives each of these a new slot.
                    HashSet freedBitmaps = new HashSet<>();
                    // Counts one fresh pool block per changed bitmap and one per changed chunk,
                    // matching the allocateBlock calls in the move loop.
                    int needed = changedBitmaps.size() + changedChunks.size();

                    // Count the free blocks of the internal pool.
                    var poolBlocks = IntRanges.toLongRange(source.totalBlocks());
                    int freeBlocks = 0;
                    for (Object block : poolBlocks) {
                        // A block is free when isAllocated is false; a count that goes negative
                        // means the int overflowed, and that throws.
                        if (!source.isAllocated(((Number) block).longValue()) && ++freeBlocks < 0) {
                            ClosedIntRange.throwCountOverflow();
                            throw null;
                        }
                    }

                    // A zero queue address means there is no pool free queue to reap, so the free
                    // count above must already be enough.
                    long queueAddress = ByteWriter.readLong(208, (byte[]) source.pool.cib);
                    if (queueAddress != 0L) {
                        Pair node = source.readQueueNode(-1, queueAddress);
                        int level = ((Number) node.first).intValue();
                        List entries = (List) node.second;
                        // Only a single leaf node (level 0) is handled; a deeper queue warns and
                        // returns null before anything is released.
                        if (level != 0) {
                            Diagnostics.warn("space manager", "an internal-pool free queue over one node");
                            return null;
                        }

                        // Release the queued pool blocks of transactions that have passed.
                        int reaped;
                        int next;
                        // Reaps from the front while entries carry an xid below checkpointXid and
                        // stops at the first that does not, so later entries are never examined;
                        // reaped ends as the number taken.
                        for (reaped = 0; reaped < entries.size()
                                && ((FreeQueueEntry) entries.get(reaped)).xid < container.checkpointXid; reaped = next) {
                            next = reaped + 1;
                            FreeQueueEntry entry = (FreeQueueEntry) entries.get(reaped);
                            long block = entry.block;
                            Long child = entry.child;
                            long count;
                            // The child value is read as the run length here; an entry without one
                            // covers a single block.
                            if (child != null) {
                                count = child;
                            } else {
                                count = 1L;
                            }
                            ByteRange2 run = new ByteRange2(block, count);
                            long end = run.end();
                            // Each absolute block must lie in [base, base + totalBlocks), where
                            // base is the cib long at 176, and must be allocated at its
                            // pool-relative index; otherwise a RecordException aborts the task.
                            // E.g. base 990, block 1000 and count 3 release relative blocks 10, 11
                            // and 12.
                            while (block < end) {
                                long poolBase = ByteWriter.readLong(176, (byte[]) source.pool.cib);
                                long poolBaseForEnd = ByteWriter.readLong(176, (byte[]) source.pool.cib);
                                if (block >= source.totalBlocks() + poolBaseForEnd || poolBase > block
                                        || !source.isAllocated(block - ByteWriter.readLong(176, (byte[]) source.pool.cib))) {
                                    throw new RecordException("space manager", "pool queue entry " + run);
                                }
                                source.releaseBlock(block - ByteWriter.readLong(176, (byte[]) source.pool.cib), false, freedBitmaps);
                                block += 1L;
                            }
                            // Released blocks count toward the free total, and the cib long at 200
                            // is lowered by the same count.
                            freeBlocks += (int) count;
                            byte[] cib = (byte[]) source.pool.cib;
                            ByteWriter.writeLong(ByteWriter.readLong(200, cib) - count, 200, cib);
                        }

                        // The shortfall is checked only after reaping, because the reaped blocks
                        // may close the gap.
                        if (freeBlocks < needed) {
                            Diagnostics.warn("space manager",
                                    Formatter2.formatCounts("internal pool: ", freeBlocks, " of ", needed, " blocks to take"));
                            return null;
                        }

                        // When anything was reaped, the leaf is rewritten with the remaining
                        // entries and its count at length − 16 is set. The smallest remaining xid,
                        // or 0 when none remain, goes to cib offset 216, and the queue address is
                        // marked active.
                        if (reaped != 0) {
                            List remaining = ListUtils.dropFirst(entries, reaped);
                            source.writeQueue(source.queueBytes(queueAddress), remaining, true);
                            byte[] queueBytes = source.queueBytes(queueAddress);
                            int countOffset = queueBytes.length - 16;
                            ByteWriter.writeLong(remaining.size(), countOffset, queueBytes);
                            byte[] cib = (byte[]) source.pool.cib;
                            Iterator iterator = remaining.iterator();
                            Long oldest;
                            if (!iterator.hasNext()) {
                                oldest = null;
                            } else {
                                oldest = ((FreeQueueEntry) iterator.next()).xid;
                                while (iterator.hasNext()) {
                                    Long candidate = ((FreeQueueEntry) iterator.next()).xid;
                                    if (((Comparable) oldest).compareTo((Object) candidate) > 0) {
                                        oldest = candidate;
                                    }
                                }
                            }
                            ByteWriter.writeLong(oldest != null ? oldest.longValue() : 0L, 216, cib);
                            ((HashSet) source.pool.activeQueues).add(queueAddress);
                        }
                    } else if (freeBlocks < needed) {
                        Diagnostics.warn("space manager", "internal pool full, no queue to reap");
                        return null;
                    }

                    // Keeps insertion order, so callers get each chunk's bitmaps followed by its
                    // chunk block, in changedChunks order, and then the ring entries.
                    Map written = new LinkedHashMap<>();
                    ArrayList freedBlocks = new ArrayList<>();
                    for (Object index : changedChunks) {
                        int chunkIndex = ((Number) index).intValue();
                        byte[] cibBlock = (byte[]) ((ArrayList) source.pool.bitmapBlocks).get(chunkIndex);
                        // Allocated before the chunk's bitmaps; every allocateBlock call uses up
                        // one of the needed blocks counted above.
                        long newAddress = source.allocateBlock(freedBitmaps);

                        ArrayList moved = new ArrayList<>();
                        // Picks this chunk's changed bitmaps by the same division used for
                        // owningChunks.
                        for (Object bitmap : changedBitmaps) {
                            if ((int) (((Number) bitmap).longValue() / perChunk) == chunkIndex) {
                                moved.add(bitmap);
                            }
                        }

                        // Move each changed bitmap of this chunk to a fresh pool block.
                        for (Object bitmap : moved) {
                            long bitmapIndex = ((Number) bitmap).longValue();
                            Pair chunk = source.readChunk(bitmapIndex);
                            byte[] chunkBytes = (byte[]) chunk.first;
                            int addressOffset = ((Number) chunk.second).intValue() + 24;
                            long oldAddress = ByteWriter.readLong(addressOffset, chunkBytes);
                            long bitmapAddress = source.allocateBlock(freedBitmaps);
                            HashMap newValues = (HashMap) source.pool.newValues;
                            Long newKey = bitmapAddress;
                            HashMap from;
                            Long fromKey;
                            // A bitmap with no address yet keeps its bytes in oldValues under its
                            // index, and one already placed keeps them in newValues under its
                            // address. Either way the bytes are removed and re-keyed under the new
                            // address, so they live in exactly one map.
                            if (oldAddress == 0L) {
                                from = (HashMap) source.pool.oldValues;
                                fromKey = bitmapIndex;
                            } else {
                                from = (HashMap) source.pool.newValues;
                                fromKey = oldAddress;
                            }
                            byte[] bitmapBytes = (byte[]) from.remove(fromKey);
                            // Missing bytes break the invariant above: fail is called and the task
                            // returns null.
                            if (bitmapBytes == null) {
                                Preconditions.fail("Required value was null.");
                                return null;
                            }
                            newValues.put(newKey, bitmapBytes);
                            // Points the chunk entry at the new block, then records a copy of the
                            // bytes, so later edits to newValues do not change the returned map.
                            ByteWriter.writeLong(bitmapAddress, addressOffset, chunkBytes);
                            Long writtenKey = bitmapAddress;
                            Object stored = ((HashMap) source.pool.newValues).get(bitmapAddress);
                            if (stored == null) {
                                Preconditions.fail("Required value was null.");
                                return null;
                            }
                            byte[] storedBytes = (byte[]) stored;
                            written.put(writtenKey, Arrays.copyOf(storedBytes, storedBytes.length));
                            // A bitmap that was already placed frees its old block; one never
                            // placed has nothing to free.
                            if (oldAddress != 0L) {
                                freedBlocks.add(Long.valueOf(oldAddress));
                            }
                        }

                        // The chunk's old address is freed too, and its block takes the new
                        // address at offset 8.
                        freedBlocks.add(chunkIds.get(chunkIndex));
                        ByteWriter.writeLong(newAddress, 8, cibBlock);
                        Long newKey = newAddress;
                        // The checksum step works on the copy that is returned for writing.
                        byte[] cibCopy = Arrays.copyOf(cibBlock, cibBlock.length);
                        source.updateChecksum(cibCopy);
                        written.put(newKey, cibCopy);
                        // Keeps chunkIds and the cib's address table in step with the move; the
                        // table has 8 bytes per chunk starting at chunkHeaderOffset, so chunk 3 is
                        // at chunkHeaderOffset + 24.
                        chunkIds.set(chunkIndex, newAddress);
                        byte[] cib = (byte[]) source.pool.cib;
                        ByteWriter.writeLong(newAddress, chunkIndex * 8 + source.chunkHeaderOffset, cib);
                    }

                    // Merge the freed addresses into runs and queue them.
                    ArrayList runs = new ArrayList<>();
                    // A sorted address that continues the last run extends it, so [7, 8, 9, 15]
                    // becomes runs (7, 3) and (15, 1), each queued under the current xid.
                    for (Number number : (List<Number>) ListUtils.sorted(freedBlocks)) {
                        long address = number.longValue();
                        ByteRange2 last = (ByteRange2) ListUtils.lastOrNull(runs);
                        if (last != null && last.end() == address) {
                            int lastIndex = runs.size() - 1;
                            long start = last.start;
                            long length = last.length + 1L;
                            runs.set(lastIndex, new ByteRange2(start, length));
                            continue;
                        }
                        runs.add(new ByteRange2(address, 1L));
                    }
                    for (Object run : runs) {
                        source.addQueued(200, new ApfsQueuedEntry(xid, (ByteRange2) run));
                    }

                    // Give every released bitmap a slot from the pool's free ring.
                    for (Number number : (List<Number>) ListUtils.sorted(freedBitmaps)) {
                        int bitmapIndex = number.intValue();
                        int ringBase = (int) ByteWriter.readUnsignedInt(332, (byte[]) source.pool.cib);
                        int head = ByteWriter.readUnsignedShort(320, (byte[]) source.pool.cib);
                        // An empty ring (head 65535), or a head not below the cib's unsigned int
                        // at 164, warns and returns null.
                        if (head != 65535 && head < (int) ByteWriter.readUnsignedInt(164, (byte[]) source.pool.cib)) {
                            int slotOffset = bitmapIndex * 2 + (int) ByteWriter.readUnsignedInt(328, (byte[]) source.pool.cib);
                            int releasedSlot = ByteWriter.readUnsignedShort(slotOffset, (byte[]) source.pool.cib);
                            byte[] cib = (byte[]) source.pool.cib;
                            int headLink = head * 2 + ringBase;
                            int nextHead = ByteWriter.readUnsignedShort(headLink, cib);
                            ByteWriter.writeShort((byte[]) source.pool.cib, 320, nextHead);
                            ByteWriter.writeShort((byte[]) source.pool.cib, headLink, 65535);
                            int tail = ByteWriter.readUnsignedShort(322, (byte[]) source.pool.cib);
                            // E.g. head 2 linking to 5, tail 7 and old slot 4 give head 5, link 7
                            // → 4, slot 4 ending the list, tail 4, and the bitmap taking slot 2.
                            // If the pop emptied the ring, the old slot becomes the head instead.
                            if (nextHead == 65535) {
                                ByteWriter.writeShort((byte[]) source.pool.cib, 320, releasedSlot);
                            } else {
                                ByteWriter.writeShort((byte[]) source.pool.cib, tail * 2 + ringBase, releasedSlot);
                            }
                            ByteWriter.writeShort((byte[]) source.pool.cib, releasedSlot * 2 + ringBase, 65535);
                            ByteWriter.writeShort((byte[]) source.pool.cib, 322, releasedSlot);
                            ByteWriter.writeShort((byte[]) source.pool.cib, slotOffset, head);
                            byte[] xidTable = (byte[]) source.pool.cib;
                            // The bitmap's 8-byte entry in the table at offset 324 gets the
                            // current xid, and its bytes are returned under the cib long at 168
                            // plus the slot it took.
                            ByteWriter.writeLong(xid, bitmapIndex * 8 + (int) ByteWriter.readUnsignedInt(324, xidTable), xidTable);
                            Long key = ByteWriter.readLong(168, (byte[]) source.pool.cib) + head;
                            byte[] bitmapBytes = source.bitmapBytes(bitmapIndex);
                            written.put(key, Arrays.copyOf(bitmapBytes, bitmapBytes.length));
                            continue;
                        }
                        Diagnostics.warn("space manager", "pool bitmap ring empty");
                        return null;
                    }
                    ((HashSet) source.pool.dirtyChunks).add(source.spaceOid);
                    return written;
                }
                default: {
                    // Reads the queue address from cib offset 248 and reaps only when xid differs
                    // from checkpointXid and the address is non-zero; otherwise the result is 0.
                    long queueAddress = ByteWriter.readLong(248, (byte[]) source.pool.cib);
                    long xid = source.xid;
                    long total;
                    if (xid != source.container.checkpointXid && queueAddress != 0L) {
                        Pair node = source.readQueueNode(-1, queueAddress);
                        int level = ((Number) node.first).intValue();
                        List entries = (List) node.second;
                        List reaped;
                        // Level 0 reaps the node directly, level 1 is an index whose entries point
                        // at child queues, and any other level reaps nothing.
                        if (level != 0) {
                            if (level == 1) {
                                // Index node: reap each child queue and keep the non-empty ones.
                                ArrayList collected = new ArrayList<>();
                                ArrayList kept = new ArrayList<>();
                                for (FreeQueueEntry entry : (List<FreeQueueEntry>) entries) {
                                    Long child = entry.child;
                                    if (child != null) {
                                        long childAddress = child;
                                        List childEntries = (List) source.readQueueNode(1, childAddress).second;
                                        // The reaped entries are the first ones of the child, so
                                        // dropping that many leaves exactly the rest.
                                        ArrayList childReaped = source.collectQueued(childAddress, childEntries, false);
                                        CollectionUtils.addAll(collected, childReaped);
                                        List remaining = ListUtils.dropFirst(childEntries, childReaped.size());
                                        // An emptied child leaves the active set; it is added to
                                        // retiredQueues unless it was still in pendingQueues, in
                                        // which case it is only removed from there.
                                        if (remaining.isEmpty()) {
                                            ((HashSet) source.pool.activeQueues).remove(child);
                                            if (!((ArrayList) source.pool.pendingQueues).remove(child)) {
                                                ((HashSet) source.pool.retiredQueues).add(child);
                                            }
                                            continue;
                                        }
                                        // A kept child gets a fresh index entry keyed by its new
                                        // first xid and block.
                                        long firstXid = ((FreeQueueEntry) remaining.get(0)).xid;
                                        long firstBlock = ((FreeQueueEntry) remaining.get(0)).block;
                                        kept.add(new FreeQueueEntry(firstXid, firstBlock, child));
                                        continue;
                                    }
                                    Diagnostics.error("space manager", "free-queue index entry with no child");
                                    return null;
                                }
                                // The index node is rewritten only when something was reaped, with
                                // its count at length − 8 set to kept + 1. With no children left,
                                // the shorts at 32 and 34 become 7 and 0 and the count becomes 1.
                                if (!collected.isEmpty()) {
                                    byte[] queueBytes = source.queueBytes(queueAddress);
                                    int countOffset = queueBytes.length - 8;
                                    ByteWriter.writeLong(kept.size() + 1L, countOffset, queueBytes);
                                    if (kept.isEmpty()) {
                                        ByteWriter.writeShort(queueBytes, 32, 7);
                                        ByteWriter.writeShort(queueBytes, 34, 0);
                                        ByteWriter.writeLong(1L, countOffset, queueBytes);
                                    }
                                    source.writeQueue(queueBytes, kept, true);
                                }
                                reaped = collected;
                            } else {
                                reaped = DirectoryKind.empty;
                            }
                        } else {
                            reaped = source.collectQueued(queueAddress, entries, true);
                        }

                        if (!reaped.isEmpty()) {
                            // Clear the bits of every reaped run, chunk by chunk.
                            Iterator iterator = reaped.iterator();
                            while (iterator.hasNext()) {
                                ByteRange2 run = ((ApfsQueuedEntry) iterator.next()).run;
                                // poolStart is used as the number of blocks per chunk: chunk =
                                // block / poolStart and bit = block − chunk × poolStart. E.g.
                                // poolStart 32768 and block 32780 give chunk 1, bit 12, byte 1 and
                                // mask 0x10.
                                long perChunkBlocks = source.poolStart;
                                long next;
                                for (long block = run.start; block < run.end(); block = next) {
                                    long chunkIndex = block / perChunkBlocks;
                                    byte[] bitmap = source.readBitmap(chunkIndex);
                                    // A chunk with no bitmap block throws a RecordException, which
                                    // aborts the reap.
                                    if (bitmap == null) {
                                        String message = "chunk " + chunkIndex + " of queued " + run + " has no bitmap block";
                                        throw new RecordException("reap", message);
                                    }
                                    long runEnd = run.end();
                                    long chunkStart = source.chunkStart(chunkIndex);
                                    // Each pass stops at the run's end or the chunk's end,
                                    // whichever comes first, so a run that spans chunks is handled
                                    // one chunk at a time.
                                    next = Math.min(runEnd, source.chunkLength(chunkIndex) + chunkStart);
                                    for (long current = block; current < next; current += 1L) {
                                        long bit = current - chunkIndex * perChunkBlocks;
                                        int byteIndex = (int) (bit / 8L);
                                        int mask = 1 << (int) (bit % 8L);
                                        byte value = bitmap[byteIndex];
                                        // Every queued block must still be marked in use; finding
                                        // one already clear reports an error and returns null.
                                        if ((value & mask) == 0) {
                                            Diagnostics.error("reap", Strings.format(current, "queued block ", " is free"));
                                            return null;
                                        }
                                        bitmap[byteIndex] = (byte) (~mask & value);
                                    }
                                    // Sets the chunk entry's int at +20 to chunkOffset plus the
                                    // freed count and its first long to xid, raises the cib long
                                    // at 72 by the freed count, then marks the chunk flushed.
                                    Pair chunk = source.readChunk(chunkIndex);
                                    byte[] chunkBytes = (byte[]) chunk.first;
                                    int chunkOffset = ((Number) chunk.second).intValue();
                                    long freed = next - block;
                                    ByteWriter.writeInt(source.chunkOffset(chunkIndex) + freed, chunkOffset + 20, chunkBytes);
                                    ByteWriter.writeLong(xid, chunkOffset, chunkBytes);
                                    byte[] cib = (byte[]) source.pool.cib;
                                    ByteWriter.writeLong(ByteWriter.readLong(72, cib) + freed, 72, cib);
                                    source.markFlushed(chunkIndex);
                                }
                            }

                            // Lowers the queue's entry count at length − 16 by the number of
                            // reaped entries, and the cib long at 240 by the summed run lengths,
                            // which is also the returned total.
                            byte[] queueBytes = source.queueBytes(queueAddress);
                            int countOffset = queueBytes.length - 16;
                            ByteWriter.writeLong(ByteWriter.readLong(countOffset, queueBytes) - reaped.size(), countOffset, queueBytes);
                            Iterator lengths = reaped.iterator();
                            total = 0L;
                            while (lengths.hasNext()) {
                                total += ((ApfsQueuedEntry) lengths.next()).run.length;
                            }
                            byte[] cib = (byte[]) source.pool.cib;
                            ByteWriter.writeLong(ByteWriter.readLong(240, cib) - total, 240, cib);
                            byte[] oldestTarget = (byte[]) source.pool.cib;
                            // The smallest xid still queued, or 0 when nothing is queued, is
                            // stored at cib offset 256.
                            Iterator queued = source.queuedEntries().iterator();
                            Long oldest;
                            if (queued.hasNext()) {
                                oldest = ((ApfsQueuedEntry) queued.next()).xid;
                                while (queued.hasNext()) {
                                    Long candidate = ((ApfsQueuedEntry) queued.next()).xid;
                                    if (((Comparable) oldest).compareTo((Object) candidate) > 0) {
                                        oldest = candidate;
                                    }
                                }
                            } else {
                                oldest = null;
                            }
                            ByteWriter.writeLong(oldest != null ? oldest.longValue() : 0L, 256, oldestTarget);
                            ((HashSet) source.pool.dirtyChunks).add(source.spaceOid);
                            ((HashSet) source.pool.activeQueues).add(queueAddress);
                            return total;
                        }
                    }
                    total = 0L;
                    return total;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged and unwrapped, without declaring
            // them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T has no effect at run time, so the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
