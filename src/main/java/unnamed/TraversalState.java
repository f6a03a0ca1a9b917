/*
 * The state of a bounded tree walk on one volume: what it is called in messages (label), the
 * volume and whether it must stay mounted, when it started (nanoseconds of the manager's clock),
 * how many entries it visited, how many files one locked step handles and the work still queued.
 */
package unnamed;

public class TraversalState {
    public final String label;
    public final MountedVolume volume;
    public final boolean requireMounted;
    public final long startNanos;
    public final int batchSize;
    public final WorkQueue queue = new WorkQueue();
    public int visitedCount;

    public TraversalState(String label, MountedVolume volume, boolean requireMounted, long startNanos, int batchSize) {
        this.label = label;
        this.volume = volume;
        this.requireMounted = requireMounted;
        this.startNanos = startNanos;
        this.batchSize = batchSize;
    }
}
