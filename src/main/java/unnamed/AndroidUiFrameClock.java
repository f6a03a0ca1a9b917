/*
 * A frame clock over a Choreographer (Compose's AndroidUiFrameClock): c is
 * withFrameNanos, suspending until the next frame and returning onFrame(frameTimeNanos). A
 * cancelled wait removes its callback from the Choreographer (ActionWrapper kind 2). The frame
 * (ContinuationState) comes back here with its result once resumed.
 */
package unnamed;

import android.view.Choreographer;

public final class AndroidUiFrameClock {
    public final Object g;

    public AndroidUiFrameClock(Choreographer choreographer) {
        this.g = choreographer;
    }

    public final Object c(kr0 onFrame, ay completion) {
        if (completion instanceof ContinuationState && (((ContinuationState) completion).label & Integer.MIN_VALUE) != 0) {
            Object result = ((ContinuationState) completion).result;
            PlatformUtils.throwIfWrapped(result);
            return result;
        }
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(1, IntRanges.intercepted((Continuation2) completion));
        continuation.initCancellability();
        o9 callback = new o9(continuation, onFrame);
        ((Choreographer) this.g).postFrameCallback(callback);
        continuation.invokeOnCancellation(new ActionWrapper(2, this, callback));
        return continuation.getResult();
    }
}
