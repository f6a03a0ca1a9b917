/*
 * An NTFS record key (an NtfsNodeId: record number and sequence) under the name the
 * "record:sequence" parser builds it by; the constructor takes the sequence first.
 */
package unnamed;

public final class SegmentId extends NtfsNodeId {
    public SegmentId(int sequence, long record) {
        super(sequence, record);
    }
}
