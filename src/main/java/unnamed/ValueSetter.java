/*
 * A one-argument callback that stores what it is given into a state (a text field's onValueChange
 * writing the field's state); kind 5 is the format dialog's volume-name field.
 */
package unnamed;

public final class ValueSetter implements Callback1 {
    public final MutableValue state;
    public final int kind;

    public ValueSetter(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
