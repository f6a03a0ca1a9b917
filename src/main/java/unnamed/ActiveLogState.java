/*
 * Marker for a $LogFile state whose records must be replayed: a restart point that was not
 * closed cleanly (RestartLocation).
 */
package unnamed;

public interface ActiveLogState extends RestartResult {
}
