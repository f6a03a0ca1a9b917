/*
 * Kotlin's array helpers (ArraysKt) under their letter names, over ArrayUtils where it has them.
 * The copy helpers keep Kotlin's copyInto order folded by the compiler: (destinationOffset,
 * startIndex or endIndex, endIndex or default mask, source, destination); in a mask, 2 means the
 * destination offset is defaulted (0), 4 the start (0) and 8 the end (source length).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class qf {
    private qf() {
    }

    /** setOf(elements): a set keeping the elements' order. */
    public static Set b1(Object[] elements) {
        return ArrayUtils.b1(elements);
    }

    /** listOfNotNull(elements): the non-null elements in order. */
    public static ArrayList Q0(Object[] elements) {
        return ArrayUtils.listOfNotNull(elements);
    }

    /** copyOfRange(from, to). */
    public static byte[] M0(byte[] source, int fromIndex, int toIndex) {
        return ArrayUtils.M0(source, fromIndex, toIndex);
    }

    /** sliceArray(from until to): the bytes in [fromIndex, toIndex). */
    public static byte[] sliceArray(byte[] source, int fromIndex, int toIndex) {
        return ArrayUtils.copyOfRange(source, fromIndex, toIndex);
    }

    /** plus: the two arrays one after the other. */
    public static byte[] plus(byte[] first, byte[] second) {
        return ArrayUtils.plus(first, second);
    }

    /** source[startIndex, source.size) copied into destination at destinationOffset (mask: see above). */
    public static byte[] J0(int destinationOffset, int startIndex, int mask, byte[] source, byte[] destination) {
        return ArrayUtils.copyIntoDefault(destinationOffset, startIndex, mask, source, destination);
    }

    /** source[startIndex, endIndex) copied into destination at destinationOffset. */
    public static byte[] F0(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** source[startIndex, endIndex) copied into destination at destinationOffset (overlap safe). */
    public static Object[] G0(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** source[0, endIndex) copied into destination at destinationOffset (0 when mask has 2). */
    public static Object[] K0(int destinationOffset, int endIndex, int mask, Object[] source, Object[] destination) {
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        System.arraycopy(source, 0, destination, offset, endIndex);
        return destination;
    }

    /** fill(value): every element set to value. */
    public static void fill(long value, long[] array) {
        ArrayUtils.fill(value, array);
    }

    /** fill(null, fromIndex, toIndex). */
    public static void fill(Object[] array, int fromIndex, int toIndex) {
        ArrayUtils.clearRange(array, fromIndex, toIndex);
    }

    /** lastIndex: the index of the last element (size - 1). */
    public static int computeMirrorIndex(long[] array) {
        return ArrayUtils.lastIndex(array);
    }
}
