/*
 * What NtfsLogFile.findRestartArea (and findLogEnd) make of the $LogFile restart pages: a blank
 * log (EmptyLogState), damage (Unrecognized), an unknown version (UnsupportedVersion), a clean
 * log (ActiveRestart) or a restart point whose end of log is checked (RestartLocation). It is a
 * LogState too, the name other files read it under.
 */
package unnamed;

public interface RestartResult extends LogState {
}
