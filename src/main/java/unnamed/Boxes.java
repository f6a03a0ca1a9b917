/*
 * Compose's Box measure policy for an alignment (maybeCachedBoxMeasurePolicy).
 */
package unnamed;

public final class Boxes {
    private Boxes() {
    }

    public static <T> T measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return MeasureState.boxPolicy(alignment, propagateMinConstraints);
    }
}
