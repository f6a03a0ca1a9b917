/*
 * A parsed NTFS file record (an MFT entry): its number, header flags (1 in use, 2 directory),
 * sequence number, hard-link count, the base record it extends (0 for a base record) and its
 * attributes in record order, each a ResourceEntry or an NtfsNonResidentAttribute.
 */
package unnamed;

import java.util.ArrayList;

public final class NtfsFileRecord implements MftRecord {
    /** The "FILE" magic at the start of every file record. */
    public static final byte[] FILE_SIGNATURE = NtfsRecords.FILE_SIGNATURE;
    public static final byte[] SIGNATURE = FILE_SIGNATURE;

    public final long recordNumber;
    /** The record number under the name some files use. */
    public final long number;
    public final int flags;
    public final int sequenceNumber;
    public final int sequence;
    public final int linkCount;
    public final long baseRecord;
    public final int baseSequence;
    public final ArrayList attributes;

    public NtfsFileRecord(long recordNumber, int flags, int sequenceNumber, int linkCount, long baseRecord,
                          int baseSequence, ArrayList attributes) {
        this.recordNumber = recordNumber;
        this.number = recordNumber;
        this.flags = flags;
        this.sequenceNumber = sequenceNumber;
        this.sequence = sequenceNumber;
        this.linkCount = linkCount;
        this.baseRecord = baseRecord;
        this.baseSequence = baseSequence;
        this.attributes = attributes;
    }

    public final boolean isInUse() {
        return (this.flags & 1) != 0;
    }

    public final boolean isDirectory() {
        return (this.flags & 2) != 0;
    }

    /**
     * True for an extension record: it belongs to another base record and is no file of its own.
     */
    public final boolean isDeleted() {
        return this.baseRecord != 0L;
    }

    /** The file reference of this record: sequence in the top 16 bits, record number below. */
    public final long reference() {
        return NtfsRecords.fileReference(this.sequenceNumber, this.recordNumber);
    }

    /** The attributes of the given type whose name equals name ("" for unnamed), in record order. */
    public final ArrayList findAttributes(String name, int type) {
        ArrayList found = new ArrayList();
        for (Object item : this.attributes) {
            NtfsAttribute attribute = (NtfsAttribute) item;
            if (attribute.getType() == type && attribute.getName().equals(name)) {
                found.add(attribute);
            }
        }
        return found;
    }

    public final ArrayList findAttribute(String name, int type) {
        return findAttributes(name, type);
    }

    public final ArrayList attributesNamed(String name, int type) {
        return findAttributes(name, type);
    }

    public final ArrayList attributes(String name, int type) {
        return findAttributes(name, type);
    }

    /** A copy of this record with its attribute list replaced, as after merging an attribute list. */
    public final NtfsFileRecord withAttributes(ArrayList attributes) {
        return new NtfsFileRecord(this.recordNumber, this.flags, this.sequenceNumber, this.linkCount, this.baseRecord,
                this.baseSequence, attributes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NtfsFileRecord)) {
            return false;
        }
        NtfsFileRecord that = (NtfsFileRecord) other;
        return this.recordNumber == that.recordNumber && this.flags == that.flags
                && this.sequenceNumber == that.sequenceNumber && this.linkCount == that.linkCount
                && this.baseRecord == that.baseRecord && this.baseSequence == that.baseSequence
                && this.attributes.equals(that.attributes);
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.recordNumber);
        hash = hash * 31 + Integer.hashCode(this.flags);
        hash = hash * 31 + Integer.hashCode(this.sequenceNumber);
        hash = hash * 31 + Integer.hashCode(this.linkCount);
        hash = hash * 31 + Long.hashCode(this.baseRecord);
        hash = hash * 31 + Integer.hashCode(this.baseSequence);
        return hash * 31 + this.attributes.hashCode();
    }

    @Override
    public final String toString() {
        return "FileRecord(recordNumber=" + this.recordNumber + ", flags=" + this.flags + ", sequenceNumber="
                + this.sequenceNumber + ", linkCount=" + this.linkCount + ", baseRecord=" + this.baseRecord
                + ", baseSequence=" + this.baseSequence + ", attributes=" + this.attributes + ")";
    }
}
