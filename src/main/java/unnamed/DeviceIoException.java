/*
 * Unchecked failure of a device read: carries the device's
 * CommandError; probers turn it into ReadFailed.
 */
package unnamed;

public class DeviceIoException extends RuntimeException {
    public final CommandError error;

    public DeviceIoException(CommandError error) {
        super(String.valueOf(error));
        this.error = error;
    }

    /** A failure while doing context (e.g. "commit flush"). */
    public DeviceIoException(String context, CommandError error) {
        super(context + ": " + error);
        this.error = error;
    }
}
