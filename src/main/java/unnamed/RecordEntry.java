/*
 * RangeKey (one parsed NTFS log operation) under the name the log walk builds it by.
 */
package unnamed;

public final class RecordEntry extends RangeKey {
    public RecordEntry(int redoOp, int undoOp, long targetLcn, long targetVcn, int clusterIndex, int recordOffset,
                       int attrOffset, byte[] redoData, byte[] undoData, long lsn) {
        super(redoOp, undoOp, targetLcn, targetVcn, clusterIndex, recordOffset, attrOffset, redoData, undoData, lsn);
    }
}
