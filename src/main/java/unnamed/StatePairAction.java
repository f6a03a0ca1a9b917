/*
 * A two-argument callback of the main screen that stores its arguments in two states. Kind 0 is the
 * drive list's convert request (drive key, mode): the mode goes to the first state, the key to the
 * second. Kind 1 is the list's (text, number) request: the number goes to the second state, the
 * text to the first. The arguments are told apart by type, so their order does not matter.
 */
package unnamed;

public final class StatePairAction implements Action2 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public StatePairAction(MutableState first, MutableState second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        if (this.kind == 0) {
            boolean aIsMode = a instanceof ConvertMode;
            this.first.setValue(aIsMode ? a : b);
            this.second.setValue(aIsMode ? b : a);
        } else {
            boolean aIsNumber = a instanceof Number;
            this.second.setValue(aIsNumber ? a : b);
            this.first.setValue(aIsNumber ? b : a);
        }
        return Unit.INSTANCE;
    }
}
