/*
 * Marker for the outcome of reading a volume's sectors (ReadFailed4: the device error).
 */
package unnamed;

public interface SectorReadResult {
}
