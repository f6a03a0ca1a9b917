/*
 * Merged composable lambdas (composer, changed) told apart by kind, as the compiler's
 * ComposableSingletons hold them: ComposeUtils' ConstantProvider* (kinds 4-10) and
 * ResultUtils.defaultSurfaceStyle (17) wrap them in remembered composable lambdas. None of these
 * constants is invoked anywhere in the tree and their bodies are not in it, so invoking one fails
 * with the kind it was built with.
 */
package unnamed;

public final class IntKeyedSupplierA implements Action2 {
    public final int kind;

    public IntKeyedSupplierA(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("No composable body of kind " + this.kind + " in this build");
    }
}
