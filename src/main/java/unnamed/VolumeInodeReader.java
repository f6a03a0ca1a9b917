/*
 * Reads one volume's file-system tree from an ApfsContainer: inodes, extended attributes, extent
 * lists and directory listings. The constructor parses the superblock bytes, builds the address
 * mapping and the fs tree reader, and loads the root inode. Every later call queries extentTree by
 * a TreeKey made of a type number and an object id: 3 in readInode, 4 in findXattr, 8 in
 * readExtentList and 9 in readDirectory. readDirectory calls readInode for each child; readInode
 * calls readXattrData, which goes through findXattr and, for stream-backed values, readExtentList.
 * Malformed records end in Diagnostics.fail or a RecordException.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class VolumeInodeReader {
    public final ApfsContainer volume;
    public final VolumeConfig inodeMap;

    /**
     * This is the fs tree that every lookup below collects records from; its root address went
     * through the address adapter first.
     */
    public final BTreeReader extentTree;

    public final FileEntry rootInode;
    /**
     * Chooses the directory key layout in readDirectory.
     */
    public final boolean caseInsensitive;

    public VolumeInodeReader(ApfsContainer mainContainer, VolumeConfig volume) {
        this.volume = mainContainer;
        this.inodeMap = volume;

        // The superblock offsets read here are: object map address at 128, a flag word at 116, fs
        // tree address at 136 and feature bits at 56.
        byte[] superblock = volume.data;
        String volumeName = volume.name;
        VolInfo volumeAdapter = new VolInfo(mainContainer, ByteWriter.readLong(128, superblock),
                mainContainer.checkpointXid, volumeName.concat(" object map"));

        // tree addresses go through the object map unless this flag is set
        Transform addressAdapter;
        // With bit 0x40000000 set, the adapter is Action(12); otherwise each address is resolved
        // through volumeAdapter's resolve(J)J. Either way, every tree address this reader follows
        // uses the same mapping.
        if ((ByteWriter.readUInt(116, superblock) & 0x40000000L) != 0L) {
            addressAdapter = new DispatchFunction(12);
        } else {
            addressAdapter = new MethodReference(1, volumeAdapter, VolInfo.class, "resolve", "resolve(J)J", 0, 0, 1);
        }

        long rootTreeDiskAddress = ByteWriter.readLong(136, superblock);

        long rootTreeAddress = ((Number) addressAdapter.apply(rootTreeDiskAddress)).longValue();
        // fs tree root
        this.extentTree = new BTreeReader(mainContainer, rootTreeAddress, addressAdapter, volumeName.concat(" fs tree"));

        // these feature bits select hashed directory record keys
        long unsuportedFlags = (ByteWriter.readLong(56, superblock) & 9L);
        // Set when either bit of mask 9 is on in the long at offset 56.
        boolean caseInsensitive = unsuportedFlags != 0L;
        this.caseInsensitive = caseInsensitive;

        // root directory
        FileEntry rootInode = this.readInode(2L, null, null);
        // The root inode is read with no parent and no name, then rebuilt under the volume's name
        // with size 0, not compressed and compression type 0. All other fields are copied from the
        // record.
        this.rootInode = new FileEntry(volumeName,
                rootInode.id,
                rootInode.parentId,
                rootInode.type,
                0L,
                rootInode.createdMillis,
                rootInode.modifiedMillis,
                rootInode.mode,
                rootInode.childCount,
                false,
                0,
                rootInode.privateId);
    }

    /**
     * Looks up the inode record for id, parses its fixed part and extended fields, and returns a
     * FileEntry. When parent and name are given, they override the values stored in the record.
     * Returns null after Diagnostics.fail on short or inconsistent records, and throws
     * RecordException when no record exists.
     */
    public final FileEntry readInode(long id, Long parent, String name) {
        try {
            TreeKey query = new TreeKey(3, id);
            BTreeReader tree = this.extentTree;
            ArrayList records = new ArrayList<>();
            tree.collect(tree.root, query, records, -1);
            // Only the first collected record is used.
            TreeRecord inodeData = (TreeRecord) ListUtils.firstOrNull(records);
            if (inodeData == null) {
                throw new RecordException(name == null ? Formatter2.prefixed(id, "inode ") : name,
                        Formatter2.prefixed(id, "no inode record "));
            }

            byte[] bytes = inodeData.bytes;
            int inodeOffset = inodeData.valueOffset;
            int length = inodeData.valueLength;

            // The fixed part is 92 bytes, and every fixed field read below lies inside it, so a
            // shorter value is rejected before any read.
            if (length < 92) {
                Diagnostics.fail(Formatter2.prefixed(id, "inode "), "short inode record");
                return null;
            }

            Map fields;

            // Parse extended fields
            int fieldBase = inodeOffset + 92;
            int recordEnd = inodeOffset + length;
            final String context = "inode " + id;
            // After the fixed part come a 2-byte entry count at +92, then a table of 4-byte
            // entries from +96, then the data areas in table order. A record ending before +96 has
            // no fields.
            int entriesStart = inodeOffset + 96;

            if (entriesStart > recordEnd) {
                fields = EmptyMapValue.INSTANCE;
            } else {
                int count = ByteWriter.readUShort(fieldBase, bytes);
                // Field data starts right after the whole table; for example, 3 entries at +96 put
                // the first data at +108.
                int offset = count * 4 + entriesStart;
                HashMap map = new HashMap<>();

                for (int index = 0; index < count; index++) {
                    int entryOffset = index * 4 + entriesStart;
                    // Each entry holds its type in the first byte and its data size in the ushort
                    // at +2. A later entry with the same type replaces the earlier one in the map.
                    int fieldType = bytes[entryOffset] & 0xff;
                    int dataSize = ByteWriter.readUShort(entryOffset + 2, bytes);
                    if (offset + dataSize > recordEnd) {
                        Diagnostics.fail(context,
                                Strings.surroundInt(fieldType, "extended field ", " runs past the record"));
                        return null;
                    }

                    // The map stores each field's absolute offset and size, not a copy of its
                    // bytes.
                    map.put(fieldType, new ValuePair(offset, dataSize));
                    // field data is padded to 8 bytes
                    dataSize += 7;
                    // This rounds up to a multiple of 8: a size of 5 gives 12/8*8 = 8, a size of 8
                    // gives 15/8*8 = 8, and a size of 9 gives 16.
                    offset += dataSize / 8 * 8;
                }

                fields = map;
            }

            if (name == null) {
                // Field type 4 is decoded as the name; a record without it yields an empty name.
                ValuePair nameField = (ValuePair) fields.get(4);
                String p1 = null;
                if (nameField != null) {
                    p1 = ForgeUtils.decodeString(bytes, ((Number) nameField.first).intValue(),
                            ((Number) nameField.second).intValue());
                }

                name = p1 != null ? p1 : "";
            }

            // The mask keeps the top four mode bits; for example, 0x41ED & 0xf000 = 0x4000 selects
            // DIRECTORY.
            int mode = ByteWriter.readUShort(inodeOffset + 80, bytes);

            final FileType fileType;

            // file type bits of the mode
            switch (mode & 0xf000) {
                case 0x4000:
                    fileType = FileType.DIRECTORY;
                    break;
                case 32768:
                    fileType = FileType.REGULAR;
                    break;
                case 0xA000:
                    fileType = FileType.SYMLINK;
                    break;
                default:
                    fileType = FileType.OTHER;
            }

            boolean compressed;

            // Only regular files can count as compressed, marked by bit 0x20 of the 32-bit value
            // at +68.
            if (fileType == FileType.REGULAR && (ByteWriter.readUInt(inodeOffset + 68, bytes) & 0x20L) != 0L) {
                compressed = true;
            } else {
                compressed = false;
            }

            // size and compressionType come from one of three sources: the decmpfs header for
            // compressed files, field 8 for other regular files (0 for directories and other
            // types), or the target length for symlinks.
            long size;
            int compressionType;
            if (compressed) {
                byte[] header = readXattrData(id, "com.apple.decmpfs", name);

                if (header == null) {
                    Diagnostics.fail(name, "compressed with no com.apple.decmpfs");
                    return null;
                }

                // decmpfs header magic
                if (header.length < 16 || ByteWriter.readUInt(0, header) != 1668116582L) {
                    Diagnostics.fail(name, "com.apple.decmpfs header");
                    return null;
                }

                // The header holds a 32-bit type at offset 4 and a 64-bit size at offset 8, which
                // is why it needs at least 16 bytes.
                compressionType = (int) ByteWriter.readUInt(4, header);
                size = ByteWriter.readLong(8, header);
            } else if (fileType != FileType.SYMLINK) {
                ValuePair dstream;
                // Extended field 8 starts with the 64-bit size; a regular file without it gets
                // size 0.
                if (fileType == FileType.REGULAR && (dstream = (ValuePair) fields.get(8)) != null) {
                    size = ByteWriter.readLong(((Number) dstream.first).intValue(), bytes);
                    compressionType = 0;
                } else {
                    compressionType = 0;
                    size = 0L;
                }
            } else {
                byte[] target = this.readXattrData(id, "com.apple.fs.symlink", name);

                if (target == null) {
                    Diagnostics.fail(name, "symlink with no target");
                    return null;
                }

                // For example, a 6-byte target ending in 0 gives size 5, and an empty target gives
                // 0.
                Byte last = null;
                if (target.length != 0) {
                    last = target[target.length - 1];
                }
                // a trailing NUL is not part of the target
                size = last != null && last.byteValue() == 0 ? target.length - 1 : target.length;
                compressionType = 0;
            }

            long parentId;
            // The parent passed by readDirectory takes priority over the parent id stored at +0.
            if (parent != null) {
                parentId = parent.longValue();
            } else {
                parentId = ByteWriter.readLong(inodeOffset, bytes);
            }

            long createdTimeNanoS = ByteWriter.readLong(inodeOffset + 16, bytes);
            // Timestamps at +16 (created) and +24 (modified) are in nanoseconds. floorDiv rounds toward negative
            // infinity, so -1 ns becomes -1 ms instead of 0.
            long createdTimeMS = Math.floorDiv(createdTimeNanoS, 1000000L);

            long modifiedTimeNanoS = ByteWriter.readLong(inodeOffset + 24, bytes);
            long modifiedTimeMS = Math.floorDiv(modifiedTimeNanoS, 1000000L);

            // The 32-bit count at +56 becomes the child count, and the long at +8 is the inode's
            // private id, the id of its data stream.
            int child = (int) ByteWriter.readUInt(inodeOffset + 56, bytes);

            long privateId = ByteWriter.readLong(inodeOffset + 8, bytes);

            return new FileEntry(name,
                    id,
                    parentId,
                    fileType,
                    size,
                    createdTimeMS,
                    modifiedTimeMS,
                    mode,
                    child,
                    compressed,
                    compressionType,
                    privateId);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the named attribute's bytes, or null when it is absent. Throws RecordException above
     * 1048576 bytes, which also keeps the int cast for readBytes within range.
     */
    public final byte[] readXattrData(long inodeId, String xattrName, String context) {
        try {
            ExtentReader reader = this.findXattr(inodeId, xattrName, context);
            if (reader == null) {
                return null;
            } else if (reader.totalSize > 1048576L) {
                throw new RecordException(context, xattrName + " of " + reader.totalSize + " bytes");
            } else {
                return reader.readBytes((int) reader.totalSize, 0L);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Scans the xattr records of oid for an exact name match and returns a reader over the value,
     * whether inline or stream-backed; returns null when no record matches. fileName is used only
     * in error messages.
     */
    public final ExtentReader findXattr(long oid, String name, String fileName) {
        try {
            TreeKey query = new TreeKey(4, oid);
            BTreeReader tree = this.extentTree;
            ArrayList records = new ArrayList<>();
            tree.collect(tree.root, query, records, -1);

            TreeRecord match = null;
            int count = records.size();
            for (int index = 0; index < count; index++) {
                TreeRecord record = (TreeRecord) records.get(index);
                // The key holds a 16-bit name length at +8 and the name at +10. The bounds check
                // runs first, so a bad length skips the record instead of decoding past the key,
                // and the first match wins.
                int nameLen = ByteWriter.readUShort(record.keyOffset + 8, record.bytes);
                int nameOffset = record.keyOffset + 10;
                if (nameOffset + nameLen <= record.keyOffset + record.keyLength
                        && ForgeUtils.decodeString(record.bytes, nameOffset, nameLen).equals(name)) {
                    match = record;
                    break;
                }
            }

            if (match == null) {
                return null;
            } else {
                byte[] matchBytes = match.bytes;
                int matchOffset = match.valueOffset;
                // The value holds 16-bit flags at +0, a 16-bit size at +2 and data at +4. The size
                // must fit inside the value even when the data lives in a stream.
                int flags = ByteWriter.readUShort(matchOffset, matchBytes);
                int size = ByteWriter.readUShort(matchOffset + 2, matchBytes);
                int valueOffset = matchOffset + 4;
                if (valueOffset + size > matchOffset + match.valueLength) {
                    throw new RecordException(fileName, name + " of " + size + " bytes");
                } else if ((flags & 2) != 0) {
                    // data stored inline in the record
                    byte[] bytes = ArrayUtils.copyOfRange(matchBytes, valueOffset, valueOffset + size);
                    // The inline copy becomes a single-piece reader whose size is the copied
                    // length.
                    return new ExtentReader(this.volume, bytes.length, DirectoryKind.Companion, fileName, bytes);
                } else if ((flags & 1) != 0) {
                    // data stored in a separate stream
                    long streamId = ByteWriter.readLong(valueOffset, matchBytes);
                    // For a stream, the 64-bit id sits at +4 and the 64-bit total size at +12;
                    // that size becomes the reader's total length.
                    long sizeValue = ByteWriter.readLong(matchOffset + 12, matchBytes);
                    return this.readExtentList(streamId, sizeValue, fileName);
                } else {
                    // With neither flag set, the error shows the flags in hex; for example, flags
                    // 4 prints 0x4.
                    throw new RecordException(fileName,
                            name + " flags 0x" + Integer.toString(flags, 16));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects the extent records of streamId and returns a reader over them whose total size is
     * children. Returns null after Diagnostics.fail when a record is short, an extent runs past
     * the container, or two extents overlap.
     */
    public final ExtentReader readExtentList(long streamId, long children, String fileName) {
        TreeKey query = new TreeKey(8, streamId);
        BTreeReader tree = this.extentTree;
        ArrayList records = new ArrayList<>();
        tree.collect(tree.root, query, records, -1);

        ArrayList extents = new ArrayList<>(ComposeScreens.sizeOrDefault(records, 10));
        int recordCount = records.size();
        int extentIndex = 0;
        int recordIndex = 0;
        while (recordIndex < recordCount) {
            TreeRecord record = (TreeRecord) records.get(recordIndex);
            recordIndex++;
            byte[] bytes = record.bytes;
            // Key and value each need 16 bytes for the longs read below.
            if (record.keyLength < 16 || record.valueLength < 16) {
                Diagnostics.fail(fileName, "short extent");
                return null;
            }
            // Each extent is built from the long at key+8, the low 56 bits of the value's first
            // long (the mask drops the top byte), and the long at value+8.
            extents.add(new Extent2(ByteWriter.readLong(record.keyOffset + 8, bytes),
                    ByteWriter.readLong(record.valueOffset, bytes) & 0xFFFFFFFFFFFFFFL,
                    ByteWriter.readLong(record.valueOffset + 8, bytes)));
        }

        int extentCount = extents.size();
        long nextOffset = 0L;
        long logicalOffset;
        // Extents are checked in collected order, and each must start at or after the end of the
        // previous one. For example, an extent at 0 of length 8192 followed by one at 4096 breaks
        // out with an overlap failure.
        while (true) {
            ApfsContainer container = this.volume;
            if (extentIndex >= extentCount) {
                return new ExtentReader(container, children, extents, fileName, null);
            }
            Extent2 extent = (Extent2) extents.get(extentIndex);
            extentIndex++;
            logicalOffset = extent.logicalOffset;
            long length = extent.length;
            if (logicalOffset < nextOffset) {
                break;
            }
            long physicalBlock = extent.physicalBlock;
            // A physical block of 0 skips the bounds check.
            if (physicalBlock != 0L) {
                long blockSize = container.blockSize;
                // The block span rounds up: with a block size of 4096, a length of 8193 covers 3
                // blocks, so starting at block 98 of a 100-block container gives 101 > 100 and
                // fails.
                if ((length + blockSize - 1L) / blockSize + physicalBlock > container.blockCount) {
                    Diagnostics.fail(fileName, Strings.surroundLong(physicalBlock, "extent at block ", " past the container"));
                    return null;
                }
            }
            nextOffset = logicalOffset + length;
        }
        Diagnostics.fail(fileName, Formatter2.prefixed(logicalOffset, "extents overlap at "));
        return null;
    }

    /**
     * Lists a directory by collecting its type-9 records and reading each child's inode with this
     * directory as parent. Returns null after Diagnostics.fail on a bad record, and calls
     * Preconditions.fail when folder is not a directory.
     */
    public final ArrayList<FileEntry> readDirectory(FileEntry folder) {
        long id = folder.id;
        if (folder.isDirectory()) {
            TreeKey query = new TreeKey(9, id);
            BTreeReader tree = this.extentTree;
            ArrayList records = new ArrayList<>();
            tree.collect(tree.root, query, records, -1);

            ArrayList<FileEntry> entries = new ArrayList<>(ComposeScreens.sizeOrDefault(records, 10));
            int recordCount = records.size();
            int index = 0;
            while (index < recordCount) {
                TreeRecord record = (TreeRecord) records.get(index);
                index++;
                int nameOffset;
                int nameLength;
                // Hashed keys keep the name length in the low 10 bits of a 32-bit value at +8,
                // with the name at +12; for example, 0x12345405 gives length 5. Plain keys have a
                // 16-bit length at +8 and the name at +10.
                if (caseInsensitive) {
                    nameOffset = record.keyOffset + 12;
                    nameLength = (int) (ByteWriter.readUInt(record.keyOffset + 8, record.bytes) & 0x3ffL);
                } else {
                    nameOffset = record.keyOffset + 10;
                    nameLength = ByteWriter.readUShort(record.keyOffset + 8, record.bytes);
                }

                // A zero length, or a name that runs past the key, falls through to the failure
                // below.
                if (nameLength != 0) {
                    byte[] bytes = record.bytes;
                    if (nameOffset + nameLength <= record.keyOffset + record.keyLength) {
                        String name = ForgeUtils.decodeString(bytes, nameOffset, nameLength);
                        // The value needs at least 18 bytes, though only the child inode id at +0
                        // is read here.
                        if (record.valueLength >= 18) {
                            entries.add(this.readInode(ByteWriter.readLong(record.valueOffset, bytes), Long.valueOf(id), name));
                            continue;
                        }
                        Diagnostics.fail(name, "short directory record");
                        return null;
                    }
                }
                Diagnostics.fail("directory record", Strings.surroundInt(nameLength, "name of ", " bytes"));
                return null;
            }
            return entries;
        }
        Preconditions.fail(folder.name.concat(" is not a folder"));
        return null;
    }

    /**
     * Gives the form in which names are compared: Unicode NFC, also lowercased unless
     * inodeMap.caseSensitive is set. The choice follows that VolumeConfig flag, not the
     * caseInsensitive field read from the superblock.
     */
    public final String normalizeName(String name) {

        String nameNFC = Normalizer.normalize(name, Normalizer.Form.NFC);

        final String returnName;
        if (inodeMap.caseSensitive)
            returnName = nameNFC;
        else {
            Locale ROOT = Locale.ROOT;

            // Locale.ROOT makes the result independent of the default locale; for example, 'I'
            // lowercases to 'i' even under a Turkish default.
            String nameLowercase = nameNFC.toLowerCase(ROOT);

            returnName = nameLowercase;
        }

        return returnName;
    }

    // lets checked exceptions pass without a throws clause
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(x), so no return
        // is needed after each catch; T is inferred as an unchecked type at those calls.
        throw (T) thrown;
    }
}
