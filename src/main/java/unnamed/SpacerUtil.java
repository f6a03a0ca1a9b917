/*
 * Spacer under the name the steps card calls it: an empty box sized by its modifier.
 */
package unnamed;

public final class SpacerUtil {
    private SpacerUtil() {
    }

    public static void spacer(js0 composer, uf1 modifier) {
        zm.a(modifier, composer, 0);
    }
}
