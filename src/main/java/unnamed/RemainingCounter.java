/*
 * A mutable long counter shared by a layout pass (Kotlin's Ref.LongRef as the exFAT layout uses
 * it): nextCluster is the next free cluster.
 */
package unnamed;

public final class RemainingCounter {
    public long nextCluster;
}
