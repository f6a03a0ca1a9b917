/*
 * The outcome of an operation on a mounted volume as the documents provider sees it: a success
 * with its value (VolumeSuccess), a failure with its reason (VolumeFailure) or a busy volume
 * (BusyResult).
 */
package unnamed;

public interface OpResult {
}
