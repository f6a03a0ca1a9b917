/*
 * The $LogFile (LFS) versions this app reads: major and minor as a restart page stores them, and
 * the index of the first record page (pages 0 and 1 are the restart pages; version 1.1 keeps two
 * more pages before the records, version 2.0 thirty-two).
 */
package unnamed;

public enum LogVersion {
    V1_1(1, 1, 4L),
    V2_0(2, 0, 34L);

    /** Every version, in declaration order. */
    public static final EntryList ALL = new EntryList(values());

    public final int major;
    public final int minor;
    private final long firstRecordPage;

    LogVersion(int major, int minor, long firstRecordPage) {
        this.major = major;
        this.minor = minor;
        this.firstRecordPage = firstRecordPage;
    }

    /** Index of the first record page: record pages run from here to the end of the log. */
    public final long firstIndex() {
        return this.firstRecordPage;
    }

    /** The same first record page under the name the record reader uses. */
    public final long nextLsn() {
        return firstIndex();
    }
}
