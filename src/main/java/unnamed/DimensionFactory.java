/*
 * Rounded-corner shapes for the settings components: of(radius) is x62.a(radius).
 */
package unnamed;

public final class DimensionFactory {
    private DimensionFactory() {
    }

    public static Dimension of(float radius) {
        return (Dimension) x62.a(radius);
    }
}
