/*
 * A restart point of a log not closed cleanly, as findRestartArea finds it and findLogEnd refines
 * it: lsn (checkpointLsn) the restart area's current LSN, end (logEnd) the last LSN the record
 * pages show, ambiguous (redoBeforeCheckpoint) when redo must start before the checkpoint (the two
 * restart pages disagree), resolved (cleanShutdown) when the record chain shows nothing left to
 * redo, lfs (version) the log version. RestartLocation is this under the name NtfsLogFile builds
 * and copies it by.
 */
package unnamed;

public class LogRestart implements ActiveLogState {
    public final long lsn;
    public final long end;
    public final boolean ambiguous;
    public final boolean resolved;
    public final LogVersion lfs;

    public final long checkpointLsn;
    public final long logEnd;
    public final boolean redoBeforeCheckpoint;
    public final boolean cleanShutdown;
    public final LogVersion version;

    public LogRestart(long lsn, long end, boolean ambiguous, boolean resolved, LogVersion lfs) {
        this.lsn = lsn;
        this.end = end;
        this.ambiguous = ambiguous;
        this.resolved = resolved;
        this.lfs = lfs;
        this.checkpointLsn = lsn;
        this.logEnd = end;
        this.redoBeforeCheckpoint = ambiguous;
        this.cleanShutdown = resolved;
        this.version = lfs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogRestart)) {
            return false;
        }
        LogRestart that = (LogRestart) other;
        return this.lsn == that.lsn && this.end == that.end && this.ambiguous == that.ambiguous
                && this.resolved == that.resolved && this.lfs == that.lfs;
    }

    @Override
    public int hashCode() {
        int hash = Long.hashCode(this.lsn);
        hash = hash * 31 + Long.hashCode(this.end);
        hash = hash * 31 + Boolean.hashCode(this.ambiguous);
        hash = hash * 31 + Boolean.hashCode(this.resolved);
        return hash * 31 + this.lfs.hashCode();
    }

    @Override
    public String toString() {
        return "Restart(lsn=" + this.lsn + ", end=" + this.end + ", ambiguous=" + this.ambiguous
                + ", resolved=" + this.resolved + ", lfs=" + this.lfs + ")";
    }
}
