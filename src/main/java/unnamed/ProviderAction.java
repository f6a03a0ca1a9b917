/*
 * A no-argument action over a value provider, by kind: 0 asks the provider for its value (the
 * semantics primary action of ContinuationTask kind 25) and reports the action as handled.
 */
package unnamed;

public final class ProviderAction implements ActionCallback {
    public final ValueProvider provider;
    public final int kind;

    public ProviderAction(ValueProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                this.provider.provide();
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("ProviderAction kind " + this.kind);
        }
    }
}
