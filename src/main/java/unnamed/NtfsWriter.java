/*
 * Writes changes to an NTFS volume. It reads raw file records through the volume (holder.first, an
 * NtfsSecureFile), lets callers edit their bytes, and writes record images back with fresh update
 * sequence fixups to the record's place in $MFT (and to $MFTMirr for the first four records),
 * through journal, the SectorIo every write goes through. Folder indexes are changed through
 * NtfsIndex and saved into their records; index blocks and cluster bitmap changes ($Bitmap, kept
 * by mft) are written before the record that points at them. Renames and moves are prepared by
 * replaceEntry and written by the caller in order; replaceFile does both for a folder. Rule
 * violations throw NtfsException, format problems ReadFailureException and device errors
 * FailureException, undeclared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NtfsWriter {
    /** The file system: first is the NtfsSecureFile volume, second the root NtfsNode. */
    public final VariantHolder holder;
    public final VariantHolder fileSystem;
    public final NtfsSecureFile secureFile;
    public final SectorIo journal;
    /** now() gives the NTFS time stamped into changed records. */
    public final ActionCallback clock;
    public final Mft mft;
    /** Index blocks staged by setIndex for the next commit. */
    private List stagedBlocks = new ArrayList();
    /** Entries replaceEntry already put into their folder's pending record (renames in place). */
    private final ArrayList placedEntries = new ArrayList();

    public NtfsWriter(VariantHolder holder, SectorIo journal, ActionCallback clock) {
        this.holder = holder;
        this.fileSystem = holder;
        this.secureFile = (NtfsSecureFile) holder.first;
        this.journal = journal;
        this.clock = clock;
        this.mft = new Mft(this.secureFile);
    }

    public NtfsBootSector geometry() {
        return this.secureFile.geometry;
    }

    public NtfsBootSector bootSector() {
        return geometry();
    }

    // ---------------------------------------------------------------- record bytes

    /**
     * The raw bytes of record slot recordNumber with its fixups removed; a slot without FILE
     * magic or with torn sectors throws ReadFailureException.
     */
    public byte[] readRecordBytes(long recordNumber) {
        int recordBytes = geometry().recordBytes;
        byte[] bytes = this.secureFile.readStreamData(this.secureFile.mft, recordNumber * recordBytes, recordBytes);
        byte[] magic = NtfsFileRecord.FILE_SIGNATURE;
        if (!Arrays.equals(Arrays.copyOf(bytes, magic.length), magic)) {
            throw Diagnostics.sneaky(new ReadFailureException("record " + recordNumber + " has no FILE magic"));
        }
        if (!NtfsRecords.removeFixups(bytes)) {
            throw Diagnostics.sneaky(new ReadFailureException("record " + recordNumber + " is torn"));
        }
        return bytes;
    }

    /**
     * Reads record recordNumber and applies edit to its bytes in place; an edit that answers null
     * (the record has no room for it) throws NtfsException. The edited image is returned, not
     * written.
     */
    public RecordFragment writeRecord(long recordNumber, Transform edit) {
        byte[] bytes = readRecordBytes(recordNumber);
        if (edit.invoke(bytes) == null) {
            throw Diagnostics.sneaky(new NtfsException("record " + recordNumber + " has no room for the change"));
        }
        return new RecordFragment(recordNumber, bytes);
    }

    /** writeRecord with its defaults (Kotlin's default-argument bridge; mask unused). */
    public static RecordFragment writeRecord(NtfsWriter writer, long recordNumber, Transform edit, int mask) {
        return writer.writeRecord(recordNumber, edit);
    }

    /**
     * Writes the fragment's index blocks, any cluster bitmap changes, then the record itself with
     * the next update sequence number, to $MFT and, for records 0 to 3, to $MFTMirr. With sync the
     * journal is flushed afterwards.
     */
    public void writeFragment(RecordFragment fragment, boolean sync) {
        writeBlocks(fragment.blocks);
        this.mft.writeChanges(this.journal);
        long recordNumber = fragment.recordNumber;
        byte[] image = Arrays.copyOf(fragment.bytes, fragment.bytes.length);
        int usaOffset = NtfsRecords.readUnsignedShort(4, image);
        int previous = NtfsRecords.readUnsignedShort(usaOffset, image);
        int sequence = previous >= 65535 ? 1 : previous + 1;
        if (!NtfsRecords.applyFixups(NtfsRecords.INSTANCE, image, sequence)) {
            throw Diagnostics.sneaky(new ReadFailureException("record " + recordNumber + " has no update sequence array"));
        }
        this.journal.writeBytes(this.secureFile.getRecordExtents(recordNumber), image);
        if (recordNumber < 4) {
            NtfsBootSector boot = geometry();
            ArrayList mirror = new ArrayList();
            mirror.add(new NtfsPlacement(image.length, boot.mftMirrLcn * boot.clusterBytes + recordNumber * boot.recordBytes));
            this.journal.writeBytes(mirror, image);
        }
        if (sync) {
            this.journal.flush();
        }
    }

    private void writeBlocks(List blocks) {
        for (Object item : blocks) {
            ValuePair block = (ValuePair) item;
            this.journal.writeBytes((List) block.first, (byte[]) block.second);
        }
    }

    /**
     * Sets the modification, record-change and access times of a record's $STANDARD_INFORMATION
     * to time (NTFS time), in the record bytes.
     */
    public static void setRecordTimes(long time, byte[] record) {
        RunSpan span = EqualityPolicy.getResidentAttribute(record, 16, "");
        int value = span.offset + NtfsRecords.readUnsignedShort(span.offset + 20, record);
        NtfsRecords.writeLong(time, value + 8, record);
        NtfsRecords.writeLong(time, value + 16, record);
        NtfsRecords.writeLong(time, value + 24, record);
    }

    /** setRecordTimes under the name some files use. */
    public static void putRecord(long time, byte[] record) {
        setRecordTimes(time, record);
    }

    /**
     * The security id in the record's $STANDARD_INFORMATION, which a new entry in the folder
     * inherits. A short (NTFS 1.x form) standard information has none, as mkntfs and ntfs-3g write
     * it on 3.1 volumes too: 0, the entry then carries none either. A record without standard
     * information throws ReadFailureException unless lenient.
     */
    public int securityId(NtfsFileRecord record, boolean lenient) {
        Object single = ListUtils.singleOrNull(record.findAttributes("", 16));
        if (single instanceof ResourceEntry) {
            byte[] data = ((ResourceEntry) single).data;
            return data.length >= 56 ? (int) LeBytes.read(52, 4, false, data) : 0;
        }
        if (lenient) {
            return 0;
        }
        throw Diagnostics.sneaky(new ReadFailureException("record " + record.recordNumber + " has no standard information"));
    }

    /** securityId under the name some files use. */
    public int recordIndexOf(NtfsFileRecord record, boolean lenient) {
        return securityId(record, lenient);
    }

    // ---------------------------------------------------------------- checks

    /**
     * Refuses to touch record node unless it is an ordinary file or folder in use under that
     * sequence: system records (below 24, the root folder 5 excepted when a folder is wanted),
     * extension records, and compressed, encrypted or reparse-point files throw NtfsException;
     * with folder, a record that is not a folder does too.
     */
    public NtfsFileRecord checkRecord(NtfsNodeId node, boolean folder) {
        long number = node.recordNumber;
        if (number < 24 && !(folder && number == 5)) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " is a system record"));
        }
        NtfsFileRecord record = RecordReader.readRecord(this.secureFile.readRecordChecked(node.sequence, number), number);
        if (record.isDeleted()) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " is an extension record"));
        }
        if (folder && !record.isDirectory()) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " is not a folder"));
        }
        Object info = ListUtils.singleOrNull(record.findAttributes("", 16));
        if (!(info instanceof ResourceEntry) || ((ResourceEntry) info).data.length < 36) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " has no standard information"));
        }
        long attributes = LeBytes.read(32, 4, false, ((ResourceEntry) info).data);
        // 0x400 reparse point, 0x800 compressed, 0x4000 encrypted
        if ((attributes & 0x4C00L) != 0) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " is compressed, encrypted or a reparse point"));
        }
        return record;
    }

    /** checkRecord with its defaults: mask bit 4 asks for a folder (Kotlin's default-argument bridge). */
    public static NtfsFileRecord checkRecord(NtfsWriter writer, NtfsNodeId node, int mask) {
        return writer.checkRecord(node, (mask & 4) != 0);
    }

    /** Refuses a record whose attributes spill into extension records through $ATTRIBUTE_LIST. */
    public void checkAttributeList(NtfsNodeId node, boolean folder) {
        NtfsFileRecord record = RecordReader.readRecord(this.secureFile.readRecord(node.recordNumber), node.recordNumber);
        if (!record.findAttributes("", 32).isEmpty()) {
            throw Diagnostics.sneaky(new NtfsException((folder ? "folder " : "record ") + node.recordNumber + " has an attribute list"));
        }
    }

    /**
     * Refuses to write on a volume that keeps a change journal ($Extend\$UsnJrnl), which these
     * writes would leave out of date.
     */
    public void checkUsnJournal() {
        NtfsFileRecord extend = this.secureFile.readRecordFile(11L);
        IndexLookup listing = this.secureFile.getDirectoryIndex(extend);
        if (listing instanceof IndexReadError) {
            throw Diagnostics.sneaky(new FailureException(((IndexReadError) listing).error));
        }
        if (listing instanceof IndexCorrupt) {
            throw Diagnostics.sneaky(new ReadFailureException(((IndexCorrupt) listing).reason));
        }
        for (Object item : ((IndexListed) listing).entries) {
            if ("$UsnJrnl".equals(((TimestampedItem) item).payload.name)) {
                throw Diagnostics.sneaky(new NtfsException("the volume keeps a change journal ($UsnJrnl)"));
            }
        }
    }

    // ---------------------------------------------------------------- folder indexes

    private NtfsIndex loadIndex(NtfsFileRecord folder) {
        try {
            return VolumeHelper.loadFolderIndex(this.secureFile, folder, this.secureFile.getBlockBytes());
        } catch (ReadFailureException | FailureException e) {
            throw Diagnostics.sneaky(e);
        }
    }

    /**
     * Saves index into the folder's record bytes; the blocks it built travel with the fragment, and
     * the clusters it took for them are marked in use in the cluster bitmap.
     */
    private RecordFragment saveIndex(long folder, NtfsIndex index) {
        byte[] bytes = readRecordBytes(folder);
        IndexResult saved = index.saveToRecord(bytes, this.mft.bitmap());
        if (saved == null) {
            throw Diagnostics.sneaky(new ReadFailureException("folder " + folder + "'s index does not save"));
        }
        for (Object item : saved.newRuns) {
            qv1 run = (qv1) item;
            this.mft.bitmap().setRange(((Number) run.first).longValue(), ((Number) run.second).longValue(), true);
        }
        return new RecordFragment(folder, bytes, saved.blocks);
    }

    /** The parent reference a $FILE_NAME key starts with. */
    private static long parentOf(byte[] key) {
        return LeBytes.read(0, 8, false, key);
    }

    /**
     * Adds entry to the index of the folder its key names as parent, and writes the folder's index
     * blocks and record. An entry replaceEntry already placed in its folder's pending record (a
     * rename in place), or one the folder already lists, is left alone.
     */
    public void writeIndexEntry(IndexEntry entry) {
        if (this.placedEntries.remove(entry)) {
            return;
        }
        long parent = parentOf(entry.key) & 0xFFFFFFFFFFFFL;
        NtfsFileRecord folder = this.secureFile.readRecordFile(parent);
        NtfsIndex index = loadIndex(folder);
        if (index.locate(entry.name).found) {
            return;
        }
        index.insertEntry(entry.fileRef, entry.key);
        writeFragment(saveIndex(parent, index), false);
    }

    /**
     * Takes node's entry name out of the index of folder parent and, with an entry, puts that in
     * its place (new sizes or times under the same name), then writes the folder's index blocks
     * and record.
     */
    public void replaceIndexEntry(long parent, NtfsNodeId node, String name, IndexEntry entry) {
        NtfsIndex index = loadIndex(this.secureFile.readRecordFile(parent));
        index.removeEntry(node.sequence, node.recordNumber, name);
        if (entry != null) {
            index.insertEntry(entry.fileRef, entry.key);
        }
        writeFragment(saveIndex(parent, index), false);
    }

    /** The folder record the reference names, with its attribute list merged. */
    public NtfsFileRecord folderNode(NtfsNodeId reference) {
        NtfsFileRecord record = RecordReader.readRecord(this.secureFile.readRecordChecked(reference.sequence, reference.recordNumber), reference.recordNumber);
        if (!record.isDirectory()) {
            throw Diagnostics.sneaky(new ReadFailureException("record " + reference.recordNumber + " is not a folder"));
        }
        return this.secureFile.resolveAttributeList(record);
    }

    /** Checks that the folder may be rewritten (Kotlin's default-argument bridge; mask unused). */
    public static void prepareFolder(NtfsWriter writer, NtfsNodeId reference, int mask) {
        writer.checkRecord(reference, true);
        writer.checkAttributeList(reference, true);
    }

    /**
     * Reads folder record recordNumber and applies edit (such as saving a rebuilt index into it);
     * the image is returned for commit.
     */
    public static FolderRecord rewriteFolder(NtfsWriter writer, long recordNumber, Transform edit, int mask) {
        RecordFragment fragment = writer.writeRecord(recordNumber, edit);
        return new FolderRecord(recordNumber, fragment.bytes, fragment.blocks);
    }

    /** Stages the index blocks a rebuild produced, written by the next commit. */
    public void setIndex(IndexResult index) {
        this.stagedBlocks = new ArrayList(index.blocks);
    }

    /** Writes the staged index blocks, then the folder record. */
    public void commit(FolderRecord folder, boolean sync) {
        List blocks = this.stagedBlocks;
        this.stagedBlocks = new ArrayList();
        writeBlocks(blocks);
        writeFragment(folder, sync);
    }

    public void flush() {
        this.journal.flush();
    }

    /** Drops staged writes and the in-memory cluster bitmap, so the next use reads the disk again. */
    public void release() {
        this.stagedBlocks = new ArrayList();
        this.placedEntries.clear();
        this.mft.forget();
    }

    // ---------------------------------------------------------------- rename and move

    /** The record's $FILE_NAME values (resident), in record order. */
    private static ArrayList nameValues(NtfsFileRecord record) {
        ArrayList values = new ArrayList();
        for (Object item : record.findAttributes("", 48)) {
            if (item instanceof ResourceEntry) {
                values.add(((ResourceEntry) item).data);
            }
        }
        return values;
    }

    /**
     * Prepares renaming node to newName under targetParent (which may be currentParent): the
     * file's record with its one long $FILE_NAME rewritten (new parent, name and record-change
     * time, namespace Win32) and any separate DOS name dropped, the entry for the target folder,
     * and the source folder's record with the old entries removed (and, for a rename in place, the
     * new entry added). Nothing is written. A record without room for the longer name throws
     * FullIndexException.
     */
    public ReplaceResult replaceEntry(NtfsNodeId node, NtfsNodeId currentParent, NtfsNodeId targetParent, String newName, long time)
            throws FullIndexException {
        long number = node.recordNumber;
        long fileRef = NtfsRecords.fileReference(node.sequence, number);
        NtfsFileRecord record = RecordReader.readRecord(this.secureFile.readRecordChecked(node.sequence, number), number);
        byte[] bytes = readRecordBytes(number);

        byte[] longName = null;
        ArrayList dosNames = new ArrayList();
        for (Object item : nameValues(record)) {
            byte[] value = (byte[]) item;
            if (value[65] == 2) {
                dosNames.add(value);
            } else if (longName == null) {
                longName = value;
            }
        }
        if (longName == null) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " has no long name"));
        }
        String oldName = NtfsRecords.readName(longName);

        byte[] key = new byte[66 + newName.length() * 2];
        System.arraycopy(longName, 0, key, 0, 64);
        NtfsRecords.writeLong(NtfsRecords.fileReference(targetParent.sequence, targetParent.recordNumber), 0, key);
        NtfsRecords.writeLong(time, 24, key);
        key[64] = (byte) newName.length();
        key[65] = 1;
        byte[] nameBytes = newName.getBytes(Charsets.UTF16LE);
        System.arraycopy(nameBytes, 0, key, 66, nameBytes.length);

        // Drop the DOS names first so their room counts for the new long name.
        for (Object item : dosNames) {
            for (Object span : EqualityPolicy.listAttributes(bytes)) {
                RunSpan attribute = (RunSpan) span;
                if (attribute.type == 48 && !attribute.nonResident && isNameValue(bytes, attribute, (byte[]) item)) {
                    EqualityPolicy.deleteAttribute(bytes, attribute);
                    break;
                }
            }
        }
        RunSpan nameSpan = null;
        for (Object span : EqualityPolicy.listAttributes(bytes)) {
            RunSpan attribute = (RunSpan) span;
            if (attribute.type == 48 && !attribute.nonResident && isNameValue(bytes, attribute, longName)) {
                nameSpan = attribute;
                break;
            }
        }
        if (nameSpan == null) {
            throw Diagnostics.sneaky(new ReadFailureException("record " + number + "'s name attribute is not where it was read"));
        }
        int growth = NtfsRecords.alignUp(key.length, 8) - NtfsRecords.alignUp(longName.length, 8);
        if (growth > EqualityPolicy.getFreeRecordSpace(bytes)) {
            throw new FullIndexException("record " + number + " has no room for the name \"" + newName + "\"");
        }
        EqualityPolicy.replaceResidentValue(bytes, nameSpan, key);
        setRecordTimes(time, bytes);
        RecordFragment updated = new RecordFragment(number, bytes);

        NtfsFileRecord source = folderNode(currentParent);
        NtfsIndex index = loadIndex(source);
        index.removeEntry(node.sequence, number, oldName);
        for (Object item : dosNames) {
            index.removeEntry(node.sequence, number, NtfsRecords.readName((byte[]) item));
        }
        IndexEntry entry = new IndexEntry(fileRef, key, null);
        if (currentParent.equals(targetParent)) {
            index.insertEntry(fileRef, key);
            this.placedEntries.add(entry);
        }
        RecordFragment parent = saveIndex(currentParent.recordNumber, index);
        return new ReplaceResult(updated, entry, parent, null);
    }

    private static boolean isNameValue(byte[] record, RunSpan attribute, byte[] value) {
        int start = attribute.offset + NtfsRecords.readUnsignedShort(attribute.offset + 20, record);
        long length = NtfsRecords.readUnsignedInt(attribute.offset + 16, record);
        return length == value.length && Arrays.equals(Arrays.copyOfRange(record, start, start + value.length), value);
    }

    /**
     * Moves or renames folder node: prepares it as replaceEntry does and writes it at once (the
     * folder's record, the entry in the target folder, the source folder), flushing after each.
     */
    public void replaceFile(NtfsNodeId node, NtfsNodeId currentParent, NtfsNodeId targetParent, String newName, long time) {
        try {
            ReplaceResult replaced = replaceEntry(node, currentParent, targetParent, newName, time);
            checkUsnJournal();
            writeFragment(replaced.updatedRecord, false);
            this.journal.flush();
            writeIndexEntry(replaced.indexEntry);
            writeFragment(replaced.parentRecord, false);
            this.journal.flush();
        } catch (FullIndexException e) {
            throw Diagnostics.sneaky(new NtfsException(e.reason));
        }
    }

    /**
     * Makes room in node's record for a longer name: drops its separate DOS names ($FILE_NAME in
     * the DOS namespace) from the record and from its folder's index, and writes both.
     */
    public void addSecondName(NtfsNodeId node) {
        long number = node.recordNumber;
        NtfsFileRecord record = RecordReader.readRecord(this.secureFile.readRecordChecked(node.sequence, number), number);
        byte[] bytes = readRecordBytes(number);
        ArrayList dropped = new ArrayList();
        for (Object item : nameValues(record)) {
            byte[] value = (byte[]) item;
            if (value[65] != 2) {
                continue;
            }
            for (Object span : EqualityPolicy.listAttributes(bytes)) {
                RunSpan attribute = (RunSpan) span;
                if (attribute.type == 48 && !attribute.nonResident && isNameValue(bytes, attribute, value)) {
                    EqualityPolicy.deleteAttribute(bytes, attribute);
                    dropped.add(value);
                    break;
                }
            }
        }
        if (dropped.isEmpty()) {
            throw Diagnostics.sneaky(new NtfsException("record " + number + " has no DOS name to give up"));
        }
        long parent = parentOf((byte[]) dropped.get(0)) & 0xFFFFFFFFFFFFL;
        NtfsIndex index = loadIndex(this.secureFile.readRecordFile(parent));
        for (Object item : dropped) {
            index.removeEntry(node.sequence, number, NtfsRecords.readName((byte[]) item));
        }
        RecordFragment folder = saveIndex(parent, index);
        writeFragment(new RecordFragment(number, bytes), false);
        writeFragment(folder, false);
        this.journal.flush();
    }
}
