/*
 * Kotlin MutableCollection.addAll(Iterable): z0 adds every element; true when the collection changed.
 */
package unnamed;

import java.util.Collection;

public final class ft {
    private ft() {
    }

    public static boolean z0(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}
