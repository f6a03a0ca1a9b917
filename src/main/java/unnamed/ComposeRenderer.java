/*
 * Box(modifier) with no content under the name the switch thumb and the icon call it: an empty
 * layout sized and drawn by its modifier, the same node Spacer emits.
 */
package unnamed;

public final class ComposeRenderer {
    private ComposeRenderer() {
    }

    public static void render(ChainableModifier modifier, Composer composer, int changed) {
        SpacerUtil.spacer(composer, modifier);
    }
}
