/*
 * A function that gives the current bounds of something to bring into view (Compose's
 * BringIntoView request bounds: () -> Rect?): currentBounds is invoke.
 */
package unnamed;

public interface BoundsProvider extends Action {
    default Object currentBounds() {
        return invoke();
    }
}
