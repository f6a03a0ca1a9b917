/*
 * What the composition provides under LookupKeys.DRIVE_KEY to handle device events: update runs
 * (as a suspend function of its continuation) for the device and reports through the callback.
 */
package unnamed;

public interface DriveRecord {
    Object update(long deviceId, DriveEventCallback callback, Continuation2 completion);
}
