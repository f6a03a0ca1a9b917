/*
 * Result of writing sectors to a block device: WriteSuccess with the sector count, or Failure.
 */
package unnamed;

public interface WriteResult {
}
