/*
 * What reading an NTFS $LogFile restart page found: an empty (never initialised) log, a page
 * that fails a check (BadResult with the reason), a log version this app does not know, or a
 * ValidLogState with the restart area's values.
 */
package unnamed;

public interface LogState {
}
