/*
 * An arithmetic progression of ints from first to last (inclusive) by step, like Kotlin's
 * IntProgression: last is normalised to the last value the step actually reaches. IntRange,
 * IntSpan, IntInterval, IndexProgression and IndexRange are this same progression under the
 * other names the code uses; the range factories return IndexRange, which is all of them.
 */
package unnamed;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = first;
        this.last = lastElement(first, last, step);
        this.step = step;
    }

    /** The last value of first, first + step, ... that does not pass last. */
    static int lastElement(int first, int last, int step) {
        if (step > 0) {
            return first >= last ? last : last - floorMod(floorMod(last, step) - floorMod(first, step), step);
        }
        return first <= last ? last : last + floorMod(floorMod(first, -step) - floorMod(last, -step), -step);
    }

    private static int floorMod(int a, int b) {
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public final int getStep() {
        return step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    /** The iterator is an IndexIterator, so callers may cast it to IntIterator or IntSpanIterator too. */
    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last, step);
    }

    /** Number of values in the progression. */
    public int size() {
        if (isEmpty()) {
            return 0;
        }
        return (int) ((((long) last - first) / step) + 1);
    }

    public boolean contains(int value) {
        if (isEmpty()) {
            return false;
        }
        if (step > 0 ? value < first || value > last : value > first || value < last) {
            return false;
        }
        return ((long) value - first) % step == 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntProgression)) {
            return false;
        }
        IntProgression that = (IntProgression) other;
        return isEmpty() && that.isEmpty()
                || first == that.first && last == that.last && step == that.step;
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        if (step == 1) {
            return first + ".." + last;
        }
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
