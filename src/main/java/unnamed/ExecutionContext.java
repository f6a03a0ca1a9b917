/*
 * A coroutine context under the member names some implementations give it (EmptyContext):
 * andThen = plus, createHandle(ContextKey) = get, apply = fold, withHandler(ContextKey) = minusKey.
 * The letter-named operations of xz reach them, so such a context goes wherever an xz or a
 * CoroutineContext is taken.
 */
package unnamed;

public interface ExecutionContext extends xz {
    ExecutionContext andThen(ExecutionContext other);

    ContextElement createHandle(ContextKey key);

    Object apply(BinaryOperation operation, Object initial);

    ExecutionContext withHandler(ContextKey key);

    @Override
    default vz k(wz key) {
        if (key instanceof ContextKey) {
            return createHandle((ContextKey) key);
        }
        return (vz) apply(new or0() {
            @Override
            public Object g(Object found, Object element) {
                return found == null && ((vz) element).getKey().equals(key) ? element : found;
            }
        }, null);
    }

    @Override
    default xz i(xz context) {
        if (context instanceof ExecutionContext) {
            return andThen((ExecutionContext) context);
        }
        return j53.Contexts.isEmpty(this) ? context : j53.E(this, context);
    }

    @Override
    default Object q(or0 operation, Object initial) {
        return apply((BinaryOperation) operation, initial);
    }

    @Override
    default xz v(wz key) {
        return key instanceof ContextKey ? withHandler((ContextKey) key) : this;
    }
}
