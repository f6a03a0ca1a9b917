/*
 * A file operation that was refused (the volume was unmounted or the file closed), with the reason.
 */
package unnamed;

public class FileOpError implements WriteStatus {
    public final String message;

    public FileOpError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FileOpError(" + this.message + ")";
    }
}
