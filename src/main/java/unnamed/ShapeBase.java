/*
 * A shape's outline (Compose's Outline): toRectF gives the outline's bounding rectangle. RectWrapper
 * (a rounded rectangle outline) extends it.
 */
package unnamed;

public abstract class ShapeBase {
    public abstract FloatRect toRectF();
}
