/*
 * Checked exception that carries a SenseKey in its own cause field.
 */
package unnamed;

public final class WrappedErrorException extends ErrorStateException {
    public final SenseKey cause;

    public WrappedErrorException(SenseKey message) {
        super(message);
        this.cause = message;
    }
}
