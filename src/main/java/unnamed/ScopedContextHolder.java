/*
 * Builds a coroutine context lazily from initialContext, adding a wrapping job and an exception
 * handler, and cancels that job when a failure or cancellation is reported. The context field
 * holds null before first use, NO_JOB when disposal came first, or the built context. Every change
 * to it happens under lock, which is the holder itself.
 */
package unnamed;

public final class ScopedContextHolder implements LifecycleListener, ScopeOwner, RememberObserver {
    public final CoroutineContext initialContext;
    public final ScopedContextHolder lock;
    public volatile CoroutineContext context;
    public static final Marker NO_JOB = new Marker(0);

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure() {
        disposeContext();
    }

    @Override
    public final void onCancelled() {
        disposeContext();
    }

    public final void disposeContext() {
        synchronized (lock) {
            CoroutineContext context = this.context;
            // Disposing before any context exists leaves NO_JOB, so the next getContext builds its
            // job already cancelled.
            if (context == null) {
                this.context = NO_JOB;
            } else {
                CancelException cancelException = new CancelException(0);
                Job job = (Job) context.get(JobKeys.JOB);
                if (job != null) {
                    job.cancel(cancelException);
                }
            }
        }
    }

    public ScopedContextHolder(CoroutineContext initialContext) {
        this.initialContext = initialContext;
        this.lock = this;
        this.effect = null;
    }

    /**
     * The holder of a LaunchedEffect (ForgeSupport.rememberCoroutine): block runs in a coroutine of
     * the composer's effect context while the holder is remembered, and is cancelled when it is
     * forgotten or abandoned (U).
     */
    public ScopedContextHolder(CoroutineContext initialContext, Action2 block) {
        this.initialContext = initialContext;
        this.lock = this;
        this.effect = new n41(initialContext, block);
    }

    /** The launched effect this holder runs (2-argument constructor), else null. */
    private final RememberObserver effect;

    @Override
    public void onRemembered() {
        if (this.effect != null) {
            this.effect.onRemembered();
        }
    }

    @Override
    public void onForgotten() {
        if (this.effect != null) {
            this.effect.onForgotten();
        } else {
            disposeContext();
        }
    }

    @Override
    public void onAbandoned() {
        if (this.effect != null) {
            this.effect.onAbandoned();
        } else {
            disposeContext();
        }
    }

    @Override
    public final CoroutineContext getContext() {
        // The volatile field is first read without the lock, so a built context returns cheaply.
        // It is read again under the lock, because another thread may have built or disposed it
        // meanwhile. The handler wrapper is prepared before locking, and an already built context
        // is written back unchanged.
        CoroutineContext currentContext = this.context; // Unsynchronized read
        if (currentContext == null || currentContext == NO_JOB) {
            ExceptionHandlerKey delegateExceptionHandler = (ExceptionHandlerKey) initialContext.get(ExceptionHandlerKey.KEY);
            CoroutineContext exceptionHandler;
            if (delegateExceptionHandler != null) {
                exceptionHandler = new ExceptionHandlerWrapper(delegateExceptionHandler, this);
            } else {
                exceptionHandler = EmptyContext.INSTANCE;
            }
            synchronized (lock) {
                currentContext = this.context; // Re-read inside synchronized block
                if (currentContext == null) {
                    Job job = (Job) initialContext.get(JobKeys.JOB);
                    CoroutineContext newContext = initialContext.plus(new JobWrapper(job));
                    newContext = newContext.plus(EmptyContext.INSTANCE);
                    newContext = newContext.plus(exceptionHandler);
                    currentContext = newContext;
                } else if (currentContext == NO_JOB) {
                    Job job = (Job) initialContext.get(JobKeys.JOB);
                    MutableJob scopedJob = new JobWrapper(job);
                    scopedJob.cancelWith(new CancelException(0));
                    CoroutineContext newContext = initialContext.plus(scopedJob);
                    newContext = newContext.plus(EmptyContext.INSTANCE);
                    newContext = newContext.plus(exceptionHandler);
                    currentContext = newContext;
                }
                this.context = currentContext;
            }
        }
        return currentContext;
    }
}
