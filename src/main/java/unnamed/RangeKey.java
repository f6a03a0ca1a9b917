/*
 * One NTFS log operation as the client data of a $LogFile record states it (the 40-byte
 * NTFS_LOG_RECORD_HEADER and the data after it): redo and undo opcodes (also start and end, the
 * pair the "usual" check compares), the target LCN and VCN of the page, the 512-byte block index
 * in the cluster, the record offset and attribute offset the operation works at, the redo and
 * undo data, and the record's LSN. RecordEntry is this under the name the log walk builds it by.
 */
package unnamed;

public class RangeKey {
    public final int redoOp;
    public final int undoOp;
    public final Integer start;
    public final Integer end;
    public final long targetLcn;
    public final long targetVcn;
    public final int clusterIndex;
    public final int recordOffset;
    public final int attrOffset;
    public final byte[] redoData;
    public final byte[] undoData;
    public final long lsn;

    public RangeKey(int redoOp, int undoOp, long targetLcn, long targetVcn, int clusterIndex, int recordOffset,
                    int attrOffset, byte[] redoData, byte[] undoData, long lsn) {
        this.redoOp = redoOp;
        this.undoOp = undoOp;
        this.start = redoOp;
        this.end = undoOp;
        this.targetLcn = targetLcn;
        this.targetVcn = targetVcn;
        this.clusterIndex = clusterIndex;
        this.recordOffset = recordOffset;
        this.attrOffset = attrOffset;
        this.redoData = redoData;
        this.undoData = undoData;
        this.lsn = lsn;
    }

    @Override
    public String toString() {
        return "LogTarget(redo=" + this.redoOp + ", undo=" + this.undoOp + ", lcn=" + this.targetLcn + ", vcn="
                + this.targetVcn + ", lsn=" + this.lsn + ")";
    }
}
