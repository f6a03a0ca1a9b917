/*
 * A Set base whose size() always delegates to computeSize, leaving element access and iteration to
 * subclasses.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, MappedMarker {
    public CountedSet() {}

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public CountedSet(int i) {}
}
