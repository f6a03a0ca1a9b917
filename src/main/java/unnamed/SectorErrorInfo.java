/*
 * A sector size a planner refuses (UnsupportedSectorSizeInfo); it is an NTFS plan outcome.
 */
package unnamed;

public interface SectorErrorInfo extends NtfsPlan {
}
