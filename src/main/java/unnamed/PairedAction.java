/*
 * Runs two callbacks in order; kind 2 is the format sheet's unlock button: close the sheet (first),
 * then open the purchase panel (second).
 */
package unnamed;

public final class PairedAction implements ActionCallback {
    public final ActionCallback first;
    public final ActionCallback second;
    public final int kind;

    public PairedAction(ActionCallback first, ActionCallback second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
