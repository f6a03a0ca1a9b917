/*
 * Tracks a pair of flags for a source in a DualStateHolder built from Boolean.FALSE: isActive is
 * true when either value is true, and reset clears only the second one. run wraps this holder in
 * am2 and y3, hands a v11 to y01.r, and passes the suspension marker through unchanged.
 */
package unnamed;

public final class SyncStateHolder {

    public final MutatorMutex source;
    public final DualStateHolder state;
    public bq callback;

    public SyncStateHolder(MutatorMutex source) {
        this.source = source;
        state = new DualStateHolder(Boolean.FALSE);
    }

    public final void reset() {
        Boolean inactive = Boolean.FALSE;
        state.second.setValue(inactive);
    }

    public final boolean isActive() {
        DualStateHolder state = this.state;
        return (Boolean) state.first.getValue() || (Boolean) state.second.getValue();
    }

    /** isActive under the name a tooltip reads it: whether the tooltip is shown. */
    public final boolean isVisible() {
        return isActive();
    }

    public final Object run(MutatePriority qi, ji2 ji) {
        am2 block = new am2(this, null, 1);
        y3 action = new y3(this, block, qi, null, 1);
        Object result = y01.r(new v11(qi, source, action, null, 1), ji);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }
}
