/*
 * Thrown by a collector to stop the flow it collects early (kotlinx AbortFlowException); owner is
 * the collector that threw it, so only that collector's caller swallows it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortException extends CancellationException {
    public final transient Object owner;

    public AbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
