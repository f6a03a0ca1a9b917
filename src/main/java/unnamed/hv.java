/*
 * A merged composable-lambda body (or0: composer, changed) under its letter name, held by
 * composable lambdas (fv) that nothing composes: ChecksumUtils.PROVIDER_ONE..SIX (kinds 11..16)
 * and ComposeRuntimeUtils.defaultHashSeed (kind 3). Their bodies are not in the tree: composing
 * one throws.
 */
package unnamed;

public final class hv implements or0 {
    public final int kind;

    public hv(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        throw new IllegalStateException("composable lambda kind " + this.kind + " is not available");
    }
}
