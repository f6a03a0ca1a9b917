/*
 * Holds the index and variant of a Screens.render/ComposableLambdas.renderContent call (invoke is
 * not in this build). The changed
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
