/*
 * Material's Surface under the name FinishScreen calls it: show is ei2.a.
 */
package unnamed;

public final class SurfaceLayout {
    private SurfaceLayout() {
    }

    public static void show(uf1 modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object content, js0 composer, int changed, int defaults) {
        ei2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, changed, defaults);
    }
}
