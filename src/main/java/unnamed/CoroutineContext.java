/*
 * A coroutine context (Kotlin's CoroutineContext): an indexed set of elements, each under its own
 * key. It is the StateChain under its other member names: get is createHandle, plus is andThen,
 * fold is apply, minusKey is withHandler. Implementations override one name of each pair; the
 * default of each hands the call to the other.
 */
package unnamed;

public interface CoroutineContext extends StateChain {
    /**
     * The element stored under key, or null.
     */
    @SuppressWarnings("unchecked")
    default <E> E get(Resettable key) {
        return (E) createHandle(key);
    }

    @Override
    default ChainElement createHandle(Resettable key) {
        return this.<ChainElement>get(key);
    }

    /**
     * This context with the elements of other added; other's element wins where both have a key.
     */
    default CoroutineContext plus(StateChain other) {
        return (CoroutineContext) andThen(other);
    }

    @Override
    default StateChain andThen(StateChain other) {
        return plus(other);
    }

    /**
     * Runs operation over the elements from left to right, starting with initial.
     */
    default Object fold(Action2 operation, Object initial) {
        return apply(operation, initial);
    }

    @Override
    default Object apply(Action2 operation, Object initial) {
        return fold(operation, initial);
    }

    /**
     * This context without the element under key.
     */
    default StateChain minusKey(Resettable key) {
        return withHandler(key);
    }

    @Override
    default StateChain withHandler(Resettable key) {
        return minusKey(key);
    }
}
