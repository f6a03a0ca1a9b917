/*
 * Constraint factory under the name the flow layout uses: of(minWidth, maxWidth, minHeight,
 * maxHeight) builds the packed constraints of LayoutNode.Limits.
 */
package unnamed;

public final class ConstraintFactory extends ConstraintValues {
    private ConstraintFactory() {
    }

    public static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutNode.Limits.of(minWidth, maxWidth, minHeight, maxHeight);
    }
}
