/*
 * Marker for a sector-size refusal of the APFS preset format (UnsupportedSectorSize3).
 */
package unnamed;

public interface DiskError {
}
