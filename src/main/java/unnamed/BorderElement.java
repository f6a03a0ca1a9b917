/*
 * Describes a border by width, brush and shape. createNode builds a DrawingElement, and updateNode
 * writes only the values that differ into an existing one, asking for a redraw on each change;
 * equality and hashing cover all three values.
 */
package unnamed;

public final class BorderElement extends NodeElement4 {
    public final Brush brush;
    public final Shape shape;
    public final float width;

    public BorderElement(float width, Brush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override // unnamed.NodeElement4
    public final Node2 createNode() {
        return new DrawingElement(this.width, this.brush, this.shape);
    }

    @Override // unnamed.NodeElement4
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BorderElement)) {
                return false;
            }
            BorderElement borderElement = (BorderElement) obj;
            // Width is compared through Dp2.areEqual, and brush must be non-null since its equals
            // is called directly.
            if (!Dp2.areEqual(this.width, borderElement.width) || !this.brush.equals(borderElement.brush) || !Objects2.areEqual(this.shape, borderElement.shape)) {
                return false;
            }
        }
        return true;
    }

    @Override // unnamed.NodeElement4
    public final void updateNode(Node2 node) {
        DrawingElement drawingElement = (DrawingElement) node;
        // On the node the width lives in scale, the brush in paint and the shape in bounds.
        float currentWidth = drawingElement.scale;
        float newWidth = this.width;
        if (!Dp2.areEqual(currentWidth, newWidth)) {
            drawingElement.scale = newWidth;
            // Each differing value triggers its own redraw request, so changing all three asks for
            // three.
            drawingElement.root.invalidateDraw();
        }
        Brush currentBrush = drawingElement.paint;
        Brush newBrush = this.brush;
        if (!Objects2.areEqual(currentBrush, newBrush)) {
            drawingElement.paint = newBrush;
            drawingElement.root.invalidateDraw();
        }
        Shape currentShape = drawingElement.bounds;
        Shape newShape = this.shape;
        if (!Objects2.areEqual(currentShape, newShape)) {
            drawingElement.bounds = newShape;
            drawingElement.root.invalidateDraw();
            // Only a shape change also calls AppUtils.invalidate; width and brush changes only
            // redraw.
            AppUtils.invalidate(drawingElement);
        }
    }

    @Override // unnamed.NodeElement4
    public final int hashCode() {
        // Mixes width, brush and shape with multiplier 31 in the order equals checks them.
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    @Override // unnamed.NodeElement4
    public final String toString() {
        return "BorderModifierNodeElement(width=" + Dp2.format(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ')';
    }
}
