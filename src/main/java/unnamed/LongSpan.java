/*
 * The long progression (see LongRange) under the name LongSpan; constructed as (first, last).
 */
package unnamed;

public class LongSpan extends LongRange {
    public LongSpan(long first, long last, long step) {
        super(first, last, step);
    }

    public LongSpan(long first, long last) {
        super(first, last, 1L);
    }
}
