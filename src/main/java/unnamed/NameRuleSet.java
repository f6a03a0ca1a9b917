/*
 * A set of characters built once (Kotlin's buildSet: a SetBuilder over a BackingMap), here the
 * characters NTFS name comparison ignores. EMPTY is the read-only empty set used when nothing was
 * added.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class NameRuleSet extends AbstractSet {
    public static final NameRuleSet EMPTY = new NameRuleSet();

    static {
        EMPTY.backing.freeze();
    }

    public final BackingMap backing = new BackingMap();

    @Override
    public boolean add(Object element) {
        return this.backing.put(element);
    }

    @Override
    public boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override
    public Iterator iterator() {
        return this.backing.keys();
    }

    @Override
    public int size() {
        return this.backing.size;
    }
}
