/*
 * Kotlin's copyInto$default for byte arrays under the names the index writer uses: ArrayUtils'
 * five-argument form (destination offset, start, end index or default mask, source, destination).
 */
package unnamed;

public final class CopyHelpers {
    private CopyHelpers() {
    }

    public static byte[] copyBytes(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return ArrayUtils.copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }

    public static byte[] copyRange(int destinationOffset, int startIndex, int endIndexOrMask, byte[] source, byte[] destination) {
        return ArrayUtils.copyInto(destinationOffset, startIndex, endIndexOrMask, source, destination);
    }
}
