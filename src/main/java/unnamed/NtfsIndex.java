/*
 * Keeps a directory's name index as an in-memory B-tree and writes it back into the directory's
 * record and index blocks. Lookups start at the root held in the record and load blocks lazily
 * through loadNode, caching each parsed node on the link that led to it. insertEntry and
 * removeEntry change nodes in place and mark the path dirty. shrinkRoot repairs leaves that
 * removal leaves empty. saveToRecord then rebuilds every dirty loaded node as a fresh node, gives
 * new nodes free or appended blocks, updates the allocation and bitmap attributes, and returns the
 * encoded blocks. If the record lacks room, it moves the root's entries into blocks and retries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Each Segment holds its ordered IndexEntry list in children. An entry's child link leads to the
 * subtree of names sorting before it. The Segment's parent field holds the link from its end
 * entry, which leads to the subtree of names after every entry. A RunEntry pairs a start VCN with
 * the Segment cached in run once that node is loaded or built.
 */
public final class NtfsIndex {

    /**
     * Compared against the first bytes of every block read, and copied to the start of every block
     * written.
     */
    public static final byte[] INDEX_MAGIC;

    public final NtfsSecureFile volume;

    /**
     * Passed to compareNames, so both ordering and exact-match tests follow this case table rather
     * than Java's own case rules.
     */
    public final byte[] upcaseTable;

    public final byte[] rootHeader;

    /**
     * Null when the index has no blocks. loadNode then refuses every child link, and saveToRecord
     * builds a first allocation attribute only when it needs nodes.
     */
    public final NtfsNonResidentAttribute allocation;

    /**
     * One bit per index block. The bit number is the block's byte offset divided by
     * indexBlockSize.
     */
    public final byte[] bitmap;

    public final NtfsBootSector geometry;

    public final int indexBlockSize;

    /**
     * loadNode appends every node it reads, whether it is changed or not. saveToRecord keeps only
     * the dirty ones and releases their old blocks, because each changed node is rewritten into a
     * new block.
     */
    public final ArrayList dirtyNodes;

    /**
     * Ids of nodes dropped by freeSubtree. Their bitmap bits are cleared at the next saveToRecord.
     */
    public final HashSet deferredFree;

    public final Segment root;

    /**
     * Set from the record at the start of saveToRecord and stamped as lastUsed on the nodes
     * rebuildRoot creates.
     */
    public long lsn;

    /**
     * Lower bound on the allocation's data size, counted in index blocks. prepareForWrite raises
     * it to at least 64.
     */
    public long minSize;

    /**
     * When set, saveToRecord moves a root that has child links into blocks before sizing the
     * record.
     */
    public boolean allowRebuild;

    /** The root node under the name VolumeCache uses. */
    public final Segment entries;

    /** indexBlockSize under the name VolumeCache uses: the bytes of one index block. */
    public final int recordSize;

    public NtfsIndex(NtfsSecureFile volume, byte[] upcaseTable,
                     byte[] rootHeader, NtfsNonResidentAttribute allocation,
                     byte[] bitmap) {
        this.volume = volume;
        this.upcaseTable = upcaseTable;
        this.rootHeader = rootHeader;
        this.allocation = allocation;
        this.bitmap = bitmap;
        this.geometry = (NtfsBootSector) volume.bootSector;
        this.indexBlockSize = geometry.indexBlockBytes;
        // Id -1 marks the root, which lives in the record. Nodes built in memory use -2, and nodes
        // read from disk use their VCN.
        this.root = new Segment(-1L);
        this.entries = this.root;
        this.recordSize = this.indexBlockSize;
        this.dirtyNodes = new ArrayList();
        this.deferredFree = new HashSet();
    }

    /**
     * Descends from the root, scanning each node's entries in order until one compares equal or
     * greater. An equal entry returns at once. Otherwise the walk follows the link of the first
     * greater entry, or the node's end link when none is greater. path collects every node
     * visited, root first, so callers can mark the whole chain dirty.
     */
    public final SearchResult locate(String name) {
        Segment[] segmentArray = new Segment[1];
        Segment node = root;
        segmentArray[0] = node;
        ArrayList path = CollectionUtils.arrayListOf(segmentArray);
        while (true) {
            int index = 0;
            ArrayList entries;
            while (true) {
                entries = node.children;
                if (index >= entries.size()) {
                    break;
                }
                IndexEntry entry = (IndexEntry) entries.get(index);
                int comparison = NtfsRecords.compareNames(name,
                        entry.name, upcaseTable);
                if (comparison == 0) {
                    return new SearchResult(index, path, true);
                }
                if (comparison < 0) {
                    break;
                }
                index++;
            }
            // index equals entries.size() only when the name sorts after every entry, so the end
            // link is the subtree to follow.
            RunEntry child = index < entries.size() ? ((IndexEntry) entries.get(index)).child : node.parent;
            if (child == null) {
                // No link below means the walk reached a leaf. index is then the position where
                // the name would be inserted to keep the order.
                return new SearchResult(index, path, false);
            }
            node = loadNode(child);
            path.add(node);
        }
    }

    /**
     * Accepts a match only if the listed name also equals the given name ignoring case and the
     * listed reference matches fileRef. Anything else is reported or thrown as corruption.
     */
    public final SearchResult getEntry(long fileRef, String name) {
        try {
            SearchResult result = locate(name);
            if (!result.found) {
                Preconditions.reportCorrupt(TextFormat.format(
                        "the folder's index does not list \"", name, "\""));
                return null;
            }
            IndexEntry entry = (IndexEntry) result.node().children.get(result.index);
            long listedRef = entry.fileRef;
            String listedName = entry.name;
            // Only the low 48 bits of a listed reference are compared, because removeEntry reads
            // the sequence from the top 16 bits.
            if (!Equality.equalsIgnoreCase(listedName, name)
                    || (listedRef & 0xffffffffffffL) != fileRef) {
                throw new NtfsException(MessageStrings.messageBuilder(
                        "the folder lists \"", listedName, "\" as record ",
                        listedRef & 0xffffffffffffL).append(
                                ", not \"").append(name).append("\"").toString());
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Deletes a name after checking both its record number and its sequence. A leaf entry is
     * simply removed. An entry with a child is overwritten by the largest entry of that child's
     * subtree, the usual B-tree deletion, so the tree stays ordered.
     */
    public final void removeEntry(int sequence, long fileRef, String name) {
        SearchResult result = getEntry(fileRef, name);
        ArrayList path = (ArrayList) result.path;
        ArrayList entries = result.node().children;
        int index = result.index;
        // the sequence number sits in the top 16 bits of the file reference
        int listedSequence = (int) (((IndexEntry) entries.get(index)).fileRef >>> 48);
        if (listedSequence != sequence) {
            Preconditions.reportCorrupt(MessageStrings.messageWithVcn(fileRef,
                    "the folder lists record ", " under another sequence"));
            return;
        }

        Segment leaf = result.node();
        // isRoot() holds for nodes the walk ends at; insertEntry inserts only there, and the block
        // writer sets the child flag only when it is false.
        if (leaf.isRoot()) {
            leaf.children.remove(index);
            markDirty(path);
            // The leaf may now be empty, which shrinkRoot repairs by pulling an entry down from
            // above.
            shrinkRoot(path);
            return;
        }

        RunEntry removedChild = ((IndexEntry) leaf.children.get(index)).child;
        if (removedChild == null) {
            Preconditions.reportMissing("Required value was null.");
            return;
        }

        // replace the removed entry by the largest entry of its left subtree
        IndexEntry largest = removeLast(removedChild);
        // Marked before the replacement, because removeLast already dirtied the subtree nodes but
        // not the nodes on this path.
        markDirty(path);
        if (largest != null) {
            // The replacement keeps removedChild as its link. Every name left in that subtree is
            // smaller than the largest one that was taken out.
            leaf.children.set(index, new IndexEntry(largest.fileRef, largest.key, removedChild));
            // The path is extended with the nodes produced from the left subtree, so shrinkRoot
            // tests the node at the end of that chain rather than the node whose entry was
            // replaced.
            ElementSequence childSeq = Sequences.mapChildren(loadNode(removedChild),
                    new SwitchMapper(this, 1));
            ArrayList newPath = new ArrayList(path.size() + 10);
            newPath.addAll(path);
            Iterator iter = childSeq.iterator();

            while (iter.hasNext()) {
                Object obj = iter.next();
                newPath.add(obj);
            }

            shrinkRoot(newPath);
            return;
        } else {
            // removeLast found no entry anywhere under the link, so the entry and its whole
            // subtree go, and the subtree's blocks are queued for release.
            leaf.children.remove(index);
            freeSubtree(removedChild);
            return;
        }
    }

    /** insertEntry under the name ByteArrayPredicate uses. */
    public final void put(long fileRef, byte[] key) {
        insertEntry(fileRef, key);
    }

    /**
     * Decodes the name from the key itself and inserts in sorted order at the leaf position locate
     * returns. Existing names and walks that do not end at a leaf are reported, not inserted.
     */
    public final void insertEntry(long fileRef, byte[] key) {
        String name = NtfsRecords.readName(key);
        SearchResult result = locate(name);
        if (!result.found) {
            if (!result.node().isRoot()) {
                Preconditions.reportCorrupt(TextFormat.format(
                        "the index walk for \"", name, "\" stopped above a leaf"));
            } else {
                result.node().children.add(result.index, new IndexEntry(fileRef,
                        key, null));
                // Marking the full path makes flushDirty rebuild every ancestor, since each
                // parent's link must point at the child's new node.
                markDirty((ArrayList) result.path);
            }
        } else {
            Preconditions.reportCorrupt(TextFormat.format(
                    "\"", name, "\" already exists"));
        }
    }

    /**
     * Called before a save. An index with no blocks is first pushed into block nodes, and the
     * minimum allocation is raised to 64 blocks.
     */
    public final void prepareForWrite() {
        if (allocation == null) {
            rebuildRoot();
        }
        minSize = Math.max(minSize, 64L);
        root.dirty = true;
    }

    /**
     * Serialises the tree into record, the directory's record bytes. It edits the root, allocation
     * and bitmap attributes in place, and returns the encoded index blocks with the cluster ranges
     * they go to, plus the cluster runs newly taken from clusterMap. Each pass of the loop
     * computes the full plan first and changes record only once all sizes fit.
     */
    public final IndexResult saveToRecord(byte[] record, FreeSpaceBitmap clusterMap) {
        try {
            long sequence = 0L;
            // Little-endian 64-bit value at offset 8 of the record, assembled one byte at a time.
            for (int ix = 0; ix < 8; ix++) {
                sequence |= (record[8 + ix] & 0xffL) << ix * 8;
            }
            lsn = sequence;
            NtfsNonResidentAttribute originalAllocation = allocation;
            // Types 160 and 176 are the allocation and bitmap attributes. An existing allocation
            // is rewritten here only if both attributes sit in this record.
            if (originalAllocation != null && findIndexAttribute(160, record) == null) {
                Preconditions.reportCorrupt(
                        "the folder's index allocation is in an extension record");
                return null;
            }
            if (originalAllocation != null && findIndexAttribute(176, record) == null) {
                Preconditions.reportCorrupt(
                        "the folder's index bitmap is in an extension record");
                return null;
            }
            Segment workingRoot = root;
            // Flushing first turns every dirty loaded node into new nodes with id -2, so the code
            // below has a complete set of nodes to place.
            flushDirty(workingRoot);
            ArrayList workingRootEntries = workingRoot.children;
            if (allowRebuild
                    && !workingRoot.isRoot()
                    && !workingRootEntries.isEmpty()) {
                rebuildRoot();
            }

            while (true) {
                ArrayList originalNodes = new ArrayList();
                // Collected in preorder. The order matters, because it is zipped with the block
                // list in outcome.
                collectTempNodes(originalNodes, workingRoot);
                ArrayList dirtyLoaded = new ArrayList();
                ArrayList loaded = this.dirtyNodes;
                for (int i = 0; i < loaded.size(); i++) {
                    Object item = loaded.get(i);
                    if (((Segment) item).dirty) {
                        dirtyLoaded.add(item);
                    }
                }

                ArrayList dirtyVcns = new ArrayList(CollectionUtils.sizeOrDefault(dirtyLoaded, 10));
                for (int i = 0; i < dirtyLoaded.size(); i++) {
                    Object item = dirtyLoaded.get(i);
                    dirtyVcns.add(Long.valueOf(((Segment) item).id));
                }

                // blocks whose old copies are released by this save
                ArrayList freedVcns = ListUtils.plus(dirtyVcns, this.deferredFree);
                // A tree with no new nodes and no allocation needs no blocks, so only the root
                // attribute is rebuilt.
                boolean noNewNodes = originalNodes.isEmpty();
                byte[] currentBitmap = this.bitmap;
                List newRunVcnLengths = DirectoryKind.EMPTY;
                SaveOutcome outcome;
                if (noNewNodes && originalAllocation == null) {
                    outcome = new SaveOutcome(this, originalNodes,
                            newRunVcnLengths, null, newRunVcnLengths, currentBitmap);
                } else {
                    long currentEnd = originalAllocation != null ? originalAllocation.dataSize : 0L;
                    int nodeCount = originalNodes.size();
                    long indexBlock = this.indexBlockSize;
                    // Despite its name, endVcn counts whole index blocks in the current
                    // allocation. For example, 16384 bytes of 4096-byte blocks gives 4.
                    long endVcn = currentEnd / indexBlock;
                    OpenLongRange candidateRange = Ranges.rangeFrom(endVcn);
                    IterableSequence candidates = new IterableSequence(1, candidateRange);
                    SwitchMapper filter = new SwitchMapper(this, 0);
                    FilteredSequence freeBlocks = new FilteredSequence(candidates, true, filter);
                    if (nodeCount < 0) {
                        Preconditions.reportInvalid(MessageStrings.messageWith(nodeCount,
                                "Requested element count ", " is less than zero."));
                        return null;
                    }

                    // A non-positive count takes nothing. Otherwise up to nodeCount candidates
                    // pass the mode-0 SwitchMapper filter.
                    ElementSequence taken = nodeCount == 0 ? EmptyElementSequence.INSTANCE
                            : (Object) freeBlocks instanceof Takeable ? ((Takeable) (Object) freeBlocks).take(nodeCount)
                            : new LimitedTraversable(freeBlocks, nodeCount);
                    ArrayList newIndexes = new ArrayList();
                    for (Iterator iter = taken.iterator(); iter.hasNext();) {
                        Object item = iter.next();
                        newIndexes.add(item);
                    }

                    // append blocks past the current end when not enough free ones were found
                    long nextBlock = endVcn;
                    while (newIndexes.size() < nodeCount) {
                        newIndexes.add(Long.valueOf(nextBlock));
                        nextBlock += 1L;
                    }

                    // reused counts chosen blocks that lie inside the current allocation. Only the
                    // others add to its size.
                    int newCount = newIndexes.size();
                    int reused;
                    if (newIndexes.isEmpty()) {
                        reused = 0;
                    } else {
                        reused = 0;
                        for (int i = 0; i < newIndexes.size(); i++) {
                            Object item = newIndexes.get(i);
                            // The pre-increment also guards against int overflow, which
                            // throwCountOverflow reports.
                            if (((Number) item).longValue() < endVcn && ++reused < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }

                    // For example, with 4096-byte blocks, 8192 bytes in use and three new nodes of
                    // which one is reused, the size is 2*4096+8192 = 16384, unless minSize*4096 is
                    // larger.
                    long finalSize = Math.max((newCount - reused) * indexBlock + currentEnd,
                            this.minSize * indexBlock);
                    long clusterSize = this.geometry.clusterBytes;
                    long currentInitialized = originalAllocation != null ? originalAllocation.initializedSize : 0L;
                    // Rounds up to a whole cluster. With 4096-byte clusters, 16384 stays 16384 and
                    // 5000 becomes 8192.
                    long targetLength = (finalSize + clusterSize - 1L) / clusterSize * clusterSize;

                    Iterable runs;
                    List existingRunVcnLengths;
                    if (originalAllocation != null && (runs = originalAllocation.runs) != null) {
                        ArrayList pairs = new ArrayList(CollectionUtils.sizeOrDefault(runs, 10));
                        existingRunVcnLengths = pairs;
                        for (DataRun run : (Iterable<DataRun>) runs) {
                            Long lcn = run.lcn;
                            // A run with no LCN has no clusters to extend or write into, so it
                            // stops the save.
                            if (lcn == null) {
                                Preconditions.reportCorrupt(
                                        "the folder's index allocation is sparse");
                                return null;
                            }
                            Long length = run.length;
                            pairs.add(new ValuePair(lcn, length));
                        }
                    } else {
                        existingRunVcnLengths = DirectoryKind.EMPTY;
                    }

                    // Only growth past the initialized size is allocated. The run that follows the
                    // last existing run is preferred, so the new space can join it.
                    if (targetLength > currentInitialized) {
                        ValuePair lastRun = (ValuePair) ListUtils.lastOrNull(existingRunVcnLengths);
                        long preferredLcn;
                        if (lastRun != null) {
                            long start = ((Number) lastRun.first).longValue();
                            preferredLcn = ((Number) lastRun.second).longValue() + start;
                        } else {
                            preferredLcn = -1L;
                        }
                        long growthClusterCount = (targetLength - currentInitialized) / clusterSize;
                        // A null result means clusterMap could not supply the clusters, and the
                        // save fails with its error.
                        newRunVcnLengths = clusterMap.findRange(64, growthClusterCount, preferredLcn);
                        if (newRunVcnLengths == null) {
                            throw clusterMap.allocationFailure(growthClusterCount, "the index");
                        }
                    }

                    // join new runs onto the existing ones where they are contiguous
                    ArrayList mergedRuns = new ArrayList(existingRunVcnLengths);
                    for (qv1 run : (List<qv1>) newRunVcnLengths) {
                        qv1 tail = (qv1) ListUtils.lastOrNull(mergedRuns);
                        if (tail != null) {
                            Object tailLength = tail.second;
                            Object tailStart = tail.first;
                            long start = ((Number) tailStart).longValue();
                            Number length = (Number) tailLength;
                            // A run that starts right where the last one ends is folded into it.
                            // For example, tail (1000, 4) and new run (1004, 2) become (1000, 6).
                            if (length.longValue() + start == ((Number) run.first).longValue()) {
                                int lastIndex = mergedRuns.size() - 1;
                                long previousLength = length.longValue();
                                Long joined = ((Number) run.second).longValue() + previousLength;
                                mergedRuns.set(lastIndex, new ValuePair(tailStart, joined));
                                continue;
                            }
                        }
                        mergedRuns.add(run);
                    }

                    // running start VCN of every run
                    Number runStart = 0L;
                    int runCount = CollectionUtils.sizeOrDefault(mergedRuns, 9);
                    Iterable runStarts;
                    if (runCount == 0) {
                        runStarts = CollectionUtils.singletonListOf(runStart);
                    } else {
                        ArrayList starts = new ArrayList(++runCount);
                        starts.add(runStart);
                        for (int i = 0; i < mergedRuns.size(); i++) {
                            qv1 run = (qv1) mergedRuns.get(i);
                            long previous = runStart.longValue();
                            runStart = ((Number) run.second).longValue() + previous;
                            starts.add(runStart);
                        }
                        runStarts = starts;
                    }

                    // For example, runs (1000, 6) and (2000, 3) give starts 0, 6 and 9. The zip
                    // yields DataRun(0, 6, 1000) and DataRun(6, 3, 2000) and drops the final 9.
                    Iterator startIter = runStarts.iterator();
                    Iterator runIter = mergedRuns.iterator();
                    ArrayList dataRuns = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(runStarts, 10),
                            CollectionUtils.sizeOrDefault(mergedRuns, 10)));
                    while (startIter.hasNext() && runIter.hasNext()) {
                        Object start = startIter.next();
                        qv1 run = (qv1) runIter.next();
                        long startVcn = ((Number) start).longValue();
                        long lcn = ((Number) run.first).longValue();
                        long length = ((Number) run.second).longValue();
                        dataRuns.add(new DataRun(startVcn, length, Long.valueOf(lcn)));
                    }

                    // A fresh $I30 allocation attribute. It spans targetLength in whole clusters,
                    // keeps the old flags, and uses finalSize for both its data and initialized
                    // sizes.
                    NtfsNonResidentAttribute updatedAllocation = new NtfsNonResidentAttribute(160,
                            "$I30", 0,
                            originalAllocation != null ? originalAllocation.flags : 0,
                            0L, targetLength / clusterSize - 1L, targetLength, finalSize, finalSize,
                            dataRuns, 0);
                    int bitmapLength = currentBitmap.length;
                    long blockCount = finalSize / indexBlock;
                    // The bitmap never shrinks. It grows to cover every block, rounded to 8 bytes.
                    // For example, 4 blocks need 1 byte, which is padded to 8.
                    byte[] updatedBitmap = Arrays.copyOf(currentBitmap, Math.max(bitmapLength,
                            NtfsRecords.alignUp((int) ((blockCount + 7L) / 8L), 8)));
                    // Bits are cleared before new ones are set, so a block freed and reused in the
                    // same save ends up marked in use.
                    for (int i = 0; i < freedVcns.size(); i++) {
                        long id = ((Number) freedVcns.get(i)).longValue();
                        // freedVcns hold VCNs, so each is turned back into a block index. For
                        // example, VCN 8 at 512-byte units with 4096-byte blocks is block 1.
                        VolumeHelper.setBit(vcnUnit() * id / indexBlock, false, updatedBitmap);
                    }

                    for (int i = 0; i < newIndexes.size(); i++) {
                        VolumeHelper.setBit(((Number) newIndexes.get(i)).longValue(), true,
                                updatedBitmap);
                    }

                    ArrayList updatedRuns = new ArrayList(CollectionUtils.sizeOrDefault(newIndexes, 10));
                    for (int i = 0; i < newIndexes.size(); i++) {
                        long blockIndex = ((Number) newIndexes.get(i)).longValue();
                        // Block index to VCN. With 4096-byte blocks and clusters the VCN equals
                        // the index. With 8192-byte clusters, vcnUnit is 512 and block 2 becomes
                        // VCN 16.
                        updatedRuns.add(Long.valueOf(blockIndex * indexBlock / vcnUnit()));
                    }

                    outcome = new SaveOutcome(this, originalNodes, updatedRuns,
                            updatedAllocation, newRunVcnLengths, updatedBitmap);
                }

                NtfsNonResidentAttribute plannedAllocation = (NtfsNonResidentAttribute) outcome.rootSpan;
                NtfsIndex updatedRoot = (NtfsIndex) outcome.tree;
                byte[] plannedBitmap = (byte[]) outcome.bitmap;
                RunSpan rootHeaderSpan = EqualityPolicy.getResidentAttribute(record,
                        144, "$I30");
                // Growth of the root attribute. The value offset is read at offset 20 of the
                // attribute, the new value is added, the total is rounded to 8, and the current
                // attribute size is subtracted.
                int additionalBytes = NtfsRecords.alignUp(
                        NtfsRecords.readUnsignedShort(rootHeaderSpan.offset + 20, record)
                                + outcome.buildRecord().length, 8) - rootHeaderSpan.size;
                // The allocation attribute is rewritten only when its data size changes. Its size
                // difference, or its full size if it is new, is added.
                if (plannedAllocation != null) {
                    long plannedSize = plannedAllocation.dataSize;
                    NtfsNonResidentAttribute previous = updatedRoot.allocation;
                    if (plannedSize != (previous != null ? previous.dataSize : -1L)) {
                        RunSpan allocationSpan = findIndexAttribute(160, record);
                        byte[] allocationBytes = outcome.buildIndexRoot();
                        if (allocationBytes == null) {
                            Preconditions.reportMissing("Required value was null.");
                            return null;
                        }
                        additionalBytes += allocationBytes.length - (allocationSpan != null ? allocationSpan.size : 0);
                    }
                }

                // A new bitmap costs a whole resident attribute. An existing one costs only its
                // size difference after 8-byte alignment.
                if (plannedAllocation != null
                        && !Arrays.equals(plannedBitmap, updatedRoot.bitmap)) {
                    RunSpan bitmapSpan = findIndexAttribute(176, record);
                    additionalBytes += bitmapSpan == null
                            ? NtfsRecords.buildResidentAttribute(176, 24, "$I30", plannedBitmap).length
                            : NtfsRecords.alignUp(NtfsRecords.readUnsignedShort(bitmapSpan.offset + 20, record)
                                    + plannedBitmap.length, 8) - bitmapSpan.size;
                }

                // Nothing is written unless every planned change fits in the record's free space
                // at once.
                if (additionalBytes <= EqualityPolicy.getFreeRecordSpace(record)) {
                    ArrayList nodeVcns = ListUtils.zip((ArrayList) outcome.nodes, (List) outcome.vcns);
                    ArrayList blocks = new ArrayList(CollectionUtils.sizeOrDefault(nodeVcns, 10));
                    for (int i = 0; i < nodeVcns.size(); i++) {
                        ValuePair pair = (ValuePair) nodeVcns.get(i);
                        Segment node = (Segment) pair.first;
                        long vcn = ((Number) pair.second).longValue();
                        // Blocks can be placed only in a planned allocation. Without one, any node
                        // left to write is reported missing.
                        if (plannedAllocation != null) {
                            long unit = updatedRoot.vcnUnit();
                            int blockBytes = updatedRoot.indexBlockSize;
                            NtfsSecureFile targetVolume = updatedRoot.volume;
                            long byteOffset = unit * vcn;
                            ArrayList clusters = targetVolume.mapStreamRange(plannedAllocation, byteOffset, blockBytes);
                            NtfsNonResidentAttribute previous = updatedRoot.allocation;
                            byte[] magic = INDEX_MAGIC;
                            // next update sequence number, continuing from the block's old copy
                            int updateSequence;
                            // The update sequence number goes on from the old block's value when
                            // that block lies inside the previous allocation and carries the INDX
                            // magic. A block outside it, or a block with no previous allocation,
                            // starts at 1.
                            if (previous != null) {
                                if (blockBytes + byteOffset > previous.dataSize) {
                                    previous = null;
                                }
                                if (previous != null) {
                                    byte[] oldBlock = targetVolume.readStreamData(previous, byteOffset, blockBytes);
                                    int usaOffset = NtfsRecords.readUnsignedShort(4, oldBlock);
                                    if (Arrays.equals(ArrayUtils.copyOfRange(oldBlock, 0, magic.length), magic)
                                            && usaOffset + 2 <= oldBlock.length) {
                                        updateSequence = NtfsRecords.readUnsignedShort(usaOffset, oldBlock);
                                    } else {
                                        updateSequence = 0;
                                    }
                                    // Wraps from 65535 to 1, so the value 0 is never used.
                                    if (updateSequence < 65535) {
                                        updateSequence++;
                                    } else {
                                        updateSequence = 1;
                                    }
                                } else {
                                    updateSequence = 1;
                                }
                            } else {
                                updateSequence = 1;
                            }

                            byte[] block = new byte[blockBytes];
                            ArrayUtils.copyInto(0, 0, 12, magic, block);
                            // Header layout: update sequence array at offset 40, then at offset 6
                            // one slot per 512-byte sector plus one, then lastUsed at 8 and the
                            // block's own VCN at 16.
                            NtfsRecords.writeShort(block, 4, 40);
                            NtfsRecords.writeShort(block, 6, blockBytes / 512 + 1);
                            NtfsRecords.writeLong(node.lastUsed, 8, block);
                            NtfsRecords.writeLong(vcn, 16, block);
                            byte[] entries = outcome.buildIndexAllocation(node);
                            // Capacity after the header and sequence array. For 4096-byte blocks
                            // that is 9 slots, 18+40 = 58, rounded up to 64, leaving 4032 bytes
                            // for entries.
                            if (entries.length <= blockBytes - NtfsRecords.alignUp((blockBytes / 512 + 1) * 2 + 40, 8)) {
                                int entriesStart = NtfsRecords.alignUp((blockBytes / 512 + 1) * 2 + 40, 8);
                                int relativeStart = entriesStart - 24;
                                // The node header starts at 24, and its offsets are relative to
                                // it. So entries begin at 40 in the 4096-byte example, and the
                                // allocated size is 4072.
                                NtfsRecords.writeInt(block, 24, relativeStart);
                                NtfsRecords.writeInt(block, 28, relativeStart + entries.length);
                                NtfsRecords.writeInt(block, 32, blockBytes - 24);
                                // The child flag at 36 is what readEntries checks against every
                                // entry's own flag.
                                block[36] = (byte) (!node.isRoot() ? 1 : 0);
                                ArrayUtils.copyInto(entriesStart, 0, 12, entries, block);
                                // Puts the sequence number into each sector's last bytes, the
                                // reverse of applyFixups in loadNode. A failure stops the whole
                                // save.
                                if (NtfsRecords.applyUpdateSequence(NtfsRecords.INSTANCE, block, updateSequence)) {
                                    blocks.add(new ValuePair(clusters, block));
                                    continue;
                                }
                                Preconditions.reportCorrupt("an index block's update sequence");
                                return null;
                            }
                            Preconditions.reportCorrupt(MessageStrings.messageWith(entries.length,
                                    "an index node of ", " bytes"));
                            return null;
                        }
                        Preconditions.reportMissing("Required value was null.");
                        return null;
                    }

                    // The root value is replaced only after every block has been built, so an
                    // error above leaves record unchanged.
                    EqualityPolicy.replaceResidentValue(record,
                            EqualityPolicy.getResidentAttribute(record, 144, "$I30"), outcome.buildRecord());
                    if (plannedAllocation != null) {
                        long plannedSize = plannedAllocation.dataSize;
                        NtfsNonResidentAttribute previous = updatedRoot.allocation;
                        if (plannedSize != (previous != null ? previous.dataSize : -1L)) {
                            byte[] allocationBytes = outcome.buildIndexRoot();
                            if (allocationBytes == null) {
                                Preconditions.reportMissing("Required value was null.");
                                return null;
                            }
                            RunSpan allocationSpan = findIndexAttribute(160, record);
                            if (allocationSpan != null) {
                                EqualityPolicy.writeAttributeWithId(record, allocationSpan, allocationBytes);
                            } else {
                                EqualityPolicy.insertAttribute(record, allocationBytes);
                            }
                        }
                    }

                    if (plannedAllocation != null && !Arrays.equals(plannedBitmap, updatedRoot.bitmap)) {
                        RunSpan bitmapSpan = findIndexAttribute(176, record);
                        if (bitmapSpan != null) {
                            EqualityPolicy.replaceResidentValue(record, bitmapSpan, plannedBitmap);
                        } else {
                            EqualityPolicy.insertAttribute(record,
                                    NtfsRecords.buildResidentAttribute(176, 24, "$I30", plannedBitmap));
                        }
                    }
                    return new IndexResult(blocks, (List) outcome.newRuns);
                }

                // The root cannot shrink further once it holds no entries. Otherwise rebuildRoot
                // moves its entries into new block nodes and the next pass sizes the smaller root.
                if (workingRootEntries.isEmpty()) {
                    Preconditions.reportCorrupt(
                            "the folder's record has no room for its index");
                    return null;
                }
                // move the root's entries into index blocks and try again
                rebuildRoot();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Queues a subtree's nodes for release, depth first through the end link and then each entry's
     * link. Nodes that are not cached are read from disk, because their links are needed to reach
     * their descendants.
     */
    public final void freeSubtree(RunEntry child) {
        Segment node = loadNode(child);
        Long id = node.id;
        this.deferredFree.add(id);
        RunEntry lastChild = node.parent;
        if (lastChild != null) {
            freeSubtree(lastChild);
        }

        ArrayList entries = node.children;
        ArrayList links = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            RunEntry link = ((IndexEntry) entries.get(i)).child;
            if (link != null) {
                links.add(link);
            }
        }

        for (int i = 0; i < links.size(); i++) {
            freeSubtree((RunEntry) links.get(i));
        }
    }

    /**
     * Repairs a path whose last node has become an empty leaf. If some node on the path still has
     * entries, one entry is taken from the nearest ancestor that can supply it, the subtree
     * holding the empty leaf is freed, and the entry is re-inserted through insertEntry. If the
     * whole path is empty, the tree collapses to an empty root.
     */
    public final void shrinkRoot(ArrayList path) {
        if (((Segment) ListUtils.last(path)).isRoot()
                && ((Segment) ListUtils.last(path)).children.isEmpty()) {
            boolean anyEntries = false;
            for (int i = 0; i < path.size(); i++) {
                if (!((Segment) path.get(i)).children.isEmpty()) {
                    anyEntries = true;
                    break;
                }
            }

            if (anyEntries) {
                // Walks upward. depth is the child's position on the path, and depth - 1 is its
                // parent.
                for (int depth = path.size() - 1; depth > 0; depth--) {
                    Segment parentNode = (Segment) path.get(depth - 1);
                    ArrayList entries = parentNode.children;
                    int position = 0;
                    int scan = 0;
                    while (true) {
                        if (scan >= entries.size()) {
                            position = -1;
                            break;
                        }
                        RunEntry link = ((IndexEntry) entries.get(scan)).child;
                        scan++;
                        // Matched by identity against the cached node. A result of -1 means the
                        // child hangs from the parent's end link instead.
                        if ((link != null ? link.run : null) == path.get(depth)) {
                            break;
                        }
                        position++;
                    }

                    IndexEntry moved;
                    if (position >= 0) {
                        moved = (IndexEntry) parentNode.children.remove(position);
                    } else {
                        // An end child can only be replaced by the parent's last entry. A parent
                        // with no entries is empty too, so the search moves one level up.
                        moved = (IndexEntry) ListExtensions.removeLastOrNull(parentNode.children);
                        if (moved == null) {
                            continue;
                        }
                    }

                    RunEntry movedChild = moved.child;
                    if (position >= 0) {
                        if (movedChild == null) {
                            Preconditions.reportMissing("Required value was null.");
                            return;
                        }
                        // The removed entry's subtree is the one that held the empty leaf, so it
                        // is freed whole.
                        freeSubtree(movedChild);
                    } else {
                        RunEntry lastChild = parentNode.parent;
                        if (lastChild == null) {
                            Preconditions.reportMissing("Required value was null.");
                            return;
                        }
                        freeSubtree(lastChild);
                        // The old end subtree is dropped, and the moved entry's own subtree
                        // becomes the new end link.
                        parentNode.parent = movedChild;
                    }

                    // re-insert the pulled-down entry so the emptied leaf is filled again
                    markDirty(path.subList(0, depth));
                    // insertEntry requires the walk to end at a leaf. The re-inserted entry
                    // refills the region that lost its leaf, and the method stops after this one
                    // repair.
                    insertEntry(moved.fileRef, moved.key);
                    return;
                }
                return;
            }

            // No entries remain anywhere on the path, so the root becomes a leaf with no link.
            Segment rootNode = this.root;
            RunEntry lastChild = rootNode.parent;
            if (lastChild != null) {
                freeSubtree(lastChild);
            }
            rootNode.parent = null;
            rootNode.dirty = true;
        }
    }

    /**
     * Pushes the root's entries down into new block nodes. A copy is passed because the root's own
     * list is cleared before the result is added back.
     */
    public final void rebuildRoot() {
        Segment rootNode = this.root;
        NodeSplit rebuilt = buildNodes(new ArrayList(rootNode.children), rootNode.parent, this.lsn);
        ArrayList children = rootNode.children;
        children.clear();
        ListExtensions.addAll(children, (List) rebuilt.entries);
        rootNode.parent = (RunEntry) rebuilt.lastChild;
        rootNode.dirty = true;
    }

    /**
     * Builds a new node from the entries and end link, splitting it recursively until every piece
     * fits in one block. The result lists the entries the parent must hold, with the end link the
     * parent should point to. A node that fits returns no entries and a link to itself.
     */
    public final NodeSplit buildNodes(List children, RunEntry child,
                                        long lastUsed) {
        Segment node = new Segment(-2L);
        ListExtensions.addAll(node.children, children);
        node.parent = child;
        node.dirty = true;
        node.lastUsed = lastUsed;
        int blockSize = this.indexBlockSize;
        // The threshold is the block's entry capacity, 4032 bytes for 4096-byte blocks. Fewer than
        // three entries are never split.
        if (node.size() > blockSize - NtfsRecords.alignUp((blockSize / 512 + 1) * 2 + 40, 8) && children.size() >= 3) {
            // split around the entry nearest the middle byte
            int half = node.size() / 2;
            // For example, five 100-byte entries with node.size() 500 give half 250. Adding the
            // third entry would reach 300, so splitAt stops at 2.
            int splitAt = 0;
            for (int running = 0; splitAt < children.size() - 1
                    && ((IndexEntry) children.get(splitAt)).size() + running < half;
                    running += ((IndexEntry) children.get(splitAt)).size(), splitAt++) {
            }

            // Clamping keeps at least one entry on each side of the separator.
            int middle = Ranges.coerceIn(splitAt, 1, children.size() - 2);
            // The separator's old child becomes the left half's end link, because it holds names
            // between the left entries and the separator.
            NodeSplit left = buildNodes(children.subList(0, middle),
                    ((IndexEntry) children.get(middle)).child, lastUsed);
            NodeSplit right = buildNodes(children.subList(middle + 1,
                    children.size()), child, lastUsed);
            List leftEntries = (List) left.entries;
            IndexEntry separator = (IndexEntry) children.get(middle);
            RunEntry leftLink = (RunEntry) left.lastChild;
            // The separator moves up with a link to the left half. Entries promoted by deeper
            // splits on either side are kept in order around it.
            ArrayList merged = ListUtils.plus(
                    ListUtils.plusElement(leftEntries, new IndexEntry(separator.fileRef, separator.key, leftLink)),
                    (List) right.entries);
            RunEntry rightLink = (RunEntry) right.lastChild;
            return new NodeSplit(0, merged, rightLink);
        }
        RunEntry link = new RunEntry(-2L, node);
        return new NodeSplit(0, DirectoryKind.EMPTY, link);
    }

    /**
     * Removes and returns the largest entry of a subtree by following end links down to the
     * rightmost leaf.
     */
    public final IndexEntry removeLast(RunEntry child) {
        Segment node = loadNode(child);
        ArrayList entries = node.children;
        node.dirty = true;
        RunEntry lastChild = node.parent;
        if (lastChild == null) {
            return (IndexEntry) ListExtensions.removeLastOrNull(entries);
        }
        IndexEntry removed = removeLast(lastChild);
        if (removed != null) {
            return removed;
        }
        // The end subtree gave nothing, so this node's last entry is the largest. Its child
        // becomes the new end link, and it returns with no link of its own.
        IndexEntry tail = (IndexEntry) ListExtensions.removeLastOrNull(entries);
        if (tail == null) {
            return null;
        }
        // The emptied end subtree is dropped before being replaced.
        freeSubtree(lastChild);
        node.parent = tail.child;
        return new IndexEntry(tail.fileRef, tail.key, null);
    }

    /**
     * Replaces every dirty cached descendant with fresh nodes from buildNodes, bottom up. Entries
     * promoted by splits are inserted just before the entry that linked the old child, and the
     * node is marked dirty so its own parent is rebuilt as well.
     */
    public final void flushDirty(Segment node) {
        ArrayList kept = new ArrayList();
        ArrayList children = node.children;
        Iterator iter = children.iterator();
        while (iter.hasNext()) {
            IndexEntry entry = (IndexEntry) iter.next();
            RunEntry link = entry.child;
            Segment loaded = link != null ? link.run : null;
            if (loaded != null && loaded.dirty) {
                flushDirty(loaded);
                // The child's list is rebuilt only after its own dirty children have been flushed,
                // so their new links are already in place.
                NodeSplit flushed = buildNodes(loaded.children, loaded.parent, loaded.lastUsed);
                ListExtensions.addAll(kept, (List) flushed.entries);
                kept.add(new IndexEntry(entry.fileRef, entry.key, (RunEntry) flushed.lastChild));
                node.dirty = true;
                continue;
            }
            kept.add(entry);
        }

        RunEntry lastChild = node.parent;
        if (lastChild != null) {
            Segment loaded = lastChild.run;
            if (loaded != null && loaded.dirty) {
                flushDirty(loaded);
                NodeSplit flushed = buildNodes(loaded.children, loaded.parent, loaded.lastUsed);
                ListExtensions.addAll(kept, (List) flushed.entries);
                node.parent = (RunEntry) flushed.lastChild;
                node.dirty = true;
            }
        }

        // The list is changed only after iteration ends, which avoids modifying it while its
        // iterator is in use.
        children.clear();
        ListExtensions.addAll(children, kept);
    }

    /**
     * Adds, parent before child, every node below node whose id is -2. Only cached links are
     * followed, so nodes never loaded are skipped.
     */
    public static final void collectTempNodes(ArrayList result, Segment node) {
        ArrayList children = node.children;
        ArrayList links = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            RunEntry link = ((IndexEntry) children.get(i)).child;
            if (link != null) {
                links.add(link);
            }
        }

        RunEntry lastChild = node.parent;
        ArrayList allLinks = ListUtils.plus(links,
                lastChild != null ? CollectionUtils.singletonListOf(lastChild) : DirectoryKind.EMPTY);
        for (int i = 0; i < allLinks.size(); i++) {
            Segment loaded = ((RunEntry) allLinks.get(i)).run;
            if (loaded == null) {
                continue;
            }
            // nodes built in memory carry the id -2 until they get a block
            if (loaded.id == -2L) {
                result.add(loaded);
            }
            collectTempNodes(result, loaded);
        }
    }

    /**
     * Returns the cached node if present. Otherwise it reads the block at the link's VCN, checks
     * its bounds, its bitmap bit, its magic, its update sequence and the VCN recorded inside it,
     * then parses it and caches it on the link and in dirtyNodes.
     */
    public final Segment loadNode(RunEntry child) {
        try {
            Segment cached = child.run;
            if (cached != null) {
                return cached;
            }
            long vcn = child.startVcn;
            NtfsNonResidentAttribute source = this.allocation;
            if (source == null) {
                throw new NtfsException(TextFormat.formatWithValue(vcn,
                        "a small $I30 points at block "));
            }
            if (vcn >= 0L) {
                long blockBytes = this.indexBlockSize;
                // The whole block must lie inside the data size. For example, 16384 bytes with
                // 4096-byte blocks and units allows VCNs 0 to 3.
                if (vcn <= (source.dataSize - blockBytes) / vcnUnit()) {
                    if (VolumeHelper.isBitSet(vcnUnit() * vcn / blockBytes, this.bitmap)) {
                        byte[] block = this.volume.readStreamData(source,
                                vcnUnit() * vcn, this.indexBlockSize);
                        byte[] magic = INDEX_MAGIC;
                        if (Arrays.equals(ArrayUtils.copyOfRange(block, 0, magic.length), magic)) {
                            if (NtfsRecords.applyFixups(block)) {
                                if (ByteReader.read(16, 8, false, block) == vcn) {
                                    Segment node = new Segment(vcn);
                                    node.lastUsed = ByteReader.read(8, 8, false, block);
                                    readEntries(block, 24, this.indexBlockSize, node);
                                    // Caching on the link means later walks reuse this node, and
                                    // any edits made to it survive until the save.
                                    child.run = node;
                                    this.dirtyNodes.add(node);
                                    return node;
                                }
                                Preconditions.reportCorrupt(MessageStrings.messageWithVcn(vcn,
                                        "$I30 block at VCN ", " names another VCN"));
                                return null;
                            }
                            Preconditions.reportCorrupt(MessageStrings.messageWithVcn(vcn,
                                    "$I30 block at VCN ", " is torn"));
                            return null;
                        }
                        Preconditions.reportCorrupt(MessageStrings.messageWithVcn(vcn,
                                "$I30 VCN ", " has no INDX magic"));
                        return null;
                    }
                    Preconditions.reportCorrupt(MessageStrings.messageWithVcn(vcn,
                            "$I30 block at VCN ", " is not marked in use"));
                    return null;
                }
            }
            Preconditions.reportCorrupt(MessageStrings.messageWithVcn(vcn,
                    "$I30 VCN ", " past the allocation"));
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Parses the node header at start. Its entry offset and end are relative to start, and bit 1
     * of its flags means entries carry child links. It then reads 16-byte entry headers, with the
     * reference at 0, length at 8, key length at 10 and flags at 12, until it reaches the entry
     * flagged as last.
     */
    public static void readEntries(byte[] block, int start, int end,
            Segment node) {
        int entryOffset = (int) ByteReader.read(start, 4, false, block) + start;
        int entriesEnd = (int) ByteReader.read(start + 4, 4, false, block) + start;
        int nodeHasChildren = (block[start + 12] & 1) != 0 ? 1 : 0;
        // Entries must begin after the 16-byte node header and end within the block.
        if (entryOffset >= start + 16 && entriesEnd <= end && entryOffset <= entriesEnd) {
            while (true) {
                int keyStart = entryOffset + 16;
                if (keyStart > entriesEnd) {
                    break;
                }
                int entryLength = (int) ByteReader.read(entryOffset + 8, 2, false, block);
                int keyLength = (int) ByteReader.read(entryOffset + 10, 2, false, block);
                int flags = (int) ByteReader.read(entryOffset + 12, 2, false, block);
                int hasChild = (flags & 1) != 0 ? 1 : 0;
                // Every entry must agree with the node about having children, or mixed leaf and
                // branch entries would break locate.
                if (hasChild != nodeHasChildren) {
                    Preconditions.reportCorrupt(MessageStrings.messageWith(entryOffset,
                            "index entry at ", " disagrees with its node about children"));
                    return;
                }

                // A zero or too-short length is rejected by the key check. With entryLength 0 the
                // key limit becomes -16, so any key length exceeds it.
                int maxKeyLength = entryLength - 16 - (hasChild != 0 ? 8 : 0);
                if (entryLength % 8 != 0 || entryOffset + entryLength > entriesEnd || keyLength > maxKeyLength) {
                    Preconditions.reportCorrupt(MessageStrings.withNumber("index entry at ", entryOffset));
                    return;
                }

                RunEntry link = null;
                if (hasChild != 0) {
                    // The child VCN occupies the entry's last 8 bytes.
                    link = new RunEntry(ByteReader.read(entryOffset + entryLength - 8, 8, false, block), null);
                }
                // the last entry only carries the link to the rightmost child
                if ((flags & 2) != 0) {
                    node.parent = link;
                    return;
                }

                byte[] key = ArrayUtils.copyOfRange(block, keyStart, keyLength + keyStart);
                node.children.add(new IndexEntry(ByteReader.read(entryOffset, 8, false, block), key, link));
                entryOffset += entryLength;
            }
            Preconditions.reportCorrupt("index node has no last entry");
            return;
        }
        Preconditions.reportCorrupt("index node overruns its block");
    }

    /**
     * Size of one VCN step. Clusters when blocks are at least a cluster, otherwise 512 bytes. For
     * example, 4096-byte blocks with 8192-byte clusters give 512, so one block spans 8 VCNs.
     */
    public final long vcnUnit() {
        long blockBytes = this.indexBlockSize;
        long clusterBytes = this.geometry.clusterBytes;
        if (blockBytes >= clusterBytes) {
            return clusterBytes;
        }
        return 512L;
    }

    /**
     * Prepares a full rebuild: loads every node of the tree and marks each one dirty, so the next
     * saveToRecord rewrites the whole index as fresh nodes and releases the old blocks.
     */
    public final void clear() {
        ArrayList pending = new ArrayList();
        pending.add(root);
        while (!pending.isEmpty()) {
            Segment node = (Segment) pending.remove(pending.size() - 1);
            node.dirty = true;
            ArrayList links = new ArrayList();
            for (Object item : node.children) {
                RunEntry link = ((IndexEntry) item).child;
                if (link != null) {
                    links.add(link);
                }
            }
            if (node.parent != null) {
                links.add(node.parent);
            }
            for (Object link : links) {
                Segment child = loadNode((RunEntry) link);
                if (child != null) {
                    pending.add(child);
                }
            }
        }
    }

    public static void markDirty(List nodes) {
        Iterator iter = nodes.iterator();
        while (iter.hasNext()) {
            ((Segment) iter.next()).dirty = true;
        }
    }

    /**
     * Finds the single attribute of the given type named $I30 among the record's attributes, or
     * returns null when there is none.
     */
    public static RunSpan findIndexAttribute(int type, byte[] record) {
        ArrayList attributes = EqualityPolicy.listAttributes(record);
        boolean found = false;
        RunSpan match = null;
        for (int i = 0; i < attributes.size(); i++) {
            RunSpan span = (RunSpan) attributes.get(i);
            if (span.entryType != type || !span.name.equals("$I30")) {
                continue;
            }
            // more than one match counts as none
            if (found) {
                return null;
            }
            found = true;
            match = span;
        }
        return match;
    }

    /**
     * Throws thrown unchanged, with checked exceptions passing through via an unchecked cast. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byte[] magic = "INDX".getBytes(TextCharsets.US_ASCII);
        INDEX_MAGIC = magic;
    }
}
