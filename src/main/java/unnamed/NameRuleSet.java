/*
 * A set of characters a name rule singles out (Kotlin's SetBuilder over a BackingMap): filled with
 * add/addAll, then frozen through its backing map; EMPTY is the empty frozen set. NTFS name
 * comparison keeps the characters it ignores in one (NtfsNameUtils.ignorableChars); the HFS+ name
 * rules hold one as their singleton object (NameRules.rules).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class NameRuleSet extends AbstractSet {
    public static final NameRuleSet EMPTY;

    static {
        EMPTY = new NameRuleSet();
        EMPTY.backing.freeze();
    }

    public final BackingMap backing = new BackingMap();

    NameRuleSet() {
    }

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
