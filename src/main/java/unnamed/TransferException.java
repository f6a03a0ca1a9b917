/*
 * Unchecked failure of a device read at the transport level (a USB transfer that did not complete): carries the device's
 * CommandError; probers turn it into ReadFailed.
 */
package unnamed;

public class TransferException extends RuntimeException {
    public final CommandError error;

    public TransferException(CommandError error) {
        super(String.valueOf(error));
        this.error = error;
    }
}
