/*
 * An entry or record that does not hold together during a volume operation, with its ErrorInfo.
 * RecordFormatException (and so ReadFailureException, what the NTFS readers throw) is one.
 */
package unnamed;

public class EntryException extends RuntimeException {
    public final ErrorInfo error;

    public EntryException(ErrorInfo error) {
        super(error.toString());
        this.error = error;
    }
}
