/*
 * The setters composables pass with each emitted layout node (Kotlin's ComposeUiNode.Companion
 * SetMeasurePolicy, SetModifier, SetResolvedCompositionLocals, SetCompositeKeyHash), under every
 * name the files read them by. DEFAULT_INCLUSION is the default of ViewUtils's inclusion rule.
 */
package unnamed;

/**
 * Holds the setters used to apply a composable's measure policy, modifier, composition locals and
 * key hash to its layout node. Each setter casts both of its arguments without checking them, so a
 * value of the wrong type throws ClassCastException inside Updater.set. The upper-case and alias
 * fields point to these same four instances, or to indexed lambdas of the matching kind, so
 * callers using any of these names share one object.
 */
public final class NodeSetters {

    public static final NodeSetter setMeasurePolicy = new NodeSetter() {
        @Override
        public Object invoke(Object node, Object value) {
            ((LayoutNode) node).setMeasurePolicy((Measure) value);
            // Returning Unit matches the Kotlin Function2 result the callers expect.
            return Unit.INSTANCE;
        }
    };

    public static final NodeSetter setModifier = new NodeSetter() {
        @Override
        public Object invoke(Object node, Object value) {
            ((LayoutNode) node).setModifier((ChainableModifier) value);
            return Unit.INSTANCE;
        }
    };

    public static final NodeSetter setCompositionLocalMap = new NodeSetter() {
        @Override
        public Object invoke(Object node, Object value) {
            ((LayoutNode) node).setCompositionLocalMap(value);
            return Unit.INSTANCE;
        }
    };

    public static final NodeSetter setCompositeKeyHash = new NodeSetter() {
        @Override
        public Object invoke(Object node, Object value) {
            ((LayoutNode) node).setCompositeKeyHash(((Number) value).intValue());
            return Unit.INSTANCE;
        }
    };

    public static final IndexedLambda SET_MEASURE_POLICY = new IndexedLambda(12);
    public static final IndexedLambda SET_MODIFIER = new IndexedLambda(10);
    /**
     * These are aliases of the same instance, not copies, so identity comparisons between names
     * hold.
     */
    public static final NodeSetter setLocals = setCompositionLocalMap;
    public static final IndexedLambda SET_LOCALS = new IndexedLambda(11);
    public static final NodeSetter SET_LOCAL_MAP = setCompositionLocalMap;
    /**
     * This is an IndexedOperation, unlike the IndexedLambda objects next to it.
     */
    public static final IndexedOperation setKeyHash = new IndexedOperation(13);
    public static final NodeSetter SET_HASH = setCompositeKeyHash;
    public static final IndexedLambda SET_KEY_HASH = new IndexedLambda(13);
    public static final NodeSetter SET_COMPOSITE_KEY = setCompositeKeyHash;

    private NodeSetters() {
    }
}
