/*
 * One NTFS log operation ready for replay, parsed from a collected $LogFile record's client data
 * (the 40-byte NTFS_LOG_RECORD_HEADER and what follows): the redo opcode (opcode) and the undo
 * opcode, the redo data (data) and the undo data (alternateData), the record offset and attribute
 * offset the operation works at, the 512-byte block in the cluster (sector), the target VCN
 * (clusterIndex), the LCNs of the page (clusters), the open attribute slot (targetAttribute,
 * also slot) and the record it came from. LogEntry is this
 * under the name the replay driver reads it by.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public class LogOperation {
    /** DeleteDirtyClusters: its redo data lists LCN ranges (LCN, count; 16 bytes each). */
    public static final int DELETE_DIRTY_CLUSTERS = 10;
    /**
     * Opcodes that carry nothing to replay: Noop, ForgetTransaction and the table dumps of a
     * checkpoint.
     */
    public static final Set SKIPPED_OPCODES = Collections.unmodifiableSet(new java.util.LinkedHashSet(
            java.util.Arrays.asList(0, 27, 28, 29, 30, 31, 32)));

    public final LogRecord record;
    public final int opcode;
    public final int undoOpcode;
    public final byte[] data;
    public final byte[] alternateData;
    public final int targetAttribute;
    /** targetAttribute (the open attribute table slot) under the name the replay driver reads. */
    public final int slot;
    public final int recordOffset;
    public final int attrOffset;
    public final int sector;
    public final long clusterIndex;
    public final long[] clusters;

    public LogOperation(LogRecord record, int opcode, int undoOpcode, byte[] data, byte[] alternateData, int targetAttribute,
                        int recordOffset, int attrOffset, int sector, long clusterIndex, long[] clusters) {
        this.record = record;
        this.opcode = opcode;
        this.undoOpcode = undoOpcode;
        this.data = data;
        this.alternateData = alternateData;
        this.targetAttribute = targetAttribute;
        this.slot = targetAttribute;
        this.recordOffset = recordOffset;
        this.attrOffset = attrOffset;
        this.sector = sector;
        this.clusterIndex = clusterIndex;
        this.clusters = clusters;
    }

    /** Parses record's client data; null when it is too short or a length points outside it. */
    public static LogOperation parse(LogRecord record) {
        byte[] bytes = record.bytes;
        if (bytes.length < 32) {
            return null;
        }
        int redoOffset = (int) LeBytes.read(4, 2, false, bytes);
        int redoLength = (int) LeBytes.read(6, 2, false, bytes);
        int undoOffset = (int) LeBytes.read(8, 2, false, bytes);
        int undoLength = (int) LeBytes.read(10, 2, false, bytes);
        int lcnCount = (int) LeBytes.read(14, 2, false, bytes);
        if (redoOffset + redoLength > bytes.length || undoOffset + undoLength > bytes.length
                || 32 + lcnCount * 8L > bytes.length) {
            return null;
        }
        long[] lcns = new long[lcnCount];
        for (int i = 0; i < lcnCount; i++) {
            lcns[i] = LeBytes.read(32 + i * 8, 8, false, bytes);
        }
        return new LogOperation(record,
                (int) LeBytes.read(0, 2, false, bytes),
                (int) LeBytes.read(2, 2, false, bytes),
                ArrayUtils.copyRange(bytes, redoOffset, redoOffset + redoLength),
                ArrayUtils.copyRange(bytes, undoOffset, undoOffset + undoLength),
                (int) LeBytes.read(12, 2, false, bytes),
                (int) LeBytes.read(16, 2, false, bytes),
                (int) LeBytes.read(18, 2, false, bytes),
                (int) LeBytes.read(20, 2, false, bytes),
                LeBytes.read(24, 8, false, bytes),
                lcns);
    }

    /**
     * For DeleteDirtyClusters, the clusters it freed as one range per LCN range listed (the first
     * range only is returned: most records list one); null for any other operation or no range.
     */
    public WriteRange dirtyClusters() {
        if (this.opcode != DELETE_DIRTY_CLUSTERS || this.data.length < 16) {
            return null;
        }
        long lcn = LeBytes.read(0, 8, false, this.data);
        long count = LeBytes.read(8, 8, false, this.data);
        return new WriteRange(this.record.lsn, lcn, count);
    }

    @Override
    public String toString() {
        return "LogOperation(opcode=" + this.opcode + ", undo=" + this.undoOpcode + ", lsn=" + this.record.lsn + ")";
    }
}
