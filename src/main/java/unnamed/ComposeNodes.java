/*
 * The layout node setters (ComposeUiNode.SetMeasurePolicy ...) under the name DriveSettingsToggles
 * reads them by: NodeSetters' own; BOX_SCOPE is the box children's scope.
 */
package unnamed;

public final class ComposeNodes {
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = NodeSetters.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetters.SET_MODIFIER;
    /** BoxScope (align) for the children of a box node. */
    public static final BoxScopeInstance BOX_SCOPE = BoxScopeInstance.INSTANCE;

    private ComposeNodes() {
    }
}
