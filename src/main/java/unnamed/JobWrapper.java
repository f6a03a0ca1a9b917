/*
 * A job (kotlinx.coroutines' JobSupport / JobImpl): the cancellable handle of a piece of work and
 * the element a coroutine context keeps under JobKeys.JOB. It is active until its own work is done
 * (a coroutine's body returns, or a plain job is completed or cancelled) and every child job has
 * completed; then it runs its completion handlers and tells its parent. Cancelling it runs the
 * on-cancelling handlers and cancels its children; a failure that is not a cancellation cancels the
 * parent too, unless the parent declines it (handleException, a supervisor), in which case
 * handleJobException gets it. Every state change happens under the job's own lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class JobWrapper implements MutableJob, w21, vz, JobSupport, JobHandle, CancellableJob {
    private boolean started;
    private boolean cancelling;
    private boolean bodyDone;
    private boolean completed;
    private Throwable rootCause;
    private Object finalState;
    private final ArrayList<MutableJob> children = new ArrayList<>();
    private final ArrayList<Handler> handlers = new ArrayList<>();
    private final Object parentJob;
    private Object parentHandle;

    /** A plain job (Kotlin's Job(parent)): active at once, a child of parent when one is given. */
    public JobWrapper(Object parent) {
        this(parent, true);
    }

    protected JobWrapper(Object parent, boolean active) {
        this.started = active;
        this.parentJob = parent;
        if (parent instanceof w21) {
            this.parentHandle = ((w21) parent).attachChild(this);
        } else if (parent instanceof MutableJob) {
            MutableJob parentJob = (MutableJob) parent;
            this.parentHandle = parentJob.invokeOnCompletion(true, new a31() {
                @Override
                public void invoke(Throwable cause) {
                    cancelWith(parentJob.newCancellationException());
                }
            });
        }
    }

    // ---- what subclasses decide ----

    /** True for a job without a body of its own: cancelling it completes it (JobImpl). */
    protected boolean onCancelComplete() {
        return true;
    }

    /** Called when a lazily created job is started. */
    protected void onStart() {
    }

    /** The failure that ended this job, which no parent took: true when it was dealt with. */
    public boolean handleJobException(Throwable exception) {
        return false;
    }

    /** A child failed with cause: true when this job takes care of it (by cancelling itself). */
    public boolean handleException(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        return cancelWith(cause) && handlesException();
    }

    /**
     * Whether a failure of a child is dealt with here: a coroutine reports what it cannot pass
     * on, a plain job only when one of its ancestors handles failures.
     */
    protected boolean handlesException() {
        if (!onCancelComplete()) {
            return true;
        }
        return parentJob instanceof JobWrapper && ((JobWrapper) parentJob).handlesException();
    }

    /**
     * Runs when the job completes with state (a value or WrappedFailure) after waiting for its
     * children (not when makeCompletingOnce completed it at once).
     */
    protected void afterCompletion(Object state) {
    }

    // ---- state ----

    @Override
    public synchronized boolean isActive() {
        return started && !cancelling && !completed;
    }

    public synchronized boolean isCompleted() {
        return completed;
    }

    public synchronized boolean isCancelled() {
        return cancelling || (completed && finalState instanceof WrappedFailure);
    }

    /**
     * The job's state as JobSupport reports it: while cancelling, a FinalizedState with the root
     * cause; once completed, the value, or an ExceptionalCompletion for a failure; else null.
     */
    @Override
    public synchronized Object getState() {
        if (completed) {
            return finalState instanceof WrappedFailure ? new ExceptionalCompletion(((WrappedFailure) finalState).cause) : finalState;
        }
        if (cancelling || bodyDone) {
            return new FinalizedState(rootCause);
        }
        return null;
    }

    /** The final state once completed: the value, or WrappedFailure. */
    public synchronized Object getCompletedState() {
        return finalState;
    }

    @Override
    public boolean start() {
        synchronized (this) {
            if (started || completed) {
                return false;
            }
            started = true;
        }
        onStart();
        return true;
    }

    @Override
    public synchronized CancellationException getCancellationException() {
        if (cancelling || (completed && rootCause != null)) {
            return toCancellation(rootCause);
        }
        if (completed) {
            return new CancellationException(this + " has completed normally");
        }
        throw new IllegalStateException("Job is still active: " + this);
    }

    @Override
    public Throwable newCancellationException() {
        synchronized (this) {
            if (rootCause != null) {
                return toCancellation(rootCause);
            }
        }
        return new CancellationException("Job was cancelled: " + this);
    }

    private CancellationException toCancellation(Throwable cause) {
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException exception = new CancellationException("Job was cancelled: " + this);
        exception.initCause(cause);
        return exception;
    }

    // ---- cancellation ----

    @Override
    public void cancel(CancellationException cause) {
        cancelWith(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    /** Cancels the job (Job.cancel() without a cause). */
    public void cancel() {
        cancel(null);
    }

    @Override
    public void cancelInternal(CancellationException cause) {
        cancel(cause);
    }

    @Override
    public boolean cancelWith(Throwable cause) {
        if (cause == null) {
            cause = new CancellationException("Job was cancelled");
        }
        ArrayList<Handler> toRun = new ArrayList<>();
        ArrayList<MutableJob> toCancel;
        synchronized (this) {
            if (completed) {
                return false;
            }
            if (cancelling) {
                return true;
            }
            cancelling = true;
            started = true;
            rootCause = cause;
            for (Handler handler : handlers) {
                if (handler.onCancelling) {
                    toRun.add(handler);
                }
            }
            handlers.removeAll(toRun);
            toCancel = new ArrayList<>(children);
        }
        for (Handler handler : toRun) {
            handler.run(cause);
        }
        CancellationException childCause = toCancellation(cause);
        for (MutableJob child : toCancel) {
            child.cancelWith(childCause);
        }
        if (onCancelComplete()) {
            makeCompleting(PlatformUtils.wrapThrowable(cause));
        }
        tryFinish(true);
        return true;
    }

    // ---- completion ----

    /** Completes a plain job (CompletableJob.complete): it finishes once its children have. */
    public boolean complete() {
        return makeCompleting(Unit.INSTANCE);
    }

    /** Completes a plain job with a failure (CompletableJob.completeExceptionally). */
    public boolean completeExceptionally(Throwable exception) {
        return makeCompleting(PlatformUtils.wrapThrowable(exception));
    }

    /** What makeCompletingOnce returns while the job waits for its children. */
    public static final Object COMPLETING_WAITING_CHILDREN = new AcknowledgeParams("COMPLETING_WAITING_CHILDREN");
    /** What makeCompletingOnce returns when the job's work had already ended. */
    public static final Object COMPLETING_ALREADY = new AcknowledgeParams("COMPLETING_ALREADY");

    /**
     * The job's own work ended with state (a value, or WrappedFailure when it threw): a failure
     * cancels the job first; the job completes once its children have. False when the work had
     * already ended.
     */
    public boolean makeCompleting(Object state) {
        return makeCompletingOnce(state) != COMPLETING_ALREADY;
    }

    /**
     * makeCompleting that tells how it went: the final state (a value or WrappedFailure) when the
     * job completed at once, COMPLETING_WAITING_CHILDREN when it completes later (afterCompletion
     * then runs), COMPLETING_ALREADY when its work had already ended.
     */
    public Object makeCompletingOnce(Object state) {
        if (state instanceof WrappedFailure) {
            boolean wasDone;
            synchronized (this) {
                wasDone = bodyDone || completed;
            }
            cancelWith(((WrappedFailure) state).cause);
            synchronized (this) {
                if (!wasDone && bodyDone) {
                    return completed ? finalState : COMPLETING_WAITING_CHILDREN;
                }
            }
        }
        synchronized (this) {
            if (bodyDone || completed) {
                return COMPLETING_ALREADY;
            }
            bodyDone = true;
            started = true;
            finalState = state;
        }
        if (tryFinish(false)) {
            synchronized (this) {
                return finalState;
            }
        }
        return COMPLETING_WAITING_CHILDREN;
    }

    /**
     * Completes the job if its work is done and no child is running: runs the handlers, tells the
     * parent, and (when the completion was held up by children, async) runs afterCompletion.
     */
    private boolean tryFinish(boolean async) {
        ArrayList<Handler> toRun;
        Object state;
        Throwable cause;
        synchronized (this) {
            if (completed) {
                return false;
            }
            if (!bodyDone) {
                return false;
            }
            for (MutableJob child : children) {
                if (child instanceof JobWrapper && !((JobWrapper) child).isCompleted()) {
                    return false;
                }
            }
            completed = true;
            cause = rootCause;
            if (cause != null && !(finalState instanceof WrappedFailure)) {
                finalState = PlatformUtils.wrapThrowable(cause);
            }
            state = finalState;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
            children.clear();
        }
        if (cause != null && !(cause instanceof CancellationException)) {
            boolean handled = parentJob instanceof JobWrapper && ((JobWrapper) parentJob).handleException(cause);
            if (!handled) {
                handleJobException(cause);
            }
        }
        for (Handler handler : toRun) {
            handler.run(cause);
        }
        if (async) {
            afterCompletion(state);
        }
        if (parentJob instanceof JobWrapper) {
            ((JobWrapper) parentJob).childCompleted(this);
        }
        return true;
    }

    private void childCompleted(JobWrapper child) {
        synchronized (this) {
            children.remove(child);
        }
        tryFinish(true);
    }

    // ---- children and handlers ----

    @Override
    public Object attachChild(MutableJob child) {
        Throwable cancelWith = null;
        boolean attach = true;
        synchronized (this) {
            if (completed) {
                attach = false;
                cancelWith = rootCause != null ? toCancellation(rootCause) : null;
            } else {
                children.add(child);
                if (cancelling) {
                    cancelWith = toCancellation(rootCause);
                }
            }
        }
        if (cancelWith != null) {
            child.cancelWith(cancelWith);
        }
        if (!attach) {
            return NonDisposableHandle.INSTANCE;
        }
        return new ChildLink(child);
    }

    /** Registers handler (a Function1 or a31 taking the cause, or null) for completion. */
    public y40 invokeOnCompletion(Object handler) {
        return addHandler(false, true, handler);
    }

    @Override
    public y40 invokeOnCompletion(boolean onCancelling, a31 handler) {
        return addHandler(onCancelling, true, handler);
    }

    @Override
    public Object invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, DispatchTask handler) {
        return addHandler(onCancelling, invokeImmediately, handler);
    }

    @Override
    public Object invokeOnCancelling(Transform handler) {
        return addHandler(true, true, handler);
    }

    /**
     * Adds handler; when the job is already past that point (cancelling for onCancelling
     * handlers, completed for the others) it runs at once, with invokeImmediately, and nothing is
     * kept.
     */
    public y40 addHandler(boolean onCancelling, boolean invokeImmediately, Object handler) {
        Handler entry = new Handler(onCancelling, handler);
        if (handler instanceof JobNode) {
            ((JobNode) handler).job = this;
        }
        Throwable cause;
        synchronized (this) {
            boolean past = completed || (onCancelling && cancelling);
            if (!past) {
                handlers.add(entry);
                return entry;
            }
            cause = rootCause;
        }
        if (invokeImmediately) {
            entry.run(cause);
        }
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public Object awaitCompletion(BaseNode continuation) {
        return join(continuation);
    }

    /** Suspends continuation until the job has completed (Job.join). */
    public Object join(Continuation2 continuation) {
        synchronized (this) {
            if (completed) {
                return Unit.INSTANCE;
            }
        }
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        addHandler(false, true, new a31() {
            @Override
            public void invoke(Throwable cause) {
                waiter.resumeWith(Unit.INSTANCE);
            }
        });
        return waiter.getResult();
    }

    // ---- context element ----

    @Override
    public wz getKey() {
        return (wz) JobKeys.JOB;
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

    @Override
    public String toString() {
        String state;
        synchronized (this) {
            state = completed ? (rootCause != null ? "Cancelled" : "Completed")
                    : cancelling ? "Cancelling" : started ? "Active" : "New";
        }
        return getClass().getSimpleName() + "{" + state + "}@" + Integer.toHexString(System.identityHashCode(this));
    }

    /** A registered handler; disposing it removes it. */
    private final class Handler implements y40 {
        final boolean onCancelling;
        final Object handler;

        Handler(boolean onCancelling, Object handler) {
            this.onCancelling = onCancelling;
            this.handler = handler;
        }

        void run(Throwable cause) {
            invokeHandler(this.handler, cause);
        }

        @Override
        public void dispose() {
            synchronized (JobWrapper.this) {
                handlers.remove(this);
            }
        }
    }

    /** Calls a completion handler of any of the forms callers pass. */
    @SuppressWarnings("unchecked")
    public static void invokeHandler(Object handler, Throwable cause) {
        if (handler instanceof a31) {
            ((a31) handler).invoke(cause);
        } else if (handler instanceof Function1) {
            ((Function1<Object, Object>) handler).invoke(cause);
        } else if (handler instanceof Runnable) {
            ((Runnable) handler).run();
        } else if (handler != null) {
            throw new IllegalArgumentException("Not a completion handler: " + handler);
        }
    }

    /** The link of a child to this job. */
    private final class ChildLink implements xr {
        final MutableJob child;

        ChildLink(MutableJob child) {
            this.child = child;
        }

        @Override
        public Job getParent() {
            return JobWrapper.this;
        }

        @Override
        public boolean handleException(Throwable cause) {
            return JobWrapper.this.handleException(cause);
        }

        @Override
        public void dispose() {
            synchronized (JobWrapper.this) {
                children.remove(this.child);
            }
            tryFinish(true);
        }
    }
}
