/*
 * Modifier.background(color, shape) under the name the settings components call it (j53.n).
 */
package unnamed;

public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static <T> T background(uf1 modifier, long color, w62 shape) {
        return (T) j53.n(modifier, color, shape);
    }
}
