/*
 * Checked exception for an operation a volume refuses or cannot complete. Built from a message
 * alone it is a refusal shown to the user as is ("a name with '/'"); built from an operation and a
 * CommandError it is a device failure, e.g. "inode read failed: E", with the error kept. message
 * and status both hold the text.
 */
package unnamed;

import java.io.IOException;

public final class VolumeException extends IOException {
    public final String message;
    public final String status;
    public final CommandError error;

    public VolumeException(String message) {
        super(message);
        this.message = message;
        this.status = message;
        this.error = null;
    }

    public VolumeException(String what, CommandError error) {
        super(what + " failed: " + error);
        this.message = getMessage();
        this.status = this.message;
        this.error = error;
    }
}
