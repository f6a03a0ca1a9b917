/*
 * Result of flushing a block device's write cache: FlushOk, FlushNoop or DeviceFailure2.
 */
package unnamed;

public interface FlushResult {
}
