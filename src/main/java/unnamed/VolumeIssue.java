/*
 * Marker for a volume label a preset format refuses (InvalidVolumeLabel).
 */
package unnamed;

public interface VolumeIssue {
}
