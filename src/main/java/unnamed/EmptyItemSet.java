/*
 * Kotlin's EmptySet: the immutable empty set (INSTANCE).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * Only iterator and size are defined; AbstractSet builds contains, equals and hashCode from them,
 * so it equals any empty set and hashes to 0.
 */
public final class EmptyItemSet extends AbstractSet {
    public static final EmptyItemSet INSTANCE = new EmptyItemSet();

    private EmptyItemSet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
