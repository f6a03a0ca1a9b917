/*
 * Compose's Box under its letter name: a(modifier) is a box with no content (a spacer or a drawn
 * shape sized by its modifier), d(alignment, propagateMinConstraints) the box measure policy
 * (MeasureState's). layout(...) emits one layout node the way the compiled Layout calls do
 * (reusable node, then measure policy, locals, key hash and materialized modifier, then the
 * content), for the letter-named composables that build their own nodes.
 */
package unnamed;

public final class zm {
    private zm() {
    }

    /** Box(modifier) with no content. */
    public static void a(uf1 modifier, js0 composer, int changed) {
        layout(composer, modifier, MeasureState.boxPolicy(lt0.h, false), null);
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasureState.Box d(Object alignment, boolean propagateMinConstraints) {
        return MeasureState.boxPolicy(alignment, propagateMinConstraints);
    }

    /**
     * Emits a layout node with the measure policy and the modifier (materialized), runs content
     * (a Runnable, or nothing) inside it and closes it.
     */
    static void layout(js0 composer, uf1 modifier, Object measurePolicy, Runnable content) {
        int keyHash = Long.hashCode(composer.T);
        Object locals = composer.l();
        uf1 materialized = bt.h0(composer, modifier != null ? modifier : rf1.a);
        composer.Y();
        if (composer.S) {
            composer.k(LayoutNode.CONSTRUCTOR);
        } else {
            composer.i0();
        }
        qc2.D(NodeSetters.setMeasurePolicy, composer, measurePolicy);
        qc2.D(NodeSetters.setCompositionLocalMap, composer, locals);
        sl0.t(keyHash, composer, NodeSetters.setCompositeKeyHash, composer);
        qc2.y(composer);
        qc2.D(NodeSetters.setModifier, composer, materialized);
        if (content != null) {
            content.run();
        }
        composer.p(true);
    }
}
