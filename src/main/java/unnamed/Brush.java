/*
 * Compose's Brush: what fills a shape. applyTo(alpha, size, paint) sets the paint up to draw with
 * it over an area of the packed size (ShaderBrush builds a shader for the size; a solid colour
 * sets the colour).
 */
package unnamed;

public abstract class Brush extends BrushPaint {
    public abstract void applyTo(float alpha, long size, Paint paint);
}
