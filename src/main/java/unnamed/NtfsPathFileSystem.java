/*
 * A mounted NTFS volume's writable file system: reads through the volume's NtfsFileSystemHandle,
 * writes through its NtfsWriter, straight to the drive (nothing is kept back). A new file or folder
 * takes the first free $MFT record from 24 on (its bit in $MFT's $BITMAP), built by ScreenLambda
 * kind 6 (a file) or ComposeScreenLambda kind 7 (a folder), and is entered in its folder's $I30
 * index. A file's data stays resident while it fits its record and moves to clusters taken from
 * $Bitmap when it does not; its index entry carries the new sizes. Deleting frees the clusters,
 * the index entry and the record. Failures come back as ErrorResult with the reason.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NtfsPathFileSystem extends AbstractPathFileSystem {
    public final NtfsWriter writer;
    public final NtfsSecureFile volume;
    /** Whether anything was written since the last sync. */
    private boolean dirty;

    /** The writer's clock: the current time in NTFS units (100 ns since 1601). */
    public static final ActionCallback CLOCK = new ActionCallback() {
        @Override
        public Object invoke() {
            return Long.valueOf(10000L * (System.currentTimeMillis() + 11644473600000L));
        }
    };

    /** The first record number a new entry may take (0 to 23 are kept for the system). */
    static final long FIRST_FREE_RECORD = 24L;

    public NtfsPathFileSystem(NtfsFileSystemHandle handle, NtfsWriter writer) {
        super(handle);
        this.writer = writer;
        this.volume = writer.secureFile;
    }

    /** NTFS time (100 ns units since 1601) of the writer's clock. */
    private long now() {
        return ((Number) this.writer.clock.now()).longValue();
    }

    private static FsResult failure(Throwable e) {
        String message = e instanceof NtfsException ? ((NtfsException) e).reason
                : e instanceof ReadFailureException ? ((ReadFailureException) e).detail
                : e instanceof FailureException ? "device error: " + ((FailureException) e).reason
                : e.getMessage() != null ? e.getMessage() : e.toString();
        return new ErrorResult(message);
    }

    /** The node at path, walking folder listings from the root; a missing name throws NtfsException. */
    private NtfsNode resolve(List path) {
        NtfsNode node = (NtfsNode) this.handle.getRoot();
        for (Object segment : path) {
            NtfsNode next = null;
            if (node.isDirectory) {
                for (Object child : this.handle.listChildren(node)) {
                    if (((NtfsNode) child).fileName.equals(segment)) {
                        next = (NtfsNode) child;
                        break;
                    }
                }
            }
            if (next == null) {
                throw new NtfsException(ForgeSupport.joinFsPath(path) + " does not exist");
            }
            node = next;
        }
        return node;
    }

    private NtfsIndex loadIndex(NtfsFileRecord folder) {
        try {
            return VolumeHelper.loadFolderIndex(this.volume, folder, this.volume.getBlockBytes());
        } catch (ReadFailureException | FailureException e) {
            throw Diagnostics.sneaky(e);
        }
    }

    /**
     * The names in the folder at path whose entries the writer refuses (checkRecord), or null
     * when the folder cannot be listed.
     */
    public Set readOnlyNames(List path) {
        try {
            HashSet names = new HashSet();
            for (Object item : this.handle.listChildren(resolve(path))) {
                NtfsNode child = (NtfsNode) item;
                try {
                    this.writer.checkRecord(child.nodeId, false);
                } catch (NtfsException e) {
                    names.add(child.fileName);
                }
            }
            return names;
        } catch (Throwable e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- create

    @Override
    public FsResult createFile(String name, List parent) {
        return create(name, parent, false);
    }

    @Override
    public FsResult createDirectory(String name, List parent) {
        return create(name, parent, true);
    }

    private FsResult create(String name, List parent, boolean directory) {
        try {
            NtfsNode folder = resolve(parent);
            NtfsFileRecord parentRecord = this.writer.checkRecord(folder.nodeId, true);
            if (loadIndex(parentRecord).locate(name).found) {
                return new ErrorResult(name + " already exists");
            }
            if (name.isEmpty() || name.length() > 255) {
                return new ErrorResult("\"" + name + "\" is no NTFS name");
            }
            this.dirty = true;
            MftSlot slot = takeSlot();
            long time = now();
            byte[] record;
            byte[] fileName;
            if (directory) {
                IndexUpdate update = (IndexUpdate) new ComposeScreenLambda(7, this.writer, name).invoke(slot, parentRecord, time);
                if (update == null) {
                    return new ErrorResult("folder " + folder.fileName + " has a short index root");
                }
                record = (byte[]) update.record;
                fileName = update.fileName;
            } else {
                CreatedRecord created = (CreatedRecord) new ScreenLambda(this.writer, name, new byte[0], 6).invoke(slot, parentRecord, time);
                record = created.record;
                fileName = created.fileName;
            }
            // the record, then its bit in $MFT's bitmap, then the folder's index entry
            this.writer.journal.writeBytes(this.volume.getRecordExtents(slot.index), record);
            setRecordBit(slot.index, true);
            long fileRef = NtfsRecords.fileReference(NtfsRecords.readUnsignedShort(16, record), slot.index);
            this.writer.writeIndexEntry(new IndexEntry(fileRef, fileName, null));
            this.writer.flush();
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    /**
     * The first record from 24 on whose bit in $MFT's $BITMAP is clear and that is not in use,
     * within the records $MFT holds: its number, its sequence number (1 for one never used), its
     * update sequence number and its bytes as they are.
     */
    private MftSlot takeSlot() {
        AllocationAttr bitmap = mftBitmap();
        long records = this.volume.getRecordCount();
        byte[] bits = this.volume.readStreamData(bitmap, 0L, (int) bitmap.dataSize);
        int recordBytes = this.volume.geometry.recordBytes;
        for (long number = FIRST_FREE_RECORD; number < records && number / 8 < bits.length; number++) {
            if ((bits[(int) (number / 8)] >> (int) (number % 8) & 1) != 0) {
                continue;
            }
            byte[] old = this.volume.readStreamData(this.volume.mft, number * recordBytes, recordBytes);
            boolean formatted = Arrays.equals(Arrays.copyOf(old, 4), NtfsFileRecord.FILE_SIGNATURE);
            if (formatted && (NtfsRecords.readUnsignedShort(22, old) & 1) != 0) {
                continue;
            }
            int sequence = formatted ? NtfsRecords.readUnsignedShort(16, old) : 0;
            // the record keeps its sequence number (1 for one never used) and its $LogFile
            // sequence number; the builders stamp the first and advance it for the update sequence
            return new MftSlot(number, sequence == 0 ? 1 : sequence, LeBytes.read(8, 8, false, old), old);
        }
        long number = Math.max(records, FIRST_FREE_RECORD);
        extendMft(number + 1);
        return new MftSlot(number, 1, 0L, new byte[recordBytes]);
    }

    /**
     * Makes $MFT hold count records: its $DATA grows (into new clusters past its allocation, 16
     * records at a time) and its $BITMAP covers them (in 8-byte steps, zeroed, within its
     * allocation); record 0 (and its mirror) is written and the volume reads $MFT anew.
     */
    private void extendMft(long count) {
        NtfsBootSector geometry = this.volume.geometry;
        long clusterBytes = geometry.clusterBytes;
        long size = count * geometry.recordBytes;
        AllocationAttr data = this.volume.mft;
        AllocationAttr bitmap = mftBitmap();
        long bitmapSize = NtfsRecords.alignUp((int) ((count + 7) / 8), 8);
        if (bitmapSize > bitmap.allocatedSize) {
            throw new NtfsException("$MFT's bitmap has no room for " + count + " records");
        }
        ArrayList runs = new ArrayList();
        long lastLcn = -1L;
        for (Object item : data.runs) {
            DataRun run = (DataRun) item;
            runs.add(new ClusterRun2(run.length, run.lcn));
            if (run.lcn != null) {
                lastLcn = run.lcn + run.length;
            }
        }
        long allocated = data.allocatedSize;
        if (size > allocated) {
            long more = (Math.max(size - allocated, 16L * geometry.recordBytes) + clusterBytes - 1) / clusterBytes;
            runs.addAll(allocate(this.writer.mft.bitmap(), more, lastLcn));
            allocated += more * clusterBytes;
        }
        byte[] dataAttribute = NtfsRecords.nonResidentAttribute(128,
                new NonResidentStream(runs, allocated, size, size, allocated / clusterBytes - 1, 0L), null, 0, null, 28);
        if (bitmapSize > bitmap.dataSize) {
            // the bytes the bitmap takes in are zero: no record there is in use
            writeBitmapZeros(bitmap, bitmapSize);
        }
        ArrayList bitmapRuns = new ArrayList();
        for (Object item : bitmap.runs) {
            DataRun run = (DataRun) item;
            bitmapRuns.add(new ClusterRun2(run.length, run.lcn));
        }
        long bitmapData = Math.max(bitmap.dataSize, bitmapSize);
        byte[] bitmapAttribute = NtfsRecords.nonResidentAttribute(0xB0,
                new NonResidentStream(bitmapRuns, bitmap.allocatedSize, bitmapData, Math.max(bitmap.initializedSize, bitmapData), bitmap.lastVcn, 0L), null, 0, null, 28);
        byte[] record = this.writer.readRecordBytes(0L);
        RunSpan dataSpan = EqualityPolicy.findAttribute(record, 128, "");
        RunSpan bitmapSpan = EqualityPolicy.findAttribute(record, 0xB0, "");
        if (dataAttribute.length - dataSpan.length + bitmapAttribute.length - bitmapSpan.length > EqualityPolicy.getFreeRecordSpace(record)) {
            throw new NtfsException("$MFT's record has no room for its runs");
        }
        // the later attribute first, so the earlier one's offset still holds
        RunSpan first = dataSpan.offset < bitmapSpan.offset ? dataSpan : bitmapSpan;
        RunSpan second = first == dataSpan ? bitmapSpan : dataSpan;
        EqualityPolicy.writeAttributeWithId(record, second, second == dataSpan ? dataAttribute : bitmapAttribute);
        EqualityPolicy.writeAttributeWithId(record, first, first == dataSpan ? dataAttribute : bitmapAttribute);
        this.writer.writeFragment(new RecordFragment(0L, record), false);
        this.volume.mft = AppUtils.loadMasterFileTable(this.volume.readRecordFile(0L), geometry, false);
    }

    /** Zeroes the bitmap's stream from its data size up to size (within its clusters). */
    private void writeBitmapZeros(AllocationAttr bitmap, long size) {
        ArrayList runs = new ArrayList();
        for (Object item : bitmap.runs) {
            DataRun run = (DataRun) item;
            runs.add(new ClusterRun2(run.length, run.lcn));
        }
        writeStream(runs, bitmap.dataSize, new byte[(int) (size - bitmap.dataSize)]);
    }

    /** $MFT's own $BITMAP attribute (record 0, type 0xB0), which must be non-resident. */
    private AllocationAttr mftBitmap() {
        Object single = ListUtils.singleOrNull(this.volume.readRecordFile(0L).findAttributes("", 0xB0));
        if (!(single instanceof AllocationAttr)) {
            throw new NtfsException("$MFT has no non-resident $BITMAP");
        }
        return (AllocationAttr) single;
    }

    /** Sets or clears record number's bit in $MFT's $BITMAP on the drive. */
    private void setRecordBit(long number, boolean used) {
        AllocationAttr bitmap = mftBitmap();
        byte[] bits = this.volume.readStreamData(bitmap, number / 8, 1);
        int mask = 1 << (int) (number % 8);
        bits[0] = (byte) (used ? bits[0] | mask : bits[0] & ~mask);
        this.writer.journal.writeBytes(this.volume.mapStreamRange(bitmap, number / 8, 1), bits);
    }

    // ---------------------------------------------------------------- data

    @Override
    public FsResult write(long offset, List path, byte[] data) {
        try {
            NtfsNode node = resolve(path);
            if (node.isDirectory) {
                return new ErrorResult(ForgeSupport.joinFsPath(path) + " is a folder");
            }
            this.dirty = true;
            setData(node, path, offset, data, false);
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    @Override
    public FsResult truncate(List path) {
        try {
            NtfsNode node = resolve(path);
            if (node.isDirectory) {
                return new ErrorResult(ForgeSupport.joinFsPath(path) + " is a folder");
            }
            this.dirty = true;
            setData(node, path, 0L, new byte[0], true);
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    /**
     * Writes data at offset into the file's unnamed $DATA (with cut, the file becomes data alone),
     * then the file's record and its folder's index entry with the new sizes.
     */
    private void setData(NtfsNode node, List path, long offset, byte[] data, boolean cut) {
        NtfsNodeId id = node.nodeId;
        NtfsFileRecord record = this.writer.checkRecord(id, false);
        this.writer.checkAttributeList(id, false);
        Object attribute = ListUtils.singleOrNull(record.findAttributes("", 128));
        if (attribute == null) {
            throw new NtfsException("record " + id.recordNumber + " has no single unnamed $DATA");
        }
        long clusterBytes = this.volume.geometry.clusterBytes;
        FreeSpaceBitmap clusters = this.writer.mft.bitmap();
        long end = offset + data.length;
        byte[] newAttribute;
        long size;
        long allocated;
        if (attribute instanceof ResourceEntry || cut) {
            // the whole content is known: resident while it fits the record, else in new clusters
            byte[] old = cut ? new byte[0] : ((ResourceEntry) attribute).data;
            size = Math.max(old.length, end);
            byte[] content = Arrays.copyOf(old, (int) size);
            System.arraycopy(data, 0, content, (int) offset, data.length);
            if (attribute instanceof AllocationAttr) {
                freeRuns(clusters, ((AllocationAttr) attribute).runs);
            }
            byte[] resident = NtfsRecords.residentAttribute(128, 28, null, content);
            byte[] bytes = this.writer.readRecordBytes(id.recordNumber);
            RunSpan span = EqualityPolicy.findAttribute(bytes, 128, "");
            if (resident.length - span.length <= EqualityPolicy.getFreeRecordSpace(bytes)) {
                newAttribute = resident;
                allocated = NtfsRecords.alignUp(content.length, 8);
            } else {
                long count = (size + clusterBytes - 1) / clusterBytes;
                ArrayList runs = allocate(clusters, count, -1L);
                writeStream(runs, 0L, content);
                allocated = count * clusterBytes;
                newAttribute = NtfsRecords.nonResidentAttribute(128, new NonResidentStream(runs, allocated, size, size, count - 1, 0L), null, 0, null, 28);
            }
        } else {
            AllocationAttr stream = (AllocationAttr) attribute;
            ArrayList runs = new ArrayList();
            long lastLcn = -1L;
            for (Object item : stream.runs) {
                DataRun run = (DataRun) item;
                runs.add(new ClusterRun2(run.length, run.lcn));
                if (run.lcn != null) {
                    lastLcn = run.lcn + run.length;
                }
            }
            long have = stream.allocatedSize / clusterBytes;
            long need = (Math.max(stream.dataSize, end) + clusterBytes - 1) / clusterBytes;
            if (need > have) {
                runs.addAll(allocate(clusters, need - have, lastLcn));
            }
            // bytes between the initialized size and offset read as zero only once written so
            if (offset > stream.initializedSize) {
                writeStream(runs, stream.initializedSize, new byte[(int) (offset - stream.initializedSize)]);
            }
            writeStream(runs, offset, data);
            size = Math.max(stream.dataSize, end);
            long initialized = Math.max(stream.initializedSize, end);
            allocated = Math.max(have, need) * clusterBytes;
            newAttribute = NtfsRecords.nonResidentAttribute(128,
                    new NonResidentStream(runs, allocated, size, initialized, allocated / clusterBytes - 1, 0L), null, 0, null, 28);
        }
        long time = now();
        RecordFragment fragment = this.writer.writeRecord(id.recordNumber, new RunListApplier(newAttribute, this.writer, time, new ArrayList(), 1));
        this.writer.writeFragment(fragment, false);
        updateSizes(node, path, record, allocated, size, time);
        this.writer.flush();
    }

    /** Clusters for count more, at after when free, taken in the bitmap: as runs (length, start). */
    private static ArrayList allocate(FreeSpaceBitmap clusters, long count, long after) {
        List pieces = clusters.allocate(64, count, after);
        if (pieces == null) {
            throw Diagnostics.sneaky(clusters.outOfSpace(count, count + " clusters"));
        }
        ArrayList runs = new ArrayList();
        for (Object item : pieces) {
            qv1 piece = (qv1) item;
            long start = ((Number) piece.first).longValue();
            long length = ((Number) piece.second).longValue();
            clusters.setRange(start, length, true);
            runs.add(new ClusterRun2(length, start));
        }
        return runs;
    }

    private static void freeRuns(FreeSpaceBitmap clusters, List runs) {
        for (Object item : runs) {
            DataRun run = (DataRun) item;
            if (run.lcn != null) {
                clusters.setRange(run.lcn, run.length, false);
            }
        }
    }

    /** Writes bytes at stream offset into the clusters of runs (ClusterRun2, in stream order). */
    private void writeStream(List runs, long offset, byte[] bytes) {
        long clusterBytes = this.volume.geometry.clusterBytes;
        ArrayList placements = new ArrayList();
        long runStart = 0L;
        long position = offset;
        long end = offset + bytes.length;
        for (Object item : runs) {
            ClusterRun2 run = (ClusterRun2) item;
            long runEnd = runStart + run.length * clusterBytes;
            if (position < end && position < runEnd && position >= runStart) {
                long piece = Math.min(end, runEnd) - position;
                if (run.lcn == null) {
                    throw new NtfsException("stream byte " + position + " is sparse");
                }
                placements.add(new NtfsPlacement((int) piece, run.lcn * clusterBytes + position - runStart));
                position += piece;
            }
            runStart = runEnd;
        }
        if (position < end) {
            throw new NtfsException("stream byte " + position + " is not allocated");
        }
        this.writer.journal.writeBytes(placements, bytes);
    }

    /** Puts the new sizes and time into the file's name in its folder's index. */
    private void updateSizes(NtfsNode node, List path, NtfsFileRecord record, long allocated, long size, long time) {
        long fileRef = NtfsRecords.fileReference(node.nodeId.sequence, node.nodeId.recordNumber);
        for (Object item : record.findAttributes("", 48)) {
            byte[] name = ((ResourceEntry) item).data;
            if (!NtfsRecords.readName(name).equals(node.fileName)) {
                continue;
            }
            byte[] key = Arrays.copyOf(name, name.length);
            NtfsRecords.writeLong(time, 16, key);
            NtfsRecords.writeLong(time, 24, key);
            NtfsRecords.writeLong(allocated, 40, key);
            NtfsRecords.writeLong(size, 48, key);
            long parent = LeBytes.read(0, 8, false, key) & 0xFFFFFFFFFFFFL;
            this.writer.replaceIndexEntry(parent, node.nodeId, node.fileName, new IndexEntry(fileRef, key, null));
            return;
        }
    }

    // ---------------------------------------------------------------- delete, move

    @Override
    public FsResult delete(List path) {
        try {
            if (path.isEmpty()) {
                return new ErrorResult("the root folder is not deleted");
            }
            NtfsNode node = resolve(path);
            NtfsNodeId id = node.nodeId;
            NtfsFileRecord record = this.writer.checkRecord(id, false);
            this.writer.checkAttributeList(id, false);
            if (node.isDirectory && !this.handle.listChildren(node).isEmpty()) {
                return new ErrorResult(ForgeSupport.joinFsPath(path) + " is not empty");
            }
            this.dirty = true;
            // the names leave their folders first, then the clusters, the record and its bit
            for (Object item : record.findAttributes("", 48)) {
                byte[] name = ((ResourceEntry) item).data;
                long parent = LeBytes.read(0, 8, false, name) & 0xFFFFFFFFFFFFL;
                this.writer.replaceIndexEntry(parent, id, NtfsRecords.readName(name), null);
            }
            FreeSpaceBitmap clusters = this.writer.mft.bitmap();
            for (Object item : record.attributes) {
                if (item instanceof AllocationAttr) {
                    freeRuns(clusters, ((AllocationAttr) item).runs);
                }
            }
            byte[] bytes = this.writer.readRecordBytes(id.recordNumber);
            // not in use any more, and a new sequence number so old references miss it
            NtfsRecords.writeShort(bytes, 22, NtfsRecords.readUnsignedShort(22, bytes) & ~1);
            int sequence = NtfsRecords.readUnsignedShort(16, bytes);
            NtfsRecords.writeShort(bytes, 16, sequence >= 65535 ? 1 : sequence + 1);
            this.writer.writeFragment(new RecordFragment(id.recordNumber, bytes), false);
            setRecordBit(id.recordNumber, false);
            this.writer.flush();
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    @Override
    public FsResult deleteAll(ArrayList names, List parent) {
        for (Object name : names) {
            ArrayList path = new ArrayList(parent);
            path.add(name);
            FsResult result = delete(path);
            if (!(result instanceof OkResult)) {
                return result;
            }
        }
        return OkResult.INSTANCE;
    }

    @Override
    public FsResult move(List path, List targetDirectory, String newName) {
        try {
            if (path.isEmpty()) {
                return new ErrorResult("the root folder is not moved");
            }
            NtfsNode node = resolve(path);
            NtfsNode source = resolve(path.subList(0, path.size() - 1));
            NtfsNode target = resolve(targetDirectory);
            NtfsFileRecord targetRecord = this.writer.checkRecord(target.nodeId, true);
            if (loadIndex(targetRecord).locate(newName).found) {
                return new ErrorResult(newName + " already exists");
            }
            this.writer.checkRecord(node.nodeId, false);
            this.writer.checkAttributeList(node.nodeId, false);
            this.dirty = true;
            this.writer.replaceFile(node.nodeId, source.nodeId, target.nodeId, newName, now());
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    // ---------------------------------------------------------------- state

    @Override
    public boolean isOpen() {
        return this.dirty;
    }

    @Override
    public FsResult sync() {
        try {
            this.writer.flush();
            this.dirty = false;
            return OkResult.INSTANCE;
        } catch (Throwable e) {
            return failure(e);
        }
    }

    @Override
    public FsResult unmount() {
        FsResult result = sync();
        this.writer.release();
        return result;
    }
}
