/*
 * Collects block changes to a container as one transaction and turns them into a single map from
 * block address to bytes. Changes wait in two buffers: writes holds sealed blocks and appends
 * holds raw blocks. A ByteSource over the space tree hands out and frees space. serialize flushes
 * dirty volume superblocks, frees released blocks, gathers tree blocks, reserves checkpoint slots,
 * builds descriptor blocks and a sealed header, and caches the map. Once that happens, every
 * mutating call fails through checkOpen.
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
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class BlockChangeSet {
    public final ApfsContainer device;
    /** The container under the name the volume mounts and object maps read it by. */
    public final ApfsContainer info;
    /**
     * Private copy of the device superblock. serialize and readCheckpointBlocks edit it in place
     * to build the next header, and the device's own array is never touched.
     */
    public final byte[] blockBuffer;
    /**
     * Read from offset 96 of the copied header. sealBlock stamps it into every block, and
     * serialize writes this value plus one back at offset 96.
     */
    public final long rootPointer;
    public final ByteSource treeStore;
    /**
     * Sealed blocks from writeCheckedBlock, keyed by address. readBlock checks this map first, and
     * serialize adds it last, so these blocks win over anything else at the same address.
     */
    public final HashMap writes;
    /**
     * Raw copies from writeBlock, keyed by address. serialize adds these first, so tree,
     * checkpoint and sealed blocks at the same address replace them.
     */
    public final HashMap appends;
    /**
     * Addresses handed out by allocateBlock. Together with releasedBlocks, this set decides
     * isLive.
     */
    public final HashSet accessedBlocks;
    /**
     * Kept sorted so serialize can walk the released addresses in ascending order. Each address
     * may be released only once.
     */
    public final TreeSet releasedBlocks;
    /**
     * Pending VolumeMount values in insertion order. serialize flushes the superblock of each one.
     */
    public final LinkedHashMap pendingBlocks;
    /**
     * Created lazily by containerMap. When it exists, serialize writes its blockId into the header
     * instead of the device's checkpointMapOid.
     */
    public VolumeWriter containerObjectMap;
    /**
     * Null while the change set is open. serialize sets it once, and every later call returns this
     * same map.
     */
    public LinkedHashMap result;

    public BlockChangeSet(ApfsContainer device) {
        device.getClass();
        this.device = device;
        this.info = device;
        byte[] superblock = device.superblock;
        byte[] copyOf = Arrays.copyOf(superblock, superblock.length);
        this.blockBuffer = copyOf;
        long longAt = ByteWriter.readLong(96, copyOf);
        this.rootPointer = longAt;
        // The space-tree source works on the same device and root pointer, and its supplier refers
        // back to this change set.
        this.treeStore = new ByteSource(device, longAt, new NodeSupplier(4, this));
        this.writes = new HashMap();
        this.appends = new HashMap();
        this.accessedBlocks = new HashSet();
        this.releasedBlocks = StorageUtilsKt.treeSetOf(new Long[0]);
        this.pendingBlocks = new LinkedHashMap();
    }

    /**
     * Asks the space tree for one block, passing previous along, and records the block as accessed
     * so that isLive treats it as written here. Fails once the change set is closed.
     */
    public final long allocateBlock(long previous) {
        checkOpen();
        ByteSource byteSource = this.treeStore;
        byteSource.getClass();
        // Only the start of the first returned range is used.
        long address = ((ByteRange2) ListUtils.first((List) byteSource.execute(new BlockAllocation(1L, byteSource, previous)))).start;
        this.accessedBlocks.add(address);
        return address;
    }

    /**
     * Builds the complete address-to-bytes map and closes the change set. A second call returns
     * the cached map without recomputing it. A later put for the same address overwrites an
     * earlier one, so the order of the puts below decides which bytes win.
     */
    public final Map serialize() throws RecordException, UnsupportedFeatureException {
        LinkedHashMap checkpoint = this.result;
        if (checkpoint != null) {
            return checkpoint;
        }
        Collection pending = this.pendingBlocks.values();
        pending.getClass();
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            VolumeMount op = (VolumeMount) it.next();
            VolumeConfig volumeInfo = op.volumeInfo;
            BlockChangeSet container = op.container;
            VolumeRange lock = op.lock;
            byte[] superblock = op.superblock;
            // Each mount is flushed at most once, guarded by dirty. It is flushed only if its
            // range counters show added or freed blocks, or if its superblock was marked dirty.
            if (!op.dirty && (lock.added > 0 || lock.freed > 0 || op.superblockDirty)) {
                op.dirty = true;
                // Stores the current roots of the object map, the fs tree and, when present, the
                // extent-ref tree at offsets 128, 136 and 144.
                ByteWriter.writeLong(op.objectMap.blockId, 128, superblock);
                ByteWriter.writeLong(op.fsTree.rootPage, 136, superblock);
                BPlusTree bPlusTree = op.extentRefTree;
                if (bPlusTree != null) {
                    ByteWriter.writeLong(bPlusTree.rootPage, 144, superblock);
                }
                // Applies the range deltas: offset 88 gains added minus freed, 224 gains added and
                // 232 gains freed. For example, 10 with 3 added and 1 freed becomes 12.
                ByteWriter.writeLong(ByteWriter.readLong(88, superblock) + lock.added + (-lock.freed), 88, superblock);
                ByteWriter.writeLong(ByteWriter.readLong(224, superblock) + lock.added, 224, superblock);
                ByteWriter.writeLong(ByteWriter.readLong(232, superblock) + lock.freed, 232, superblock);
                // The volume must already have an entry in the container object map, or this
                // fails.
                ObjectMapEntry info = container.containerMap().getObjectEntry(volumeInfo.objectId);
                if (info == null) {
                    Preconditions.fail("Required value was null.");
                    return null;
                }
                long address = info.blockId;
                // a superblock not written by this change set is moved to a fresh block
                if (info.owner != container.rootPointer || !container.isLive(address)) {
                    // The superblock is sealed with the volume's object id and written to the new
                    // block, and the map is repointed. The old block then joins releasedBlocks, so
                    // the loop below frees it.
                    long newAddress = container.allocateBlock(address);
                    container.writeCheckedBlock(newAddress, volumeInfo.objectId, op.superblock);
                    container.containerMap().updateObject(volumeInfo.objectId, newAddress);
                    container.releaseBlock(address);
                } else {
                    // Otherwise the superblock is rewritten in place at its current block.
                    container.writeCheckedBlock(info.blockId, volumeInfo.objectId, op.superblock);
                }
            }
        }
        ByteSource byteSource = this.treeStore;
        byteSource.getClass();
        long rootBlock = byteSource.rootBlock;
        ApfsContainer apfsContainer = byteSource.device;
        long checkpointId = byteSource.checkpointId;
        ((Number) byteSource.execute(new SpacePoolTask(byteSource, 1))).longValue();
        // Walks the released addresses in ascending order. The last range grows by one when its
        // getStart() equals the next address; otherwise a one-block range starts. Each range is
        // then freed through a SwitchTask on the space tree.
        List list = ListUtils.toList(this.releasedBlocks);
        ArrayList ranges = new ArrayList();
        Iterator releasedIt = list.iterator();
        while (releasedIt.hasNext()) {
            long addr = ((Number) releasedIt.next()).longValue();
            ByteRange2 byteRange = (ByteRange2) ListUtils.lastOrNull(ranges);
            if (byteRange != null && byteRange.getStart() == addr) {
                ranges.set(ranges.size() - 1, new ByteRange2(byteRange.start, byteRange.count + 1L));
            } else {
                ranges.add(new ByteRange2(addr, 1L));
            }
        }
        Iterator rangeIt = ranges.iterator();
        while (rangeIt.hasNext()) {
            ByteRange2 range = (ByteRange2) rangeIt.next();
            byteSource.execute(new SwitchTask(4, range, byteSource));
        }
        // Writes the object-map block into the header at offset 160. This is the block rewritten
        // in this change set if containerMap was used, and the device's original otherwise.
        VolumeWriter volumeWriter = this.containerObjectMap;
        long mapAddress = this.device.checkpointMapOid;
        if (volumeWriter != null) {
            mapAddress = volumeWriter.blockId;
        }
        byte[] header = this.blockBuffer;
        ByteWriter.writeLong(mapAddress, 160, header);
        LinkedHashMap objectsToWrite = new LinkedHashMap();
        // Raw appends go in first, in ascending address order through TreeMap, and each one is
        // copied so later edits to the buffers cannot change the result.
        for (Map.Entry entry : (Set<Map.Entry>) new TreeMap(this.appends).entrySet()) {
            long key = ((Number) entry.getKey()).longValue();
            byte[] value = (byte[]) entry.getValue();
            objectsToWrite.put(Long.valueOf(key), Arrays.copyOf(value, value.length));
        }
        ArrayList freedList = byteSource.freedList;
        Map treeBlocks;
        // If the tree's checkpoint id equals the container's checkpointXid, only the blocks the
        // tree changed are gathered from its delta. Otherwise the full block map from space-pool
        // task 0 is used and cached on the source.
        if (checkpointId == apfsContainer.checkpointXid) {
            HashSet addedIds = (HashSet) byteSource.delta.addedIds;
            HashSet removedIds = (HashSet) byteSource.delta.removedIds;
            // Removed ids are passed through byteSource.translate before they are merged with the
            // added ids.
            ArrayList translated = new ArrayList(ComposeScreens.sizeOrDefault(removedIds, 10));
            for (Number number : (HashSet<Number>) removedIds) {
                translated.add(Long.valueOf(byteSource.translate(number.longValue())));
            }
            Iterable ids = ListUtils.toList(StorageUtilsKt.unionSets(addedIds, translated));
            int capacity = AppUtilsKt.initialCapacity(ComposeScreens.sizeOrDefault(ids, 10));
            LinkedHashMap blocksById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object id : ids) {
                long blockId = ((Number) id).longValue();
                byte[] bytes;
                // Each id takes its bytes from the first source that has them: the root bytes, the
                // freed-page list, bytesById, or the page whose translated key equals the id.
                // Every source except bytesById is passed through finalizeBlock.
                if (blockId == rootBlock) {
                    byte[] rootBytes = (byte[]) byteSource.delta.rootBytes;
                    bytes = Arrays.copyOf(rootBytes, rootBytes.length);
                    byteSource.finalizeBlock(bytes);
                } else if (freedList.contains(blockId)) {
                    // pageList runs parallel to freedList: the page for a block sits at that
                    // block's index in freedList.
                    byte[] page = (byte[]) ((ArrayList) byteSource.delta.pageList).get(freedList.indexOf(blockId));
                    bytes = Arrays.copyOf(page, page.length);
                    byteSource.finalizeBlock(bytes);
                } else if (((HashMap) byteSource.delta.bytesById).containsKey(blockId)) {
                    Object stored = ((HashMap) byteSource.delta.bytesById).get(blockId);
                    if (stored == null) {
                        Preconditions.fail("Required value was null.");
                        return null;
                    }
                    byte[] storedBytes = (byte[]) stored;
                    bytes = Arrays.copyOf(storedBytes, storedBytes.length);
                } else {
                    HashMap pageBytesByKey = (HashMap) byteSource.delta.pageBytesByKey;
                    Iterator keys = ((Iterable) pageBytesByKey.keySet()).iterator();
                    Number key;
                    // find the page whose translated address is this block
                    do {
                        if (!keys.hasNext()) {
                            // An id that matches no page in the delta fails here.
                            Diagnostics.fail("Collection contains no element matching the predicate.");
                            return null;
                        }
                        key = (Number) keys.next();
                    } while (byteSource.translate(key.longValue()) != blockId);
                    Object stored = pageBytesByKey.get(key.longValue());
                    if (stored == null) {
                        Preconditions.fail("Required value was null.");
                        return null;
                    }
                    byte[] storedBytes = (byte[]) stored;
                    bytes = Arrays.copyOf(storedBytes, storedBytes.length);
                    byteSource.finalizeBlock(bytes);
                }
                blocksById.put(id, bytes);
            }
            // Only ids found in freedList or bytesById are kept, so root and page-lookup entries
            // drop out unless they also appear in one of those.
            LinkedHashMap surviving = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) blocksById.entrySet()) {
                long blockId = ((Number) entry.getKey()).longValue();
                if (freedList.contains(blockId) || ((HashMap) byteSource.delta.bytesById).containsKey(blockId)) {
                    surviving.put(entry.getKey(), entry.getValue());
                }
            }
            treeBlocks = surviving;
        } else {
            treeBlocks = byteSource.cachedMap;
            if (treeBlocks == null) {
                treeBlocks = (Map) byteSource.execute(new SpacePoolTask(byteSource, 0));
                byteSource.cachedMap = treeBlocks;
            }
        }
        treeBlocks.getClass();
        // Tree blocks overwrite raw appends at the same address and are added in ascending order.
        objectsToWrite.putAll(new TreeMap(treeBlocks));
        // Sealed writes come after the tree blocks, so they win at any shared address.
        for (Map.Entry entry : (Set<Map.Entry>) new TreeMap(this.writes).entrySet()) {
            long key = ((Number) entry.getKey()).longValue();
            byte[] value = (byte[]) entry.getValue();
            objectsToWrite.put(Long.valueOf(key), Arrays.copyOf(value, value.length));
        }
        // Checkpoint entries are the device's snapshot entries, minus those whose object id the
        // tree excluded, followed by one new entry for each id in idList.
        Set removed = ListUtils.toSet((HashSet) byteSource.delta.excludedIds);
        Object snapshotList = this.device.snapshotIds.getValue();
        int blockSize = this.device.blockSize;
        ArrayList kept = new ArrayList();
        for (Object snapshot : (List) snapshotList) {
            if (!removed.contains(((CheckpointEntry) snapshot).objectId)) {
                kept.add(snapshot);
            }
        }
        ArrayList idList = (ArrayList) byteSource.delta.idList;
        ArrayList created = new ArrayList(ComposeScreens.sizeOrDefault(idList, 10));
        Iterator idIt = idList.iterator();
        while (idIt.hasNext()) {
            long objectId = ((Number) idIt.next()).longValue();
            created.add(new CheckpointEntry(2147483651L, 9L, 0L, objectId, 0L));
        }
        List entries = ListUtils.plus(kept, created);
        if (checkpointId != apfsContainer.checkpointXid && byteSource.cachedMap == null) {
            byteSource.cachedMap = (Map) byteSource.execute(new SpacePoolTask(byteSource, 0));
        }
        HashMap rewritten = new HashMap();
        // Objects the tree rewrote are taken from its delta: the root goes under the space manager
        // oid, and each removed id's page goes under that id. Every other entry is reread from
        // disk below.
        if (((HashSet) byteSource.delta.addedIds).contains(rootBlock)) {
            Long spaceManagerOid = apfsContainer.spaceManagerOid;
            byte[] rootBytes = (byte[]) byteSource.delta.rootBytes;
            byte[] bytes = Arrays.copyOf(rootBytes, rootBytes.length);
            byteSource.finalizeBlock(bytes);
            rewritten.put(spaceManagerOid, bytes);
        }
        for (Number number : (HashSet<Number>) byteSource.delta.removedIds) {
            long oid = number.longValue();
            Object stored = ((HashMap) byteSource.delta.pageBytesByKey).get(oid);
            if (stored == null) {
                Preconditions.fail("Required value was null.");
                return null;
            }
            byte[] storedBytes = (byte[]) stored;
            byte[] bytes = Arrays.copyOf(storedBytes, storedBytes.length);
            byteSource.finalizeBlock(bytes);
            rewritten.put(Long.valueOf(oid), bytes);
        }
        // Reserves one data slot per entry, using the ring fields at offsets 108, 120, 132, 144
        // and 148 of the header.
        ArrayList oids = readCheckpointBlocks(108, 120, 132, 144, 148, entries.size(), "checkpoint data");
        ArrayList dataEntries = new ArrayList(ComposeScreens.sizeOrDefault(entries, 10));
        int index = 0;
        for (CheckpointEntry data : (List<CheckpointEntry>) entries) {
            if (index >= 0) {
                byte[] block = (byte[]) rewritten.get(Long.valueOf(data.objectId));
                if (block == null) {
                    byte[] stored = this.device.readBlock(data.blockAddress, "checkpoint data");
                    block = Arrays.copyOf(stored, stored.length);
                }
                // Each block is sealed with its object id and placed at its reserved slot, and its
                // entry is recorded with that slot as the new address.
                objectsToWrite.put(oids.get(index), sealBlock(data.objectId, block));
                dataEntries.add(new CheckpointEntry(data.kind, data.flags, data.version, data.objectId, ((Number) oids.get(index)).longValue()));
                index++;
            } else {
                ComposeScreens.throwIndexOverflow();
                throw null;
            }
        }
        // A descriptor block holds a 40-byte header followed by 40-byte entries, so it fits
        // (blockSize - 40) / 40 entries. With 4096-byte blocks that is 4056 / 40 = 101.
        ArrayList descriptorEntries = ListUtils.chunked((blockSize - 40) / 40, dataEntries);
        // Reserves one slot per descriptor group plus one more for the header block.
        ArrayList dataBlocks = readCheckpointBlocks(104, 112, 128, 136, 140, descriptorEntries.size() + 1, "checkpoint descriptor");
        int n = descriptorEntries.size();
        for (int i3 = 0; i3 < n; i3++) {
            List group = (List) descriptorEntries.get(i3);
            byte[] block = new byte[blockSize];
            ByteWriter.writeInt(1073741836L, 24, block);
            // Offset 32 holds 1 on the last descriptor block and 0 on all others. Offset 36 holds
            // the group's entry count.
            ByteWriter.writeInt(i3 == descriptorEntries.size() - 1 ? 1L : 0L, 32, block);
            ByteWriter.writeInt(group.size(), 36, block);
            int index2 = 0;
            for (Object entry : group) {
                if (index2 >= 0) {
                    CheckpointEntry descriptor = (CheckpointEntry) entry;
                    // Entry i starts at byte 40 + 40*i. Its size field always holds the
                    // container's blockSize.
                    ByteWriter.writeInt(descriptor.kind, (index2 * 40) + 40, block);
                    ByteWriter.writeInt(descriptor.flags, (index2 * 40) + 44, block);
                    ByteWriter.writeInt(blockSize, (index2 * 40) + 48, block);
                    ByteWriter.writeLong(descriptor.version, (index2 * 40) + 56, block);
                    ByteWriter.writeLong(descriptor.objectId, (index2 * 40) + 64, block);
                    ByteWriter.writeLong(descriptor.blockAddress, (index2 * 40) + 72, block);
                    index2++;
                } else {
                    ComposeScreens.throwIndexOverflow();
                    throw null;
                }
            }
            // Each descriptor block is sealed with its own slot address as the object id.
            objectsToWrite.put(dataBlocks.get(i3), sealBlock(((Number) dataBlocks.get(i3)).longValue(), block));
        }
        // The header's value at offset 96 becomes rootPointer + 1, and the header is sealed with
        // object id 1. It is stored in the last reserved slot and again at address 0.
        ByteWriter.writeLong(this.rootPointer + 1, 96, header);
        byte[] sealedHeader = sealBlock(1L, header);
        objectsToWrite.put(ListUtils.last(dataBlocks), sealedHeader);
        // The entry at address 0 gets a separate copy, so the two map entries never share an
        // array.
        objectsToWrite.put(0L, Arrays.copyOf(sealedHeader, sealedHeader.length));
        // Caching the map here is what closes the change set for checkOpen.
        this.result = objectsToWrite;
        return objectsToWrite;
    }

    /**
     * Returns the object-map writer. The first call creates it over the device's checkpointMapOid
     * with a fresh VolumeRange, and later calls reuse it.
     */
    public final VolumeWriter containerMap() {
        VolumeWriter snapshots = this.containerObjectMap;
        if (snapshots == null) {
            return this.containerObjectMap = new VolumeWriter(this, this.device.checkpointMapOid, "container object map", new VolumeRange());
        }
        return snapshots;
    }

    /**
     * Returns the addresses of raw blocks queued by writeBlock. The set is the map's live key
     * view, so it changes as blocks are written or released.
     */
    public final Set getWrittenBlockIds() {
        Set set = this.appends.keySet();
        set.getClass();
        return set;
    }

    /**
     * True only for blocks allocated here and not yet released. serialize uses this to decide
     * whether a superblock may be overwritten in place.
     */
    public final boolean isLive(long address) {
        return this.accessedBlocks.contains(address) && !this.releasedBlocks.contains(address);
    }

    /**
     * Guards every mutation: any call made after serialize has cached its result fails.
     */
    public final void checkOpen() {
        if (!(this.result == null)) {
            Diagnostics.checkState("the change set is closed");
        }
    }

    /**
     * Seals the data with oid and the root pointer, then queues it in writes, where readBlock will
     * find the sealed copy.
     */
    public final void writeCheckedBlock(long address, long oid, byte[] data) {
        data.getClass();
        checkOpen();
        Long b = address;
        byte[] b2 = sealBlock(oid, data);
        this.writes.put(b, b2);
    }

    /**
     * Queues a raw copy in appends once the data length matches the device block size and the
     * address has not been released.
     */
    public final void writeBlock(long address, byte[] data) {
        checkOpen();
        if (data.length != this.device.blockSize) {
            Preconditions.failArgument(Strings.formatInt(data.length, "data block of ", " bytes"));
        } else if (!this.releasedBlocks.contains(address)) {
            Long b = address;
            byte[] b2 = Arrays.copyOf(data, data.length);
            this.appends.put(b, b2);
        } else {
            Preconditions.failState(Strings.format(address, "block ", " written after release"));
        }
    }

    /**
     * Prefers a pending sealed write and falls back to the device. It returns a copy in both cases
     * so callers cannot alter stored buffers, and it refuses released blocks.
     */
    /** readBlock under the name the block store view uses. */
    public final byte[] readCheckedBlock(long address, String context) {
        return readBlock(address, context);
    }

    public final byte[] readBlock(long address, String context) {
        if (this.releasedBlocks.contains(address)) {
            Preconditions.failState(Strings.format(address, "block ", " read after release"));
            return null;
        }
        byte[] value = (byte[]) this.writes.get(address);
        if (value != null) {
            return Arrays.copyOf(value, value.length);
        }
        byte[] readBlock = this.device.readBlock(address, context);
        return Arrays.copyOf(readBlock, readBlock.length);
    }

    /**
     * Works like readBlock but checks appends. On a miss it reads blockSize bytes at byte offset
     * address * blockSize; for example, address 3 with 4096-byte blocks reads from byte 12288.
     */
    public final byte[] readWrittenBlock(long address, String context) {
        if (this.releasedBlocks.contains(address)) {
            Preconditions.failState(Strings.format(address, "block ", " read after release"));
            return null;
        }
        byte[] value = (byte[]) this.appends.get(address);
        if (value != null) {
            return Arrays.copyOf(value, value.length);
        }
        ApfsContainer apfsContainer = this.device;
        return apfsContainer.readBlocks(apfsContainer.blockSize, address * apfsContainer.blockSize, context);
    }

    /**
     * Marks the address as released and drops any pending write or append for it. Releasing the
     * same address twice fails.
     */
    public final void releaseBlock(long address) {
        checkOpen();
        if (this.releasedBlocks.add(address)) {
            this.writes.remove(Long.valueOf(address));
            this.appends.remove(Long.valueOf(address));
            return;
        }
        Preconditions.failArgument(Strings.format(address, "block ", " released twice"));
    }

    // Reserves count consecutive slots of a circular checkpoint area right after the slots in use.
    public final ArrayList readCheckpointBlocks(int offLength, int offBase, int offNext, int offXid, int offUsed, int count, String context) {
        try {
            byte[] buf = this.blockBuffer;
            long ringSize = ByteWriter.readUnsignedInt(offLength, buf);
            // A ring length with bit 31 set is rejected as unsupported.
            if ((2147483648L & ringSize) != 0) {
                Diagnostics.unsupported(context, "kept in a B-tree");
                return null;
            }
            long start = ByteWriter.readUnsignedInt(offNext, buf);
            long offset = ByteWriter.readUnsignedInt(offXid, buf);
            // The used slots come from IntRanges.upTo applied to the used count, each shifted by
            // the value at offXid and wrapped modulo the ring size. For example, in a ring of 8,
            // slot 6 + 3 wraps to 1.
            kb1 usedRange = IntRanges.upTo(ByteWriter.readUnsignedInt(offUsed, buf));
            ArrayList used = new ArrayList(ComposeScreens.sizeOrDefault(usedRange, 10));
            Iterator it = usedRange.iterator();
            while (true) {
                LongRangeIterator rangeIterator = (LongRangeIterator) it;
                if (!rangeIterator.hasRemaining) {
                    break;
                }
                used.add(Long.valueOf((rangeIterator.nextLong() + offset) % ringSize));
            }
            Set<Long> set = ListUtils.toSet(used);
            long total = count;
            kb1 newRange = IntRanges.upTo(total);
            ArrayList arrayList = new ArrayList(ComposeScreens.sizeOrDefault(newRange, 10));
            Iterator it2 = newRange.iterator();
            while (true) {
                LongRangeIterator rangeIterator = (LongRangeIterator) it2;
                if (!rangeIterator.hasRemaining) {
                    break;
                }
                // Candidate slots start at the next-free value and wrap the same way.
                arrayList.add(Long.valueOf((rangeIterator.nextLong() + start) % ringSize));
            }
            reserve: {
                // Reservation succeeds only if the next-free value lies inside the ring, no
                // candidate overlaps a used slot, and all count candidates are distinct. A count
                // larger than the ring would repeat slots and fail.
                if (start < ringSize) {
                    if (!(arrayList.isEmpty())) {
                        Iterator it4 = arrayList.iterator();
                        while (it4.hasNext()) {
                            if (set.contains(((Number) it4.next()).longValue())) {
                                break reserve;
                            }
                        }
                    }
                    if (ListUtils.toSet(arrayList).size() == count) {
                        // On success, the new run becomes the used range and next-free moves past
                        // it with wrapping. For example, start 6 with count 3 in a ring of 8 sets
                        // next-free to 1.
                        ByteWriter.writeInt(start, offXid, buf);
                        ByteWriter.writeInt(total, offUsed, buf);
                        ByteWriter.writeInt((start + total) % ringSize, offNext, buf);
                        long base = ByteWriter.readLong(offBase, buf);
                        ArrayList addresses = new ArrayList(ComposeScreens.sizeOrDefault(arrayList, 10));
                        Iterator it5 = arrayList.iterator();
                        while (it5.hasNext()) {
                            // Slot numbers become block addresses by adding the 64-bit base stored
                            // at offBase.
                            addresses.add(Long.valueOf(((Number) it5.next()).longValue() + base));
                        }
                        return addresses;
                    }
                }
            }
            // Any failed condition ends here with an UnsupportedFeatureException that names the
            // context, the count and the start.
            throw new UnsupportedFeatureException(context, count + " blocks from " + start + " reach the opened checkpoint's");
        } catch (Throwable thrown) {
            // Rethrows everything unchanged, checked exceptions included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Stamps the object id and transaction id, then stores a Fletcher-style checksum in the first 8 bytes.
    public final byte[] sealBlock(long oid, byte[] data) {
        byte[] copy = Arrays.copyOf(data, data.length);
        // The object id goes at offset 8 and rootPointer at offset 16 before summing, so the
        // checksum covers both.
        ByteWriter.writeLong(oid, 8, copy);
        ByteWriter.writeLong(this.rootPointer, 16, copy);
        long sum1 = 0;
        long sum2 = 0;
        // Sums every whole 4-byte word from offset 8 onward. A trailing partial word is skipped,
        // and the first 8 bytes are left out because they receive the result.
        for (int offset = 8; offset + 4 <= copy.length; offset += 4) {
            sum1 = (ByteWriter.readUnsignedInt(offset, copy) + sum1) % 4294967295L;
            sum2 = (sum2 + sum1) % 4294967295L;
        }
        long check1 = 4294967295L - ((sum1 + sum2) % 4294967295L);
        long check2 = 4294967295L - ((sum1 + check1) % 4294967295L);
        // check1 fills the low 32 bits and check2 the high 32 bits. Only the copy is changed; the
        // caller's array stays as it was.
        ByteWriter.writeLong((check2 << 32) | check1, 0, copy);
        return copy;
    }

    // Lets a checked exception pass without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ---- the names the volume mounts and object-map writers call these by ----

    /** containerMap. */
    public final VolumeWriter objectMap() {
        return containerMap();
    }

    /** isLive: the block was allocated in this change set and is not released. */
    public final boolean isOwned(long address) {
        return isLive(address);
    }

    /** allocateBlock: a fresh block for a copy-on-write of previous. */
    public final long allocateCopy(long previous) {
        return allocateBlock(previous);
    }

    /** releaseBlock. */
    public final void release(long address) {
        releaseBlock(address);
    }

    /** writeCheckedBlock. */
    public final void writeObject(long address, long oid, byte[] data) {
        writeCheckedBlock(address, oid, data);
    }
}
