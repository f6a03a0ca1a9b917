/*
 * The frame callback of one frame wait (letter name): on the frame it resumes the waiting
 * continuation with onFrame(frameTimeNanos), or with the failure onFrame threw.
 */
package unnamed;

import android.view.Choreographer;

public final class o9 implements Choreographer.FrameCallback {
    public final CancellableContinuationImpl continuation;
    public final kr0 onFrame;

    public o9(CancellableContinuationImpl continuation, kr0 onFrame) {
        this.continuation = continuation;
        this.onFrame = onFrame;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        Object result;
        try {
            result = this.onFrame.invoke(frameTimeNanos);
        } catch (Throwable th) {
            result = new WrappedFailure(th);
        }
        this.continuation.resumeWith(result);
    }
}
