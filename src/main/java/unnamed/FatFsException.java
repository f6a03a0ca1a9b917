/*
 * A FAT volume structure that breaks the format's rules or an operation the FAT writer refuses:
 * the message says what (often "context: detail"). Device errors are FatException2.
 */
package unnamed;

import java.io.IOException;

public class FatFsException extends IOException {
    public FatFsException(String message) {
        super(message);
    }
}
