/*
 * Value that calls the source on every getValue and casts the result to Float, so nothing is
 * cached.
 */
package unnamed;

public final class DerivedFloatValue implements ValueState {
    public final ActionCallback source;

    public DerivedFloatValue(ActionCallback actionCallback) {
        this.source = actionCallback;
    }

    @Override
    public final Object getValue() {
        return (Float) this.source.invoke();
    }
}
