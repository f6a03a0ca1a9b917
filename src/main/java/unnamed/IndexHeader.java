/*
 * The fixed part of an NTFS $INDEX_ROOT value: the indexed attribute type (0x30 for $I30 names,
 * 0 for view indexes such as $SDH/$SII), the collation rule, the index block size in bytes and
 * the clusters (or 512-byte blocks) per index block. The index buffer builder writes them at
 * offsets 0, 4, 8 and 12, under the names signature, updateSequenceOffset, updateSequenceCount and
 * nodeType.
 */
package unnamed;

public final class IndexHeader {
    public final int attributeType;
    public final int collationRule;
    public final int indexBlockSize;
    public final int clustersPerBlock;

    public final int signature;
    public final int updateSequenceOffset;
    public final int updateSequenceCount;
    public final int nodeType;

    public IndexHeader(int attributeType, int collationRule, int indexBlockSize, int clustersPerBlock) {
        this.attributeType = attributeType;
        this.collationRule = collationRule;
        this.indexBlockSize = indexBlockSize;
        this.clustersPerBlock = clustersPerBlock;
        this.signature = attributeType;
        this.updateSequenceOffset = collationRule;
        this.updateSequenceCount = indexBlockSize;
        this.nodeType = clustersPerBlock;
    }
}
