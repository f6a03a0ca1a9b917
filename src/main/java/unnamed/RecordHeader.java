/*
 * The header values NtfsRecords.buildRecord writes into a new file record: its record number,
 * sequence number, flags (1 in use, 2 directory, 4 in $Extend, 8 view index) and hard-link count.
 */
package unnamed;

/**
 * Immutable value holder compared by value: two headers are equal only when all four ints match,
 * and hashCode mixes the same four fields in the same order, so equal headers always hash alike.
 */
public final class RecordHeader {
    public final int recordNumber;
    public final int sequenceNumber;
    public final int flags;
    public final int linkCount;

    public RecordHeader(int recordNumber, int sequenceNumber, int flags, int linkCount) {
        this.recordNumber = recordNumber;
        this.sequenceNumber = sequenceNumber;
        this.flags = flags;
        this.linkCount = linkCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false rather than failing
        // on the cast.
        if (!(other instanceof RecordHeader)) {
            return false;
        }
        RecordHeader that = (RecordHeader) other;
        return this.recordNumber == that.recordNumber && this.sequenceNumber == that.sequenceNumber
                && this.flags == that.flags && this.linkCount == that.linkCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, so order matters: (recordNumber 1, sequenceNumber
        // 2, flags 0, linkCount 1) gives ((1*31+2)*31+0)*31+1 = 31714, while swapping the first
        // two values gives a different hash.
        return ((Integer.hashCode(this.recordNumber) * 31 + Integer.hashCode(this.sequenceNumber)) * 31
                + Integer.hashCode(this.flags)) * 31 + Integer.hashCode(this.linkCount);
    }

    @Override
    public final String toString() {
        return "RecordHeader(recordNumber=" + this.recordNumber + ", sequenceNumber=" + this.sequenceNumber
                + ", flags=" + this.flags + ", linkCount=" + this.linkCount + ")";
    }
}
