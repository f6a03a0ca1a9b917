/*
 * Shape constants under ForgeSupport's name: RECTANGLE is Compose's RectangleShape (qx0 kind 2),
 * the default shape of graphicsLayer and background.
 */
package unnamed;

public final class Shapes {
    public static final qx0 RECTANGLE = new qx0(2);

    private Shapes() {
    }
}
