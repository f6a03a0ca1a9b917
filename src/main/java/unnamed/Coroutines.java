/*
 * The coroutine builders and suspending primitives the runtime classes share: starting a body
 * (CoroutineStart.invoke), launch, delay, yield, suspendCancellableCoroutine and the dispatcher
 * or Delay of a context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Starts block (a suspend lambda, or any function (receiver, continuation) that returns its
     * value or COROUTINE_SUSPENDED) with receiver and completion in mode: DEFAULT and ATOMIC
     * dispatch the first step, UNDISPATCHED runs it here, LAZY does nothing.
     */
    public static void startBody(j00 mode, Object receiver, Continuation2 completion, Object block) {
        if (mode == j00.LAZY) {
            return;
        }
        Continuation2 frame;
        try {
            try {
                frame = IntRanges.createCoroutineUnintercepted(receiver, completion, block);
            } catch (UnsupportedOperationException notBindable) {
                frame = IntRanges.createCoroutineUnintercepted(receiver, completion, new BinaryOperation() {
                    @Override
                    public Object invoke(Object first, Object second) {
                        return ((BinaryOperation) block).invoke(first, second);
                    }
                });
            }
        } catch (Throwable failure) {
            completion.resumeWith(PlatformUtils.wrapThrowable(failure));
            return;
        }
        try {
            if (mode == j00.UNDISPATCHED) {
                frame.resumeWith(Unit.INSTANCE);
            } else {
                IntRanges.intercepted(frame).resumeWith(Unit.INSTANCE);
            }
        } catch (Throwable failure) {
            completion.resumeWith(PlatformUtils.wrapThrowable(failure));
        }
    }

    /** launch(context, start, block) in scope: a standalone coroutine, started, returned. */
    public static eg2 launch(g00 scope, xz context, j00 start, Object block) {
        xz merged = n5.C(scope.f(), context != null ? context : yb0.f, true);
        if (merged != p40.a && merged.k(lt0.A) == null) {
            merged = merged.i(p40.a);
        }
        eg2 coroutine = start == j00.LAZY ? new v71(merged, block) : new eg2(merged, true);
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /** The dispatcher of context, or Dispatchers.Default. */
    public static k20 dispatcherOf(CoroutineContext context) {
        Object interceptor = ((xz) context).k(lt0.A);
        return interceptor instanceof k20 ? (k20) interceptor : p40.a;
    }

    /** The Delay of context: its dispatcher when that can wait, else the shared timer. */
    public static Delayed delayOf(CoroutineContext context) {
        Object interceptor = ((xz) context).k(lt0.A);
        return interceptor instanceof Delayed ? (Delayed) interceptor : DelayDefaults.NONE;
    }

    /**
     * Suspends the caller for timeMillis (kotlinx.coroutines' delay): COROUTINE_SUSPENDED, and the
     * frame is resumed with Unit later; a cancellation of its job resumes it with the
     * CancellationException at once.
     */
    public static Object delay(long timeMillis, Continuation2 continuation) {
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        waiter.initCancellability();
        if (timeMillis < Long.MAX_VALUE) {
            delayOf(waiter.getContext()).scheduleResumeAfterDelay(timeMillis, waiter);
        }
        return waiter.getResult();
    }

    /** Suspends until something calls block's argument back (suspendCancellableCoroutine). */
    public static Object suspendCancellable(Continuation2 continuation, Function1<Object, Object> block) {
        ResumableContinuation waiter = new ResumableContinuation(1, IntRanges.intercepted(continuation));
        waiter.initCancellability();
        block.invoke(waiter);
        return waiter.getResult();
    }

    /** Lets other coroutines of the dispatcher run (yield): re-dispatches the caller. */
    public static Object yieldNow(Continuation2 continuation) {
        CoroutineContext context = continuation.getContext();
        checkActive(context);
        Continuation2 intercepted = IntRanges.intercepted(continuation);
        if (!(intercepted instanceof DispatchedContinuation)) {
            return Unit.INSTANCE;
        }
        k20 dispatcher = ((DispatchedContinuation) intercepted).dispatcher;
        Continuation2 frame = ((DispatchedContinuation) intercepted).continuation;
        dispatcher.dispatchYield(context, () -> frame.resumeWith(Unit.INSTANCE));
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /** Throws the job's CancellationException when the job of context is no longer active. */
    public static void checkActive(CoroutineContext context) {
        Object job = ((xz) context).k((wz) JobKeys.JOB);
        if (job instanceof w21 && !((w21) job).isActive()) {
            throw ((w21) job).getCancellationException();
        }
    }

    /** Whether the job of context (if any) is still active. */
    public static boolean isActive(CoroutineContext context) {
        Object job = ((xz) context).k((wz) JobKeys.JOB);
        return !(job instanceof w21) || ((w21) job).isActive();
    }

    /** Cancels the job of scope's context (CoroutineScope.cancel). */
    public static void cancel(g00 scope, CancellationException cause) {
        Object job = scope.f().k((wz) JobKeys.JOB);
        if (!(job instanceof Job)) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        ((Job) job).cancel(cause);
    }

    /** Throws thrown, checked or not, without declaring it. */
    public static RuntimeException sneakyThrow(Throwable thrown) {
        throw Coroutines.<RuntimeException>sneaky(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs block(receiver, coroutine) in the caller's thread as the body of a scope coroutine
     * (kotlinx.coroutines' startUndispatchedOrReturn): the block's value when it and every child
     * finished at once (a failure is thrown), else COROUTINE_SUSPENDED and the coroutine resumes
     * its caller later.
     */
    public static Object startUndispatchedOrReturn(CoroutineBase coroutine, Object receiver, Object block) {
        Object result;
        try {
            result = ((BinaryOperation) block).invoke(receiver, coroutine);
        } catch (Throwable failure) {
            result = PlatformUtils.wrapThrowable(failure);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        Object state = coroutine.makeCompletingOnce(result);
        if (state == JobWrapper.COMPLETING_WAITING_CHILDREN || state == JobWrapper.COMPLETING_ALREADY) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        PlatformUtils.throwIfWrapped(state);
        return state;
    }

    /** coroutineScope(block): block runs with a child scope of the caller's coroutine. */
    public static Object coroutineScope(Object block, Continuation2 continuation) {
        d92 scope = new d92((ay) continuation, (xz) continuation.getContext());
        return startUndispatchedOrReturn(scope, scope, block);
    }
}
