/*
 * Static collection helpers in the shape of the Kotlin standard library: collectionSizeOrDefault
 * (a size hint for new lists), listOf/arrayListOf, addAll, minus, indices, removeLastOrNull and the
 * index/count overflow throws. The list helpers of ListUtils are inherited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils extends ListUtils {
    protected CollectionUtils() {
    }

    /** The billing client's fixed answers (StatusCodes), read by BillingManager. */
    public static final StatusCodes g = StatusCodes.INSTANCE;

    /** An unmodifiable copy of collection (Guava's ImmutableList.copyOf): nulls are rejected. */
    public static List j(Collection collection) {
        ArrayList copy = new ArrayList(collection.size());
        for (Object element : collection) {
            if (element == null) {
                throw new NullPointerException("at index " + copy.size());
            }
            copy.add(element);
        }
        return Collections.unmodifiableList(copy);
    }

    /** The collection's size, or defaultSize for an iterable that is not a collection. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    public static int U(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    /** Kotlin's MutableCollection.addAll(Iterable); a null iterable adds nothing. */
    public static boolean addAll(Collection collection, Iterable elements) {
        if (elements == null) {
            return false;
        }
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }

    /** Removes and returns the last element, or null when the list is empty. */
    public static Object removeLastOrNull(List list) {
        return list.isEmpty() ? null : list.remove(list.size() - 1);
    }

    /** Kotlin's listOf(vararg). */
    public static List listOf(Object[] elements) {
        return ArrayUtils.toList(elements);
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfVarargs(Object[] elements) {
        return ArrayUtils.toList(elements);
    }

    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static List e0(Object element) {
        return Collections.singletonList(element);
    }

    /** Kotlin's arrayListOf(vararg). */
    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList varargsArrayList(Object[] elements) {
        return arrayListOf(elements);
    }

    /** Kotlin's minus(element): the list without the first occurrence of element. */
    public static ArrayList minus(Iterable iterable, Object element) {
        ArrayList list = new ArrayList();
        boolean removed = false;
        for (Object item : iterable) {
            if (!removed && java.util.Objects.equals(item, element)) {
                removed = true;
            } else {
                list.add(item);
            }
        }
        return list;
    }

    /** Kotlin's indices: 0..size - 1. */
    public static IndexRange indices(Collection collection) {
        return new IndexRange(0, collection.size() - 1, 1);
    }

    public static IndexRange indicesOf(Collection collection) {
        return indices(collection);
    }

    /** Kotlin's buildList end: the built list as a read-only view. */
    public static List build(List builder) {
        return Collections.unmodifiableList(builder);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** Modifier materialization (bt.h0) under the name the finish screen calls it. */
    @SuppressWarnings("unchecked")
    public static <T> T materialize(js0 composer, uf1 modifier) {
        return (T) bt.h0(composer, modifier);
    }

    /** materialize under its letter name (bt.h0): the modifier with composed modifiers resolved. */
    public static <T> T h0(js0 composer, uf1 modifier) {
        return materialize(composer, modifier);
    }

    /** Arrangement.Start under its letter name: children packed at the start of the row. */
    public static final lt0 a = new lt0(lt0.ARRANGE_START);
}
