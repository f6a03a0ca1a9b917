/*
 * Marker for a volume-size check result that failed (VolumeTooSmall5).
 */
package unnamed;

public interface VolumeCheckResult {
}
