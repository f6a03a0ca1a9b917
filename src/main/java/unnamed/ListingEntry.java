/*
 * One folder listing in the provider's cache: the load's future, whether it finished, and whether
 * a query that stopped waiting asked to be told when it does (the folder's observers are then
 * notified, so the client queries again).
 */
package unnamed;

import java.util.concurrent.Future;

public final class ListingEntry {
    public Future future;
    public boolean finished;
    public boolean notifyWhenDone;
}
