/*
 * Maps a CornerType to a corner shape taken from the ShapeSet the composer supplies for KEY,
 * deriving some variants by zeroing corner extents.
 */
package unnamed;

public abstract class StyleResolver {

    public static final ExecutorWrapper KEY = new ExecutorWrapper(new IndexedSupplier(27));
    /** KEY under ComposeSurfaces' name (LocalShapes). */
    public static final ExecutorWrapper LOCAL = KEY;
    /** KEY under its letter name (LocalShapes). */
    public static final ExecutorWrapper a = KEY;

    /**
     * Dispatches on the enum ordinal, so reordering the CornerType constants changes which shape
     * each value gets. An ordinal past 14 is reported as unexpected and yields null.
     */
    public static final fd2 resolveStyle(CornerType cornerType, js0 composer) {
        ShapeSet shapeSet = (ShapeSet) composer.j(KEY);
        switch (cornerType.ordinal()) {
            case 0:
                return shapeSet.extraExtraLarge;
            case 1:
                return shapeSet.extraLarge;
            case 2:
                return shapeSet.extraLargeIncreased;
            case 3:
                return dim(shapeSet.extraLarge);
            case 4:
                return shapeSet.extraSmall;
            case 5:
                return dim(shapeSet.extraSmall);
            case 6:
                return CornerShapes.full;
            case 7:
                return shapeSet.large;
            case 8: {
                // Copies large with its first and fourth corner extents set to zero; case 10
                // zeroes the second and third instead.
                CornerExtent zero = CornerExtents.zero;
                return CornerShape.copyWith(shapeSet.large, zero, null, null, zero, 6);
            }
            case 9:
                return shapeSet.largeIncreased;
            case 10: {
                CornerExtent zero = CornerExtents.zero;
                return CornerShape.copyWith(shapeSet.large, null, zero, zero, null, 9);
            }
            case 11:
                return dim(shapeSet.large);
            case 12:
                return shapeSet.medium;
            case 13:
                return ComposeRuntimeUtils.defaultIntArray;
            case 14:
                return shapeSet.small;
            default:
                Diagnostics.unexpectedBranch();
                return null;
        }
    }

    /**
     * Returns a copy of the shape with its third and fourth corner extents set to zero and the
     * other two kept.
     */
    public static CornerShape dim(CornerShape cornerShape) {
        CornerExtent zero = CornerExtents.zero;
        return CornerShape.copyWith(cornerShape, null, null, zero, zero, 3);
    }
}
