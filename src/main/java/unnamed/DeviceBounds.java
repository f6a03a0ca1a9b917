/*
 * Marker for an NTFS format refusal for a volume outside the device (VolumeOutOfDeviceBounds).
 */
package unnamed;

public interface DeviceBounds extends NtfsRejection {
}
