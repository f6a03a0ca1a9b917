/*
 * A coroutine context (Kotlin's CoroutineContext) under its letter name: k(key) = get,
 * i(other) = plus, q(operation, initial) = fold, v(key) = minusKey. Implementations give the
 * letter-named operations; CoroutineContext's long names reach them, so an xz goes wherever a
 * CoroutineContext is taken.
 */
package unnamed;

public interface xz extends CoroutineContext {
    /** The element stored under key, or null. */
    vz k(wz key);

    /** This context with the elements of context added; context's element wins where both have a key. */
    xz i(xz context);

    /** Runs operation over the elements from left to right, starting with initial. */
    Object q(or0 operation, Object initial);

    /** This context without the element under key. */
    xz v(wz key);

    /** get under the name some files use. */
    default vz getElement(wz key) {
        return k(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    default <E> E get(Resettable key) {
        return (E) k((wz) key);
    }

    @Override
    default xz plus(StateChain other) {
        return i((xz) other);
    }

    @Override
    default Object fold(Action2 operation, Object initial) {
        return q(new or0() {
            @Override
            public Object g(Object acc, Object element) {
                return operation.invoke(acc, element);
            }
        }, initial);
    }

    @Override
    default StateChain minusKey(Resettable key) {
        return v((wz) key);
    }
}
