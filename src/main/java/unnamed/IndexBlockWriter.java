/*
 * Serializes an NTFS directory index into attribute bytes and, in a separate use of the same
 * fields, builds an Engine. The six-argument constructor stores the index, its blocks, their VCNs
 * and the optional non-resident allocation, and it zips blocks with VCNs into vcnFor. buildRecord
 * serializes the root node through buildIndexAllocation, which calls resolveVcn for the VCN of
 * each child and parent block. buildIndexRoot turns the allocation's runs into a $I30 attribute on
 * its own. get casts every field to a provider, so it works only on an instance whose fields were
 * filled with providers, not on one built by the six-argument constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/// Serializes an [NtfsIndex] node into the raw bytes of a directory's `$INDEX_ROOT` and
/// `$INDEX_ALLOCATION` attributes.
///
/// The same fields also hold the providers that [get] reads to build an [Engine].
///
/// @property header the [NtfsIndex] being serialized
/// @property layout the index blocks, paired with [vcns] to build [vcnFor]
/// @property vcns the VCN of each block in [layout]
/// @property allocation the non-resident attribute that [buildIndexRoot] serializes, or null
/// @property vcnFor maps each block [Segment] to its assigned VCN
public class IndexBlockWriter implements Bindable
{
    public Object allocation;
    public Object residentIndex;
    public Object rawIndexAttributes;
    public Object layout;
    public Object header;
    public Object vcns;
    public Object vcnFor;



    /// Serializes the entries of [segment], ending with the block's sentinel entry.
    public byte[] buildIndexAllocation(Segment segment) {
        // The buffer size comes from segment.sizeInBytes, which must already cover every entry,
        // the child VCN tails and the sentinel, because each entry advances runStart by its own
        // sizeInBytes.
        byte[] bytes = new byte[segment.sizeInBytes()];
        Iterator<IndexEntry> iterator = segment.children.iterator();

        int runStart = 0;
        while (iterator.hasNext()) {
            IndexEntry indexEntry = iterator.next();
            byte[] indexEntryBytes = IndexRecordBuilder.buildIndexRecord(indexEntry.fileReference, indexEntry.content);
            CopyHelpers.copyBytes(runStart, 0, 12, indexEntryBytes, bytes);

            // If this entry carries a child block, write the child's resolved VCN as the entry tail.
            RunEntry childRef = indexEntry.child;
            if (childRef != null) {
                // The entry grows by 8 bytes so the child VCN fits as its last 8 bytes, e.g. a
                // 40-byte record becomes 48 with the VCN at runStart + 40.
                int indexEntryTailLength = indexEntryBytes.length + 8;
                NtfsRecords.writeShort(bytes, runStart + 8, indexEntryTailLength);
                // Offset 8 is the NTFS entry length and offset 12 its flags; flag 1 marks an entry
                // that has a sub-node.
                NtfsRecords.writeShort(bytes, runStart + 12, 1);
                NtfsRecords.writeLong(resolveVcn(childRef), runStart + indexEntryTailLength - 8, bytes);
            }

            runStart += indexEntry.sizeInBytes();
        }

        // Last nodeHeader (the block's sentinel entry).
        int sentinelLength = segment.parent != null ? 24 : 16;
        NtfsRecords.writeShort(bytes, runStart + 8, sentinelLength);

        int hasReference = segment.parent != null ? 1 : 0;
        // Flag 2 marks the last entry, and flag 1 is added when a sub-node exists, giving 3.
        NtfsRecords.writeShort(bytes, runStart + 12, hasReference | 2);

        // With a [parent] reference, the sentinel entry ends with its resolved VCN.
        RunEntry parentRef = segment.parent;
        if (parentRef != null) {
            NtfsRecords.writeLong(resolveVcn(parentRef), runStart + 16, bytes);
        }

        return bytes;
    }

    public byte[] buildIndexRoot() {
        byte[] runList;
        NtfsNonResidentAttribute ntfsNonResidentAttribute = (NtfsNonResidentAttribute) this.allocation;
        // With no non-resident allocation there is nothing to serialize, and null is returned.
        if (ntfsNonResidentAttribute != null) {
            NtfsRecords ntfsRecords = NtfsRecords.INSTANCE;
            List<DataRun> list = ntfsNonResidentAttribute.runs;
            // Each raw run becomes a ClusterRun2 with the same length and LCN; the LCN is a Long
            // and may be null.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            Iterator<DataRun> it = list.iterator();
            while (it.hasNext()) {
                DataRun next = it.next();
                Long l = next.lcn;
                arrayList.add(new ClusterRun2(next.length, l));
            }
            // Attribute type 160 is the NTFS $INDEX_ALLOCATION type, here named $I30; the sizes
            // and last VCN are passed through unchanged, with a starting VCN of 0.
            runList = NtfsRecords.buildAttributeList(160, new NonResidentStream(arrayList, ntfsNonResidentAttribute.allocatedSize, ntfsNonResidentAttribute.realSize, ntfsNonResidentAttribute.initializedSize, ntfsNonResidentAttribute.lastVcn, 0L), "$I30", 0, null, 24);
        } else {
            runList = null;
        }
        return runList;
    }

    public byte[] buildRecord() {
        NtfsIndex ntfsIndex = (NtfsIndex) this.header;
        // The root node is serialized first because its length fixes the record size: 32 header
        // bytes plus the node.
        byte[] indexAllocation = buildIndexAllocation(ntfsIndex.root);
        byte[] record = new byte[indexAllocation.length + 32];
        CopyHelpers.copyRange(0, 0, 16, ntfsIndex.rootHeader, record);
        // The node header starts at byte 16, so the entries offset is 16 and both sizes are the
        // node length plus 16, e.g. a 100-byte node gives 116 for each.
        NtfsRecords.writeInt(record, 16, 16);
        NtfsRecords.writeInt(record, 20, indexAllocation.length + 16);
        NtfsRecords.writeInt(record, 24, indexAllocation.length + 16);
        // In NTFS, byte 28 holds the node flags, and 1 marks an index that has child blocks.
        record[28] = (byte) (!ntfsIndex.root.isRoot() ? 1 : 0);
        CopyHelpers.copyBytes(32, 0, 12, indexAllocation, record);
        return record;
    }

    public long resolveVcn(RunEntry runEntry) {

        // A VCN assigned in vcnFor takes precedence over the startVcn stored in the entry.
        Segment block = runEntry.run;
        if(block  != null){
            Long vcn = (Long) ((Map) this.vcnFor).get(block);
            if (vcn != null) {
                return vcn;
            }
        }
        long j = runEntry.startVcn;
        // -2 marks a block that has not been given a VCN yet.
        final boolean isNew = j == -2;
        if(!isNew){
            return j;
        }
        Preconditions.failUnexpected("a new index block without a VCN");
        return 0;
    }


    @Override
    public Object get() {
        // Each field is cast to a provider and read in the order the Engine constructor takes its
        // arguments; the size budget 10 and the eviction policy 7 are fixed here.
        Context applicationContext = (Context) ((Provider) this.layout).get();
        return new Engine(applicationContext, (TransportBackendRegistry) ((Provider) this.vcns).get(), (Dependency) ((Provider) this.allocation).get(), (EmojiCache) ((CryptoHolder) this.rawIndexAttributes).get(), (Executor) ((Provider) this.residentIndex).get(), (Dependency) ((Provider) this.vcnFor).get(), new SizeBudget(10), new EvictionPolicy(7), (Dependency) ((Provider) this.header).get());

    }



    public IndexBlockWriter(NtfsIndex ntfsIndex, ArrayList arrayList, List vcns, NtfsNonResidentAttribute ntfsNonResidentAttribute, List indexEntries, byte[] residentIndex) {
        this.header = ntfsIndex;
        this.layout = arrayList;
        this.vcns = vcns;
        this.allocation = ntfsNonResidentAttribute;
        this.rawIndexAttributes = indexEntries;
        this.residentIndex = residentIndex;
        // Blocks and VCNs are paired by position, so arrayList and vcns must line up index for
        // index.
        this.vcnFor = AppUtilsKt.pairsToMap(ListUtils.zip(arrayList, vcns));
    }

    public IndexBlockWriter() {}
}
