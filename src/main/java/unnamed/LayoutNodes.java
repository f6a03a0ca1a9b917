/*
 * The layout node factory (ComposeUiNode.Constructor) under the name DriveSettingsToggles uses.
 */
package unnamed;

public final class LayoutNodes {
    public static final NodeFactory CONSTRUCTOR = LayoutNode.CONSTRUCTOR;

    private LayoutNodes() {
    }
}
