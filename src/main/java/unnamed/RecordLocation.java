/*
 * Where the $LogFile record after a target LSN starts: the target LSN, the next LSN, its page
 * index and offset in that page, and the page's bytes as found.
 */
package unnamed;

public final class RecordLocation {
    public final long targetLsn;
    public final long nextLsn;
    public final long page;
    public final int offset;
    public final byte[] pageBytes;

    public RecordLocation(long targetLsn, long nextLsn, long page, int offset, byte[] pageBytes) {
        this.targetLsn = targetLsn;
        this.nextLsn = nextLsn;
        this.page = page;
        this.offset = offset;
        this.pageBytes = pageBytes;
    }
}
