/*
 * Empty context singleton: adding another context yields that other context, a lookup by key finds
 * nothing, folding returns the initial value unchanged, and withHandler returns this same instance
 * for any key.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ExecutionContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    public static final EmptyContext instance = INSTANCE;

    @Override
    public ExecutionContext andThen(ExecutionContext other) {
        // getClass dereferences the argument, so a null one throws NullPointerException instead of
        // being returned.
        other.getClass();
        return other;
    }

    @Override
    public ContextElement createHandle(ContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public Object apply(BinaryOperation operation, Object initial) {
        return initial;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public ExecutionContext withHandler(ContextKey key) {
        key.getClass();
        return this;
    }
}
