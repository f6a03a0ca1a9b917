/*
 * The drawing index of each semantics node among its siblings, recorded while the parent's node
 * info is built and read back when the child's is (-1 when the parent was not built yet).
 */
package unnamed;

import java.util.HashMap;

public final class DrawingOrderTracker {
    private final HashMap<Integer, Integer> order = new HashMap<>();

    public void record(int id, int index) {
        this.order.put(id, index);
    }

    public int orderOf(int id) {
        Integer index = this.order.get(id);
        return index != null ? index : -1;
    }

    public void clear() {
        this.order.clear();
    }
}
