/*
 * The merged no-argument lambda class g under its letter name (a zq0) over one captured state;
 * the kind says which body runs. Kind 7 reads the state's value; kinds 10, 12 and 13 toggle a
 * Boolean state (expand/collapse on click); kind 11 sets it to false (a menu's dismiss request).
 * Each returns Unit except the read.
 */
package unnamed;

public class g implements zq0 {
    public final Object state;
    public final int kind;

    public g(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7:
                return ((ColorState) this.state).getValue();
            case 10:
            case 12:
            case 13: {
                StateCell cell = (StateCell) this.state;
                cell.setValue(Boolean.valueOf(!((Boolean) ((ColorState) this.state).getValue())));
                return ur2.a;
            }
            case 11:
                ((StateCell) this.state).setValue(Boolean.FALSE);
                return ur2.a;
            default:
                throw new UnsupportedOperationException("no body for lambda kind " + this.kind);
        }
    }
}
