/*
 * Kotlin's copyInto for arrays under the name some files use: the byte-array
 * copyInto$default form (destination offset, start, end index or default mask, source,
 * destination) and the plain form (source, destination, destination offset, start, end).
 */
package unnamed;

public final class ArrayCopy {
    private ArrayCopy() {
    }

    public static byte[] copyIntoWithDefaults(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return ArrayUtils.copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }

    public static Object copyInto(Object source, Object destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
