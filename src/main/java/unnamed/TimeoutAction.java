/*
 * R8-merged Runnable, kind chooses the body: 1 hands a retrieved typeface to a FontCallback,
 * 2 is a LimitedDispatcher worker (runs queued tasks, giving the thread back after 16 in a row),
 * 7 answers a billing purchases query that timed out (SERVICE_TIMEOUT, no purchases).
 */
package unnamed;

import android.graphics.Typeface;

public final class TimeoutAction implements Runnable {
    public final int kind;
    public final Object first;
    public Object second;
    public final boolean flag;

    public TimeoutAction(int kind, Object first, Object second) {
        this(kind, first, second, false);
    }

    public TimeoutAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((FontCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 2: {
                LimitedDispatcher dispatcher = (LimitedDispatcher) this.first;
                int fairness = 0;
                while (true) {
                    try {
                        ((Runnable) this.second).run();
                    } catch (Throwable error) {
                        Thread thread = Thread.currentThread();
                        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
                        if (handler != null) {
                            handler.uncaughtException(thread, error);
                        }
                    }
                    Runnable next = dispatcher.pollTask();
                    if (next == null) {
                        return;
                    }
                    this.second = next;
                    fairness++;
                    // After 16 tasks in a row the thread goes back to the underlying dispatcher,
                    // which runs this worker again later.
                    if (fairness >= 16) {
                        ByteWriter.execute(dispatcher.dispatcher, dispatcher, this);
                        return;
                    }
                }
            }
            default: {
                BillingClient client = (BillingClient) this.first;
                MultiActionTask listener = (MultiActionTask) this.second;
                Response result = StatusCodes.INSTANCE.serviceTimeout;
                client.r(24, 9, result);
                listener.e(result, java.util.Collections.emptyList());
                return;
            }
        }
    }
}
