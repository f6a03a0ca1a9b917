/*
 * Helpers that throw the standard collection exceptions, and a list-to-string joiner whose
 * defaults are chosen by a bit mask.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionText {
    /**
     * Declared to return Void but always throws, so callers can write it where a value is
     * expected.
     */
    public static final Void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    // Bits of i select the defaults: 1 separator, 2 prefix, 4 postfix, 32 transform.
    public static String joinToString$default(List list, String str, Transform transform, int i) {
        if ((i & 1) != 0) {
            str = ", ";
        }
        // The prefix and postfix are the bracketed form only when their bits are clear; with i =
        // 7, a list of a and b gives "a, b", and with i = 1 it gives "[\n\ta, b\n]".
        String str2 = (i & 2) != 0 ? "" : "[\n\t";
        String str3 = (i & 4) != 0 ? "" : "\n]";
        if ((i & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        int size = list.size();
        int count = 0;
        for (int i2 = 0; i2 < size; i2++) {
            Object next = list.get(i2);
            // The separator goes before every element except the first, so an empty list yields
            // just prefix plus postfix.
            if (++count > 1) {
                sb.append(str);
            }
            if (transform != null) {
                // With a transform, its result must be a CharSequence or the cast throws
                // ClassCastException.
                sb.append((CharSequence) transform.i(next));
            } else if (next != null ? next instanceof CharSequence : true) {
                sb.append((CharSequence) next);
            } else if (next instanceof Character) {
                sb.append(((Character) next).charValue());
            } else {
                sb.append((CharSequence) next.toString());
            }
        }
        sb.append(str3);
        return sb.toString();
    }
}
