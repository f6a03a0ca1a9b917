/*
 * A lazy list's prefetch state (Compose's LazyLayoutPrefetchState): the layout info state read
 * when a prefetch is scheduled, the provider lent by the list once it is laid out (null before),
 * and whether requests are high priority.
 */
package unnamed;

public final class PrefetchState {
    public final ReadableState layoutInfo;
    public PrefetchHandleProvider node;
    public boolean highPriority;

    public PrefetchState(ReadableState layoutInfo) {
        this.layoutInfo = layoutInfo;
    }
}
