/*
 * A record read that found bytes which are not a valid file record: the reason as text. Files
 * call the text value, message or reason; ReadError, RecordCorrupt and ReadFlag are the same
 * result under other names, and ReadFlag is the concrete class NtfsSecureFile builds.
 */
package unnamed;

public class ReadFailedText implements RecordResult {
    public final String value;
    public final String message;
    public final String reason;

    public ReadFailedText(String value) {
        this.value = value;
        this.message = value;
        this.reason = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ReadFailedText && this.value.equals(((ReadFailedText) other).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Invalid(message=" + this.value + ")";
    }
}
