/*
 * Builds a modifier during composition. invoke opens a replaceable group and fetches, or creates
 * once, a LazyHolder. It chains a source modifier built from that holder and factory with an
 * InteractiveElement sharing the same holder, then closes the group.
 */
package unnamed;

public final class ComposedLambda implements pr0 {
    public final Object factory;
    public final boolean propagateMinConstraints;
    public final Object inspectorInfo;
    public final ActionCallback name;

    public ComposedLambda(Object taskFactory, boolean z, Object semanticsHolder, ActionCallback actionCallback) {
        this.factory = taskFactory;
        this.propagateMinConstraints = z;
        this.inspectorInfo = semanticsHolder;
        this.name = actionCallback;
    }

    /** Remembers one holder per composition and builds the modifier around it. */
    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        UiComposer group = (UiComposer) composer;
        // This start is paired with endGroupFlag before the return, and both must stay on every
        // path through invoke.
        group.startReplaceableGroup(-1525724089);
        Object it = group.rememberedValue();
        if (it == Composer.Empty) {
            it = new MutableInteractionSource();
            group.updateValue(it);
        }
        MutableInteractionSource holder = (MutableInteractionSource) it;
        ChainableModifier base = IndicationModifiers.indication(IdentityModifier.INSTANCE, holder, this.factory);
        ChainableModifier result = base.then(SizeModifiers.clickable(IdentityModifier.INSTANCE, true, null, this.inspectorInfo, this.name, 0));
        group.endReplaceableGroup(false);
        return result;
    }
}
