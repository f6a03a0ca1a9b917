/*
 * The R8-merged zero-argument lambda class under its letter name (SupplierLambda is its long name):
 * kind 0 is the layout node factory (k51.U: a new LayoutNode per call), kinds 12, 13, 15 and 20
 * are rememberSaveable initializers of a flag that starts false (the format dialog's
 * acknowledgement, the stop warning's confirmation, a drive card's and a settings list's
 * expanded state).
 */
package unnamed;

public class pw implements zq0 {
    public final int kind;

    public pw(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new LayoutNode();
            case 12:
            case 13:
            case 15:
            case 20:
                return StateUtils.mutableStateOf(Boolean.FALSE);
            default:
                throw new IllegalStateException("pw kind " + this.kind);
        }
    }
}
