/*
 * Marker for a sector-size refusal of the HFS+ preset format (UnsupportedSectorSize2).
 */
package unnamed;

public interface ProbeFailure {
}
