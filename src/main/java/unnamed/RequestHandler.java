/*
 * Contract for handling k51 records: cancel, offer and dispatch them, report a priority, and test
 * Node2 nodes. isEnabledFor defaults to true.
 */
package unnamed;

public interface RequestHandler {
    boolean cancel(k51 record);

    boolean canAccept(Node2 node2);

    void dispatch(k51 record, long key, Segment memoryCache, int overlayType, boolean bool);

    int getPriority();

    boolean offer(Segment memoryCache, k51 record);

    default boolean isEnabledFor(Node2 node2) {
        return true;
    }
}
