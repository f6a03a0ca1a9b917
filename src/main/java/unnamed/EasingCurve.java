/*
 * An easing: maps the fraction of an animation's duration that has passed (0 to 1) to the fraction
 * of the way from start to end.
 */
package unnamed;

public interface EasingCurve {
    float transform(float fraction);
}
