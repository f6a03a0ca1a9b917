/*
 * Helpers merged under the letter name r21 (the part ComposeScreens uses): b(composer, modifier) is
 * Spacer(modifier), a layout with no content that takes the modifier's size (ComposeScreens.canvas
 * draws in it through the modifier).
 */
package unnamed;

public final class r21 {
    private r21() {
    }

    public static void b(js0 composer, uf1 modifier) {
        zm.a(modifier, composer, 0);
    }
}
