/*
 * Kotlin's SetBuilder (buildSet's set): an insertion-ordered set over the
 * keys of its backing map f (vc1); g is the shared empty built set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class SetBuilder extends AbstractSet {
    public static final SetBuilder g = new SetBuilder();

    static {
        g.f.b();
    }

    public final vc1 f = new vc1();

    @Override
    public boolean add(Object element) {
        return this.f.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object element) {
        return this.f.remove(element) != null;
    }

    @Override
    public Iterator iterator() {
        return this.f.keySet().iterator();
    }

    @Override
    public int size() {
        return this.f.size();
    }
}
