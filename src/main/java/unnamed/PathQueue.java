/*
 * The folders a search still has to list, first in first out.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Collection;

public final class PathQueue extends ArrayDeque {
    public PathQueue(Collection initial) {
        super(initial);
    }
}
