/*
 * Result of opening an encrypted (BitLocker) volume: Opened with the plaintext device, or a
 * locked/failed state.
 */
package unnamed;

public interface OpenResult {
}
