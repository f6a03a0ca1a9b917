/*
 * A lazily made shared executor: get() asks the factory once, on first use, and hands the same
 * executor out afterwards (SharedScheduler's shared pool, from a ThreadPoolFactory).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SchedulerHandle {
    private final ActionCallback factory;
    private Object executor;
    private boolean made;

    public SchedulerHandle(ActionCallback factory) {
        this.factory = factory;
    }

    public synchronized Executor get() {
        if (!this.made) {
            this.executor = this.factory.invoke();
            this.made = true;
        }
        return (Executor) this.executor;
    }
}
