/*
 * Whether a checked $LogFile page found by the fallback search is recent enough: kept unless both
 * its last LSN (offset 8) and its last end LSN (offset 32) are below minLsn, the rule the reader
 * applies to the page at its preferred index (recordIndex, pages of pageSize bytes).
 */
package unnamed;

public final class RecordMatcher implements Function1 {
    public final long minLsn;
    public final NtfsRecordReader reader;
    public final long recordIndex;
    public final int pageSize;

    public RecordMatcher(long minLsn, NtfsRecordReader reader, long recordIndex, int pageSize) {
        this.minLsn = minLsn;
        this.reader = reader;
        this.recordIndex = recordIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object element) {
        byte[] page = (byte[]) element;
        return LeBytes.readLittleEndian(8, 8, false, page) >= this.minLsn || LeBytes.readLittleEndian(32, 8, false, page) >= this.minLsn;
    }
}
