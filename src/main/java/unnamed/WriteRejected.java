/*
 * A write-handle operation refused because the volume is gone or the handle closed (FileOpError).
 */
package unnamed;

public final class WriteRejected extends FileOpError {
    public WriteRejected(String message) {
        super(message);
    }
}
