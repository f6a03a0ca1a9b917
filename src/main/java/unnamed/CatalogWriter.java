/*
 * Writes to an HFS+ volume: create, delete, move/rename and write files and folders. Each
 * operation opens a fresh HfsVolume over the context, stages every change in its catalog B-tree,
 * allocation bitmap and header copy, and commits them with HfsVolume.commitJournal (through the
 * journal when the volume has one) only after the whole operation has succeeded, so a refused or
 * failed operation leaves the volume as it was. header is the volume as last read; readHeader
 * reads it again. Files whose forks need the extents overflow file, hard links and compressed or
 * locked entries are refused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each operation works on a fresh HfsVolume built from context, and the context's header is set
 * from the header field first, so every operation starts from the state the last commit left.
 */
public final class CatalogWriter {
    /**
     * Data lengths in bytes of the HFS+ catalog file and folder records that createItem builds;
     * the key is joined in front of them.
     */
    private static final int FILE_RECORD = 248;
    private static final int FOLDER_RECORD = 88;

    public final HfsVolumeContext context;
    public HfsPlusReader header;

    public CatalogWriter(HfsVolumeContext context) {
        this.context = context;
        this.header = context.header;
    }

    /** The volume read again from the device. */
    public final HfsPlusReader readHeader() throws HfsException, HfsFormatException {
        // The fresh header is stored on the context and returned; open() still sets the context's
        // header from the header field before building the volume.
        HfsPlusReader fresh = this.context.reopenHeader();
        this.context.header = fresh;
        return fresh;
    }

    /**
     * Resetting the context's header before the HfsVolume is built makes the volume stage its
     * changes against the header the last commit left.
     */
    private HfsVolume open() {
        this.context.header = this.header;
        return new HfsVolume(this.context);
    }

    /**
     * Block writes of file contents go in one transaction with the staged metadata; the header
     * field then takes the context's header as it stands after the commit.
     */
    private void commit(HfsVolume volume, List dataWrites) {
        volume.commitJournal(new TransactionBlocks(dataWrites));
        this.header = this.context.header;
    }

    /**
     * The volume's staged copy of the volume header; changes made to these bytes are committed
     * with the rest of the operation.
     */
    private static byte[] headerCopy(HfsVolume volume) {
        return (byte[]) ((ByteBuffer2) volume.journalBuffer).bytes;
    }

    /**
     * Adds delta to the unsigned 32-bit count at offset and refuses any result outside
     * 0..0xFFFFFFFF. For example, a file count of 0 at offset 32 with delta -1 gives -1 and
     * throws, so the counts can never wrap.
     */
    private static void addToHeaderCount(HfsVolume volume, int offset, long delta) {
        byte[] hb = headerCopy(volume);
        long value = ByteReader2.readUint32BE(offset, hb) + delta;
        if (value < 0L || value > 0xFFFFFFFFL) {
            throw sneakyThrow(new CorruptFileException("volume header", "count at " + offset + " would be " + value));
        }
        ByteWriter.writeLongBigEndian(value, offset, hb);
    }

    /**
     * A catalog id with no thread record is treated as corruption and thrown as
     * CorruptFileException, not as a user-facing VolumeException.
     */
    private static ThreadRecord threadOf(HfsVolume volume, long id) {
        ThreadRecord thread = volume.findThread(id);
        if (thread == null) {
            throw sneakyThrow(new CorruptFileException("catalog", "no record for " + id));
        }
        return thread;
    }

    /**
     * Builds a leaf record by putting the encoded key in front of the record data.
     */
    private static byte[] join(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * Date fields at at+12 (created), +16 (content modified), +20 (attributes modified) and +24
     * (accessed); only creation sets the created date.
     */
    private static void setDates(byte[] record, int at, long now, boolean create) {
        if (create) {
            ByteWriter.writeLongBigEndian(now, at + 12, record);
        }
        ByteWriter.writeLongBigEndian(now, at + 16, record);
        ByteWriter.writeLongBigEndian(now, at + 20, record);
        ByteWriter.writeLongBigEndian(now, at + 24, record);
    }

    /** Creates the file (or folder) named name in the folder at components. */
    public final NameOutcome createItem(List components, String name, boolean folder) throws VolumeException, HfsException, CorruptFileException, HfsFormatException {
        HfsVolume volume = open();
        FileEntry parent = volume.resolveFolder(components);
        String stored = volume.validateName(name);
        // The name is validated and checked against reserved names in its stored form, and the
        // duplicate search below uses that same form.
        volume.checkReservedName(parent.id, stored);
        BTree tree = (BTree) volume.catalogTree;
        // The search compares under the volume's name rule, so on a case-insensitive volume a name
        // that differs only in case also counts as existing.
        if (!tree.search(new CatalogKey(1, parent.id, stored, volume)).isEmpty()) {
            throw new VolumeException("\"" + name + "\" already exists");
        }
        ThreadRecord parentThread = threadOf(volume, parent.id);
        byte[] hb = headerCopy(volume);
        // The next catalog id is at header offset 64. HFS+ reserves ids below 16, and ids from
        // 0xFFFFFFF0 up are refused, so there is always room for the increment.
        long id = ByteReader2.readUint32BE(64, hb);
        if (id < 16L || id >= 0xFFFFFFF0L) {
            throw new VolumeException("the volume has no catalog ids left");
        }
        ByteWriter.writeLongBigEndian(id + 1L, 64, hb);
        // The file count is at header offset 32 and the folder count at 36.
        addToHeaderCount(volume, folder ? 36 : 32, 1L);
        // The timestamp written into the new record's date fields.
        long now = volume.owningThread;
        byte[] record;
        if (folder) {
            record = new byte[FOLDER_RECORD];
            // Record type 1 is a folder and 2 is a file, as CatalogRecord reads them.
            putShortBE(record, 0, 1);
            // A new folder keeps folder counts when its parent does (flag 0x10).
            int parentFlags = ByteReader2.readUint16BE(parentThread.offset + 2, parentThread.buffer);
            putShortBE(record, 2, parentFlags & 0x10);
            // The new catalog id goes at data offset 8, where moveItem also reads the id of an
            // existing record.
            ByteWriter.writeLongBigEndian(id, 8, record);
            setDates(record, 0, now, true);
            ByteWriter.writeLongBigEndian(99L, 32, record);
            ByteWriter.writeLongBigEndian(99L, 36, record);
            // The folder's POSIX mode at offset 42 is 040755, a directory with rwxr-xr-x.
            putShortBE(record, 42, 0x41ED);
        } else {
            record = new byte[FILE_RECORD];
            putShortBE(record, 0, 2);
            // File flag 0x0002 marks that a thread record exists for the file.
            putShortBE(record, 2, 0x0002);
            ByteWriter.writeLongBigEndian(id, 8, record);
            setDates(record, 0, now, true);
            ByteWriter.writeLongBigEndian(99L, 32, record);
            ByteWriter.writeLongBigEndian(99L, 36, record);
            // POSIX mode 0100644, a regular file with rw-r--r--.
            putShortBE(record, 42, 0x81A4);
        }
        // Two records are inserted: the entry under (parent id, name), and its thread record under
        // (new id, empty name). The thread record carries type 3 or 4 with the parent and name, so
        // the entry can later be found by id alone.
        tree.insert(join(ByteWriter.encodeTaggedString(parent.id, stored), record), new CatalogKey(1, parent.id, stored, volume));
        tree.insert(join(ByteWriter.encodeTaggedString(id, ""), ByteWriter.encodeTaggedIntString(folder ? 3 : 4, parent.id, stored)),
                new CatalogKey(1, id, "", volume));
        // The parent's item count rises by one, and its folder count as well when the new entry is
        // a folder.
        volume.adjustFolderCount(parentThread, 1, folder ? 1 : 0);
        // Creating an entry writes no file-content blocks, so only the staged metadata is
        // committed.
        commit(volume, new ArrayList());
        return EmptyNameOutcome.INSTANCE;
    }

    /** The extents of the fork at forkOffset of a record, refusing forks that overflow them. */
    private static ArrayList forkExtents(byte[] record, int forkOffset, String name) throws VolumeException {
        // Fork data holds the logical size (8 bytes), a clump size (4), the total block count at
        // +12 and then eight extents of 8 bytes each. If the inline extents do not add up to the
        // total, the rest are in the overflow file. For example, a total of 10 with extents of 4
        // and 3 blocks is refused.
        long totalBlocks = ByteReader2.readUint32BE(forkOffset + 12, record);
        ArrayList extents = new ArrayList();
        long held = 0L;
        for (int i = 0; i < 8; i++) {
            int at = forkOffset + 16 + i * 8;
            long count = ByteReader2.readUint32BE(at + 4, record);
            // A zero block count ends the list; slots after it are not read.
            if (count == 0L) {
                break;
            }
            extents.add(new Extent(ByteReader2.readUint32BE(at, record), count));
            held += count;
        }
        if (held != totalBlocks) {
            throw new VolumeException(name + " uses the extents overflow file, which is not written");
        }
        return extents;
    }

    /**
     * The clump size at +8 is left as it was. Unused extent slots are zeroed, and the total block
     * count is recomputed from the extents written.
     */
    private static void putForkExtents(byte[] record, int forkOffset, long logicalSize, List extents) throws VolumeException {
        if (extents.size() > 8) {
            throw new VolumeException("the file would need more than eight extents");
        }
        long total = 0L;
        for (int i = 0; i < 8; i++) {
            int at = forkOffset + 16 + i * 8;
            long start = 0L;
            long count = 0L;
            if (i < extents.size()) {
                Extent extent = (Extent) extents.get(i);
                start = extent.start;
                count = extent.length;
            }
            ByteWriter.writeLongBigEndian(start, at, record);
            ByteWriter.writeLongBigEndian(count, at + 4, record);
            total += count;
        }
        // The 64-bit logical size is written as two 32-bit halves, high half first.
        ByteWriter.writeLongBigEndian(logicalSize >>> 32, forkOffset, record);
        ByteWriter.writeLongBigEndian(logicalSize, forkOffset + 4, record);
        ByteWriter.writeLongBigEndian(total, forkOffset + 12, record);
    }

    /** Deletes the file or empty folder at path. */
    public final void deleteItem(List path) throws VolumeException, HfsException, CorruptFileException, HfsFormatException {
        if (path.isEmpty()) {
            throw new VolumeException("the root cannot be deleted");
        }
        HfsVolume volume = open();
        FileEntry entry = volume.resolvePath(path);
        ThreadRecord own = threadOf(volume, entry.id);
        // checkReadable runs before anything is staged, so an entry it refuses leaves the volume
        // untouched.
        HfsVolume.checkReadable(entry, own);
        boolean folder = entry.isFolder();
        byte[] record = own.buffer;
        int at = own.offset;
        if (folder) {
            // A folder's item count is at data offset 4; any nonzero count refuses the delete.
            if (ByteReader2.readUint32BE(at + 4, record) != 0L) {
                throw new VolumeException(entry.name + " is not empty");
            }
        } else {
            BlockBitmap bitmap = (BlockBitmap) volume.blocks;
            // A file record holds its data fork at offset 88 and its resource fork at 168, and the
            // blocks of both are freed. If forkExtents refuses a fork, the exception comes before
            // the commit, so the staged frees are dropped.
            for (int forkOffset : new int[] {at + 88, at + 168}) {
                for (Object item : forkExtents(record, forkOffset, entry.name)) {
                    bitmap.markExtent((Extent) item, false);
                }
            }
        }
        BTree tree = (BTree) volume.catalogTree;
        // The entry record (keyed by parent and name) and the thread record (keyed by id) must
        // both be removed; if either is missing, the catalog is inconsistent.
        if (!tree.remove(new CatalogKey(1, own.folderId, own.name, volume))
                || !tree.remove(new CatalogKey(1, entry.id, "", volume))) {
            throw sneakyThrow(new CorruptFileException("catalog", "records of " + entry.name + " not found"));
        }
        // The parent found through the thread record loses one item, and one folder as well when a
        // folder is deleted.
        volume.adjustFolderCount(threadOf(volume, own.folderId), -1, folder ? -1 : 0);
        addToHeaderCount(volume, folder ? 36 : 32, -1L);
        commit(volume, new ArrayList());
    }

    /** Moves the entry at source into the folder destination, named name. */
    public final void moveItem(List source, List destination, String name) throws VolumeException, HfsException, CorruptFileException, HfsFormatException {
        if (source.isEmpty()) {
            throw new VolumeException("the root cannot be moved");
        }
        HfsVolume volume = open();
        FileEntry entry = volume.resolvePath(source);
        FileEntry target = volume.resolveFolder(destination);
        String stored = volume.validateName(name);
        volume.checkReservedName(target.id, stored);
        ThreadRecord own = threadOf(volume, entry.id);
        HfsVolume.checkReadable(entry, own);
        boolean folder = entry.isFolder();
        if (folder) {
            // The destination may not be the folder itself or lie inside it.
            long id = target.id;
            // Walks up from the destination through the parent ids recorded in thread records
            // until it reaches id 2 (the root folder) or 1 (the root's parent). Meeting the moved
            // folder's id means the destination lies inside it. The depth limit of 4096 stops a
            // looped catalog from walking forever.
            for (int depth = 0; id != 1L && id != 2L; depth++) {
                if (id == entry.id || depth > 4096) {
                    throw new VolumeException(entry.name + " cannot move into itself");
                }
                id = threadOf(volume, id).folderId;
            }
            if (target.id == entry.id) {
                throw new VolumeException(entry.name + " cannot move into itself");
            }
        }
        // Same parent and same stored name means nothing changes, so nothing is staged or
        // committed.
        if (own.folderId == target.id && own.name.equals(stored)) {
            return;
        }
        BTree tree = (BTree) volume.catalogTree;
        // The search can return the moved entry itself, for example in a case-only rename on a
        // case-insensitive volume, so only a match with a different id blocks the move. The data
        // starts at the key length plus 2, rounded up to even: key length 13 gives 15, so the data
        // starts at 16. The id is read at data offset 8.
        for (Object item : tree.search(new CatalogKey(1, target.id, stored, volume))) {
            byte[] existing = (byte[]) item;
            int keyEnd = ByteReader2.readUint16BE(0, existing) + 2;
            int dataAt = keyEnd + (keyEnd & 1);
            long existingId = ByteReader2.readUint32BE(dataAt + 8, existing);
            if (existingId != entry.id) {
                throw new VolumeException("\"" + name + "\" already exists");
            }
        }
        // Copies only the record's data part, without the old key, so a new key can be joined in
        // front of it. The attribute-modified date at offset 20 is then set to now.
        byte[] data = Arrays.copyOfRange(own.buffer, own.offset, own.buffer.length);
        long now = volume.owningThread;
        ByteWriter.writeLongBigEndian(now, 20, data);
        // The old record is removed, the record is re-inserted under the new parent and name, and
        // the thread record is rewritten to point to them. Counts change only when the parent
        // folder changes.
        if (!tree.remove(new CatalogKey(1, own.folderId, own.name, volume))) {
            throw sneakyThrow(new CorruptFileException("catalog", "record of " + entry.name + " not found"));
        }
        tree.insert(join(ByteWriter.encodeTaggedString(target.id, stored), data), new CatalogKey(1, target.id, stored, volume));
        tree.update(join(ByteWriter.encodeTaggedString(entry.id, ""), ByteWriter.encodeTaggedIntString(folder ? 3 : 4, target.id, stored)),
                new CatalogKey(1, entry.id, "", volume));
        if (own.folderId != target.id) {
            volume.adjustFolderCount(threadOf(volume, own.folderId), -1, folder ? -1 : 0);
            volume.adjustFolderCount(threadOf(volume, target.id), 1, folder ? 1 : 0);
        }
        commit(volume, new ArrayList());
    }

    /**
     * Writes data at offset into the file at path. An empty write sets the size to end (truncate);
     * any other write leaves the file at least end bytes long.
     */
    public final void writeFile(List path, long offset, byte[] data, long end) throws VolumeException, HfsException, CorruptFileException, HfsFormatException {
        // Only negative values are refused here; sizes past what the volume holds fail later, when
        // free blocks are collected.
        if (offset < 0L || end < 0L) {
            throw new VolumeException("the offset is out of range");
        }
        HfsVolume volume = open();
        HfsPlusReader reader = this.header;
        FileEntry entry = volume.resolvePath(path);
        if (entry.isFolder()) {
            throw new VolumeException(entry.name + " is a folder");
        }
        ThreadRecord own = threadOf(volume, entry.id);
        HfsVolume.checkReadable(entry, own);
        byte[] record = Arrays.copyOf(own.buffer, own.buffer.length);
        int fork = own.offset + 88;
        // The 64-bit logical size of the data fork, joined from its two 32-bit halves.
        long oldSize = ByteReader2.readUint32BE(fork, record) << 32 | ByteReader2.readUint32BE(fork + 4, record);
        ArrayList extents = forkExtents(record, fork, entry.name);
        long blockSize = reader.blockSize;
        long oldBlocks = 0L;
        for (Object item : extents) {
            oldBlocks += ((Extent) item).length;
        }
        // With oldSize 100, offset 90, 20 bytes of data and end 0, the size becomes max(100, 0) =
        // 100, then 110 to cover the written bytes. An empty write with end 50 truncates to 50.
        long newSize = data.length == 0 ? end : Math.max(oldSize, end);
        if (offset + data.length > newSize) {
            newSize = offset + data.length;
        }
        // Rounds up to whole blocks: with a block size of 4096, a size of 110 needs 1 block and a
        // size of 0 needs none.
        long newBlocks = (newSize + blockSize - 1L) / blockSize;
        BlockBitmap bitmap = (BlockBitmap) volume.blocks;
        // The old contents, read before any block changes hands.
        ExtentList oldFork = oldBlocks == 0L ? null
                : reader.readExtents(entry.id, Arrays.copyOfRange(record, fork, fork + 80), 0, 0, "write " + entry.name);
        if (newBlocks > oldBlocks) {
            Extent last = extents.isEmpty() ? null : (Extent) extents.get(extents.size() - 1);
            // The hint is the block just after the last extent, so new space tends to extend that
            // extent.
            long hint = last == null ? 0L : last.start + last.length;
            for (Object item : bitmap.collectFreeExtents(newBlocks - oldBlocks, hint)) {
                Extent piece = (Extent) item;
                bitmap.markExtent(piece, true);
                last = extents.isEmpty() ? null : (Extent) extents.get(extents.size() - 1);
                // A piece that starts right where the last extent ends is merged into it: (100,4)
                // followed by (104,2) becomes (100,6). This keeps the extent count down for the
                // eight-slot limit.
                if (last != null && last.start + last.length == piece.start) {
                    extents.set(extents.size() - 1, new Extent(last.start, last.length + piece.length));
                } else {
                    extents.add(piece);
                }
            }
        } else if (newBlocks < oldBlocks) {
            // Keeps the first newBlocks blocks and frees the rest. With extents (100,4) and
            // (200,4) and 5 blocks kept, the result is (100,4) and (200,1), and (201,3) is freed.
            // Every extent after the split point is freed whole.
            long keep = newBlocks;
            ArrayList kept = new ArrayList();
            for (Object item : extents) {
                Extent extent = (Extent) item;
                if (keep >= extent.length) {
                    kept.add(extent);
                    keep -= extent.length;
                } else {
                    if (keep > 0L) {
                        kept.add(new Extent(extent.start, keep));
                    }
                    bitmap.markExtent(new Extent(extent.start + keep, extent.length - keep), false);
                    keep = 0L;
                }
            }
            extents = kept;
        }
        // More than eight extents throws here, before anything is committed.
        putForkExtents(record, fork, newSize, extents);
        // The blocks to rewrite: those holding the written bytes and, when the file grows, those
        // from the old end on, whose bytes past the old end must read as zeros.
        ArrayList writes = new ArrayList();
        // Rewriting starts at the lowest of the write offset, the old size and the new size. For
        // an empty write it starts at the old end, or at the new end when the file shrinks.
        long from = data.length == 0 ? Math.min(oldSize, newSize) : Math.min(offset, Math.min(oldSize, newSize));
        if (newSize > from) {
            long firstBlock = from / blockSize;
            long lastBlock = (newSize - 1L) / blockSize;
            for (long block = firstBlock; block <= lastBlock; block++) {
                long blockStart = block * blockSize;
                boolean touchesData = data.length > 0 && blockStart < offset + data.length && blockStart + blockSize > offset;
                // When a block reaches past the old end of the file, its bytes past that end are
                // zeroed, because the blocks may hold stale data. With oldSize 5000 and block size
                // 4096, block 1 keeps bytes 0 to 903 and zeroes the rest.
                boolean pastOldEnd = blockStart + blockSize > oldSize;
                if (!touchesData && !pastOldEnd) {
                    continue;
                }
                // Blocks the file did not have before start as zeros; blocks it did have are read
                // from the old extents captured before any reallocation, and copyOf pads them to a
                // full block.
                byte[] content = block < oldBlocks && oldFork != null ? oldFork.read((int) blockSize, blockStart) : new byte[(int) blockSize];
                content = Arrays.copyOf(content, (int) blockSize);
                if (pastOldEnd) {
                    int zeroFrom = (int) Math.max(0L, oldSize - blockStart);
                    Arrays.fill(content, zeroFrom, (int) blockSize, (byte) 0);
                }
                if (touchesData) {
                    long copyFrom = Math.max(blockStart, offset);
                    long copyTo = Math.min(blockStart + blockSize, offset + data.length);
                    System.arraycopy(data, (int) (copyFrom - offset), content, (int) (copyFrom - blockStart), (int) (copyTo - copyFrom));
                }
                // The file block is mapped through the new extents, so a grown file writes into
                // its newly allocated blocks.
                long physical = physicalBlock(extents, block);
                writes.add(new BlockWrite(physical * blockSize, content));
            }
        }
        long now = volume.owningThread;
        // The record is the full copy made above, including its key, so the update replaces the
        // leaf record found under (parent, name). Only the modification and access dates change,
        // not the created date.
        setDates(record, own.offset, now, false);
        BTree tree = (BTree) volume.catalogTree;
        tree.update(record, new CatalogKey(1, own.folderId, own.name, volume));
        commit(volume, writes);
    }

    /** A big-endian 16-bit field (HFS+ byte order). */
    private static void putShortBE(byte[] b, int offset, int value) {
        b[offset] = (byte) (value >>> 8);
        b[offset + 1] = (byte) value;
    }

    /**
     * Finds the extent that holds the file block. With extents (100,4) and (200,4), file block 5
     * passes a base of 4 and maps to 200 + 1 = 201.
     */
    private static long physicalBlock(List extents, long fileBlock) {
        long base = 0L;
        for (Object item : extents) {
            Extent extent = (Extent) item;
            if (fileBlock < base + extent.length) {
                return extent.start + (fileBlock - base);
            }
            base += extent.length;
        }
        throw new IllegalStateException("block " + fileBlock + " outside the fork");
    }

    /**
     * Throws a checked exception without declaring it. The RuntimeException return type lets
     * callers write "throw sneakyThrow(...)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
