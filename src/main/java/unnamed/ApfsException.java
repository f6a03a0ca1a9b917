/*
 * An APFS read that failed on the device: what was read and the device error.
 */
package unnamed;

import java.io.IOException;

public class ApfsException extends IOException {
    public final String context;
    public final CommandError reason;

    public ApfsException(String context, CommandError reason) {
        super("APFS " + context + ": " + reason);
        this.context = context;
        this.reason = reason;
    }
}
