/*
 * An ext volume operation stopped by a device failure; message is the device error itself.
 */
package unnamed;

import java.io.IOException;

public final class ReadException extends IOException {
    public final CommandError error;
    public final CommandError message;

    public ReadException(CommandError error) {
        super(String.valueOf(error));
        this.error = error;
        this.message = error;
    }
}
