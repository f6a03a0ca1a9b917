/*
 * Whether a reusable content host shows its content (Compose's ReusableContentHost active flag):
 * visible is a state of Boolean, read when the host composes (ComposeLambda kind 18), so a change
 * recomposes the host and deactivates or reactivates its content.
 */
package unnamed;

public final class VisibilityState {
    public final ObservedState visible;

    public VisibilityState(ObservedState visible) {
        this.visible = visible;
    }
}
