/*
 * Tagged holder in the manner of VariantHolder: kind, fixed by the constructor used, picks the
 * role, and the untyped slots store, context, cache, lock and owner hold that role's objects.
 * Roles: an NTFS volume (SectorIo, boot sector, $MFT data attribute) that reads file records,
 * attribute lists, streams, the cluster bitmap, the upcase table and directory indexes; the
 * result of opening a USB mass-storage interface (connection, interface, bulk transport, retry
 * policy); an APFS virtual-object block store that maps object ids through a volume object map;
 * the back-gesture callback holder of a back dispatcher; a plain holder of four values; and a
 * decay animation spec over a FloatSampler. A method works only on an instance built for its role.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class NtfsSecureFile implements BlockStore {
    public static final int KIND_HOLDER = 0;
    public static final int KIND_NTFS = 1;
    public static final int KIND_USB = 2;
    public static final int KIND_APFS = 3;
    public static final int KIND_DECAY = 4;

    public final int kind;

    /**
     * NTFS: the SectorIo. USB: the UsbDeviceConnection. APFS: the BlockChangeSet. Decay: the
     * FloatSampler. Holder: the node or value the caller keeps here.
     */
    public Object store;
    /**
     * NTFS: the record cache. USB: the UsbInterface. APFS: the tree's name. Back callbacks: the
     * back dispatcher. Holder: caller value.
     */
    public Object context;
    /** NTFS: the $MFT data attribute. USB: the bulk transport. APFS: the volume object map. */
    public Object cache;
    /** NTFS: the boot sector geometry. USB: the retry policy. APFS: the shared VolumeRange. */
    public Object lock;
    /** NTFS: this volume itself, which its lazy loaders read through. */
    public Object owner;
    /** NTFS: the boot sector geometry (the same object as lock and geometry). */
    public Object bootSector;
    /** NTFS: the boot sector geometry. */
    public NtfsBootSector geometry;
    /** NTFS: the $MFT unnamed $DATA attribute all record reads go through. */
    public AllocationAttr mft;

    // Back-callback holder: the cleanup task and request state, the set of registered handlers and
    // the queue ordering them, the platform inputs with their priorities and the dispatchers this
    // holder serves; the first of them, its back dispatcher, is also in context.
    public Object cleanup;
    public Object requestState;
    public Object handlerSet;
    public Object manager;
    public final ArrayList inputs = new ArrayList();
    public final ArrayList owners = new ArrayList();

    // NTFS lazy tables: the $Bitmap and the $UpCase table.
    private LazyValue bitmapTable;
    private LazyValue upcaseTable;

    /** A plain holder (kind 0), or any kind whose slots the caller fills itself. */
    public NtfsSecureFile(int kind) {
        this.kind = kind;
    }

    /** An empty plain holder. */
    public NtfsSecureFile() {
        this(KIND_HOLDER);
    }

    /** Decay animation spec over a FloatSampler, kept in store. */
    public NtfsSecureFile(FloatSampler sampler) {
        this(KIND_DECAY);
        this.store = sampler;
    }

    /**
     * An NTFS volume read through io, with its geometry and its $MFT data attribute; a missing
     * attribute (null) throws ReadFailureException, undeclared.
     */
    public NtfsSecureFile(SectorIo io, NtfsBootSector boot, AllocationAttr mft) {
        this(KIND_NTFS);
        if (mft == null) {
            throw Diagnostics.sneaky(new ReadFailureException("$MFT has no usable unnamed $DATA"));
        }
        this.store = io;
        this.lock = boot;
        this.bootSector = boot;
        this.geometry = boot;
        this.cache = mft;
        this.mft = mft;
        this.owner = this;
        this.context = new LinkedHashMap();
        this.bitmapTable = new LazyValue(new NtfsUpCaseLoader(this, 0));
        this.upcaseTable = new LazyValue(new NtfsUpCaseLoader(this, 1));
    }

    /** An opened USB mass-storage interface: connection, interface, bulk transport and retry policy. */
    public NtfsSecureFile(UsbDeviceConnection connection, UsbInterface iface, UsbBulkTransport transport, Object retryPolicy) {
        this(KIND_USB);
        this.store = connection;
        this.context = iface;
        this.cache = transport;
        this.lock = retryPolicy;
    }

    /** An APFS tree's virtual block store: blocks of container mapped through objectMap. */
    public NtfsSecureFile(BlockChangeSet container, VolumeWriter objectMap, VolumeRange lock, String name) {
        this(KIND_APFS);
        this.store = container;
        this.cache = objectMap;
        this.lock = lock;
        this.context = name;
    }

    // ---------------------------------------------------------------- NTFS volume

    private SectorIo io() {
        return (SectorIo) this.store;
    }

    /** Number of record slots the $MFT data stream holds. */
    public long getRecordCount() {
        return this.mft.dataSize / this.geometry.recordBytes;
    }

    /** The volume byte ranges that hold record slot recordNumber, in order. */
    public ArrayList getRecordExtents(long recordNumber) {
        int recordBytes = this.geometry.recordBytes;
        return mapStreamRange(this.mft, recordNumber * recordBytes, recordBytes);
    }

    /**
     * Reads record slot recordNumber: RecordReference with the parsed record, ReadFlag with the
     * reason for bytes that are no valid record, RecordReadError for a device error, or
     * NeverWritten for a slot that is all zero.
     */
    public RecordResult readRecord(long recordNumber) {
        int recordBytes = this.geometry.recordBytes;
        if (recordNumber < 0 || recordNumber >= getRecordCount()) {
            return new ReadFlag("record " + recordNumber + " lies past the end of $MFT");
        }
        byte[] raw;
        try {
            raw = readStreamData(this.mft, recordNumber * recordBytes, recordBytes);
        } catch (Exception e) {
            if (e instanceof FailureException) {
                return new RecordReadError(((FailureException) e).reason);
            }
            if (!isFormatError(e)) {
                throw Diagnostics.sneaky(e);
            }
            return new ReadFlag(formatMessage(e));
        }
        boolean blank = true;
        for (byte b : raw) {
            if (b != 0) {
                blank = false;
                break;
            }
        }
        if (blank) {
            return NeverWritten.INSTANCE;
        }
        NtfsFileRecord record;
        try {
            record = AppUtils.parseMftRecord(recordNumber, this.geometry.clusters, raw);
        } catch (Exception e) {
            if (!isFormatError(e)) {
                throw Diagnostics.sneaky(e);
            }
            return new ReadFlag(formatMessage(e));
        }
        if (record == null) {
            return new ReadFlag("record " + recordNumber + " is not a valid file record");
        }
        return new RecordReference(record);
    }

    /**
     * Reads record recordNumber and checks that it is the file the reference names: its sequence
     * number must equal sequence (0 accepts any), and it must be in use.
     */
    public RecordResult readRecordChecked(long sequence, long recordNumber) {
        RecordResult result = readRecord(recordNumber);
        if (!(result instanceof ReadRecordOk)) {
            return result;
        }
        NtfsFileRecord record = ((ReadRecordOk) result).value;
        if (!record.isInUse()) {
            return new ReadFlag("record " + recordNumber + " is not in use");
        }
        if (sequence != 0 && record.sequenceNumber != (int) (sequence & 0xFFFF)) {
            return new ReadFlag("record " + recordNumber + " has sequence " + record.sequenceNumber + ", not " + sequence);
        }
        return result;
    }

    /** readRecordChecked under the name some files use. */
    public RecordResult readRecordBytes(long sequence, long recordNumber) {
        return readRecordChecked(sequence, recordNumber);
    }

    /**
     * Reads record recordNumber and merges its attribute list; a record that cannot be read throws
     * as RecordReader.readRecord does.
     */
    public NtfsFileRecord readRecordFile(long recordNumber) {
        return resolveAttributeList(RecordReader.readRecord(readRecord(recordNumber), recordNumber));
    }

    /** resolveAttributeList under the name some files use. */
    public NtfsFileRecord loadRecord(NtfsFileRecord record) {
        return resolveAttributeList(record);
    }

    /** resolveAttributeList under the name some files use. */
    public NtfsFileRecord resolve(NtfsFileRecord record) {
        return resolveAttributeList(record);
    }

    /**
     * Returns record itself when it has no $ATTRIBUTE_LIST (type 0x20). Otherwise the attributes
     * the list places in extension records are read from them and added, and the extents of each
     * non-resident attribute are joined into one attribute covering all its VCNs. Records that do
     * not read, or attributes the list names that are missing, throw ReadFailureException (a device
     * error FailureException), undeclared.
     */
    public NtfsFileRecord resolveAttributeList(NtfsFileRecord record) {
        try {
            Object listAttribute = ListUtils.firstOrNull(record.findAttributes("", 0x20));
            if (listAttribute == null) {
                return record;
            }
            byte[] list;
            if (listAttribute instanceof ResourceEntry) {
                list = ((ResourceEntry) listAttribute).data;
            } else {
                AllocationAttr stored = (AllocationAttr) listAttribute;
                if (stored.dataSize > Integer.MAX_VALUE) {
                    throw new ReadFailureException("record " + record.recordNumber + " has an attribute list of " + stored.dataSize + " bytes");
                }
                list = readStreamData(stored, 0L, (int) stored.dataSize);
            }
            ArrayList attributes = new ArrayList();
            for (Object own : record.attributes) {
                if (((NtfsAttribute) own).getType() != 0x20) {
                    attributes.add(own);
                }
            }
            LinkedHashMap extensionRecords = new LinkedHashMap();
            int pos = 0;
            while (pos + 26 <= list.length) {
                int type = (int) LeBytes.read(pos, 4, false, list);
                int length = (int) LeBytes.read(pos + 4, 2, false, list);
                if (type == -1 || length == 0) {
                    break;
                }
                if (length < 26 || pos + length > list.length) {
                    throw new ReadFailureException("record " + record.recordNumber + " has an attribute list entry of " + length + " bytes at " + pos);
                }
                int nameLength = list[pos + 6] & 0xFF;
                int nameOffset = list[pos + 7] & 0xFF;
                long reference = LeBytes.read(pos + 16, 8, false, list);
                int id = (int) LeBytes.read(pos + 24, 2, false, list);
                if (nameOffset + nameLength * 2 > length) {
                    throw new ReadFailureException("attribute list entry at " + pos + " has its name outside it");
                }
                String name = new String(list, pos + nameOffset, nameLength * 2, Charsets.UTF16LE);
                long extension = reference & 0xFFFFFFFFFFFFL;
                if (extension != record.recordNumber) {
                    NtfsFileRecord other = (NtfsFileRecord) extensionRecords.get(extension);
                    if (other == null) {
                        other = RecordReader.readRecord(readRecord(extension), extension);
                        int sequence = (int) (reference >>> 48);
                        if (sequence != 0 && other.sequenceNumber != sequence) {
                            throw new ReadFailureException("attribute list of record " + record.recordNumber + " names record " + extension + " of an old sequence");
                        }
                        extensionRecords.put(extension, other);
                    }
                    NtfsAttribute found = null;
                    for (Object candidate : other.findAttributes(name, type)) {
                        if (((NtfsAttribute) candidate).getId() == id) {
                            found = (NtfsAttribute) candidate;
                            break;
                        }
                    }
                    if (found == null) {
                        throw new ReadFailureException("record " + extension + " lacks attribute " + id + " of type " + type + " that record " + record.recordNumber + " lists");
                    }
                    attributes.add(found);
                }
                pos += length;
            }
            return record.withAttributes(joinExtents(attributes));
        } catch (Throwable thrown) {
            throw Diagnostics.sneaky(thrown);
        }
    }

    /** Joins the extents of each non-resident attribute (same type and name) into one, in VCN order. */
    private static ArrayList joinExtents(ArrayList attributes) {
        ArrayList result = new ArrayList();
        ArrayList done = new ArrayList();
        for (Object item : attributes) {
            if (!(item instanceof AllocationAttr)) {
                result.add(item);
                continue;
            }
            AllocationAttr attribute = (AllocationAttr) item;
            String key = attribute.type + ":" + attribute.name;
            if (done.contains(key)) {
                continue;
            }
            done.add(key);
            ArrayList extents = new ArrayList();
            for (Object other : attributes) {
                if (other instanceof AllocationAttr && ((AllocationAttr) other).type == attribute.type
                        && ((AllocationAttr) other).name.equals(attribute.name)) {
                    extents.add(other);
                }
            }
            if (extents.size() == 1) {
                result.add(attribute);
                continue;
            }
            extents.sort((a, b) -> Long.compare(((AllocationAttr) a).startVcn, ((AllocationAttr) b).startVcn));
            AllocationAttr first = (AllocationAttr) extents.get(0);
            ArrayList runs = new ArrayList();
            long lastVcn = first.lastVcn;
            for (Object extent : extents) {
                runs.addAll(((AllocationAttr) extent).runs);
                lastVcn = Math.max(lastVcn, ((AllocationAttr) extent).lastVcn);
            }
            result.add(new NtfsNonResidentAttribute(first.type, first.name, first.flags, first.id, first.startVcn, lastVcn,
                    first.allocatedSize, first.dataSize, first.initializedSize, runs, first.compressionUnit));
        }
        return result;
    }

    /**
     * The volume byte ranges holding bytes offset to offset + length of the attribute's stream,
     * in stream order, adjacent ranges joined. A sparse or unmapped part throws
     * ReadFailureException, undeclared.
     */
    public ArrayList mapStreamRange(AllocationAttr attribute, long offset, int length) {
        try {
            long clusterBytes = this.geometry.clusterBytes;
            ArrayList placements = new ArrayList();
            long position = offset;
            long end = offset + length;
            while (position < end) {
                long vcn = position / clusterBytes;
                DataRun run = findRun(attribute, vcn);
                if (run == null || run.lcn == null) {
                    throw new ReadFailureException("stream byte " + position + " of attribute type " + attribute.type
                            + (run == null ? " is not mapped" : " is sparse"));
                }
                long runEnd = (run.vcn + run.length) * clusterBytes;
                long piece = Math.min(end, runEnd) - position;
                long volumeOffset = (run.lcn + (vcn - run.vcn)) * clusterBytes + position % clusterBytes;
                NtfsPlacement last = placements.isEmpty() ? null : (NtfsPlacement) placements.get(placements.size() - 1);
                if (last != null && last.offset + last.length == volumeOffset) {
                    placements.set(placements.size() - 1, new NtfsPlacement((int) (last.length + piece), last.offset));
                } else {
                    placements.add(new NtfsPlacement((int) piece, volumeOffset));
                }
                position += piece;
            }
            return placements;
        } catch (Throwable thrown) {
            throw Diagnostics.sneaky(thrown);
        }
    }

    private static DataRun findRun(AllocationAttr attribute, long vcn) {
        for (Object item : attribute.runs) {
            DataRun run = (DataRun) item;
            if (vcn >= run.vcn && vcn < run.vcn + run.length) {
                return run;
            }
        }
        return null;
    }

    /**
     * Reads bytes offset to offset + length of a non-resident attribute's stream. Sparse runs and
     * bytes past the initialized size read as zero; a range past the data size, or compressed or
     * encrypted data, throws ReadFailureException, and a device error FailureException, undeclared.
     */
    public byte[] readStreamData(AllocationAttr attribute, long offset, int length) {
        try {
            if (offset < 0 || length < 0 || offset + length > attribute.dataSize) {
                throw new ReadFailureException("read of " + length + " bytes at " + offset + " passes the " + attribute.dataSize
                        + " bytes of attribute type " + attribute.type);
            }
            if (attribute.isCompressed() || attribute.isEncrypted()) {
                throw new ReadFailureException("attribute type " + attribute.type + " is compressed or encrypted");
            }
            byte[] data = new byte[length];
            long clusterBytes = this.geometry.clusterBytes;
            long readable = Math.min(offset + length, attribute.initializedSize);
            long position = offset;
            while (position < readable) {
                long vcn = position / clusterBytes;
                DataRun run = findRun(attribute, vcn);
                if (run == null) {
                    throw new ReadFailureException("stream byte " + position + " of attribute type " + attribute.type + " is not mapped");
                }
                long runEnd = (run.vcn + run.length) * clusterBytes;
                int piece = (int) (Math.min(readable, runEnd) - position);
                if (run.lcn != null) {
                    long volumeOffset = (run.lcn + (vcn - run.vcn)) * clusterBytes + position % clusterBytes;
                    byte[] bytes = io().readBytes(piece, volumeOffset);
                    System.arraycopy(bytes, 0, data, (int) (position - offset), piece);
                }
                position += piece;
            }
            return data;
        } catch (Throwable thrown) {
            throw Diagnostics.sneaky(thrown);
        }
    }

    /**
     * The whole unnamed attribute of the given type of record recordNumber, which must cover
     * (bitCount + 7) / 8 bytes: the bitmap of $Bitmap (record 6, type 0x80) for the volume's
     * clusters, for example.
     */
    public byte[] readBitmap(int type, long recordNumber, long bitCount) {
        try {
            NtfsFileRecord record = readRecordFile(recordNumber);
            Object single = ListUtils.singleOrNull(record.findAttributes("", type));
            byte[] data;
            if (single instanceof ResourceEntry) {
                data = ((ResourceEntry) single).data;
            } else if (single instanceof AllocationAttr) {
                AllocationAttr attribute = (AllocationAttr) single;
                if (attribute.dataSize > Integer.MAX_VALUE) {
                    throw new ReadFailureException("bitmap of record " + recordNumber + " is " + attribute.dataSize + " bytes");
                }
                data = readStreamData(attribute, 0L, (int) attribute.dataSize);
            } else {
                throw new ReadFailureException("record " + recordNumber + " has no single unnamed attribute of type " + type);
            }
            long needed = (bitCount + 7) / 8;
            if (data.length < needed) {
                throw new ReadFailureException("bitmap of record " + recordNumber + " has " + data.length + " bytes for " + bitCount + " bits");
            }
            return data;
        } catch (Throwable thrown) {
            throw Diagnostics.sneaky(thrown);
        }
    }

    /** The volume's cluster bitmap, read once from $Bitmap. */
    public byte[] getClusterBitmap() {
        return (byte[]) this.bitmapTable.getValue();
    }

    /** Forgets the cached cluster bitmap, so the next getClusterBitmap reads $Bitmap again. */
    public void forgetClusterBitmap() {
        this.bitmapTable = new LazyValue(new NtfsUpCaseLoader(this, 0));
    }

    /**
     * The volume's $UpCase table (0x20000 bytes), read once; a missing or odd table is null.
     */
    public byte[] getBlockBytes() throws ReadFailureException, FailureException {
        return (byte[]) this.upcaseTable.getValue();
    }

    /**
     * Reads the $I30 index of a directory record: IndexLookupOk with its TimestampedItem entries,
     * IndexLookupFailure with the reason the index is not valid, or IndexLookupError with a device
     * error.
     */
    public IndexLookup getDirectoryIndex(NtfsFileRecord directory) {
        try {
            NtfsFileRecord record = resolveAttributeList(directory);
            Object rootAttribute = ListUtils.singleOrNull(record.findAttributes("$I30", 0x90));
            if (!(rootAttribute instanceof ResourceEntry)) {
                return new IndexLookupFailure("record " + record.recordNumber + " has no single resident $I30 $INDEX_ROOT");
            }
            byte[] root = ((ResourceEntry) rootAttribute).data;
            if (root.length < 32) {
                return new IndexLookupFailure("$I30 $INDEX_ROOT of " + root.length + " bytes");
            }
            boolean large = (root[28] & 1) != 0;
            NtfsIndexReader2 reader = new NtfsIndexReader2(this, record);
            if (large) {
                reader.loadIndexBitmap(LeBytes.read(8, 4, false, root));
            }
            reader.parseIndexNode(root, 16, root.length, large, 0);
            return new IndexLookupOk(new ArrayList(reader.entries));
        } catch (Exception e) {
            if (e instanceof FailureException) {
                return new IndexLookupError(((FailureException) e).reason);
            }
            if (!isFormatError(e)) {
                throw Diagnostics.sneaky(e);
            }
            return new IndexLookupFailure(formatMessage(e));
        }
    }

    /** getDirectoryIndex under the name some files use. */
    public IndexLookup listIndex(NtfsFileRecord directory) {
        return getDirectoryIndex(directory);
    }

    /** Format problems are this project's own exceptions (checked or not); anything else is a bug. */
    private static boolean isFormatError(Throwable e) {
        return e instanceof ReadFailureException || e instanceof NtfsException
                || e.getClass().getPackage() == NtfsSecureFile.class.getPackage();
    }

    private static String formatMessage(Throwable e) {
        if (e instanceof ReadFailureException) {
            return ((ReadFailureException) e).message;
        }
        if (e instanceof NtfsException) {
            return ((NtfsException) e).message;
        }
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    // ---------------------------------------------------------------- APFS virtual block store

    private BlockChangeSet container() {
        return (BlockChangeSet) this.store;
    }

    private VolumeWriter objectMap() {
        return (VolumeWriter) this.cache;
    }

    /** Reads the block virtual object id maps to in the object map. */
    @Override
    public byte[] readBlock(long blockId) {
        return container().readBlock(objectMap().getObjectSize(blockId), (String) this.context);
    }

    /**
     * Writes data as virtual object blockId, or as a new object when blockId is null, and returns
     * the object id. A block already written in this change set is rewritten in place; otherwise a
     * new block is allocated, the object map is pointed at it and the old block is released.
     */
    @Override
    public long writeBlock(Long blockId, byte[] data) {
        BlockChangeSet container = container();
        VolumeWriter map = objectMap();
        VolumeRange counters = (VolumeRange) this.lock;
        ObjectMapEntry entry = blockId != null ? map.getObjectEntry(blockId) : null;
        if (entry != null && container.isLive(entry.blockId)) {
            container.writeCheckedBlock(entry.blockId, blockId, data);
            return blockId;
        }
        long address = container.allocateBlock(entry != null ? entry.blockId : 0L);
        counters.added += 1L;
        long oid;
        if (blockId != null) {
            oid = blockId;
        } else {
            // A new object takes the number of its first block, or the next number free in the
            // object map.
            oid = address;
            while (map.getObjectEntry(oid) != null) {
                oid++;
            }
        }
        container.writeCheckedBlock(address, oid, data);
        map.updateObject(oid, address);
        if (entry != null) {
            container.releaseBlock(entry.blockId);
            counters.freed += 1L;
        }
        return oid;
    }

    /** Releases the block of virtual object blockId and drops the object from the object map. */
    @Override
    public void evict(long blockId) {
        VolumeWriter map = objectMap();
        ObjectMapEntry entry = map.getObjectEntry(blockId);
        if (entry == null) {
            Diagnostics.fail((String) this.context, "object " + blockId + " not mapped");
            return;
        }
        container().releaseBlock(entry.blockId);
        ((VolumeRange) this.lock).freed += 1L;
        byte[] key = new byte[16];
        ByteWriter.writeInt64(blockId, 0, key);
        ByteWriter.writeInt64(entry.owner, 8, key);
        ((BPlusTree) map.tree).remove(key);
        map.commit();
    }

    // ---------------------------------------------------------------- back callbacks

    /** Adds a dispatcher this holder serves; the first becomes its back dispatcher (context). */
    public void enqueue(Object dispatcher) {
        if (!this.owners.contains(dispatcher)) {
            this.owners.add(dispatcher);
        }
        if (this.context == null) {
            this.context = dispatcher;
        }
    }

    /** Registers a platform input at the default priority, 0. */
    public void register(Object input) {
        register(input, 0);
    }

    /**
     * Registers a platform input with its priority; inputs stay ordered by priority, higher first,
     * and equal priorities in registration order.
     */
    public void register(Object input, int priority) {
        int index = 0;
        while (index < this.inputs.size() && ((Number) ((ValuePair) this.inputs.get(index)).second).intValue() >= priority) {
            index++;
        }
        this.inputs.add(index, new ValuePair(input, priority));
    }

    /**
     * Starts a back gesture of callback in the back dispatcher (context): it becomes the active
     * callback for the platform input (id -1) with a fresh session, and stateHolder shows the
     * start event, or idle when there is none.
     */
    public void completeWith(BackCallback callback, NavigationEvent event) {
        BackDispatcher dispatcher = (BackDispatcher) this.context;
        dispatcher.activeCallback = callback;
        dispatcher.activeId = -1;
        dispatcher.pendingSession = dispatcher.sessionFor(-1);
        dispatcher.stateHolder.setValue(null, event != null ? new ProgressUpdate(event) : IdleState.instance);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case KIND_NTFS:
                return "NtfsVolume(geometry=" + this.geometry + ")";
            case KIND_APFS:
                return "VirtualBlockStore(" + this.context + ")";
            default:
                return super.toString();
        }
    }
}
