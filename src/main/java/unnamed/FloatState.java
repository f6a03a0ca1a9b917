/*
 * A mutable float state (Compose's MutableFloatState): get/set read and write the value through a
 * MutableState, so readers in a composition are recomposed when it changes; value mirrors the
 * current value for code that reads the field.
 */
package unnamed;

public final class FloatState {
    private final MutableState state;
    public float value;

    public FloatState(float initial) {
        this.state = new MutableState(Float.valueOf(initial), MutableState.STRUCTURAL);
        this.value = initial;
    }

    public float get() {
        return ((Float) this.state.getValue()).floatValue();
    }

    /** get under the name AnchoredDraggableState's readers use (F4). */
    /** setFloatValue under its letter name (MutableFloatState). */
    public void i(float newValue) {
        set(newValue);
    }

    public float h() {
        return get();
    }

    public void set(float newValue) {
        this.value = newValue;
        this.state.setValue(Float.valueOf(newValue));
    }

    public float getFloatValue() {
        return get();
    }

    public void setFloatValue(float newValue) {
        set(newValue);
    }

    public Object getValue() {
        return this.state.getValue();
    }

    public void setValue(Object newValue) {
        set(((Float) newValue).floatValue());
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + get() + ")";
    }
}
