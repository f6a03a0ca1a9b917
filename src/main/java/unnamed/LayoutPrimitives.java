/*
 * Layout primitives under the name UiUtils.kt uses: spacer(composer, modifier) is Spacer, an empty
 * box sized (and drawn) by its modifier (SpacerUtil.spacer).
 */
package unnamed;

public final class LayoutPrimitives {
    private LayoutPrimitives() {
    }

    public static void spacer(js0 composer, uf1 modifier) {
        SpacerUtil.spacer(composer, modifier);
    }
}
