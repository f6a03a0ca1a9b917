/*
 * An Executor over one ExecutorService (kind 1: a single-thread executor the caller owns).
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SingleThreadExecutor implements Executor {
    public final int kind;
    public final ExecutorService executor;

    public SingleThreadExecutor(int kind, ExecutorService executor) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        this.executor.execute(command);
    }

    public void shutdown() {
        this.executor.shutdown();
    }
}
