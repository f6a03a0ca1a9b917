/*
 * Static helpers of the merged drive and screen code: Kotlin's collectionSizeOrDefault, listOf of
 * one element or of an array, materializeModifier, and the Start (row) and Top (column)
 * arrangements.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Helpers {
    /** Arrangement.Start: children packed from the start edge (flips with the layout direction). */
    public static final Horizontal START = new ArrangementStrategy(2);
    /** Arrangement.Top: children packed from the top. */
    public static final Arrangement TOP = new Arrangement();

    private Helpers() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }

    public static List listOfSingle(Object element) {
        return ComposeScreens.listOfSingle(element);
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the array (empty for an empty array). */
    public static List listOf(Object[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE;
    }

    public static <T extends uf1> T materialize(Composer composer, uf1 modifier) {
        return ComposeScreens.materializeModifier(composer, modifier);
    }
}
