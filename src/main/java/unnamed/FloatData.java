/*
 * A Row or Column child's parent data (Compose's RowColumnParentData): its weight, whether a
 * weighted child fills its share, and the cross-axis alignment that overrides the parent's
 * (null: the parent's).
 */
package unnamed;

public final class FloatData {
    public float weight;
    public boolean fill = true;
    public HorizontalCrossAxisAlignment alignment;
}
