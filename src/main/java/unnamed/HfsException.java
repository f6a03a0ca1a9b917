/*
 * Checked exception for a failed HFS+ device operation; it keeps the underlying CommandError both
 * as error and as cause, e.g. what "journal flush" with error E reads "HFS+ journal flush failed: E".
 */
package unnamed;

import java.io.IOException;

public final class HfsException extends IOException {
    public final String what;
    public final CommandError error;
    public final CommandError cause;

    public HfsException(String what, CommandError error) {
        super("HFS+ " + what + " failed: " + error);
        this.what = what;
        this.error = error;
        this.cause = error;
    }
}
