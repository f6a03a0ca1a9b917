/*
 * A node that adds semantics properties (a semantics modifier node). dispatch, dispatchEvent and
 * handle are one call under three names: it writes this node's properties into the receiver, and
 * implementations override one of them. isSticky tells whether this node clears the semantics of
 * its descendants, isEnabled whether it merges them into its own; both are false unless
 * overridden, and needsRefresh is isEnabled under another name.
 */
package unnamed;

public interface Dispatchable {
    default void dispatch(Event2 receiver) {
        dispatchEvent(receiver);
    }

    default void dispatchEvent(Event2 receiver) {
        handle(receiver);
    }

    default void handle(Event2 receiver) {
        dispatch(receiver);
    }

    default boolean isSticky() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean needsRefresh() {
        return isEnabled();
    }
}
