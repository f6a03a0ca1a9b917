/*
 * An executor that posts each command to a handler (kind 1: the main looper's async handler used
 * for emoji load callbacks and IME work).
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public MainExecutor(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
