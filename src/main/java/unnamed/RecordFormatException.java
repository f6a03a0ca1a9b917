/*
 * A volume structure that is not what it must be: the detail text. ReadFailureException, the form
 * the NTFS reader throws, is one, so catching this catches both.
 */
package unnamed;

public class RecordFormatException extends Exception {
    public final String detail;

    public RecordFormatException(String detail) {
        super(detail);
        this.detail = detail;
    }
}
