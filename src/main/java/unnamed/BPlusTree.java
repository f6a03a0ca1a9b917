/*
 * Stores sorted byte-array records in a paged B+ tree held in a BlockStore, ordered by the
 * supplied comparator. Every read and write starts at rootPage. parseNode turns a page into a
 * level and an entry list: inner entries carry a child page number as eight little-endian bytes, and
 * leaf entries carry the records. Writes go through writeRoot, which walks down with updateNode
 * and lets a Transform edit the target leaf's list in place. Pages are then rewritten, split or
 * evicted on the way back up, with encodeNode and partition deciding what fits a page.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BPlusTree {

    public final BlockStore pager;

    public final Comparator comparator;

    public final String label;

    public final int pageSize;

    /**
     * Working copy of the root's trailing header; writeRoot and updateLimits change it in memory,
     * and encodeNode copies it into every root page it builds.
     */
    public final byte[] header;

    /**
     * Set when the root carries node flag 4; every node then uses 4-byte table slots, and every
     * key is fixedKeySize bytes.
     */
    public final boolean fixedSize;

    public final int fixedKeySize;

    public final int fixedValueSize;

    /**
     * When set, align pads key and value lengths up to a multiple of eight.
     */
    public final boolean aligned;

    /**
     * Whether leaf records may have a null value; validateRecord reports null values when this is
     * false.
     */
    public final boolean ghosts;

    /**
     * The root's word at 24 with its low 16 bits cleared; encodeNode ORs a root or non-root marker
     * into those bits.
     */
    public final long prefix;

    public final long revision;

    /**
     * Replaced after each write by whatever page writeBlock returns for the root.
     */
    public long rootPage;

    /**
     * Scratch counter reset at the start of each writeRoot and then added to the header's record
     * count at offset 24.
     */
    public long entryCount;

    /**
     * Scratch counter reset at the start of each writeRoot; updateNode and writeRoot adjust it as
     * pages are freed or created, and it is added to the header's node count at offset 32.
     */
    public long nodeCount;

    /**
     * Loads and checks the root page. It reports through Diagnostics and then throws when the root
     * flag is missing, when the header's node size differs from the page length, when fixed sizes
     * are invalid (key size not positive or value size negative), or when header flag 128 or 256
     * is set.
     */
    public BPlusTree(BlockStore pager, long root, Comparator comparator, String label) {
        this.pager = pager;
        this.comparator = comparator;
        this.label = label;
        this.rootPage = root;
        byte[] page = pager.readBlock(root);
        int length = page.length;
        this.pageSize = length;
        // Flag 1 in the node's word at 32 marks a root.
        if ((ByteWriter.readInt(32, page) & 1) == 0) {
            Diagnostics.report(label, "root node not marked root");
            throw null;
        }
        // the root keeps a 40-byte tree header at the end of its page
        byte[] copyRange = ArrayUtils.copyRange(page, length - 40, length);
        this.header = copyRange;
        long readLong = ByteWriter.readLong(0, copyRange);
        boolean z = true;
        this.fixedSize = (ByteWriter.readInt(32, page) & 4) != 0;
        int readLong2 = (int) ByteWriter.readLong(8, copyRange);
        this.fixedKeySize = readLong2;
        this.fixedValueSize = (int) ByteWriter.readLong(12, copyRange);
        // aligned is true when header flag 64 is clear; ghosts is true when flag 4 is set.
        this.aligned = (64 & readLong) == 0;
        this.ghosts = (4 & readLong) == 0 ? false : z;
        this.prefix = ByteWriter.readLong(24, page) & ~0xffffL;
        this.revision = ByteWriter.readLong(28, page);
        // The header's word at 4 must equal the page length, so every page of the tree has one
        // size.
        String strConcat = ByteWriter.readLong(4, copyRange) != ((long) length) ? Formatting.withPrefix(ByteWriter.readLong(4, copyRange), "node size ") : null;
        if (strConcat == null && fixedSize && (readLong2 <= 0 || fixedValueSize < 0)) {
            strConcat = Strings.concat("fixed sizes ", readLong2, "/", fixedValueSize);
        }
        if (strConcat != null) {
            Diagnostics.report(label, strConcat);
            throw null;
        }
        if ((readLong & 384) != 0) {
            Diagnostics.reportError(label, "a hashed or headerless tree");
            throw null;
        }
    }

    /**
     * Checks one record before a write. A null value needs ghosts, fixed-size trees need exact key
     * and value lengths, keys must be 1 to 65535 bytes and values at most 65535, and the record
     * alone must encode as a non-root leaf. The first rule that fails goes to
     * Diagnostics.reportError; a passing record returns with no effect.
     */
    public final void validateRecord(byte[] key, byte[] value) {
        String concat = value == null && !this.ghosts ? "a ghost record in a tree without ghosts" : (!this.fixedSize || key.length == this.fixedKeySize) ? (this.fixedSize && value != null && value.length != this.fixedValueSize) ? Strings.concat("value of ", value.length, " bytes, the tree's are ", this.fixedValueSize) : (key.length == 0 || key.length > 65535 || (value != null ? value.length : 0) > 65535) ? "record of " + key.length + "/" + (value != null ? Integer.valueOf(value.length) : null) + " bytes" : encodeNode(0, ComposeScreens.singletonListOf(new BTreeRecord(key, value)), false, 0) == null ? "record no node can hold" : null : Strings.concat("key of ", key.length, " bytes, the tree's are ", this.fixedKeySize);
        if (concat == null) {
            return;
        }
        Diagnostics.reportError(this.label, concat);
    }

    /**
     * Exact lookup: descends from the root through parseNode, then scans the leaf linearly.
     * Returns null when the key is absent or sorts below a node's first separator. A ghost record
     * returns an empty array, so it stays distinct from a missing key.
     */
    public final byte[] get(byte[] key) {
        OffsetApplier offsetApplierParseNode = parseNode(-1, true, this.pager.readBlock(this.rootPage));
        ArrayList arrayList;
        while (true) {
            arrayList = (ArrayList) offsetApplierParseNode.delegate;
            int level = offsetApplierParseNode.offset;
            if (level <= 0) {
                break;
            }
            // Walks backwards to find the last separator not above the key; with separators a, m,
            // t and key p it stops at m, index 1.
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            int i;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    i = -1;
                    break;
                }
                if (this.comparator.compare(((BTreeRecord) listIterator.previous()).key, key) <= 0) {
                    i = listIterator.nextIndex();
                    break;
                }
            }
            // The key sorts before every separator, so no child can hold it.
            if (i < 0) {
                return null;
            }
            // Passing the current level lets parseNode check that the child sits exactly one level
            // lower.
            offsetApplierParseNode = parseNode(level, false, this.pager.readBlock(childOf((BTreeRecord) arrayList.get(i))));
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BTreeRecord indexEntry = (BTreeRecord) arrayList.get(i);
            if (this.comparator.compare(indexEntry.key, key) == 0) {
                byte[] bArr = indexEntry.value;
                return bArr == null ? new byte[0] : bArr;
            }
        }
        return null;
    }

    /** findLessOrEqual under the name the APFS writer uses. */
    public final Pair getEntry(byte[] key) {
        return findLessOrEqual(key);
    }

    /**
     * Returns the greatest record whose key is at or below the given key, using the same descent
     * as get. The answer comes only from the one leaf reached, and null is returned when the key
     * is below the first separator.
     */
    public final ValuePair find(byte[] key) {
        Pair found = findLessOrEqual(key);
        return found == null ? null : new ValuePair(found.first, found.second);
    }

    /** The greatest record at or below key (see find). */
    public final Pair findLessOrEqual(byte[] key) {
        OffsetApplier offsetApplierParseNode = parseNode(-1, true, this.pager.readBlock(this.rootPage));
        ArrayList arrayList;
        while (true) {
            arrayList = (ArrayList) offsetApplierParseNode.delegate;
            int level = offsetApplierParseNode.offset;
            if (level <= 0) {
                break;
            }
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            int i;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    i = -1;
                    break;
                }
                if (this.comparator.compare(((BTreeRecord) listIterator.previous()).key, key) <= 0) {
                    i = listIterator.nextIndex();
                    break;
                }
            }
            if (i < 0) {
                return null;
            }
            offsetApplierParseNode = parseNode(level, false, this.pager.readBlock(childOf((BTreeRecord) arrayList.get(i))));
        }
        // The backward scan yields the last leaf entry not above the key; a ghost keeps its null
        // value.
        ListIterator listIterator2 = arrayList.listIterator(arrayList.size());
        while (listIterator2.hasPrevious()) {
            BTreeRecord indexEntry = (BTreeRecord) listIterator2.previous();
            if (this.comparator.compare(indexEntry.key, key) <= 0) {
                return new Pair(indexEntry.key, indexEntry.value);
            }
        }
        return null;
    }

    public final void put(byte[] key, byte[] value) {
        validateRecord(key, value);
        // Validation runs first, then writeRoot routes the RecordUpdate to the leaf that should
        // hold key.
        writeRoot(key, new RecordUpdate(this, key, value, 0));
    }

    public final void replace(byte[] key, byte[] value) {
        validateRecord(key, value);
        writeRoot(key, new RecordUpdate(this, value, key, 1));
    }

    public final void remove(byte[] key) {
        // No validation here, since only the key is needed to route writeRoot to the leaf.
        writeRoot(key, new ContinuationTask(3, this, key));
    }

    /**
     * Collects records with keys at or above key, in tree order, until keep rejects one; every
     * record accepted before the stop is kept.
     */
    public final ArrayList scan(byte[] key, Transform keep) {
        ArrayList arrayList = new ArrayList();
        collectRange(this, key, keep, arrayList, this.rootPage, -1, true);
        return arrayList;
    }

    /**
     * Recursive step of scan. In a leaf, each key at or above key is tested with keep, and the
     * first rejection ends the whole walk. In an inner node, the walk starts at the child that may
     * hold key and then visits later children left to right. A false result propagates upward, so
     * no further pages are read.
     */
    public static final boolean collectRange(BPlusTree tree, byte[] key, Transform keep, ArrayList out, long page, int parent, boolean root) {
        BlockStore pager = tree.pager;
        Comparator comparator = tree.comparator;
        OffsetApplier node = tree.parseNode(parent, root, pager.readBlock(page));
        int level = node.offset;
        ArrayList entries = (ArrayList) node.delegate;
        if (level == 0) {
            int size = entries.size();
            int index = 0;
            while (index < size) {
                BTreeRecord entry = (BTreeRecord) entries.get(index);
                index++;
                byte[] entryKey = entry.key;
                if (comparator.compare(entryKey, key) >= 0) {
                    if (!(Boolean) keep.invoke(entryKey)) {
                        return false;
                    }
                    out.add(new Pair(entryKey, entry.value));
                }
            }
            return true;
        }
        ListIterator iterator = entries.listIterator(entries.size());
        int found;
        while (true) {
            if (!iterator.hasPrevious()) {
                found = -1;
                break;
            }
            if (comparator.compare(((BTreeRecord) iterator.previous()).key, key) <= 0) {
                found = iterator.nextIndex();
                break;
            }
        }
        // max(0, found) sends a key below every separator into the first child, instead of giving
        // up as get does.
        int start = Math.max(0, found);
        int size = entries.size();
        for (int i = start; i < size; i++) {
            // later subtrees are only entered once the callback accepts their first key
            if (i > start && !(Boolean) keep.invoke(((BTreeRecord) entries.get(i)).key)
                    || !collectRange(tree, key, keep, out, tree.childOf((BTreeRecord) entries.get(i)), node.offset, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Raises the header's running maxima: the word at 16 to the longest key and the word at 20 to
     * the longest value, with a ghost counting as 0. Only the in-memory header changes; it reaches
     * disk with the next root that writeRoot writes.
     */
    public final void updateLimits(byte[] key, byte[] value) {
        byte[] bArr = this.header;
        ByteWriter.writeLong(Math.max(ByteWriter.readLong(16, bArr), key.length), 16, bArr);
        ByteWriter.writeLong(Math.max(ByteWriter.readLong(20, bArr), value != null ? value.length : 0), 20, bArr);
    }

    /**
     * Applies one change to the tree. It resets the counters and edits the root's entry list
     * through updateNode in dry-run mode, so updateNode never writes the root. It then adds the
     * counters to the header and encodes the root. If the root no longer fits one page, its
     * entries are split into child pages under a new root one level higher, repeating until the
     * root fits.
     */
    public final void writeRoot(byte[] key, Transform apply) {
        this.entryCount = 0L;
        this.nodeCount = 0L;
        OffsetApplier offsetApplierParseNode = parseNode(-1, true, this.pager.readBlock(this.rootPage));
        updateNode(offsetApplierParseNode, this.rootPage, key, apply, true);
        byte[] bArr = this.header;
        ByteWriter.writeLong(ByteWriter.readLong(24, bArr) + this.entryCount, 24, bArr);
        long jReadLong = ByteWriter.readLong(32, bArr);
        int i = offsetApplierParseNode.offset;
        ArrayList arrayList3 = (ArrayList) offsetApplierParseNode.delegate;
        // An inner root that has lost its last child becomes an empty leaf.
        if (i > 0 && arrayList3.isEmpty()) {
            i = 0;
        }
        // The root's parsed table capacity in slots, passed to encodeNode so the table keeps its
        // size while the root still fits.
        int depth = offsetApplierParseNode.depth;
        // the root grows by one level each time its entries no longer fit one page
        while (true) {
            // The node count is written before each encode, because encodeNode copies the header
            // into the root page.
            ByteWriter.writeLong(this.nodeCount + jReadLong, 32, bArr);
            byte[] byteArrayConcat = encodeNode(i, arrayList3, true, depth);
            if (byteArrayConcat != null) {
                this.rootPage = this.pager.writeBlock(this.rootPage, byteArrayConcat);
                return;
            }
            // Example: if the entries need three pages, partition returns three lists, nodeCount
            // grows by three, and the new root holds three separators at level i + 1.
            ArrayList arrayListPartition = partition(i, arrayList3);
            this.nodeCount += arrayListPartition.size();
            arrayList3 = new ArrayList(ComposeScreens.sizeOrDefault(arrayListPartition, 10));
            Iterator it = arrayListPartition.iterator();
            while (it.hasNext()) {
                List list = (List) it.next();
                byte[] bArrEncodeNode = encodeNode(i, list, false, 0);
                if (bArrEncodeNode == null) {
                    Preconditions.fail("Required value was null.");
                    return;
                }
                long jWriteBlock2 = this.pager.writeBlock(null, bArrEncodeNode);
                byte[] bArr2 = new byte[8];
                ByteWriter.writeLong(jWriteBlock2, 0, bArr2);
                // Each separator is the part's first key, with the new page number as eight
                // big-endian bytes, the form childOf reads.
                arrayList3.add(new BTreeRecord(((BTreeRecord) list.get(0)).key, bArr2));
            }
            i++;
            // A newly built root has no earlier table size to keep.
            depth = 0;
        }
    }

    /**
     * Recursive write step that returns how the parent must change. It returns null when an inner
     * node's child kept its page and first key, an empty list when the node was evicted, or one
     * (first key, page) pair per resulting page. Inner nodes route to one child and splice its
     * result in place of the old separator. Leaves hand their list to the transform, which edits
     * it in place. zDryRun is set only for the root, which writeRoot encodes itself.
     */
    public final List updateNode(OffsetApplier offsetApplierParseNode, long inPlace, byte[] padCacheKey, Transform cache, boolean zDryRun) {
        int i2 = offsetApplierParseNode.offset;
        ArrayList arrayList = (ArrayList) offsetApplierParseNode.delegate;
        if (i2 != 0) {
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            int i;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    i = -1;
                    break;
                }
                if (this.comparator.compare(((BTreeRecord) listIterator.previous()).key, padCacheKey) <= 0) {
                    i = listIterator.nextIndex();
                    break;
                }
            }
            // As in collectRange, a key below every separator goes to the first child.
            int iMax = Math.max(0, i);
            long jChildOf = childOf((BTreeRecord) arrayList.get(iMax));
            List<SizedBytes> listUpdateNode = updateNode(parseNode(i2, false, this.pager.readBlock(jChildOf)), jChildOf, padCacheKey, cache, false);
            // nothing to rewrite here when the child kept its page and first key
            if (listUpdateNode == null || (listUpdateNode.size() == 1 && listUpdateNode.get(0).offset == jChildOf && Arrays.equals(listUpdateNode.get(0).bytes, ((BTreeRecord) arrayList.get(iMax)).key))) {
                return null;
            }
            // The child's separator is replaced by one entry per returned page; an empty result
            // simply drops it.
            arrayList.remove(iMax);
            int iSizeOrDefault = ComposeScreens.sizeOrDefault(listUpdateNode, 10);
            ArrayList arrayList2 = new ArrayList(iSizeOrDefault);
            for (SizedBytes sizedBytes : listUpdateNode) {
                byte[] bArr2 = sizedBytes.bytes;
                long j = sizedBytes.offset;
                byte[] bArr3 = new byte[8];
                ByteWriter.writeLong(j, 0, bArr3);
                arrayList2.add(new BTreeRecord(bArr2, bArr3));
            }
            arrayList.addAll(iMax, arrayList2);
        } else {
            cache.invoke(arrayList);
        }
        DirectoryKind directoryKind = DirectoryKind.empty;
        if (zDryRun) {
            return directoryKind;
        }
        // A node emptied by the change frees its page and tells the parent to drop its separator.
        if (arrayList.isEmpty()) {
            this.pager.evict(inPlace);
            this.nodeCount += -1L;
            return directoryKind;
        }
        // Passing the parsed table capacity keeps the node's layout when it still fits its page.
        byte[] bArrEncodeNode = encodeNode(i2, arrayList, false, offsetApplierParseNode.depth);
        if (bArrEncodeNode != null) {
            byte[] bArr4 = ((BTreeRecord) arrayList.get(0)).key;
            // The parent compares the returned page with the one it read, so a page that moved
            // still updates the separator.
            long jWriteBlock2 = this.pager.writeBlock(inPlace, bArrEncodeNode);
            return ComposeScreens.singletonListOf(new SizedBytes(bArr4, jWriteBlock2));
        }
        ArrayList listPartition = partition(i2, arrayList);
        // Splitting into n pages adds n - 1 nodes, because this page is reused.
        this.nodeCount += listPartition.size() - 1;
        ArrayList arrayList3 = new ArrayList(ComposeScreens.sizeOrDefault(listPartition, 10));
        int index = 0;
        for (Object obj : listPartition) {
            int i3 = index + 1;
            if (index < 0) {
                ComposeScreens.throwIndexOverflow();
                throw null;
            }
            List list2 = (List) obj;
            byte[] bArrEncodeNode2 = encodeNode(i2, list2, false, 0);
            if (bArrEncodeNode2 == null) {
                Preconditions.fail("Required value was null.");
                return null;
            }
            byte[] bArr5 = ((BTreeRecord) list2.get(0)).key;
            // the first part reuses this node's page
            long jWriteBlock = this.pager.writeBlock(index == 0 ? Long.valueOf(inPlace) : null, bArrEncodeNode2);
            arrayList3.add(new SizedBytes(bArr5, jWriteBlock));
            index = i3;
        }
        return arrayList3;
    }

    /**
     * Splits an entry list into consecutive runs that each encode as a non-root node at level.
     * Each entry costs its aligned key and value plus one table slot. Starting at two parts, it
     * cuts greedily whenever a run would pass ceil(total / parts), raising the part count until
     * every run encodes. If one entry per part still fails, or there are fewer than two entries,
     * it reports and returns null. Runs are subList views of entries, so entries must not change
     * structurally while they are in use.
     */
    public final ArrayList partition(int level, List entries) {
        ArrayList arrayList = new ArrayList(ComposeScreens.sizeOrDefault(entries, 10));
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            BTreeRecord indexEntry = (BTreeRecord) it2.next();
            int iAlign = align(indexEntry.key.length) + (this.fixedSize ? 4 : 8);
            byte[] bArr = indexEntry.value;
            arrayList.add(Integer.valueOf(iAlign + (bArr != null ? align(bArr.length) : 0)));
        }
        int iIntValue = 0;
        for (Iterator it3 = arrayList.iterator(); it3.hasNext(); ) {
            iIntValue += ((Number) it3.next()).intValue();
        }
        int size1 = entries.size();
        int i = 2;
        if (2 <= size1) {
            // try ever more parts until every part fits a node
            outer:
            while (true) {
                // Example: costs 100, 100, 100, 100 with two parts give a target of 200 and runs
                // [0,1] and [2,3]. The check i4 > i3 keeps every run non-empty, even when a single
                // entry exceeds the target.
                int i2 = (iIntValue + i - 1) / i;
                ArrayList arrayList2 = new ArrayList();
                int i3 = 0;
                int iIntValue2 = 0;
                for (int i4 = 0; i4 < entries.size(); i4++) {
                    if (i4 > i3 && ((Number) arrayList.get(i4)).intValue() + iIntValue2 > i2) {
                        arrayList2.add(entries.subList(i3, i4));
                        iIntValue2 = 0;
                        i3 = i4;
                    }
                    iIntValue2 += ((Number) arrayList.get(i4)).intValue();
                }
                arrayList2.add(entries.subList(i3, entries.size()));
                if (arrayList2.isEmpty()) {
                    return arrayList2;
                }
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    if (encodeNode(level, (List) it4.next(), false, 0) != null) {
                        continue;
                    }
                    if (i != size1) {
                        i++;
                        continue outer;
                    }
                    break outer;
                }
                return arrayList2;
            }
        }
        Diagnostics.reportError(this.label, "a record no node can hold");
        return null;
    }

    /**
     * Builds a full page for a node, or returns null when the entries do not fit. The page holds a
     * 56-byte node header, a table of slots, keys packed upward after the table, and values packed
     * downward from the usable end. A root page also ends with the 40-byte tree header. This is
     * the layout parseNode reads back.
     */
    public final byte[] encodeNode(int level, List entries, boolean writeHeader, int depth) {
        int i = writeHeader ? 40 : 0;
        int i2 = this.pageSize;
        int i3 = i2 - i;
        int i4 = !this.fixedSize ? 8 : 4;
        // table slots rounded up to a multiple of eight
        int size = (entries.size() + 7) / 8 * 8;
        int iAlign = 0;
        for (Object obj : entries) {
            iAlign += align(((BTreeRecord) obj).key.length);
        }
        int iAlign2 = 0;
        for (Object obj2 : entries) {
            byte[] bArr = ((BTreeRecord) obj2).value;
            iAlign2 += bArr != null ? align(bArr.length) : 0;
        }
        // Tries the node's previous table capacity first, so an in-place rewrite keeps its table,
        // then the smallest capacity; the first that fits wins. Example: 10 variable-size entries
        // round up to 16 slots of 8 bytes, a 128-byte table.
        Iterator it = ComposeScreens.listOfVarargs(new Integer[]{Math.max(depth, size), size}).iterator();
        Object lastIndexOf;
        do {
            if (!it.hasNext()) {
                lastIndexOf = null;
                break;
            }
            lastIndexOf = it.next();
        } while (((Number) lastIndexOf).intValue() * i4 + 56 + iAlign + iAlign2 > i3);
        Integer num = (Integer) lastIndexOf;
        if (num == null) {
            return null;
        }
        int iIntValue = num;
        byte[] bArr2 = new byte[i2];
        int i5 = iIntValue * i4;
        // keys follow the 56-byte node header and the entry table, values fill from the end
        int i6 = 56 + i5;
        // The low bits hold 2 for a root and 3 otherwise, over the tree's prefix.
        ByteWriter.writeLong(this.prefix | (writeHeader ? 2L : 3L), 24, bArr2);
        ByteWriter.writeLong(this.revision, 28, bArr2);
        // Flags are 1 for root, 4 for fixed-size and 2 for leaf, and parseNode checks all three.
        ByteWriter.writeShort(bArr2, 32, (writeHeader ? 1 : 0) | (this.fixedSize ? 4 : 0) | (level == 0 ? 2 : 0));
        ByteWriter.writeShort(bArr2, 34, level);
        ByteWriter.writeLong(entries.size(), 36, bArr2);
        ByteWriter.writeShort(bArr2, 40, 0);
        // Word 40 holds the table's offset past the node header, always 0 here, and word 42 holds
        // the table's byte size.
        ByteWriter.writeShort(bArr2, 42, i5);
        int index = 0;
        int keyOffset = 0;
        int valueOffset = 0;
        for (Object obj3 : entries) {
            int i9 = index + 1;
            if (index < 0) {
                ComposeScreens.throwIndexOverflow();
                throw null;
            }
            BTreeRecord indexEntry = (BTreeRecord) obj3;
            int i10 = (i4 * index) + 56;
            byte[] bArr3 = indexEntry.key;
            ArrayUtils.copyInto(i6 + keyOffset, 0, 12, bArr3, bArr2);
            byte[] bArr4 = indexEntry.value;
            int i8;
            // A ghost gets the 65535 marker and uses no value space.
            if (bArr4 == null) {
                i8 = 65535;
            } else {
                // valueOffset counts back from the usable end: with alignment on, a 5-byte value
                // and then a 10-byte value land at end - 8 and end - 24.
                valueOffset += align(bArr4.length);
                ArrayUtils.copyInto(i3 - valueOffset, 0, 12, bArr4, bArr2);
                i8 = valueOffset;
            }
            ByteWriter.writeShort(bArr2, i10, keyOffset);
            // Fixed-size slots store only the key and value offsets; variable slots also store
            // both lengths.
            if (this.fixedSize) {
                ByteWriter.writeShort(bArr2, i10 + 2, i8);
            } else {
                ByteWriter.writeShort(bArr2, i10 + 2, bArr3.length);
                ByteWriter.writeShort(bArr2, i10 + 4, i8);
                ByteWriter.writeShort(bArr2, i10 + 6, bArr4 == null ? 0 : bArr4.length);
            }
            keyOffset += align(bArr3.length);
            index = i9;
        }
        ByteWriter.writeShort(bArr2, 44, iAlign);
        // Free bytes between the last key and the first value.
        ByteWriter.writeShort(bArr2, 46, i3 - i6 - iAlign - iAlign2);
        ByteWriter.writeShort(bArr2, 48, 65535);
        ByteWriter.writeShort(bArr2, 50, 0);
        ByteWriter.writeShort(bArr2, 52, 65535);
        ByteWriter.writeShort(bArr2, 54, 0);
        if (writeHeader) {
            ArrayUtils.copyInto(i3, 0, 12, this.header, bArr2);
        }
        return bArr2;
    }

    /**
     * Example with alignment on: 13 becomes 16, 16 stays 16, and 0 stays 0.
     */
    public final int align(int length) {
        return this.aligned ? (7 + length) & (-8) : length;
    }

    /**
     * Reads a child page number from an inner entry's value; a missing or short value is reported
     * and yields page 0.
     */
    public final long childOf(BTreeRecord entry) {
        byte[] bArr = entry.value;
        if (bArr == null || bArr.length < 8) {
            Diagnostics.report(this.label, "index entry with no child");
            return 0L;
        }
        return ByteWriter.readLong(0, bArr);
    }

    /**
     * Decodes a page into an OffsetApplier: offset is the level, delegate is a new list of copied
     * IndexEntry objects, and depth is the table capacity in slots. It checks the root flag
     * against owner, the fixed-size flag against the tree, the level against parent - 1 unless
     * parent is negative, and the leaf flag against level 0. It also checks that table, keys and
     * values stay inside the page, reserving the trailing 40 bytes on a root. On a failed check it
     * reports and returns null.
     */
    public final OffsetApplier parseNode(int parent, boolean owner, byte[] page) {
        if (page.length != this.pageSize) {
            Diagnostics.report(this.label, Strings.surround(page.length, "node of ", " bytes"));
            return null;
        }
        int i2 = ByteWriter.readInt(32, page);
        int i3 = ByteWriter.readInt(34, page);
        boolean z = (i2 & 2) != 0;
        int readLong = (int) ByteWriter.readLong(36, page);
        int i4 = this.fixedSize ? 4 : 8;
        int i5 = ByteWriter.readInt(40, page) + 56;
        int i6 = ByteWriter.readInt(42, page);
        int i7 = i5 + i6;
        int i8 = this.pageSize - (owner ? 40 : 0);
        String strConcat = (i2 & 1) != 0 != owner ? "root flag on a node at depth" : (i2 & 4) != 0 != this.fixedSize ? "fixed-size flag differs from the root's" : (parent < 0 || i3 == parent - 1) ? (z != (i3 == 0)) ? Strings.append("leaf flag at level ", i3) : (readLong < 0 || ((long) i5) + (((long) readLong) * ((long) i4)) > ((long) i7) || ((long) i7) > ((long) i8)) ? Strings.surround(readLong, "table of ", " entries does not fit the node") : null : Strings.concat("node level ", i3, " under level ", parent);
        if (strConcat == null) {
            g11 range = IntRanges.rangeOf(0, readLong);
            ArrayList arrayList = new ArrayList();
            Iterator iterator = range.iterator();
            while (true) {
                RangeIterator rangeIterator = (RangeIterator) iterator;
                if (!rangeIterator.hasMore) {
                    break;
                }
                int num = rangeIterator.nextInt();
                int iIntValue = (i4 * num) + i5;
                int iIntValue2 = this.fixedSize ? this.fixedKeySize : ByteWriter.readInt(iIntValue + 2, page);
                int iIntValue3 = ByteWriter.readInt(iIntValue + (this.fixedSize ? 2 : 4), page);
                // In fixed-size trees, leaf values have fixedValueSize bytes and inner values are
                // 8-byte child page numbers.
                int iIntValue4 = !this.fixedSize ? ByteWriter.readInt(iIntValue + 6, page) : z ? this.fixedValueSize : 8;
                int iIntValue5 = ByteWriter.readInt(iIntValue, page) + i7;
                // Values are located backwards from the usable end, as encodeNode places them:
                // offset 16 on a non-root 4096-byte page starts at byte 4080.
                int i9 = i8 - iIntValue3;
                // 65535 marks an entry without a value, allowed only in leaves
                if (iIntValue5 + iIntValue2 > i8 || ((iIntValue3 != 65535 && (i9 < i7 || i9 + iIntValue4 > i8)) || (iIntValue3 == 65535 && !z))) {
                    Diagnostics.report(this.label, Strings.surround(num, "entry ", " of a node"));
                    return null;
                }
                arrayList.add(new BTreeRecord(ArrayUtils.copyRange(page, iIntValue5, iIntValue5 + iIntValue2), iIntValue3 == 65535 ? null : ArrayUtils.copyRange(page, i9, i9 + iIntValue4)));
            }
            OffsetApplier offsetApplier = new OffsetApplier();
            offsetApplier.offset = i3;
            offsetApplier.delegate = arrayList;
            offsetApplier.depth = i6 / i4;
            return offsetApplier;
        }
        Diagnostics.report(this.label, strConcat);
        return null;
    }
}
