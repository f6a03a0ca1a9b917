package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Creates, deletes, and moves files and folders in one APFS volume, and
 * writes or truncates regular files, through the volume's file-system tree
 * and its extent-reference tree.
 */
public final class ApfsWriter {

    public final Action xidSource;
    public final String volumeName;
    public final VolumeState2 volume;
    public final BPlusTree tree;
    public final BlockChangeSet container;


    public ApfsWriter(BlockChangeSet access,
                      VolumeConfig volumeInfo,
                      Action xidSource) {
        this.container = access;
        this.xidSource = xidSource;
        LinkedHashMap volumeMap = access.pendingBlocks;

        Integer key = volumeInfo.volumeId;
        Object state = volumeMap.get(key);
        if (state == null) {
            state = new VolumeState2(access, volumeInfo);
            volumeMap.put(key, state);
        }

        this.volume = (VolumeState2) state;
        this.tree = this.volume.fsTree;
        this.volumeName = volumeInfo.name;
    }

    public int getBlockSize() {
        return container.device.blockSize;
    }

    @Override
    public String toString() {
        return "ApfsWriter(" + this.volumeName + ", xid " + this.container.rootPointer + ")";
    }

    public long createObject(long parentId, String name, FileType type) {
        StringBuilder sb = new StringBuilder();

        sb.append("create ");
        sb.append(name);
        String where = sb.toString();

        // Validate the parent folder
        byte[] parentInode = getFolderInode(parentId, where);

        // Validate the name
        String nameError = validateName(name);
        if (nameError != null) {
            Assertions.unsupported(where, nameError);
            return 0L;
        }

        // Refuse a name the folder already holds
        byte[] recordKey = directoryRecord(parentId, name);
        if (findChild(parentId, name, recordKey) != null) {
            String message = "the folder already holds " + name;
            Assertions.fail(where, message);
            return 0L;
        }

        // Give the object a free number and mark it taken
        long xid = ((Number) this.xidSource.invoke()).longValue();

        byte[] superblock = this.volume.superblock;
        long id = ChannelUtils.getLong(176, superblock);
        ChannelUtils.putLong(1L + id, 176, superblock);
        this.volume.superblockDirty = true;

        byte[] taken = objectKey(3, id);
        if (this.tree.get(taken) != null) {
            String message = "object " + id + " already in use";
            Assertions.fail(where, message);
            return 0L;
        }

        // Insert the new object's own inode row
        {
            byte[] key = objectKey(3, id);
            int size = 92;
            byte[] inode = new byte[size];
            ChannelUtils.putLong(parentId, 0, inode);
            ChannelUtils.putLong(id, 8, inode);
            ChannelUtils.putLong(xid, 16, inode);
            ChannelUtils.putLong(xid, 24, inode);
            ChannelUtils.putLong(xid, 32, inode);
            ChannelUtils.putLong(xid, 40, inode);
            ChannelUtils.putLong(32768L, 48, inode);
            long nchildren = (type == FileType.DIRECTORY) ? 0L : 1L;
            ChannelUtils.putInt(nchildren, 56, inode);
            ChannelUtils.putInt(1L, 64, inode);
            ChannelUtils.putInt(ChannelUtils.getUInt(72, parentInode), 72, inode);
            ChannelUtils.putInt(ChannelUtils.getUInt(76, parentInode), 76, inode);
            int mode = (type == FileType.DIRECTORY) ? 16877 : 33188;
            ChannelUtils.putShort(inode, 80, mode);

            // Write the object's name field
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            byte[] nul = ArrayUtils.plusNul(bytes);
            InodeField nameField = new InodeField(nul, 4, 2);
            byte[] value = packInodeFields(CollectionUtils.singletonListOf(nameField), inode);
            this.tree.put(key, value);
        }

        // Insert the new object's record in the parent folder
        {
            byte[] key = recordKey;
            byte[] value = new byte[18];
            ChannelUtils.putLong(id, 0, value);
            ChannelUtils.putLong(xid, 8, value);
            int dtype = (type == FileType.DIRECTORY) ? 4 : 8;
            ChannelUtils.putShort(value, 16, dtype);
            this.tree.put(key, value);
        }

        // Update the parent folder's inode
        touchFolder(1, parentId, xid);

        // Update the volume's object count
        this.volume.addToCounter(type, 1L);

        // Stamp the volume's superblock and mark it dirty
        ChannelUtils.putLong(xid, 256, this.volume.superblock);
        this.volume.superblockDirty = true;

        return id;
    }

    // Pack inode fields after the first 92 bytes of an inode record
    public static byte[] packInodeFields(List fields,
                                         byte[] inode) {
        if (fields.isEmpty()) {
            return inode;
        }

        // Total bytes the descriptors and padded values need
        int xfLen = 4 * fields.size();
        int valuesLen = 0;
        Iterator iterator_ = fields.iterator();
        while (iterator_.hasNext()) {
            int value_ = ((InodeField) iterator_.next()).data.length;
            // Align to 8
            int j = (value_ + 7) / 8 * 8;
            valuesLen += j;
        }

        // Rebuild the field blob: count, used, then descriptors and values
        int valOff = 96 + xfLen;
        byte[] out = Arrays.copyOf(inode, valOff + valuesLen);
        ChannelUtils.putShort(out, 92, fields.size());
        ChannelUtils.putShort(out, 94, valuesLen);

        Iterator iteratorField = fields.iterator();

        int i = 0;
        while (iteratorField.hasNext()) {
            Object e = iteratorField.next();
            int next = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                return null;
            }

            InodeField field = (InodeField) e;
            int dOff = 96 + i * 4;
            int ftype = field.type;
            byte[] v = field.data;
            out[dOff] = (byte) ftype;
            out[dOff + 1] = (byte) field.flags;
            ChannelUtils.putShort(out, dOff + 2, v.length);
            ArrayUtils.copyIntoDefault(valOff, 0, 12, v, out);
            valOff += (v.length + 7) / 8 * 8;
            i = next;
        }

        return out;
    }

    public OpenFile openFile(long inode, String where, boolean wantRefs) {
        try {
            String reach;

            BPlusTree extentRefTree = this.volume.extentRefTree;
            if (extentRefTree == null) {
                reach = "a volume with no extent-reference tree";
                Assertions.unsupported(where, reach);
                return null;
            }
            if (inode < 16L) {
                Assertions.unsupported(where, HashingUtils.prefixLong(inode, "system object "));
                return null;
            }

            byte[] inodeKey = objectKey(3, inode);
            BPlusTree tree = this.tree;
            byte[] inodeRec = tree.get(inodeKey);
            if (inodeRec == null) {
                Assertions.fail(where, HashingUtils.prefixLong(inode, "no file "));
                return null;
            }

            // The mode bits name a regular file
            boolean isRegular = inodeRec.length >= 92
                    && ((ChannelUtils.getUShort(80, inodeRec) & 61440) == 32768);
            if (!isRegular) {
                reach = "object " + inode + " is not a regular file";
                Assertions.unsupported(where, reach);
                return null;
            }

            // Refuse a compressed file
            long flags = ChannelUtils.getUInt(68, inodeRec);
            if ((flags & 32L) != 0L) {
                reach = "a compressed file";
                Assertions.unsupported(where, reach);
                return null;
            }

            // Refuse a hard link
            long nlink = ChannelUtils.getUInt(56, inodeRec);
            if (nlink != 1L) {
                reach = "a hard link";
                Assertions.unsupported(where, reach);
                return null;
            }

            // Take the stream id from the private id field
            long streamId = ChannelUtils.getLong(8, inodeRec);

            if (streamId != inode) {
                StringBuilder builder = new StringBuilder();
                builder.append("stream ");
                builder.append(streamId);
                builder.append(" of inode ");
                builder.append(inode);
                String string = builder.toString();
                throw new StreamException(where, string);
            }

            // Refuse an encrypted file
            InodeField dstreamField = null;
            byte[] dstreamBytes = null;
            Iterator iterator_ = parseInodeFields(inodeRec).iterator();
            while (iterator_.hasNext()) {
                Object candidate = iterator_.next();
                int ftype = ((InodeField) candidate).type;
                if (ftype == 8) {
                    dstreamField = (InodeField) candidate;
                    break;
                }
            }

            if (dstreamField != null) {
                dstreamBytes = dstreamField.data;
            }

            if (dstreamBytes != null) {
                long cryptoId = ChannelUtils.getLong(16, dstreamBytes);
                if (cryptoId != 0L) {
                    reach = "encrypted";
                    Assertions.unsupported(where, reach);
                    return null;
                }
            }

            // Refuse a shared stream
            byte[] shareKey = objectKey(6, streamId);
            byte[] shareBytes = this.tree.get(shareKey);

            Long share = null;
            if (shareBytes != null) {
                share = ChannelUtils.getUInt(0, shareBytes);
            }

            if (share != null && share.longValue() != 1L) {
                StringBuilder builder = new StringBuilder();
                builder.append("a stream shared ");
                builder.append(share);
                builder.append(" ways");
                String string = builder.toString();
                throw new StreamException(where, string);
            }

            // Read the file's extents in file order
            ArrayList extents = readExtents(streamId, where);
            Extent2 last = (Extent2) ListUtils.lastOrNull(extents);
            long blocks = (last != null) ? last.end() : 0L;

            // Gather the file's data extents
            ArrayList realExtents = new ArrayList();
            int i = 0;
            int count = extents.size();
            while (i < count) {
                Object element = extents.get(i);
                i++;
                if (!((Extent2) element).hasNoOffset()) {
                    realExtents.add(element);
                }
            }

            // Read each extent's reference row
            Map refs = wantRefs
                    ? collectSharedExtents(extentRefTree, realExtents,
                            StorageUtilsKt.singletonSet(Long.valueOf(streamId)), where)
                    : EmptyMaps.INSTANCE;

            // Trust the size only within the blocks the extents map
            long size = (dstreamBytes != null) ? ChannelUtils.getLong(0, dstreamBytes) : 0L;
            if (size <= getBlockSize() * blocks) {
                return new OpenFile(inode, inodeRec, streamId, size, extents, refs);
            }

            // Refuse a size past the allocated blocks
            StringBuilder sb1 = new StringBuilder();
            sb1.append("size ");
            sb1.append(size);
            sb1.append(" past ");
            sb1.append(blocks * getBlockSize());
            sb1.append(" allocated bytes");
            String reason3 = sb1.toString();
            Assertions.fail(where, reason3);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void deleteObject(long inode) {
        try {
            String where = HashingUtils.prefixLong(inode, "delete ");

            // Read its parent record and type from the live rows
            DirEntry2 entry = readDirectoryEntry(inode, where);
            FileType type = entry.type;

            // Scan every record of the object
            byte[] objectKey = objectKey(0, inode);
            TypedKeyFilter filter = new TypedKeyFilter(2, inode);

            BPlusTree tree = this.tree;
            ArrayList records = tree.scan(objectKey, filter);

            // List the object's record types in on-disk order
            ArrayList types = new ArrayList(CollectionUtils.sizeOrDefault(records, 10));
            int i = 0;
            int length = records.size();
            while (i < length) {
                Object element = records.get(i);
                i++;
                byte[] b = (byte[]) ((Pair) element).first;
                int recordType = (int) (ChannelUtils.getLong(0, b) >>> 60);
                types.add(Integer.valueOf(recordType));
            }

            // Find the first record type this delete path does not handle
            Number number = null;
            Iterator iteratorNumber = types.iterator();
            while (iteratorNumber.hasNext()) {
                Number candidate = (Number) iteratorNumber.next();
                if (!skippedKeyTypes.contains(candidate.intValue())) {
                    number = candidate;
                    break;
                }
            }

            if (number != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("a record of type ");
                sb.append(number.intValue());
                String reason = sb.toString();
                Assertions.unsupported(where, reason);
                return;
            }

            ArrayList streams = new ArrayList();

            EmptyList emptyValue = EmptyList.INSTANCE;

            // Refuse the object types the delete path does not handle
            switch (type.ordinal()) {
                case 0:
                    OpenFile file = openFile(inode, where, false);
                    StreamRecord unsharedFile = new StreamRecord(inode, (ArrayList) file.extents, emptyValue);
                    streams.add(unsharedFile);
                    break;

                case 1:
                    if (ChannelUtils.getUInt(56, entry.inodeBytes) != 0L) {
                        Assertions.unsupported(where, "a folder that is not empty");
                        return;
                    }
                    break;

                default:
                    String kind = type.name().toLowerCase(Locale.ROOT);
                    Assertions.unsupported(where, "a ".concat(kind));
                    return;
            }

            // Gather the object's attribute records
            ArrayList matchingRecords = new ArrayList();
            int n = 0;
            int numRecords = records.size();
            while (n < numRecords) {
                Object element = records.get(n);
                n++;
                int recordType = (int) (ChannelUtils.getLong(0, (byte[]) ((Pair) element).first) >>> 60);
                if (recordType == 4) {
                    matchingRecords.add(element);
                }
            }

            // For each attribute record, read its value
            int i1 = 0;
            int recordCount = matchingRecords.size();

            while (i1 < recordCount) {
                Object element = matchingRecords.get(i1);
                i1++;
                byte[] value = (byte[]) ((Pair) element).second;
                if (value == null) {
                    String message = "ghost attribute in " + this.volumeName;
                    Logger2.internalError(message);
                    return;
                }

                int flags = ChannelUtils.getUShort(0, value);

                // An inline attribute needs no stream delete
                if ((flags & 2) != 0) {
                    continue;
                }

                // Refuse an attribute that is neither inline nor in a stream
                if ((flags & 1) == 0) {
                    Assertions.unsupported(where, "attribute flags " + flags);
                    return;
                }

                if (value.length < 52) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("attribute value of ");
                    sb.append(value.length);
                    sb.append(" bytes");
                    String reason = sb.toString();
                    Assertions.fail(where, reason);
                    return;
                }

                long stream = ChannelUtils.getLong(4, value);
                // Refuse an encrypted attribute
                long crypto = ChannelUtils.getLong(28, value);

                if (crypto != 0L) {
                    Assertions.unsupported(where, "an encrypted attribute");
                    return;
                }

                if (stream < 16L || stream == inode) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("attribute stream ");
                    builder.append(stream);
                    builder.append(" of ");
                    builder.append(inode);
                    String string = builder.toString();
                    throw new RecordException(where, string);
                }

                // Scan the attribute stream's own records
                TypedKeyFilter attrFilter = new TypedKeyFilter(2, stream);
                byte[] attrKey = objectKey(0, stream);
                ArrayList attrRaw = this.tree.scan(attrKey, attrFilter);

                // List the attribute stream's record types
                ArrayList attrTypes = new ArrayList(CollectionUtils.sizeOrDefault(attrRaw, 10));
                int attrType_ = 0;
                int attrLen_ = attrRaw.size();
                while (attrType_ < attrLen_) {
                    Object key = attrRaw.get(attrType_);
                    attrType_++;
                    byte[] k = (byte[]) ((Pair) key).first;
                    int rt = (int) (ChannelUtils.getLong(0, k) >>> 60);
                    attrTypes.add(Integer.valueOf(rt));
                }

                // Find the first attribute-record type the delete does not handle
                Number attrBad = null;
                Iterator attrIter = attrTypes.iterator();

                while (attrIter.hasNext()) {
                    Number candidate = (Number) attrIter.next();
                    int at = candidate.intValue();
                    if (at == 6 || at == 8) {
                        continue;
                    }
                    attrBad = candidate;
                    break;
                }

                if (attrBad != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("attribute stream ");
                    builder.append(attrBad.intValue());
                    builder.append(" with a record of type ");
                    builder.append(stream);
                    String string = builder.toString();
                    Assertions.unsupported(where, string);
                    return;
                }

                // Check the attribute stream's reference count
                byte[] refCountKey = objectKey(6, stream);
                byte[] refCountBytes = this.tree.get(refCountKey);

                Long stream_refcount = null;
                if (refCountBytes != null) {
                    stream_refcount = ChannelUtils.getUInt(0, refCountBytes);
                }

                if (stream_refcount != null && stream_refcount.longValue() != 1L) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("a stream shared ");
                    builder.append(stream_refcount);
                    builder.append(" ways");
                    String string = builder.toString();
                    throw new StreamException(where, string);
                }

                // Read the attribute's extents in file order
                ArrayList attrExtents = readExtents(stream, where);

                // Collect the attribute stream's record keys
                ArrayList attrKeys = new ArrayList(CollectionUtils.sizeOrDefault(attrRaw, 10));

                int attrKey_ = 0;
                int attrLen__ = attrRaw.size();
                while (attrKey_ < attrLen__) {
                    Object key = attrRaw.get(attrKey_);
                    attrKey_++;
                    byte[] b = (byte[]) ((Pair) key).first;
                    attrKeys.add(b);
                }

                StreamRecord record = new StreamRecord(stream, attrExtents, attrKeys);
                streams.add(record);
            }

            // Gather the streams' data extents
            Iterable files = emptyValue;
            ArrayList extent_blocks = new ArrayList();

            int j = 0;
            int r = streams.size();
            while (j < r) {
                Object element = streams.get(j);
                j++;
                ArrayList extents = ((StreamRecord) element).extents;
                ArrayList extent_blocks_ = new ArrayList();

                int k_ = 0;
                int l = extents.size();
                while (k_ < l) {
                    Object extent_inner = extents.get(k_);
                    k_++;
                    if (!((Extent2) extent_inner).hasNoOffset()) {
                        extent_blocks_.add(extent_inner);
                    }
                }
                ListExtensions.addAll(extent_blocks, extent_blocks_);
            }

            VolumeState2 volume = this.volume;
            BPlusTree extentRefTree = volume.extentRefTree;

            if (!extent_blocks.isEmpty()) {

                if (extentRefTree == null) {
                    Assertions.unsupported(where, "a volume with no extent-reference tree");
                    return;
                }

                ArrayList records_inner = new ArrayList(CollectionUtils.sizeOrDefault(streams, 10));
                int j_ = 0;
                int streamCount = streams.size();
                while (j_ < streamCount) {
                    Object element = streams.get(j_);
                    j_++;
                    records_inner.add(Long.valueOf(((StreamRecord) element).streamId));
                }

                Set streamIds = ListUtils.toSet(records_inner);
                Map outMap = collectSharedExtents(extentRefTree, extent_blocks, streamIds, where);
                files = ListUtils.toList(outMap.keySet());
            }

            // Release every block of the data extents
            int len = 0;
            int count = extent_blocks.size();

            while (len < count) {
                Object element = extent_blocks.get(len);
                len++;
                Extent2 extent = (Extent2) element;
                long extentStart = extent.offset;
                long extentLength = extent.length;
                long extentEnd = extentStart + extentLength;
                for (; extentStart < extentEnd; extentStart += 1L) {
                    container.releaseBlock(extentStart);
                }

                volume.lock.freed += extentLength;
            }

            // Remove the extents' reference rows
            for (Object stream_id : files) {
                long file_id = ((Number) stream_id).longValue();
                if (extentRefTree != null) {
                    extentRefTree.remove(objectKey(2, file_id));
                    continue;
                }
                Logger2.missingValue("Required value was null.");
                return;
            }

            // Remove each attribute stream's records
            j = 0;
            r = streams.size();
            while (j < r) {
                Object element = streams.get(j);
                j++;
                Iterator iterator = ((StreamRecord) element).keys.iterator();
                while (iterator.hasNext()) {
                    tree.remove((byte[]) iterator.next());
                }
            }

            // Remove each of the object's records
            j = 0;
            r = records.size();
            while (j < r) {
                Object element = records.get(j);
                j++;
                Pair pair = (Pair) element;
                byte[] keyBytes = (byte[]) pair.first;
                tree.remove(keyBytes);
            }

            // Remove the parent record
            tree.remove(entry.recordKey);

            // Stamp the parent folder and the volume
            long xid = ((Number) this.xidSource.invoke()).longValue();

            touchFolder(-1, entry.parentId, xid);

            volume.addToCounter(type, -1L);

            // Stamp the volume's superblock and mark it dirty
            ChannelUtils.putLong(xid, 256, volume.superblock);
            volume.superblockDirty = true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void moveObject(long inode, long newParentId,
                           String newName) {
        StringBuilder sb = new StringBuilder();
        sb.append("move ");
        sb.append(inode);
        sb.append(" to ");
        sb.append(newName);
        String where = sb.toString();

        // Read the object's old parent record from the live rows
        DirEntry2 entry = readDirectoryEntry(inode, where);
        byte[] inodeBytes = entry.inodeBytes;
        FileType type = entry.type;

        // Refuse to move a hard link
        if ((type != FileType.DIRECTORY) && (ChannelUtils.getUInt(56, inodeBytes) != 1L)) {
            String message = "a hard link";
            Assertions.unsupported(where, message);
            return;
        }

        // Validate the new parent folder and name
        getFolderInode(newParentId, where);
        String nameError = validateName(newName);
        if (nameError != null) {
            Assertions.unsupported(where, nameError);
            return;
        }

        // Skip the no-op move to the same place
        boolean samePlace = newParentId == entry.parentId;
        if (samePlace && newName.equals(entry.name)) {
            return;
        }

        BPlusTree tree = this.tree;
        if (type == FileType.DIRECTORY) {

            // Refuse a move of a folder below itself
            int limit = 4096;
            long ancestor = newParentId;

            int i = 0;
            while (true) {
                if (i >= limit) {
                    Assertions.fail(volumeName, "folders deeper than 4096");
                    return;
                }
                if (ancestor == inode) {
                    String message = "a folder into itself or below it";
                    Assertions.unsupported(where, message);
                    return;
                }
                if (ancestor == 2L) {
                    break;
                }

                byte[] folderKey = objectKey(3, ancestor);
                byte[] pvalue = tree.get(folderKey);
                if (pvalue == null) {
                    String message = HashingUtils.prefixLong(ancestor, "no folder ");
                    Assertions.fail(volumeName, message);
                    return;
                }

                ancestor = ChannelUtils.getLong(0, pvalue);
                i++;
            }
        }

        byte[] recordKey = directoryRecord(newParentId, newName);
        Long existing = findChild(newParentId, newName, recordKey);

        // Refuse an existing name unless it is this object in the same folder
        if (existing != null && (!samePlace || existing.longValue() != inode)) {
            StringBuilder sb_ = new StringBuilder();
            sb_.append("the folder already holds ");
            sb_.append(newName);
            String b = sb_.toString();
            Assertions.fail(where, b);
            return;
        }

        long xid = ((Number) this.xidSource.invoke()).longValue();

        // Remove the old parent record
        tree.remove(entry.recordKey);

        byte[] value_ = entry.recordValue;
        byte[] folderValue = Arrays.copyOf(value_, value_.length);

        // Restamp the record when the folder changes
        if (!samePlace) {
            ChannelUtils.putLong(xid, 8, folderValue);
        }

        // Place the record at the new parent and name
        tree.put(recordKey, folderValue);

        // Write the renamed inode with its parent and change time
        byte[] nameBytes = newName.getBytes(Charsets.UTF_8);
        byte[] rawName = ArrayUtils.plusNul(nameBytes);
        InodeField editedName = new InodeField(rawName, 4, 2);

        Iterable iterable_ = parseInodeFields(inodeBytes);
        ArrayList names_ = new ArrayList(CollectionUtils.sizeOrDefault(iterable_, 10));
        Iterator iterator = iterable_.iterator();
        while (iterator.hasNext()) {
            InodeField f = (InodeField) iterator.next();
            if (f.type == 4) {
                f = editedName;
            }
            names_.add(f);
        }

        byte[] out_ = packInodeFields(names_, Arrays.copyOf(inodeBytes, 92));

        ChannelUtils.putLong(newParentId, 0, out_);
        ChannelUtils.putLong(xid, 32, out_);

        byte[] inodeKey = objectKey(3, inode);
        tree.replace(inodeKey, out_);

        if (samePlace) {
            touchFolder(0, entry.parentId, xid);
        } else {
            // Shift the moved object's count between parents
            touchFolder(-1, entry.parentId, xid);
            touchFolder(1, newParentId, xid);
        }

        // Stamp the volume's superblock and mark it dirty
        ChannelUtils.putLong(xid, 256, this.volume.superblock);
        this.volume.superblockDirty = true;
    }

    // Map each extent-reference row's first block to its block count, checking
    // that every row belongs to one of the given streams alone
    public TreeMap collectSharedExtents(BPlusTree extentRefTree,
                                        ArrayList extents,
                                        Set ownerStreams, String where) {
        Pair[] pairs = new Pair[0];
        TreeMap shared = new TreeMap();
        StringResources.putAll(shared, pairs);

        int i = 0;
        int b = extents.size();
        while (i < b) {
            Object element = extents.get(i);
            i++;
            Extent2 extent = (Extent2) element;
            long offset = extent.offset;
            Pair a = extentRefTree.getEntry(objectKey(2, offset));
            if (a == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("block ");
                sb.append(offset);
                sb.append(" with no extent record");
                String what = sb.toString();
                Assertions.unsupported(where, what);
                return null;
            }
            byte[] keyBytes = (byte[]) a.first;
            byte[] valueBytes = (byte[]) a.second;
            if (valueBytes != null) {
                // Read the row's first block and its block count
                long physical = ChannelUtils.getLong(0, keyBytes) & 0xfffffffffffffffL;
                long length = ChannelUtils.getLong(0, valueBytes) & 0xfffffffffffffffL;

                boolean typeIsTwo = ChannelUtils.getLong(0, keyBytes) >>> 60 == 2L;

                // The extent's blocks fit the covering row
                boolean inBounds = extent.length + offset <= physical + length;

                boolean kindMatches = (ChannelUtils.getLong(0, valueBytes) & 0xf000000000000000L)
                        == 0x1000000000000000L;

                // The row belongs to one of the given streams
                boolean belongsToStream = ownerStreams.contains(ChannelUtils.getLong(8, valueBytes));

                // The row records a single owner
                boolean singleOwner = ChannelUtils.getUInt(16, valueBytes) == 1L;

                if (typeIsTwo && inBounds && kindMatches && belongsToStream && singleOwner) {
                    shared.put(physical, length);
                    continue;
                }
                Assertions.unsupported(where, HashingUtils.prefixLong(offset, "a shared extent at block "));
                return null;
            }
            Logger2.internalError(HashingUtils.concat3("ghost in ", volumeName, " extent-ref tree"));
            return null;
        }

        // Check the extents do not overlap on disk
        long end = 0L;
        Iterator iterator = ListUtils.sortedWith(extents, new SortOrder(8)).iterator();
        while (iterator.hasNext()) {
            Extent2 e = (Extent2) iterator.next();
            long offset = e.offset;
            if (offset >= end) {
                end = offset + e.length;
                continue;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("blocks ");
            sb.append(offset);
            sb.append(" mapped twice");
            String message = sb.toString();
            Assertions.unsupported(where, message);
            return null;
        }

        Collection it_ = shared.values();
        long recordedBlocks = ListUtils.sumOfLongs(it_);

        // Check the rows cover exactly the blocks the extents map
        long size_ = 0L;
        i = 0;
        b = extents.size();
        while (i < b) {
            Object element = extents.get(i);
            i++;
            size_ += ((Extent2) element).length;
        }

        if (recordedBlocks == size_) {
            return shared;
        }
        String reason = "extent records with blocks the file does not map";
        Assertions.unsupported(where, reason);
        return null;
    }

    public String validateName(String name) {
        // Refuse a dot and dot-dot name
        boolean dot = Equality.areEqual(name, ".");
        boolean dotDot = Equality.areEqual(name, "..");
        if (!dot && !dotDot) {
            int i = 0;

            // On a volume with hashed names, every code point needs a proven key
            if (this.volume.normalized) {
                boolean caseSensitive = this.volume.volumeInfo.caseSensitive;

                byte[] bytes = name.getBytes(Charsets.UTF_8);
                int size_inner = bytes.length;

                int[] array = name.codePoints().toArray();
                Integer unproven = null;
                int size_1 = array.length;
                while (i < size_1) {
                    int codePoint = array[i];
                    if (!IdnaUtils.isValidCodePoint(codePoint, caseSensitive)) {
                        unproven = Integer.valueOf(codePoint);
                        break;
                    }
                    i++;
                }

                // Refuse an empty name
                if (name.length() == 0) {
                    return "an empty name";
                }

                // Refuse a name past 255 UTF-8 bytes
                if (size_inner > 255) {
                    StringBuilder sb_inner = new StringBuilder();
                    sb_inner.append("a name of ");
                    sb_inner.append(size_inner);
                    sb_inner.append(" UTF-8 bytes (at most 255)");
                    return sb_inner.toString();
                }

                // Refuse a code point without a proven key
                if (unproven != null) {
                    return String.format("a name with U+%04X, whose key is not proven against macOS",
                            Arrays.copyOf(new Object[]{unproven}, 1));
                }
                return null;
            }

            // Refuse an empty name
            if (name.length() != 0) {

                // Refuse a name holding / or NUL
                for (; i < name.length(); i++) {
                    char c = name.charAt(i);
                    if (c == '/' || c == '\u0000') {
                        return "a name with / or NUL";
                    }
                }

                // Refuse a name over 255 UTF-8 bytes
                byte[] bytes = name.getBytes(Charsets.UTF_8);
                if (bytes.length > 255) {
                    return "a name over 255 bytes";
                }
                return null;
            }
            return "an empty name";
        }
        StringBuilder sb_ = new StringBuilder();
        sb_.append("the name ");
        sb_.append(name);
        return sb_.toString();
    }

    // Truncate a regular file to zero bytes
    public void resizeFile(long inode) {
        OpenFile file = openFile(inode, HashingUtils.prefixLong(inode, "resize "), true);
        long size = file.size;
        ArrayList extents = (ArrayList) file.extents;

        // An empty file needs no change
        if (0L == size) {
            return;
        }

        // Round the target size up to whole blocks
        long targetBlocks = (getBlockSize() - 1L) / getBlockSize();
        long zero = 0L;

        ArrayList list;
        if (0L > size) {
            // Zero the old tail of the last block
            zeroFileTail(file);

            Extent2 last = (Extent2) ListUtils.lastOrNull(extents);
            long currentBlocks = (last != null) ? last.end() : zero;

            // Append a hole from the current end to the target
            list = ListUtils.plus(extents, targetBlocks > currentBlocks
                    ? CollectionUtils.singletonListOf(new Extent2(currentBlocks, targetBlocks - currentBlocks, 0L))
                    : EmptyList.INSTANCE);
        } else {
            // Take each extent's part past the target
            ArrayList clipped = new ArrayList();
            int i = 0;
            int count = extents.size();
            while (i < count) {
                Object element = extents.get(i);
                i++;
                Extent2 inner_ = ((Extent2) element).intersect(targetBlocks, Long.MAX_VALUE);
                if (inner_ != null) {
                    clipped.add(inner_);
                }
            }

            ArrayList dataParts = new ArrayList();
            i = 0;
            count = clipped.size();
            while (i < count) {
                Object element = clipped.get(i);
                i++;
                if (!((Extent2) element).hasNoOffset()) {
                    dataParts.add(element);
                }
            }

            // Free each disk block the shrunken file no longer maps
            i = 0;
            count = dataParts.size();
            while (i < count) {
                Extent2 part = (Extent2) dataParts.get(i);
                i++;
                long block = part.offset;
                long length = part.length;
                long partEnd = block + length;
                for (; block < partEnd; block += 1L) {
                    container.releaseBlock(block);
                }
                this.volume.lock.freed += length;
            }

            // Keep each extent's part below the target
            list = new ArrayList();
            i = 0;
            count = extents.size();
            while (i < count) {
                Object element = extents.get(i);
                i++;
                Extent2 kept = ((Extent2) element).intersect(0L, targetBlocks);
                if (kept != null) {
                    list.add(kept);
                }
            }
        }

        rewriteExtents(file, list, 0L, 0L);
    }

    // Rewrite the file's extent rows, reference rows, and inode for a new
    // extent list, adding the new rows and removing the ones that changed
    public void rewriteExtents(OpenFile file,
                               ArrayList rewritten,
                               long newSize,
                               long appendedBytes) {
        ArrayList old = (ArrayList) file.extents;

        // Sort the new extents and merge touching ones
        SortOrder sortOrder = new SortOrder(10);
        List sorted = ListUtils.sortedWith(rewritten, sortOrder);
        ArrayList merged = mergeExtents(sorted);

        VolumeState2 volume = this.volume;
        BPlusTree extentRefTree = volume.extentRefTree;
        if (extentRefTree != null) {
            long fileId = file.streamId;

            byte[] inodeBytes = (byte[]) file.inodeBytes;
            Map refs = (Map) file.extentRefs;

            // Index the old extents by their first file block
            int capacity = StringResources.mapCapacity(CollectionUtils.sizeOrDefault(old, 10));
            LinkedHashMap oldByAddr = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            int i = 0;
            int count = old.size();
            while (i < count) {
                Object element = old.get(i);
                i++;
                oldByAddr.put(Long.valueOf(((Extent2) element).start), element);
            }

            // Index the new extents by their first file block
            capacity = StringResources.mapCapacity(CollectionUtils.sizeOrDefault(merged, 10));
            LinkedHashMap newByAddr = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            i = 0;
            count = merged.size();
            while (i < count) {
                Object element = merged.get(i);
                i++;
                newByAddr.put(Long.valueOf(((Extent2) element).start), element);
            }

            // Find the old extents the rewrite changed or dropped
            ArrayList toDelete = new ArrayList();
            i = 0;
            count = old.size();
            while (i < count) {
                Object element = old.get(i);
                i++;
                Extent2 e = (Extent2) element;
                Extent2 e_ = (Extent2) newByAddr.get(Long.valueOf(e.start));
                if (e_ == null || e.length != e_.length || e.offset != e_.offset) {
                    toDelete.add(element);
                }
            }

            // Remove their file-extent rows
            BPlusTree tree = this.tree;
            i = 0;
            count = toDelete.size();
            while (i < count) {
                Extent2 e = (Extent2) toDelete.get(i);
                i++;
                byte[] prefix = objectKey(8, fileId);
                byte[] o_ = new byte[8];
                ChannelUtils.putLong(e.start * getBlockSize(), 0, o_);
                tree.remove(ArrayUtils.concat(prefix, o_));
            }

            // Find the new extents the old file did not carry
            ArrayList added = new ArrayList();
            i = 0;
            count = merged.size();
            while (i < count) {
                Object element = merged.get(i);
                i++;
                Extent2 e = (Extent2) element;
                Extent2 e_ = (Extent2) oldByAddr.get(Long.valueOf(e.start));
                if (e_ == null || e.length != e_.length || e.offset != e_.offset) {
                    added.add(element);
                }
            }

            // Add their file-extent rows
            i = 0;
            count = added.size();
            while (i < count) {
                Extent2 e = (Extent2) added.get(i);
                i++;
                byte[] prefix = objectKey(8, fileId);
                byte[] o_ = new byte[8];
                ChannelUtils.putLong(e.start * getBlockSize(), 0, o_);
                byte[] key = ArrayUtils.concat(prefix, o_);
                byte[] value = new byte[24];
                ChannelUtils.putLong(getBlockSize() * e.length, 0, value);
                ChannelUtils.putLong(e.offset, 8, value);
                tree.put(key, value);
            }

            // List the data extents by disk block, merging touching ones
            ArrayList withOffsets = new ArrayList();
            i = 0;
            count = merged.size();
            while (i < count) {
                Object element = merged.get(i);
                i++;
                if (!((Extent2) element).hasNoOffset()) {
                    withOffsets.add(element);
                }
            }

            List sorted_ = ListUtils.sortedWith(withOffsets, new SortOrder(9));
            ArrayList mapped_ = new ArrayList(CollectionUtils.sizeOrDefault(sorted_, 10));
            Iterator iterator_ = sorted_.iterator();
            while (iterator_.hasNext()) {
                Extent2 e = (Extent2) iterator_.next();
                long a = e.offset;
                mapped_.add(new Extent2(a, e.length, a));
            }
            ArrayList extents = mergeExtents(mapped_);

            // Index the disk runs' block counts by their first block
            capacity = StringResources.mapCapacity(CollectionUtils.sizeOrDefault(extents, 10));
            LinkedHashMap verified = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            i = 0;
            count = extents.size();
            while (i < count) {
                Extent2 e = (Extent2) extents.get(i);
                i++;
                verified.put(Long.valueOf(e.start), Long.valueOf(e.length));
            }

            // Find the reference rows that no longer match a disk run
            ArrayList stale = new ArrayList();
            for (Object key_ : refs.keySet()) {
                long key = ((Number) key_).longValue();
                if (!Equality.areEqual(verified.get(Long.valueOf(key)), refs.get(Long.valueOf(key)))) {
                    stale.add(key_);
                }
            }

            // Remove those reference rows
            i = 0;
            count = stale.size();
            while (i < count) {
                Object element = stale.get(i);
                i++;
                extentRefTree.remove(objectKey(2, ((Number) element).longValue()));
            }

            // Find the disk runs with no matching reference row
            ArrayList refUpdated = new ArrayList();
            i = 0;
            count = extents.size();
            while (i < count) {
                Object element = extents.get(i);
                i++;
                Extent2 e = (Extent2) element;
                Long a = (Long) refs.get(Long.valueOf(e.start));
                if (a == null || a.longValue() != e.length) {
                    refUpdated.add(element);
                }
            }

            // Add a single-owner reference row for each
            i = 0;
            count = refUpdated.size();
            while (i < count) {
                Extent2 e = (Extent2) refUpdated.get(i);
                i++;
                byte[] key = objectKey(2, e.start);
                byte[] value = new byte[20];
                ChannelUtils.putLong(e.length | 0x1000000000000000L, 0, value);
                ChannelUtils.putLong(fileId, 8, value);
                ChannelUtils.putInt(1L, 16, value);
                extentRefTree.put(key, value);
            }

            // Write the stream's reference count if it has none
            byte[] key_ = objectKey(6, fileId);
            if (tree.get(key_) == null) {
                byte[] value_ = new byte[4];
                ChannelUtils.putInt(1L, 0, value_);
                tree.put(key_, value_);
            }

            // Sum the hole extents' blocks
            ArrayList holeExtents = new ArrayList();
            i = 0;
            count = merged.size();
            while (i < count) {
                Object element = merged.get(i);
                i++;
                if (((Extent2) element).hasNoOffset()) {
                    holeExtents.add(element);
                }
            }

            long holeBlocks = 0L;
            i = 0;
            count = holeExtents.size();
            while (i < count) {
                holeBlocks += ((Extent2) holeExtents.get(i)).length;
                i++;
            }

            long holeBytes = holeBlocks * getBlockSize();

            // Find the file's existing stream field
            InodeField dstreamF = null;
            Iterator iterator2 = parseInodeFields(inodeBytes).iterator();
            while (iterator2.hasNext()) {
                Object candidate = iterator2.next();
                if (((InodeField) candidate).type == 8) {
                    dstreamF = (InodeField) candidate;
                    break;
                }
            }

            byte[] dstreamBytes = null;
            if (dstreamF != null) {
                dstreamBytes = dstreamF.data;
            }

            // Build the new stream field: size, allocated bytes, and the two counters
            byte[] dstream = new byte[40];
            ChannelUtils.putLong(newSize, 0, dstream);

            Extent2 lastExtent = (Extent2) ListUtils.lastOrNull(merged);
            long extentEndOrZero = (lastExtent != null) ? lastExtent.end() : 0L;
            ChannelUtils.putLong(extentEndOrZero * getBlockSize(), 8, dstream);

            // Add the appended bytes to the counter at offset 24
            long written = (dstreamBytes != null) ? ChannelUtils.getLong(24, dstreamBytes) : 0L;
            ChannelUtils.putLong(written + appendedBytes, 24, dstream);

            long read = (dstreamBytes != null) ? ChannelUtils.getLong(32, dstreamBytes) : 0L;
            ChannelUtils.putLong(read, 32, dstream);

            // Keep every field this rewrite does not rebuild
            Iterable source = parseInodeFields(inodeBytes);
            ArrayList keep = new ArrayList();
            for (Object element : source) {
                int fieldType = ((InodeField) element).type;
                if (!rebuiltFieldTypes.contains(fieldType)) {
                    keep.add(element);
                }
            }

            // Record the hole bytes in their own field
            byte[] derived = new byte[8];
            ChannelUtils.putLong(holeBytes, 0, derived);
            InodeField filesizeField = new InodeField(dstream, 8, 32);
            InodeField derivedField = new InodeField(derived, 13, 40);

            ArrayList added_inner = ArrayUtils.listOfNotNull(
                    new InodeField[]{filesizeField, holeBytes > 0L ? derivedField : null});

            List all = ListUtils.sortedWith(ListUtils.plus(keep, added_inner), new SortOrder(11));

            byte[] copy = Arrays.copyOf(inodeBytes, 92);
            byte[] rebuilt = packInodeFields(all, copy);

            // Set the sparse bit only while the file has holes
            long internalFlags = ChannelUtils.getLong(48, rebuilt);
            long holeBit = 0x200L;
            ChannelUtils.putLong(holeBytes > 0L ? internalFlags | holeBit : internalFlags & ~holeBit, 48, rebuilt);

            // Stamp the inode's times
            long xid = ((Number) this.xidSource.invoke()).longValue();
            ChannelUtils.putLong(xid, 24, rebuilt);
            ChannelUtils.putLong(xid, 32, rebuilt);

            // Bump the inode's counter at offset 64
            ChannelUtils.putInt(ChannelUtils.getUInt(64, rebuilt) + 1L, 64, rebuilt);

            // Write the inode row at the file's key
            tree.replace(objectKey(3, file.inode), rebuilt);

            // Stamp the volume's superblock and mark it dirty
            ChannelUtils.putLong(xid, 256, volume.superblock);
            volume.superblockDirty = true;
            return;
        }

        Logger2.missingValue("Required value was null.");
    }

    // Move a folder's child count by delta
    public void touchFolder(int delta, long folderId, long xid) {
        // Read the folder's inode
        byte[] folderInode = getFolderInode(folderId, HashingUtils.prefixLong(folderId, "folder "));

        // Shift the folder's child count
        ChannelUtils.putInt(ChannelUtils.getUInt(56, folderInode) + delta, 56, folderInode);

        // Stamp the time fields
        ChannelUtils.putLong(xid, 24, folderInode);
        ChannelUtils.putLong(xid, 32, folderInode);

        // Bump the inode's counter at offset 64
        ChannelUtils.putInt(ChannelUtils.getUInt(64, folderInode) + 1L, 64, folderInode);

        // Write the updated inode row at the folder's key
        byte[] key = objectKey(3, folderId);
        this.tree.replace(key, folderInode);
    }

    public void writeData(long inode, long offset, byte[] data) {
        if (offset < 0L) {
            Logger2.internalError(HashingUtils.prefixLong(offset, "offset "));
            return;
        }

        // Open the file for writing
        OpenFile file = openFile(inode, HashingUtils.prefixLong(inode, "write "), true);
        long size = file.size;

        if (data.length == 0) {
            return;
        }

        // Cover the written range's blocks
        long end = data.length + offset;
        long aBlock = offset / getBlockSize();
        long bBlock = (getBlockSize() + end - 1L) / getBlockSize();

        // Zero the old tail of the last block
        if (end > size) {
            zeroFileTail(file);
        }

        ArrayList extents = (ArrayList) file.extents;
        ArrayList mapped = new ArrayList(extents);

        Extent2 lastNonNull = (Extent2) ListUtils.lastOrNull(mapped);
        long offsetOrZero = (lastNonNull != null) ? lastNonNull.end() : 0L;

        // Add a hole from the current end to the first written block
        if (aBlock > offsetOrZero) {
            mapped.add(new Extent2(offsetOrZero, aBlock - offsetOrZero, 0L));
        }

        // Keep each extent's part inside the written range
        ArrayList spans = new ArrayList();
        int i = 0;
        int count = mapped.size();
        while (i < count) {
            Object extent = mapped.get(i);
            i++;
            Extent2 o = ((Extent2) extent).intersect(aBlock, bBlock);
            if (o != null) {
                spans.add(o);
            }
        }

        // Cover the rest of the written range with a hole
        ArrayList covered = new ArrayList(spans);
        long holeStart = Math.max(offsetOrZero, aBlock);
        if (bBlock > holeStart) {
            covered.add(new Extent2(holeStart, bBlock - holeStart, 0L));
        }

        // Walk the extents backward for the last data extent starting before the range
        ListIterator iterator_ = mapped.listIterator(mapped.size());
        Extent2 previous = null;
        while (iterator_.hasPrevious()) {
            Extent2 k = (Extent2) iterator_.previous();
            if (k.hasNoOffset()) {
                continue;
            }
            if (k.start < aBlock) {
                previous = k;
                break;
            }
        }
        long hint = (previous != null) ? previous.offset + previous.length : 0L;

        // Collect each block the write allocates
        HashSet allocated = new HashSet();

        // Map each hole in the range to newly allocated blocks
        ArrayList writeExtents = new ArrayList();
        BlockChangeSet tx = this.container;
        i = 0;
        count = covered.size();
        while (i < count) {
            Extent2 w = (Extent2) covered.get(i);
            i++;
            long length = w.length;
            List pieces;
            if (!w.hasNoOffset()) {
                hint = w.offset + length;
                pieces = CollectionUtils.singletonListOf(w);
            } else {
                long next = w.start;
                tx.checkOpen();
                ByteSource s = tx.treeStore;
                List ranges = (List) s.run(new BlockAllocation(length, s, hint));

                // Track each new block in the change set
                for (Object range : ranges) {
                    ByteRange2 e = (ByteRange2) range;
                    long rangeEnd = e.end();
                    for (long z = e.start; z < rangeEnd; z += 1L) {
                        tx.accessedBlocks.add(z);
                    }
                }

                ArrayList res = new ArrayList(CollectionUtils.sizeOrDefault(ranges, 10));
                for (Object range : ranges) {
                    ByteRange2 extentSrc = (ByteRange2) range;
                    long rangeEnd = extentSrc.end();
                    for (long z = extentSrc.start; z < rangeEnd; z += 1L) {
                        allocated.add(z);
                    }
                    hint = extentSrc.end();
                    long length_next = extentSrc.length;
                    res.add(new Extent2(next, length_next, extentSrc.start));
                    next += length_next;
                }
                pieces = res;
            }
            ListExtensions.addAll(writeExtents, pieces);
        }

        // Read, patch, and write each covered block
        i = 0;
        count = writeExtents.size();
        while (i < count) {
            Extent2 loc2 = (Extent2) writeExtents.get(i);
            i++;
            long block = loc2.start;
            long spanEnd = loc2.end();
            for (; block < spanEnd; block += 1L) {
                long physical = block - loc2.start + loc2.offset;
                long writeStart = getBlockSize() * block;
                long copyStart = Math.max(offset, writeStart);
                long copyEnd = Math.min(data.length + offset, writeStart + getBlockSize());

                byte[] sourceBytes;
                if (copyStart == writeStart && copyEnd == writeStart + getBlockSize()
                        || allocated.contains(physical)) {
                    // The write covers the block whole, or the block is new
                    sourceBytes = new byte[getBlockSize()];
                } else {
                    sourceBytes = tx.readWrittenBlock(physical, HashingUtils.prefixLong(file.inode, "write "));
                    // Zero what lies past the old size
                    long validBytes = size - writeStart;
                    if (validBytes < getBlockSize()) {
                        if (validBytes < 0L) {
                            validBytes = 0L;
                        }
                        Arrays.fill(sourceBytes, (int) validBytes, getBlockSize(), (byte) 0);
                    }
                }
                ArrayUtils.copyIntoRange((int) (copyStart - writeStart), (int) (copyStart - offset),
                        (int) (copyEnd - offset), data, sourceBytes);

                tx.writeBlock(physical, sourceBytes);
            }
        }

        // Keep the extents' parts before the written range
        ArrayList before = new ArrayList();
        i = 0;
        count = mapped.size();
        while (i < count) {
            Extent2 w_ = ((Extent2) mapped.get(i)).intersect(0L, aBlock);
            i++;
            if (w_ != null) {
                before.add(w_);
            }
        }

        ArrayList keyed = ListUtils.plus(before, writeExtents);

        // Keep the extents' parts after the written range
        ArrayList after = new ArrayList();
        i = 0;
        count = mapped.size();
        while (i < count) {
            Extent2 w_ = ((Extent2) mapped.get(i)).intersect(bBlock, Long.MAX_VALUE);
            i++;
            if (w_ != null) {
                after.add(w_);
            }
        }

        ArrayList rewritten = ListUtils.plus(keyed, after);

        // Count each new block toward the volume's allocations
        this.volume.lock.added += (long) allocated.size();

        rewriteExtents(file, rewritten, Math.max(size, end), data.length);
    }

    // Zero a file's last block past its size
    public void zeroFileTail(OpenFile file) {
        long size = file.size;
        long tail = size % getBlockSize();
        long zero = 0L;

        if (tail != 0L) {
            long index = size / getBlockSize();

            // Find the extent that holds the file's last block
            ArrayList extents = (ArrayList) file.extents;
            Extent2 containing = null;
            int i = 0;
            int count = extents.size();
            while (i < count) {
                Extent2 c = (Extent2) extents.get(i);
                i++;
                if (index >= c.start && index < c.end()) {
                    containing = c;
                    break;
                }
            }

            if (containing != null) {
                // A hole holds no block to zero
                Extent2 tailExt = !containing.hasNoOffset() ? containing : null;
                if (tailExt == null) {
                    return;
                }

                long blockBase = index - tailExt.start + tailExt.offset;
                String stage = HashingUtils.prefixLong(file.inode, "zero the tail of ");
                BlockChangeSet container = this.container;
                byte[] block = container.readWrittenBlock(blockBase, stage);
                long limit = size % getBlockSize();
                if (limit < getBlockSize()) {
                    Arrays.fill(block, (int) (limit >= 0L ? limit : zero), getBlockSize(), (byte) 0);
                }
                container.writeBlock(blockBase, block);
            }
        }
    }

    public static final Set skippedKeyTypes = ArrayUtils.setOf(new Integer[]{3, 4, 6, 8});

    public static final Set rebuiltFieldTypes = ArrayUtils.setOf(new Integer[]{8, 13});


    public byte[] getFolderInode(long folderId, String where) {
        StringBuilder sb;

        // Accept only a user folder and the root folder
        if (folderId != 2L && folderId < 16L) {
            sb = new StringBuilder();
            sb.append("system folder ");
            sb.append(folderId);
            String message = sb.toString();
            Assertions.unsupported(where, message);
            return null;
        }

        // Read the folder's inode
        byte[] folderKey = objectKey(3, folderId);

        byte[] folderInode = tree.get(folderKey);
        if (folderInode == null) {
            sb = new StringBuilder();
            sb.append("no folder ");
            sb.append(folderId);
            String message = sb.toString();
            Assertions.fail(where, message);
            return null;
        }

        // Check the inode's mode bits
        boolean validSize = folderInode.length >= 92;
        if (validSize && (ChannelUtils.getUShort(80, folderInode) & 61440) == 16384) {
            return folderInode;
        }
        sb = new StringBuilder();
        sb.append("object ");
        sb.append(folderId);
        sb.append(" is not a folder");
        String message = sb.toString();
        Assertions.fail(where, message);
        return null;
    }

    public DirEntry2 readDirectoryEntry(long inode, String where) {
        try {
            if (inode < 16L) {
                StringBuilder sb = new StringBuilder();
                sb.append("system object ");
                sb.append(inode);
                String message = sb.toString();
                Assertions.unsupported(where, message);
                return null;
            }

            // Read the object's inode row
            byte[] objectKey = objectKey(3, inode);
            BPlusTree tree = this.tree;
            byte[] inodeBytes = tree.get(objectKey);
            if (inodeBytes == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("no object ");
                sb.append(inode);
                Assertions.fail(where, sb.toString());
                return null;
            }

            if (inodeBytes.length < 92) {
                StringBuilder sb = new StringBuilder();
                sb.append("inode ");
                sb.append(inode);
                sb.append(" of ");
                sb.append(inodeBytes.length);
                sb.append(" bytes");
                String message = sb.toString();
                throw new RecordException(where, message);
            }

            // Read the type from the mode bits
            int bb = ChannelUtils.getUShort(80, inodeBytes) & 61440;
            FileType type;

            switch (bb) {
                case 32768:
                    type = FileType.REGULAR;
                    break;
                case 16384:
                    type = FileType.DIRECTORY;
                    break;
                case 40960:
                    type = FileType.SYMLINK;
                    break;
                default:
                    type = FileType.OTHER;
            }

            // Read the object's name from the inode's name field
            InodeField name = null;
            Iterator searchIterator = parseInodeFields(inodeBytes).iterator();
            while (searchIterator.hasNext()) {
                Object searchIt = searchIterator.next();
                if (((InodeField) searchIt).type == 4) {
                    name = (InodeField) searchIt;
                    break;
                }
            }

            byte[] bytes_ = null;
            if (name != null) {
                bytes_ = name.data;
            }

            if (bytes_ != null && bytes_.length != 0) {
                if (bytes_.length == 0) {
                    Assertions.noSuchElement("Array is empty.");
                    return null;
                }

                if (bytes_[bytes_.length - 1] == 0) {
                    String name_inner = new String(bytes_, 0, bytes_.length - 1, Charsets.UTF_8);

                    // Read the object's parent id
                    long parentId = ChannelUtils.getLong(0, inodeBytes);

                    getFolderInode(parentId, where);

                    String nameError = validateName(name_inner);
                    if (nameError == null) {
                        byte[] recordKey = directoryRecord(parentId, name_inner);
                        byte[] recordValue = tree.get(recordKey);

                        if (recordValue != null && recordValue.length >= 18
                                && ChannelUtils.getLong(0, recordValue) == inode) {
                            return new DirEntry2(inodeBytes, parentId, name_inner, type, recordKey, recordValue);
                        }
                        StringBuilder msgBuilder = new StringBuilder();
                        msgBuilder.append("no directory record of ");
                        msgBuilder.append(inode);
                        msgBuilder.append(" keyed as this code keys it");
                        Assertions.unsupported(where, msgBuilder.toString());
                        return null;
                    }
                    Assertions.unsupported(where, "its name: ".concat(nameError));
                    return null;
                }
            }

            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("inode ");
            msgBuilder.append(inode);
            msgBuilder.append(" with no name field");
            String message = msgBuilder.toString();
            Assertions.unsupported(where, message);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // List a stream's extents in file order
    public ArrayList readExtents(long streamId, String where) throws StreamException {
        long fileId = ChannelUtils.getLong(0, objectKey(8, streamId));

        byte[] ekey = objectKey(8, streamId);
        byte[] key = ArrayUtils.concat(ekey, new byte[8]);

        // List the stream's records in file order
        TypedKeyFilter tree_filter = new TypedKeyFilter(1, fileId);
        ArrayList records = this.tree.scan(key, tree_filter);

        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(records, 10));
        int orderNext = 0;
        int record_next = records.size();
        while (orderNext < record_next) {
            Object order = records.get(orderNext);
            orderNext++;
            Pair b = (Pair) order;

            // Read the record's key and value
            byte[] k_bytes = (byte[]) b.first;
            byte[] v_bytes = (byte[]) b.second;
            if (v_bytes != null) {
                long length = ChannelUtils.getLong(0, v_bytes) & 0xffffffffffffffL;

                // Check the extent's flags and crypto
                if ((ChannelUtils.getLong(0, v_bytes) & ~0xffffffffffffffL) == 0L
                        && ChannelUtils.getLong(16, v_bytes) == 0L) {
                    long fileOffset = ChannelUtils.getLong(8, k_bytes);

                    // Check the extent's offset and length are whole blocks
                    if (fileOffset % getBlockSize() != 0L || length % getBlockSize() != 0L || length == 0L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("an extent of ");
                        sb.append(length);
                        sb.append(" bytes at ");
                        sb.append(fileOffset);
                        throw new StreamException(where, sb.toString());
                    }
                    Extent2 part = new Extent2(fileOffset / getBlockSize(), length / getBlockSize(),
                            ChannelUtils.getLong(8, v_bytes));
                    result.add(part);
                    continue;
                }
                String badReason = "extent flags or crypto";
                Assertions.unsupported(where, badReason);
                return null;
            }

            String message = "ghost extent in " + volumeName;
            Logger2.internalError(message);
            return null;
        }

        // Check the extents run without gaps from block zero
        long next_offset = 0L;
        int i = 0;
        int next_record = result.size();
        while (i < next_record) {
            Extent2 q = (Extent2) result.get(i);
            i++;
            if (q.start != next_offset) {
                Assertions.unsupported(where, HashingUtils.prefixLong(next_offset, "extents with a gap at block "));
                return null;
            }
            next_offset = q.end();
        }

        return result;
    }

    // Read an inode's tagged fields after its first 92 bytes
    public List parseInodeFields(byte[] inode) {
        if (inode.length < 96) {
            return EmptyList.INSTANCE;
        }

        // Place the values after the descriptors
        int length = ChannelUtils.getUShort(92, inode);
        int values = length * 4 + 96;

        IndexRange indices = MathUtils.until(0, length);
        ArrayList fields = new ArrayList(CollectionUtils.sizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        int length_;
        while (true) {
            IndexIterator indexIterator = (IndexIterator) iterator;
            if (!indexIterator.hasMore) {
                return fields;
            }

            // Read the field's descriptor
            int descriptor = indexIterator.nextInt() * 4;
            length_ = ChannelUtils.getUShort(descriptor + 98, inode);

            // Reject a field reaching past the inode end
            int valueEnd = values + length_;
            if (valueEnd > inode.length) {
                break;
            }

            int typeBits = inode[descriptor + 96] & 0xff;
            int flagsBits = inode[descriptor + 97] & 0xff;
            byte[] value = ArrayUtils.copyOfRange(inode, values, valueEnd);
            InodeField v = new InodeField(value, typeBits, flagsBits);
            values += (length_ + 7) / 8 * 8;
            fields.add(v);
        }

        StringBuilder sb = new StringBuilder();
        sb.append("inode field of ");
        sb.append(length_);
        sb.append(" bytes");
        Assertions.fail(volumeName, sb.toString());
        return null;
    }

    // Merge each extent into the previous one where they touch in file
    // order and, for data extents, on disk
    public static ArrayList mergeExtents(List extents) {
        ArrayList out = new ArrayList();

        for (Extent2 inner_patch : (List<Extent2>) extents) {
            Extent2 m = (Extent2) ListUtils.lastOrNull(out);

            if (m != null) {
                long length = m.length;
                if (m.end() == inner_patch.start
                        && m.hasNoOffset() == inner_patch.hasNoOffset()
                        && (m.hasNoOffset() || m.offset + length == inner_patch.offset)) {
                    out.set(out.size() - 1, new Extent2(m.start, inner_patch.length + length, m.offset));
                    continue;
                }
            }
            out.add(inner_patch);
        }

        return out;
    }

    // Build a tree key from a 4-bit type tag above a 60-bit object id
    public static byte[] objectKey(int type, long id) {
        byte[] fdkey = new byte[8];
        ChannelUtils.putLong(id | (long) type << 60, 0, fdkey);
        return fdkey;
    }

    public byte[] directoryRecord(long parentId, String name) {
        // Key the name with its NUL terminator
        byte[] bytes = name.getBytes(Charsets.UTF_8);
        byte[] nul = ArrayUtils.plusNul(bytes);

        VolumeState2 volume = this.volume;
        if (volume.normalized) {
            // Key by the name's hash
            byte[] fnkey = objectKey(9, parentId);
            byte[] hashBytes = new byte[4];
            ChannelUtils.putInt(IdnaUtils.checksum(name, volume.volumeInfo.caseSensitive), 0, hashBytes);
            return ArrayUtils.concat(ArrayUtils.concat(fnkey, hashBytes), nul);
        }

        // Key by the name's length
        byte[] fnkey = objectKey(9, parentId);
        byte[] k = new byte[2];
        ChannelUtils.putShort(k, 0, nul.length);
        return ArrayUtils.concat(ArrayUtils.concat(fnkey, k), nul);
    }

    // Find a folder's child by name; -1 when the answer is unsure
    public Long findChild(long folderId, String name, byte[] recordKey) {
        VolumeState2 volume = this.volume;
        boolean normalized = volume.normalized;
        VolumeConfig volumeInfo = volume.volumeInfo;
        BPlusTree tree = this.tree;

        if (!normalized) {
            byte[] out = tree.get(recordKey);
            if (out != null) {
                return ChannelUtils.getLong(0, out);
            }
        } else {
            // Scan every record in the name's hash bucket
            long hash = ChannelUtils.getUInt(8, recordKey) >>> 10;
            byte[] prefix = objectKey(9, folderId);
            byte[] hashBytes = new byte[4];
            ChannelUtils.putInt(hash << 10, 0, hashBytes);
            byte[] seekKey = ArrayUtils.concat(prefix, hashBytes);
            int[] folded = IdnaUtils.foldedCodePoints(name, volumeInfo.caseSensitive);
            ArrayList records = tree.scan(seekKey, new NameHashFilter(seekKey, hash));

            boolean skipped = false;
            int i = 0;
            int size = records.size();
            while (i < size) {
                Pair pair = (Pair) records.get(i);
                i++;
                byte[] key = (byte[]) pair.first;
                byte[] value = (byte[]) pair.second;
                int nameLength = (int) (ChannelUtils.getUInt(8, key) & 0x3ffL);
                String entryName = new String(key, 12, Math.max(0, nameLength - 1), Charsets.UTF_8);

                // An entry the filter matches leaves the answer unsure
                if (entryName.codePoints().anyMatch(new NameCodePointFilter(this))) {
                    skipped = true;
                    continue;
                }
                if (Arrays.equals(IdnaUtils.foldedCodePoints(entryName, volumeInfo.caseSensitive), folded)) {
                    return value != null ? ChannelUtils.getLong(0, value) : -1L;
                }
            }
            if (skipped) {
                return -1L;
            }
        }
        return null;
    }

    // Rethrow a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Stamps a finished APFS object's Fletcher-64 checksum (ApfsImageWriter.setFletcherChecksum). */
    public static void sealChecksum(byte[] block) {
        ApfsImageWriter.setFletcherChecksum(block);
    }
}
