/*
 * Value key for an NTFS record: a record number plus a sequence, equal only when both match.
 */
package unnamed;

public class NtfsNodeId {
    public final long recordNumber;
    public final int sequence;

    /**
     * Takes sequence first and record second, the reverse of the field order.
     */
    public NtfsNodeId(final int sequence, final long record) {
        this.recordNumber = record;
        this.sequence = sequence;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NtfsNodeId other)) {
            return false;
        }
        return this.recordNumber == other.recordNumber && this.sequence == other.sequence;
    }

    @Override
    public final int hashCode() {
        // Record hash times 31 plus the sequence hash; for example, record 5 and sequence 1 give 5
        // * 31 + 1 = 156.
        return (Long.hashCode(this.recordNumber) * 31 + Integer.hashCode(this.sequence));
    }

    @Override
    public final String toString() {
        return HashingUtils.builderWithLongInt("NtfsNodeId(record=", this.recordNumber, ", sequence=", this.sequence)
                .append(")").toString();
    }
}
