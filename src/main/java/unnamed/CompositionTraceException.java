/*
 * Attached as a suppressed exception to a failure thrown during composition, to show the
 * composition stack (the snapshot of groups being composed) alongside the Java stack. It carries
 * no stack of its own: the snapshot's text is its message.
 */
package unnamed;

public final class CompositionTraceException extends RuntimeException {
    public final Object snapshot;

    public CompositionTraceException(Object snapshot) {
        super("Composition stack when thrown:\n" + snapshot);
        this.snapshot = snapshot;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
