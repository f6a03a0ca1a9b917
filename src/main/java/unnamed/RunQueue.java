/*
 * The queue of (LCN, length) run pairs the run allocator takes clusters from, front first.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunQueue extends ArrayDeque<Object> {
    public RunQueue() {
        super();
    }
}
