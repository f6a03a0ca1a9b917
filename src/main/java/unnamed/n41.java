/*
 * LaunchedEffect's remembered part under its letter name: while it is in the composition, task
 * runs as a coroutine in the parent context (the composer's effect context); it is cancelled when
 * the effect leaves the composition or is abandoned, and relaunched if remembered again.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class n41 implements RememberObserver {
    public final g00 scope;
    public final or0 task;
    private Object job;

    public n41(Object parentContext, or0 task) {
        xz context = parentContext instanceof xz ? (xz) parentContext : j53.Contexts.EMPTY;
        this.scope = new g00() {
            @Override
            public xz f() {
                return context;
            }
        };
        this.task = task;
    }

    @Override
    public void onRemembered() {
        cancel("Old job was still running!");
        this.job = z00.B(this.scope, null, this.task, 3);
    }

    @Override
    public void onForgotten() {
        cancel("LaunchedEffect left the composition");
    }

    @Override
    public void onAbandoned() {
        cancel("LaunchedEffect abandoned");
    }

    private void cancel(String reason) {
        Object running = this.job;
        this.job = null;
        if (running instanceof w21) {
            ((w21) running).a(new CancellationException(reason));
        }
    }
}
