/*
 * LogOperation (one parsed NTFS log operation) under the name the replay driver reads it by; its
 * freed clusters come as a ClusterOperation.
 */
package unnamed;

public final class LogEntry extends LogOperation {
    public LogEntry(LogOperation op) {
        super(op.record, op.opcode, op.undoOpcode, op.data, op.alternateData, op.targetAttribute, op.recordOffset,
                op.attrOffset, op.sector, op.clusterIndex, op.clusters);
    }

    /** Parses record's client data; null when it does not hold an operation. */
    public static LogEntry of(LogRecord record) {
        LogOperation op = LogOperation.parse(record);
        return op != null ? new LogEntry(op) : null;
    }

    @Override
    public ClusterOperation dirtyClusters() {
        WriteRange range = super.dirtyClusters();
        return range != null ? new ClusterOperation(range.startLsn, range.base, range.size) : null;
    }
}
