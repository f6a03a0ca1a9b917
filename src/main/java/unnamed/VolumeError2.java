/*
 * Marker for an NTFS format refusal for the label length (VolumeLabelTooLong2).
 */
package unnamed;

public interface VolumeError2 extends NtfsRejection {
}
