/*
 * Compose's ComposedModifier: a modifier element whose factory (a, invoked
 * as a(modifier, composer, changed)) builds the real modifier during composition. Layout nodes
 * never see it: ComposeScreens.materializeIfNeeded replaces it by its factory's result.
 */
package unnamed;

public final class ComposedModifier implements BaseModifier {
    public final pr0 a;

    public ComposedModifier(pr0 factory) {
        this.a = factory;
    }

    @Override
    public Object fold(Action2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean matches(Transform predicate) {
        return Boolean.TRUE.equals(predicate.invoke(this));
    }
}
