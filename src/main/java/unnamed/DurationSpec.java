/*
 * A duration-based animation spec (Compose's DurationBasedAnimationSpec), as repeatable takes it:
 * the tween (TweenConfig) is one.
 */
package unnamed;

public interface DurationSpec {
    int getDurationMillis();
}
