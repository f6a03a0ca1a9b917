/*
 * Suspend lambda that computes the value for key on its owner and publishes it. apply builds a
 * fresh instance bound to the given completion and runs its body at once. The body calls prepare,
 * then compute, then writes the same value to the store's state and to the flow, so both always
 * see the same result.
 */
package unnamed;

public final class SetValueContinuation extends SuspendLambda implements Transform<Object, Object> {

    public final ValueOwner owner;
    public final Object key;

    public SetValueContinuation(ValueOwner owner, Object key, Continuation2 completion) {
        super(1, completion);
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object apply(Object completion) {
        Continuation2 completion2 = (Continuation2) completion;
        SetValueContinuation continuation = new SetValueContinuation(owner, this.key, completion2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The incoming result is checked first, so a failure passed in stops the update before the
        // owner is touched.
        PlatformUtils.throwIfWrapped(result);
        ValueOwner p0 = owner;
        ValueOwner.prepare(p0);
        Object value = ValueOwner.compute(p0, key);
        p0.store.state.setValue(value);
        p0.flow.setValue(value);
        return Unit.INSTANCE;
    }


}
