/*
 * RecordData (one collected $LogFile record) under the name the replay reads it by.
 */
package unnamed;

public final class LogRecord extends RecordData {
    public LogRecord(long lsn, long linkedLsn, boolean terminal, byte[] bytes) {
        super(lsn, linkedLsn, terminal, bytes);
    }
}
