/*
 * The UI thread's dispatcher with its frame clock (Compose's AndroidUiDispatcher): dispatch always
 * posts to the handler of the thread's looper; context is the frame clock (withFrameNanos runs the
 * frame callback on the next Choreographer frame). EmptyCoroutineContext is the empty context the
 * per-thread holder starts from.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

public final class FrameDispatcher extends k20 {
    public static final xz EmptyCoroutineContext = yb0.f;

    public final Choreographer choreographer;
    public final Handler handler;
    public final Clock context;

    public FrameDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.context = new Clock(choreographer);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.handler.post(block);
    }

    /** A frame clock over a Choreographer (Compose's AndroidUiFrameClock). */
    public static final class Clock implements vz {
        public static final wz KEY = new wz() {
            @Override
            public String toString() {
                return "MonotonicFrameClock";
            }
        };

        public final Choreographer choreographer;

        public Clock(Choreographer choreographer) {
            this.choreographer = choreographer;
        }

        /** Suspends until the next frame, then resumes with onFrame(frameTimeNanos). */
        @SuppressWarnings("unchecked")
        public Object withFrameNanos(Function1<Object, Object> onFrame, Continuation2 continuation) {
            ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
            waiter.initCancellability();
            Choreographer.FrameCallback callback = frameTimeNanos -> {
                Object result;
                try {
                    result = onFrame.invoke(frameTimeNanos);
                } catch (Throwable failure) {
                    result = PlatformUtils.wrapThrowable(failure);
                }
                waiter.resumeWith(result);
            };
            this.choreographer.postFrameCallback(callback);
            waiter.invokeOnCancellation((Runnable) () -> this.choreographer.removeFrameCallback(callback));
            return waiter.getResult();
        }

        @Override
        public wz getKey() {
            return KEY;
        }

        @Override
        public vz k(wz key) {
            return j53.v(this, key);
        }

        @Override
        public xz i(xz context) {
            return j53.E(this, context);
        }

        @Override
        public Object q(or0 operation, Object initial) {
            return operation.g(initial, this);
        }

        @Override
        public xz v(wz key) {
            return j53.z(this, key);
        }
    }
}
