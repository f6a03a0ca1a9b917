/*
 * Material's Surface under the name the Pro page calls it by (= SurfaceLayout.show).
 */
package unnamed;

public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(uf1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, js0 composer, int changed, int defaults) {
        SurfaceLayout.show(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }
}
