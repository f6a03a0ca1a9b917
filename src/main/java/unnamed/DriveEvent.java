/*
 * An input event from one device, as the drive-event node handles it: the device's id.
 */
package unnamed;

public final class DriveEvent {
    public final long deviceId;

    public DriveEvent(long deviceId) {
        this.deviceId = deviceId;
    }
}
