/*
 * Wraps four unrelated storage back ends in one class, with the int type choosing which one and
 * the shared fields store, extra, buffer, blockId and tree holding different objects for each.
 * Type 0 keeps an object-map header block and a BPlusTree: getObjectEntry reads mappings,
 * updateObject edits the tree, and commit writes the header back. Type 1 writes raw blocks to a
 * BlockDevice through writeBlock and writeEntries and then flush2, and resolves paths through a
 * VolumeInodeReader that reopen can replace. Type 2 buffers directory bytes that writeBytes marks
 * dirty and flush2 writes out, and type 3 reads cluster runs in readBlocks. Each method casts the
 * fields for its own type, so callers must use only the methods that match the constructor they
 * used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class VolumeWriter
{
    /**
     * One comparator instance shared by every type 0 tree.
     */
    public static final KeyComparator DEFAULT_COMPARATOR = new KeyComparator(1);
    /**
     * Set once per constructor: 0 object map, 1 block-device writer, 2 directory buffer, 3 cluster
     * reader; flush2 branches on it.
     */
    public final int type;
    /**
     * BlockChangeSet for type 0, BlockDevice for type 1, ArrayList of cluster numbers for type 2,
     * SectorIo for type 3.
     */
    public final Object store;
    /**
     * Volume name for type 0, an Action for type 1, a TreeSet of dirty sector indexes for type 2,
     * an NtfsGeometry for type 3.
     */
    public final Object extra;
    /**
     * Header block bytes for type 0, the ApfsContainer for type 1 (reopen swaps it), directory
     * bytes for type 2, an empty array for type 3.
     */
    public Object buffer;
    /**
     * Header block number for type 0, which commit may move; sector base for type 1; for type 2,
     * zero selects the fixed root area in flush2; -1 for type 3.
     */
    public long blockId;
    /**
     * BPlusTree for type 0, VolumeInodeReader for type 1, FatWriter for type 2, left null for type
     * 3.
     */
    public Object tree;
    
    /**
     * Type 0: reads the header block at targetBytes, keeps it with its block number, and opens the
     * BPlusTree whose root page is the 64-bit value at header offset 48.
     */
    public VolumeWriter(final BlockChangeSet blocks, final long targetBytes, final String volumeName, final VolumeRange lock) {
        super();
        this.type = 0;
        this.store = blocks;
        this.extra = volumeName;
        final byte[] header = blocks.readBlock(targetBytes, volumeName);
        this.buffer = header;
        this.blockId = targetBytes;
        // Flag 0x40000000 clear means a virtual tree, which is not supported
        if ((ByteWriter.readUInt32(40, header) & 0x40000000L) == 0x0L) {
            Diagnostics.unsupported(volumeName, "a virtual object-map tree");
            throw null;
        }
        // A nonzero word at header offset 36 is reported as snapshots, which this class does not
        // handle.
        if (ByteWriter.readUInt32(36, header) != 0x0L) {
            Diagnostics.unsupported(volumeName, "an object map with snapshots");
            throw null;
        }
        this.tree = new BPlusTree(new EmojiCache(blocks, lock, volumeName), ByteWriter.readInt64(48, header), VolumeWriter.DEFAULT_COMPARATOR, volumeName);
    }
    
    /**
     * Type 1: stores the device, its sector base, the container whose block size writeBlock uses,
     * and the inode reader used for path lookups.
     */
    public VolumeWriter(final BlockDevice path, final long next, final Action fileId, final ApfsContainer path2, final VolumeInodeReader hash) {
        super();
        this.type = 1;
        this.store = path;
        this.blockId = next;
        this.extra = fileId;
        this.buffer = path2;
        this.tree = hash;
    }
    
    /**
     * Type 3 only reads, so no tree is set and the buffer stays empty.
     */
    public VolumeWriter(final SectorIo reader, final NtfsBootSector geometry) {
        super();
        this.type = 3;
        this.store = reader;
        this.extra = geometry;
        this.blockId = -1L;
        this.buffer = new byte[0];
    }
    
    /**
     * Type 2 starts with an empty dirty-sector set; imageBytes is the directory image that
     * writeBytes edits in place.
     */
    public VolumeWriter(final FatWriter fileInfo, final long n, final ArrayList list, final byte[] imageBytes) {
        super();
        this.type = 2;
        this.tree = fileInfo;
        this.blockId = n;
        this.store = list;
        this.buffer = imageBytes;
        this.extra = StorageUtilsKt.treeSetOf(new Integer[0]);
    }
    
    // All entries but the last two are written first, consecutive blocks merged into runs of
    // at most 256; after a flush the last two entries are written and flushed.
    public final void writeEntries(final Map deduped) {
        final List pairs = CollectionUtils.toList((Iterable)deduped.entrySet());
        // The last two map entries are held back from the sorted head and written after it.
        final int headCount = pairs.size() - 2;
        final List groups = CollectionUtils.sortedWith(CollectionUtils.take(pairs, headCount), new EntryKeyComparator(7));
        final ArrayList list = new ArrayList();
        for (final Map.Entry entry : (List<Map.Entry>)groups) {
            final long longValue = ((Number)entry.getKey()).longValue();
            final byte[] key = (byte[])entry.getValue();
            final ValuePair lastOrNull = (ValuePair)CollectionUtils.lastOrNull(list);
            if (lastOrNull != null) {
                final Object members = lastOrNull.second;
                final long first = ((Number)lastOrNull.first).longValue();
                final List memberList = (List)members;
                // A block joins the last run only when it directly follows that run, e.g. a run
                // starting at 100 with 3 blocks takes block 103 but not 104, and only while the
                // run has fewer than 256 members.
                if (first + memberList.size() == longValue && memberList.size() < 256) {
                    ((Collection)members).add(key);
                    continue;
                }
            }
            final Long start = longValue;
            final ArrayList run = ListFactory.mutableListOf(new byte[][] { key });
            list.add(new ValuePair(start, run));
        }
        for (final Object o : list) {
            final ValuePair pair = (ValuePair)o;
            final long longValue2 = ((Number)pair.first).longValue();
            final List list2 = (List)pair.second;
            // A one-block run is written as it is; longer runs are joined into one array so that
            // each run takes a single writeBlock call.
            byte[] acc = (byte[])CollectionUtils.singleOrNull(list2);
            if (acc == null) {
                int n = 0;
                for (final Object part : list2) {
                    n += ((byte[])part).length;
                }
                acc = new byte[n];
                int n2 = 0;
                for (final Object part : list2) {
                    final byte[] byte1 = (byte[])part;
                    ArrayUtils.copyInto(n2, 0, 12, byte1, acc);
                    n2 += byte1.length;
                }
            }
            this.writeBlock(longValue2, acc);
        }
        // This flush completes the head writes before any of the last two entries is written.
        this.flush2();
        // The held-back entries are written one at a time in map iteration order, without sorting
        // or merging.
        for (final Map.Entry entry2 : (List<Map.Entry>)CollectionUtils.drop(pairs, headCount)) {
            this.writeBlock(((Number)entry2.getKey()).longValue(), (byte[])entry2.getValue());
        }
        this.flush2();
    }
    
    /**
     * Walks the names from the root inode, reading each folder's directory; an exact name match
     * wins, and otherwise names are compared after normalizeName. An empty list returns the root
     * itself.
     */
    public final FileEntry resolvePath(final List list) {
        try {
            FileEntry inode2 = ((VolumeInodeReader)this.tree).rootInode;
            for (final String name : (List<String>)list) {
                // Every step needs the current entry to be a folder, so a file in the middle of
                // the path ends the lookup with FormatException.
                if (!inode2.isFolder()) {
                    throw new FormatException(inode2.name.concat(" is not a folder"));
                }
                final ArrayList directory = ((VolumeInodeReader)this.tree).readDirectory(inode2);
                FileEntry exact = null;
                for (final Object next : directory) {
                    if (((FileEntry)next).name.equals(name)) {
                        exact = (FileEntry)next;
                        break;
                    }
                }
                if (exact == null) {
                    // Fall back to comparing normalized names
                    final VolumeInodeReader reader = (VolumeInodeReader)this.tree;
                    final String normalizeName = reader.normalizeName(name);
                    FileEntry normalized = null;
                    for (final Object next2 : reader.readDirectory(inode2)) {
                        if (reader.normalizeName(((FileEntry)next2).name).equals(normalizeName)) {
                            normalized = (FileEntry)next2;
                            break;
                        }
                    }
                    inode2 = normalized;
                    if (inode2 == null) {
                        // With no match by either rule, the lookup fails with a message of the
                        // form no "name".
                        throw new FormatException(Formatter2.join("no \"", name, "\""));
                    }
                    continue;
                }
                inode2 = exact;
            }
            return inode2;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Type 1 flushes the device; every other type writes each dirty sector of the directory buffer
     * to disk and then empties the dirty set.
     */
    public final void flush2() {
        try {
            final int type = this.type;
            final Object store = this.store;
            switch (type) {
                case 1: {
                    final FlushResult flush = ((BlockDevice)store).flush();
                    // FlushOk and FlushNoop both count as success; DeviceFailure2 turns into a
                    // DeviceIoException carrying its error.
                    if (!Objects2.areEqual(flush, FlushOk.INSTANCE) && !Objects2.areEqual(flush, FlushNoop.INSTANCE)) {
                        if (flush instanceof DeviceFailure2) {
                            throw new DeviceIoException("commit flush", ((DeviceFailure2)flush).error);
                        }
                        Diagnostics.unreachable();
                    }
                    return;
                }
                default: {
                    final FatWriter tree = (FatWriter)this.tree;
                    final int sectorsPerCluster = tree.sectorsPerCluster;
                    final TreeSet dirtySectors = (TreeSet)this.extra;
                    for (final Object next : dirtySectors) {
                        final int intValue = ((Number)next).intValue();
                        long n2;
                        // Block id 0 stands for the fixed root directory area
                        if (this.blockId == 0x0L) {
                            final BootSector c = tree.bootSector;
                            // Root-area sectors are numbered from the volume offset plus the root
                            // directory's first sector.
                            n2 = c.volumeOffset + c.rootDirSector + intValue;
                        }
                        else {
                            // Otherwise the sector index is split into a cluster-list position and
                            // a sector within that cluster, e.g. with 4 sectors per cluster index
                            // 9 is sector 1 of the cluster at store position 2.
                            n2 = tree.clusterToSector(((Number)((ArrayList)store).get(intValue / sectorsPerCluster)).longValue()) + intValue % sectorsPerCluster;
                        }
                        final int h = tree.sectorSize;
                        // Each write takes exactly one sector of the buffer, starting at index
                        // times sector size.
                        final int start = intValue * h;
                        tree.device.writeSectors(n2, "write directory", ArrayUtils.copyOfRange((byte[])this.buffer, start, h + start));
                    }
                    // The set is cleared only after every write has succeeded, so a throw partway
                    // through leaves all the sectors marked dirty.
                    dirtySectors.clear();
                    return;
                }
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Looks up id lowerBound under the current rootPointer and keeps the found record only if its
     * first 8 key bytes equal that id, so a neighbouring id counts as absent. The value holds
     * count at byte 0, offset at 4 and block number at 8, and the owner comes from key byte 8.
     */
    public final ObjectMapEntry getObjectEntry(final long lowerBound) {
        try {
            final String s = (String)this.extra;
            final ValuePair found = ((BPlusTree)this.tree).find(Numbers.packKey(lowerBound, ((BlockChangeSet)this.store).rootPointer));
            if (found != null) {
                final byte[] first = (byte[])found.first;
                final byte[] value = (byte[])found.second;
                if (ByteWriter.readInt64(0, first) == lowerBound) {
                    if (value != null) {
                        final long owner = ByteWriter.readInt64(8, first);
                        final long count = ByteWriter.readUInt32(0, value);
                        final long offset = ByteWriter.readUInt32(4, value);
                        final long blockId = ByteWriter.readInt64(8, value);
                        final ObjectMapEntry entry = new ObjectMapEntry();
                        entry.lowerBound = lowerBound;
                        entry.owner = owner;
                        entry.count = count;
                        entry.offset = offset;
                        entry.blockId = blockId;
                        // If any of the 0x5 bits are set in count, the entry is rejected with
                        // UnsupportedFeatureException and the flags in hex, e.g. count 0x4 gives
                        // flags 0x4.
                        if ((0x5L & count) == 0x0L) {
                            return entry;
                        }
                        Numbers.checkRadix(16);
                        final String value2 = Long.toString(count, 16);
                        throw new UnsupportedFeatureException(s, "object " + lowerBound + " flags 0x" + value2);
                    }
                    // A matching key with a null value is logged as a ghost and treated as not
                    // found.
                    Logging.warn("ghost in ".concat(s));
                    return null;
                }
            }
            return null;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the block number the object id maps to; an unmapped id goes to Diagnostics.fail with
     * the message object n not mapped.
     */
    public final long getObjectSize(final long n) {
        final ObjectMapEntry objectEntry = this.getObjectEntry(n);
        if (objectEntry != null) {
            return objectEntry.blockId;
        }
        Diagnostics.fail((String)this.extra, Strings.surround(n, "object ", " not mapped"));
        return 0L;
    }
    
    /**
     * Resolves the path like resolvePath, additionally requires the result to be a folder, and
     * returns its id.
     */
    public final long getFileId(final List list) {
        try {
            final FileEntry inodeId = this.resolvePath(list);
            if (!inodeId.isFolder()) {
                throw new FormatException(inodeId.name.concat(" is not a folder"));
            }
            return inodeId.id;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Fills a buffer of n clusters from the runs in list order, reading each run's count clusters
     * from its cluster's byte offset. Runs with a null cluster (sparse) stay zero but still move the
     * write position.
     */
    public final byte[] readBlocks(final long n, final ArrayList list) {
        final long clusterBytes = ((NtfsBootSector)this.extra).clusterBytes;
        // e.g. n 3 with 4096-byte clusters gives a 12288-byte array; the product is cast to int.
        final byte[] array = new byte[(int)(n * clusterBytes)];
        int n2 = 0;
        for (final Object o : list) {
            final DataRun run = (DataRun)o;
            final Long c = run.cluster;
            final int n3 = (int)(run.count * clusterBytes);
            if (c != null) {
                final long longValue = c;
                ArrayUtils.copyInto(n2, 0, 12, ((SectorIo)this.store).readBytes(n3, longValue * clusterBytes), array);
            }
            n2 += n3;
        }
        return array;
    }
    
    /**
     * Maps object id n to block n2 under the current rootPointer. It keeps count and offset from
     * an existing entry, or uses 0 and the container block size for a new one, and then commits.
     */
    public final void updateObject(final long n, final long n2) {
        final BPlusTree bPlusTree = (BPlusTree)this.tree;
        final BlockChangeSet container = (BlockChangeSet)this.store;
        final long rootPointer = container.rootPointer;
        final ObjectMapEntry objectEntry = this.getObjectEntry(n);
        final byte[] array = new byte[16];
        ByteWriter.writeUInt32((objectEntry != null) ? objectEntry.count : 0L, 0, array);
        ByteWriter.writeUInt32((objectEntry != null) ? objectEntry.offset : container.info.blockSize, 4, array);
        ByteWriter.writeInt64(n2, 8, array);
        // An entry already owned by the current root is replaced in place. Otherwise the key under
        // the old owner is removed and a new key is inserted under rootPointer.
        if (objectEntry != null && objectEntry.owner == rootPointer) {
            bPlusTree.replace(Numbers.packKey(n, rootPointer), array);
        }
        else {
            if (objectEntry != null) {
                bPlusTree.remove(Numbers.packKey(n, objectEntry.owner));
            }
            bPlusTree.put(Numbers.packKey(n, rootPointer), array);
        }
        this.commit();
    }
    
    /**
     * Rebuilds the inode reader for the same volume slot from a given container, or reopens the
     * container from store and blockId when null is passed.
     */
    public final void reopen(ApfsContainer apfsContainer) {
        try {
            final int slot = ((VolumeInodeReader)this.tree).inodeMap.index;
            if (apfsContainer == null) {
                final OpenResult result = ContainerOpener.open((BlockDevice)this.store, this.blockId);
                if (!(result instanceof OpenSuccess)) {
                    if (result instanceof OpenFailure) {
                        throw new DeviceIoException("reopen", ((OpenFailure)result).error);
                    }
                    // Any result other than success or failure becomes a RecordException showing
                    // the result as text.
                    throw new RecordException("reopen", String.valueOf(result));
                }
                apfsContainer = ((OpenSuccess)result).container;
            }
            final ArrayList volumes = apfsContainer.volumes;
            VolumeConfig found = null;
            for (final Object o : volumes) {
                if (((VolumeConfig)o).index == slot) {
                    found = (VolumeConfig)o;
                    break;
                }
            }
            if (found != null) {
                this.tree = apfsContainer.openVolume(found);
                // The container is kept in buffer because writeBlock takes its block size from
                // there.
                this.buffer = apfsContainer;
                return;
            }
            // If no volume has the old slot index, Diagnostics.fail is called and the fields stay
            // unchanged.
            Diagnostics.fail("reopen", Strings.appendInt("no volume in slot ", slot));
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Stores the tree's current root page at header offset 48 and then writes the header block.
     */
    public final void commit() {
        final byte[] header = (byte[])this.buffer;
        ByteWriter.writeInt64(((BPlusTree)this.tree).rootPage, 48, header);
        final BlockChangeSet container = (BlockChangeSet)this.store;
        // Copy-on-write: a block not owned yet is moved to a fresh one and the old one released
        if (!container.isOwned(this.blockId)) {
            final long previous = this.blockId;
            this.blockId = container.allocateCopy(previous);
            container.release(previous);
        }
        final long current = this.blockId;
        // The header is written at blockId, which after the copy step is a block the container
        // owns.
        container.writeObject(current, current, (byte[])this.buffer);
    }
    
    /**
     * Copies array into the directory buffer at byte n and marks every sector it touches as dirty
     * for flush2, e.g. with 512-byte sectors, n 500 and length 30 cover bytes 500 to 529, which
     * are sectors 0 and 1.
     */
    /** flush2 under the name the FAT writer uses for its directory buffers (type 2). */
    public final void flush() {
        flush2();
    }

    public final void writeBytes(final int n, final byte[] array) {
        ArrayUtils.copyInto(n, 0, 12, array, (byte[])this.buffer);
        final int h = ((FatWriter)this.tree).sectorSize;
        final int n2 = n / h;
        for (int n3 = (n + array.length - 1) / h, i = n2; i <= n3; ++i) {
            ((TreeSet)this.extra).add(i);
        }
    }
    
    /**
     * Converts block n to a device sector: n times the container block size, divided by the device
     * sector size, plus the base in blockId. For example, block 10 with 4096-byte blocks, 512-byte
     * sectors and base 2048 gives sector 2128.
     */
    public final void writeBlock(final long n, final byte[] array) {
        try {
            final long base = this.blockId;
            final long byteOffset = ((ApfsContainer)this.buffer).blockSize * n;
            final BlockDevice device = (BlockDevice)this.store;
            final WriteResult a = device.write(byteOffset / device.sectorSize() + base, array);
            // A Failure result becomes a DeviceIoException that names the block.
            if (!(a instanceof WriteSuccess)) {
                if (a instanceof Failure) {
                    throw new DeviceIoException(Formatter2.withNumber(n, "commit write at block "), ((Failure)a).error);
                }
                Diagnostics.unreachable();
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
