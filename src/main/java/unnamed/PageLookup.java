/*
 * Maps a log page index to that page's bytes through NtfsRecordReader.readValidRecord, or null
 * when the page does not pass its checks.
 */
package unnamed;

public final class PageLookup implements Transform {
    public final NtfsRecordReader reader;
    public final int pageSize;

    public PageLookup(NtfsRecordReader reader, int pageSize) {
        this.reader = reader;
        this.pageSize = pageSize;
    }

    @Override
    public Object invoke(Object index) {
        return NtfsRecordReader.readValidRecord(this.reader, this.pageSize, ((Number) index).longValue());
    }
}
