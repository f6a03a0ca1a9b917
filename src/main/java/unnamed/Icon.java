/*
 * Compose's Icon under the name the screen callbacks use: draws a vector icon (an ImageVector,
 * ky0) in modifier's box, filled with tint (gy0.a).
 */
package unnamed;

public final class Icon {
    private Icon() {
    }

    public static void draw(Object icon, String contentDescription, uf1 modifier, long tint, js0 composer, int changed, int defaults) {
        gy0.a((ky0) icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
