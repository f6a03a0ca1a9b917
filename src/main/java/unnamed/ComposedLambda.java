/*
 * Builds a modifier during composition. invoke opens a replaceable group and fetches, or creates
 * once, a LazyHolder. It chains a source modifier built from that holder and factory with an
 * InteractiveElement sharing the same holder, then closes the group.
 */
package unnamed;

public final class ComposedLambda implements TripleFunction {
    public final TaskFactory factory;
    public final boolean propagateMinConstraints;
    public final SemanticsHolder inspectorInfo;
    public final ActionCallback name;

    public ComposedLambda(TaskFactory taskFactory, boolean z, SemanticsHolder semanticsHolder, ActionCallback actionCallback) {
        this.factory = taskFactory;
        this.propagateMinConstraints = z;
        this.inspectorInfo = semanticsHolder;
        this.name = actionCallback;
    }

    /** Remembers one holder per composition and builds the modifier around it. */
    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        GroupComposer group = (GroupComposer) composer;
        // This start is paired with endGroupFlag before the return, and both must stay on every
        // path through invoke.
        group.startReplaceableGroup(-1525724089);
        Object it = group.rememberedValue();
        if (it == RememberedValues.EMPTY) {
            it = new LazyHolder();
            group.updateValue(it);
        }
        LazyHolder holder = (LazyHolder) it;
        ModifierChain base = ModifierSupport.withSource(BaseModifier.INSTANCE, holder, this.factory);
        ModifierChain result = base.then(new InteractiveElement(holder, null, false, this.propagateMinConstraints, null, this.inspectorInfo, this.name));
        group.endGroupFlag(false);
        return result;
    }
}
