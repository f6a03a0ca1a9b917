/*
 * Static helpers of several small kinds that files reach under this name: binary search in a
 * sorted long array, the current thread's id, the view-tree ViewModelStoreOwner lookup, packed
 * offset conversions (Offset: two float bit patterns; IntOffset: two ints; x in the high 32 bits)
 * and the Kotlin sequence-builder iterator.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.ralsafen.ntfsforge.R;

import java.util.Iterator;

public final class LongArrays {
    private LongArrays() {
    }

    /** Arrays.binarySearch over a sorted array: the index, or -(insertion point) - 1. */
    public static int binarySearch(long value, long[] sorted) {
        return ArrayUtils.binarySearch(value, sorted);
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Walks from the view upward through CommonHelpers.findViewTreeParent and returns the first
     * R.id.view_tree_view_model_store_owner tag, or null once a parent is not a View.
     */
    public static Object findViewModelStoreOwner(View view) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(R.id.view_tree_view_model_store_owner);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = CommonHelpers.findViewTreeParent(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** Offset.round(): each float coordinate rounded to the nearest int, packed as an IntOffset. */
    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** IntOffset.toOffset(): both int coordinates as floats, packed as an Offset. */
    public static long pack(long intOffset) {
        float x = (int) (intOffset >> 32);
        float y = (int) (intOffset & 0xffffffffL);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Kotlin's iterator { ... }: an iterator that runs the suspending block lazily, yielding one
     * element per step.
     */
    public static Iterator sequenceIterator(BinaryOperation block) {
        return SequenceBuilders.iterator(block);
    }

    public static Iterator u(BinaryOperation block) {
        return sequenceIterator(block);
    }
}
