/*
 * The failure of a future whose completer was garbage collected before completing it. kind is
 * kept for the callers that tell such failures apart.
 */
package unnamed;

public final class GcException extends Throwable {
    public final int kind;

    public GcException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
