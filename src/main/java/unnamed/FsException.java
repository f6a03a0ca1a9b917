/*
 * A device error met while checking an exFAT volume's structures: the command error.
 */
package unnamed;

import java.io.IOException;

public final class FsException extends IOException {
    public final CommandError error;

    public FsException(CommandError error) {
        super("device error: " + error);
        this.error = error;
    }
}
