/*
 * Reads an HFS+ or HFSX volume from a block device through big-endian fields at fixed offsets. The
 * constructor decodes the volume header, opens the catalog B-tree from the catalog fork, checks
 * the journal, and finds the root folder through the thread record stored under folder id 2. The
 * extents, attributes and private folder values are built as xi2 objects over NtfsMetadataProvider
 * with this reader. Catalog listings come from readCatalogChildren, and toNode turns each record
 * into a FileEntry, following hard links into the private data folder and reading compression
 * headers from the attributes tree.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class HfsPlusReader {

    public static final Set IGNORED_NAMES = qf.b1(new String[] { "", ".HFS+ Private Directory Data\r", ".journal", ".journal_info_block" });
    /**
     * Raw volume header; the fields below are decoded from it at fixed offsets.
     */
    public final byte[] header;
    public final SectorIo volume;
    public final int blockSize;
    public final long blockCount;
    public final long volumeSize;
    public final boolean isHfsx;
    public final boolean hasJournal;
    public final boolean isUnmounted;
    public final boolean isSoftwareLocked;
    public final boolean isInconsistent;
    public final boolean hasDirtyFlag;
    public final long journalOffset;
    public final xi2 extentsFile;
    public final HfsBTree catalogFork;
    public final xi2 attributesFile;
    public final boolean caseSensitive;
    public final boolean journalValid;
    public final xi2 privateDataFolder;
    public final FileEntry rootFolder;
    public final xi2 privateDirectory;
    /** Volume bytes, bytes in use (blocks less the header's free count at 48) and the root folder. */
    public final long totalSize;
    public final long dataSize;
    public final FileEntry root;
    /** The volume id in finderInfo[6..7] (header offset 104), as a format stamps it. */
    public final long finderInfoId;
    /** The volume name (the root folder's name). */
    public final Holder name;
    /** Unmounted cleanly and not marked inconsistent. */
    public final boolean consistent;
    /** The header bytes, the case rule and the lazy forks under the HFS+ volume writer's names. */
    public final byte[] headerBytes;
    public final boolean readOnly;
    public final xi2 extentsFork;
    public final xi2 attributesFork;
    public final xi2 allocationExtents;
    /** Names kept for the volume itself in the root folder. */
    public static final java.util.Set RESERVED_NAMES = HfsNames.reservedRootNames;

    public HfsPlusReader(BlockDevice device, long offset, byte[] header) throws HfsException, HfsFormatException {
        this.header = header;
        boolean journalValid = true;
        // Sector reader over the device starting at the volume's offset; readBlock goes through it
        // for every later read.
        volume = new SectorIo(device, offset, 1);
        // Allocation block size is the unsigned 32-bit value at header offset 40, and the total
        // block count is at offset 44.
        this.blockSize = (int) FsUtils.readUint32BE(40, header);
        this.blockCount = FsUtils.readUint32BE(44, header);
        long blockBytes = this.blockSize;
        // Both factors are long, so a large volume does not overflow: 0xFFFFFFFF blocks of 4096
        // bytes still fit.
        volumeSize = this.blockCount * blockBytes;
        boolean hfsx;
        // "HX" signature
        if (FsUtils.readUint16BE(0, header) == 18520) {
            hfsx = true;
        } else {
            hfsx = false;
        }

        isHfsx = hfsx;
        // Volume attribute word at offset 4; bits 0x2000, 0x100, 0x800 and 0x8000 set the four
        // flags below.
        long attributes = FsUtils.readUint32BE(4, header);
        boolean journaled;
        if ((0x2000L & attributes) != 0L) {
            journaled = true;
        } else {
            journaled = false;
        }

        hasJournal = journaled;
        boolean unmounted;
        // The test is reversed: isUnmounted is true when bit 0x100 is clear.
        if ((0x100L & attributes) == 0L) {
            unmounted = true;
        } else {
            unmounted = false;
        }

        isUnmounted = unmounted;
        boolean softwareLocked;
        if ((attributes & 0x800L) != 0L) {
            softwareLocked = true;
        } else {
            softwareLocked = false;
        }

        isSoftwareLocked = softwareLocked;
        // isInconsistent joins the two flags above, and consistent at the end is its negation.
        isInconsistent = unmounted || softwareLocked;
        hasDirtyFlag = (attributes & 0x8000L) != 0L;
        FsUtils.readUint32BE(32, header);
        FsUtils.readUint32BE(36, header);
        // journalOffset and finderInfoId both hold the 64-bit value at header offset 104.
        this.journalOffset = FsUtils.readUint64BE(104, header);
        // extentsFile must be assigned before the catalog fork is read on the next line, because
        // readExtents asks it for the overflow tree when the inline extents do not cover the fork.
        extentsFile = new xi2(new NtfsMetadataProvider(this, 0));
        // The catalog fork descriptor sits at header offset 272. File id 4 and fork type 0 form
        // the key for any overflow extents it needs.
        catalogFork = new HfsBTree(readExtents(4L, header, 272, 0, "catalog file"), "catalog");
        // attributesFile must be set before the root lookup below, because toNode can reach
        // readFileRecord, which reads it for compressed files.
        attributesFile = new xi2(new NtfsMetadataProvider(this, 1));
        // Case sensitivity needs both the HFSX signature and a catalog key compare type of 188.
        caseSensitive = hfsx && catalogFork.keyCompareType == 188;
        if (journaled) {
            // The journal info block's location is a block number at header offset 12. Multiplying
            // it by blockBytes gives a byte offset, and 52 bytes are read from there.
            byte[] info = readBlock(52, blockBytes * FsUtils.readUint32BE(12, header), "journal info block");
            long flags = FsUtils.readUint32BE(0, info);
            // Anything is checked here only when bit 1 is set and bit 2 is clear. Inside that
            // case, bit 4 set clears journalValid; otherwise the journal header is read and
            // tested.
            if ((flags & 1L) != 0L && (flags & 2L) == 0L) {
                if ((flags & 4L) == 0L) {
                    // The journal header's byte offset is the 64-bit value at info block offset
                    // 36.
                    byte[] journalHeader = readBlock(44, FsUtils.readUint64BE(36, info), "journal header");
                    // journal magic, big-endian or little-endian
                    boolean bigEndian = FsUtils.readUint32BE(0, journalHeader) == 1246645368L;
                    if (!bigEndian && HfsCodec.readUint32LE(0, journalHeader) != 1246645368L) {
                        long magic = FsUtils.readUint32BE(0, journalHeader);
                        ep.f(16);
                        String hex = Long.toString(magic, 16);
                        Failures.raise("journal header", "magic 0x".concat(hex));
                        // raise always throws
                        throw null;
                    }
                    // an empty journal starts where it ends
                    if ((bigEndian ? FsUtils.readUint64BE(8, journalHeader) : HfsCodec.readUint64LE(8, journalHeader))
                            == (bigEndian ? FsUtils.readUint64BE(16, journalHeader) : HfsCodec.readUint64LE(16, journalHeader))) {
                        journalValid = false;
                    }
                } else {
                    journalValid = false;
                }
            }
        } else {
            journalValid = false;
        }

        this.journalValid = journalValid;
        // privateDataFolder must exist before the root lookup runs toNode, because hard links are
        // resolved through it.
        privateDataFolder = new xi2(new NtfsMetadataProvider(this, 2));
        // Scans the children of folder id 2 for the first record of kind 3 or 4, which is used as
        // its thread record.
        Iterator children = readCatalogChildren(2L).iterator();
        Object found;
        int kind;
        do {
            if (!children.hasNext()) {
                found = null;
                break;
            }
            found = children.next();
            kind = ((CatalogRecord) found).kind;
        } while (kind != 3 && kind != 4);
        CatalogRecord thread = (CatalogRecord) found;
        if (thread == null) {
            Failures.raise("node 2", "no thread record");
            // raise always throws
            throw null;
        }
        RecordSlice slice = thread.record;
        byte[] data = slice.data;
        int start = slice.offset;
        // The thread payload holds the parent id at +4 and the folder's own name from +8. That
        // name is then searched among the parent's children to get the folder record itself.
        long parentId = FsUtils.readUint32BE(start + 4, data);
        String rootName = HfsCodec.readName(slice.data, start + 8, "thread of 2");
        Object match = null;
        for (Iterator candidates = readCatalogChildren(parentId).iterator(); candidates.hasNext();) {
            Object candidate = candidates.next();
            if (((CatalogRecord) candidate).name.equals(rootName)) {
                match = candidate;
                break;
            }
        }
        CatalogRecord rootRecord = (CatalogRecord) match;
        if (rootRecord == null) {
            // Thrown undeclared through sneakyThrow; the message names the parent id and the name
            // that was not found.
            throw sneakyThrow(new HfsFormatException("node 2", "parent " + parentId + " has no entry \"" + rootName + "\""));
        }
        rootFolder = toNode(rootRecord);
        root = rootFolder;
        headerBytes = header;
        readOnly = caseSensitive;
        extentsFork = extentsFile;
        attributesFork = attributesFile;
        allocationExtents = new xi2(new NtfsMetadataProvider(this, 4));
        totalSize = volumeSize;
        // Bytes in use are the blocks minus the free count at offset 48: 1000 blocks with 250 free
        // at 4096 bytes give 750 × 4096 = 3,072,000. A free count above blockCount is clamped by
        // min, so the result becomes 0.
        dataSize = (blockCount - Math.min(blockCount, FsUtils.readUint32BE(48, header))) * blockBytes;
        privateDirectory = new xi2(new NtfsMetadataProvider(this, 3));
        finderInfoId = FsUtils.readUint64BE(104, header);
        // The volume name is the root folder's name, stored in a Holder.
        name = new Holder(0);
        name.value = rootFolder.name;
        consistent = !isInconsistent;
    }

    /**
     * Orders the key stored in data at offset against a search pair (parentId, keyByte). The
     * parent id at offset+4 decides first, then the unsigned byte at offset+2.
     */
    public static final int compareKey(int keyByte, int offset, long parentId, byte[] data) {
        long keyParent = FsUtils.readUint32BE(offset + 4, data);
        int storedByte = data[offset + 2] & 0xff;
        if (keyParent != parentId) {
            return g21.t(keyParent, parentId);
        }
        int order = g21.s(storedByte, keyByte);
        // A tie on the byte becomes 1 rather than 0, so a stored 7 against a key of 7 returns 1.
        // This branch never reports an exact match.
        return order == 0 ? 1 : order;
    }

    /** foldName and readJournalInfo under the volume writer's names. */
    public final String normalizeName(String name) {
        return foldName(name);
    }

    public final JournalHeader openJournal(boolean replay) throws CorruptFileException {
        return readJournalInfo(replay);
    }

    /**
     * Applies NFC first so composed and decomposed spellings compare alike. Case-insensitive
     * volumes then lowercase with the root locale, avoiding locale-specific rules, so a decomposed
     * "É" ends up as "é".
     */
    public final String foldName(String name) {
        String folded = Normalizer.normalize(name, Normalizer.Form.NFC);
        if (!caseSensitive) {
            folded = folded.toLowerCase(Locale.ROOT);
        }
        return folded;
    }

    /**
     * Builds a FileEntry from a file record in data at offset. The mode is at +42, the file type
     * at +48, the created and modified times at +12 and +16, and the fork descriptors at +88 and
     * +168.
     */
    public final FileEntry readFileRecord(String name, long id, long parentId, byte[] data, int offset) {
        int mode = FsUtils.readUint16BE(offset + 42, data);
        long fileType = FsUtils.readUint32BE(offset + 48, data);
        // Classifies by the mode's format bits and the file type. Mode 0xA1FF (format 0xA000) is a
        // symlink, and 0x81A4 (format 0x8000) or a mode of 0 is regular. 0x41ED (format 0x4000) is
        // OTHER unless the file type matches the symlink type.
        int format = 0xf000 & mode;
        EntryKind kind;
        // symlink mode or "slnk" file type
        if (format != 40960 && fileType != 1936485995L) {
            if (mode != 0 && format != 32768) {
                kind = EntryKind.OTHER;
            } else {
                kind = EntryKind.REGULAR;
            }
        } else {
            kind = EntryKind.SYMLINK;
        }

        int resourceStart = offset + 168;
        // The data fork descriptor spans +88 up to resourceStart (+168), and the resource fork
        // spans +168 to +248.
        byte[] dataFork = qf.M0(data, offset + 88, resourceStart);
        boolean compressed;
        // Compression is flagged by bit 0x20 of the byte at +41, and is honoured only for regular
        // files.
        if ((data[offset + 41] & 0x20) != 0 && kind == EntryKind.REGULAR) {
            compressed = true;
        } else {
            compressed = false;
        }

        byte[] decmpfs = null;
        if (compressed) {
            HfsBTree attributes = (HfsBTree) attributesFile.getValue();
            if (attributes == null) {
                Failures.raise(name, "compressed with no attributes file");
                return null;
            }
            // Starts at the attributes leaf for key (0, id) and walks records bound to id. It
            // stops at the first record whose name, read at slice.start+12, is com.apple.decmpfs.
            long leaf = attributes.findLeafNode(new BTreeKey(0, id));
            FilteringIterator records = new FilteringIterator(new ChainedSequence(new ChainedSequence(new SwitchIterable(2, new BlockWalker(leaf, attributes, null)), new ValueBinder(7, id), 0), new ValueBinder(8, id), 1), (byte) 0);
            Object found;
            RecordSlice slice;
            do {
                if (!records.hasNext()) {
                    found = null;
                    break;
                }
                found = records.next();
                slice = (RecordSlice) found;
            } while (!HfsCodec.readName(slice.data, slice.start + 12, "attribute key").equals("com.apple.decmpfs"));
            RecordSlice attribute = (RecordSlice) found;
            if (attribute == null) {
                Failures.raise(name, "compressed with no com.apple.decmpfs attribute");
                return null;
            }
            byte[] attributeData = attribute.data;
            int position = attribute.offset;
            // The record must start with type 16, which the failure message calls inline. The
            // 32-bit value at +12 gives the decmpfs header length, and the header begins 16 bytes
            // in.
            if (FsUtils.readUint32BE(position, attributeData) != 16L) {
                Failures.raise(name, "com.apple.decmpfs not inline");
                return null;
            }
            long headerSize = FsUtils.readUint32BE(position + 12, attributeData);
            // The header must be at least 16 bytes and end within the record: at position 100 with
            // headerSize 24, attribute.end must be at least 124.
            position += 16;
            // "cmpf" magic
            if (headerSize < 16L || (position + headerSize > attribute.end || HfsCodec.readUint32LE(position, attributeData) != 1668116582L)) {
                Failures.raise(name, "com.apple.decmpfs header");
                return null;
            }
            decmpfs = qf.M0(attributeData, position, (int) headerSize + position);
        }

        int compressionType;
        long size;
        // Compressed files take their size from decmpfs offset 8 and their compression type from
        // offset 4, both little-endian. Other files read the logical size from the first 8 bytes
        // of the data fork descriptor.
        if (decmpfs != null) {
            size = HfsCodec.readUint64LE(8, decmpfs);
            compressionType = 0;
        } else {
            compressionType = 0;
            size = FsUtils.readUint64BE(0, dataFork);
        }

        long modified = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(offset + 16, data));
        long created = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(offset + 12, data));
        if (decmpfs != null) {
            compressionType = (int) HfsCodec.readUint32LE(4, decmpfs);
        }

        byte[] resourceFork = qf.M0(data, resourceStart, offset + 248);
        // The record's own id is also passed as the fork file id.
        return new FileEntry(name, id, parentId, kind, size, modified, created, mode, null, compressed, compressionType, dataFork, id, resourceFork, decmpfs);
    }

    /**
     * Collects a fork's extents from its descriptor at offset: logical size at +0, block total at
     * +12, and up to eight (start, count) pairs from +16. The first zero count ends the inline
     * list.
     */
    public final ExtentList readExtents(long fileId, byte[] data, int offset, int forkType, String what) {
        long logicalSize = FsUtils.readUint64BE(offset, data);
        long totalBlocks = FsUtils.readUint32BE(offset + 12, data);
        ArrayList extents = new ArrayList<>();
        for (int index = 0; index < 8; index++) {
            int at = index * 8 + (offset + 16);
            long count = FsUtils.readUint32BE(at + 4, data);
            if (count == 0L) {
                break;
            }
            extents.add(new ExtentRecord(FsUtils.readUint32BE(at, data), count));
        }

        int size = extents.size();
        long held = 0L;
        int index = 0;
        while (index < size) {
            Object extent = extents.get(index);
            index++;
            held += ((ExtentRecord) extent).length;
        }

        // When the inline extents cover fewer blocks than the total, the rest come from the
        // extents overflow tree keyed by (forkType, fileId). Each run must begin exactly at the
        // block count held so far: with a total of 10 and inline extents of 4 and 3, held is 7, so
        // the next run must start at 7.
        if (held < totalBlocks) {
            HfsBTree overflow = (HfsBTree) extentsFile.getValue();
            if (overflow == null) {
                Failures.raiseCounts(held, "", totalBlocks, " blocks, no extents file", what);
                return null;
            }
            long leaf = overflow.findLeafNode(new ExtentKey(forkType, fileId));
            Iterable runs;
            // A negative leaf means there are no overflow records, and runs becomes ac0.f.
            if (leaf < 0L) {
                runs = ac0.f;
            } else {
                runs = gc2.U(new up2(new ChainedSequence(new ChainedSequence(new SwitchIterable(2, new BlockWalker(leaf, overflow, null)), new ExtentBinder(forkType, 0, fileId), 0), new ExtentBinder(forkType, 1, fileId), 1), new Mapper(20, (byte) 0)));
            }

            for (qv1 run : (Iterable<qv1>) runs) {
                long runStart = ((Number) run.f).longValue();
                Iterable more = (List) run.g;
                if (runStart == held) {
                    ft.z0(extents, more);
                    long added = 0L;
                    for (ExtentRecord extent : (Iterable<ExtentRecord>) more) {
                        added += extent.length;
                    }
                    held += added;
                    continue;
                }
                Failures.raiseAppended(held, what, TextBuilders.between(runStart, "overflow extents start at ", ", not "));
                return null;
            }
        }

        // The held blocks must equal the total, and the logical size must fit in them: 10 blocks
        // of 4096 allow up to 40960 bytes.
        if (held == totalBlocks) {
            if (logicalSize <= totalBlocks * this.blockSize) {
                int count = extents.size();
                int position = 0;
                while (position < count) {
                    Object item = extents.get(position);
                    position++;
                    ExtentRecord extent = (ExtentRecord) item;
                    long start = extent.start;
                    long length = extent.length;
                    // No extent may pass the end of the volume; start 990 with length 20 on a
                    // 1000-block volume reaches 1010 and fails.
                    if (start + length > blockCount) {
                        Failures.raise(what, TextJoins.finishWith(length, " past the volume", TextBuilders.between(start, "extent ", "+")));
                        return null;
                    }
                }
                return new ExtentList(this, logicalSize, extents, what);
            }
            Failures.raiseCounts(logicalSize, " bytes in ", totalBlocks, " blocks", what);
            return null;
        }
        Failures.raiseAppended(totalBlocks, what, TextBuilders.between(held, "extents hold ", " blocks, the fork says "));
        return null;
    }

    /**
     * Returns null when the volume has no journal. Otherwise it re-reads the journal info block
     * and requires bit 1 set with bits 2 and 4 clear; any other flags throw CorruptFileException
     * with the flags in hex.
     */
    public final JournalHeader readJournalInfo(boolean replay) throws CorruptFileException {
        if (!hasJournal) {
            return null;
        }
        byte[] info = readBlock(52, FsUtils.readUint32BE(12, header) * this.blockSize, "journal info block");
        long flags = FsUtils.readUint32BE(0, info);
        if ((1L & flags) != 0L && (2L & flags) == 0L && (4L & flags) == 0L) {
            long start = FsUtils.readUint64BE(36, info);
            long size = FsUtils.readUint64BE(44, info);
            long volumeSize = this.volumeSize;
            // The journal's start and size must both be positive and fit inside volumeSize: start
            // 4096 with size 8192 passes in a 4,096,000-byte volume.
            if (start > 0L && size > 0L && start + size <= volumeSize) {
                byte[] block = readBlock(48, start, "journal header");
                // Tries big-endian first, then little-endian. The first order whose magic matches
                // gives the header size from offset 40.
                Iterator byteOrders = ComposeScreens.f0(new Boolean[]{Boolean.TRUE, Boolean.FALSE}).iterator();
                Long headerSize;
                do {
                    if (!byteOrders.hasNext()) {
                        headerSize = null;
                        break;
                    }
                    boolean bigEndian = (Boolean) byteOrders.next();
                    if (ChecksumUtils.readPackedBytes(0, 4, bigEndian, block) == 1246645368L) {
                        headerSize = ChecksumUtils.readPackedBytes(40, 4, bigEndian, block);
                    } else {
                        headerSize = null;
                    }
                } while (headerSize == null);
                if (headerSize != null) {
                    long headerBytes = headerSize;
                    // Header sizes from 512 to 65536 bytes are accepted, and the header is then
                    // re-read at its full length.
                    if (headerBytes >= 512L && headerBytes <= 65536L) {
                        byte[] fullHeader = readBlock((int) headerBytes, start, "journal header");
                        return new JournalHeader(start, size, replay, fullHeader);
                    }
                    Failures.raise("journal header", TextJoins.prefixed(headerBytes, ""));
                    return null;
                }
                Failures.raise("journal header", "magic");
                return null;
            }
            Failures.raise("journal", TextJoins.finishAll(TextBuilders.between(start, "", ", ").append(size), " bytes, in a ", volumeSize, "-byte volume"));
            return null;
        }
        ep.f(16);
        String hex = Long.toString(flags, 16);
        throw new CorruptFileException("journal", "info block flags 0x".concat(hex));
    }

    /**
     * Lists a folder's children as FileEntry values. The catalog children of folder.id pass two
     * wl0 stages, the second bound to the folder itself, and each remaining record goes through
     * toNode. A non-folder raises a failure.
     */
    public final List listFolder(FileEntry folder) {
        if (folder.isFolder()) {
            ec2 children = readCatalogChildren(folder.id);
            wl0 listed = new wl0(children, true, new Mapper(21, (byte) 0));
            wl0 others = new wl0(listed, false, new BoundPredicate(28, folder));
            DispatchTask toNode = new DispatchTask(1, this, HfsPlusReader.class, "toNode",
                    "toNode(Lcom/samplevendor/bootforge/storage/hfsplus/HfsPlusReader$Entry;)Lcom/samplevendor/bootforge/storage/hfsplus/HfsPlusNode;",
                    0, 0, 2);
            return gc2.U(new up2(others, toNode));
        }
        Failures.raiseSuffixed(folder.name, " is not a folder");
        return null;
    }

    /**
     * Reads length bytes at a byte offset within the volume. A FailureException becomes an
     * HfsException labelled with what; other exceptions pass through unchanged.
     */
    public final byte[] readBlock(int length, long offset, String what) {
        try {
            return volume.readBytes(length, offset);
        } catch (Exception e) {
            if (e instanceof FailureException) {
                throw sneakyThrow(new HfsException(what, ((FailureException) e).reason));
            }
            throw e;
        }
    }

    /**
     * Finds the catalog leaf for key (1, parentId) and walks the nodes from there. The ValueBinder
     * stages carry parentId so records can be matched against it. A negative leaf returns dc0.a
     * without walking.
     */
    public final ec2 readCatalogChildren(long parentId) {
        BTreeKey key = new BTreeKey(1, parentId);
        HfsBTree catalog = this.catalogFork;
        long leaf = catalog.findLeafNode(key);
        if (leaf < 0L) {
            return dc0.a;
        }
        SwitchIterable nodes = new SwitchIterable(2, new BlockWalker(leaf, catalog, null));
        up2 records = new up2(nodes, new Mapper(22, (byte) 0));
        ChainedSequence fromParent = new ChainedSequence(records, new ValueBinder(9, parentId), 0);
        ChainedSequence ofParent = new ChainedSequence(fromParent, new ValueBinder(6, parentId), 1);
        return new up2(ofParent, new Mapper(19, (byte) 0));
    }

    /**
     * Turns a catalog record into a FileEntry by kind: 1 is a folder and needs 88 bytes, 2 is a
     * file and needs 248, and other kinds raise a failure. The name has its slashes replaced and
     * is then put in NFC.
     */
    public final FileEntry toNode(CatalogRecord record) {
        RecordSlice slice = record.record;
        byte[] data = slice.data;
        int at = slice.offset;
        String name = Normalizer.normalize(StringUtils2.replaceSlashes(record.name), Normalizer.Form.NFC);
        int kind = record.kind;
        if (kind != 1) {
            if (kind == 2) {
                if (slice.end - at >= 248) {
                    long id = FsUtils.readUint32BE(at + 8, data);
                    long fileType = FsUtils.readUint32BE(at + 48, data);
                    long creator = FsUtils.readUint32BE(at + 52, data);
                    int mode = FsUtils.readUint16BE(at + 42, data);
                    // hard link: "hlnk" type, "hfs+" creator
                    if (fileType == 1751936619L && creator == 1751544619L) {
                        long parentId = record.parentId;
                        at += 44;
                        // The link keeps its own name, id and parent. Kind, size, times, mode and
                        // forks come from the record named iNode followed by the 32-bit number at
                        // +44, found among the private data folder's children, and that number
                        // becomes the entry's inode.
                        long inode = FsUtils.readUint32BE(at, data);
                        FileEntry folder = (FileEntry) privateDataFolder.getValue();
                        if (folder != null) {
                            Iterator candidates = readCatalogChildren(folder.id).iterator();
                            Object found;
                            CatalogRecord candidate;
                            do {
                                if (!candidates.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = candidates.next();
                                candidate = (CatalogRecord) found;
                            } while (!candidate.name.equals("iNode" + inode) || candidate.kind != 2);
                            CatalogRecord target = (CatalogRecord) found;
                            if (target != null) {
                                RecordSlice targetSlice = target.record;
                                byte[] targetData = targetSlice.data;
                                FileEntry linked = readFileRecord(name, FsUtils.readUint32BE(targetSlice.offset + 8, targetData), parentId, targetSlice.data, targetSlice.offset);
                                Long inodeNumber = inode;
                                return new FileEntry(name, id, parentId, linked.kind, linked.size, linked.modified, linked.created, linked.mode, inodeNumber, linked.compressed, linked.compressionType, linked.dataFork, linked.forkFileId, linked.resourceFork, linked.decmpfsHeader);
                            }
                            Failures.raise(name, TextJoins.prefixed(inode, "hard link to missing iNode"));
                            return null;
                        }
                        Failures.raise(name, "hard link with no private data folder");
                        return null;
                    }
                    // This type and creator pair gives an OTHER entry built from the short
                    // constructor, with only times, mode and id read.
                    if (fileType == 1717858928L && creator == 1296122707L) {
                        long parentId = record.parentId;
                        long modified = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(at + 16, data));
                        at += 12;
                        long created = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(at, data));
                        return new FileEntry(name, id, parentId, EntryKind.OTHER, modified, created, mode, id);
                    }
                    return readFileRecord(name, id, record.parentId, data, at);
                }
                Failures.raise(name, "short file record");
                return null;
            }
            Failures.raise(name, TextBuilders.joined("catalog record type ", kind));
            return null;
        }
        // A folder record needs 88 bytes: id at +8, created and modified times at +12 and +16, and
        // mode at +42.
        if (slice.end - at >= 88) {
            long id = FsUtils.readUint32BE(at + 8, data);
            long parentId = record.parentId;
            long modified = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(at + 16, data));
            long created = HfsCodec.hfsTimeToMillis(FsUtils.readUint32BE(at + 12, data));
            at += 42;
            int mode = FsUtils.readUint16BE(at, data);
            return new FileEntry(name, id, parentId, EntryKind.DIRECTORY, modified, created, mode, 0L);
        }
        Failures.raise(name, "short folder record");
        return null;
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
