/*
 * Kotlin's collection helpers (CollectionsKt) under their letter names, over ListUtils where it
 * has them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class at {
    private at() {
    }

    /** joinToString$default (mask as ListUtils.joinToString takes it). */
    public static String N0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Transform transform, int mask) {
        return ListUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** Collection.plus(element): a new list with element added at the end. */
    public static ArrayList U0(Collection collection, Object element) {
        return ListUtils.plus(collection, element);
    }

    /** Collection.plus(Iterable): a new list with both parts. */
    public static ArrayList T0(Collection first, Iterable second) {
        return ListUtils.T0(first, second);
    }

    /** intersect: the elements of first that are also in second, in first's order. */
    public static Set K0(Iterable first, Iterable second) {
        Set set = ListUtils.toSet(first);
        set.retainAll(ListUtils.toSet(second));
        return set;
    }

    /** toSet: the distinct elements in order. */
    public static Set h1(Iterable iterable) {
        return ListUtils.toSet(iterable);
    }

    /** first(): the first element; throws on an empty collection. */
    public static Object H0(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    /** singleOrNull(): the only element, or null when there are none or several. */
    public static Object W0(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            return list.size() == 1 ? list.get(0) : null;
        }
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object single = it.next();
        return it.hasNext() ? null : single;
    }

    /** last(): the last element; throws on an empty list. */
    public static Object P0(List list) {
        return ListUtils.last(list);
    }
}
