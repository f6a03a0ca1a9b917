/*
 * Checked exception that also keeps its message in the public message field.
 */
package unnamed;

public final class InvalidFormatException extends Exception {
    public final String message;

    public InvalidFormatException(String message0) {
        super(message0);
        this.message = message0;
    }
}
