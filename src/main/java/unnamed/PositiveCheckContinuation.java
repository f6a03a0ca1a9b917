/*
 * Suspend lambda that takes an int and returns whether it is greater than zero. invoke builds a
 * fresh instance through create, which stores the argument in value, and then runs invokeSuspend
 * on it.
 */
package unnamed;

public final class PositiveCheckContinuation extends SuspendLambda implements Action2 {
    public int value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance, so concurrent calls never share value.
        return ((PositiveCheckContinuation) create((Continuation2) obj2, ((Number) obj).intValue())).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Continuation2 serviceContinuation, Object obj) {
        PositiveCheckContinuation positiveCheckContinuation = new PositiveCheckContinuation(2, serviceContinuation);
        positiveCheckContinuation.value = ((Number) obj).intValue();
        return positiveCheckContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume result is a failure, it is rethrown here before the check. Otherwise 3
        // gives true, and 0 or -1 give false.
        ResultKt.throwOnFailure(obj);
        int i2 = this.value;
        return Boolean.valueOf(i2 > 0);
    }

    public PositiveCheckContinuation(int i, Continuation2 serviceContinuation) {
        super(i, serviceContinuation);
    }
}
