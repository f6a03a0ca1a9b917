/*
 * A state whose value never changes (Compose's ImmutableBool used for the emoji load state).
 */
package unnamed;

public final class ConstantState implements ReadableState {
    public final Object value;

    public ConstantState(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
