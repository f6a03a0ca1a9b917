/*
 * LocalShapes under ForgeSupport's name: shapes is StyleResolver.KEY, the local of the Material
 * ShapeSet (extra small .. extra large corner shapes).
 */
package unnamed;

public final class ShapesLocals {
    public static final ExecutorWrapper shapes = StyleResolver.KEY;

    private ShapesLocals() {
    }
}
