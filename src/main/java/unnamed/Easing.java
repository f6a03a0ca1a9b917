/*
 * An easing under the name DurationEasing holds it by: EasingCurve (transform maps the elapsed
 * fraction of the duration to the fraction of the change).
 */
package unnamed;

public interface Easing extends EasingCurve {
}
