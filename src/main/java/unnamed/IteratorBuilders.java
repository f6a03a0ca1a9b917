/*
 * Kotlin's iterator { ... } builder under the name CollectionAdapter uses: SequenceBuilders.iterator.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorBuilders {
    private IteratorBuilders() {
    }

    public static Iterator iterator(BinaryOperation block) {
        return SequenceBuilders.iterator(block);
    }
}
