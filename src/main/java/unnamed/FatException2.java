/*
 * An IO failure of a FAT operation; for example, message "read" with error E reads "FAT read
 * failed: E".
 */
package unnamed;

import java.io.IOException;

public final class FatException2 extends IOException {
    public final CommandError error;
    /** The same error under the name StorageOperation reads. */
    public final CommandError code;
    public FatException2(String message, CommandError error) {
        super("FAT " + message + " failed: " + error);
        this.error = error;
        this.code = error;
    }
}
