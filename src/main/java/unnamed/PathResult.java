/*
 * The path of a document for DocumentsContract.Path: the root id (null when the path starts at a
 * given parent) and the document ids from there down to the document.
 */
package unnamed;

import java.util.List;

public final class PathResult {
    public final String rootId;
    public final List segments;

    public PathResult(String rootId, List segments) {
        this.rootId = rootId;
        this.segments = segments;
    }
}
