/*
 * A cancellable suspension point (kotlinx.coroutines' CancellableContinuationImpl): the caller
 * makes one over its intercepted frame, arranges for something to resume it (a timer, a waiter
 * list ...) and returns getResult, which is the suspension marker unless the result came first.
 * It is resumed once: later resumes are dropped. Cancelling it (or its job being cancelled, once
 * enable has tied it to the job) resumes the frame with the CancellationException and runs the
 * handlers given to invokeOnCancellation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class CancellableContinuationImpl extends bq implements CancellableContinuation, ay, aq {
    public static final AcknowledgeParams RESUME_TOKEN = new AcknowledgeParams("RESUME_TOKEN");
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final int resumeMode;
    public final Continuation2 delegate;
    private int decision = UNDECIDED;
    private boolean done;
    private boolean delivered;
    private boolean cancelled;
    private Object result;
    private final ArrayList<Object> cancelHandlers = new ArrayList<>();
    private Object onCancellationOfResume;
    private y40 parentHandle;

    public CancellableContinuationImpl(int resumeMode, Continuation2 delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
        this(resumeMode, (Continuation2) delegate);
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    /** Ties this continuation to the job of its context: the job's cancellation cancels it. */
    public void initCancellability() {
        Object job = ((xz) getContext()).k((wz) JobKeys.JOB);
        if (job instanceof JobWrapper) {
            y40 handle = ((JobWrapper) job).addHandler(true, true, new CoroutineErrorHandler(this));
            synchronized (this) {
                if (!this.done) {
                    this.parentHandle = handle;
                    return;
                }
            }
            handle.dispose();
        }
    }

    public void enable() {
        initCancellability();
    }

    public synchronized boolean isActive() {
        return !this.done;
    }

    public synchronized boolean isCompleted() {
        return this.done;
    }

    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isReusable() {
        return false;
    }

    public boolean resetReusable() {
        return false;
    }

    /** Why the job cancelled this continuation. */
    public Throwable getContinuationCancellationCause(MutableJob job) {
        return getFailure(job);
    }

    /** The cause a cancelled job gives this continuation (subclasses may find a better one). */
    public Throwable getFailure(MutableJob job) {
        return job.newCancellationException();
    }

    /** The name toString uses. */
    public String getName() {
        return "CancellableContinuation";
    }

    public void detachChildIfNonReusable() {
        y40 handle;
        synchronized (this) {
            handle = this.parentHandle;
            this.parentHandle = null;
        }
        if (handle != null) {
            handle.dispose();
        }
    }

    /** Runs handler (a Function1, a31 or Runnable) when this continuation is cancelled. */
    public void invokeOnCancellation(Object handler) {
        Throwable cause = null;
        synchronized (this) {
            if (!this.cancelled) {
                if (!this.done) {
                    this.cancelHandlers.add(handler);
                }
                return;
            }
            cause = ((WrappedFailure) this.result).cause;
        }
        JobWrapper.invokeHandler(handler, cause);
    }

    @Override
    public boolean cancel(Throwable cause) {
        if (cause == null) {
            cause = new CancellationException("Continuation " + this + " was cancelled normally");
        }
        ArrayList<Object> handlers;
        Object resumeHandler;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.cancelled = true;
            this.result = PlatformUtils.wrapThrowable(cause);
            handlers = new ArrayList<>(this.cancelHandlers);
            this.cancelHandlers.clear();
            resumeHandler = this.onCancellationOfResume;
        }
        for (Object handler : handlers) {
            JobWrapper.invokeHandler(handler, cause);
        }
        if (resumeHandler != null) {
            JobWrapper.invokeHandler(resumeHandler, cause);
        }
        detachChildIfNonReusable();
        deliver();
        return true;
    }

    public boolean cancel() {
        return cancel(null);
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (this.done) {
                // A resume racing with cancellation loses quietly.
                return;
            }
            this.done = true;
            this.result = value;
            this.cancelHandlers.clear();
        }
        detachChildIfNonReusable();
        deliver();
    }

    public void resume(Object value) {
        resumeWith(value);
    }

    /** Resumes with value; onCancellation runs if the frame is cancelled before it gets it. */
    public void resume(Object value, Object onCancellation) {
        resumeWith(value);
    }

    /** Resumes with Unit in the current thread when dispatcher is the frame's own dispatcher. */
    public void resumeOn(k20 dispatcher) {
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            this.result = Unit.INSTANCE;
            this.cancelHandlers.clear();
        }
        detachChildIfNonReusable();
        if (this.delegate instanceof DispatchedContinuation && ((DispatchedContinuation) this.delegate).dispatcher == dispatcher) {
            synchronized (this) {
                if (this.decision == UNDECIDED) {
                    this.decision = RESUMED;
                    return;
                }
                this.delivered = true;
            }
            ((DispatchedContinuation) this.delegate).resumeUndispatched(Unit.INSTANCE);
        } else {
            deliver();
        }
    }

    @Override
    public AcknowledgeParams tryResume(Object value, Cancellable onCancellation) {
        return tryResume(value, (Object) onCancellation);
    }

    /** Claims the resumption with value: a token for completeResume, or null when already done. */
    public AcknowledgeParams tryResume(Object value, Object onCancellation) {
        synchronized (this) {
            if (this.done) {
                return null;
            }
            this.done = true;
            this.result = value;
            this.onCancellationOfResume = onCancellation;
            this.cancelHandlers.clear();
        }
        return RESUME_TOKEN;
    }

    public AcknowledgeParams tryResume(Object value) {
        return tryResume(value, (Object) null);
    }

    @Override
    public void completeResume(Object token) {
        detachChildIfNonReusable();
        deliver();
    }

    /** Hands the result to the frame, unless getResult has not decided yet (then it returns it). */
    private void deliver() {
        Object value;
        synchronized (this) {
            if (this.decision == UNDECIDED) {
                this.decision = RESUMED;
                return;
            }
            if (this.delivered) {
                return;
            }
            this.delivered = true;
            value = this.result;
        }
        this.delegate.resumeWith(value);
    }

    /**
     * The caller's return value: COROUTINE_SUSPENDED while the result has not come, else the
     * result (a failure is thrown).
     */
    public Object getResult() {
        Object value;
        synchronized (this) {
            if (this.decision == UNDECIDED) {
                this.decision = SUSPENDED;
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            this.delivered = true;
            value = this.result;
        }
        PlatformUtils.throwIfWrapped(value);
        return value;
    }

    @Override
    public String toString() {
        return getName() + "(" + this.delegate + ")";
    }
}
