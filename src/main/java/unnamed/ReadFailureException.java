/*
 * Checked exception for a read failure. It rejects a null message and keeps the message in its own
 * field.
 */
package unnamed;

public final class ReadFailureException extends RecordFormatException {
    public final String message;
    /** The message under the name some files use. */
    public final String reason;

    public ReadFailureException(String message) {
        super(message);
        message.getClass();
        this.message = message;
        this.reason = message;
    }
}
