/*
 * Segment boundaries of a text (Compose's SegmentFinder: characters, graphemes or words) as
 * AppUtils.findOffsetForRect walks them; each answers -1 when there is no such boundary.
 */
package unnamed;

public interface BoundaryIterator {
    /** The end of the first segment ending after offset (nextEndBoundary). */
    int runEndAt(int offset);

    /** The start of the last segment starting before offset (previousStartBoundary). */
    int runStartAt(int offset);

    /** The first segment start after offset (nextStartBoundary). */
    int nextRunStart(int offset);

    /** The last segment end before offset (previousEndBoundary). */
    int prevRunEnd(int offset);
}
