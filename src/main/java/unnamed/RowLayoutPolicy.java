/*
 * The placement parameters of a Row's measure policy: alignment places each child on the cross
 * (vertical) axis when its parent data gives none.
 */
package unnamed;

public final class RowLayoutPolicy {
    public final VerticalBias alignment;

    public RowLayoutPolicy(VerticalBias alignment) {
        this.alignment = alignment;
    }
}
