/*
 * What a lazy list's last layout says about prefetching: the constraints its items are measured
 * with (packed Constraints).
 */
package unnamed;

public final class PrefetchLayoutInfo {
    public final long childConstraints;

    public PrefetchLayoutInfo(long childConstraints) {
        this.childConstraints = childConstraints;
    }
}
