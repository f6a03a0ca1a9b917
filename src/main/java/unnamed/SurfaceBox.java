/*
 * Material's Surface under the name UiUtils.kt calls it: draw(...) is ei2.a with the same
 * arguments (modifier, shape, color, contentColor, tonalElevation, shadowElevation, content,
 * composer, changed, defaults).
 */
package unnamed;

public final class SurfaceBox {
    private SurfaceBox() {
    }

    public static void draw(uf1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, js0 composer, int changed, int defaults) {
        ei2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }
}
