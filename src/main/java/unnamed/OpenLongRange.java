/*
 * The long progression (see LongRange) under the name OpenLongRange, the most derived of the
 * names, so the long range factories return it; from(start) runs up to Long.MAX_VALUE.
 */
package unnamed;

public class OpenLongRange extends kb1 {
    public OpenLongRange(long first, long last, long step) {
        super(first, last, step);
    }

    public OpenLongRange(long first, long last) {
        super(first, last, 1L);
    }

    /** Kotlin's until for longs: first up to but not including end. */
    public static OpenLongRange until(long first, long end) {
        if (end <= Long.MIN_VALUE) {
            return new OpenLongRange(1L, 0L);
        }
        return new OpenLongRange(first, end - 1L);
    }

    /** start, start + 1, ... up to Long.MAX_VALUE. */
    public static OpenLongRange from(long start) {
        return new OpenLongRange(start, Long.MAX_VALUE);
    }
}
