/*
 * Checked exception for a read failure. It rejects a null message and keeps the message in its own
 * field.
 */
package unnamed;

public final class ReadFailureException extends Exception {
    public final String message;

    public ReadFailureException(String message) {
        super(message);
        message.getClass();
        this.message = message;
    }
}
