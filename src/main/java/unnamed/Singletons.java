/*
 * Shared constant objects: NO_PREFETCH is the prefetch handle returned when nothing was scheduled
 * (cancelling or hurrying it has nothing to act on).
 */
package unnamed;

public final class Singletons {
    public static final PrefetchHandle NO_PREFETCH = new PrefetchHandle() {
        @Override
        public void cancel() {
        }

        @Override
        public void markAsUrgent() {
        }
    };

    private Singletons() {
    }
}
