/*
 * A scheduled prefetch of one lazy-list item (Compose's PrefetchHandle): cancel drops it if it has
 * not run, markAsUrgent asks for it to run before the next frame.
 */
package unnamed;

public interface PrefetchHandle {
    void cancel();

    void markAsUrgent();
}
