/*
 * Describes a colored shape background: create builds a ShapeBackgroundNode with the color and
 * shape, and update pushes new values into an existing node. equals and hashCode both cover color,
 * alpha and shape.
 */
package unnamed;

final class ShapeBackgroundElement extends NodeElement4 {

    public final long color;
    public final float alpha;
    public final OutlineShape shape;

    public ShapeBackgroundElement(long color, OutlineShape shape) {
        this.color = color;
        // Alpha is fixed at 1 and never given to the node; it only takes part in equals and
        // hashCode.
        this.alpha = 1.0f;
        this.shape = shape;
    }

    @Override
    public final Node2 create() {
        ShapeBackgroundNode shapeBackgroundNode = new ShapeBackgroundNode();
        shapeBackgroundNode.color = this.color;
        shapeBackgroundNode.shape = this.shape;
        // Both size components NaN: size not known yet
        shapeBackgroundNode.size = 9205357640488583168L;
        return shapeBackgroundNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Colors are compared as packed long values through Bits.equal.
            if (!(obj instanceof ShapeBackgroundElement) || !Bits.equal(this.color, ((ShapeBackgroundElement) obj).color)) {
                return false;
            }
            if (this.alpha != ((ShapeBackgroundElement) obj).alpha) {
                return false;
            }
            if (!Objects2.equal(this.shape, ((ShapeBackgroundElement) obj).shape)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = Bits.hashSeed;
        // Color, alpha and shape all feed the hash, matching the fields equals compares.
        int value = Long.hashCode(this.color) * 961;
        int combined = CommonUtils.combineHash(this.alpha, value, 31);
        return this.shape.hashCode() + combined;
    }

    @Override
    public final void update(Node2 node) {
        ShapeBackgroundNode shapeBackgroundNode = (ShapeBackgroundNode) node;
        shapeBackgroundNode.color = this.color;
        OutlineShape currentShape = shapeBackgroundNode.shape;
        OutlineShape shape = this.shape;
        // A changed shape also triggers AppUtils.invalidateNode; the draw invalidation below
        // always runs, as the color is reassigned every time.
        if (!Objects2.equal(currentShape, shape)) {
            shapeBackgroundNode.shape = shape;
            AppUtils.invalidateNode(shapeBackgroundNode);
        }
        ByteWriter.invalidateDraw(shapeBackgroundNode);
    }
}
