/*
 * The scroll axis of a text field's scroll position, kept in state (Compose's
 * TextFieldScrollerPosition.orientation): a MutableState holding a LayoutAxis.
 */
package unnamed;

public final class ScrollHolder extends MutableState {
    public ScrollHolder(LayoutAxis axis, SharedLambdas policy) {
        super(axis, policy);
    }
}
