/*
 * A mutable set of int node ids (Compose's MutableIntSet as the autofill manager uses it).
 */
package unnamed;

import java.util.HashSet;

public final class IdSet {
    private final HashSet<Integer> ids = new HashSet<>();

    public boolean add(int id) {
        return this.ids.add(id);
    }

    public boolean remove(int id) {
        return this.ids.remove(id);
    }

    public boolean contains(int id) {
        return this.ids.contains(id);
    }

    public int size() {
        return this.ids.size();
    }
}
