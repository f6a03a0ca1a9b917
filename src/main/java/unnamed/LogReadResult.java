/*
 * What reading and replaying an NTFS $LogFile for "Finish on Windows" gives: nothing to replay
 * (LogReadEmpty), a reason it cannot be done (LogReadFailure), or the writes that finish the
 * replay (a WritePlan: NtfsImageWriter).
 */
package unnamed;

public interface LogReadResult {
}
