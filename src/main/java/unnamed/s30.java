/*
 * A derived state under its letter name (derivedStateOf): its value is calculation() and is
 * computed again on every read, so the reader depends on the states the calculation reads (as
 * Updater.derivedStateOf). It is a ValueHolder too, whose held value is the derived value
 * (GradientSpan keeps its shader in one). policy is the equality policy (null: structural).
 */
package unnamed;

public final class s30 extends ValueHolder implements ValueState {
    private final zq0 calculation;
    public final Object policy;

    public s30(zq0 calculation, Object policy) {
        super(0);
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return this.calculation.invoke();
    }

    @Override
    public Object key() {
        return getValue();
    }

    @Override
    public String toString() {
        return "DerivedState(value=" + getValue() + ")";
    }
}
