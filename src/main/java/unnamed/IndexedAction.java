/*
 * Composable two-argument callback that renders by index and picks the renderer from variant: 0
 * calls Screens.render, and any other value calls ComposableLambdas.renderContent. The changed
 * constructor argument is ignored.
 */
package unnamed;

public final class IndexedAction implements PairFunction {
    public final int variant;
    public final int index;

    public IndexedAction(int index, int changed, int variant) {
        this.variant = variant;
        this.index = index;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        int index = this.index;
        RecomposeContext composer = (RecomposeContext) p0;
        ((Integer) p1).getClass();
        switch (variant) {
            case 0:
                Screens.render(index, ChangedFlags.update(1), composer);
                return unit;
            default:
                ComposableLambdas.renderContent(index, ChangedFlags.update(1), composer);
                return unit;
        }
    }
}
