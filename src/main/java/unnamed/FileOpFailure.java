/*
 * A file operation that failed on the volume, with the reason.
 */
package unnamed;

public class FileOpFailure implements WriteStatus {
    public final String message;

    public FileOpFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "FileOpFailure(" + this.message + ")";
    }
}
