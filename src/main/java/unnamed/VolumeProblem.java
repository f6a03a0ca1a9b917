/*
 * Marker for a volume too small for the HFS+ preset format (VolumeTooSmall9).
 */
package unnamed;

public interface VolumeProblem {
}
