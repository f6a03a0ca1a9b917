/*
 * Icon(imageVector, contentDescription, modifier, tint) under the name the screen lambdas call:
 * gy0.a draws the vector tinted in a box of its default size.
 */
package unnamed;

public final class IconView {
    private IconView() {
    }

    public static void draw(ImageVectorStorage icon, String contentDescription, uf1 modifier, long tint, Composer composer, int changed, int defaults) {
        gy0.a((ky0) icon, contentDescription, modifier, tint, (js0) composer, changed, defaults);
    }
}
