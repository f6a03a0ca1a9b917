/*
 * One $LogFile record collected by NtfsLogFile.readLogRecords: its LSN, the LSN its header links
 * to (the client's previous LSN), whether it is a restart record (terminal, also named skip:
 * such records carry no operation to replay) and its client data bytes. LogRecord is this under
 * the name the replay reads it by.
 */
package unnamed;

public class RecordData {
    public final long lsn;
    public final long linkedLsn;
    public final boolean terminal;
    public final boolean skip;
    public final byte[] bytes;

    public RecordData(long lsn, long linkedLsn, boolean terminal, byte[] bytes) {
        this.lsn = lsn;
        this.linkedLsn = linkedLsn;
        this.terminal = terminal;
        this.skip = terminal;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return "LogRecord(lsn=" + this.lsn + ", linkedLsn=" + this.linkedLsn + ", terminal=" + this.terminal
                + ", " + this.bytes.length + " bytes)";
    }
}
