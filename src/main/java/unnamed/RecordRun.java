/*
 * One $LogFile record as NtfsRecordReader.resolveRecordRun decodes it: the page holding its
 * header (data), that page's index, the offset where the record's data starts (after the 48-byte
 * header), the data length, whether it is a restart record (terminal, record type 2), and the LSN
 * of the record that follows it.
 */
package unnamed;

public final class RecordRun {
    public final byte[] data;
    public final long pageIndex;
    public final int offset;
    public final long length;
    public final boolean terminal;
    public final long lsn;

    public RecordRun(byte[] data, long pageIndex, int offset, long length, boolean terminal, long lsn) {
        this.data = data;
        this.pageIndex = pageIndex;
        this.offset = offset;
        this.length = length;
        this.terminal = terminal;
        this.lsn = lsn;
    }
}
