/*
 * Context chain interface: chains combine with andThen, take a handler, hand out handles, and run
 * a body with an input.
 */
package unnamed;

public interface StateChain {
    ChainElement createHandle(Resettable guard);

    /**
     * The element under guard, or null: createHandle under the name contexts use.
     */
    @SuppressWarnings("unchecked")
    default <E> E get(Resettable guard) {
        return (E) createHandle(guard);
    }

    StateChain andThen(StateChain other);

    Object apply(Action2 body, Object input);

    StateChain withHandler(Resettable guard);
}
