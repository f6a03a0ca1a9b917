/*
 * Marker for a $LogFile state with nothing to replay although the log is written: the clean log
 * (ActiveRestart). The log reader of "Finish on Windows" treats it like a blank log.
 */
package unnamed;

public interface UnknownLogState extends RestartResult {
}
