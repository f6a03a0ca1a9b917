/*
 * Material 3's default shape scale (ShapeDefaults): extra small 4dp, small 8dp, medium 12dp,
 * large 16dp, large increased 20dp, extra large 28dp, extra large increased 32dp, extra extra
 * large 48dp. standard() is the ShapeSet built from them.
 */
package unnamed;

public final class DefaultShapes {
    public static final CornerShape extraSmall = rounded(4f);
    public static final CornerShape small = rounded(8f);
    public static final CornerShape medium = rounded(12f);
    public static final CornerShape large = rounded(16f);
    public static final CornerShape largeIncreased = rounded(20f);
    public static final CornerShape extraLarge = rounded(28f);
    public static final CornerShape extraLargeIncreased = rounded(32f);
    public static final CornerShape extraExtraLarge = rounded(48f);

    private DefaultShapes() {
    }

    private static CornerShape rounded(float dp) {
        return new CornerShape(CornerExtent.ofDp(dp));
    }

    /** The default ShapeSet (Material 3 Shapes()). */
    public static ShapeSet standard() {
        return new ShapeSet(extraSmall, small, medium, large, extraLarge);
    }
}
