/*
 * Static object helpers (outlined Kotlin Intrinsics and small collection helpers): null-safe
 * equality under the names its callers use, int/long comparison, Bundle building from pairs, and
 * the FAT chain helpers that copy a cluster list or sort it into contiguous read runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class Objects2 {

    /** Kotlin Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean namesMatch(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean p(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Kotlin Intrinsics.compare for ints (chars widen to int). */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Integer.compare(first, second);
    }

    public static int s(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Kotlin's lateinit access before assignment. */
    public static RuntimeException throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** A mutable copy of the list, in the same order. */
    public static ArrayList toArrayList(Collection list) {
        return new ArrayList(list);
    }

    /**
     * Turns a FAT cluster chain (Long cluster numbers, in chain order) into read runs sorted by
     * cluster: each run is a stretch of consecutive clusters that also sit at consecutive slots of
     * the chain, so one read can fill them into the buffer at slot * clusterSize.
     */
    public static ArrayList sortedByCluster(ArrayList chain) {
        int size = chain.size();
        Integer[] slots = new Integer[size];
        long[] clusters = new long[size];
        for (int i = 0; i < size; i++) {
            slots[i] = i;
            clusters[i] = ((Number) chain.get(i)).longValue();
        }
        Arrays.sort(slots, (a, b) -> Long.compare(clusters[a], clusters[b]));
        ArrayList runs = new ArrayList();
        int i = 0;
        while (i < size) {
            int startSlot = slots[i];
            long first = clusters[startSlot];
            int count = 1;
            while (i + count < size && clusters[slots[i + count]] == first + count && slots[i + count] == startSlot + count) {
                count++;
            }
            runs.add(new ClusterRun(count, startSlot, first));
            i += count;
        }
        return runs;
    }

    /** androidx bundleOf: each Pair's first is the key, its second the value. */
    public static Bundle bundleOf(Object... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof Parcelable[]) {
                bundle.putParcelableArray(key, (Parcelable[]) value);
            } else if (value instanceof CharSequence[]) {
                bundle.putCharSequenceArray(key, (CharSequence[]) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /** A new mutable state flow holding value (Kotlin's MutableStateFlow(value)). */
    public static Entry l(Object value) {
        return new Entry(value);
    }

    /** l under the name some files use. */
    public static Entry newEntry(Object value) {
        return new Entry(value);
    }
}
