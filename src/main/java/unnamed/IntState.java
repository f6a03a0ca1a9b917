/*
 * A mutable int state (Compose's MutableIntState): get/set read and write the value through a
 * MutableState, so readers in a composition are recomposed when it changes; value mirrors the
 * current value for code that reads the field.
 */
package unnamed;

public final class IntState {
    private final MutableState state;
    public int value;

    public IntState(int initial) {
        this.state = new MutableState(Integer.valueOf(initial), MutableState.STRUCTURAL);
        this.value = initial;
    }

    public int get() {
        return ((Integer) this.state.getValue()).intValue();
    }

    public void set(int newValue) {
        this.value = newValue;
        this.state.setValue(Integer.valueOf(newValue));
    }

    public int getIntValue() {
        return get();
    }

    public void setIntValue(int newValue) {
        set(newValue);
    }

    public Object getValue() {
        return this.state.getValue();
    }

    public void setValue(Object newValue) {
        set(((Integer) newValue).intValue());
    }

    @Override
    public String toString() {
        return "MutableIntState(value=" + get() + ")";
    }
}
