/*
 * An ext volume operation stopped by a device failure; message is the device error itself.
 */
package unnamed;

public final class ReadException extends RuntimeException {
    public final CommandError error;
    public final CommandError message;

    public ReadException(CommandError error) {
        super(String.valueOf(error));
        this.error = error;
        this.message = error;
    }
}
