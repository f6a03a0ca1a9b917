/*
 * A file record slot taken in $MFT for a new entry: its record number (index), the sequence number
 * the slot had, the log sequence number to stamp, and the buffer of the record as read.
 */
package unnamed;

public final class MftSlot {
    public final long index;
    public final long recordNumber;
    public final int sequenceNumber;
    public final long logSequence;
    public final byte[] buffer;
    /** sequenceNumber under the name the directory builder reads (the update sequence it advances). */
    public final int updateSequence;

    public MftSlot(long index, int sequenceNumber, long logSequence, byte[] buffer) {
        this.index = index;
        this.recordNumber = index;
        this.sequenceNumber = sequenceNumber;
        this.logSequence = logSequence;
        this.buffer = buffer;
        this.updateSequence = sequenceNumber;
    }
}
