/*
 * One device write the NTFS formatter queues before running them in order: a prepared buffer
 * (SectorWrite) or a run filled with one byte value (SectorFill).
 */
package unnamed;

public interface SectorTask {
}
