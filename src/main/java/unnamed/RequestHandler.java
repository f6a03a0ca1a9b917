/*
 * Contract for handling k51 records: cancel, offer and dispatch them, report a priority, and test
 * Node2 nodes. isEnabledFor defaults to true.
 */
package unnamed;

public interface RequestHandler {
    boolean cancel(LayoutNode record);

    boolean canAccept(Node2 node2);

    void dispatch(LayoutNode record, long key, Segment memoryCache, int overlayType, boolean bool);

    int getPriority();

    boolean offer(Segment memoryCache, LayoutNode record);

    default boolean isEnabledFor(Node2 node2) {
        return true;
    }
}
