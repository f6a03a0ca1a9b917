/*
 * One handler coroutine of a pointer-input node (Compose's PointerEventHandlerCoroutine): it is
 * the receiver its block runs on and the completion of that block. While the block waits for an
 * event, continuation holds the waiter and pass the pass it waits for; the node's dispatch resumes
 * it. When the block ends, the handler leaves the node's queue and resumes completion with the
 * block's outcome. execute runs a block with a time limit (withTimeoutOrNull): past the limit the
 * pending wait fails and the block's value is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;

public final class Pipeline implements Continuation2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final PointerInputNode node;
    public final ResumableContinuation completion;
    /** The block's wait for the next event, or null when it is not waiting. */
    public ResumableContinuation continuation;
    /** The pass the waiting block wants its event in. */
    public e02 pass = e02.Main;
    private Runnable pendingTimeout;

    public Pipeline(PointerInputNode node, ResumableContinuation completion) {
        this.node = node;
        this.completion = completion;
    }

    /** Thrown into a waiting block when its time limit passes. */
    public static final class PointerTimeoutException extends CancellationException {
        public final long time;

        public PointerTimeoutException(long time) {
            super("Timed out waiting for " + time + " ms");
            this.time = time;
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        PointerInputNode node = this.node;
        synchronized (node.handlerList) {
            CommandQueue handlers = node.pointerHandlers;
            for (int i = 0; i < handlers.size; i++) {
                if (handlers.get(i) == this) {
                    handlers.removeAt(i);
                    break;
                }
            }
        }
        this.completion.resumeWith(result);
    }

    /**
     * Runs block (a suspend function of this scope) with the limit timeMillis and returns its value,
     * or null when the limit passed first. Resumed through the RetryContinuation frame.
     */
    public Object execute(long timeMillis, Object block, Continuation continuation) {
        RetryContinuation frame;
        if (continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RetryContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RetryContinuation(this, (BaseNode) continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0: {
                PlatformUtils.throwIfWrapped(result);
                startTimeout(timeMillis);
                frame.label = 1;
                try {
                    result = ((BinaryOperation) block).invoke(this, frame);
                } catch (Throwable thrown) {
                    result = PlatformUtils.wrapThrowable(thrown);
                }
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
            case 1:
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        cancelTimeout();
        if (result instanceof WrappedFailure && ((WrappedFailure) result).cause instanceof PointerTimeoutException) {
            return null;
        }
        PlatformUtils.throwIfWrapped(result);
        return result;
    }

    private void startTimeout(final long timeMillis) {
        cancelTimeout();
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (pendingTimeout != this) {
                    return;
                }
                pendingTimeout = null;
                ResumableContinuation waiter = continuation;
                if (waiter != null) {
                    continuation = null;
                    waiter.resumeWith(PlatformUtils.wrapThrowable(new PointerTimeoutException(timeMillis)));
                }
            }
        };
        this.pendingTimeout = timeout;
        MAIN.postDelayed(timeout, Math.max(timeMillis, 0L));
    }

    private void cancelTimeout() {
        Runnable timeout = this.pendingTimeout;
        if (timeout != null) {
            this.pendingTimeout = null;
            MAIN.removeCallbacks(timeout);
        }
    }
}
