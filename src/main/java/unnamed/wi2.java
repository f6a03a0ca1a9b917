/*
 * A unit of event-store work run under the store's synchronization guard (datatransport's
 * SynchronizationGuard.CriticalSection) under its letter name: a runs it and returns its result.
 */
package unnamed;

public interface wi2 {
    Object a();
}
