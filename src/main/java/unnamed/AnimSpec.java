/*
 * An animation spec (Compose's FiniteAnimationSpec) as a transition's animated value is given it.
 */
package unnamed;

public interface AnimSpec {
}
