/*
 * An animated value (Compose's Animatable) as a reader sees it: value() is the current value.
 */
package unnamed;

public interface AnimatedValue {
    Object value();
}
