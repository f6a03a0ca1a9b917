/*
 * Where NtfsIndex.locate ended: the entry index in the last node of path (the match, or where the
 * name would be inserted), the nodes walked from the root, and whether the name was found.
 */
package unnamed;

import java.util.List;

public final class SearchResult {
    public final int index;
    public final List path;
    public final boolean found;

    public SearchResult(int index, List path, boolean found) {
        this.index = index;
        this.path = path;
        this.found = found;
    }

    /** The node the walk ended at. */
    public Segment node() {
        return (Segment) this.path.get(this.path.size() - 1);
    }
}
