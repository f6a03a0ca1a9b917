/*
 * What a brush is to the draw helpers that take one (Brush extends it): DrawOps fills with any
 * Brush through it.
 */
package unnamed;

public abstract class BrushPaint {
}
