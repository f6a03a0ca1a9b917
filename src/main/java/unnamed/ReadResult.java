/*
 * Result of reading sectors from a block device: SuccessResult with the bytes, or Failure4.
 */
package unnamed;

public interface ReadResult {
}
