/*
 * Static list and iterable helpers in the shape of the Kotlin standard library's collection
 * extensions: first/last/getOrNull, plus, drop/take, chunked, zip, sorted, joinToString and
 * friends. The joinToString forms take Kotlin's default mask last: bit 1 defaults the separator
 * to ", ", bit 2 the prefix and bit 4 the postfix to "", bit 32 the transform to none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class ListUtils {
    protected ListUtils() {
    }

    // ---- single elements ----

    /** The first element; an empty list gives null. */
    public static Object first(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object firstElement(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object headElement(List list) {
        return firstElement(list);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Kotlin's last(): the last element; an empty list throws. */
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object lastElement(List list) {
        return last(list);
    }

    public static Object lastOf(List list) {
        return last(list);
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Kotlin's single(): the only element; throws when there are none or several. */
    public static Object single(List list) {
        switch (list.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return list.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }

    public static Object singleElement(List list) {
        return single(list);
    }

    public static Object singleOrNull(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }

    public static boolean contains(Iterable iterable, Object element) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        for (Object item : iterable) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    /** The smallest element by natural order, or null for an empty list. */
    public static Object minOrNull(List list) {
        Iterator iterator = list.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Comparable min = (Comparable) iterator.next();
        while (iterator.hasNext()) {
            Comparable next = (Comparable) iterator.next();
            if (min.compareTo(next) > 0) {
                min = next;
            }
        }
        return min;
    }

    public static long sum(List list) {
        return sumOfLongs(list);
    }

    public static long sumOfLongs(Collection numbers) {
        long total = 0L;
        for (Object number : numbers) {
            total += ((Number) number).longValue();
        }
        return total;
    }

    // ---- copies ----

    public static ArrayList toMutableList(Iterable iterable) {
        ArrayList list = iterable instanceof Collection ? new ArrayList((Collection) iterable) : new ArrayList();
        if (!(iterable instanceof Collection)) {
            for (Object item : iterable) {
                list.add(item);
            }
        }
        return list;
    }

    public static List toList(Iterable iterable) {
        return toMutableList(iterable);
    }

    public static ArrayList copyToArrayList(List list) {
        return new ArrayList(list);
    }

    public static List copyToList(List list) {
        return new ArrayList(list);
    }

    public static List copyOfList(List list) {
        return new ArrayList(list);
    }

    public static List mutableCopy(List list) {
        return new ArrayList(list);
    }

    public static Collection asCollection(Collection collection) {
        return collection;
    }

    /** Kotlin's toSet: an insertion-ordered set of the elements. */
    public static Set toSet(Iterable iterable) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }

    public static List distinct(Iterable iterable) {
        return new ArrayList(toSet(iterable));
    }

    public static List toListDeduplicated(Iterable iterable) {
        return distinct(iterable);
    }

    public static List listOfVarargs(Object[] elements) {
        return ArrayUtils.toList(elements);
    }

    public static byte[] toByteArray(Collection bytes) {
        byte[] out = new byte[bytes.size()];
        int i = 0;
        for (Object b : bytes) {
            out[i++] = (Byte) b;
        }
        return out;
    }

    /** The long values first, first + 1, ... of the range as a list. */
    public static List rangeToList(LongRange range) {
        ArrayList list = new ArrayList();
        for (Long value : range) {
            list.add(value);
        }
        return list;
    }

    /** A copy of the list (what the listeners get in place of the list itself). */
    public static List H0(Iterable iterable) {
        return toMutableList(iterable);
    }

    // ---- plus ----

    /** Kotlin's Collection.plus(Iterable): a new list with both parts. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }

    /** Kotlin's Collection.plus(element). */
    public static ArrayList plus(Collection first, Object element) {
        ArrayList list = new ArrayList(first.size() + 1);
        list.addAll(first);
        list.add(element);
        return list;
    }

    public static ArrayList concat(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static ArrayList concatLists(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static ArrayList T0(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static ArrayList plusElement(Collection list, Object element) {
        return plus(list, element);
    }

    public static ArrayList withElement(Collection list, Object element) {
        return plus(list, element);
    }

    /** The path with one more name at its end: the entry named element inside path. */
    public static ArrayList without(Collection path, Object element) {
        return plus(path, element);
    }

    // ---- drop and take ----

    /** Kotlin's drop(n): all but the first n elements. */
    public static List drop(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        int index = 0;
        for (Object item : iterable) {
            if (index++ >= n) {
                list.add(item);
            }
        }
        return list;
    }

    public static List dropFirst(Iterable iterable, int n) {
        return drop(iterable, n);
    }

    /** All but the last element. */
    public static List dropLast(List list) {
        return take(list, Math.max(list.size() - 1, 0));
    }

    public static List withoutLast(List list) {
        return dropLast(list);
    }

    /** Kotlin's take(n): the first n elements. */
    public static List take(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList list = new ArrayList();
        if (n == 0) {
            return list;
        }
        for (Object item : iterable) {
            list.add(item);
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }

    public static List takeFirst(Iterable iterable, int n) {
        return take(iterable, n);
    }

    /** Kotlin's chunked(size): consecutive lists of size elements, the last one possibly shorter. */
    public static ArrayList chunked(int size, Iterable iterable) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList chunks = new ArrayList();
        ArrayList current = null;
        for (Object item : iterable) {
            if (current == null) {
                current = new ArrayList(size);
            }
            current.add(item);
            if (current.size() == size) {
                chunks.add(current);
                current = null;
            }
        }
        if (current != null) {
            chunks.add(current);
        }
        return chunks;
    }

    /** Kotlin's zip: pairs of the elements at the same index, as long as the shorter list. */
    public static ArrayList zip(Iterable first, Iterable second) {
        ArrayList pairs = new ArrayList();
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            pairs.add(new ValuePair(a.next(), b.next()));
        }
        return pairs;
    }

    // ---- sorting ----

    public static List sorted(Iterable iterable) {
        ArrayList list = toMutableList(iterable);
        Collections.sort(list);
        return list;
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList list = toMutableList(iterable);
        list.sort(comparator);
        return list;
    }

    public static List sortedCopy(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    // ---- joining ----

    private static void appendElement(StringBuilder sb, Object element, Transform transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.i(element));
        } else if (element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append((char) (Character) element);
        } else {
            sb.append(element);
        }
    }

    /** Kotlin's joinToString$default; see the class comment for the mask. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Transform transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (Object element : iterable) {
            if (++count > 1) {
                sb.append(separator);
            }
            appendElement(sb, element, transform);
        }
        sb.append(postfix);
        return sb.toString();
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Transform transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /**
     * Kotlin's joinTo with the separator "\n" both callers use (the re-indented lines, the edit
     * commands of a failed batch): appends the elements to sb; mask bit 64 leaves the transform
     * out.
     */
    public static StringBuilder joinTo(Iterable iterable, StringBuilder sb, Transform transform, int mask) {
        if ((mask & 64) != 0) {
            transform = null;
        }
        int count = 0;
        for (Object element : iterable) {
            if (++count > 1) {
                sb.append('\n');
            }
            appendElement(sb, element, transform);
        }
        return sb;
    }

    public static StringBuilder appendEach(Iterable iterable, StringBuilder sb, Transform transform, int mask) {
        return joinTo(iterable, sb, transform, mask);
    }
}
