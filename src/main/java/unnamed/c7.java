/*
 * Suspend lambdas merged into one class, picked by kind. 3: collectAsStateWithLifecycle's
 * producer (a = the lifecycle, b = the minimum state, c = the coroutine context, d = the state
 * flow): while the lifecycle is at least the minimum state, a child coroutine (on the context)
 * collects the flow into the produce scope's state; it is cancelled when the lifecycle falls
 * below it and started again when it comes back. The producer itself waits until it is cancelled,
 * then stops observing the lifecycle.
 */
package unnamed;

public final class c7 extends SuspendLambda implements or0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;
    public Object receiver;
    private int label;

    public c7(Object a, Object b, Object c, Object d, Continuation2 completion, int kind) {
        super(2, completion);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        c7 block = new c7(this.a, this.b, this.c, this.d, (Continuation2) completion, this.kind);
        block.receiver = value;
        return block;
    }

    @Override
    public Object g(Object receiver, Object completion) {
        return ((c7) create((Continuation) completion, receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        PlatformUtils.throwIfWrapped(result);
        if (this.kind != 3) {
            throw new IllegalStateException("c7 kind " + this.kind);
        }
        if (this.label == 1) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        if2.ProduceScope produce = (if2.ProduceScope) this.receiver;
        LifecycleDispatcher lifecycle = this.a instanceof LifecycleDispatcher ? (LifecycleDispatcher) this.a : null;
        LifecycleState minState = minimumState(this.b);
        xz context = this.c instanceof xz ? (xz) this.c : null;
        Object flow = this.d;
        e42 running = new e42(0);
        Runnable update = () -> {
            boolean started = lifecycle == null || lifecycle.getCurrentState().isAtLeast(minState);
            if (started && running.g == null) {
                running.g = z00.B(produce.scope, context, new FlowStates.CollectInto(flow, produce.state, null), 3);
            } else if (!started && running.g != null) {
                ((w21) running.g).a(null);
                running.g = null;
            }
        };
        q81 observer = (owner, event) -> update.run();
        Object outcome = Coroutines.suspendCancellable(this, new Function1<Object, Object>() {
          @Override
          public Object invoke(Object waiter) {
            if (lifecycle != null) {
                if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
                    ((ResumableContinuation) waiter).resumeWith(Unit.INSTANCE);
                    return Unit.INSTANCE;
                }
                lifecycle.addObserver(observer);
            }
            update.run();
            ((ResumableContinuation) waiter).invokeOnCancellation((Runnable) () -> {
                if (lifecycle != null) {
                    lifecycle.removeObserver(observer);
                }
                Object job = running.g;
                running.g = null;
                if (job instanceof w21) {
                    ((w21) job).a(null);
                }
            });
            return Unit.INSTANCE;
          }
        });
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    /** The lifecycle state a minimum-state value names (STARTED when it names none). */
    static LifecycleState minimumState(Object state) {
        if (state instanceof LifecycleState) {
            return (LifecycleState) state;
        }
        if (state instanceof Enum) {
            try {
                return LifecycleState.valueOf(((Enum) state).name());
            } catch (IllegalArgumentException e) {
                return LifecycleState.STARTED;
            }
        }
        return LifecycleState.STARTED;
    }
}
