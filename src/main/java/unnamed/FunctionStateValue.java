/*
 * A provided value computed from the other locals when read (Compose's ComputedValueHolder):
 * compute receives the reading scope and returns the value.
 */
package unnamed;

public final class FunctionStateValue implements StateValue {
    public final kr0 compute;

    public FunctionStateValue(kr0 compute) {
        this.compute = compute;
    }

    /** The value computed for scope (the locals the reader sees). */
    public Object readValue(Object scope) {
        return FunctionCalls.call(this.compute, scope);
    }

    @Override
    public Object readValue() {
        return readValue(null);
    }
}
