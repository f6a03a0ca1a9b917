/*
 * Static array helpers in the shape of the Kotlin standard library's array extensions: copyInto
 * (System.arraycopy with Kotlin's argument order, destination offset first), copyOfRange, plus,
 * toSet, listOfNotNull, binarySearch and friends. The copy helpers take (destinationOffset,
 * startIndex, endIndex, source, destination); the "default" forms take a Kotlin default mask in
 * place of endIndex, where bit 2 defaults destinationOffset to 0, bit 4 startIndex to 0 and bit 8
 * endIndex to source.length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    // ---- copyInto and its default-argument forms ----

    /** source[startIndex until endIndex] copied into destination at destinationOffset. */
    public static byte[] copyIntoRange(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static byte[] copyRangeInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return copyIntoRange(destinationOffset, startIndex, endIndex, source, destination);
    }

    public static byte[] copyBytesInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return copyIntoRange(destinationOffset, startIndex, endIndex, source, destination);
    }

    public static byte[] arrayCopy(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return copyIntoRange(destinationOffset, startIndex, endIndex, source, destination);
    }

    /** Kotlin's copyInto$default: mask bits 2, 4 and 8 default destinationOffset, startIndex and endIndex. */
    public static byte[] copyIntoDefault(int destinationOffset, int startIndex, int mask, byte[] source, byte[] destination) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) == 0) {
            throw new IllegalArgumentException("copyInto default mask " + mask + " leaves endIndex unset");
        }
        return copyIntoRange(destinationOffset, startIndex, source.length, source, destination);
    }

    public static byte[] copyIntoDefaults(int destinationOffset, int startIndex, int mask, byte[] source, byte[] destination) {
        return copyIntoDefault(destinationOffset, startIndex, mask, source, destination);
    }

    public static byte[] arrayCopyDefaults(int destinationOffset, int startIndex, int mask, byte[] source, byte[] destination) {
        return copyIntoDefault(destinationOffset, startIndex, mask, source, destination);
    }

    /**
     * Serves both copyInto forms the callers use under this one name: with startIndex 0 and a
     * third argument that is a default mask (even, 14 at most, not 0) it is copyInto$default;
     * otherwise the third argument is the end index, as in copyInto(0, start, start + n, ...).
     */
    public static byte[] copyInto(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        if (startIndex == 0 && endIndexOrMask != 0 && (endIndexOrMask & ~14) == 0) {
            return copyIntoDefault(destinationOffset, startIndex, endIndexOrMask, source, destination);
        }
        return copyIntoRange(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }

    public static byte[] copyBytes(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }

    public static int[] copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static int[] copyIntsInto(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        return copyInts(source, destination, destinationOffset, startIndex, endIndex);
    }

    // ---- copies of a range ----

    /** Kotlin's copyOfRange: a new array of source[fromIndex until toIndex]. */
    public static byte[] copyOfRange(byte[] source, int fromIndex, int toIndex) {
        if (toIndex > source.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + source.length + ").");
        }
        return Arrays.copyOfRange(source, fromIndex, toIndex);
    }

    public static byte[] copyRange(byte[] source, int fromIndex, int toIndex) {
        return copyOfRange(source, fromIndex, toIndex);
    }

    public static byte[] M0(byte[] source, int fromIndex, int toIndex) {
        return copyOfRange(source, fromIndex, toIndex);
    }

    /** The five-argument form is copyInto under this name. */
    public static byte[] copyRange(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }

    public static byte[] slice(byte[] source, int fromIndex, int toIndex) {
        return copyOfRange(source, fromIndex, toIndex);
    }

    /** The bytes of the half-open range (first until last + 1). */
    public static byte[] sliceByRange(byte[] source, IntProgression range) {
        if (range.isEmpty()) {
            return new byte[0];
        }
        return copyOfRange(source, range.first, range.last + 1);
    }

    /** The first n bytes as a list of Byte. */
    public static List take(int n, byte[] source) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        int count = Math.min(n, source.length);
        ArrayList<Byte> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(source[i]);
        }
        return list;
    }

    // ---- joining arrays ----

    /** Kotlin's ByteArray.plus(ByteArray). */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] plus(byte[] first, byte[] second) {
        return concat(first, second);
    }

    /** The bytes followed by one 0 byte. */
    public static byte[] plusNul(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length + 1);
    }

    public static byte[] nulTerminated(byte[] bytes) {
        return plusNul(bytes);
    }

    // ---- searching ----

    /** Index of the first byte equal to value, or -1. */
    public static int indexOf(byte[] bytes, byte value) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /** Arrays.binarySearch over a sorted array: the index, or -(insertion point) - 1. */
    public static int binarySearch(long value, long[] sorted) {
        return Arrays.binarySearch(sorted, value);
    }

    public static int lastIndex(long[] array) {
        return array.length - 1;
    }

    public static void fill(long value, long[] array) {
        Arrays.fill(array, value);
    }

    /** Sets array[fromIndex until toIndex] to null. */
    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    // ---- arrays to collections ----

    /** Kotlin's setOf(vararg): an insertion-ordered set. */
    public static Set setOf(Object[] elements) {
        return toSet(elements);
    }

    public static Set b1(Object[] elements) {
        return toSet(elements);
    }

    public static Set toSet(Object[] elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            default:
                return new LinkedHashSet<>(Arrays.asList(elements));
        }
    }

    /** Kotlin's asList: a fixed-size list view of the array. */
    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List toList(Object[] elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(elements[0]);
            default:
                return new ArrayList<>(Arrays.asList(elements));
        }
    }

    /** Kotlin's listOfNotNull(vararg): the non-null elements in order. */
    public static ArrayList listOfNotNull(Object[] elements) {
        ArrayList list = new ArrayList<>();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static List nonNullList(Object[] elements) {
        return listOfNotNull(elements);
    }

    /** Kotlin's joinToString with separator ", " and a transform applied to each byte. */
    public static String joinToString(byte[] bytes, Transform transform) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (transform != null) {
                sb.append((CharSequence) transform.i(bytes[i]));
            } else {
                sb.append(bytes[i]);
            }
        }
        return sb.toString();
    }
}
