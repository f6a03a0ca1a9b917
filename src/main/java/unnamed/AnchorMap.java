/*
 * The anchors of an anchored drag as its derived states read them (Compose's DraggableAnchors):
 * the position of a value, and the closest anchor to a position, optionally only on one side
 * (searchUpwards: at or above the position; else at or below).
 */
package unnamed;

public interface AnchorMap {
    float positionOf(Object value);

    Object closestAnchor(float position, boolean searchUpwards);
}
