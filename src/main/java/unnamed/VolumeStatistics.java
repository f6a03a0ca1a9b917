/*
 * Block counters a block store keeps during a transaction (VolumeRange: blocks added and freed
 * since the last flush).
 */
package unnamed;

public interface VolumeStatistics {
}
