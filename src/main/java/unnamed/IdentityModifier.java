/*
 * Acts as the neutral element of modifier chains: one shared INSTANCE that folds, matches and
 * chains as if it held nothing.
 */
package unnamed;

/**
 * A no-op modifier that leaves the composable unchanged.
 */
public final class IdentityModifier implements rf1, BaseModifier, ModifierCompanion {

    public static final IdentityModifier INSTANCE = new IdentityModifier();

    /**
     * Returns initial without ever calling operation.
     */
    @Override
    public final Object fold(Action2 operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean matches(Transform predicate) {
        return true;
    }

    /**
     * Chaining onto it returns other itself, so no wrapper is added.
     */
    @Override
    public final ChainableModifier andThen(ChainableModifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
