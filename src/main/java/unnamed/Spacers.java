/*
 * Spacer(modifier) under the name ContentDrawer2 calls it: an empty box sized by its modifier.
 */
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(uf1 modifier, js0 composer, int changed) {
        SpacerUtil.spacer(composer, modifier);
    }
}
