/*
 * One $LogFile record collected by NtfsLogFile.readLogRecords: its LSN, the client's previous LSN
 * its header links to (linkedLsn, also previousLsn), whether it is a restart record (terminal,
 * also skip: such records carry no operation to replay) and its client data bytes. RecordData is
 * this under the name the log walk builds it by.
 */
package unnamed;

public class LogRecord {
    public final long lsn;
    public final long linkedLsn;
    public final long previousLsn;
    public final boolean terminal;
    public final boolean skip;
    public final byte[] bytes;

    public LogRecord(long lsn, long linkedLsn, boolean terminal, byte[] bytes) {
        this.lsn = lsn;
        this.linkedLsn = linkedLsn;
        this.previousLsn = linkedLsn;
        this.terminal = terminal;
        this.skip = terminal;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return "LogRecord(lsn=" + this.lsn + ", previousLsn=" + this.previousLsn + ", terminal=" + this.terminal
                + ", " + this.bytes.length + " bytes)";
    }
}
