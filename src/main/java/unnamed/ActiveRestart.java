/*
 * LogVersionPending (a cleanly closed log: current LSN and version) under the name NtfsLogFile
 * builds it by.
 */
package unnamed;

public final class ActiveRestart extends LogVersionPending {
    public ActiveRestart(long currentLsn, LogVersion lfs) {
        super(currentLsn, lfs);
    }
}
