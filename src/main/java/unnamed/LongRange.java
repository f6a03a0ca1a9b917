/*
 * An arithmetic progression of longs from first to last (inclusive) by step, like Kotlin's
 * LongProgression/LongRange; last is normalised to the last value the step reaches. LongSpan, kb1
 * and OpenLongRange are this same progression under the other names the code uses; the range
 * factories return OpenLongRange, which is all of them.
 */
package unnamed;

import java.util.Iterator;

public class LongRange implements Iterable<Long> {
    public final long first;
    public final long last;
    public final long step;

    public LongRange(long first, long last, long step) {
        if (step == 0L) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    /** first..last with step 1. */
    public LongRange(long first, long last) {
        this(first, last, 1L);
    }

    static long lastElement(long first, long last, long step) {
        if (step > 0) {
            return first >= last ? last : last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step);
        }
        return first <= last ? last : last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step);
    }

    public final long getFirst() {
        return first;
    }

    public final long getLast() {
        return last;
    }

    public final long getStep() {
        return step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    public boolean contains(long value) {
        if (isEmpty()) {
            return false;
        }
        if (step > 0 ? value < first || value > last : value > first || value < last) {
            return false;
        }
        return (value - first) % step == 0;
    }

    /** The iterator is a LongRangeIterator, so callers may cast it to LongIterator too. */
    @Override
    public Iterator<Long> iterator() {
        return new LongRangeIterator(first, last, step);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LongRange)) {
            return false;
        }
        LongRange that = (LongRange) other;
        return isEmpty() && that.isEmpty()
                || first == that.first && last == that.last && step == that.step;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (int) (31 * (31 * (first ^ first >>> 32) + (last ^ last >>> 32)) + (step ^ step >>> 32));
    }

    @Override
    public String toString() {
        if (step == 1L) {
            return first + ".." + last;
        }
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
