/*
 * Work run while the event store's database is held (the transport's synchronization guard).
 */
package unnamed;

public interface CriticalSection {
    Object call();
}
