/*
 * The host of a draggable scene: slidingState is the dragged position its drag callback updates.
 */
package unnamed;

public final class SceneHost {
    public final SlidingState slidingState;

    public SceneHost(SlidingState slidingState) {
        this.slidingState = slidingState;
    }
}
