/*
 * Recomposition callback that runs a composable again with the same captured offset, source and
 * delegate. Kind 0 calls ProvideLocalColor and any other kind calls composeStyledText. The
 * incoming changed value is read but not used; instead the captured flags, with bit 0 set, go
 * through updateChangedFlags.
 */
package unnamed;

public final class RecomposeFunction implements Action2 {
    public final int kind;
    public final long offset;
    public final TextLayoutInput source;
    public final BinaryOperation delegate;
    public final int flags;

    public RecomposeFunction(long offset, TextLayoutInput source, BinaryOperation delegate, int flags, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.source = source;
        this.delegate = delegate;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer2, Object i2) {
        Unit unit = Unit.INSTANCE;
        // flags is fixed when the callback is built, so each recomposition passes the same value.
        int dpi = this.flags;
        switch (this.kind) {
            case 0: {
                Composer cm = (Composer) composer2;
                int changed = (Integer) i2;
                AppUtilsKt.ProvideLocalColor(this.offset, this.source, this.delegate, cm, NumberUtils.updateChangedFlags(dpi | 1));
                return unit;
            }
            default: {
                Composer cm = (Composer) composer2;
                int changed = (Integer) i2;
                Checks.composeStyledText(this.offset, this.source, this.delegate, cm, NumberUtils.updateChangedFlags(dpi | 1));
                return unit;
            }
        }
    }
}
