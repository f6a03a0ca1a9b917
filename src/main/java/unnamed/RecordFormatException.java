/*
 * A volume structure that is not what it must be: the detail text. ReadFailureException, the form
 * the NTFS reader throws, is one, so catching this catches both. It is an EntryException (with the
 * detail as ErrorInfo).
 */
package unnamed;

public class RecordFormatException extends EntryException {
    public final String detail;

    public RecordFormatException(String detail) {
        super(new ErrorInfo(detail, null));
        this.detail = detail;
    }
}
