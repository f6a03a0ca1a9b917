/*
 * Why the NTFS formatter refused a volume before writing: a sector size it cannot format
 * (SectorError), a label too long (VolumeError2) or a volume outside the device (DeviceBounds).
 */
package unnamed;

public interface NtfsRejection extends ValidationError {
}
