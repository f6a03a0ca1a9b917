/*
 * Immutable span from start to end with a size and an enabled flag. The constructor takes size
 * before enabled, unlike the order the fields are declared in.
 */
package unnamed;

public final class SpanInfo {
    public final long end;
    public final boolean enabled;
    public final long size;
    public final long start;

    public SpanInfo(long start, long end, long size, boolean enabled) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.size = size;
    }
}
