/*
 * Shapes under the name the screen lambdas read: circle is CircleShape (a 50 % rounded corner
 * shape, CornerShapes.full).
 */
package unnamed;

public final class ShapeConstants {
    public static final CornerShape circle = CornerShapes.full;

    private ShapeConstants() {
    }
}
