/*
 * A composition local's default value, made by its factory the first time it is read (Compose's
 * LazyValueHolder).
 */
package unnamed;

public final class StateNode implements StateValue {
    private final zq0 factory;
    private boolean made;
    private Object value;

    public StateNode(zq0 factory) {
        this.factory = factory;
    }

    public Object getValue() {
        if (!this.made) {
            this.value = this.factory.invoke();
            this.made = true;
        }
        return this.value;
    }

    @Override
    public Object readValue() {
        return getValue();
    }
}
