/*
 * A provided value that can change without recomposing the provider (Compose's
 * DynamicValueHolder): it lives in a mutable state, so readers are recomposed when it changes.
 */
package unnamed;

public final class MutableStateValue implements StateValue {
    public final cw1 state;

    public MutableStateValue(cw1 state) {
        this.state = state;
    }

    @Override
    public Object readValue() {
        return this.state.getValue();
    }
}
