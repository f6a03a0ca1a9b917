/*
 * Checked exception that carries a SenseKey in its own cause field.
 */
package unnamed;

public final class WrappedErrorException extends Exception {
    public final SenseKey cause;

    public WrappedErrorException(SenseKey message) {
        this.cause = message;
    }
}
