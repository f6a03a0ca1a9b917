/*
 * The transition an animated value belongs to (Compose's Transition), as AnimatedFloatState keeps
 * its owner.
 */
package unnamed;

public interface TransitionGroup {
}
