/*
 * Material's Surface under the name the tooltip composables call it by: the same surface as
 * SurfaceLayout.show (modifier, shape, colour, content colour, tonal and shadow elevation,
 * content).
 */
package unnamed;

public final class ComposableSurfaces {
    private ComposableSurfaces() {
    }

    public static void Surface(uf1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, js0 composer, int changed, int defaults) {
        SurfaceLayout.show(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }
}
