/*
 * The drive-source update a USB event asks for, as the event handler sends it to the manager's
 * executor: the drive source, then (kind 16, attach) the usb helper and the device, or (kind 17,
 * permission answer) the device and its event.
 */
package unnamed;

public final class DispatchCallback {
    public final VolumeCache source;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchCallback(VolumeCache source, Object first, Object second, int kind) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
