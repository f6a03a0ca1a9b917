/*
 * Reads and edits a B-tree stored in fixed-size byte pages that the source transform returns by
 * node id; node 0 is a header that holds the depth, root id, record count, first and last leaf,
 * node count and free count. Every change is staged as a new or copied page array in nodeCache,
 * and readNode checks nodeCache before the source, so each later read sees the earlier edits.
 * findPath walks from the root down to a leaf using the caller's comparator. insert, remove and
 * replace edit that leaf's record list and pass the path to rebalance, which writes nodes back
 * through splitNode, updates parent index records level by level, and adds or removes root levels.
 * Nodes are allocated and released by flipping bits in the bitmap records that listMapNodes
 * returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BTree2 {
    /**
     * Used as the prefix of every failure and exception message.
     */
    public final String name;
    public final Transform source;
    /**
     * Staged pages keyed by Long node id. A shallow copy of this map works as a rollback snapshot
     * because entries are always replaced by fresh arrays and are never changed in place.
     */
    public final LinkedHashMap nodeCache;
    /**
     * Taken from the length of node 0. Every page later read from the source must have exactly
     * this length.
     */
    public final int pageSize;
    /**
     * Width of the key field in index records when compactKeys is false, and the largest first key
     * that encodeNode accepts.
     */
    public final int maxKeyBytes;
    /**
     * Taken from bit 4 of the header word at offset 52. When it is set, index records use the
     * key's own stored length instead of maxKeyBytes.
     */
    public final boolean compactKeys;
    /**
     * Node count from header offset 36. Valid ids run from 0 to pageLimit-1, and this value also
     * bounds allocation and the loop guards.
     */
    public final long pageLimit;

    public BTree2(String str, Transform transform) {
        this.name = str;
        this.source = transform;
        this.nodeCache = new LinkedHashMap();
        int size = ((byte[]) transform.apply((Object) 0L)).length;
        this.pageSize = size;
        byte[] header = (byte[]) transform.apply((Object) 0L);
        // Rejects pages shorter than 512 bytes, a node 0 whose kind byte at offset 8 is not 1, and
        // a header whose node-size field at offset 32 differs from the real page length, e.g. a
        // 4096-byte page that claims 2048.
        if (size < 512 || header[8] != 1 || UiUtils.readUint16BE(32, header) != size) {
            Failures.failWith(str, Strings.formatCount(size, "no header node of ", " bytes"));
            throw null;
        }
        this.maxKeyBytes = UiUtils.readUint16BE(34, header);
        this.compactKeys = (UiUtils.readUint32BE(52, header) & 4) != 0;
        this.pageLimit = UiUtils.readUint32BE(36, header);
    }

    /**
     * Scans the bitmap regions in list order. Bit b of region byte k, counted from the most
     * significant bit, stands for node j + k*8 + b, where j is the number of bits in earlier
     * regions. It sets the lowest clear bit in a copy of the map page, lowers the free count by
     * one and returns that node id.
     */
    public final long allocateNode() {
        try {
            ArrayList listMapNodes = listMapNodes();
            int size = listMapNodes.size();
            int index = 0;
            long j = 0;
            while (true) {
                long j2 = this.pageLimit;
                if (index < size) {
                    BlockEntry blockEntry = (BlockEntry) listMapNodes.get(index);
                    index++;
                    long longValue = ((Number) blockEntry.offset).longValue();
                    int intValue = ((Number) blockEntry.start).intValue();
                    int intValue2 = ((Number) blockEntry.length).intValue();
                    byte[] readNode = readNode(longValue);
                    // First bitmap byte that still has a clear bit.
                    Iterator it2 = IntRanges.until(0, intValue2).iterator();
                    Object next;
                    do {
                        IntStepIterator it3 = (IntStepIterator) it2;
                        if (!it3.hasMore) {
                            next = null;
                            break;
                        }
                        next = it3.next();
                    } while ((readNode[((Number) next).intValue() + intValue] & 255) == 255);
                    Integer num = (Integer) next;
                    if (num == null) {
                        // Every byte of this region is 0xFF, so its bits are skipped and numbering
                        // in the next region continues after them; a 16-byte region adds 128.
                        j += intValue2 * 8L;
                        continue;
                    }
                    int i = readNode[num.intValue() + intValue] & 255;
                    // First clear bit, counted from the most significant one.
                    Iterator it4 = IntRanges.until(0, 8).iterator();
                    int nextInt;
                    int i2;
                    do {
                        IntStepIterator it5 = (IntStepIterator) it4;
                        if (!it5.hasMore) {
                            Failures.failNoMatch("Collection contains no element matching the predicate.");
                            return 0L;
                        }
                        nextInt = it5.nextInt();
                        i2 = 128 >> nextInt;
                    } while ((i & i2) != 0);
                    // Example: with j = 0, bytes 0 to 9 all 0xFF and byte 10 = 0xE0, the masks
                    // 128, 64 and 32 are set and mask 16 is clear, giving node 10*8 + 3 = 83.
                    long intValue3 = j + (num.intValue() * 8) + nextInt;
                    // Only the lowest clear bit is tried. If it maps to an id at or past
                    // pageLimit, the loop falls through to VolumeFullException and later regions
                    // are not searched.
                    if (intValue3 < j2) {
                        Long valueOf = Long.valueOf(longValue);
                        byte[] readNode2 = readNode(longValue);
                        // The page is copied before the bit is set, so the array held by the
                        // source or by a rollback snapshot is not changed.
                        byte[] copyOf = Arrays.copyOf(readNode2, readNode2.length);
                        copyOf[num.intValue() + intValue] = (byte) (i | i2);
                        this.nodeCache.put(valueOf, copyOf);
                        // Called after the map page is staged. When the bitmap lives in header
                        // record 2, adjustFreeCount reads the staged header, so the new bit and
                        // the new count both survive.
                        adjustFreeCount(-1);
                        return intValue3;
                    }
                }
                // Thrown when every region is full and also when the first clear bit lies past
                // pageLimit.
                throw new VolumeFullException(this.name, Strings.buildString("the ", this.name, " file needs more than its ", j2).append(" nodes").toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the staged page for id j when nodeCache has one; otherwise it returns the source's
     * page, which must be exactly pageSize bytes long. Ids outside 0 to pageLimit-1 fail. The
     * array is returned as is, so every caller here copies it before changing any byte.
     */
    public final byte[] readNode(long j) {
        String str = this.name;
        if (j < 0 || j >= this.pageLimit) {
            Failures.failAt(this.pageLimit, str, Strings.formatNodePrefix(j, "node ", " of "));
            return null;
        }
        byte[] bArr = (byte[]) this.nodeCache.get(Long.valueOf(j));
        if (bArr == null) {
            bArr = (byte[]) this.source.apply((Object) Long.valueOf(j));
            if (bArr.length != this.pageSize) {
                Failures.failWithSuffix(Formatter2.formatNodeRecord("node ", j, " is ", bArr.length), " bytes", str);
                return null;
            }
        }
        return bArr;
    }

    /**
     * Decodes page j into a TreeNode: next id at offset 0, prev id at 4, kind at 8, level at 9 and
     * record count at 10. Record i runs from offset slot i to slot i+1, and the slots are 16-bit
     * words counted back from the end of the page.
     */
    public final TreeNode parseNode(long j) {
        byte[] readNode = readNode(j);
        int readUint16BE = UiUtils.readUint16BE(10, readNode);
        int i = this.pageSize;
        String str = this.name;
        // The record count plus one offset slot each, plus the 14-byte node header, must fit in
        // the page. With 512-byte pages a count of 249 needs 250*2 + 14 = 514 bytes and is
        // rejected.
        if ((readUint16BE + 1) * 2 + 14 > i) {
            Failures.failWithSuffix(Formatter2.formatNodeRecord("node ", j, " claims ", readUint16BE), " records", str);
            return null;
        }
        ArrayList arrayList = new ArrayList(readUint16BE);
        int readOffset = readOffset(j, 0, readNode);
        int i2 = 0;
        while (i2 < readUint16BE) {
            int i3 = i2 + 1;
            int readOffset2 = readOffset(j, i3, readNode);
            // Offsets must not decrease. Two equal offsets give an empty record.
            if (readOffset2 < readOffset) {
                Failures.failWithSuffix(Formatter2.formatNodeRecord("node ", j, " record ", i2), " ends before it starts", str);
                return null;
            }
            arrayList.add(ArrayUtils.copyOfRange(readNode, readOffset, readOffset2));
            i2 = i3;
            readOffset = readOffset2;
        }
        return new TreeNode(j, UiUtils.readUint32BE(0, readNode), UiUtils.readUint32BE(4, readNode), readNode[8], readNode[9], arrayList);
    }

    /**
     * Descends from the root and returns one PathStep per level, root first and leaf last. Each
     * index step records which record was followed, and the leaf step carries -1.
     */
    public final ArrayList findPath(Action2 action2) {
        ArrayList arrayList = new ArrayList(getDepth());
        long rootId = getRootId();
        while (true) {
            TreeNode parseNode = parseNode(rootId);
            ArrayList arrayList2 = parseNode.records;
            int i = parseNode.kind;
            if (i == -1) {
                arrayList.add(new PathStep(parseNode, -1));
                return arrayList;
            }
            // Fails on a node that is neither a leaf nor a non-empty index node. It also fails
            // once the path already holds depth steps, which stops a cyclic or over-deep tree.
            if (i != 0 || arrayList2.isEmpty() || arrayList.size() >= getDepth()) {
                Failures.failWith(this.name, Strings.formatNodeOf(rootId, "node ", " on the way down is not a usable index node"));
                return null;
            }
            int size = arrayList2.size();
            int i2 = 0;
            // Follows the last record whose comparison is at most zero. Record 0 is used even when
            // it already compares above zero. For example, results -1, 0, 1 select record 1.
            for (int i3 = 0; i3 < size && ((Number) action2.compare(arrayList2.get(i3), (Object) 0)).intValue() <= 0; i3++) {
                i2 = i3;
            }
            arrayList.add(new PathStep(parseNode, i2));
            byte[] bArr = (byte[]) arrayList2.get(i2);
            // The child pointer follows the key, aligned to an even offset.
            int readUint16BE = (this.compactKeys ? UiUtils.readUint16BE(0, bArr) : this.maxKeyBytes) + 2;
            // Example: a compact 5-byte key gives 5 + 2 = 7, which rounds up to 8, so the child id
            // is read from bytes 8 to 11.
            rootId = UiUtils.readUint32BE(readUint16BE + (readUint16BE & 1), bArr);
        }
    }

    /**
     * Applies the same space rule parseNode enforces: record bytes, plus the 14-byte header, plus
     * one 16-bit slot per record and one more for the end offset. Three 100-byte records need 300
     * + 14 + 8 = 322 bytes.
     */
    public final boolean fitsInPage(List list) {
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((byte[]) it.next()).length;
        }
        return (list.size() + 1) * 2 + (i + 14) <= this.pageSize;
    }

    /**
     * Finds node j's bit with a running region start j2: the byte is start + (j-j2)/8 and the mask
     * is 128 >> ((j-j2)%8). For j = 13 in a first region starting at byte 20, that is byte 21 with
     * mask 4.
     */
    public final void freeNode(long j) {
        ArrayList listMapNodes = listMapNodes();
        int size = listMapNodes.size();
        long j2 = 0;
        for (int index = 0; index < size; index++) {
            BlockEntry blockEntry = (BlockEntry) listMapNodes.get(index);
            long longValue = ((Number) blockEntry.offset).longValue();
            int intValue = ((Number) blockEntry.start).intValue();
            long j3 = ((Number) blockEntry.length).intValue() * 8L + j2;
            if (j < j3) {
                long j4 = j - j2;
                int i = intValue + (int) (j4 / 8);
                int i2 = 128 >> ((int) (j4 % 8));
                // A bit that is already clear fails, so the same node cannot be released twice.
                if ((readNode(longValue)[i] & i2) == 0) {
                    Failures.failWith(this.name, Strings.formatNodeOf(j, "node ", " is free already"));
                    return;
                }
                Long valueOf = Long.valueOf(longValue);
                byte[] readNode2 = readNode(longValue);
                byte[] copyOf = Arrays.copyOf(readNode2, readNode2.length);
                copyOf[i] = (byte) ((~i2) & copyOf[i]);
                this.nodeCache.put(valueOf, copyOf);
                adjustFreeCount(1);
                // Stages an all-zero page for the freed node in place of any pending content. This
                // happens after the map and header updates.
                this.nodeCache.put(Long.valueOf(j), new byte[this.pageSize]);
                return;
            }
            j2 = j3;
        }
        Failures.failWith(this.name, Strings.formatNodeOf(j, "node ", " is past the map"));
    }

    /**
     * Adds i to the free-node count at header offset 40 and refuses a result below zero or above
     * pageLimit. It works on the staged header, so it combines with other pending header edits.
     */
    public final void adjustFreeCount(int i) {
        long readUint32BE = UiUtils.readUint32BE(40, readNode(0L)) + i;
        if (readUint32BE < 0 || readUint32BE > this.pageLimit) {
            Failures.failWith(this.name, Formatter2.formatFreeCount(readUint32BE, "free node count "));
            return;
        }
        Long valueOf = Long.valueOf(0L);
        byte[] readNode = readNode(0L);
        byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
        ComposeRuntimeUtils.writeLongBigEndian(readUint32BE, 40, copyOf);
        this.nodeCache.put(valueOf, copyOf);
    }

    /**
     * Depth is 0 once rebalance empties the tree and 1 for a lone leaf root.
     */
    public final int getDepth() {
        return UiUtils.readUint16BE(14, readNode(0L));
    }

    /**
     * Root id 0 marks an empty tree; insert, findAll, remove and replace all test for it.
     */
    public final long getRootId() {
        return UiUtils.readUint32BE(16, readNode(0L));
    }

    // Builds the index record for a node: its first key followed by the node's id.
    public final byte[] encodeNode(TreeNode treeNode) {
        // The key area is the key's own length when compactKeys is set, otherwise maxKeyBytes,
        // plus the 2-byte length field, rounded up to an even size; the node id follows it,
        // matching the layout findPath reads. Non-compact example with maxKeyBytes 10 and a 6-byte
        // key: the area is 12 bytes, the record is 16 bytes, bytes 8 to 11 stay zero and the
        // length field is rewritten to 10.
        ArrayList arrayList = treeNode.records;
        long j = treeNode.id;
        byte[] bArr = (byte[]) arrayList.get(0);
        int readUint16BE = UiUtils.readUint16BE(0, bArr);
        int i = this.maxKeyBytes;
        int i2 = (this.compactKeys ? readUint16BE : i) + 2;
        String str = this.name;
        // Fails when the first key is longer than maxKeyBytes or when the record is shorter than
        // its declared key.
        if (readUint16BE > i || readUint16BE + 2 > bArr.length) {
            Failures.failWithSuffix(Formatter2.formatNodeRecord("node ", j, " first key of ", readUint16BE), " bytes", str);
            return null;
        }
        int i3 = i2 + (i2 & 1);
        byte[] bArr2 = new byte[i3 + 4];
        ArrayUtils.arrayCopy(0, 0, readUint16BE + 2, bArr, bArr2);
        if (!this.compactKeys) {
            ComposeRuntimeUtils.writeShortBigEndian(bArr2, 0, i);
        }
        ComposeRuntimeUtils.writeLongBigEndian(j, i3, bArr2);
        return bArr2;
    }

    /**
     * Adds record bArr at the position the comparator gives. A key that is already present is
     * rejected, and on any throwable nodeCache is put back to the snapshot taken on entry.
     */
    public final void insert(byte[] bArr, Action2 action2) {
        Map map = this.nodeCache;
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        try {
            // Records must be a non-zero even number of bytes, so lengths 0, 1 or 7 throw
            // IllegalArgumentException before anything is staged.
            if (bArr.length % 2 != 0 || bArr.length < 2) {
                StringBuilder sb = new StringBuilder();
                String str = this.name;
                sb.append(str);
                sb.append(": record of ");
                sb.append(bArr.length);
                sb.append(" bytes");
                throw new IllegalArgumentException(sb.toString().toString());
            }
            if (getRootId() != 0) {
                ArrayList findPath = findPath(action2);
                TreeNode treeNode = ((PathStep) ListUtils.last(findPath)).node;
                ArrayList arrayList = treeNode.records;
                int i = 0;
                // The record goes before the first record that compares above zero, which keeps
                // the leaf sorted. For example, results -1, -1, 1 place it at index 2.
                while (i < arrayList.size()) {
                    int intValue = ((Number) action2.compare(arrayList.get(i), (Object) 0)).intValue();
                    if (intValue == 0) {
                        throw new IllegalArgumentException((this.name + ": the key is already in the tree").toString());
                    }
                    if (intValue > 0) {
                        break;
                    } else {
                        i++;
                    }
                }
                arrayList.add(i, bArr);
                // rebalance writes the leaf back and splits it, and any parent above it, when
                // needed.
                rebalance(findPath);
            } else {
                // Empty tree: one new leaf becomes the root and both the first and last leaf, with
                // depth 1.
                long allocateNode = allocateNode();
                writeNode(new TreeNode(allocateNode, 0L, 0L, -1, 1, ComposeScreens.varargsArrayList(new byte[][]{bArr})));
                setRootId(allocateNode);
                setDepth(1);
                setFirstLeaf(allocateNode);
                setLastLeaf(allocateNode);
            }
            // Raises the record count at header offset 20 on the staged header, after the tree
            // change, so the allocation and root edits already staged are kept.
            long readUint32BE = UiUtils.readUint32BE(20, readNode(0L)) + 1;
            Long valueOf = Long.valueOf(0L);
            byte[] readNode = readNode(0L);
            byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
            ComposeRuntimeUtils.writeLongBigEndian(readUint32BE, 20, copyOf);
            map.put(valueOf, copyOf);
        } catch (Throwable th) {
            this.nodeCache.clear();
            this.nodeCache.putAll(linkedHashMap);
            throw th;
        }
    }

    // Lists the allocation bitmap records as (node, offset, length), header map first.
    public final ArrayList listMapNodes() {
        // The header's own bitmap is its record 2, so a header with fewer than three records has
        // no map. Further map nodes of kind 2 are chained through the next-id word at offset 0,
        // and each one contributes its record 0.
        ArrayList arrayList = new ArrayList();
        byte[] readNode = readNode(0L);
        if (UiUtils.readUint16BE(10, readNode) < 3) {
            Failures.failWith(this.name, "header has no map");
            return null;
        }
        arrayList.add(new BlockEntry(Long.valueOf(0L), Integer.valueOf(readOffset(0L, 2, readNode)), Integer.valueOf(readOffset(0L, 3, readNode) - readOffset(0L, 2, readNode))));
        long readUint32BE = UiUtils.readUint32BE(0, readNode);
        while (readUint32BE != 0) {
            // More chain links than there are nodes means the chain revisits a node.
            if (arrayList.size() > this.pageLimit) {
                String str = this.name;
                Failures.failWith(str, "map chain loops");
                return null;
            }
            byte[] readNode2 = readNode(readUint32BE);
            byte b = readNode2[8];
            if (b != 2) {
                Failures.failWith(this.name, Strings.formatKind("map node ", b, " is kind ", readUint32BE));
                return null;
            }
            arrayList.add(new BlockEntry(Long.valueOf(readUint32BE), Integer.valueOf(readOffset(readUint32BE, 0, readNode2)), Integer.valueOf(readOffset(readUint32BE, 1, readNode2) - readOffset(readUint32BE, 0, readNode2))));
            readUint32BE = UiUtils.readUint32BE(0, readNode2);
        }
        return arrayList;
    }

    /**
     * Reads record i's start from the slot at pageSize - (i+1)*2. The value must lie between 14,
     * the end of the node header, and the slot itself; with 512-byte pages, slot 0 sits at 510 and
     * allows 14 to 510.
     */
    public final int readOffset(long j, int i, byte[] bArr) {
        int i2 = this.pageSize - ((i + 1) * 2);
        int readUint16BE = UiUtils.readUint16BE(i2, bArr);
        if (readUint16BE < 14 || readUint16BE > i2) {
            Failures.failWith(this.name, Formatter2.formatOffset(Formatter2.formatNodeRecord("node ", j, " record ", i), " at offset ", readUint16BE));
            return 0;
        }
        return readUint16BE;
    }

    /** findAll and replace under the names the HFS+ volume uses. */
    public final List search(Action2 action2) {
        return findAll(action2);
    }

    public final void update(byte[] record, ThreadKey key) {
        replace(record, key);
    }

    /**
     * Gathers every record that compares equal to zero. It starts at the leaf reached through
     * LeafSeek and follows next-leaf links until a record compares above zero or the chain ends.
     */
    public final List findAll(Action2 action2) {
        if (getRootId() == 0) {
            return DirectoryKind.EMPTY;
        }
        TreeNode treeNode = ((PathStep) ListUtils.last(findPath(new LeafSeek(1, action2)))).node;
        ArrayList arrayList = new ArrayList();
        long j = 0;
        do {
            long j2 = 1 + j;
            // Visiting more than pageLimit leaves means the next links form a loop.
            if (j2 <= this.pageLimit) {
                Iterator it = treeNode.records.iterator();
                while (it.hasNext()) {
                    byte[] bArr = (byte[]) it.next();
                    int intValue = ((Number) action2.compare(bArr, (Object) 0)).intValue();
                    if (intValue > 0) {
                        return arrayList;
                    }
                    if (intValue == 0) {
                        arrayList.add(bArr);
                    }
                }
                long j3 = treeNode.nextId;
                if (j3 != 0) {
                    treeNode = parseNode(j3);
                    j = j2;
                } else {
                    return arrayList;
                }
            } else {
                Failures.failWith(this.name, "leaf chain loops");
                return null;
            }
        } while (treeNode != null);
        return arrayList;
    }

    /**
     * Deletes the first leaf record that compares equal and returns true. For an empty tree or no
     * match it returns false and stages nothing. Any throwable restores the snapshot.
     */
    public final boolean remove(Action2 action2) {
        Map map = this.nodeCache;
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        try {
            if (getRootId() == 0) {
                return false;
            }
            ArrayList findPath = findPath(action2);
            ArrayList arrayList = ((PathStep) ListUtils.last(findPath)).node.records;
            int size = arrayList.size();
            int indexOfFirst = -1;
            for (int i = 0; i < size; i++) {
                if (((Number) action2.compare((byte[]) arrayList.get(i), Integer.valueOf(0))).intValue() == 0) {
                    indexOfFirst = i;
                    break;
                }
            }
            if (indexOfFirst < 0) {
                return false;
            }
            arrayList.remove(indexOfFirst);
            // The record count at offset 20 is lowered before rebalance. Both steps read the
            // staged header, so their edits combine.
            long readUint32BE = UiUtils.readUint32BE(20, readNode(0L)) - 1;
            Long valueOf = Long.valueOf(0L);
            byte[] readNode = readNode(0L);
            byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
            ComposeRuntimeUtils.writeLongBigEndian(readUint32BE, 20, copyOf);
            map.put(valueOf, copyOf);
            rebalance(findPath);
            return true;
        } catch (Throwable th) {
            this.nodeCache.clear();
            this.nodeCache.putAll(linkedHashMap);
            throw th;
        }
    }

    /**
     * Puts bArr in place of the leaf record with the same key. bArr must itself compare equal, and
     * the tree and the key must exist; otherwise an exception is thrown after nodeCache is
     * restored.
     */
    public final void replace(byte[] bArr, ThreadKey threadKey) {
        try {
            Map map = this.nodeCache;
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            try {
                if (bArr.length % 2 != 0 || bArr.length < 2) {
                    StringBuilder sb = new StringBuilder();
                    String str = this.name;
                    sb.append(str);
                    sb.append(": record of ");
                    sb.append(bArr.length);
                    sb.append(" bytes");
                    throw new IllegalArgumentException(sb.toString().toString());
                }
                if (((Number) threadKey.compare(bArr, (Object) 0)).intValue() != 0) {
                    throw new IllegalArgumentException((this.name + ": the new record has another key").toString());
                }
                if (getRootId() == 0) {
                    throw new RecordException(this.name, "replace in an empty tree");
                }
                ArrayList findPath = findPath(threadKey);
                ArrayList arrayList = ((PathStep) ListUtils.last(findPath)).node.records;
                int i = 0;
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((Number) threadKey.compare((byte[]) it.next(), (Object) 0)).intValue() == 0) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                if (i < 0) {
                    throw new RecordException(this.name, "replace: no such key");
                }
                arrayList.set(i, bArr);
                // The new record's length can differ from the old one, so the leaf may now
                // overflow and need splitting.
                rebalance(findPath);
            } catch (Throwable th) {
                this.nodeCache.clear();
                this.nodeCache.putAll(linkedHashMap);
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops every staged page and loads the given map in their place.
     */
    public final void restore(LinkedHashMap map) {
        LinkedHashMap nodeCache = this.nodeCache;
        nodeCache.clear();
        nodeCache.putAll(map);
    }

    /**
     * Writes the depth as a 16-bit value at header offset 14 on a copy of the staged header. The
     * three setters below do the same for the first leaf (24), the last leaf (28) and the root
     * (16).
     */
    public final void setDepth(int i) {
        Long valueOf = Long.valueOf(0L);
        byte[] readNode = readNode(0L);
        byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
        ComposeRuntimeUtils.writeShortBigEndian(copyOf, 14, i);
        this.nodeCache.put(valueOf, copyOf);
    }

    public final void setFirstLeaf(long j) {
        Long valueOf = Long.valueOf(0L);
        byte[] readNode = readNode(0L);
        byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
        ComposeRuntimeUtils.writeLongBigEndian(j, 24, copyOf);
        this.nodeCache.put(valueOf, copyOf);
    }

    public final void setLastLeaf(long j) {
        Long valueOf = Long.valueOf(0L);
        byte[] readNode = readNode(0L);
        byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
        ComposeRuntimeUtils.writeLongBigEndian(j, 28, copyOf);
        this.nodeCache.put(valueOf, copyOf);
    }

    public final void setRootId(long j) {
        Long valueOf = Long.valueOf(0L);
        byte[] readNode = readNode(0L);
        byte[] copyOf = Arrays.copyOf(readNode, readNode.length);
        ComposeRuntimeUtils.writeLongBigEndian(j, 16, copyOf);
        this.nodeCache.put(valueOf, copyOf);
    }

    // Writes a changed node back: frees it when empty, splits it in two when it no longer fits.
    public final List splitNode(TreeNode treeNode) {
        // Returns the nodes that now hold the records: none when the node was freed, the node
        // alone when it fits, or the node and a new right sibling.
        ArrayList arrayList = treeNode.records;
        int i = treeNode.kind;
        long j = treeNode.id;
        // An emptied node is unlinked from its neighbours' prev and next words. For a leaf, the
        // header's first and last leaf move past it. Only then is its page freed.
        if (arrayList.isEmpty()) {
            long j2 = treeNode.prevId;
            if (j2 != 0) {
                TreeNode parseNode = parseNode(j2);
                parseNode.nextId = treeNode.nextId;
                writeNode(parseNode);
            }
            long j3 = treeNode.nextId;
            if (j3 != 0) {
                TreeNode parseNode2 = parseNode(j3);
                parseNode2.prevId = treeNode.prevId;
                writeNode(parseNode2);
            }
            if (i == -1) {
                if (UiUtils.readUint32BE(24, readNode(0L)) == j) {
                    setFirstLeaf(treeNode.nextId);
                }
                if (UiUtils.readUint32BE(28, readNode(0L)) == j) {
                    setLastLeaf(treeNode.prevId);
                }
            }
            freeNode(j);
            return DirectoryKind.EMPTY;
        }
        if (fitsInPage(arrayList)) {
            writeNode(treeNode);
            return ComposeScreens.singletonListOf(treeNode);
        }
        int size2 = arrayList.size();
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            i2 += ((byte[]) it.next()).length;
        }
        // Pick the split point closest to half of the bytes where both halves fit.
        int i3 = -1;
        int i4 = 0;
        int i5 = Integer.MAX_VALUE;
        // Example: record sizes 100, 300 and 200 (total 600). Split 1 scores |600-200| = 400 and
        // split 2 scores |600-800| = 200, so split 2 wins if both halves fit; on a tie the earlier
        // point is kept.
        for (int i6 = 1; i6 < size2; i6++) {
            i4 += ((byte[]) arrayList.get(i6 - 1)).length;
            int abs = Math.abs(i2 - (i4 * 2));
            if (abs < i5 && fitsInPage(arrayList.subList(0, i6)) && fitsInPage(arrayList.subList(i6, arrayList.size()))) {
                i3 = i6;
                i5 = abs;
            }
        }
        if (i3 < 0) {
            Failures.failWith(this.name, Strings.formatCount(arrayList.size(), "a node of ", " records splits into no pair"));
            return null;
        }
        long allocateNode = allocateNode();
        // The new node takes the tail records, sits right after the old node, and keeps its kind,
        // level and old next link.
        TreeNode treeNode2 = new TreeNode(allocateNode, treeNode.nextId, treeNode.id, treeNode.kind, treeNode.level, new ArrayList(ListUtils.drop(arrayList, i3)));
        while (arrayList.size() > i3) {
            arrayList.remove(arrayList.size() - 1);
        }
        long j4 = treeNode2.nextId;
        // The following sibling's prev link is pointed at the new node. With no following sibling,
        // a leaf split makes the new node the last leaf.
        if (j4 != 0) {
            TreeNode parseNode3 = parseNode(j4);
            parseNode3.prevId = allocateNode;
            writeNode(parseNode3);
        } else if (i == -1) {
            setLastLeaf(allocateNode);
        }
        treeNode.nextId = allocateNode;
        writeNode(treeNode);
        writeNode(treeNode2);
        return ComposeScreens.listOfVarargs(new TreeNode[]{treeNode, treeNode2});
    }

    /**
     * Carries a changed bottom node up the path. Each parent, from index size-2 up to the root at
     * 0, has its pointer record removed, refreshed from the child's first key, or followed by a
     * record for a new sibling, and is then written back through splitNode itself.
     */
    public final void rebalance(ArrayList arrayList) {
        List splitNode = splitNode(((PathStep) ListUtils.last(arrayList)).node);
        int size = arrayList.size() - 2;
        while (-1 < size) {
            TreeNode treeNode = ((PathStep) arrayList.get(size)).node;
            ArrayList arrayList2 = treeNode.records;
            int i = ((PathStep) arrayList.get(size)).index;
            boolean changed = true;
            if (splitNode.isEmpty()) {
                arrayList2.remove(i);
            } else {
                byte[] encodeNode = encodeNode((TreeNode) splitNode.get(0));
                boolean keyChanged = false;
                // The re-encoded record is compared byte for byte, and only a different one is
                // replaced.
                if (true ^ Arrays.equals(encodeNode, (byte[]) arrayList2.get(i))) {
                    arrayList2.set(i, encodeNode);
                    keyChanged = true;
                }
                if (splitNode.size() == 2) {
                    arrayList2.add(i + 1, encodeNode((TreeNode) splitNode.get(1)));
                } else {
                    changed = keyChanged;
                }
            }
            // The levels above stay as they are when this parent did not change.
            if (!changed) {
                return;
            }
            splitNode = splitNode(treeNode);
            size--;
        }
        int size2 = splitNode.size();
        // The root itself was freed, so the tree is empty and the root, depth and both leaf links
        // are set to 0.
        if (size2 == 0) {
            setRootId(0L);
            setDepth(0);
            setFirstLeaf(0L);
            setLastLeaf(0L);
            return;
        }
        if (size2 != 2) {
            // Lowers the height while the root is an index node with exactly one record: its only
            // child becomes the root and the old root page is freed.
            while (getDepth() > 1) {
                TreeNode parseNode = parseNode(getRootId());
                ArrayList arrayList3 = parseNode.records;
                if (parseNode.kind != 0 || arrayList3.size() != 1) {
                    return;
                }
                freeNode(parseNode.id);
                byte[] bArr = (byte[]) arrayList3.get(0);
                int readUint16BE = (this.compactKeys ? UiUtils.readUint16BE(0, bArr) : this.maxKeyBytes) + 2;
                setRootId(UiUtils.readUint32BE(readUint16BE + (readUint16BE & 1), bArr));
                setDepth(getDepth() - 1);
            }
            return;
        }
        // The root split in two, so a new index root one level higher is created holding records
        // for both halves.
        long allocateNode = allocateNode();
        int depth = getDepth() + 1;
        ArrayList arrayList4 = new ArrayList(ComposeScreens.sizeOrDefault(splitNode, 10));
        Iterator it = splitNode.iterator();
        while (it.hasNext()) {
            arrayList4.add(encodeNode((TreeNode) it.next()));
        }
        writeNode(new TreeNode(allocateNode, 0L, 0L, 0, depth, new ArrayList(arrayList4)));
        setRootId(allocateNode);
        setDepth(getDepth() + 1);
    }

    /**
     * Serialises a TreeNode into a new zeroed page and stages it under the node's id. Records are
     * packed from offset 14, their start offsets go into slots counted back from the page end, and
     * one extra slot holds the end of the last record. There is no size check, so the records must
     * already pass fitsInPage.
     */
    public final void writeNode(TreeNode treeNode) {
        int i = this.pageSize;
        byte[] bArr = new byte[i];
        ComposeRuntimeUtils.writeLongBigEndian(treeNode.nextId, 0, bArr);
        ComposeRuntimeUtils.writeLongBigEndian(treeNode.prevId, 4, bArr);
        bArr[8] = (byte) treeNode.kind;
        bArr[9] = (byte) treeNode.level;
        ArrayList arrayList = treeNode.records;
        ComposeRuntimeUtils.writeShortBigEndian(bArr, 10, arrayList.size());
        int i2 = 14;
        int i3 = 0;
        for (Object obj : arrayList) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                ComposeScreens.throwIndexOverflow();
                throw null;
            }
            byte[] bArr2 = (byte[]) obj;
            ComposeRuntimeUtils.writeShortBigEndian(bArr, i - (i4 * 2), i2);
            ArrayUtils.arrayCopyDefaults(i2, 0, 12, bArr2, bArr);
            i2 += bArr2.length;
            i3 = i4;
        }
        ComposeRuntimeUtils.writeShortBigEndian(bArr, i - ((arrayList.size() + 1) * 2), i2);
        this.nodeCache.put(Long.valueOf(treeNode.id), bArr);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the throwable passes up
        // unchanged. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
