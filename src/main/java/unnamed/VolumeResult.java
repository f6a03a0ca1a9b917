/*
 * The outcome of a volume operation: opening or unlocking a BitLocker volume (Opened,
 * HeaderReadFailure, Unsupported ...) or a documents-provider request on a mounted volume.
 */
package unnamed;

public interface VolumeResult extends OpResult {
}
