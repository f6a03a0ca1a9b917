/*
 * A failure writing a protobuf message (the IOException protobuf's writers throw).
 */
package unnamed;

import java.io.IOException;

public class WriteException extends IOException {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(Throwable cause) {
        super(cause);
    }
}
