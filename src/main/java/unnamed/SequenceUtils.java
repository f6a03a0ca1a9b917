/*
 * Kotlin collection/sequence conversions under the name several files use: toByteArray of a list
 * of Byte, toList of a sequence, chain (concatenation, as BlockAllocation's ChainedSequence).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SequenceUtils {
    protected SequenceUtils() {
    }

    /** The bytes of the collection, in order. */
    public static byte[] toByteArray(Collection bytes) {
        byte[] result = new byte[bytes.size()];
        int index = 0;
        for (Object value : bytes) {
            result[index++] = ((Number) value).byteValue();
        }
        return result;
    }

    /** Every element of the sequence, in order, in a new list. */
    public static List toList(Iterable sequence) {
        ArrayList result = new ArrayList();
        for (Object element : sequence) {
            result.add(element);
        }
        return result;
    }

    /** The items of first, then those of second. */
    public static ChainedSequence chain(Iterable first, Iterable second) {
        return new ChainedSequence(first, second);
    }
}
