/*
 * A file record image ready to be written: the record number, its bytes without fixups, and the
 * index blocks (placements and bytes) that must reach the disk before it, such as the blocks of a
 * folder index saved into this record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment {
    public final long recordNumber;
    public final byte[] bytes;
    /** ValuePair(List of NtfsPlacement, byte[]) for each index block to write first. */
    public final List blocks;

    public RecordFragment(long recordNumber, byte[] bytes, List blocks) {
        this.recordNumber = recordNumber;
        this.bytes = bytes;
        this.blocks = blocks;
    }

    public RecordFragment(long recordNumber, byte[] bytes) {
        this(recordNumber, bytes, new ArrayList());
    }

    @Override
    public String toString() {
        return "RecordFragment(record=" + this.recordNumber + ", blocks=" + this.blocks.size() + ")";
    }
}
