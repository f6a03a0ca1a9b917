/*
 * The setters composables pass with each emitted layout node (Kotlin's ComposeUiNode.Companion
 * SetMeasurePolicy, SetModifier, SetResolvedCompositionLocals, SetCompositeKeyHash), under every
 * name the files read them by. DEFAULT_INCLUSION is the default of ViewUtils's inclusion rule.
 */
package unnamed;

public final class NodeSetters {

    public static final NodeSetter setMeasurePolicy = new NodeSetter() {
        @Override
        public void set(LayoutNode node, Object value) {
            node.setMeasurePolicy((Measure) value);
        }
    };

    public static final NodeSetter setModifier = new NodeSetter() {
        @Override
        public void set(LayoutNode node, Object value) {
            node.setModifier((ChainableModifier) value);
        }
    };

    public static final NodeSetter setCompositionLocalMap = new NodeSetter() {
        @Override
        public void set(LayoutNode node, Object value) {
            node.setCompositionLocalMap(value);
        }
    };

    public static final NodeSetter setCompositeKeyHash = new NodeSetter() {
        @Override
        public void set(LayoutNode node, Object value) {
            node.setCompositeKeyHash(((Number) value).intValue());
        }
    };

    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final NodeSetter setLocals = setCompositionLocalMap;
    public static final NodeSetter SET_LOCALS = setCompositionLocalMap;
    public static final NodeSetter SET_LOCAL_MAP = setCompositionLocalMap;
    public static final NodeSetter setKeyHash = setCompositeKeyHash;
    public static final NodeSetter SET_HASH = setCompositeKeyHash;
    public static final NodeSetter SET_KEY_HASH = setCompositeKeyHash;
    public static final NodeSetter SET_COMPOSITE_KEY = setCompositeKeyHash;

    private NodeSetters() {
    }
}
