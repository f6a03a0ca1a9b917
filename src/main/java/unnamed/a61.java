/*
 * Compose's LayoutWeightElement under its letter name (Modifier.weight(weight, fill) in a row or
 * column): its node hands the parent's measure policy parent data with the weight (share of the
 * room left over) and fill (whether the child must take all of its share), keeping an alignment
 * set by a node further in.
 */
package unnamed;

public class a61 extends NodeElement4 {
    public final float weight;
    public final boolean fill;

    public a61(float weight, boolean fill) {
        if (!(weight > 0f)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public Node2 create() {
        return new WeightNode(this.weight, this.fill);
    }

    @Override
    public void update(Node2 node) {
        WeightNode weightNode = (WeightNode) node;
        weightNode.weight = this.weight;
        weightNode.fill = this.fill;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof a61 && ((a61) obj).weight == this.weight && ((a61) obj).fill == this.fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.weight) * 31 + Boolean.hashCode(this.fill);
    }

    /** The row/column parent data a weighted child carries. */
    public static final class Data {
        public final float weight;
        public final boolean fill;
        public final Object alignment;

        Data(float weight, boolean fill, Object alignment) {
            this.weight = weight;
            this.fill = fill;
            this.alignment = alignment;
        }
    }

    static final class WeightNode extends Node2 implements LayoutNode.ParentData {
        float weight;
        boolean fill;

        WeightNode(float weight, boolean fill) {
            this.weight = weight;
            this.fill = fill;
        }

        @Override
        public Object modifyParentData(Density density, Object parentData) {
            return new Data(this.weight, this.fill, MeasureState.alignmentOf(parentData));
        }
    }
}
