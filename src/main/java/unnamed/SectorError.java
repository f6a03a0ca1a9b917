/*
 * Marker for an NTFS format refusal for the sector size (UnsupportedSectorSize).
 */
package unnamed;

public interface SectorError extends NtfsRejection {
}
