/*
 * Layout node (measureNode is not in this build); defaultInstance is the shared kind-0 node.
 */
package unnamed;

public final class DefaultSpacingModifier extends BaseLayoutNode {
    public static final DefaultSpacingModifier defaultInstance = new DefaultSpacingModifier(0, 1, 1);

    public DefaultSpacingModifier(int kind, int intCount, int objectCount) {
        super(kind, intCount, objectCount);
    }

}
