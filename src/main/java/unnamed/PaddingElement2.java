/*
 * Element holding four padding values that creates and updates PaddingNode instances. create and
 * update copy the same four values and set specified, so a reused node ends in the same state as a
 * fresh one. Equality goes through Dp2.equals for each side, and the hash mixes all four values
 * with a constant term.
 */
package unnamed;

final class PaddingElement2 extends NodeElement4 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingElement2(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        // NaN counts as a valid value here
        if (!((f >= 0.0f || Float.isNaN(f)) & (f2 >= 0.0f || Float.isNaN(f2)) & (f3 >= 0.0f || Float.isNaN(f3)) & (f4 >= 0.0f || Float.isNaN(f4)))) {
            ArgumentChecks.throwIllegalArgument("Padding must be non-negative");
        }
    }

    @Override
    public final Node2 create() {
        PaddingNode paddingNode = new PaddingNode();
        paddingNode.start = this.start;
        paddingNode.top = this.top;
        paddingNode.end = this.end;
        paddingNode.bottom = this.bottom;
        paddingNode.specified = true;
        return paddingNode;
    }

    @Override
    public final boolean equals(Object obj) {
        PaddingElement2 paddingElement = null;
        if (obj instanceof PaddingElement2) {
            paddingElement = (PaddingElement2) obj;
        }
        // A non-PaddingElement2 leaves paddingElement null and returns false. Otherwise the sides
        // are compared in the order start, top, end, bottom.
        if (paddingElement != null && Dp2.equals(this.start, paddingElement.start) && Dp2.equals(this.top, paddingElement.top) && Dp2.equals(this.end, paddingElement.end)) {
            return Dp2.equals(this.bottom, paddingElement.bottom);
        }
        return false;
    }

    @Override
    public final void update(Node2 node) {
        PaddingNode paddingNode = (PaddingNode) node;
        paddingNode.start = this.start;
        paddingNode.top = this.top;
        paddingNode.end = this.end;
        paddingNode.bottom = this.bottom;
        paddingNode.specified = true;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.start) * 31;
        int topHash = MiscUtils.combineFloatHash(this.top, i, 31);
        int endHash = MiscUtils.combineFloatHash(this.end, topHash, 31);
        int bottomHash = MiscUtils.combineFloatHash(this.bottom, endHash, 31);
        // Adds the hash of the constant true that matches the specified flag; since it shifts
        // every hash by the same amount, it never separates two elements.
        return Boolean.hashCode(true) + bottomHash;
    }
}
