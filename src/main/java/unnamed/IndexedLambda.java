/*
 * The merged two-argument lambda class (IntKeyedSupplierB) under the name ViewUtils uses: kinds
 * 10-13 are the layout node setters (NodeSetters.SET_MODIFIER / SET_LOCALS / SET_MEASURE_POLICY /
 * SET_KEY_HASH), kind 5 is ViewUtils.DEFAULT_CONTENT's composable body, which emits nothing, and
 * kind 17 the notices page title's semantics block (ComposeLambda kind 0: heading()), a Transform.
 */
package unnamed;

public final class IndexedLambda extends IntKeyedSupplierB implements Transform<Object, Object> {
    public IndexedLambda(int kind) {
        super(kind);
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (this.kind == 5) {
            // (composer, changed): the default content has no children to emit.
            return Unit.INSTANCE;
        }
        return super.invoke(first, second);
    }

    /** Kind 17: the semantics block marking its node as a heading. */
    @Override
    public Object invoke(Object receiver) {
        if (this.kind != 17) {
            throw new IllegalStateException("No semantics block of kind " + this.kind);
        }
        ((Event2) receiver).b(SemanticsKeys.HEADING, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
