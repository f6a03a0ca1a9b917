/*
 * LogRecord (one collected $LogFile record) under the name the log walk builds it by.
 */
package unnamed;

public final class RecordData extends LogRecord {
    public RecordData(long lsn, long linkedLsn, boolean terminal, byte[] bytes) {
        super(lsn, linkedLsn, terminal, bytes);
    }
}
