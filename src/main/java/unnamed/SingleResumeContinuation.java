/*
 * A continuation that accepts exactly one resume and coordinates it with suspension through an
 * atomic decision field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SingleResumeContinuation extends ContinuationImpl2 {
    private volatile int _decision$volatile;
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision$volatile");

    // Decision 0 is undecided, 1 is suspended, 2 is resumed before suspension.
    @Override
    public final void afterResume(Object obj) {
        AtomicIntegerFieldUpdater updater;
        // If the decision is still undecided, the resume is recorded by a compare-and-set from 0
        // to 2, retried if another thread changed the state meanwhile. If suspension came first,
        // the value is dispatched to the intercepted continuation. Any later resume reaches
        // failMessage.
        do {
            updater = DECISION_UPDATER;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision == 1) {
                    ChannelUtils.dispatchResume(MathUtils.intercepted(continuation), ResultUtils.unwrapInlineValue(obj));
                    return;
                }
                Assertions.failMessage("Already resumed");
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    @Override
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    public SingleResumeContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
