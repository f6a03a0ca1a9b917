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
}
