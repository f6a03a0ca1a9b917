/*
 * A completion handler of a sheet's animation, by kind: 1 runs onSettled (the dismiss request)
 * when the sheet ended up hidden.
 */
package unnamed;

public final class SettleCompletion implements Transform {
    public final SheetState sheet;
    public final Action onSettled;
    public final int kind;

    public SettleCompletion(SheetState sheet, Action onSettled, int kind) {
        this.sheet = sheet;
        this.onSettled = onSettled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        switch (this.kind) {
            case 1:
                if (!this.sheet.isVisible()) {
                    this.onSettled.run();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SettleCompletion kind " + this.kind);
        }
    }
}
