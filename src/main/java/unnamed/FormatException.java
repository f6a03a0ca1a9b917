/*
 * Unchecked failure while parsing on-disk data (a field with a value the format does not allow): kind names what
 * was being read, detail what is wrong; probers report "kind: detail" as Unsupported.
 */
package unnamed;

public class FormatException extends RuntimeException {
    public final String kind;
    public final String detail;

    /** The whole text ("kind: detail", or the message alone). */
    public final String message;

    public FormatException(String kind, String detail) {
        super(kind + ": " + detail);
        this.kind = kind;
        this.detail = detail;
        this.message = kind + ": " + detail;
    }

    /** A refusal of the APFS writer (a path that is not a folder, a missing name): message alone. */
    public FormatException(String message) {
        super(message);
        this.kind = null;
        this.detail = message;
        this.message = message;
    }
}
