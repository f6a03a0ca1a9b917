/*
 * An R8-merged one-argument lambda class under its letter name (a kr0) over one captured state:
 * kinds 2 and 3 store their argument as the state's value (the text emitters' substituted-text and
 * placeholder-layout callbacks) and return Unit.
 */
package unnamed;

public final class g9 implements kr0 {
    public final Object state;
    public final int kind;

    public g9(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 2:
            case 3:
                ((mi1) this.state).setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("g9 kind " + this.kind);
        }
    }
}
