/*
 * Both restart pages valid and the newest marks the volume clean (restart area flag 2): no end
 * search is needed, only the LFS version is worth checking. currentLsn is the newest restart
 * LSN; lfs (also named version) the log's version. ActiveRestart is this result under the name
 * NtfsLogFile builds it by.
 */
package unnamed;

public class LogVersionPending implements UnknownLogState {
    public final long currentLsn;
    public final LogVersion lfs;
    public final LogVersion version;

    public LogVersionPending(long currentLsn, LogVersion lfs) {
        this.currentLsn = currentLsn;
        this.lfs = lfs;
        this.version = lfs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogVersionPending)) {
            return false;
        }
        LogVersionPending that = (LogVersionPending) other;
        return this.currentLsn == that.currentLsn && this.lfs == that.lfs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.currentLsn) * 31 + this.lfs.hashCode();
    }

    @Override
    public String toString() {
        return "Clean(currentLsn=" + this.currentLsn + ", lfs=" + this.lfs + ")";
    }
}
