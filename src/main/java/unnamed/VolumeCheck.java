/*
 * Marker for a volume-size check that failed (VolumeTooSmall4).
 */
package unnamed;

public interface VolumeCheck {
}
