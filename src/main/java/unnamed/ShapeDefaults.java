/*
 * Shape constants under ForgeSupport's name: circle is Compose's CircleShape (CornerShapes.full,
 * every corner 50 percent).
 */
package unnamed;

public final class ShapeDefaults {
    public static final CornerShape circle = CornerShapes.full;

    private ShapeDefaults() {
    }
}
