/*
 * Marker for a volume too large for the HFS+ preset format (VolumeTooLargeReason).
 */
package unnamed;

public interface FailureReason {
}
