/*
 * A dispatcher over an Android Handler (kotlinx.coroutines' HandlerContext): coroutines run on the
 * handler's looper (the main thread for Dispatchers.Main), always through a post; the immediate
 * variant (getImmediate, Dispatchers.Main.immediate) resumes a frame already on that looper without
 * one. Delays are postDelayed on the same handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperDispatcher extends k20 implements Delayed {
    public final Handler handler;
    public final boolean immediate;
    private LooperDispatcher immediateVariant;

    public LooperDispatcher(Handler handler) {
        this(handler, false);
    }

    public LooperDispatcher(Handler handler, boolean immediate) {
        this.handler = handler;
        this.immediate = immediate;
    }

    /** The same looper's dispatcher that does not post when already on it. */
    public synchronized LooperDispatcher getImmediate() {
        if (this.immediate) {
            return this;
        }
        if (this.immediateVariant == null) {
            this.immediateVariant = new LooperDispatcher(this.handler, true);
        }
        return this.immediateVariant;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!this.handler.post(block)) {
            // The looper has quit: run the block elsewhere rather than lose it.
            p40.a.dispatch(context, block);
        }
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !this.immediate || Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        Runnable resume = () -> {
            if (continuation instanceof CancellableContinuationImpl) {
                ((CancellableContinuationImpl) continuation).resumeOn(this);
            } else {
                continuation.resumeWith(Unit.INSTANCE);
            }
        };
        this.handler.postDelayed(resume, Math.max(timeMillis, 0L));
        if (continuation instanceof CancellableContinuationImpl) {
            ((CancellableContinuationImpl) continuation).invokeOnCancellation((Runnable) () -> this.handler.removeCallbacks(resume));
        }
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, TimeoutBlock block, CoroutineContext context) {
        this.handler.postDelayed(block, Math.max(timeMillis, 0L));
        return () -> this.handler.removeCallbacks(block);
    }

    @Override
    public String toString() {
        String name = this.handler.getLooper() == Looper.getMainLooper() ? "Dispatchers.Main" : "Handler(" + this.handler + ")";
        return this.immediate ? name + ".immediate" : name;
    }
}
