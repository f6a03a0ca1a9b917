/*
 * What a segment's next link holds when it is not the closed marker: a SegmentNode.
 */
package unnamed;

public interface SegmentLink {
}
