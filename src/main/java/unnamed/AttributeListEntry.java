/*
 * One entry of an NTFS $ATTRIBUTE_LIST: the attribute type, its name ("" when unnamed), the first
 * VCN it holds, the file record that holds it with that record's sequence number, and the
 * attribute id. Value equality over all six.
 */
package unnamed;

import java.util.Objects;

public final class AttributeListEntry {
    public final int type;
    public final String name;
    public final long lowVcn;
    public final long recordNumber;
    public final int sequence;
    public final int attributeId;

    public AttributeListEntry(int type, String name, long lowVcn, long recordNumber, int sequence, int attributeId) {
        this.type = type;
        this.name = name;
        this.lowVcn = lowVcn;
        this.recordNumber = recordNumber;
        this.sequence = sequence;
        this.attributeId = attributeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttributeListEntry)) {
            return false;
        }
        AttributeListEntry other = (AttributeListEntry) obj;
        return type == other.type && name.equals(other.name) && lowVcn == other.lowVcn && recordNumber == other.recordNumber
                && sequence == other.sequence && attributeId == other.attributeId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, lowVcn, recordNumber, sequence, attributeId);
    }

    @Override
    public String toString() {
        return "AttributeListEntry(type=" + type + ", name=" + name + ", lowVcn=" + lowVcn + ", recordNumber=" + recordNumber
                + ", sequence=" + sequence + ", attributeId=" + attributeId + ")";
    }
}
